package com.example.hokm1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cards.CardDeck;
import com.azar.hokmhokm.R;
import java.util.Random;

/**
 * Card ids hold the suit as id/100 (1 to 4) and the rank as id%100, with ranks 15 and 16 shown as
 * jokers. An id of -1 marks an empty hand slot.
 */
public class Play1Activity extends Activity {

	float animDelay = (float) 0;
	int dealIndex = 0;
	int roundOver = 0;
	int phase = 0;
	int bidderSeat = 0;
	/**
	 * Index into cardBackDrawables, so it must stay within 0 to 5.
	 */
	int cardBackIndex = 5;
	/**
	 * Top card still on the pile in cardViews; the arrange methods lower it by the number of cards
	 * they take off.
	 */
	int lastCardIndex = 51;
	int cpu3Won = 0;
	int cpu1Next = 0;
	int bottomHandCount = 0;
	int animStep = 0;
	int animSlotCursor = 0;
	int myPointCount = 0;
	int opponentPointCount = 0;
	int aCount = 0;
	int bottomDealCount = 0;
	int leadSuit2 = 0;
	int roundNumber = 1;
	int got = 0;
	int animSlots = 0;
	int bottomSelectCount = 0;

	private ImageView[] cardViews = new ImageView[52];
	private ImageView[] myPointViews = new ImageView[52];
	private ImageView[] backViews = new ImageView[52];
	RelativeLayout tableLayout;
	Button centerButton;
	ImageView crownView;
	GridView firstGrid;
	GridView secondGrid;
	GridView firstGrid2;
	GridView secondGrid2;
	GridView thirdGrid;
	ScaleImageView overlayView;
	ScaleImageView bottomNameBar;
	ScaleImageView leftHandView;
	ScaleImageView rightHandView;
	private ImageView[] myKartViews = new ImageView[13];
	private ImageView[] cpu1KartViews = new ImageView[13];
	private ImageView[] cpu2KartViews = new ImageView[13];
	private ImageView[] cpu3KartViews = new ImageView[13];
	CardDeck deck;
	CardDeck.CardGroup helperState;
	TranslateAnimation slideAnimation;

	private String[] suitSymbols = { "\u2663", "\u2666", "\u2660", "\u2665" };

