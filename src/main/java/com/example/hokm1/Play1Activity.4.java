package com.example.hokm1;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cards.CardDeck;
import com.azar.hokmhokm.R;
import java.util.Random;

/**
 * Table screen for one game. It holds the hand image views of three seats, leadSuit and the turn
 * state. Most of its table views are built in code and added to tableLayout. Every method shown
 * touches views, so it must run on the UI thread.
 */
public class Play1Activity extends Activity {
	ImageView cardH400View;
	ImageView centerImageB;
	ImageView centerImageC;
	ImageView bottomPlayerCard;
	ImageView centerImageE;
	ScaleImageView centerMessage;
	Typeface scoreTypeface;
	RelativeLayout tableLayout;
	RelativeLayout.LayoutParams cardLayoutParams;
	CardDeck deck;
	CardDeck.CardGroup copyHand;
	TranslateAnimation slideAnimation;
	TranslateAnimation slide200Anim;
	TranslateAnimation slide300Anim;
	TranslateAnimation slide400Anim;
	TranslateAnimation slideSarasAnim;
	TranslateAnimation slideNarasAnim;
	TranslateAnimation slideTakNarasAnim;
	TextView hokmLabel;
	ImageView cardH100View;
	ImageView cardW200View;
	ImageView cardH300View;
	float animDelay = 0;
	int roundOver = 0;
	int phase = 0;
	int bidValue2 = 0;
	int trickCount = 0;
	int cardBackIndex = 5;
	/**
	 * Milliseconds. The human panel and the top seat use half of it, and the left and right seats
	 * use all of it.
	 */
	int animDuration = 0;
	int leadSuit = 0; // stores the hokm in the game
	int crownPosition = 0;
	int randomCardIndex = 0;
	/**
	 * When false, the three extra choices in the human panel are drawn greyed and disabled. The
	 * four suit icons and centerImageB stay clickable either way.
	 */
	boolean humanTurn = true;
	int phase2Extra = 0;
	/**
	 * One slot per card of a 13-card hand. The suit is read from each view's id as getId() / 100 *
	 * 100, so ids are expected to fall in the hundreds 100 to 400.
	 */
	private ImageView kart7ImgViews[] = new ImageView[13];
	private ImageView kart8ImgViews[] = new ImageView[13];
	private ImageView kart9ImgViews[] = new ImageView[13];

