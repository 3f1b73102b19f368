package com.example.hokm1;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import game.CardDeck;

public class Play1Activity extends Activity {

	ScaleImageView bottomNameBar, playerFourAvatar, leftHandView, rightHandView;
	Bitmap cardBitmap;
	Canvas cardCanvas;
	Paint cardPaint;
	CardDeck deck;
	CardDeck.Card helperState;
	TranslateAnimation goDown, go, goLeft, goRight;
	float delAni = 0.0f;
	int stateFlag = 0, lefts = 51, howPlay = 0, BackOf = 5, cpu3Won = 0,
			cpD = 0, kooz = 0, parts = 0, okS = 0, jilveBiar = 0,
			leadSuit = 0, hokom = 0, counter = 1, NPKO = 0, howA = 0,
			hoGhati = 0, hoRotbe = 0, dasT = 0, zamoon = 0, lastY = 0,
			lastX = 0, scLast = 0, scc = -1, scsk = -1, sck = -1, scd = 0,
			animScaleFactor = 1, bottomBusy = 1;
	TranslateAnimation[] leftTranslations = new TranslateAnimation[52];
	TranslateAnimation[] bottomTranslations = new TranslateAnimation[52];
	ScaleAnimation[] leftScales = new ScaleAnimation[52];
	ScaleAnimation[] bottomScales = new ScaleAnimation[52];
	AnimationSet[] leftSets = new AnimationSet[52];
	AnimationSet[] bottomSets = new AnimationSet[52];
	private ImageView[] cards = new ImageView[52];
	private ImageView[] showPlayedCard = new ImageView[52];
	private ImageView[] cardLeft = new ImageView[52];
	private ImageView[] kartShahr = new ImageView[13];
	private ImageView[] cpu1K = new ImageView[13];
	private ImageView[] cpu2K = new ImageView[13];
	private ImageView[] cpu3K = new ImageView[13];
	private ImageView[] grandKartState = new ImageView[4];
	private int[] cardLevel = new int[52];
	private int[] showBoxable = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0 };
	private int[] cardBackList = new int[] { com.azar.hokmhokm.R.drawable.c501, com.azar.hokmhokm.R.drawable.c502,
			com.azar.hokmhokm.R.drawable.c503, com.azar.hokmhokm.R.drawable.c504, com.azar.hokmhokm.R.drawable.c505,
			com.azar.hokmhokm.R.drawable.c506 };

	/**
	 * An id above -1 marks an occupied slot; empty slots hold -1.
	 */
	private int countEastCards()
	{
		int count = 0;
		for (int i = 0; i < 13; i++)
			if (cpu1K[i].getId() > -1)
				count++;
		return count;
	}

	private int countWestCards()
	{
		int count = 0;
		for (int i = 0; i < 13; i++)
			if (cpu2K[i].getId() > -1)
				count++;
		return count;
	}

	private int countSouthCards()
	{
		int count = 0;
		for (int i = 0; i < 13; i++)
			if (cpu3K[i].getId() > -1)
				count++;
		return count;
	}

	private int countBottomHand()
	{
		int count = 0;
		for (int i = 0; i < 52; i++)
			if (cardLeft[i].getId() > -1)
				count++;
		return count;
	}

	private int countTableCards()
	{
		int count = 0;
		for (int i = 0; i < 4; i++)
			if (grandKartState[i].getId() > -1)
				count++;
		return count;
	}

	private int countNorthCards()
	{
		int count = 0;
		for (int i = 0; i < 13; i++)
			if (kartShahr[i].getId() > -1)
				count++;
		return count;
	}

	/**
	 * Counts occupied slots in showPlayedCard, which dealToLeft fills.
	 */
	private int countLeftHand()
	{
		int count = 0;
		for (int i = 0; i < 52; i++)
			if (showPlayedCard[i].getId() > -1)
				count++;
		return count;
	}

	private void animateToTop()
	{
		playSound(1, 2);
		go = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT,
				-0.4f);
		go.setDuration(parts / 2);
		go.setInterpolator(new AccelerateInterpolator());
		cards[lefts].bringToFront();
		cards[lefts].startAnimation(go);
		// The listener is attached after startAnimation; this still catches the end because the
		// animation only starts running on the next draw pass.
		go.setAnimationListener(new Animation.AnimationListener()
			{

				public void onAnimationStart(Animation animation)
				{}

				public void onAnimationRepeat(Animation animation)
				{}

				public void onAnimationEnd(Animation animation)
				{
					// Ignores end events from an earlier animation once go has been replaced by a
					// newer one.
					if (animation == go) {
						cards[lefts].setBackground(getResources().getDrawable(getCardDrawable(cards[lefts].getId())));
						RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
						relLayoutParams.width = scaleWidth(75);
						relLayoutParams.height = scaleHeight(100);
						relLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
						cards[lefts].setLayoutParams(relLayoutParams);
						playerFourAvatar.bringToFront();
						// lefts starts at 51 and counts down, so cards[] is dealt from the last
						// index toward 0.
						lefts--;
						// The deal chain stops once the index runs out or the card just placed has
						// rank 1. howPlay then records the seat that received it: 0 bottom, 1 top,
						// 2 left, 3 right.
						if ((lefts > -1)
							&& ((cards[lefts + 1].getId()) % 100 != 1))
							{
								animateToLeft();
							}
						else
						{
							howPlay = 1;
							showCrownDialog();
						}
					}
				}
			});
	}
	
	private void animateToLeft()
	{
		playSound(1, 2);
		goLeft = new TranslateAnimation(
			Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
			-0.4f, Animation.RELATIVE_TO_PARENT, 0.0f,
			Animation.RELATIVE_TO_PARENT, 0.0f);
		goLeft.setDuration(parts / 4);
		goLeft.setInterpolator(new AccelerateInterpolator());

		cards[lefts].bringToFront();
		cards[lefts].startAnimation(goLeft);
		goLeft.setAnimationListener(new Animation.AnimationListener()
			{

				public void onAnimationStart(Animation animation)
				{}

				public void onAnimationRepeat(Animation animation)
				{}

				public void onAnimationEnd(Animation animation)
				{
					if (animation == goLeft)
					{
						cards[lefts].setBackground(getResources().getDrawable(getCardDrawable(cards[lefts].getId())));
						RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
						relLayoutParams.width = scaleWidth(75);
						relLayoutParams.height = scaleHeight(100);
						relLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
						relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						cards[lefts].setLayoutParams(relLayoutParams);
						leftHandView.bringToFront();
						lefts--;
						if ((lefts > -1)
							&& ((cards[lefts + 1].getId()) % 100 != 1))
							animateToBottom();
						else
						{
							howPlay = 2;
							showCrownDialog();
						}
					}
				}
			});

	}

	private void animateToRight()
	{
		playSound(1, 2);
		goRight = new TranslateAnimation(
			Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
			0.4f, Animation.RELATIVE_TO_PARENT, 0.0f,
			Animation.RELATIVE_TO_PARENT, 0.0f);
		goRight.setDuration(parts / 4);
		goRight.setInterpolator(new AccelerateInterpolator());

		cards[lefts].bringToFront();
		cards[lefts].startAnimation(goRight);
		goRight.setAnimationListener(new Animation.AnimationListener()
			{

				public void onAnimationStart(Animation animation)
				{}

				public void onAnimationRepeat(Animation animation)
				{}

				public void onAnimationEnd(Animation animation)
				{
					if (animation == goRight)
					{
						cards[lefts].setBackground(getResources().getDrawable(getCardDrawable(cards[lefts].getId())));
						RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
						relLayoutParams.width = scaleWidth(75);
						relLayoutParams.height = scaleHeight(100);
						relLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
						relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						cards[lefts].setLayoutParams(relLayoutParams);
						rightHandView.bringToFront();
						lefts--;
						if ((lefts > -1)
							&& ((cards[lefts + 1].getId()) % 100 != 1))
						{
							animateToTop();
						}
						else
						{
							howPlay = 3;
							showCrownDialog();
						}
					}
				}
			});

	}
	
	/**
	 * Moves the four table cards into the bottom pile at index kooz, advancing kooz by 4. Each
	 * card flies toward the pile while shrinking to zero width.
	 */
	private void dealToBottom()
	{
		int cardsAtBottom;
		playSound(1, 3);

		for (int i = 0; i < 4; i++)
		{
			cardLeft[kooz].setId(grandKartState[i].getId());
			cardLeft[kooz].setBackground(getResources().getDrawable(cardBackList[BackOf]));
			kooz++;
			// Counted after kooz++, so the new card is included. The vertical target rises 0.0075
			// of the parent per card: with 4 cards it is -0.1 + 3 * 0.03 / 4 = -0.0775 before the
			// per-slot nudge.
			cardsAtBottom = countBottomHand();
			
			bottomTranslations[i] = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.4f + (((i == 2 ? 0.1f : (i == 3 ? -0.12f : 0f))))
				, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT
				,	-0.1f + ((cardsAtBottom - 1) * 0.03f / 4) + ((i == 0 ? -0.05f : (i == 1 ? 0.05f : 0f))));
			bottomTranslations[i].setInterpolator(new AccelerateInterpolator());
			
			bottomScales[i] = new ScaleAnimation(1f, 0f, 1f, 0.4f, Animation.RELATIVE_TO_PARENT, 0.4f + (((i == 2 ? 0.1f : (i == 3 ? -0.12f : 0f))))
				, Animation.RELATIVE_TO_PARENT, -0.1f + ((cardsAtBottom - 1) * 0.03f / 4) + ((i == 0 ? -0.05f : (i == 1 ? 0.05f : 0f))));
			
			bottomSets[i] = new AnimationSet(true);
			bottomSets[i].addAnimation(bottomTranslations[i]);
			bottomSets[i].addAnimation(bottomScales[i]);
			// With parts = 900, each set runs 600 ms after a 950 ms delay. All four sets share
			// these values, so they start and end together.
			bottomSets[i].setDuration(2 * parts / 3);
			bottomSets[i].setStartOffset((parts / 2) + 250);
			grandKartState[i].startAnimation(bottomSets[i]);

			bottomSets[i].setAnimationListener(new Animation.AnimationListener()
				{
					@Override
					public void onAnimationStart(Animation animation)
					{
						bottomBusy = 0;
					}
					@Override
					public void onAnimationRepeat(Animation animation)
					{}
					@Override
					public void onAnimationEnd(Animation animation)
					{
						bottomBusy = 1;
						// Runs once per set, so four times per call.
						drawNorthCards();
					}
				});
		}
	}
	
	private void animateToBottom()
	{
		playSound(1, 2);
		goDown = new TranslateAnimation(
			Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.4f);
		goDown.setDuration(parts / 2);
		goDown.setInterpolator(new AccelerateInterpolator());
		cards[lefts].bringToFront();
		cards[lefts].startAnimation(goDown);
		goDown.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation animation)
				{}
				@Override
				public void onAnimationRepeat(Animation animation)
				{}
				@Override
				public void onAnimationEnd(Animation animation)
				{
					if (animation == goDown)
					{
						cards[lefts].setBackground(getResources().getDrawable(getCardDrawable(cards[lefts].getId())));
						RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
						relLayoutParams.width = scaleWidth(75);
						relLayoutParams.height = scaleHeight(100);
						relLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						cards[lefts].setLayoutParams(relLayoutParams);
						bottomNameBar.bringToFront();
						lefts--;
						if ((lefts > -1) && ((cards[lefts + 1].getId()) % 100 != 1))
						{
							animateToRight();
						}
						else
						{
							howPlay = 0;
							showCrownDialog();
						}
					}
				}
			});
	}
	
	/**
	 * Same flow as dealToBottom, but into showPlayedCard at index cpD. The horizontal target
	 * shifts by 0.045 / 4 of the parent per card already there.
	 */
	private void dealToLeft()
	{
		playSound(1, 3);
		for (int i = 0; i < 4; i++)
		{
			showPlayedCard[cpD].setId(grandKartState[i].getId());
			showPlayedCard[cpD].setBackground(getResources().getDrawable(cardBackList[BackOf]));
			cpD++;
			leftTranslations[i] = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
				-0.08f + ((countLeftHand() - 1) * 0.045f / 4) + ((i == 2 ? 0.1f : (i == 3 ? -0.1f : 0f))), Animation.RELATIVE_TO_PARENT,
				0.0f, Animation.RELATIVE_TO_PARENT, 0.25f
				+ ((i == 0 ? -0.05f : (i == 1 ? 0.05f : 0f))));
			leftTranslations[i].setInterpolator(new AccelerateInterpolator());
			leftScales[i] = new ScaleAnimation(1f, 0f, 1f, 0.4f, Animation.RELATIVE_TO_PARENT,
												   -0.08f + ((countLeftHand() - 1) * 0.045f / 4) + ((i == 2 ? 0.1f : (i == 3 ? -0.1f : 0f)))
												   , Animation.RELATIVE_TO_PARENT, 0.25f + ((i == 0 ? -0.05f : (i == 1 ? 0.05f : 0f))));

			leftSets[i] = new AnimationSet(true);
			leftSets[i].addAnimation(leftTranslations[i]);
			leftSets[i].addAnimation(leftScales[i]);
			leftSets[i].setDuration(2 * parts / 3);
			leftSets[i].setStartOffset((parts / 2) + 250);
			grandKartState[i].startAnimation(leftSets[i]);
			leftSets[i].setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation)
					{
						animScaleFactor = 0;
					}
					@Override
					public void onAnimationRepeat(Animation animation)
					{}
					@Override
					public void onAnimationEnd(Animation animation)
					{
						animScaleFactor = 1;
						drawSouthBottomCards();
					}
				});

		}
	}

	/**
	 * Card ids encode suit as id / 100 * 100 and rank as id % 100 (1 to 13); cardLevel is indexed
	 * by (rank - 1) + (suit / 100 - 1) * 13, so id 312 reads cardLevel[11 + 26] = cardLevel[37].
	 * Returns the table slot 0 to 3 holding the highest level in the chosen suit, or -1 if no slot
	 * holds that suit. Ties keep the earlier slot because the comparison is strict.
	 */
	private int findWinningSlot() {
		int winningKey = -1;
		int leadKey = -1;

		// When leadSuit is below 500 and trickHasSuit(leadSuit) holds, only leadSuit cards
		// compete. Otherwise only hokom cards compete. The first loop seeds leadKey so the second
		// loop always has a valid slot to compare against.
		if (leadSuit < 500 && trickHasSuit(leadSuit)) {
			for (int i = 0; i < 4; i++) {
				if ((grandKartState[i].getId() != -1)
						&& (grandKartState[i].getId() / 100 * 100 == leadSuit)) {
					leadKey = i;
					break;
				}
			}
			for (int i = 0; i < 4; i++) {
				if ((grandKartState[i].getId() != -1)
						&& (grandKartState[i].getId() / 100 * 100 == leadSuit)) {
					if (cardLevel[(grandKartState[i].getId() % 100 - 1)
						+ (grandKartState[i].getId() / 100 - 1) * 13] > cardLevel[(grandKartState[leadKey]
								.getId() % 100 - 1)
								+ (grandKartState[leadKey].getId() / 100 - 1)
								* 13])
						leadKey = i;
				}
			}
			winningKey = leadKey;
		}
		else {
			for (int i = 0; i < 4; i++) {
				if ((grandKartState[i].getId() != -1)
						&& (grandKartState[i].getId() / 100 * 100 == hokom)) {
					leadKey = i;
					break;
				}
			}
			for (int i = 0; i < 4; i++) {
				if ((grandKartState[i].getId() != -1)
						&& (grandKartState[i].getId() / 100 * 100 == hokom)) {
					if (cardLevel[(grandKartState[i].getId() % 100) - 1
						+ (grandKartState[i].getId() / 100 - 1) * 13] > cardLevel[(grandKartState[leadKey]
								.getId() % 100 - 1)
								+ (grandKartState[leadKey].getId() / 100 - 1)
								* 13])
						leadKey = i;
				}
			}
			winningKey = leadKey;
		}
		return winningKey;
	}

	/**
	 * Simplifies to x * widthPixels / 320, since densityDpi cancels. For example, 75 on a
	 * 1080-pixel-wide screen gives 253.
	 */
	private int scaleWidth(float x)
	{
		return Math.round(x * getResources().getDisplayMetrics().densityDpi / 160.0f
				* ((float) getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi) / 2.0f);
	}
	
	/**
	 * Adds hoosh[i] to each character of d. hoosh has 20 entries, so input longer than 20
	 * characters throws ArrayIndexOutOfBoundsException.
	 */
	private String offsetChars(String d)
	{
		// per-character offset key (placeholder)
		int[] hoosh = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0 };
		final String ofchr = new String();
		int nuL = d.length();
		String dc = ofchr;
		for (int i = 0; i < nuL; i++)
		{
			dc += Character.toString((char) (d.charAt(i) + hoosh[i]));
		}
		return dc;
	}
	
	/**
	 * Builds a new 60 by 80 bitmap on every call and sets it on both the table slot cpu3Won and
	 * kartShahr[j]. j must stay below 13. State 0 is transparent, 1 translucent blue, 2
	 * translucent red. Any other state leaves the Paint's default colour and leaves showBoxable[j]
	 * unchanged.
	 */
	private void drawHighlight(int j, int state)
	{
		cardBitmap = Bitmap.createBitmap(scaleWidth(60), scaleHeight(80), Bitmap.Config.ARGB_8888);
		cardCanvas = new Canvas(cardBitmap);

		grandKartState[cpu3Won].setImageBitmap(cardBitmap);
		cardPaint = new Paint();
		cardPaint.setStrokeWidth(3);
		switch (state)
		{
			case 0:
				cardPaint.setColor(Color.argb(0, 255, 255, 255));
				showBoxable[j] = 0;
				break;

			case 1:
				cardPaint.setColor(Color.argb(150, 0, 0, 200));
				showBoxable[j] = 1;
				break;

			case 2:
				cardPaint.setColor(Color.argb(150, 200, 0, 0));
				showBoxable[j] = 2;
				break;
		}
		kartShahr[j].setImageBitmap(cardBitmap);
		// Drawn after the bitmap is attached; the views show the fill because they hold this same
		// bitmap object.
		cardCanvas.drawRect(0, 0, scaleWidth(60), scaleHeight(80), cardPaint);
	}

	/**
	 * life selects a pair of hands: 1 checks North against West, 2 checks South against North, 3
	 * checks West against East. Returns true when the second hand holds a leadSuit card whose
	 * level % 100 beats the lowest leadSuit level in the first hand. If the first hand has no
	 * leadSuit card, out stays 1000 and any leadSuit card in the second hand counts. The loops run
	 * up to the count of held cards, so held cards must be packed at the front of each array.
	 */
	private boolean canWinRound(int life)
	{
		switch (life)
		{
			case 1 :
				{
					int out = 1000;	
					for (int i = 0; i < countWestCards(); i++)
					{
						if (cpu2K[i].getId() / 100 * 100 == leadSuit)
							if (cardLevel[cpu2K[i].getId() % 100 - 1 + (cpu2K[i].getId() / 100 - 1) * 13] % 100 < out)
								out = cardLevel[cpu2K[i].getId() % 100 - 1 + (cpu2K[i].getId() / 100 - 1) * 13] % 100;
					}
					for (int i = 0; i < countNorthCards(); i++)
					{
						if (kartShahr[i].getId() / 100 * 100 == leadSuit)
							if (cardLevel[kartShahr[i].getId() % 100 - 1 + (kartShahr[i].getId() / 100 - 1) * 13] % 100 > out)
								return true;
					}
					break;
				}
			case 2 :
				{
					int out = 1000;
					for (int i = 0; i < countNorthCards(); i++)
					{
						if (kartShahr[i].getId() / 100 * 100 == leadSuit)
							if (cardLevel[kartShahr[i].getId() % 100 - 1 + (kartShahr[i].getId() / 100 - 1) * 13] % 100 < out)
							{
								out = cardLevel[kartShahr[i].getId() % 100 - 1 + (kartShahr[i].getId() / 100 - 1) * 13] % 100;
							}
					}
					for (int i = 0; i < countSouthCards(); i++)
					{
						if (cpu3K[i].getId() / 100 * 100 == leadSuit)
							if (cardLevel[cpu3K[i].getId() % 100 - 1 + (cpu3K[i].getId() / 100 - 1) * 13] % 100 > out)
								return true;
					}
					break;
				}
			case 3 :
				{
					int out = 1000;
					for (int i = 0; i < countEastCards(); i++)
					{
						if (cpu1K[i].getId() / 100 * 100 == leadSuit)
							if (cardLevel[cpu1K[i].getId() % 100 - 1 + (cpu1K[i].getId() / 100 - 1) * 13] % 100 < out)
								out = cardLevel[cpu1K[i].getId() % 100 - 1 + (cpu1K[i].getId() / 100 - 1) * 13] % 100;
					}
					for (int i = 0; i < countWestCards(); i++)
					{
						if (cpu2K[i].getId() / 100 * 100 == leadSuit)
							if (cardLevel[cpu2K[i].getId() % 100 - 1 + (cpu2K[i].getId() / 100 - 1) * 13] % 100 > out)
								return true;
					}
					break;
				}
		}
		return false;
	}

	/**
	 * Simplifies to about x * heightPixels / 533.3. For example, 100 on a 1920-pixel-high screen
	 * gives 360.
	 */
	private int scaleHeight(float x)
	{
		return Math.round(x * getResources().getDisplayMetrics().densityDpi / 160.0f
				* ((float) getResources().getDisplayMetrics().heightPixels / getResources().getDisplayMetrics().densityDpi) / 3.3334f);
	}
	
	/**
	 * Only East's hand (cpu1K) is searched. An empty slot's id of -1 gives -1 / 100 * 100 == 0, so
	 * passing sT == 0 matches empty slots.
	 */
	private Boolean hasCardInSuit(int sT)
	{
		for (int i = 0; i < 13; i++)
		{
			if (cpu1K[i].getId() / 100 * 100 == sT)
			{
				return true;
			}
		}
		return false;
	}
}