	/**
	 * Indexed by rank minus one, so rank 14 also prints "1" and ranks 15 and 16 print "Jok".
	 */
	private String[] cardLabels = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "1", "Jok",
			"Jok" };

	private int[] cardBackDrawables = { R.drawable.c501, R.drawable.c502, R.drawable.c503, R.drawable.c504,
			R.drawable.c505, R.drawable.c506 };

	/**
	 * Reads the four entries of backViews just below opponentPointCount, which must be at least 4
	 * or the reads go out of bounds.
	 */
	private void showOpponentLastTrick() {

		int card2 = backViews[opponentPointCount - 2].getId();
		int card1 = backViews[opponentPointCount - 1].getId();
		int card4 = backViews[opponentPointCount - 4].getId();
		int card3 = backViews[opponentPointCount - 3].getId();

		// Red for suits 2 and 4 except rank 15, and red for rank 16 in suits 1 and 3. Jokers get
		// no suit symbol. For example, 212 is suit 2 and rank 12, so it shows a red "Q" with
		// suitSymbols[1].
		String card1Display = "<font color=" + ((card1 / 100 % 2 == 0 ? card1 % 100 != 15 : card1 % 100 == 16)
				? "red" : "black") + ">"
				+ cardLabels[card1 % 100 - 1] + (card1 % 100 >= 15 ? "" : suitSymbols[card1 / 100 - 1]) + "</font>";
		String card3Display = "<font color=" + ((card2 / 100 % 2 == 0 ? card2 % 100 != 15 : card2 % 100 == 16)
				? "red" : "black") + ">"
				+ cardLabels[card2 % 100 - 1] + (card2 % 100 >= 15 ? "" : suitSymbols[card2 / 100 - 1]) + "</font>";
		String card5Display = "<font color=" + ((card3 / 100 % 2 == 0 ? card3 % 100 != 15 : card3 % 100 == 16)
				? "red" : "black") + ">"
				+ cardLabels[card3 % 100 - 1] + (card3 % 100 >= 15 ? "" : suitSymbols[card3 / 100 - 1]) + "</font>";
		// The test and colours are swapped here, but the result matches the three lines above.
		String card7Display = "<font color=" + ((card4 / 100 % 2 == 0 ? card4 % 100 == 15 : card4 % 100 != 16)
				? "black" : "red") + ">"
				+ cardLabels[card4 % 100 - 1] + (card4 % 100 >= 15 ? "" : suitSymbols[card4 / 100 - 1]) + "</font>";

		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		StringBuilder sb = new StringBuilder();

		// The entry third from the end goes on the top line, and the second and last from the end
		// share the middle line. The entry fourth from the end goes on the bottom line.
		sb.append(
				"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
		sb.append(card5Display);
		sb.append("<br /><br />");
		sb.append(card3Display);
		sb.append(
				"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
		sb.append(card1Display);
		sb.append("<br /><br />&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
		sb.append(card7Display);

		// Both listeners are empty, so the button and a back press only close the dialog.
		dialog.setMessage(Html.fromHtml(sb.toString())).setPositiveButton("\u062a\u0627\u06cc\u06cc\u062f",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {

					}
				}).setIcon(R.drawable.info);

		final AlertDialog alert = dialog.create();
		alert.setTitle("\u0622\u062e\u0631\u06cc\u0646 \u062f\u0633\u062a \u0628\u0631\u062f \u062d\u0631\u06cc\u0641");
		alert.show();
	}

	/**
	 * Packs the remaining cards of cpu2KartViews, takes mm cards off the pile and fans the hand
	 * out as card backs.
	 */
	private void arrangeBottomHand(int mm)
	{
		int i = 0, j = 0, k = 0;
		// Each empty slot pulls in the next filled slot after it. Filled ids end up at the front
		// in their old order, and k counts them.
		for (i = 0; i < 13; i++)
			if (cpu2KartViews[i].getId() == -1)
			// move the next remaining card into the empty slot
			{
				for (j = i; j < 13; j++)
					if (cpu2KartViews[j].getId() != -1) {
						k++;
						cpu2KartViews[i].setId(cpu2KartViews[j].getId());
						cpu2KartViews[j].setId(-1);
						break;
					}

			}
			else
				k++; // find out the number of cards
		bottomHandCount = k;
		int mmm;
		if (mm > 0) {
			// remove the dealt cards from the top of the pile
			j = lastCardIndex;
			// Runs mm times from the top of the pile down, so lastCardIndex must be at least mm -
			// 1.
			for (mmm = bottomHandCount; mmm < bottomHandCount + mm; mmm++) {
				tableLayout.removeView(cardViews[j]);
				cardViews[j].setId(-1);
				j--;

			}
			lastCardIndex -= mm;
		}
		for (i = 0; i < 13; i++) {
			if (cpu2KartViews[i].getId() == -1) {
				tableLayout.removeView(cpu2KartViews[i]);
			}
		}
		int starty = 0, startx = 0, dg = 0;

		// Integer division centres the fan. With 9 cards, (13-9)/2*5 = 10, so the angles run from
		// 57 to 97 in steps of 5.
		dg = 47 + (13 - bottomHandCount) / 2 * 5;
		for (i = 0; i < k; i++) {

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.width = scaleWidth(75);
			lp.height = scaleHeight(100);
			// x steps out for the first half and back for the second, which gives an arch. y
			// starts 5 units lower per missing card, half the 10-unit step, so a short hand stays
			// centred.
			if (i < k / 2)
				startx = scaleWidth(-60) + scaleWidth(2) * i;
			else
				startx = scaleWidth(-60) + scaleWidth(2) * (k - i - 1);
			starty = scaleHeight((13 - bottomHandCount) * 5 + 80) + scaleHeight(10) * i;

			lp.setMargins(startx, starty, 0, 0);
			cpu2KartViews[i].setPivotX(scaleWidth(0));
			cpu2KartViews[i].setPivotY(scaleHeight(100));
			cpu2KartViews[i].setRotation(dg);
			cpu2KartViews[i].setLayoutParams(lp);
			// Removing and re-adding each card puts it above the one before it.
			tableLayout.removeView(cpu2KartViews[i]);
			tableLayout.addView(cpu2KartViews[i]);
			Drawable pic = getResources().getDrawable(cardBackDrawables[cardBackIndex]);
			cpu2KartViews[i].setBackground(pic);
			dg += 5;
		}
		// These calls must come after the cards, or the fan would cover the grids, overlay and
		// button.
		leftHandView.bringToFront();
		crownView.bringToFront();
		overlayView.bringToFront();
		firstGrid.bringToFront();
		secondGrid.bringToFront();
		firstGrid2.bringToFront();
		secondGrid2.bringToFront();
		thirdGrid.bringToFront();
		centerButton.bringToFront();

	}

	private void showYourLastTrick() {

		int card1 = myPointViews[myPointCount - 1].getId();
		int card2 = myPointViews[myPointCount - 2].getId();
		int card3 = myPointViews[myPointCount - 3].getId();
		int card4 = myPointViews[myPointCount - 4].getId();

		String card1Display = "<font color=" + ((card1 / 100 % 2 == 0 ? card1 % 100 != 15 : card1 % 100 == 16)
				? "red" : "black") + ">"
				+ cardLabels[card1 % 100 - 1] + (card1 % 100 >= 15 ? "" : suitSymbols[card1 / 100 - 1]) + "</font>";
		String card3Display = "<font color=" + ((card2 / 100 % 2 == 0 ? card2 % 100 != 15 : card2 % 100 == 16)
				? "red" : "black") + ">"
				+ cardLabels[card2 % 100 - 1] + (card2 % 100 >= 15 ? "" : suitSymbols[card2 / 100 - 1]) + "</font>";
		String card5Display = "<font color=" + ((card3 / 100 % 2 == 0 ? card3 % 100 != 15 : card3 % 100 == 16)
				? "red" : "black") + ">"
				+ cardLabels[card3 % 100 - 1] + (card3 % 100 >= 15 ? "" : suitSymbols[card3 / 100 - 1]) + "</font>";
		String card7Display = "<font color=" + ((card4 / 100 % 2 == 0 ? card4 % 100 == 15 : card4 % 100 != 16)
				? "black" : "red") + ">"
				+ cardLabels[card4 % 100 - 1] + (card4 % 100 >= 15 ? "" : suitSymbols[card4 / 100 - 1]) + "</font>";

		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		StringBuilder sb = new StringBuilder();

		sb.append(
				"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
		sb.append(card5Display);
		sb.append("<br /><br />");
		sb.append(card3Display);
		sb.append(
				"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
		sb.append(card1Display);
		sb.append("<br /><br />&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
		sb.append(card7Display);

		dialog.setMessage(Html.fromHtml(sb.toString())).setPositiveButton("\u062a\u0627\u06cc\u06cc\u062f",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {

					}
				}).setIcon(R.drawable.info);

		final AlertDialog alert = dialog.create();
		alert.setTitle("\u0622\u062e\u0631\u06cc\u0646 \u062f\u0633\u062a \u0628\u0631\u062f \u0634\u0645\u0627");
		alert.show();
	}

	/**
	 * Same packing and pile handling as arrangeBottomHand, but for cpu3KartViews, with the fan
	 * turning the other way.
	 */
	private void arrangeRightHand(int mm)
	{
		int i = 0, j = 0, k = 0;
		int dg = 0, startx = 0, starty = 0;
		for (i = 0; i < 13; i++)
			if (cpu3KartViews[i].getId() == -1) {
				// move the next remaining card into the empty slot
				for (j = i; j < 13; j++)
					if (cpu3KartViews[j].getId() != -1) {
						k++;
						cpu3KartViews[i].setId(cpu3KartViews[j].getId());
						cpu3KartViews[j].setId(-1);
						break;
					}

			}
			else
				k++; // find out the number of cards
		animStep = k;
		int mmm;
		if (mm > 0) {
			// remove the dealt cards from the top of the pile
			j = lastCardIndex;
			for (mmm = animStep; mmm < animStep + mm; mmm++) {
				tableLayout.removeView(cardViews[j]);
				cardViews[j].setId(-1);
				j--;

			}
			lastCardIndex -= mm;

		}
		for (i = 0; i < 13; i++) {
			if (cpu3KartViews[i].getId() == -1) {
				tableLayout.removeView(cpu3KartViews[i]);
			}
		}

		// With 9 cards the angles run from -85 down to -125.
		dg = -75 - (13 - animStep) / 2 * 5;
		for (i = 0; i < k; i++) {

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			lp.width = scaleWidth(75);

			lp.height = scaleHeight(100);

			if (i < k / 2)
				startx = scaleWidth(385) - scaleWidth(2) * i;
			else
				startx = scaleWidth(385) - scaleWidth(2) * (k - i - 1);
			starty = scaleHeight((13 - animStep) * 5 + 120) + scaleHeight(10) * i;
			lp.setMargins(startx, starty, 0, 0);
			cpu3KartViews[i].setPivotX(scaleWidth(0));
			cpu3KartViews[i].setPivotY(scaleHeight(100));

			cpu3KartViews[i].setRotation(dg);
			cpu3KartViews[i].setLayoutParams(lp);

			tableLayout.removeView(cpu3KartViews[i]);
			tableLayout.addView(cpu3KartViews[i]);
			Drawable pic = getResources().getDrawable(cardBackDrawables[cardBackIndex]);
			cpu3KartViews[i].setBackground(pic);
			dg -= 5;

		}

		// Raising the cards from last to first leaves card 0 on top, the reverse of the order
		// addView gave.
		for (i = k - 1; i >= 0; i--)
			cpu3KartViews[i].bringToFront();
		rightHandView.bringToFront();
		crownView.bringToFront();
		overlayView.bringToFront();
		firstGrid.bringToFront();
		secondGrid.bringToFront();
		firstGrid2.bringToFront();
		secondGrid2.bringToFront();
		thirdGrid.bringToFront();
		centerButton.bringToFront();

	}

	/**
	 * phase picks the computer hand. The chosen index goes into aCount, bidderSeat or
	 * bottomDealCount. Case 0 plays nothing.
	 */
	private void playComputerCard() {
		Random rnd = new Random();
		int i, j;
		switch (phase) {
			case 0 :
				break;
			case 1 : // first computer player
			i = 0;
			j = countEastCards() - 1; // last index of the cards left in this hand

			// nextInt needs a positive bound, so the hand must hold at least one card, packed into
			// indices 0 to j.
			aCount = i + rnd.nextInt(j - i + 1); // any index of the remaining cards

			if (countTableCards() == 0) {
				// the first card on the table sets the lead suit
				leadSuit2 = cpu1KartViews[aCount].getId() / 100 * 100;
				break;
			}
			else {
				int cardId, cardSuit;
				// draw again until the card follows the lead suit or no such card is left
				while (true) {

					cardId = cpu1KartViews[aCount].getId();
					cardSuit = cardId / 100 * 100;
					if (cardSuit == leadSuit2)
						break; // card is valid
					else {
						if (hasCardInSuit(leadSuit2)) {
							aCount = i + rnd.nextInt(j - i + 1); // try another card
						}
						else
							break; // choose this
					}
				}

			}

			break;
		case 2 : // second computer player
			i = 0;
			j = countWestCards() - 1; // last index of the cards left in this hand

			Random rnd2 = new Random();
			bidderSeat = i + rnd2.nextInt(j - i + 1); // any index of the remaining cards

			if (countTableCards() == 0) {
				// the first card on the table sets the lead suit
				leadSuit2 = cpu2KartViews[bidderSeat].getId() / 100 * 100;
				break;
			}
			else {
				int cardId, cardSuit;
				// draw again until the card follows the lead suit or no such card is left
				while (true) {

					cardId = cpu2KartViews[bidderSeat].getId();
					cardSuit = cardId / 100 * 100;
					if (cardSuit == leadSuit2)
						break; // card is valid
					else {
						if (southHasSuit(leadSuit2)) {
							bidderSeat = i + rnd2.nextInt(j - i + 1); // try another card

						}
						else
							break; // choose this

					}
				}

			}
			break;
		case 3 : // third computer player
			i = 0;
			j = countSouthCards() - 1; // last index of the cards left in this hand

			Random rnd3 = new Random();
			bottomDealCount = i + rnd3.nextInt(j - i + 1); // any index of the remaining cards

			if (countTableCards() == 0) {
				// the first card on the table sets the lead suit
				leadSuit2 = cpu3KartViews[bottomDealCount].getId() / 100 * 100;
				break;
			}
			else {
				int cardId, cardSuit;
				// draw again until the card follows the lead suit or no such card is left
				while (true) {

					cardId = cpu3KartViews[bottomDealCount].getId();
					cardSuit = cardId / 100 * 100;
					if (cardSuit == leadSuit2)
						break; // card is valid
					else {
						if (westHasSuit(leadSuit2)) {
							bottomDealCount = i + rnd3.nextInt(j - i + 1); // try another card

						}
						else
							break;
					}
				}

			}
			break;

		}
	}

	private void arrangeTopHand(int mm)
	{
		int i = 0, j = 0, k = 0;
		for (i = 0; i < 13; i++)
			if (myKartViews[i].getId() == -1) {
				// move the next remaining card into the empty slot
				for (j = i; j < 13; j++)
					if (myKartViews[j].getId() != -1) {
						k++;
						myKartViews[i].setId(myKartViews[j].getId());
						myKartViews[j].setId(-1);
						break;
					}

			}
			else
				k++; // find out the number of cards
		int mmm;
		animSlotCursor = k;
		if (mm > 0) {
			// remove the dealt cards from the top of the pile
			j = lastCardIndex;
			for (mmm = animSlotCursor; mmm < animSlotCursor + mm; mmm++) {
				tableLayout.removeView(cardViews[j]);
				cardViews[j].setId(-1);
				j--;

			}
			lastCardIndex -= mm;

		}
		for (i = 0; i < 13; i++) {
			if (myKartViews[i].getId() == -1) {
				tableLayout.removeView(myKartViews[i]);
			}
		}

		int startx = 0, kk = 0;
		double dg = 0;

		// (7 - k) / 2 is integer division before the multiply. With 4 cards, 1 * 20 - 70 gives
		// -50, and the angles then run -30, -10, 10.
		if (k > 7)
			dg = 0;
		else
			dg = ((7 - k) / 2) * 20;
		dg = dg - 70;
		for (i = 0; i < k; i++) {

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.width = scaleWidth(75);
			lp.height = scaleHeight(100);
			if (k > 7)
				startx = 90;
			else
				startx = 90 + (7 - k) * 5;
			// More cards mean tighter spacing: 13 cards step 10 units and 8 cards step 15. Seven
			// or fewer step 22.
			if (k > 7)
				kk = 10 + (13 - k) * 1;
			else
				kk = 10 + 12;

			lp.setMargins(scaleWidth(startx) + scaleWidth(kk) * i, scaleHeight(420) - scaleHeight(5) * i, 0, 0);
			myKartViews[i].setPivotX(0);
			myKartViews[i].setPivotY(scaleHeight(100));

			myKartViews[i].setRotation((float) dg);
			myKartViews[i].setLayoutParams(lp);

			tableLayout.removeView(myKartViews[i]);
			tableLayout.addView(myKartViews[i]);
			Drawable pic = getResources().getDrawable(getCardDrawable(myKartViews[i].getId()));
			myKartViews[i].setBackground(pic);
			// 145 / k is integer division, so 13 cards step 11 degrees, from -70 to 62.
			if (k > 7)
				dg = dg + 145 / k;
			else
				dg = dg + 20;

		}
		bottomNameBar.bringToFront();
		crownView.bringToFront();
		overlayView.bringToFront();
		firstGrid.bringToFront();
		secondGrid.bringToFront();
		firstGrid2.bringToFront();
		secondGrid2.bringToFront();
		thirdGrid.bringToFront();
		centerButton.bringToFront();

	}

	/**
	 * Counts the cards in cpu1KartViews whose suit matches cd. cd may be a card id or a suit value
	 * such as 300.
	 */
	private int countLeftHandSuit(int cd)
	{
		int i;
		int cnt;
		cnt = 0;
		for (i = 0; i < 13; i++) {
			// This check is needed because -1 / 100 * 100 is 0, which would match any cd below
			// 100.
			if (cpu1KartViews[i].getId() > -1) {
				if ((cpu1KartViews[i].getId()) / 100 * 100 == (cd / 100 * 100))
					++cnt;

			}

		}

		return cnt;
	}

}