	/**
	 * Sets leadSuit for the seat given by crownPosition and shows it. Position 0 builds a panel of
	 * seven choices for the human. Positions 1 to 3 pick a value for the top, left or right seat
	 * and slide its icon to the table centre. Any other crownPosition does nothing. Only the human
	 * path sets phase to 2 and calls advanceTurn, and it does so later from a click handler, not
	 * from this method.
	 */
	private void declareHokm() {
		new Random();
		// nextInt(5) yields 0 to 4. With bidValue2 == 0, the left and right seats therefore only
		// draw from the first five of their thirteen card slots. The index is drawn once per call.
		int randomIndex = new Random().nextInt(5) + 0;
		switch (crownPosition) {
		case 0:
			// show the hokm choices on the table
			centerMessage.setVisibility(View.VISIBLE);
			// Removing and re-adding moves centerMessage to the end of tableLayout's children, so
			// it draws above views added earlier. addView throws if the view already has a parent,
			// so the remove must come first.
			tableLayout.removeView(centerMessage);
			tableLayout.addView(centerMessage);
			// The panel is 200 x 170 scaled units. Every coordinate below uses the same units
			// through scaleWidth or scaleHeight, so the panel keeps its proportions across
			// screens.
			Bitmap bitmap2 = Bitmap.createBitmap(scaleWidth(200),
					scaleHeight(170), Bitmap.Config.ARGB_8888);
			Canvas canvas2 = new Canvas(bitmap2);
			// The bitmap is attached before it is drawn on. The view shows whatever the canvas has
			// written by the time it next draws, which is after this method returns.
			centerMessage.setImageBitmap(bitmap2);
			Paint myPaint = new Paint();
			myPaint.setStrokeWidth(3);

			// An alpha of 128 out of 255 is about half opacity, so the table stays visible under
			// the panel.
			myPaint.setColor(Color.argb(128, 0, 0, 0)); // Transparent black

			canvas2.drawRect(0, 0, scaleWidth(200), scaleHeight(170), myPaint);
			myPaint.setColor(Color.CYAN);
			// The cyan rule at height 50 separates the heading, drawn at height 35, from the
			// captions below.
			canvas2.drawLine(scaleWidth(5), scaleHeight(50), scaleWidth(195),
					scaleHeight(50), myPaint);
			myPaint.setColor(Color.WHITE);
			// Four white lines trace the panel's edge. With a stroke width of 3, the half of each
			// line that falls outside the bitmap is clipped.
			canvas2.drawLine(scaleWidth(0), scaleHeight(0), scaleWidth(200),
					scaleHeight(0), myPaint);
			canvas2.drawLine(scaleWidth(200), scaleHeight(0), scaleWidth(200),
					scaleHeight(170), myPaint);
			canvas2.drawLine(scaleWidth(200), scaleHeight(170), scaleWidth(0),
					scaleHeight(170), myPaint);
			canvas2.drawLine(scaleWidth(0), scaleHeight(170), scaleWidth(0),
					scaleHeight(0), myPaint);

			// The typeface is loaded from assets on every call with crownPosition 0 and kept in
			// scoreTypeface. Cases 1 to 3 only reuse whatever an earlier call stored there.
			scoreTypeface = Typeface.createFromAsset(getAssets(),
					"font/BNaznnBd.ttf");
			// Text sizes also go through scaleWidth, so the heading (25) and the captions (15)
			// grow with the panel.
			myPaint.setTextSize(scaleWidth(25));
			myPaint.setTypeface(scoreTypeface);
			myPaint.setColor(Color.YELLOW);
			canvas2.drawText("\u0644\u0637\u0641\u0627 \u062d\u06a9\u0645 \u06a9\u0646\u06cc\u062f",
					scaleWidth(35), scaleHeight(35), myPaint);

			myPaint.setTextSize(scaleWidth(15));

			canvas2.drawText("\u0645\u06cc\u0627\u0646\u062f\u0633\u062a",
					scaleWidth(5), scaleHeight(150), myPaint);

			canvas2.drawText("\u0634\u0631\u06cc\u06a9 ",
					scaleWidth(5), scaleHeight(160), myPaint);

			// The captions for the three extra choices turn grey when it is not the human's turn,
			// matching the disabled images below.
			if (humanTurn)
				myPaint.setColor(Color.YELLOW);
			else
				myPaint.setColor(Color.LTGRAY);
			canvas2.drawText("\u062a\u06a9 \u0646\u064e\u0631\u064e\u0633    \u0646\u064e\u0631\u064e\u0633      \u0633\u064e\u0631\u064e\u0633                ",
					scaleWidth(5), scaleHeight(155), myPaint);

			// Four suit icons, 40 x 40, sit on one row at height 235, stepping right by 50 from 65
			// to 215. The click handlers below refer to these exact field references.
			cardH100View = new ImageView(this);
			// Each view needs its own LayoutParams object. A view keeps the instance it is given,
			// so editing one shared object would move every view holding it.
			cardLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The explicit width and height override WRAP_CONTENT, and the margins place the
			// icon's top-left corner.
			cardLayoutParams.width = scaleWidth(40);
			cardLayoutParams.height = scaleHeight(40);
			cardLayoutParams.setMargins(scaleWidth(65), scaleHeight(235), 0, 0);

			cardH100View.setLayoutParams(cardLayoutParams);
			tableLayout.removeView(cardH100View);
			tableLayout.addView(cardH100View);
			cardH100View.setBackground(getResources().getDrawable(
					R.drawable.h100));

			cardW200View = new ImageView(this);
			cardLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			cardLayoutParams.width = scaleWidth(40);
			cardLayoutParams.height = scaleHeight(40);
			cardLayoutParams
					.setMargins(scaleWidth(115), scaleHeight(235), 0, 0);

			cardW200View.setLayoutParams(cardLayoutParams);
			tableLayout.removeView(cardW200View);
			tableLayout.addView(cardW200View);
			cardW200View.setBackground(getResources().getDrawable(
					R.drawable.h200));

			cardH300View = new ImageView(this);
			cardLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			cardLayoutParams.width = scaleWidth(40);
			cardLayoutParams.height = scaleHeight(40);
			cardLayoutParams
					.setMargins(scaleWidth(165), scaleHeight(235), 0, 0);

			cardH300View.setLayoutParams(cardLayoutParams);
			tableLayout.removeView(cardH300View);
			tableLayout.addView(cardH300View);
			cardH300View.setBackground(getResources().getDrawable(
					R.drawable.h300));

			cardH400View = new ImageView(this);
			cardLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			cardLayoutParams.width = scaleWidth(40);
			cardLayoutParams.height = scaleHeight(40);
			cardLayoutParams
					.setMargins(scaleWidth(215), scaleHeight(235), 0, 0);

			cardH400View.setLayoutParams(cardLayoutParams);
			tableLayout.removeView(cardH400View);
			tableLayout.addView(cardH400View);
			cardH400View.setBackground(getResources().getDrawable(
					R.drawable.h400));

			// hokmLabel comes from the inflated layout, not from tableLayout's code-built
			// children. It is made visible only once a choice is made.
			hokmLabel = (TextView) findViewById(R.id.txtHokm);
			hokmLabel.setTypeface(scoreTypeface);
			hokmLabel.setTextSize(dpToPx(15));
			hokmLabel.setTextColor(Color.YELLOW);
			hokmLabel.setY(scaleHeight(90));

			// The second row, at height 280, holds centerImageB and the three extra choices in the
			// same four columns as the suit row.
			centerImageB = new ImageView(this);
			cardLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			cardLayoutParams.width = scaleWidth(40);
			cardLayoutParams.height = scaleHeight(40);
			cardLayoutParams.setMargins(scaleWidth(65), scaleHeight(280), 0, 0);

			centerImageB.setLayoutParams(cardLayoutParams);
			tableLayout.removeView(centerImageB);
			tableLayout.addView(centerImageB);
			centerImageB.setBackground(getResources().getDrawable(
					R.drawable.vasat));

			centerImageC = new ImageView(this);
			cardLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			cardLayoutParams.width = scaleWidth(40);
			cardLayoutParams.height = scaleHeight(40);
			cardLayoutParams
					.setMargins(scaleWidth(115), scaleHeight(280), 0, 0);

			centerImageC.setLayoutParams(cardLayoutParams);
			tableLayout.removeView(centerImageC);
			tableLayout.addView(centerImageC);
			// setEnabled(false) is what blocks clicks on the extra choices. The _disable image
			// only shows that state.
			if (humanTurn)
				centerImageC.setBackground(getResources().getDrawable(
						R.drawable.saras));
			else
				centerImageC.setBackground(getResources().getDrawable(
						R.drawable.saras_disable));
			centerImageC.setEnabled(humanTurn);

			bottomPlayerCard = new ImageView(this);
			cardLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			cardLayoutParams.width = scaleWidth(40);
			cardLayoutParams.height = scaleHeight(40);
			cardLayoutParams
					.setMargins(scaleWidth(165), scaleHeight(280), 0, 0);

			bottomPlayerCard.setLayoutParams(cardLayoutParams);
			tableLayout.removeView(bottomPlayerCard);
			tableLayout.addView(bottomPlayerCard);
			if (humanTurn)
				bottomPlayerCard.setBackground(getResources().getDrawable(
						R.drawable.naras));
			else
				bottomPlayerCard.setBackground(getResources().getDrawable(
						R.drawable.naras_disable));
			bottomPlayerCard.setEnabled(humanTurn);

			centerImageE = new ImageView(this);
			cardLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			cardLayoutParams.width = scaleWidth(40);
			cardLayoutParams.height = scaleHeight(40);
			cardLayoutParams
					.setMargins(scaleWidth(215), scaleHeight(280), 0, 0);

			centerImageE.setLayoutParams(cardLayoutParams);
			tableLayout.removeView(centerImageE);
			tableLayout.addView(centerImageE);
			if (humanTurn)
				centerImageE.setBackground(getResources().getDrawable(
						R.drawable.tak_naras));
			else
				centerImageE.setBackground(getResources().getDrawable(
						R.drawable.tak_naras_disable));
			centerImageE.setEnabled(humanTurn);

			hokmLabel = (TextView) findViewById(R.id.txtHokm);
			hokmLabel.setTypeface(scoreTypeface);
			hokmLabel.setTextSize(dpToPx(15));
			hokmLabel.setTextColor(Color.YELLOW);
			hokmLabel.setY(scaleHeight(90));

			// Every choice handler keeps the same order. First it disables the clicked view, so a
			// second tap cannot start another animation and advance the turn twice. Then it sets
			// leadSuit, removes every other panel view, and animates the chosen one.
			cardH100View.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cardH100View.setEnabled(false);
					// The suit choices use 100 to 400. The three extra choices use 600, 700 and
					// 800.
					leadSuit = 100;

					hokmLabel.setVisibility(View.VISIBLE);
					tableLayout.removeView(centerMessage);
					tableLayout.removeView(cardW200View);
					tableLayout.removeView(cardH300View);
					tableLayout.removeView(cardH400View);
					tableLayout.removeView(centerImageB);
					tableLayout.removeView(centerImageC);
					tableLayout.removeView(bottomPlayerCard);
					tableLayout.removeView(centerImageE);

					// RELATIVE_TO_PARENT offsets are fractions of tableLayout's size, so this
					// moves 0.15 of its width right and 0.3 of its height up. The four suit icons
					// use x offsets 0.15, 0, -0.15 and -0.3 as their columns step right by 50
					// units.
					slideAnimation = new TranslateAnimation(
							Animation.RELATIVE_TO_PARENT, 0.0f,
							Animation.RELATIVE_TO_PARENT, 0.15f,
							Animation.RELATIVE_TO_PARENT, 0.0f,
							Animation.RELATIVE_TO_PARENT, -0.3f);

					// Integer division: an animDuration of 700 gives 350, and 0 or 1 give 0, which
					// ends the slide at once.
					slideAnimation.setDuration(animDuration / 2);
					slideAnimation.setInterpolator(new AccelerateInterpolator());

					// bringToFront keeps the moving icon above the sibling views it crosses.
					cardH100View.bringToFront();
					cardH100View.startAnimation(slideAnimation);

					// The listener is attached after startAnimation. The animation only begins on
					// the next frame, after this handler has returned, so it still reports its
					// end. Keep both calls in the same UI-thread pass.
					slideAnimation
							.setAnimationListener(new Animation.AnimationListener() {
								@Override
								public void onAnimationStart(Animation animation) {
								}

								@Override
								public void onAnimationRepeat(
										Animation animation) {
								}

								// A TranslateAnimation moves only the drawing, not the layout.
								// Without these new params the icon would jump back to its panel
								// slot when the animation ends. Its final spot is 25 x 25 at (125,
								// 95), the same spot every choice and every seat lands on.
								@Override
								public void onAnimationEnd(Animation animation) {
									playSound(1, 4);
									cardLayoutParams = new RelativeLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);
									cardLayoutParams.width = scaleWidth(25);
									cardLayoutParams.height = scaleHeight(25);
									cardLayoutParams.setMargins(scaleWidth(125),
											scaleHeight(95), 0, 0);

									cardH100View
											.setLayoutParams(cardLayoutParams);
									// The phase change and advanceTurn run only when the slide
									// ends, so the next turn never starts while the icon is still
									// moving.
									phase2Extra = 1;
									phase = 2;
									advanceTurn();
								}
							});
				}
			});

			cardW200View.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cardW200View.setEnabled(false);
					leadSuit = 200;

					hokmLabel.setVisibility(View.VISIBLE);
					tableLayout.removeView(centerMessage);
					tableLayout.removeView(cardH100View);
					tableLayout.removeView(cardH300View);
					tableLayout.removeView(cardH400View);
					tableLayout.removeView(centerImageB);
					tableLayout.removeView(centerImageC);
					tableLayout.removeView(bottomPlayerCard);
					tableLayout.removeView(centerImageE);

					slide200Anim = new TranslateAnimation(
							Animation.RELATIVE_TO_PARENT, 0.0f,
							Animation.RELATIVE_TO_PARENT, 0.0f,
							Animation.RELATIVE_TO_PARENT, 0.0f,
							Animation.RELATIVE_TO_PARENT, -0.3f);

					slide200Anim.setDuration(animDuration / 2);
					slide200Anim.setInterpolator(new AccelerateInterpolator());

					cardW200View.bringToFront();
					cardW200View.startAnimation(slide200Anim);

					slide200Anim.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							playSound(1, 4);
							cardLayoutParams = new RelativeLayout.LayoutParams(
									LayoutParams.WRAP_CONTENT,
									LayoutParams.WRAP_CONTENT);
							cardLayoutParams.width = scaleWidth(25);
							cardLayoutParams.height = scaleHeight(25);
							cardLayoutParams.setMargins(scaleWidth(125),
									scaleHeight(95), 0, 0);

							cardW200View
									.setLayoutParams(cardLayoutParams);
							phase2Extra = 1;
							phase = 2;
							advanceTurn();
						}
					});
				}
			});

			cardH300View.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cardH300View.setEnabled(false);
					leadSuit = 300;

					hokmLabel.setVisibility(View.VISIBLE);
					tableLayout.removeView(centerMessage);
					tableLayout.removeView(cardH100View);
					tableLayout.removeView(cardW200View);
					tableLayout.removeView(cardH400View);
					tableLayout.removeView(centerImageB);
					tableLayout.removeView(centerImageC);
					tableLayout.removeView(bottomPlayerCard);
					tableLayout.removeView(centerImageE);

					slide300Anim = new TranslateAnimation(
							Animation.RELATIVE_TO_PARENT, 0.0f,
							Animation.RELATIVE_TO_PARENT, -0.15f,
							Animation.RELATIVE_TO_PARENT, 0.0f,
							Animation.RELATIVE_TO_PARENT, -0.3f);
					slide300Anim.setDuration(animDuration / 2);
					slide300Anim.setInterpolator(new AccelerateInterpolator());

					cardH300View.bringToFront();
					cardH300View.startAnimation(slide300Anim);

					slide300Anim.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							playSound(1, 4);
							cardLayoutParams = new RelativeLayout.LayoutParams(
									LayoutParams.WRAP_CONTENT,
									LayoutParams.WRAP_CONTENT);
							cardLayoutParams.width = scaleWidth(25);
							cardLayoutParams.height = scaleHeight(25);
							cardLayoutParams.setMargins(scaleWidth(125),
									scaleHeight(95), 0, 0);

							cardH300View.setLayoutParams(cardLayoutParams);
							phase2Extra = 1;
							phase = 2;
							advanceTurn();
						}
					});
				}
			});

			cardH400View.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cardH400View.setEnabled(false);
					leadSuit = 400;

					hokmLabel.setVisibility(View.VISIBLE);
					tableLayout.removeView(centerMessage);
					tableLayout.removeView(cardH100View);
					tableLayout.removeView(cardW200View);
					tableLayout.removeView(cardH300View);
					tableLayout.removeView(centerImageB);
					tableLayout.removeView(centerImageC);
					tableLayout.removeView(bottomPlayerCard);
					tableLayout.removeView(centerImageE);

					slide400Anim = new TranslateAnimation(
							Animation.RELATIVE_TO_PARENT, 0.0f,
							Animation.RELATIVE_TO_PARENT, -0.3f,
							Animation.RELATIVE_TO_PARENT, 0.0f,
							Animation.RELATIVE_TO_PARENT, -0.3f);
					slide400Anim.setDuration(animDuration / 2);
					slide400Anim.setInterpolator(new AccelerateInterpolator());

					cardH400View.bringToFront();
					cardH400View.startAnimation(slide400Anim);

					slide400Anim.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							playSound(1, 4);
							cardLayoutParams = new RelativeLayout.LayoutParams(
									LayoutParams.WRAP_CONTENT,
									LayoutParams.WRAP_CONTENT);
							cardLayoutParams.width = scaleWidth(25);
							cardLayoutParams.height = scaleHeight(25);
							cardLayoutParams.setMargins(scaleWidth(125),
									scaleHeight(95), 0, 0);

							cardH400View
									.setLayoutParams(cardLayoutParams);
							phase2Extra = 1;
							phase = 2;
							advanceTurn();
						}
					});
				}
			});

			centerImageB.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Disabling first stops a second tap from revealing the card and advancing the
					// turn again.
					centerImageB.setEnabled(false);
					// Turns the player's third card face up, picking its drawable by id, before
					// leadSuit is read from that same id.
					kart7ImgViews[2]
							.setBackground(getResources()
									.getDrawable(
											getCardDrawable(kart7ImgViews[2]
													.getId())));
					hokmLabel.setVisibility(View.VISIBLE);
					tableLayout.removeView(centerMessage);
					tableLayout.removeView(cardH100View);
					tableLayout.removeView(cardW200View);
					tableLayout.removeView(cardH300View);
					tableLayout.removeView(cardH400View);
					tableLayout.removeView(centerImageC);
					tableLayout.removeView(bottomPlayerCard);
					tableLayout.removeView(centerImageE);

					// Unlike the other choices, this one has no slide. The icon is resized and
					// moved at once, and advanceTurn runs within the same click.
					playSound(1, 4);
					cardLayoutParams = new RelativeLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					cardLayoutParams.width = scaleWidth(25);
					cardLayoutParams.height = scaleHeight(25);
					cardLayoutParams.setMargins(scaleWidth(125), scaleHeight(95), 0, 0);

					centerImageB.setLayoutParams(cardLayoutParams);

					// the middle choice takes the suit of the player's third card
					leadSuit = kart7ImgViews[2].getId() / 100 * 100;
					// leadSuit here is the card id with its last two digits dropped by integer
					// division, so an id of 412 gives 400. A result outside 100 to 400 matches no
					// case, and centerImageB then keeps its vasat background.
					switch (leadSuit) {

					case 100:
						centerImageB.setBackground(getResources().getDrawable(
								R.drawable.h100));
						break;

					case 200:
						centerImageB.setBackground(getResources().getDrawable(
								R.drawable.h200));
						break;

					case 300:
						centerImageB.setBackground(getResources().getDrawable(
								R.drawable.h300));
						break;

					case 400:
						centerImageB.setBackground(getResources().getDrawable(
								R.drawable.h400));
						break;
					}

					phase2Extra = 1;
					phase = 2;
					advanceTurn();
				}
			});

			centerImageC.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					centerImageC.setEnabled(false);
					// 600, 700 and 800 are not suit values. Cases 1 to 3 recognise them and show
					// the saras, naras or tak_naras image instead of a suit.
					leadSuit = 600;

					hokmLabel.setVisibility(View.VISIBLE);
					tableLayout.removeView(centerMessage);
					tableLayout.removeView(cardH100View);
					tableLayout.removeView(cardW200View);
					tableLayout.removeView(cardH300View);
					tableLayout.removeView(cardH400View);
					tableLayout.removeView(centerImageB);
					tableLayout.removeView(bottomPlayerCard);
					tableLayout.removeView(centerImageE);

					// Moves straight up by 0.4 of the parent height. This row sits 45 units lower
					// than the suit row, which moves up by 0.3.
					slideSarasAnim = new TranslateAnimation(
							Animation.RELATIVE_TO_PARENT, 0.0f,
							Animation.RELATIVE_TO_PARENT, 0.0f,
							Animation.RELATIVE_TO_PARENT, 0.0f,
							Animation.RELATIVE_TO_PARENT, -0.4f);
					slideSarasAnim.setDuration(animDuration / 2);
					slideSarasAnim.setInterpolator(new AccelerateInterpolator());

					centerImageC.bringToFront();
					centerImageC.startAnimation(slideSarasAnim);

					slideSarasAnim
							.setAnimationListener(new Animation.AnimationListener() {
								@Override
								public void onAnimationStart(Animation animation) {
								}

								@Override
								public void onAnimationRepeat(
										Animation animation) {
								}

								@Override
								public void onAnimationEnd(Animation animation) {
									playSound(1, 4);
									cardLayoutParams = new RelativeLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);
									cardLayoutParams.width = scaleWidth(25);
									cardLayoutParams.height = scaleHeight(25);
									cardLayoutParams.setMargins(scaleWidth(125),
											scaleHeight(95), 0, 0);

									centerImageC
											.setLayoutParams(cardLayoutParams);
									phase2Extra = 1;
									phase = 2;
									advanceTurn();
								}
							});
				}
			});

			bottomPlayerCard.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					bottomPlayerCard.setEnabled(false);
					leadSuit = 700;

					hokmLabel.setVisibility(View.VISIBLE);
					tableLayout.removeView(centerMessage);
					tableLayout.removeView(cardH100View);
					tableLayout.removeView(cardW200View);
					tableLayout.removeView(cardH300View);
					tableLayout.removeView(cardH400View);
					tableLayout.removeView(centerImageB);
					tableLayout.removeView(centerImageC);
					tableLayout.removeView(centerImageE);

					slideNarasAnim = new TranslateAnimation(
							Animation.RELATIVE_TO_PARENT, 0.0f,
							Animation.RELATIVE_TO_PARENT, -0.15f,
							Animation.RELATIVE_TO_PARENT, 0.0f,
							Animation.RELATIVE_TO_PARENT, -0.4f);
					slideNarasAnim.setDuration(animDuration / 2);
					slideNarasAnim.setInterpolator(new AccelerateInterpolator());

					bottomPlayerCard.bringToFront();
					bottomPlayerCard.startAnimation(slideNarasAnim);

					slideNarasAnim
							.setAnimationListener(new Animation.AnimationListener() {
								@Override
								public void onAnimationStart(Animation animation) {
								}

								@Override
								public void onAnimationRepeat(
										Animation animation) {
								}

								@Override
								public void onAnimationEnd(Animation animation) {
									playSound(1, 4);
									cardLayoutParams = new RelativeLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);
									cardLayoutParams.width = scaleWidth(25);
									cardLayoutParams.height = scaleHeight(25);
									cardLayoutParams.setMargins(scaleWidth(125),
											scaleHeight(95), 0, 0);

									bottomPlayerCard
											.setLayoutParams(cardLayoutParams);
									phase2Extra = 1;
									phase = 2;
									advanceTurn();
								}
							});
				}
			});

			centerImageE.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					centerImageE.setEnabled(false);
					leadSuit = 800;

					hokmLabel.setVisibility(View.VISIBLE);
					tableLayout.removeView(centerMessage);
					tableLayout.removeView(cardH100View);
					tableLayout.removeView(cardW200View);
					tableLayout.removeView(cardH300View);
					tableLayout.removeView(cardH400View);
					tableLayout.removeView(centerImageB);
					tableLayout.removeView(centerImageC);
					tableLayout.removeView(bottomPlayerCard);

					slideTakNarasAnim = new TranslateAnimation(
							Animation.RELATIVE_TO_PARENT, 0.0f,
							Animation.RELATIVE_TO_PARENT, -0.3f,
							Animation.RELATIVE_TO_PARENT, 0.0f,
							Animation.RELATIVE_TO_PARENT, -0.3f);
					slideTakNarasAnim.setDuration(animDuration / 2);
					slideTakNarasAnim
							.setInterpolator(new AccelerateInterpolator());

					centerImageE.bringToFront();
					centerImageE.startAnimation(slideTakNarasAnim);

					slideTakNarasAnim
							.setAnimationListener(new Animation.AnimationListener() {
								@Override
								public void onAnimationStart(Animation animation) {
								}

								@Override
								public void onAnimationRepeat(
										Animation animation) {
								}

								@Override
								public void onAnimationEnd(Animation animation) {
									playSound(1, 4);
									cardLayoutParams = new RelativeLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);
									cardLayoutParams.width = scaleWidth(25);
									cardLayoutParams.height = scaleHeight(25);
									cardLayoutParams.setMargins(scaleWidth(125),
											scaleHeight(95), 0, 0);

									centerImageE
											.setLayoutParams(cardLayoutParams);
									phase2Extra = 1;
									phase = 2;
									advanceTurn();
								}
							});
				}
			});
			break;

		case 1:
			// the hokm card comes in from the top seat
			if (bidValue2 == 0 || bidValue2 == 1) {
				// For the top seat, bidValue2 values 0 and 1 both use evaluateHand. Only the left
				// and right seats pick a random card for 0. A bidValue2 outside 0 to 3 leaves
				// leadSuit as it was before this call.
				evaluateHand();
			} else if (bidValue2 == 2 || bidValue2 == 3) {
				evaluateHandPoints();
			}
			// Only the seven values 100, 200, 300, 400, 600, 700 and 800 are drawn. Any other
			// leadSuit returns without showing an icon or the label. No case here changes phase or
			// calls advanceTurn.
			switch (leadSuit) {
			case 100:
				cardH100View = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Starts as a 65 x 65 icon centred on the top edge, then slides 0.1 of the width
				// left and 0.1 of the height down.
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				cardH100View.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(cardH100View);
				// removeView on a view that was just created has no effect. addView then puts the
				// icon last among the children, so it draws on top.
				tableLayout.addView(cardH100View);
				cardH100View.setBackground(getResources().getDrawable(
						R.drawable.h100));
				hokmLabel = (TextView) findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(dpToPx(15));
				hokmLabel.setTextColor(Color.YELLOW);
				hokmLabel.setY(scaleHeight(90));
				hokmLabel.setVisibility(View.VISIBLE);
				slideAnimation = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.1f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.1f);
				// Half of animDuration, the same as the human panel. The left and right seats use
				// the full value.
				slideAnimation.setDuration(animDuration / 2);
				slideAnimation.setInterpolator(new AccelerateInterpolator());
				cardH100View.bringToFront();
				cardH100View.startAnimation(slideAnimation);
				slideAnimation.setAnimationListener(new Animation.AnimationListener() {
					// Same final placement as the human panel, 25 x 25 at (125, 95). Nothing here
					// moves the turn on.
					@Override
					public void onAnimationEnd(Animation animation) {
						playSound(1, 4);
						cardLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						cardLayoutParams.width = scaleWidth(25);
						cardLayoutParams.height = scaleHeight(25);
						cardLayoutParams.setMargins(scaleWidth(125),
								scaleHeight(95), 0, 0);
						cardH100View.setLayoutParams(cardLayoutParams);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
			case 200:
				cardW200View = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				cardW200View.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(cardW200View);
				tableLayout.addView(cardW200View);
				cardW200View.setBackground(getResources().getDrawable(
						R.drawable.h200));
				hokmLabel = (TextView) findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(dpToPx(15));
				hokmLabel.setTextColor(Color.YELLOW);
				hokmLabel.setY(scaleHeight(90));
				hokmLabel.setVisibility(View.VISIBLE);
				slide200Anim = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.1f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.1f);
				slide200Anim.setDuration(animDuration / 2);
				slide200Anim.setInterpolator(new AccelerateInterpolator());
				cardW200View.bringToFront();
				cardW200View.startAnimation(slide200Anim);
				slide200Anim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						playSound(1, 4);
						cardLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						cardLayoutParams.width = scaleWidth(25);
						cardLayoutParams.height = scaleHeight(25);
						cardLayoutParams.setMargins(scaleWidth(125),
								scaleHeight(95), 0, 0);
						cardW200View.setLayoutParams(cardLayoutParams);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
			case 300:
				cardH300View = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				cardH300View.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(cardH300View);
				tableLayout.addView(cardH300View);
				cardH300View.setBackground(getResources().getDrawable(
						R.drawable.h300));
				hokmLabel = (TextView) findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(dpToPx(15));
				hokmLabel.setTextColor(Color.YELLOW);
				hokmLabel.setY(scaleHeight(90));
				hokmLabel.setVisibility(View.VISIBLE);
				slide300Anim = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.1f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.1f);
				slide300Anim.setDuration(animDuration / 2);
				slide300Anim.setInterpolator(new AccelerateInterpolator());
				cardH300View.bringToFront();
				cardH300View.startAnimation(slide300Anim);
				slide300Anim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						playSound(1, 4);
						cardLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						cardLayoutParams.width = scaleWidth(25);
						cardLayoutParams.height = scaleHeight(25);
						cardLayoutParams.setMargins(scaleWidth(125),
								scaleHeight(95), 0, 0);
						cardH300View.setLayoutParams(cardLayoutParams);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
			case 400:
				cardH400View = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				cardH400View.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(cardH400View);
				tableLayout.addView(cardH400View);
				cardH400View.setBackground(getResources().getDrawable(
						R.drawable.h400));
				hokmLabel = (TextView) findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(dpToPx(15));
				hokmLabel.setTextColor(Color.YELLOW);
				hokmLabel.setY(scaleHeight(90));
				hokmLabel.setVisibility(View.VISIBLE);
				slide400Anim = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.1f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.1f);
				slide400Anim.setDuration(animDuration / 2);
				slide400Anim.setInterpolator(new AccelerateInterpolator());
				cardH400View.bringToFront();
				cardH400View.startAnimation(slide400Anim);
				slide400Anim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						playSound(1, 4);
						cardLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						cardLayoutParams.width = scaleWidth(25);
						cardLayoutParams.height = scaleHeight(25);
						cardLayoutParams.setMargins(scaleWidth(125),
								scaleHeight(95), 0, 0);
						cardH400View.setLayoutParams(cardLayoutParams);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
			case 600:
				centerImageC = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				centerImageC.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(centerImageC);
				tableLayout.addView(centerImageC);
				centerImageC.setBackground(getResources().getDrawable(
						R.drawable.saras));
				hokmLabel = (TextView) findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(dpToPx(15));
				hokmLabel.setTextColor(Color.YELLOW);
				hokmLabel.setY(scaleHeight(90));
				hokmLabel.setVisibility(View.VISIBLE);
				slideSarasAnim = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.1f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.1f);
				slideSarasAnim.setDuration(animDuration / 2);
				slideSarasAnim.setInterpolator(new AccelerateInterpolator());
				centerImageC.bringToFront();
				centerImageC.startAnimation(slideSarasAnim);
				slideSarasAnim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						playSound(1, 4);
						cardLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						cardLayoutParams.width = scaleWidth(25);
						cardLayoutParams.height = scaleHeight(25);
						cardLayoutParams.setMargins(scaleWidth(125),
								scaleHeight(95), 0, 0);
						centerImageC.setLayoutParams(cardLayoutParams);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
			case 700:
				bottomPlayerCard = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				bottomPlayerCard.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(bottomPlayerCard);
				tableLayout.addView(bottomPlayerCard);
				bottomPlayerCard.setBackground(getResources().getDrawable(
						R.drawable.naras));
				hokmLabel = (TextView) findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(dpToPx(15));
				hokmLabel.setTextColor(Color.YELLOW);
				hokmLabel.setY(scaleHeight(90));
				hokmLabel.setVisibility(View.VISIBLE);
				slideNarasAnim = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.1f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.1f);
				slideNarasAnim.setDuration(animDuration / 2);
				slideNarasAnim.setInterpolator(new AccelerateInterpolator());
				bottomPlayerCard.bringToFront();
				bottomPlayerCard.startAnimation(slideNarasAnim);
				slideNarasAnim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						playSound(1, 4);
						cardLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						cardLayoutParams.width = scaleWidth(25);
						cardLayoutParams.height = scaleHeight(25);
						cardLayoutParams.setMargins(scaleWidth(125),
								scaleHeight(95), 0, 0);
						bottomPlayerCard.setLayoutParams(cardLayoutParams);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
			case 800:
				centerImageE = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				centerImageE.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(centerImageE);
				tableLayout.addView(centerImageE);
				centerImageE.setBackground(getResources().getDrawable(
						R.drawable.tak_naras));
				hokmLabel = (TextView) findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(dpToPx(15));
				hokmLabel.setTextColor(Color.YELLOW);
				hokmLabel.setY(scaleHeight(90));
				hokmLabel.setVisibility(View.VISIBLE);
				slideTakNarasAnim = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.1f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.1f);
				slideTakNarasAnim.setDuration(animDuration / 2);
				slideTakNarasAnim.setInterpolator(new AccelerateInterpolator());
				centerImageE.bringToFront();
				centerImageE.startAnimation(slideTakNarasAnim);
				slideTakNarasAnim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						playSound(1, 4);
						cardLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						cardLayoutParams.width = scaleWidth(25);
						cardLayoutParams.height = scaleHeight(25);
						cardLayoutParams.setMargins(scaleWidth(125),
								scaleHeight(95), 0, 0);
						centerImageE.setLayoutParams(cardLayoutParams);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
			// Leaves the method. Nothing follows the outer switch, so this acts like break.
			default:
				return;
			}
			break;

		case 2:
			// the hokm card comes in from the left seat
			if (bidValue2 == 0) {
				// Takes the suit from one of the left seat's first five card views. Integer
				// division drops the last two digits of the id, so an id of 215 gives 200.
				leadSuit = kart8ImgViews[randomIndex].getId() / 100 * 100;
			} else if (bidValue2 == 1) {
				// bidValue2 1 uses evaluateHand, and 2 or 3 use evaluateHandPoints. Any other
				// value leaves leadSuit unchanged before the switch.
				evaluateHand();
			} else if (bidValue2 == 2 || bidValue2 == 3) {
				evaluateHandPoints();
			}
			switch (leadSuit) {
			case 100:
				cardH100View = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// The left seat's icon starts centred vertically on the left edge. It slides 0.3
				// of the width right and 0.3 of the height up.
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				cardH100View.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(cardH100View);
				tableLayout.addView(cardH100View);
				cardH100View.setBackground(getResources().getDrawable(
						R.drawable.h100));
				hokmLabel = (TextView) findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(dpToPx(15));
				hokmLabel.setTextColor(Color.YELLOW);
				hokmLabel.setY(scaleHeight(90));
				hokmLabel.setVisibility(View.VISIBLE);
				slideAnimation = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.3f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.3f);
				// Full animDuration, not half, because the side seats' offsets of 0.3 are larger
				// than the top seat's 0.1.
				slideAnimation.setDuration(animDuration);
				slideAnimation.setInterpolator(new AccelerateInterpolator());
				cardH100View.bringToFront();
				cardH100View.startAnimation(slideAnimation);
				slideAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						playSound(1, 4);
						cardLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						cardLayoutParams.width = scaleWidth(25);
						cardLayoutParams.height = scaleHeight(25);
						cardLayoutParams.setMargins(scaleWidth(125),
								scaleHeight(95), 0, 0);
						cardH100View.setLayoutParams(cardLayoutParams);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
			case 200:
				cardW200View = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				cardW200View.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(cardW200View);
				tableLayout.addView(cardW200View);
				cardW200View.setBackground(getResources().getDrawable(
						R.drawable.h200));
				hokmLabel = (TextView) findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(dpToPx(15));
				hokmLabel.setTextColor(Color.YELLOW);
				hokmLabel.setY(scaleHeight(90));
				hokmLabel.setVisibility(View.VISIBLE);
				slide200Anim = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.3f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.3f);
				slide200Anim.setDuration(animDuration);
				slide200Anim.setInterpolator(new AccelerateInterpolator());
				cardW200View.bringToFront();
				cardW200View.startAnimation(slide200Anim);
				slide200Anim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						playSound(1, 4);
						cardLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						cardLayoutParams.width = scaleWidth(25);
						cardLayoutParams.height = scaleHeight(25);
						cardLayoutParams.setMargins(scaleWidth(125),
								scaleHeight(95), 0, 0);
						cardW200View.setLayoutParams(cardLayoutParams);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
			case 300:
				cardH300View = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				cardH300View.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(cardH300View);
				tableLayout.addView(cardH300View);
				cardH300View.setBackground(getResources().getDrawable(
						R.drawable.h300));
				hokmLabel = (TextView) findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(dpToPx(15));
				hokmLabel.setTextColor(Color.YELLOW);
				hokmLabel.setY(scaleHeight(90));
				hokmLabel.setVisibility(View.VISIBLE);
				slide300Anim = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.3f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.3f);
				slide300Anim.setDuration(animDuration);
				slide300Anim.setInterpolator(new AccelerateInterpolator());
				cardH300View.bringToFront();
				cardH300View.startAnimation(slide300Anim);
				slide300Anim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						playSound(1, 4);
						cardLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						cardLayoutParams.width = scaleWidth(25);
						cardLayoutParams.height = scaleHeight(25);
						cardLayoutParams.setMargins(scaleWidth(125),
								scaleHeight(95), 0, 0);
						cardH300View.setLayoutParams(cardLayoutParams);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
			case 400:
				cardH400View = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				cardH400View.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(cardH400View);
				tableLayout.addView(cardH400View);
				cardH400View.setBackground(getResources().getDrawable(
						R.drawable.h400));
				hokmLabel = (TextView) findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(dpToPx(15));
				hokmLabel.setTextColor(Color.YELLOW);
				hokmLabel.setY(scaleHeight(90));
				hokmLabel.setVisibility(View.VISIBLE);
				slide400Anim = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.3f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.3f);
				slide400Anim.setDuration(animDuration);
				slide400Anim.setInterpolator(new AccelerateInterpolator());
				cardH400View.bringToFront();
				cardH400View.startAnimation(slide400Anim);
				slide400Anim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						playSound(1, 4);
						cardLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						cardLayoutParams.width = scaleWidth(25);
						cardLayoutParams.height = scaleHeight(25);
						cardLayoutParams.setMargins(scaleWidth(125),
								scaleHeight(95), 0, 0);
						cardH400View.setLayoutParams(cardLayoutParams);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
			case 600:
				centerImageC = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				centerImageC.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(centerImageC);
				tableLayout.addView(centerImageC);
				centerImageC.setBackground(getResources().getDrawable(
						R.drawable.saras));
				hokmLabel = (TextView) findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(dpToPx(15));
				hokmLabel.setTextColor(Color.YELLOW);
				hokmLabel.setY(scaleHeight(90));
				hokmLabel.setVisibility(View.VISIBLE);
				slideSarasAnim = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.3f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.3f);
				slideSarasAnim.setDuration(animDuration);
				slideSarasAnim.setInterpolator(new AccelerateInterpolator());
				centerImageC.bringToFront();
				centerImageC.startAnimation(slideSarasAnim);
				slideSarasAnim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						playSound(1, 4);
						cardLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						cardLayoutParams.width = scaleWidth(25);
						cardLayoutParams.height = scaleHeight(25);
						cardLayoutParams.setMargins(scaleWidth(125),
								scaleHeight(95), 0, 0);
						centerImageC.setLayoutParams(cardLayoutParams);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
			case 700:
				bottomPlayerCard = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				bottomPlayerCard.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(bottomPlayerCard);
				tableLayout.addView(bottomPlayerCard);
				bottomPlayerCard.setBackground(getResources().getDrawable(
						R.drawable.naras));
				hokmLabel = (TextView) findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(dpToPx(15));
				hokmLabel.setTextColor(Color.YELLOW);
				hokmLabel.setY(scaleHeight(90));
				hokmLabel.setVisibility(View.VISIBLE);
				slideNarasAnim = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.3f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.3f);
				slideNarasAnim.setDuration(animDuration);
				slideNarasAnim.setInterpolator(new AccelerateInterpolator());
				bottomPlayerCard.bringToFront();
				bottomPlayerCard.startAnimation(slideNarasAnim);
				slideNarasAnim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						playSound(1, 4);
						cardLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						cardLayoutParams.width = scaleWidth(25);
						cardLayoutParams.height = scaleHeight(25);
						cardLayoutParams.setMargins(scaleWidth(125),
								scaleHeight(95), 0, 0);
						bottomPlayerCard.setLayoutParams(cardLayoutParams);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
			case 800:
				centerImageE = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				centerImageE.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(centerImageE);
				tableLayout.addView(centerImageE);
				centerImageE.setBackground(getResources().getDrawable(
						R.drawable.tak_naras));
				hokmLabel = (TextView) findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(dpToPx(15));
				hokmLabel.setTextColor(Color.YELLOW);
				hokmLabel.setY(scaleHeight(90));
				hokmLabel.setVisibility(View.VISIBLE);
				slideTakNarasAnim = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.3f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.3f);
				slideTakNarasAnim.setDuration(animDuration);
				slideTakNarasAnim.setInterpolator(new AccelerateInterpolator());
				centerImageE.bringToFront();
				centerImageE.startAnimation(slideTakNarasAnim);
				slideTakNarasAnim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						playSound(1, 4);
						cardLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						cardLayoutParams.width = scaleWidth(25);
						cardLayoutParams.height = scaleHeight(25);
						cardLayoutParams.setMargins(scaleWidth(125),
								scaleHeight(95), 0, 0);
						centerImageE.setLayoutParams(cardLayoutParams);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
			default:
				return;
			}
			break;

		case 3:
			// the hokm card comes in from the right seat
			if (bidValue2 == 0) {
				// Same derivation as the left seat, but from kart9ImgViews with the same
				// randomIndex. An id of 318 gives 300.
				leadSuit = kart9ImgViews[randomIndex].getId() / 100 * 100;
			} else if (bidValue2 == 1) {
				evaluateHand();
			} else if (bidValue2 == 2 || bidValue2 == 3) {
				evaluateHandPoints();
			}
			switch (leadSuit) {
			case 100:
				cardH100View = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// The right seat's icon starts centred vertically on the right edge. It slides 0.4
				// of the width left and 0.3 of the height up.
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				cardH100View.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(cardH100View);
				tableLayout.addView(cardH100View);
				cardH100View.setBackground(getResources().getDrawable(
						R.drawable.h100));
				hokmLabel = (TextView) findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(dpToPx(15));
				hokmLabel.setTextColor(Color.YELLOW);
				hokmLabel.setY(scaleHeight(90));
				hokmLabel.setVisibility(View.VISIBLE);
				slideAnimation = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.4f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.3f);
				slideAnimation.setDuration(animDuration);
				slideAnimation.setInterpolator(new AccelerateInterpolator());
				cardH100View.bringToFront();
				cardH100View.startAnimation(slideAnimation);
				slideAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						playSound(1, 4);
						cardLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						cardLayoutParams.width = scaleWidth(25);
						cardLayoutParams.height = scaleHeight(25);
						cardLayoutParams.setMargins(scaleWidth(125),
								scaleHeight(95), 0, 0);
						cardH100View.setLayoutParams(cardLayoutParams);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
			case 200:
				cardW200View = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				cardW200View.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(cardW200View);
				tableLayout.addView(cardW200View);
				cardW200View.setBackground(getResources().getDrawable(
						R.drawable.h200));
				hokmLabel = (TextView) findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(dpToPx(15));
				hokmLabel.setTextColor(Color.YELLOW);
				hokmLabel.setY(scaleHeight(90));
				hokmLabel.setVisibility(View.VISIBLE);
				slide200Anim = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.4f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.3f);
				slide200Anim.setDuration(animDuration);
				slide200Anim.setInterpolator(new AccelerateInterpolator());
				cardW200View.bringToFront();
				cardW200View.startAnimation(slide200Anim);
				slide200Anim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						playSound(1, 4);
						cardLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						cardLayoutParams.width = scaleWidth(25);
						cardLayoutParams.height = scaleHeight(25);
						cardLayoutParams.setMargins(scaleWidth(125),
								scaleHeight(95), 0, 0);
						cardW200View.setLayoutParams(cardLayoutParams);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
			case 300:
				cardH300View = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				cardH300View.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(cardH300View);
				tableLayout.addView(cardH300View);
				cardH300View.setBackground(getResources().getDrawable(
						R.drawable.h300));
				hokmLabel = (TextView) findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(dpToPx(15));
				hokmLabel.setTextColor(Color.YELLOW);
				hokmLabel.setY(scaleHeight(90));
				hokmLabel.setVisibility(View.VISIBLE);
				slide300Anim = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.4f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.3f);
				slide300Anim.setDuration(animDuration);
				slide300Anim.setInterpolator(new AccelerateInterpolator());
				cardH300View.bringToFront();
				cardH300View.startAnimation(slide300Anim);
				slide300Anim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						playSound(1, 4);
						cardLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						cardLayoutParams.width = scaleWidth(25);
						cardLayoutParams.height = scaleHeight(25);
						cardLayoutParams.setMargins(scaleWidth(125),
								scaleHeight(95), 0, 0);
						cardH300View.setLayoutParams(cardLayoutParams);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
			case 400:
				cardH400View = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				cardH400View.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(cardH400View);
				tableLayout.addView(cardH400View);
				cardH400View.setBackground(getResources().getDrawable(
						R.drawable.h400));
				hokmLabel = (TextView) findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(dpToPx(15));
				hokmLabel.setTextColor(Color.YELLOW);
				hokmLabel.setY(scaleHeight(90));
				hokmLabel.setVisibility(View.VISIBLE);
				slide400Anim = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.4f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.3f);
				slide400Anim.setDuration(animDuration);
				slide400Anim.setInterpolator(new AccelerateInterpolator());
				cardH400View.bringToFront();
				cardH400View.startAnimation(slide400Anim);
				slide400Anim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						playSound(1, 4);
						cardLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						cardLayoutParams.width = scaleWidth(25);
						cardLayoutParams.height = scaleHeight(25);
						cardLayoutParams.setMargins(scaleWidth(125),
								scaleHeight(95), 0, 0);
						cardH400View.setLayoutParams(cardLayoutParams);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
			case 600:
				centerImageC = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				centerImageC.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(centerImageC);
				tableLayout.addView(centerImageC);
				centerImageC.setBackground(getResources().getDrawable(
						R.drawable.saras));
				hokmLabel = (TextView) findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(dpToPx(15));
				hokmLabel.setTextColor(Color.YELLOW);
				hokmLabel.setY(scaleHeight(90));
				hokmLabel.setVisibility(View.VISIBLE);
				slideSarasAnim = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.4f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.3f);
				slideSarasAnim.setDuration(animDuration);
				slideSarasAnim.setInterpolator(new AccelerateInterpolator());
				centerImageC.bringToFront();
				centerImageC.startAnimation(slideSarasAnim);
				slideSarasAnim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						playSound(1, 4);
						cardLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						cardLayoutParams.width = scaleWidth(25);
						cardLayoutParams.height = scaleHeight(25);
						cardLayoutParams.setMargins(scaleWidth(125),
								scaleHeight(95), 0, 0);
						centerImageC.setLayoutParams(cardLayoutParams);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
			case 700:
				bottomPlayerCard = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				bottomPlayerCard.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(bottomPlayerCard);
				tableLayout.addView(bottomPlayerCard);
				bottomPlayerCard.setBackground(getResources().getDrawable(
						R.drawable.naras));
				hokmLabel = (TextView) findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(dpToPx(15));
				hokmLabel.setTextColor(Color.YELLOW);
				hokmLabel.setY(scaleHeight(90));
				hokmLabel.setVisibility(View.VISIBLE);
				slideNarasAnim = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.4f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.3f);
				slideNarasAnim.setDuration(animDuration);
				slideNarasAnim.setInterpolator(new AccelerateInterpolator());
				bottomPlayerCard.bringToFront();
				bottomPlayerCard.startAnimation(slideNarasAnim);
				slideNarasAnim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						playSound(1, 4);
						cardLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						cardLayoutParams.width = scaleWidth(25);
						cardLayoutParams.height = scaleHeight(25);
						cardLayoutParams.setMargins(scaleWidth(125),
								scaleHeight(95), 0, 0);
						bottomPlayerCard.setLayoutParams(cardLayoutParams);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
			case 800:
				centerImageE = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				centerImageE.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(centerImageE);
				tableLayout.addView(centerImageE);
				centerImageE.setBackground(getResources().getDrawable(
						R.drawable.tak_naras));
				hokmLabel = (TextView) findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(dpToPx(15));
				hokmLabel.setTextColor(Color.YELLOW);
				hokmLabel.setY(scaleHeight(90));
				hokmLabel.setVisibility(View.VISIBLE);
				slideTakNarasAnim = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.4f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -0.3f);
				slideTakNarasAnim.setDuration(animDuration);
				slideTakNarasAnim.setInterpolator(new AccelerateInterpolator());
				centerImageE.bringToFront();
				centerImageE.startAnimation(slideTakNarasAnim);
				slideTakNarasAnim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						playSound(1, 4);
						cardLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						cardLayoutParams.width = scaleWidth(25);
						cardLayoutParams.height = scaleHeight(25);
						cardLayoutParams.setMargins(scaleWidth(125),
								scaleHeight(95), 0, 0);
						centerImageE.setLayoutParams(cardLayoutParams);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
			default:
				return;
			}
			break;
		}
	}
}
