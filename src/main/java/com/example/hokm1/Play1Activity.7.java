package com.example.hokm1;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import support.GameHelper;

import java.util.ArrayList;

/**
 * Game screen for one table. Card views carry the card code in their view id: the suit in the
 * hundreds (100 to 400) plus a rank offset, or -1 for an empty slot.
 */
public class Play1Activity extends Activity {

	int animating;
	int myAnimFlag;
	ScaleImageView boardOverlay;
	GridView centerGrid, bottomGrid, gridSeat2, bottomGrid2, centerGrid2;
	Typeface scoreTypeface;
	RelativeLayout tableLayout;
	Button actionButton;
	GameHelper deck;
	GameHelper.State helperState;
	TranslateAnimation cpu3Animation, myKartAnimation;
	float animDelay = 0;
	int roundOver = 0, first = 0, trumpSuit = -1, dast = 0, bidValue2 = 0, bottomHandCount = 7, lastCardIndex = 51, cpu3Won = 0, cpu1Index = 0, cpu2Index = 0,
			animStep = 0, animSlotCursor = 0, myPointCount = 0, cpuPointCount = 0, animIndex = 0, animDuration = 0, cardsPerTrick = 0, dast2 = 0, bidderIndex = 0,
			cpu1Next = 0, myKartIndex = 0, jamMyPoints = 0, jamCpuPoints = 0, leadSuit = 0, leadSuit2 = 0, crownPosition = 0, bottomSelectCount = 0, cardsLostB = 0,
			myKoot = 0, myHKoot = 0, cpuKoot = 0, cpuHKoot = 0, dastBreak = 0, endDast = 0, answerCard = -1, lastTrumpCard = -1, lastPlayedSuit = -1, cntRad = 0,
			cardsPerHand = 1, khalNaras1 = -1, khalNaras2 = -1, bidderSuit = -1;
	boolean animationsEnabled = true, vibrateEnabled = true, autoPlay = false;
	ArrayList<String> messageLog = new ArrayList<String>();
	ArrayList<String> eastHandNames = new ArrayList<String>();
	ArrayList<String> cpu1Labels = new ArrayList<String>();
	ArrayList<String> cpu2Labels = new ArrayList<String>();
	ArrayList<String> summaryLabels = new ArrayList<String>();

	private ImageView[] cardViews = new ImageView[52];
	private ImageView[] myPointViews = new ImageView[52];
	private ImageView[] backViews = new ImageView[52];
	private ImageView[] myKartViews = new ImageView[13];
	private ImageView[] cpu1KartViews = new ImageView[13];
	private ImageView[] cpu2KartViews = new ImageView[13];
	private ImageView[] cpu3KartViews = new ImageView[13];
	/**
	 * The four cards on the table. Index 0 is the card played from myKartViews.
	 */
	private ImageView[] grandKartViews = new ImageView[4];

	/**
	 * Moves seat 2's played card to its table spot, empties its hand slot, then continues play.
	 */
	private void settleGrandCard2() {
		// Special case: the played card is of suit leadSuit, leadSuit is below 500 and differs
		// from leadSuit2, and another card is already on the table. It gets sound 10 and a 400 ms
		// vibration.
		if (animationsEnabled && leadSuit < 500 && leadSuit2 != leadSuit && (grandKartViews[2].getId() / 100) * 100 == leadSuit && countTableCards() > 1)
			playSound(1, 10);
		if (vibrateEnabled && leadSuit < 500 && leadSuit2 != leadSuit && (grandKartViews[2].getId() / 100) * 100 == leadSuit && countTableCards() > 1)
			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(400);

		// Removing and re-adding puts the view last in tableLayout's children, so it draws on top,
		// and applies the new spot.
		tableLayout.removeView(grandKartViews[2]);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.width = scaleWidth(75);
		params.height = scaleHeight(100);
		params.setMargins(scaleWidth(82), scaleHeight(186), 0, 0);
		grandKartViews[2].setLayoutParams(params);
		tableLayout.addView(grandKartViews[2]);
		tableLayout.removeView(cpu2KartViews[bidderIndex]);
		first = 0;
		// Id -1 marks the hand slot as empty so suit searches skip it.
		cpu2KartViews[bidderIndex].setId(-1);
		arrangeBottomHand(0);
		// With autoPlay on, the special case ends at pulseGrandKarts instead of moving to the next
		// turn.
		if (autoPlay && leadSuit < 500 && leadSuit2 != leadSuit && (grandKartViews[2].getId() / 100) * 100 == leadSuit && countTableCards() > 1) {
			pulseGrandKarts();
		} else
			advanceTurn2();
	}

