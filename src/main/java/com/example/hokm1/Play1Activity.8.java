package com.example.hokm1;

import android.app.Activity;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.azar.hokmhokm.R;

import game.CardDeck;
import java.util.Random;

public class Play1Activity extends Activity {

	int roundOver = 0, phase = 0, trumpRank = 7, trickCount = 0, cardBackIndex = 5, playerCount = 4, lastCardIndex = 51, cpu1Next = 0, leadSuit = 0, leadSuit2 = 0,
			crownPosition = 0, pendingCount = 0, dastBreak = 0, endDast = 0, lastTrumpCard = -1;
	boolean humanTurn = true, humanTurn2 = true;
	private ImageView[] cardViews = new ImageView[52];
	private ImageView[] myKartViews = new ImageView[13];
	private ImageView[] cpu1KartViews = new ImageView[13];
	private ImageView[] cpu2KartViews = new ImageView[13];
	private ImageView[] cpu3KartViews = new ImageView[13];
	private ImageView[] grandKartViews = new ImageView[4];
	private String[] cardLabels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "1", "Jok", "Jok"};
	/**
	 * Card ids are suit*100 + rank, with rank 1..13, and -1 marks an empty slot. A card's rank
	 * value is at cardRanks[(suit-1)*13 + rank-1], so id 312 reads index 37.
	 */
	private int[] cardRanks = new int[52];
	private int[] cardBackDrawables = {R.drawable.c501, R.drawable.c502, R.drawable.c503, R.drawable.c504, R.drawable.c505, R.drawable.c506};
    ScaleImageView playerFourAvatar, boardOverlay;
    GridView centerGrid, bottomGrid, gridSeat2, bottomGrid2, centerGrid2;
	TranslateAnimation slideAnimation;
	RelativeLayout tableLayout;
	Button actionButton;
	ImageView crownView;
	CardDeck deck;
	CardDeck.CardGroup helperState;

	/**
	 * For cpu seat s (1..3), returns true when that seat's highest leadSuit2 card is the top
	 * remaining card of its suit. Its three best ranks in that suit must also sit exactly one
	 * above, one below and two below the card in the seat's table slot. Any other s returns false.
	 */
	private boolean hasStraight(int s) {
		int lead = leadSuit2;
		if (s == 1) {
			int topSeq1 = -1, topIdx1 = -1, tempMax = -1, secondMax = -1;
			for (int i = 0; i < 12; i++) {
				// leadSuit2 holds a suit times 100, so it is compared with 100*(id/100), not
				// id/100.
				if (cpu1KartViews[i].getId() != -1 && cardRanks[cpu1KartViews[i].getId() % 100 - 1 + ((cpu1KartViews[i].getId() / 100) - 1) * 13] % 100 > tempMax && 100 * (cpu1KartViews[i].getId() / 100) == lead) {
					tempMax = cardRanks[cpu1KartViews[i].getId() % 100 - 1 + ((cpu1KartViews[i].getId() / 100) - 1) * 13] % 100;
					topIdx1 = i;
				}
			}
			// Each later pass keeps the best value strictly below the previous one, so a value is
			// never counted twice. A pass that finds nothing leaves -1.
			for (int i = 0; i < 12; i++) {
				if (cpu1KartViews[i].getId() != -1 && cardRanks[cpu1KartViews[i].getId() % 100 - 1 + ((cpu1KartViews[i].getId() / 100) - 1) * 13] % 100 > secondMax && cardRanks[cpu1KartViews[i].getId() % 100 - 1 + ((cpu1KartViews[i].getId() / 100) - 1) * 13] % 100 < tempMax && 100 * (cpu1KartViews[i].getId() / 100) == lead) {
					secondMax = cardRanks[cpu1KartViews[i].getId() % 100 - 1 + ((cpu1KartViews[i].getId() / 100) - 1) * 13] % 100;
				}
			}
			topSeq1 = -1;
			for (int i = 0; i < 12; i++) {
				if (cpu1KartViews[i].getId() != -1 && cardRanks[cpu1KartViews[i].getId() % 100 - 1 + ((cpu1KartViews[i].getId() / 100) - 1) * 13] % 100 > topSeq1 && cardRanks[cpu1KartViews[i].getId() % 100 - 1 + ((cpu1KartViews[i].getId() / 100) - 1) * 13] % 100 < secondMax && 100 * (cpu1KartViews[i].getId() / 100) == lead) {
					topSeq1 = cardRanks[cpu1KartViews[i].getId() % 100 - 1 + ((cpu1KartViews[i].getId() / 100) - 1) * 13] % 100;
				}
			}
			// Seat 1 compares with table slot 0. Below, seat 2 uses slot 3 and seat 3 uses slot 2.
			// Ranks are taken mod 100 here, as in the loops.
			int cmp = cardRanks[grandKartViews[0].getId() % 100 - 1 + ((grandKartViews[0].getId() / 100) - 1) * 13] % 100;
			// The topIdx1 test comes first so isTopCard never reads slot -1.
			if (topIdx1 != -1 && isTopCard(cpu1KartViews[topIdx1].getId()) && tempMax == cmp + 1 && secondMax == cmp - 1 && topSeq1 == cmp - 2) {
				return true;
			}
		} else if (s == 2) {
			int topSeq2 = -1, topIdx2 = -1, tempMax2 = -1, secondMax2 = -1;
			for (int i = 0; i < 12; i++) {
				if (cpu2KartViews[i].getId() != -1 && cardRanks[cpu2KartViews[i].getId() % 100 - 1 + ((cpu2KartViews[i].getId() / 100) - 1) * 13] % 100 > tempMax2 && 100 * (cpu2KartViews[i].getId() / 100) == lead) {
					tempMax2 = cardRanks[cpu2KartViews[i].getId() % 100 - 1 + ((cpu2KartViews[i].getId() / 100) - 1) * 13] % 100;
					topIdx2 = i;
				}
			}
			for (int i = 0; i < 12; i++) {
				if (cpu2KartViews[i].getId() != -1 && cardRanks[cpu2KartViews[i].getId() % 100 - 1 + ((cpu2KartViews[i].getId() / 100) - 1) * 13] % 100 > secondMax2 && cardRanks[cpu2KartViews[i].getId() % 100 - 1 + ((cpu2KartViews[i].getId() / 100) - 1) * 13] % 100 < tempMax2 && 100 * (cpu2KartViews[i].getId() / 100) == lead) {
					secondMax2 = cardRanks[cpu2KartViews[i].getId() % 100 - 1 + ((cpu2KartViews[i].getId() / 100) - 1) * 13] % 100;
				}
			}
			topSeq2 = -1;
			for (int i = 0; i < 12; i++) {
				if (cpu2KartViews[i].getId() != -1 && cardRanks[cpu2KartViews[i].getId() % 100 - 1 + ((cpu2KartViews[i].getId() / 100) - 1) * 13] % 100 > topSeq2 && cardRanks[cpu2KartViews[i].getId() % 100 - 1 + ((cpu2KartViews[i].getId() / 100) - 1) * 13] % 100 < secondMax2 && 100 * (cpu2KartViews[i].getId() / 100) == lead) {
					topSeq2 = cardRanks[cpu2KartViews[i].getId() % 100 - 1 + ((cpu2KartViews[i].getId() / 100) - 1) * 13] % 100;
				}
			}
			int cmp2 = cardRanks[grandKartViews[3].getId() % 100 - 1 + ((grandKartViews[3].getId() / 100) - 1) * 13] % 100;
			if (topIdx2 != -1 && isTopCard(cpu2KartViews[topIdx2].getId()) && tempMax2 == cmp2 + 1 && secondMax2 == cmp2 - 1 && topSeq2 == cmp2 - 2) {
				return true;
			}
		} else if (s == 3) {
			int topSeq3 = -1, topIdx3 = -1, tempMax3 = -1, secondMax3 = -1;
			for (int i = 0; i < 12; i++) {
				if (cpu3KartViews[i].getId() != -1 && cardRanks[cpu3KartViews[i].getId() % 100 - 1 + ((cpu3KartViews[i].getId() / 100) - 1) * 13] % 100 > tempMax3 && 100 * (cpu3KartViews[i].getId() / 100) == lead) {
					tempMax3 = cardRanks[cpu3KartViews[i].getId() % 100 - 1 + ((cpu3KartViews[i].getId() / 100) - 1) * 13] % 100;
					topIdx3 = i;
				}
			}
			for (int i = 0; i < 12; i++) {
				if (cpu3KartViews[i].getId() != -1 && cardRanks[cpu3KartViews[i].getId() % 100 - 1 + ((cpu3KartViews[i].getId() / 100) - 1) * 13] % 100 > secondMax3 && cardRanks[cpu3KartViews[i].getId() % 100 - 1 + ((cpu3KartViews[i].getId() / 100) - 1) * 13] % 100 < tempMax3 && 100 * (cpu3KartViews[i].getId() / 100) == lead) {
					secondMax3 = cardRanks[cpu3KartViews[i].getId() % 100 - 1 + ((cpu3KartViews[i].getId() / 100) - 1) * 13] % 100;
				}
			}
			topSeq3 = -1;
			for (int i = 0; i < 12; i++) {
				if (cpu3KartViews[i].getId() != -1 && cardRanks[cpu3KartViews[i].getId() % 100 - 1 + ((cpu3KartViews[i].getId() / 100) - 1) * 13] % 100 > topSeq3 && cardRanks[cpu3KartViews[i].getId() % 100 - 1 + ((cpu3KartViews[i].getId() / 100) - 1) * 13] % 100 < secondMax3 && 100 * (cpu3KartViews[i].getId() / 100) == lead) {
					topSeq3 = cardRanks[cpu3KartViews[i].getId() % 100 - 1 + ((cpu3KartViews[i].getId() / 100) - 1) * 13] % 100;
				}
			}
			int cmp3 = cardRanks[grandKartViews[2].getId() % 100 - 1 + ((grandKartViews[2].getId() / 100) - 1) * 13] % 100;
			if (topIdx3 != -1 && isTopCard(cpu3KartViews[topIdx3].getId()) && tempMax3 == cmp3 + 1 && secondMax3 == cmp3 - 1 && topSeq3 == cmp3 - 2) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets leadSuit from the first five cards of the seat in crownPosition. Big means ace or rank
	 * above 10, small means rank below 6 with the ace, and smallest means 2..5. With humanTurn the
	 * tests run in order, so three big cards give 600 even if four small ones are also held.
	 * Otherwise leadSuit is the fullest suit from indexOfMax, times 100.
	 */
	private void evaluateHand() {
		int suit1Count, suit2Count, suit3Count, suit4Count, bigCards, smallCards, smallestCards;
		switch (crownPosition) {
		case 1:
			bigCards = 0;
			smallestCards = 0;
			smallCards = 0;
			suit1Count = 0;
			suit2Count = 0;
			suit3Count = 0;
			suit4Count = 0;
			for (int i = 0; i < 5; i++) {
				if (cpu1KartViews[i].getId() % 100 == 1 || cpu1KartViews[i].getId() % 100 > 10) {
					bigCards++;
				}
				if (cpu1KartViews[i].getId() % 100 < 6) {
					smallCards++;
				}
				if (cpu1KartViews[i].getId() % 100 != 1 && cpu1KartViews[i].getId() % 100 < 6) {
					smallestCards++;
				}
				if (cpu1KartViews[i].getId() / 100 == 1) {
					suit1Count++;
				}
				if (cpu1KartViews[i].getId() / 100 == 2) {
					suit2Count++;
				}
				if (cpu1KartViews[i].getId() / 100 == 3) {
					suit3Count++;
				}
				if (cpu1KartViews[i].getId() / 100 == 4) {
					suit4Count++;
				}
			}
			break;
		case 2:
			bigCards = 0;
			smallestCards = 0;
			smallCards = 0;
			suit1Count = 0;
			suit2Count = 0;
			suit3Count = 0;
			suit4Count = 0;
			for (int i = 0; i < 5; i++) {
				if (cpu2KartViews[i].getId() % 100 == 1 || cpu2KartViews[i].getId() % 100 > 10) {
					bigCards++;
				}
				if (cpu2KartViews[i].getId() % 100 < 6) {
					smallCards++;
				}
				if (cpu2KartViews[i].getId() % 100 != 1 && cpu2KartViews[i].getId() % 100 < 6) {
					smallestCards++;
				}
				if (cpu2KartViews[i].getId() / 100 == 1) {
					suit1Count++;
				}
				if (cpu2KartViews[i].getId() / 100 == 2) {
					suit2Count++;
				}
				if (cpu2KartViews[i].getId() / 100 == 3) {
					suit3Count++;
				}
				if (cpu2KartViews[i].getId() / 100 == 4) {
					suit4Count++;
				}
			}
			break;
		case 3:
			bigCards = 0;
			smallestCards = 0;
			smallCards = 0;
			suit1Count = 0;
			suit2Count = 0;
			suit3Count = 0;
			suit4Count = 0;
			for (int i = 0; i < 5; i++) {
				if (cpu3KartViews[i].getId() % 100 == 1 || cpu3KartViews[i].getId() % 100 > 10) {
					bigCards++;
				}
				if (cpu3KartViews[i].getId() % 100 < 6) {
					smallCards++;
				}
				if (cpu3KartViews[i].getId() % 100 != 1 && cpu3KartViews[i].getId() % 100 < 6) {
					smallestCards++;
				}
				if (cpu3KartViews[i].getId() / 100 == 1) {
					suit1Count++;
				}
				if (cpu3KartViews[i].getId() / 100 == 2) {
					suit2Count++;
				}
				if (cpu3KartViews[i].getId() / 100 == 3) {
					suit3Count++;
				}
				if (cpu3KartViews[i].getId() / 100 == 4) {
					suit4Count++;
				}
			}
			break;
		// Any other crownPosition scores all counts as zero. They still must be assigned on every
		// path for Java's definite-assignment rule below.
		default:
			bigCards = 0;
			smallestCards = 0;
			smallCards = 0;
			suit1Count = 0;
			suit2Count = 0;
			suit3Count = 0;
			suit4Count = 0;
			break;
		}
		if (humanTurn) {
			if (bigCards > 2) {
				leadSuit = 600;
			} else if (smallestCards > 3) {
				leadSuit = 700;
			} else if (smallCards > 3) {
				leadSuit = 800;
			} else {
				leadSuit = indexOfMax(suit1Count, suit2Count, suit3Count, suit4Count) * 100;
			}
		} else {
			leadSuit = indexOfMax(suit1Count, suit2Count, suit3Count, suit4Count) * 100;
		}
	}

	/**
	 * Returns true when no card of s's suit, on the table or in any hand, has a higher cardRanks
	 * value than s. Here full values are compared, not mod 100. Empty slots are skipped, and s
	 * never beats itself, so it may still be held.
	 */
	private boolean isTopCard(int s) {
		int a = s / 100, b = 100 * a;
		for (int i = 0; i < 4; i++) {
			if (grandKartViews[i].getId() != -1 && (100 * (grandKartViews[i].getId() / 100)) == b && cardRanks[grandKartViews[i].getId() % 100 - 1 + ((grandKartViews[i].getId() / 100) - 1) * 13] > cardRanks[s % 100 - 1 + (a - 1) * 13]) {
				return false;
			}
		}
		for (int i = 0; i < 13; i++) {
			if (myKartViews[i].getId() != -1 && (100 * (myKartViews[i].getId() / 100)) == b && cardRanks[myKartViews[i].getId() % 100 - 1 + ((myKartViews[i].getId() / 100) - 1) * 13] > cardRanks[s % 100 - 1 + (a - 1) * 13]) {
				return false;
			}
			if (cpu1KartViews[i].getId() != -1 && (100 * (cpu1KartViews[i].getId() / 100)) == b && cardRanks[cpu1KartViews[i].getId() % 100 - 1 + ((cpu1KartViews[i].getId() / 100) - 1) * 13] > cardRanks[s % 100 - 1 + (a - 1) * 13]) {
				return false;
			}
			if (cpu2KartViews[i].getId() != -1 && (100 * (cpu2KartViews[i].getId() / 100)) == b && cardRanks[cpu2KartViews[i].getId() % 100 - 1 + ((cpu2KartViews[i].getId() / 100) - 1) * 13] > cardRanks[s % 100 - 1 + (a - 1) * 13]) {
				return false;
			}
			if (cpu3KartViews[i].getId() != -1 && (100 * (cpu3KartViews[i].getId() / 100)) == b && cardRanks[cpu3KartViews[i].getId() % 100 - 1 + ((cpu3KartViews[i].getId() / 100) - 1) * 13] > cardRanks[s % 100 - 1 + (a - 1) * 13]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Counts as evaluateHand does, but adds a rule before the smallest-card test, and the fallback
	 * uses indexOfTrickWinner.
	 */
	private void evaluateHandPoints() {
		int suit1Count, suit2Count, suit3Count, suit4Count, smallCards, bigCards, smallestCards;
		switch (crownPosition) {
		case 1:
			smallCards = 0;
			bigCards = 0;
			smallestCards = 0;
			suit1Count = 0;
			suit2Count = 0;
			suit3Count = 0;
			suit4Count = 0;
			for (int i = 0; i < 5; i++) {
				if (cpu1KartViews[i].getId() % 100 == 1 || cpu1KartViews[i].getId() % 100 > 10) {
					bigCards++;
				}
				if (cpu1KartViews[i].getId() % 100 < 6) {
					smallCards++;
				}
				if (cpu1KartViews[i].getId() % 100 != 1 && cpu1KartViews[i].getId() % 100 < 6) {
					smallestCards++;
				}
				if (cpu1KartViews[i].getId() / 100 == 1) {
					suit1Count++;
				}
				if (cpu1KartViews[i].getId() / 100 == 2) {
					suit2Count++;
				}
				if (cpu1KartViews[i].getId() / 100 == 3) {
					suit3Count++;
				}
				if (cpu1KartViews[i].getId() / 100 == 4) {
					suit4Count++;
				}
			}
			break;
		case 2:
			smallCards = 0;
			bigCards = 0;
			smallestCards = 0;
			suit1Count = 0;
			suit2Count = 0;
			suit3Count = 0;
			suit4Count = 0;
			for (int i = 0; i < 5; i++) {
				if (cpu2KartViews[i].getId() % 100 == 1 || cpu2KartViews[i].getId() % 100 > 10) {
					bigCards++;
				}
				if (cpu2KartViews[i].getId() % 100 < 6) {
					smallCards++;
				}
				if (cpu2KartViews[i].getId() % 100 != 1 && cpu2KartViews[i].getId() % 100 < 6) {
					smallestCards++;
				}
				if (cpu2KartViews[i].getId() / 100 == 1) {
					suit1Count++;
				}
				if (cpu2KartViews[i].getId() / 100 == 2) {
					suit2Count++;
				}
				if (cpu2KartViews[i].getId() / 100 == 3) {
					suit3Count++;
				}
				if (cpu2KartViews[i].getId() / 100 == 4) {
					suit4Count++;
				}
			}
			break;
		case 3:
			smallCards = 0;
			bigCards = 0;
			smallestCards = 0;
			suit1Count = 0;
			suit2Count = 0;
			suit3Count = 0;
			suit4Count = 0;
			for (int i = 0; i < 5; i++) {
				if (cpu3KartViews[i].getId() % 100 == 1 || cpu3KartViews[i].getId() % 100 > 10) {
					bigCards++;
				}
				if (cpu3KartViews[i].getId() % 100 < 6) {
					smallCards++;
				}
				if (cpu3KartViews[i].getId() % 100 != 1 && cpu3KartViews[i].getId() % 100 < 6) {
					smallestCards++;
				}
				if (cpu3KartViews[i].getId() / 100 == 1) {
					suit1Count++;
				}
				if (cpu3KartViews[i].getId() / 100 == 2) {
					suit2Count++;
				}
				if (cpu3KartViews[i].getId() / 100 == 3) {
					suit3Count++;
				}
				if (cpu3KartViews[i].getId() / 100 == 4) {
					suit4Count++;
				}
			}
			break;
		default:
			smallCards = 0;
			bigCards = 0;
			smallestCards = 0;
			suit1Count = 0;
			suit2Count = 0;
			suit3Count = 0;
			suit4Count = 0;
			break;
		}
		if (humanTurn) {
			if (bigCards > 2) {
				leadSuit = 600;
			} else if (smallCards > 4) {
				leadSuit = 800;
				return;
			} else if (smallestCards > 3) {
				leadSuit = 700;
			} else if (smallCards > 3) {
				leadSuit = 800;
			} else {
				leadSuit = indexOfTrickWinner(suit1Count, suit2Count, suit3Count, suit4Count) * 100;
			}
		} else {
			leadSuit = indexOfTrickWinner(suit1Count, suit2Count, suit3Count, suit4Count) * 100;
		}
	}

	/**
	 * Checks s against the four table slots. A leadSuit card wins unless a higher leadSuit card is
	 * on the table. A leadSuit2 card wins only if no higher leadSuit2 card and no leadSuit card is
	 * there. Since the leadSuit test runs first, the first rule applies when both suits are equal.
	 */
	private boolean isCardWinning(int s) {
		int a = s / 100;
		int b = 100 * a;
		for (int i = 0; i < 4; i++) {
			if (b == leadSuit) {
				if (grandKartViews[i].getId() != -1 && (100 * (grandKartViews[i].getId() / 100)) == b && cardRanks[grandKartViews[i].getId() % 100 - 1 + ((grandKartViews[i].getId() / 100) - 1) * 13] > cardRanks[s % 100 - 1 + (a - 1) * 13]) {
					return false;
				}
			} else if (b == leadSuit2) {
				if (grandKartViews[i].getId() == -1 || (100 * (grandKartViews[i].getId() / 100)) != b || cardRanks[grandKartViews[i].getId() % 100 - 1 + ((grandKartViews[i].getId() / 100) - 1) * 13] <= cardRanks[s % 100 - 1 + (a - 1) * 13]) {
					// An empty slot gives suit 0 here, because -1/100 is 0 in integer division. It
					// therefore passes unless leadSuit is 0.
					if ((100 * (grandKartViews[i].getId() / 100)) != leadSuit) {
						continue;
					}
					return false;
				}
				return false;
			} else {
				// a card of any other suit never wins
				return false;
			}
		}
		return true;
	}

	/**
	 * When humanTurn2 is false, this only picks phase 0..3 and opens the crown dialog, with
	 * nothing shuffled. Otherwise it shuffles by 1000 swaps of two distinct positions and stacks
	 * all 52 views centered. It then plays one of four deal animations chosen by r1 (1..4).
	 */
	private void dealCards() {
		if (!humanTurn2) {
			new Random();
			phase = new Random().nextInt(4) + 0;
			showCrownDialog();
			return;
		}
		Toast.makeText(this, " \u062a\u0639\u06cc\u06cc\u0646 \u062d\u0627\u06a9\u0645 \u0628\u0627 \u0627\u0646\u062f\u0627\u062e\u062a\u0646 \u062a\u06a9 ", Toast.LENGTH_LONG).show();
		int r1 = new Random().nextInt(4) + 1;
		resetTableViews();
		int idA, idB;
		Random random = new Random();
		for (int i = 0; i < 1000; i++) {
			idA = random.nextInt(52) + 0;
			idB = random.nextInt(52) + 0;
			if (idA != idB) {
				swapCardIds(idA, idB);
			}
		}
		for (int kortC = 0; kortC < 52; kortC++) {
			RelativeLayout.LayoutParams d = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			d.width = scaleWidth(75);
			d.height = scaleHeight(100);
			d.addRule(RelativeLayout.CENTER_IN_PARENT);
			cardViews[kortC].setLayoutParams(d);
			// Removing and re-adding puts each view last in child order, so later cards draw on
			// top. Calling addView on a view that already has a parent would throw.
			tableLayout.removeView(cardViews[kortC]);
			tableLayout.addView(cardViews[kortC]);
		}
		switch (r1) {
			case 1:
				animateToBottom();
				break;
			case 2:
				animateToTop();
				break;
			case 3:
				animateToLeft();
				break;
			case 4:
				animateToRight();
				break;
		}
	}

	/**
	 * Compacts cpu1's hand so its cards fill slots 0..count-1 in their old relative order, and
	 * stores count in cpu1Next. It then discards n cards from the top of the deck, from
	 * cardViews[lastCardIndex] downward, and lays out the fan again.
	 */
	private void rearrangeHand(int n) {
		int count = 0;
		for (int i = 0; i < 13; i++) {
			if (cpu1KartViews[i].getId() == -1) {
				int j = i;
				for (; j < 13; j++) {
					if (cpu1KartViews[j].getId() != -1) {
						cpu1KartViews[i].setId(cpu1KartViews[j].getId());
						cpu1KartViews[j].setId(-1);
						break;
					}
				}
				// no card left to move into this slot
				if (j >= 13) {
					continue;
				}
			}
			// This is reached only for slots that are occupied or were just filled, so count
			// equals the cards held.
			count++;
		}
		cpu1Next = count;
		if (n > 0) {
			int s = lastCardIndex;
			// j only counts n steps; s walks down from the top of the deck.
			for (int j = cpu1Next; j < cpu1Next + n; j++) {
				tableLayout.removeView(cardViews[s]);
				cardViews[s].setId(-1);
				s--;
			}
			// The next deck index starts below the removed cards. An n of 0 or less leaves the
			// deck as it is.
			lastCardIndex = lastCardIndex - n;
		}
		for (int i = 0; i < 13; i++) {
			if (cpu1KartViews[i].getId() == -1) {
				tableLayout.removeView(cpu1KartViews[i]);
			}
		}
		// a is the number of empty slots. The fan shifts right 5 units per empty slot, starts its
		// rotation at 15 - (a/2)*5, and turns 5 degrees less per card. With count 5, a is 8, so
		// the left margin starts at 100 and rotation runs from -5 to -25. With count 13 it runs
		// from 15 to -45.
		int a = 13 - count;
		int r = 15 - (a / 2) * 5;
		for (int i = 0; i < count; i++) {
			RelativeLayout.LayoutParams d = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			d.width = scaleWidth(75);
			d.height = scaleHeight(100);
			// The top offset rises 2 per card up to the middle and falls after it, so count 5
			// gives 0,2,4,2,0.
			d.setMargins(scaleWidth(60 + 5 * a) + scaleWidth(9) * i, scaleHeight(-55) + ((i < count / 2) ? scaleHeight(2) * i : scaleHeight(2) * (count - i - 1)), 0, 0);
			cpu1KartViews[i].setPivotX(scaleWidth(75));
			cpu1KartViews[i].setPivotY(scaleHeight(0));
			cpu1KartViews[i].setRotation(r);
			cpu1KartViews[i].setLayoutParams(d);
			tableLayout.removeView(cpu1KartViews[i]);
			tableLayout.addView(cpu1KartViews[i]);
			cpu1KartViews[i].setBackground(getResources().getDrawable(cardBackDrawables[cardBackIndex]));
			r -= 5;
		}
		// Raising the cards in reverse order leaves slot 0 frontmost.
		for (int i = count - 1; i >= 0; i--) {
			cpu1KartViews[i].bringToFront();
		}
		// The overlays and controls are raised after the cards so the fan never covers them.
		playerFourAvatar.bringToFront();
		crownView.bringToFront();
		boardOverlay.bringToFront();
		centerGrid.bringToFront();
		bottomGrid.bringToFront();
		gridSeat2.bringToFront();
		bottomGrid2.bringToFront();
		centerGrid2.bringToFront();
		actionButton.bringToFront();
	}

}