	// Counts the suits in which the given player holds a sure winner for the current hokm type
	private int countWonTricks(int i) {
		// The result is always between 0 and 4.
		int j = 0;
		switch (i) {
		case 0:
			switch (leadSuit) {
			case 100:
			case 200:
			case 300:
			case 400:
			case 600:
				// The parameter is reused as the suit counter. The outer switch has already picked
				// its case, so overwriting it only changes which suit is tested: 100, 200, 300,
				// 400.
				for (i = 100; i < 500; i = i + 100) {
					// Each suit counts at most once. It counts on rank offset 1, else offset 13
					// with two or more cards in the suit, else offset 12 with three or more. Card
					// 213 is offset 13 in suit 200.
					if (containsCardInSuit(0, i + 1))
						j++;
					else if (containsCardInSuit(0, i + 13) && countSuitCards(i) > 1)
						j++;
					else if (containsCardInSuit(0, i + 12) && countSuitCards(i) > 2)
						j++;
				}
				break;
			// Type 700 tests offsets 2, 3 and 4 instead, and type 800 tests 1, 2 and 3. Any other
			// leadSuit, or a player outside 0 to 3, returns 0.
			case 700:
				for (i = 100; i < 500; i = i + 100) {
					if (containsCardInSuit(0, i + 2))
						j++;
					else if (containsCardInSuit(0, i + 3) && countSuitCards(i) > 1)
						j++;
					else if (containsCardInSuit(0, i + 4) && countSuitCards(i) > 2)
						j++;
				}
				break;
			case 800:
				for (i = 100; i < 500; i = i + 100) {
					if (containsCardInSuit(0, i + 1))
						j++;
					else if (containsCardInSuit(0, i + 2) && countSuitCards(i) > 1)
						j++;
					else if (containsCardInSuit(0, i + 3) && countSuitCards(i) > 2)
						j++;
				}
				break;
			}
			break;
		// Players 1 to 3 repeat the same tests, each with its own helper for the suit length.
		case 1:
			switch (leadSuit) {
			case 100:
			case 200:
			case 300:
			case 400:
			case 600:
				for (i = 100; i < 500; i = i + 100) {
					if (containsCardInSuit(1, i + 1))
						j++;
					else if (containsCardInSuit(1, i + 13) && countLeftHandSuit(i) > 1)
						j++;
					else if (containsCardInSuit(1, i + 12) && countLeftHandSuit(i) > 2)
						j++;
				}
				break;
			case 700:
				for (i = 100; i < 500; i = i + 100) {
					if (containsCardInSuit(1, i + 2))
						j++;
					else if (containsCardInSuit(1, i + 3) && countLeftHandSuit(i) > 1)
						j++;
					else if (containsCardInSuit(1, i + 4) && countLeftHandSuit(i) > 2)
						j++;
				}
				break;
			case 800:
				for (i = 100; i < 500; i = i + 100) {
					if (containsCardInSuit(1, i + 1))
						j++;
					else if (containsCardInSuit(1, i + 2) && countLeftHandSuit(i) > 1)
						j++;
					else if (containsCardInSuit(1, i + 3) && countLeftHandSuit(i) > 2)
						j++;
				}
				break;
			}
			break;
		case 2:
			switch (leadSuit) {
			case 100:
			case 200:
			case 300:
			case 400:
			case 600:
				for (i = 100; i < 500; i = i + 100) {
					if (containsCardInSuit(2, i + 1))
						j++;
					else if (containsCardInSuit(2, i + 13) && countSuitInHand(i) > 1)
						j++;
					else if (containsCardInSuit(2, i + 12) && countSuitInHand(i) > 2)
						j++;
				}
				break;
			case 700:
				for (i = 100; i < 500; i = i + 100) {
					if (containsCardInSuit(2, i + 2))
						j++;
					else if (containsCardInSuit(2, i + 3) && countSuitInHand(i) > 1)
						j++;
					else if (containsCardInSuit(2, i + 4) && countSuitInHand(i) > 2)
						j++;
				}
				break;
			case 800:
				for (i = 100; i < 500; i = i + 100) {
					if (containsCardInSuit(2, i + 1))
						j++;
					else if (containsCardInSuit(2, i + 2) && countSuitInHand(i) > 1)
						j++;
					else if (containsCardInSuit(2, i + 3) && countSuitInHand(i) > 2)
						j++;
				}
				break;
			}
			break;
		case 3:
			switch (leadSuit) {
			case 100:
			case 200:
			case 300:
			case 400:
			case 600:
				for (i = 100; i < 500; i = i + 100) {
					if (containsCardInSuit(3, i + 1))
						j++;
					else if (containsCardInSuit(3, i + 13) && countSuitInRightHand(i) > 1)
						j++;
					else if (containsCardInSuit(3, i + 12) && countSuitInRightHand(i) > 2)
						j++;
				}
				break;
			case 700:
				for (i = 100; i < 500; i = i + 100) {
					if (containsCardInSuit(3, i + 2))
						j++;
					else if (containsCardInSuit(3, i + 3) && countSuitInRightHand(i) > 1)
						j++;
					else if (containsCardInSuit(3, i + 4) && countSuitInRightHand(i) > 2)
						j++;
				}
				break;
			case 800:
				for (i = 100; i < 500; i = i + 100) {
					if (containsCardInSuit(3, i + 1))
						j++;
					else if (containsCardInSuit(3, i + 2) && countSuitInRightHand(i) > 1)
						j++;
					else if (containsCardInSuit(3, i + 3) && countSuitInRightHand(i) > 2)
						j++;
				}
				break;
			}
			break;
		}
		return j;
	}

	private void playCpu3Card() {
		// bidValue2 picks the card chooser, 0 to 3, in the same order as the level names on the
		// scoreboard. Any other value chooses nothing, and the card already at cpu1Next is played.
		switch (bidValue2) {
		case 0:
			playComputerCard();
			break;
		case 1:
			chooseCardToPlay();
			break;
		case 2:
			chooseCardToPlay2();
			break;
		case 3:
			chooseCard();
			break;
		}
		cpu3KartViews[cpu1Next].setRotation(0);
		cpu3KartViews[cpu1Next].setBackground(getResources().getDrawable(getCardDrawable(cpu3KartViews[cpu1Next].getId())));
		grandKartViews[3].setId(cpu3KartViews[cpu1Next].getId());
		grandKartViews[3].setBackground(getResources().getDrawable(getCardDrawable(cpu3KartViews[cpu1Next].getId())));
		// The empty branch skips sound 2 when settleGrandCard3 will play sound 10 for this same
		// card.
		if (animationsEnabled && leadSuit < 500 && leadSuit2 != leadSuit && (grandKartViews[3].getId() / 100) * 100 == leadSuit && countTableCards() > 1) {
			
		} else
			playSound(1, 2);

		cpu3Animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -0.7f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		// The slide takes half of animDuration (1000 gives 500 ms) and moves left by 0.7 of the
		// parent width.
		cpu3Animation.setDuration(animDuration / 2);
		cpu3Animation.setInterpolator(new AccelerateInterpolator());
		cpu3KartViews[cpu1Next].bringToFront();
		cpu3KartViews[cpu1Next].startAnimation(cpu3Animation);
		cpu3Animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				animating = 0;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Comparing with the field ignores the end of an animation that a later call has
				// replaced.
				if (animation == cpu3Animation)
					settleGrandCard3();
			}
		});
	}

	/**
	 * True if any of the 13 hand slots holds a card whose hundreds equal i1. For example, 312
	 * matches 300.
	 */
	private Boolean hasKartOfSuit(int i1) {
		// An emptied slot holds id -1, and -1 / 100 * 100 is 0 in Java integer division, so it
		// never matches a suit from 100 to 400.
		for (int i = 0; i < 13; i++)
			if ((myKartViews[i].getId() / 100) * 100 == i1)
				return true;
		return false;
	}

	/**
	 * Moves seat 3's played card to its table spot, empties its hand slot, then continues play.
	 */
	private void settleGrandCard3() {
		if (animationsEnabled && leadSuit < 500 && leadSuit2 != leadSuit && (grandKartViews[3].getId() / 100) * 100 == leadSuit && countTableCards() > 1)
			playSound(1, 10);

		if (vibrateEnabled && leadSuit < 500 && leadSuit2 != leadSuit && (grandKartViews[3].getId() / 100) * 100 == leadSuit && countTableCards() > 1)
			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(400);

		tableLayout.removeView(grandKartViews[3]);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.width = scaleWidth(75);
		params.height = scaleHeight(100);
		params.setMargins(scaleWidth(142), scaleHeight(176), 0, 0);
		grandKartViews[3].setLayoutParams(params);
		tableLayout.addView(grandKartViews[3]);
		tableLayout.removeView(cpu3KartViews[cpu1Next]);
		first = 1;
		cpu3KartViews[cpu1Next].setId(-1);
		arrangeRightHand(0);
		if (autoPlay && leadSuit < 500 && leadSuit2 != leadSuit && (grandKartViews[3].getId() / 100) * 100 == leadSuit && countTableCards() > 1) {
			pulseGrandKarts();
		} else
			advanceTurn2();
	}

	private void showScoreboard() {
		String payText;

		boardOverlay.setVisibility(View.VISIBLE);
		// Re-adding puts the overlay, and then each grid below, above the cards already on the
		// table.
		tableLayout.removeView(boardOverlay);
		tableLayout.addView(boardOverlay);
		// The bitmap is 320 by 500 in scaled units. Alpha 160 darkens the table behind it without
		// hiding it.
		Bitmap bitmap = Bitmap.createBitmap(scaleWidth(320), scaleHeight(500), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		boardOverlay.setImageBitmap(bitmap);
		Paint paint = new Paint();
		paint.setStrokeWidth(3f);
		paint.setColor(Color.argb(160, 0, 0, 0));
		canvas.drawRect(0, 0, scaleWidth(320), scaleHeight(500), paint);
		paint.setColor(Color.CYAN);
		canvas.drawLine(scaleWidth(5), scaleHeight(50), scaleWidth(315), scaleHeight(50), paint);
		canvas.drawLine(scaleWidth(53), scaleHeight(90), scaleWidth(266), scaleHeight(90), paint);
		canvas.drawLine(scaleWidth(5), scaleHeight(130), scaleWidth(315), scaleHeight(130), paint);
		canvas.drawLine(scaleWidth(5), scaleHeight(400), scaleWidth(315), scaleHeight(400), paint);
		canvas.drawLine(scaleWidth(53), scaleHeight(50), scaleWidth(53), scaleHeight(400), paint);
		canvas.drawLine(scaleWidth(106), scaleHeight(90), scaleWidth(106), scaleHeight(430), paint);
		canvas.drawLine(scaleWidth(160), scaleHeight(50), scaleWidth(160), scaleHeight(400), paint);
		canvas.drawLine(scaleWidth(213), scaleHeight(90), scaleWidth(213), scaleHeight(400), paint);
		canvas.drawLine(scaleWidth(266), scaleHeight(50), scaleWidth(266), scaleHeight(400), paint);
		scoreTypeface = Typeface.createFromAsset(getAssets(), "font/BNaznnBd.ttf");
		paint.setTextSize(scaleWidth(25));
		paint.setTypeface(scoreTypeface);
		paint.setColor(Color.YELLOW);
		canvas.drawText("امتیازات", scaleWidth(115), scaleHeight(35), paint);
		paint.setTextSize(scaleWidth(15));
		paint.setColor(Color.LTGRAY);
		canvas.drawText("سطح بازی", scaleWidth(5), scaleHeight(20), paint);
		payText = "";
		// A bidValue2 outside 0 to 3 leaves the level text empty.
		switch (bidValue2) {
		case 0:
			payText = "1-آزمایشی";
			break;
		case 1:
			payText = "2-مبتدی";
			break;
		case 2:
			payText = "3-معمولی";
			break;
		case 3:
			payText = "4-حرفه ای";
			break;
		}
		canvas.drawText(payText, scaleWidth(5), scaleHeight(40), paint);

		actionButton.setVisibility(View.VISIBLE);
		actionButton.setTypeface(scoreTypeface);
		actionButton.bringToFront();
		tableLayout.removeView(bottomGrid);
		tableLayout.addView(bottomGrid);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, eastHandNames) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);

				TextView myTextView = (TextView) view;
				// set text alignment in center
				myTextView.setGravity(Gravity.CENTER);

				myTextView.setTypeface(scoreTypeface);
				myTextView.setTextSize(dpToPx(15));
				myTextView.setTextColor(Color.WHITE);

				return view;
			}
		};
		bottomGrid.setAdapter(adapter);
		bottomGrid.setSelection(1);

		tableLayout.removeView(gridSeat2);
		tableLayout.addView(gridSeat2);
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, cpu1Labels) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);

				TextView myTextView = (TextView) view;
				// set text alignment in center
				myTextView.setGravity(Gravity.CENTER);

				myTextView.setTypeface(scoreTypeface);
				myTextView.setTextSize(dpToPx(10));
				myTextView.setTextColor(Color.WHITE);

				return view;
			}
		};
		gridSeat2.setAdapter(adapter2);
		gridSeat2.setSelection(1);

		tableLayout.removeView(bottomGrid2);
		tableLayout.addView(bottomGrid2);
		ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, cpu2Labels) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);

				TextView myTextView = (TextView) view;
				// set text alignment in center
				myTextView.setGravity(Gravity.CENTER);

				myTextView.setTypeface(scoreTypeface);
				myTextView.setTextSize(dpToPx(10));
				myTextView.setTextColor(Color.WHITE);

				return view;
			}
		};
		bottomGrid2.setAdapter(adapter3);
		bottomGrid2.setSelection(1);

		tableLayout.removeView(centerGrid);
		tableLayout.addView(centerGrid);
		ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, messageLog) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);

				TextView myTextView = (TextView) view;
				// set text alignment in center
				myTextView.setGravity(Gravity.CENTER);

				myTextView.setTypeface(scoreTypeface);
				myTextView.setTextSize(dpToPx(20));
				myTextView.setTextColor(Color.YELLOW);

				return view;
			}
		};
		centerGrid.setAdapter(adapter4);
		// Scrolls to item trumpSuit * 5, so 3 selects item 15.
		centerGrid.setSelection(trumpSuit * 5);

		// Six cells: the cpu total at 1, the player's total at 2, and the label at 4, which is
		// drawn at the smaller size below.
		summaryLabels.clear();
		summaryLabels.add(" ");
		summaryLabels.add(Integer.toString(jamCpuPoints));
		summaryLabels.add(Integer.toString(jamMyPoints));
		summaryLabels.add(" ");
		summaryLabels.add("جمـع");
		summaryLabels.add(" ");

		tableLayout.removeView(centerGrid2);
		tableLayout.addView(centerGrid2);
		ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, summaryLabels) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);

				TextView myTextView = (TextView) view;
				// set text alignment in center
				myTextView.setGravity(Gravity.CENTER);

				myTextView.setTypeface(scoreTypeface);
				if (position == 4)
					myTextView.setTextSize(dpToPx(16));
				else
					myTextView.setTextSize(dpToPx(25));
				myTextView.setTextColor(Color.WHITE);

				return view;
			}
		};
		centerGrid2.setAdapter(adapter5);
		centerGrid2.setSelection(1);

		// Called again because the grids re-added after the first call now sit above the button.
		actionButton.bringToFront();
	}

	private void playMyKart(int kartId) { // Card animation and game play
		// If no slot holds kartId, myKartIndex keeps its previous value.
		for (int i = 0; i < 13; i++) {
			if (myKartViews[i].getId() == kartId) {
				myKartIndex = i;
				break;
			}
		}

		// Only a lead sets answerCard, to the suit of the led card.
		if (countTableCards() == 0)
			answerCard = (myKartViews[myKartIndex].getId() / 100) * 100;

		myKartViews[myKartIndex].setRotation(0);

		if (cardsPerHand != 3) {
			if (animationsEnabled
					&& !(leadSuit < 500 && leadSuit2 != leadSuit && (grandKartViews[0].getId() / 100) * 100 == leadSuit && countTableCards() > 1))
				playSound(1, 2);
			else if (!animationsEnabled)
				playSound(1, 2);
		}
		grandKartViews[0].setId(myKartViews[myKartIndex].getId());
		grandKartViews[0].setBackground(getResources().getDrawable(getCardDrawable(myKartViews[myKartIndex].getId())));

		// With three or more cards per hand the card goes straight to the table without animation.
		if (cardsPerHand < 3) {
			float hisabx;

			// Both branches give (half the count - index) * 0.05, with the count halved as an
			// integer. With 7 cards, index 1 moves 0.1 of the width right and index 5 moves 0.1
			// left.
			if (myKartIndex < 7)
				hisabx = (countNorthCards() / 2 - myKartIndex) * 0.05f;
			else
				hisabx = (myKartIndex - countNorthCards() / 2) * (-0.05f);

			myKartAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, hisabx, Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, -0.3f);
			myKartAnimation.setDuration(animDuration / 2);
			// The start offset is a tenth of the duration: 1000 gives 50 ms of delay, then 500 ms
			// of motion.
			myKartAnimation.setStartOffset(animDuration / 20);
			myKartAnimation.setInterpolator(new AccelerateInterpolator());
			myKartViews[myKartIndex].bringToFront();
			myKartViews[myKartIndex].startAnimation(myKartAnimation);

			myKartAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					myAnimFlag = 0;
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					if (animation == myKartAnimation)
						playGrandKart();
				}
			});
		} else {
			playGrandKart();
		}
	}

	/**
	 * Restores a saved game. The view arrays must already be filled, since each slot's id is set
	 * directly. A missing card key gives -1, an empty slot.
	 */
	private void loadState() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		for (int j = 0; j < 52; j++) {
			cardViews[j].setId(prefs.getInt("kartsImage" + Integer.toString(j), -1));
			myPointViews[j].setId(prefs.getInt("myPoints" + Integer.toString(j), -1));
			backViews[j].setId(prefs.getInt("cpuPoints" + Integer.toString(j), -1));
			if (j < 13) {
				myKartViews[j].setId(prefs.getInt("myKarts" + Integer.toString(j), -1));
				cpu1KartViews[j].setId(prefs.getInt("cpu1Karts" + Integer.toString(j), -1));
				cpu2KartViews[j].setId(prefs.getInt("cpu2Karts" + Integer.toString(j), -1));
				cpu3KartViews[j].setId(prefs.getInt("cpu3Karts" + Integer.toString(j), -1));
			}
			if (j < 4)
				grandKartViews[j].setId(prefs.getInt("grandKarts" + Integer.toString(j), -1));
		}
		// messageLog is appended to, not cleared, so it should be empty before this runs.
		int k = prefs.getInt("pointsSize", 0);
		for (int j = 0; j < k; j++)
			messageLog.add((prefs.getString("points" + Integer.toString(j), "0")));
		first = prefs.getInt("first", 0);
		// Preference keys differ from field names and must match whatever wrote them. Renaming a
		// field must not change its key.
		trumpSuit = prefs.getInt("bazi", 0);
		lastCardIndex = prefs.getInt("count", 52);
		myPointCount = prefs.getInt("cntPM", 0);
		cpuPointCount = prefs.getInt("cntPC", 0);
		jamMyPoints = prefs.getInt("jamMyPoint", 0);
		jamCpuPoints = prefs.getInt("jamCpuPoint", 0);
		bottomSelectCount = prefs.getInt("myDast", 0);
		cardsLostB = prefs.getInt("cpuDast", 0);
		myKoot = prefs.getInt("myKoot", 0);
		myHKoot = prefs.getInt("myHKoot", 0);
		cpuKoot = prefs.getInt("cpuKoot", 0);
		cpuHKoot = prefs.getInt("cpuHKoot", 0);
		crownPosition = prefs.getInt("hakem", 0);
		leadSuit = prefs.getInt("hokm", 0);
		leadSuit2 = prefs.getInt("zamine", 0);
		endDast = prefs.getInt("endDast", 0);
		dastBreak = prefs.getInt("dastBreak", 0);
		answerCard = prefs.getInt("javab", -1);
		lastTrumpCard = prefs.getInt("soorat", -1);
		lastPlayedSuit = prefs.getInt("rad", -1);
		cntRad = prefs.getInt("cntRad", 0);
		khalNaras1 = prefs.getInt("khalNaras1", -1);
		khalNaras2 = prefs.getInt("khalNaras2", -1);
		bidderSuit = prefs.getInt("khalNaras3", -1);
		loadRankTable();
	}

}
