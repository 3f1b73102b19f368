package com.example.hokm1;

import android.app.Activity;
import android.widget.ImageView;

import cards.CardDeck;
import java.util.Random;

public class Play1Activity extends Activity {
    CardDeck deck;
    int dealIndex = 0;
    int cardsLeft = 51;
    int phase = 0;
    int bidWinner = -1;
    int trumpRank = 7;
    int amanat2 = 0;
    int cardBackIndex = 5;
    int animWinSeat = 0;
    int bottomHandCount = 0;
    int animGcStep = 0;
    int nbCount = 0;
    /**
     * Slot in seat 1's hand chosen by chooseCard; westCardIndex and southCardIndex play the same
     * role for seats 2 and 3.
     */
    int aCount = 0;
    int westCardIndex = 0;
    int southCardIndex = 0;
    int cutState = 0;
    /**
     * Holds either a suit value 100..400 or a value above 500, and almost every rule below
     * branches on leadSuit < 500 versus leadSuit > 500. When a seat has no card of leadSuit2,
     * cards of leadSuit are the ones played above the best leadSuit card already on the table.
     */
    int leadSuit = 0;
    /**
     * Suit of the card that opened the current trick. This method writes it only when its seat
     * leads. Followers compare against it, and a new lead can still read the suit that was led
     * last.
     */
    int leadSuit2 = 0;
    int roundNumber = 1;
    int exchangerSeat = 0;
    int animSlotCursor = 0;
    int myPointTotal = 0;
    int hokmPoint = 0;
    int southPoint = 0;
    int northPoint = 0;
    /**
     * preferredSuit, trumpMual and fallbackSuit are lead hints where -1 means unset. chooseCard
     * uses each one once on a lead and then resets it to -1, whether or not a card matched.
     */
    int preferredSuit = -1;
    int trumpMual = -1;
    int fallbackSuit = -1;
    int followFlag = 0;
    /**
     * Suit remembered by seat 1's build-a-suit lead; -1 until one is chosen. This method assigns
     * it only suit values and never clears it.
     */
    int khalNaras1 = -1;
    /**
     * Same role as khalNaras1, for seat 2.
     */
    int westKhalNaras = -1;
    /**
     * Same role as khalNaras1, for seat 3.
     */
    int khalNaras2 = -1;

    /**
     * Card slots of each hand. A slot's view id is the card id, and -1 marks a slot with no card.
     */
    private ImageView[] myKartViews = new ImageView[13];
    private ImageView[] cpu1KartViews = new ImageView[13];
    private ImageView[] cpu2KartViews = new ImageView[13];
    private ImageView[] cpu3KartViews = new ImageView[13];
    /**
     * The four table slots of the current trick, with -1 where no card lies. With one card down,
     * seat 1 reads it from slot 3, seat 2 from slot 1 and seat 3 from slot 0.
     */
    private ImageView[] grandKartViews = new ImageView[4];
    /**
     * Strength table for the 52 cards. A card id is suit + rank, with suit 100, 200, 300 or 400
     * and rank 1 to 13, and the table index is (id % 100 - 1) + (id / 100 - 1) * 13. For id 307
     * that is 6 + 2 * 13 = 32. Every reader here keeps only cardRanks[...] % 100, so strengths lie
     * in 0..99 and any search starting at 1000 or 10000 is beaten by the first candidate.
     */
    private int[] cardRanks = new int[52];

    // Picks the card to play for the computer seat whose turn it is (phase 1, 2 or 3):
    // seat 1 sets aCount, seat 2 westCardIndex, seat 3 southCardIndex.
    private void chooseCard() {
        // Only phases 1 to 3 choose anything. For any other phase, or a table count outside 0..3,
        // the method returns without writing aCount, westCardIndex or southCardIndex, and they
        // keep their previous values.
        switch (phase) {
            case 1: {
                // Seat 1 leads. The rules run in priority order and the first one that finds a
                // card returns. Each lead also sets leadSuit2 to the chosen card's suit so that
                // later seats follow it.
                if (countTableCards() == 0) {
                    // Strong-hand test: the four per-suit findPlayableIndex values plus
                    // countLeftHand() / 4 (integer division) must reach 7. For example, 3 + 2 + 1
                    // + 0 with countLeftHand() of 5 gives 6 + 1 = 7 and passes; with 4 it gives 6
                    // + 0 and fails.
                    if (leadSuit > 500 && findPlayableIndex(1, 100) + findPlayableIndex(1, 200) + findPlayableIndex(1, 300)
                            + findPlayableIndex(1, 400) + countLeftHand() / 4 >= 7) {
                        // Suits are tried in the fixed order 100, 200, 300, 400. In the first suit
                        // with a positive findPlayableIndex, the lowest slot holding that suit is
                        // led.
                        for (int suit = 100; suit <= 400; suit += 100) {
                            if (findPlayableIndex(1, suit) > 0) {
                                for (int idx = 0; idx < countNorthCards(); idx++) {
                                    if (cpu1KartViews[idx].getId() != -1 && cpu1KartViews[idx].getId() / 100 * 100 == suit) {
                                        leadSuit2 = cpu1KartViews[idx].getId() / 100 * 100;
                                        aCount = idx;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Repeats the suit still held in leadSuit2 when cutState is 1. The block is
                    // also entered when countSuitInHand and countSuitInRightHand both report none
                    // of that suit, even if findPlayableIndex is not positive.
                    if (leadSuit > 500 && cutState == 1 && (findPlayableIndex(1, leadSuit2) > 0
                            || countSuitInHand(leadSuit2) == 0 && countSuitInRightHand(leadSuit2) == 0)) {
                        int suit = leadSuit2;
                        // With a positive findPlayableIndex, the first slot of the suit is led.
                        // Otherwise the search runs from the last slot back. If the seat holds
                        // none of the suit, control falls through to the next rule.
                        if (findPlayableIndex(1, suit) > 0) {
                            for (int idx = 0; idx < countNorthCards(); idx++) {
                                if (cpu1KartViews[idx].getId() != -1 && cpu1KartViews[idx].getId() / 100 * 100 == suit) {
                                    leadSuit2 = cpu1KartViews[idx].getId() / 100 * 100;
                                    aCount = idx;
                                    return;
                                }
                            }
                        } else {
                            for (int idx = countNorthCards() - 1; idx >= 0; idx--) {
                                if (cpu1KartViews[idx].getId() != -1 && cpu1KartViews[idx].getId() / 100 * 100 == suit) {
                                    leadSuit2 = cpu1KartViews[idx].getId() / 100 * 100;
                                    aCount = idx;
                                    return;
                                }
                            }
                        }
                    }
                    // Build-a-suit lead, used only with leadSuit above 500. The suit is remembered
                    // in khalNaras1, and a set khalNaras1 alone is enough to enter on later leads.
                    if (leadSuit > 500 && (countLeftHand() > 0 || countStrongSuits(1) >= 3 || khalNaras1 != -1)) {
                        int suit = 100;
                        while (true) {
                            if (suit > 400) {
                                suit = -1;
                                break;
                            }
                            // A suit qualifies when the seat holds more than a third of its cards
                            // (integer division): with 13 cards it needs 5, with 8 cards it needs
                            // 3. It also needs at least two countHighCards, unless khalNaras1 is
                            // already set. Once khalNaras1 is set that second test passes for
                            // every suit, so the first long-enough suit wins and overwrites
                            // khalNaras1 even if it differs.
                            if (countSuitCards(suit) > countNorthCards() / 3 && (countHighCards(1, suit) >= 2 || khalNaras1 != -1)) {
                                khalNaras1 = suit;
                                break;
                            }
                            suit += 100;
                        }
                        // A top card of the chosen suit is preferred. suit is -1 when no suit
                        // qualified, and then neither this search nor the next one can match.
                        for (int idx = 0; idx < countNorthCards(); idx++) {
                            if (cpu1KartViews[idx].getId() != -1 && suit != -1 && cpu1KartViews[idx].getId() / 100 * 100 == suit
                                    && isTopCard(cpu1KartViews[idx].getId())) {
                                leadSuit2 = cpu1KartViews[idx].getId() / 100 * 100;
                                aCount = idx;
                                return;
                            }
                        }
                        // Picks the third card of the suit in slot order. With fewer than three,
                        // previous holds the last one seen, and it stays -1 when the seat has
                        // none. For suit cards in slots 1, 4, 6 and 9 the pick is slot 6; for
                        // slots 2 and 5 it is slot 5.
                        int idx = 0;
                        int found = 0;
                        int previous = -1;
                        while (true) {
                            if (idx >= countNorthCards()) {
                                idx = previous;
                                break;
                            }
                            if (cpu1KartViews[idx].getId() != -1 && suit != -1 && cpu1KartViews[idx].getId() / 100 * 100 == suit) {
                                if (++found == 3) {
                                    break;
                                }
                                previous = idx;
                            }
                            idx++;
                        }
                        // idx is -1 only when the seat holds no card of the suit, and then the
                        // next rule is tried.
                        if (idx != -1) {
                            leadSuit2 = cpu1KartViews[idx].getId() / 100 * 100;
                            aCount = idx;
                            return;
                        }
                    }
                    // Same strong-hand test, for leadSuit below 500. leadSuit is led first if its
                    // findPlayableIndex is positive; otherwise the first other suit in fixed order
                    // with a positive value is led.
                    if (leadSuit < 500 && findPlayableIndex(1, 100) + findPlayableIndex(1, 200) + findPlayableIndex(1, 300)
                            + findPlayableIndex(1, 400) + countLeftHand() / 4 >= 7) {
                        if (findPlayableIndex(1, leadSuit) > 0) {
                            for (int idx = 0; idx < countNorthCards(); idx++) {
                                if (cpu1KartViews[idx].getId() != -1 && cpu1KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                    leadSuit2 = cpu1KartViews[idx].getId() / 100 * 100;
                                    aCount = idx;
                                    return;
                                }
                            }
                        }
                        for (int suit = 100; suit <= 400; suit += 100) {
                            if (suit != leadSuit && findPlayableIndex(1, suit) > 0) {
                                for (int idx = 0; idx < countNorthCards(); idx++) {
                                    if (cpu1KartViews[idx].getId() != -1 && cpu1KartViews[idx].getId() / 100 * 100 == suit) {
                                        leadSuit2 = cpu1KartViews[idx].getId() / 100 * 100;
                                        aCount = idx;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // The labelled block leads leadSuit only from a long holding. It is skipped
                    // when seat 1 holds at most four leadSuit cards and any of these holds:
                    // leadSuit is not below 500, it holds three or fewer, or the findPlayableIndex
                    // values of the other three suits for seats 1 and 0 add up to 3 or less. Five
                    // or more cards always enter. Exactly four enter only when that sum is at
                    // least 4; for example 2 + 1 + 0 for seat 1 and 1 + 0 + 0 for seat 0 give 4.
                    trumpLead: {
                        if (countSuitCards(leadSuit) <= 4) {
                            if (leadSuit >= 500 || countSuitCards(leadSuit) <= 3
                                    || (leadSuit == 100 ? 0 : findPlayableIndex(1, 100)) + (leadSuit == 200 ? 0 : findPlayableIndex(1, 200))
                                    + (leadSuit == 300 ? 0 : findPlayableIndex(1, 300)) + (leadSuit == 400 ? 0 : findPlayableIndex(1, 400))
                                    + (leadSuit == 100 ? 0 : findPlayableIndex(0, 100)) + (leadSuit == 200 ? 0 : findPlayableIndex(0, 200))
                                    + (leadSuit == 300 ? 0 : findPlayableIndex(0, 300)) + (leadSuit == 400 ? 0 : findPlayableIndex(0, 400)) <= 3) {
                                break trumpLead;
                            }
                        }
                        // Leads a top leadSuit card, else the third leadSuit card by the same rule
                        // as the build-a-suit lead. A seat with no leadSuit card leaves the block
                        // and goes on.
                        for (int idx = 0; idx < countNorthCards(); idx++) {
                            if (cpu1KartViews[idx].getId() != -1 && cpu1KartViews[idx].getId() / 100 * 100 == leadSuit
                                    && isTopCard(cpu1KartViews[idx].getId())) {
                                leadSuit2 = cpu1KartViews[idx].getId() / 100 * 100;
                                aCount = idx;
                                return;
                            }
                        }
                        int idx = 0;
                        int found = 0;
                        int previous = -1;
                        while (true) {
                            if (idx >= countNorthCards()) {
                                idx = previous;
                                break;
                            }
                            if (cpu1KartViews[idx].getId() != -1 && cpu1KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                if (++found == 3) {
                                    break;
                                }
                                previous = idx;
                            }
                            idx++;
                        }
                        if (idx != -1) {
                            leadSuit2 = cpu1KartViews[idx].getId() / 100 * 100;
                            aCount = idx;
                            return;
                        }
                    }
                    // Leads the weakest card of the hinted suit trumpMual. The two loops need
                    // leadSuit above and below 500 respectively, so only one of them can match;
                    // markedRank carries over from the first loop to the second.
                    int markedIdx = -1;
                    int markedRank = 1000;
                    for (int idx = 0; idx < countNorthCards(); idx++) {
                        if (leadSuit > 500 && cpu1KartViews[idx].getId() != -1 && trumpMual != -1
                                && cpu1KartViews[idx].getId() / 100 * 100 == trumpMual
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < markedRank) {
                            markedRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            markedIdx = idx;
                        }
                    }
                    for (int idx = 0; idx < countNorthCards(); idx++) {
                        if (leadSuit < 500 && cpu1KartViews[idx].getId() != -1 && trumpMual != -1
                                && cpu1KartViews[idx].getId() / 100 * 100 == trumpMual
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < markedRank
                                && (countSuitInHand(myKartViews[idx].getId() / 100 * 100) > 0 || countSuitInHand(leadSuit) == 0)
                                && (countSuitInRightHand(myKartViews[idx].getId() / 100 * 100) > 0 || countSuitInRightHand(leadSuit) == 0)) {
                            markedRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            markedIdx = idx;
                        }
                    }
                    // trumpMual is a one-shot hint. It is cleared whether or not a card of that
                    // suit was found, so it steers at most one lead and a stale value cannot carry
                    // into the next one.
                    trumpMual = -1;
                    if (markedIdx != -1) {
                        leadSuit2 = cpu1KartViews[markedIdx].getId() / 100 * 100;
                        aCount = markedIdx;
                        return;
                    }
                    // Leads a top card. Above 500 any top card will do. Below 500 the card must be
                    // outside leadSuit and pass the holding tests that follow. The first
                    // qualifying slot wins, not the strongest.
                    for (int idx = 0; idx < countNorthCards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1 && leadSuit > 500 && isTopCard(cpu1KartViews[idx].getId())) {
                            leadSuit2 = cpu1KartViews[idx].getId() / 100 * 100;
                            aCount = idx;
                            return;
                        }
                        if (cpu1KartViews[idx].getId() != -1 && leadSuit < 500 && cpu1KartViews[idx].getId() / 100 * 100 != leadSuit
                                && isTopCard(cpu1KartViews[idx].getId())
                                && (countSuitInHand(cpu1KartViews[idx].getId() / 100 * 100) > 0 || countSuitInHand(leadSuit) == 0
                                || countLeftHandSuit(cpu1KartViews[idx].getId() / 100 * 100) == 0 && countLeftHandSuit(leadSuit) > 0 && canWinRound(1))
                                && (countSuitInRightHand(cpu1KartViews[idx].getId() / 100 * 100) > 0 || countSuitInRightHand(leadSuit) == 0)) {
                            leadSuit2 = cpu1KartViews[idx].getId() / 100 * 100;
                            aCount = idx;
                            return;
                        }
                    }
                    // Weakest card outside leadSuit that passes the countLeftHandSuit tests; used
                    // only with leadSuit below 500.
                    int voidIdx = -1;
                    int voidRank = 1000;
                    for (int idx = 0; idx < countNorthCards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1 && leadSuit < 500 && cpu1KartViews[idx].getId() / 100 * 100 != leadSuit
                                && countLeftHandSuit(cpu1KartViews[idx].getId()) == 0 && countLeftHandSuit(leadSuit) > 0
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < voidRank) {
                            voidRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            voidIdx = idx;
                        }
                    }
                    if (voidIdx != -1) {
                        leadSuit2 = cpu1KartViews[voidIdx].getId() / 100 * 100;
                        aCount = voidIdx;
                        return;
                    }
                    // fallbackSuit uses the same one-shot pattern as trumpMual: the weakest card
                    // of that suit is led.
                    int returnIdx = -1;
                    int returnRank = 1000;
                    for (int idx = 0; idx < countNorthCards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1 && leadSuit > 500 && fallbackSuit != -1
                                && cpu1KartViews[idx].getId() / 100 * 100 == fallbackSuit
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < returnRank) {
                            returnRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            returnIdx = idx;
                        }
                    }
                    for (int idx = 0; idx < countNorthCards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1 && leadSuit < 500 && fallbackSuit != -1
                                && cpu1KartViews[idx].getId() / 100 * 100 == fallbackSuit
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < returnRank
                                && (countSuitInHand(myKartViews[idx].getId() / 100 * 100) > 0 || countSuitInHand(leadSuit) == 0)
                                && (countSuitInRightHand(myKartViews[idx].getId() / 100 * 100) > 0 || countSuitInRightHand(leadSuit) == 0)) {
                            returnRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            returnIdx = idx;
                        }
                    }
                    // Both fallbackSuit and followFlag are cleared before the return check, so a
                    // hint that matched no card is still dropped.
                    fallbackSuit = -1;
                    followFlag = 0;
                    if (returnIdx != -1) {
                        leadSuit2 = cpu1KartViews[returnIdx].getId() / 100 * 100;
                        aCount = returnIdx;
                        return;
                    }
                    // The preferredSuit search goes the other way and keeps the strongest card of
                    // that suit, so preferredRank starts at -1 rather than 1000.
                    int preferredIdx = -1;
                    int preferredRank = -1;
                    for (int idx = 0; idx < countNorthCards(); idx++) {
                        if (leadSuit > 500 && cpu1KartViews[idx].getId() != -1 && preferredSuit != -1
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 > preferredRank
                                && cpu1KartViews[idx].getId() / 100 * 100 == preferredSuit) {
                            preferredRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            preferredIdx = idx;
                        }
                        if (leadSuit < 500 && cpu1KartViews[idx].getId() != -1 && preferredSuit != -1
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 > preferredRank
                                && cpu1KartViews[idx].getId() / 100 * 100 == preferredSuit
                                && (countSuitInHand(myKartViews[idx].getId() / 100 * 100) > 0 || countSuitInHand(leadSuit) == 0)
                                && (countSuitInRightHand(myKartViews[idx].getId() / 100 * 100) > 0 || countSuitInRightHand(leadSuit) == 0)) {
                            preferredRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            preferredIdx = idx;
                        }
                    }
                    // The strongest preferredSuit card is led only if isTopCard is true for it.
                    // Otherwise the last slot holding preferredSuit is led. preferredSuit is
                    // cleared on each return and again after the search, so it too is one-shot.
                    if (preferredIdx != -1 && isTopCard(cpu1KartViews[preferredIdx].getId())) {
                        preferredSuit = -1;
                        leadSuit2 = cpu1KartViews[preferredIdx].getId() / 100 * 100;
                        aCount = preferredIdx;
                        return;
                    }
                    for (int idx = countNorthCards() - 1; idx >= 0; idx--) {
                        if (leadSuit > 500 && cpu1KartViews[idx].getId() != -1 && preferredSuit != -1
                                && cpu1KartViews[idx].getId() / 100 * 100 == preferredSuit) {
                            preferredSuit = -1;
                            leadSuit2 = cpu1KartViews[idx].getId() / 100 * 100;
                            aCount = idx;
                            return;
                        }
                        if (leadSuit < 500 && cpu1KartViews[idx].getId() != -1 && preferredSuit != -1
                                && cpu1KartViews[idx].getId() / 100 * 100 == preferredSuit
                                && (countSuitInHand(myKartViews[idx].getId() / 100 * 100) > 0 || countSuitInHand(leadSuit) == 0)
                                && (countSuitInRightHand(myKartViews[idx].getId() / 100 * 100) > 0 || countSuitInRightHand(leadSuit) == 0)) {
                            preferredSuit = -1;
                            leadSuit2 = cpu1KartViews[idx].getId() / 100 * 100;
                            aCount = idx;
                            return;
                        }
                    }
                    preferredSuit = -1;
                    // Walks the bottom hand in slot order looking for top cards. For the first one
                    // whose suit seat 1 also holds, seat 1 leads its weakest card of that suit.
                    // Below 500, the bottom hand's top card must be outside leadSuit and pass the
                    // same holding tests.
                    for (int myIdx = 0; myIdx < countBottomHand(); myIdx++) {
                        if (leadSuit > 500 && isTopCard(myKartViews[myIdx].getId())) {
                            int bestIdx = -1;
                            int bestRank = 1000;
                            for (int idx = 0; idx < countNorthCards(); idx++) {
                                if (cpu1KartViews[idx].getId() != -1
                                        && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < bestRank
                                        && cpu1KartViews[idx].getId() / 100 * 100 == myKartViews[myIdx].getId() / 100 * 100) {
                                    bestRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    bestIdx = idx;
                                }
                            }
                            if (bestIdx != -1) {
                                leadSuit2 = cpu1KartViews[bestIdx].getId() / 100 * 100;
                                aCount = bestIdx;
                                return;
                            }
                        }
                        if (leadSuit < 500 && myKartViews[myIdx].getId() / 100 * 100 != leadSuit && isTopCard(myKartViews[myIdx].getId())
                                && (countSuitInHand(myKartViews[myIdx].getId() / 100 * 100) > 0 || countSuitInHand(leadSuit) == 0)
                                && (countSuitInRightHand(myKartViews[myIdx].getId() / 100 * 100) > 0 || countSuitInRightHand(leadSuit) == 0)) {
                            int bestIdx = -1;
                            int bestRank = 1000;
                            for (int idx = 0; idx < countNorthCards(); idx++) {
                                if (cpu1KartViews[idx].getId() != -1
                                        && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < bestRank
                                        && cpu1KartViews[idx].getId() / 100 * 100 == myKartViews[myIdx].getId() / 100 * 100) {
                                    bestRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    bestIdx = idx;
                                }
                            }
                            if (bestIdx != -1) {
                                leadSuit2 = cpu1KartViews[bestIdx].getId() / 100 * 100;
                                aCount = bestIdx;
                                return;
                            }
                        }
                    }
                    // Weakest card overall above 500. Below 500, the weakest card outside leadSuit
                    // that passes the same holding tests as the top-card lead.
                    int cheapIdx = -1;
                    int cheapRank = 1000;
                    for (int idx = 0; idx < countNorthCards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1 && leadSuit > 500
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < cheapRank) {
                            cheapRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            cheapIdx = idx;
                        }
                        if (cpu1KartViews[idx].getId() != -1 && leadSuit < 500 && cpu1KartViews[idx].getId() / 100 * 100 != leadSuit
                                && (countSuitInHand(cpu1KartViews[idx].getId() / 100 * 100) > 0 || countSuitInHand(leadSuit) == 0
                                || countLeftHandSuit(cpu1KartViews[idx].getId() / 100 * 100) == 0 && countLeftHandSuit(leadSuit) > 0 && canWinRound(1))
                                && (countSuitInRightHand(cpu1KartViews[idx].getId() / 100 * 100) > 0 || countSuitInRightHand(leadSuit) == 0)
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < cheapRank) {
                            cheapRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            cheapIdx = idx;
                        }
                    }
                    if (cheapIdx != -1) {
                        leadSuit2 = cpu1KartViews[cheapIdx].getId() / 100 * 100;
                        aCount = cheapIdx;
                        return;
                    }
                    // First top card of leadSuit in slot order; this can only match with leadSuit
                    // below 500.
                    int trumpIdx = 0;
                    while (true) {
                        if (trumpIdx >= countNorthCards()) {
                            trumpIdx = -1;
                            break;
                        }
                        if (cpu1KartViews[trumpIdx].getId() != -1 && leadSuit < 500
                                && cpu1KartViews[trumpIdx].getId() / 100 * 100 == leadSuit && isTopCard(cpu1KartViews[trumpIdx].getId())) {
                            break;
                        }
                        trumpIdx++;
                    }
                    if (trumpIdx != -1) {
                        leadSuit2 = cpu1KartViews[trumpIdx].getId() / 100 * 100;
                        aCount = trumpIdx;
                        return;
                    }
                    // Weakest card outside leadSuit, now without any holding tests.
                    int lowIdx = -1;
                    int lowRank = 1000;
                    for (int idx = 0; idx < countNorthCards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1 && leadSuit < 500 && cpu1KartViews[idx].getId() / 100 * 100 != leadSuit
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowRank) {
                            lowRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowIdx = idx;
                        }
                    }
                    if (lowIdx != -1) {
                        leadSuit2 = cpu1KartViews[lowIdx].getId() / 100 * 100;
                        aCount = lowIdx;
                        return;
                    }
                    // Last ordered pick: the weakest card overall above 500, the weakest card
                    // outside leadSuit below 500.
                    int lowestIdx = -1;
                    int lowestRank = 1000;
                    for (int idx = 0; idx < countNorthCards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1 && leadSuit > 500
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowestRank) {
                            lowestRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowestIdx = idx;
                        }
                        if (cpu1KartViews[idx].getId() != -1 && leadSuit < 500 && cpu1KartViews[idx].getId() / 100 * 100 != leadSuit
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowestRank) {
                            lowestRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowestIdx = idx;
                        }
                    }
                    if (lowestIdx != -1) {
                        leadSuit2 = cpu1KartViews[lowestIdx].getId() / 100 * 100;
                        aCount = lowestIdx;
                        return;
                    }
                    // Nothing matched, so a random slot is led and leadSuit2 is taken from it.
                    // Random.nextInt requires a positive bound, so countNorthCards() must be at
                    // least 1 here.
                    int last = countNorthCards() - 1;
                    aCount = new Random().nextInt(last - 0 + 1) + 0;
                    leadSuit2 = cpu1KartViews[aCount].getId() / 100 * 100;
                    return;
                }
                // Seat 1 follows, with one to three cards already on the table. Nothing from here
                // to the end of case 1 changes leadSuit2.
                if (countTableCards() == 1 || countTableCards() == 2 || countTableCards() == 3) {
                    // Seat 1 plays last. tableTop is the strongest leadSuit2 card on the table,
                    // ignoring cards of other suits, and -1 if there is none.
                    if (countTableCards() == 3) {
                        int tableTop = -1;
                        for (int slot = 0; slot < 4; slot++) {
                            if (grandKartViews[slot].getId() != -1
                                    && cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100 > tableTop
                                    && grandKartViews[slot].getId() / 100 * 100 == leadSuit2) {
                                tableTop = cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100;
                            }
                        }
                        // bestIdx is the weakest leadSuit2 card that still beats tableTop.
                        int bestRank = 1000;
                        int bestIdx = -1;
                        for (int idx = 0; idx < countNorthCards(); idx++) {
                            if (cpu1KartViews[idx].getId() != -1
                                    && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < bestRank
                                    && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 > tableTop
                                    && cpu1KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                                bestRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                bestIdx = idx;
                            }
                        }
                        // && binds tighter than ||, so hasStraight(1) alone is enough to take the
                        // first branch. Otherwise that branch needs canPlayCard false for slot 0
                        // and, unless leadSuit2 is leadSuit itself, no leadSuit card in slot 3 or
                        // slot 0. In the first branch, a bestIdx of -1 falls through to the
                        // general follow rules rather than to the else branch.
                        if (!canPlayCard(grandKartViews[0].getId()) && (leadSuit2 == leadSuit || grandKartViews[3].getId() / 100 * 100 != leadSuit)
                                && (leadSuit2 == leadSuit || grandKartViews[0].getId() / 100 * 100 != leadSuit) || hasStraight(1)) {
                            if (bestIdx != -1) {
                                aCount = bestIdx;
                                return;
                            }
                        } else {
                            // Otherwise the weakest leadSuit2 card is played; with none, control
                            // falls through.
                            int lowIdx = -1;
                            int lowRank = 1000;
                            for (int idx = 0; idx < countNorthCards(); idx++) {
                                if (cpu1KartViews[idx].getId() != -1
                                        && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowRank
                                        && cpu1KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                                    lowRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    lowIdx = idx;
                                }
                            }
                            if (lowIdx != -1) {
                                aCount = lowIdx;
                                return;
                            }
                        }
                    }
                    // Seat 1 plays third, and highIdx is its strongest leadSuit2 card.
                    if (countTableCards() == 2) {
                        int highIdx = -1;
                        int highRank = -1;
                        for (int idx = 0; idx < countNorthCards(); idx++) {
                            if (cpu1KartViews[idx].getId() != -1
                                    && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 > highRank
                                    && cpu1KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                                highRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                highIdx = idx;
                            }
                        }
                        // The strongest card is played at once if isTopCard is true for it and
                        // hasStraight(1) holds.
                        if (highIdx != -1 && isTopCard(cpu1KartViews[highIdx].getId()) && hasStraight(1)) {
                            aCount = highIdx;
                            return;
                        }
                        // Without that, the strongest card is played only when canOvertake is
                        // false for slot 0. Slot 3 may hold leadSuit only when leadSuit2 is
                        // leadSuit. Slot 3's card must be below highRank and slot 0's at least two
                        // below it. With highRank 10, slot 3 may be at most 9 and slot 0 at most
                        // 8; these compare strengths whatever the suits.
                        if (highIdx != -1 && !canOvertake(grandKartViews[0].getId(), 1)) {
                            if ((grandKartViews[3].getId() / 100 * 100 == leadSuit2 || leadSuit2 == leadSuit
                                    || grandKartViews[3].getId() / 100 * 100 != leadSuit)
                                    && cardRanks[grandKartViews[3].getId() % 100 - 1 + (grandKartViews[3].getId() / 100 - 1) * 13] % 100 < highRank
                                    && cardRanks[grandKartViews[0].getId() % 100 - 1 + (grandKartViews[0].getId() / 100 - 1) * 13] % 100 < highRank - 1) {
                                aCount = highIdx;
                                return;
                            }
                        }
                    }
                    // Running minimum for the final weakest-card pick near the end of case 1; it
                    // is declared here but only used there.
                    int fallbackRank = 1000;
                    // Seat 1 plays second, and the one card on the table is in slot 3.
                    if (countTableCards() == 1) {
                        int lowIdx = -1;
                        int lowRank = 1000;
                        for (int idx = 0; idx < countNorthCards(); idx++) {
                            if (cpu1KartViews[idx].getId() != -1
                                    && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowRank
                                    && cpu1KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                                lowRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                lowIdx = idx;
                            }
                        }
                        // If isTopCard is true for slot 3's card, the weakest leadSuit2 card goes.
                        if (lowIdx != -1 && isTopCard(grandKartViews[3].getId())) {
                            aCount = lowIdx;
                            return;
                        }
                        // findPlayableIndex is evaluated with leadSuit forced to 1000, which every
                        // test here treats as above 500, and leadSuit is then restored on both
                        // paths. Any new return added inside this block must restore leadSuit
                        // first, because leadSuit is a field and the forced value would otherwise
                        // stay in place for later tricks.
                        int savedLeadSuit = leadSuit;
                        leadSuit = 1000;
                        // When findPlayableIndex for leadSuit2 is above 1, the first leadSuit2
                        // card in slot order is played.
                        if (findPlayableIndex(1, leadSuit2) > 1) {
                            int idx = 0;
                            while (true) {
                                if (idx >= countNorthCards()) {
                                    idx = -1;
                                    break;
                                }
                                if (cpu1KartViews[idx].getId() != -1 && cpu1KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                                    break;
                                }
                                idx++;
                            }
                            leadSuit = savedLeadSuit;
                            if (idx != -1) {
                                aCount = idx;
                                return;
                            }
                        }
                        leadSuit = savedLeadSuit;
                        // myTop and westTop are the strongest leadSuit2 strengths in the bottom
                        // hand and in seat 2's hand, with -1 where a hand has none. The rules
                        // below compare them with slot 3's card.
                        int myTop = -1;
                        for (int idx = 0; idx < countBottomHand(); idx++) {
                            if (cardRanks[myKartViews[idx].getId() % 100 - 1 + (myKartViews[idx].getId() / 100 - 1) * 13] % 100 > myTop
                                    && myKartViews[idx].getId() / 100 * 100 == leadSuit2) {
                                myTop = cardRanks[myKartViews[idx].getId() % 100 - 1 + (myKartViews[idx].getId() / 100 - 1) * 13] % 100;
                            }
                        }
                        int westTop = -1;
                        for (int idx = 0; idx < countWestCards(); idx++) {
                            if (cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 > westTop
                                    && cpu2KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                                westTop = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            }
                        }
                        // westTop is -1, countSuitInHand reports leadSuit cards and myTop is set,
                        // so the leadSuit2 card in the highest slot is played.
                        if (westTop == -1 && countSuitInHand(leadSuit) > 0 && myTop != -1) {
                            int idx = countNorthCards() - 1;
                            // Backward-scan shape: continue skips slots that fail the test, idx
                            // becomes -1 once every slot has been passed, and break ends the rule
                            // without a pick. The next four rules use the same shape with
                            // different skip tests.
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu1KartViews[idx].getId() == -1 || cpu1KartViews[idx].getId() / 100 * 100 != leadSuit2) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    aCount = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        // The bottom hand has no leadSuit2 but seat 2 does. The highest-slot
                        // leadSuit2 card that beats both westTop and slot 3's card is played.
                        if (myTop == -1 && westTop != -1) {
                            int idx = countNorthCards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu1KartViews[idx].getId() == -1
                                            || cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 <= westTop
                                            || cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100
                                            <= cardRanks[grandKartViews[3].getId() % 100 - 1 + (grandKartViews[3].getId() / 100 - 1) * 13] % 100
                                            || cpu1KartViews[idx].getId() / 100 * 100 != leadSuit2) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    aCount = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        // Both other hands are below slot 3's card, and a hand with none counts as
                        // -1, below any strength. The highest-slot leadSuit2 card above slot 3 is
                        // played.
                        if (myTop < cardRanks[grandKartViews[3].getId() % 100 - 1 + (grandKartViews[3].getId() / 100 - 1) * 13] % 100
                                && westTop < cardRanks[grandKartViews[3].getId() % 100 - 1 + (grandKartViews[3].getId() / 100 - 1) * 13] % 100) {
                            int idx = countNorthCards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu1KartViews[idx].getId() == -1
                                            || cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100
                                            <= cardRanks[grandKartViews[3].getId() % 100 - 1 + (grandKartViews[3].getId() / 100 - 1) * 13] % 100
                                            || cpu1KartViews[idx].getId() / 100 * 100 != leadSuit2) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    aCount = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        // When westTop is higher, a card above westTop is required. When myTop is
                        // higher, the next rule takes any leadSuit2 card. Equal values match
                        // neither rule.
                        if (westTop > myTop) {
                            int idx = countNorthCards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu1KartViews[idx].getId() == -1
                                            || cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 <= westTop
                                            || cpu1KartViews[idx].getId() / 100 * 100 != leadSuit2) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    aCount = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        if (westTop < myTop) {
                            int idx = countNorthCards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu1KartViews[idx].getId() == -1 || cpu1KartViews[idx].getId() / 100 * 100 != leadSuit2) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    aCount = idx;
                                    return;
                                }
                                break;
                            }
                        }
                    }
                    // General follow: the weakest leadSuit2 card. Every later rule therefore runs
                    // only when the seat has no leadSuit2 card at all.
                    int followIdx = -1;
                    int followRank = 1000;
                    for (int idx = 0; idx < countNorthCards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < followRank
                                && cpu1KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                            followRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            followIdx = idx;
                        }
                    }
                    if (followIdx != -1) {
                        aCount = followIdx;
                        return;
                    }
                    // Strongest leadSuit card already on the table and its slot, taken only with
                    // leadSuit below 500; both stay -1 if there is none.
                    int tableTrumpTop = -1;
                    int tableTrumpSlot = -1;
                    for (int slot = 0; slot < 4; slot++) {
                        if (grandKartViews[slot].getId() != -1
                                && cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100 > tableTrumpTop) {
                            if (grandKartViews[slot].getId() / 100 * 100 == leadSuit && leadSuit < 500) {
                                tableTrumpTop = cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100;
                                tableTrumpSlot = slot;
                            }
                        }
                    }
                    // Weakest leadSuit card that beats tableTrumpTop. It is played only if slot 0
                    // does not hold that best leadSuit card, and then always with one card down.
                    // With two cards down it needs slot 0's card not to be a top card or a
                    // leadSuit card already on the table. With three cards down it needs
                    // findWinningSlot() other than 0.
                    int ruffIdx = -1;
                    int ruffRank = 1000;
                    for (int idx = 0; idx < countNorthCards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < ruffRank
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 > tableTrumpTop) {
                            if (cpu1KartViews[idx].getId() / 100 * 100 == leadSuit && leadSuit < 500 && tableTrumpSlot != 0
                                    && ((!isTopCard(grandKartViews[0].getId()) || tableTrumpTop != -1) && countTableCards() == 2
                                    || countTableCards() == 1 || countTableCards() == 3 && findWinningSlot() != 0)) {
                                ruffRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                ruffIdx = idx;
                            }
                        }
                    }
                    if (ruffIdx != -1) {
                        aCount = ruffIdx;
                        return;
                    }
                    // When countSuitCards(leadSuit) equals countNorthCards(), every card seat 1
                    // holds counts as leadSuit, so the weakest of them is played.
                    if (countNorthCards() == countSuitCards(leadSuit)) {
                        int minTrumpIdx = -1;
                        int minTrumpRank = 1000;
                        for (int idx = 0; idx < countNorthCards(); idx++) {
                            if (cpu1KartViews[idx].getId() != -1
                                    && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < minTrumpRank) {
                                if (cpu1KartViews[idx].getId() / 100 * 100 == leadSuit && leadSuit < 500) {
                                    minTrumpRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    minTrumpIdx = idx;
                                }
                            }
                        }
                        if (minTrumpIdx != -1) {
                            aCount = minTrumpIdx;
                            return;
                        }
                    }
                    // The suit of the first top card outside leadSuit becomes strongSuit, and the
                    // weakest card of that suit is played.
                    int scanIdx = 0;
                    int strongSuit;
                    while (true) {
                        if (scanIdx >= countNorthCards()) {
                            strongSuit = -1;
                            break;
                        }
                        if (isTopCard(cpu1KartViews[scanIdx].getId()) && cpu1KartViews[scanIdx].getId() / 100 * 100 != leadSuit
                                && countSuitCards(cpu1KartViews[scanIdx].getId()) > 1) {
                            strongSuit = cpu1KartViews[scanIdx].getId() / 100 * 100;
                            break;
                        }
                        scanIdx++;
                    }
                    if (strongSuit != -1) {
                        int bestIdx = -1;
                        int bestRank = 1000;
                        for (int idx = 0; idx < countNorthCards(); idx++) {
                            if (cpu1KartViews[idx].getId() != -1
                                    && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < bestRank
                                    && cpu1KartViews[idx].getId() / 100 * 100 == strongSuit) {
                                bestRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                bestIdx = idx;
                            }
                        }
                        if (bestIdx != -1) {
                            aCount = bestIdx;
                            return;
                        }
                    }
                    // Discard. Above 500, the weakest non-top card from a suit whose
                    // findPlayableIndex is below the seat's count of that suit. Below 500, the
                    // weakest card outside leadSuit.
                    int discardIdx = -1;
                    int discardRank = 1000;
                    for (int idx = 0; idx < countNorthCards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1 && leadSuit > 500 && !isTopCard(cpu1KartViews[idx].getId())
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < discardRank
                                && findPlayableIndex(1, cpu1KartViews[idx].getId() / 100 * 100) < countSuitCards(cpu1KartViews[idx].getId() / 100 * 100)) {
                            discardRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            discardIdx = idx;
                        }
                        if (cpu1KartViews[idx].getId() != -1 && leadSuit < 500
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < discardRank
                                && cpu1KartViews[idx].getId() / 100 * 100 != leadSuit) {
                            discardRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            discardIdx = idx;
                        }
                    }
                    if (discardIdx != -1) {
                        aCount = discardIdx;
                        return;
                    }
                    // Weakest card overall, only with leadSuit above 500.
                    int lowestIdx = -1;
                    for (int idx = 0; idx < countNorthCards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1 && leadSuit > 500
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < fallbackRank) {
                            fallbackRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowestIdx = idx;
                        }
                    }
                    if (lowestIdx != -1) {
                        aCount = lowestIdx;
                        return;
                    }
                    // Random last resort. Random.nextInt needs at least one counted card, and
                    // leadSuit2 is left unchanged because a follower never sets it.
                    int last = countNorthCards() - 1;
                    aCount = new Random().nextInt(last - 0 + 1) + 0;
                    return;
                }
            }
            break;
            // Seat 2 mirrors seat 1 using cpu2KartViews, countWestCards and westCardIndex, with
            // countRightHand() in place of countLeftHand(). Its own suit count is countSuitInHand,
            // which is compared with countWestCards() below.
            case 2: {
                // Seat 2 leads; as for seat 1, each lead sets leadSuit2.
                if (countTableCards() == 0) {
                    if (leadSuit > 500 && findPlayableIndex(2, 100) + findPlayableIndex(2, 200) + findPlayableIndex(2, 300)
                            + findPlayableIndex(2, 400) + countRightHand() / 4 >= 7) {
                        for (int suit = 100; suit <= 400; suit += 100) {
                            if (findPlayableIndex(2, suit) > 0) {
                                for (int idx = 0; idx < countWestCards(); idx++) {
                                    if (cpu2KartViews[idx].getId() != -1 && cpu2KartViews[idx].getId() / 100 * 100 == suit) {
                                        leadSuit2 = cpu2KartViews[idx].getId() / 100 * 100;
                                        westCardIndex = idx;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Repeats leadSuit2 when cutState is 2. Here the holding tests use
                    // countLeftHandSuit and countSuitCards.
                    if (leadSuit > 500 && cutState == 2 && (findPlayableIndex(2, leadSuit2) > 0
                            || countLeftHandSuit(leadSuit2) == 0 && countSuitCards(leadSuit2) == 0)) {
                        int suit = leadSuit2;
                        if (findPlayableIndex(2, suit) > 0) {
                            for (int idx = 0; idx < countWestCards(); idx++) {
                                if (cpu2KartViews[idx].getId() != -1 && cpu2KartViews[idx].getId() / 100 * 100 == suit) {
                                    leadSuit2 = cpu2KartViews[idx].getId() / 100 * 100;
                                    westCardIndex = idx;
                                    return;
                                }
                            }
                        } else {
                            for (int idx = countWestCards() - 1; idx >= 0; idx--) {
                                if (cpu2KartViews[idx].getId() != -1 && cpu2KartViews[idx].getId() / 100 * 100 == suit) {
                                    leadSuit2 = cpu2KartViews[idx].getId() / 100 * 100;
                                    westCardIndex = idx;
                                    return;
                                }
                            }
                        }
                    }
                    // Build-a-suit lead for seat 2, remembered in westKhalNaras with the same
                    // sticky rule as khalNaras1.
                    if (leadSuit > 500 && (countRightHand() > 0 || countStrongSuits(2) >= 3 || westKhalNaras != -1)) {
                        int suit = 100;
                        while (true) {
                            if (suit > 400) {
                                suit = -1;
                                break;
                            }
                            if (countSuitInHand(suit) > countWestCards() / 3 && (countHighCards(2, suit) >= 2 || westKhalNaras != -1)) {
                                westKhalNaras = suit;
                                break;
                            }
                            suit += 100;
                        }
                        for (int idx = 0; idx < countWestCards(); idx++) {
                            if (cpu2KartViews[idx].getId() != -1 && suit != -1 && cpu2KartViews[idx].getId() / 100 * 100 == suit
                                    && isTopCard(cpu2KartViews[idx].getId())) {
                                leadSuit2 = cpu2KartViews[idx].getId() / 100 * 100;
                                westCardIndex = idx;
                                return;
                            }
                        }
                        // Third card of the suit in slot order, else the last one found. pickIdx
                        // moves on every match and the loop stops at the third, so slots 1, 4, 6
                        // and 9 give 6.
                        int found = 0;
                        int pickIdx = -1;
                        for (int idx = 0; idx < countWestCards(); idx++) {
                            if (cpu2KartViews[idx].getId() != -1 && suit != -1 && cpu2KartViews[idx].getId() / 100 * 100 == suit) {
                                found++;
                                pickIdx = idx;
                                if (found == 3) {
                                    break;
                                }
                            }
                        }
                        if (pickIdx != -1) {
                            leadSuit2 = cpu2KartViews[pickIdx].getId() / 100 * 100;
                            westCardIndex = pickIdx;
                            return;
                        }
                    }
                    if (leadSuit < 500 && findPlayableIndex(2, 100) + findPlayableIndex(2, 200) + findPlayableIndex(2, 300)
                            + findPlayableIndex(2, 400) + countRightHand() / 4 >= 7) {
                        if (findPlayableIndex(2, leadSuit) > 0) {
                            for (int idx = 0; idx < countWestCards(); idx++) {
                                if (cpu2KartViews[idx].getId() != -1 && cpu2KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                    leadSuit2 = cpu2KartViews[idx].getId() / 100 * 100;
                                    westCardIndex = idx;
                                    return;
                                }
                            }
                        }
                        for (int suit = 100; suit <= 400; suit += 100) {
                            if (suit != leadSuit && findPlayableIndex(2, suit) > 0) {
                                for (int idx = 0; idx < countWestCards(); idx++) {
                                    if (cpu2KartViews[idx].getId() != -1 && cpu2KartViews[idx].getId() / 100 * 100 == suit) {
                                        leadSuit2 = cpu2KartViews[idx].getId() / 100 * 100;
                                        westCardIndex = idx;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Long-holding leadSuit lead for seat 2. The other-suit sum here uses
                    // findPlayableIndex for seats 2 and 3.
                    trumpLead: {
                        if (countSuitInHand(leadSuit) <= 4) {
                            if (leadSuit >= 500 || countSuitInHand(leadSuit) <= 3
                                    || (leadSuit == 100 ? 0 : findPlayableIndex(2, 100)) + (leadSuit == 200 ? 0 : findPlayableIndex(2, 200))
                                    + (leadSuit == 300 ? 0 : findPlayableIndex(2, 300)) + (leadSuit == 400 ? 0 : findPlayableIndex(2, 400))
                                    + (leadSuit == 100 ? 0 : findPlayableIndex(3, 100)) + (leadSuit == 200 ? 0 : findPlayableIndex(3, 200))
                                    + (leadSuit == 300 ? 0 : findPlayableIndex(3, 300)) + (leadSuit == 400 ? 0 : findPlayableIndex(3, 400)) <= 3) {
                                break trumpLead;
                            }
                        }
                        for (int idx = 0; idx < countWestCards(); idx++) {
                            if (cpu2KartViews[idx].getId() != -1 && cpu2KartViews[idx].getId() / 100 * 100 == leadSuit
                                    && isTopCard(cpu2KartViews[idx].getId())) {
                                leadSuit2 = cpu2KartViews[idx].getId() / 100 * 100;
                                westCardIndex = idx;
                                return;
                            }
                        }
                        int idx = 0;
                        int found = 0;
                        int previous = -1;
                        while (true) {
                            if (idx >= countWestCards()) {
                                idx = previous;
                                break;
                            }
                            if (cpu2KartViews[idx].getId() != -1 && cpu2KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                if (++found == 3) {
                                    break;
                                }
                                previous = idx;
                            }
                            idx++;
                        }
                        if (idx != -1) {
                            leadSuit2 = cpu2KartViews[idx].getId() / 100 * 100;
                            westCardIndex = idx;
                            return;
                        }
                    }
                    // Top-card lead for seat 2. Its holding tests use countLeftHandSuit and
                    // countSuitCards, with the waiver on countSuitInRightHand and canWinRound(2).
                    for (int idx = 0; idx < countWestCards(); idx++) {
                        if (cpu2KartViews[idx].getId() != -1 && leadSuit > 500 && isTopCard(cpu2KartViews[idx].getId())) {
                            leadSuit2 = cpu2KartViews[idx].getId() / 100 * 100;
                            westCardIndex = idx;
                            return;
                        }
                        if (cpu2KartViews[idx].getId() != -1 && leadSuit < 500 && cpu2KartViews[idx].getId() / 100 * 100 != leadSuit
                                && isTopCard(cpu2KartViews[idx].getId())
                                && (countLeftHandSuit(cpu2KartViews[idx].getId() / 100 * 100) > 0 || countLeftHandSuit(leadSuit) == 0
                                || countSuitInRightHand(cpu2KartViews[idx].getId() / 100 * 100) == 0 && countSuitInRightHand(leadSuit) > 0 && canWinRound(2))
                                && (countSuitCards(cpu2KartViews[idx].getId() / 100 * 100) > 0 || countSuitCards(leadSuit) == 0)) {
                            leadSuit2 = cpu2KartViews[idx].getId() / 100 * 100;
                            westCardIndex = idx;
                            return;
                        }
                    }
                    int voidIdx = -1;
                    int voidRank = 1000;
                    for (int idx = 0; idx < countWestCards(); idx++) {
                        if (cpu2KartViews[idx].getId() != -1 && leadSuit < 500 && cpu2KartViews[idx].getId() / 100 * 100 != leadSuit
                                && countSuitInRightHand(cpu2KartViews[idx].getId()) == 0 && countSuitInRightHand(leadSuit) > 0
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < voidRank) {
                            voidRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            voidIdx = idx;
                        }
                    }
                    if (voidIdx != -1) {
                        leadSuit2 = cpu2KartViews[voidIdx].getId() / 100 * 100;
                        westCardIndex = voidIdx;
                        return;
                    }
                    // For the first top card in seat 3's hand whose suit seat 2 holds, seat 2
                    // leads its weakest card of that suit.
                    for (int southIdx = 0; southIdx < countSouthCards(); southIdx++) {
                        if (leadSuit > 500 && isTopCard(cpu3KartViews[southIdx].getId())) {
                            int bestIdx = -1;
                            int bestRank = 1000;
                            for (int idx = 0; idx < countWestCards(); idx++) {
                                if (cpu2KartViews[idx].getId() != -1
                                        && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < bestRank
                                        && cpu2KartViews[idx].getId() / 100 * 100 == cpu3KartViews[southIdx].getId() / 100 * 100) {
                                    bestRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    bestIdx = idx;
                                }
                            }
                            if (bestIdx != -1) {
                                leadSuit2 = cpu2KartViews[bestIdx].getId() / 100 * 100;
                                westCardIndex = bestIdx;
                                return;
                            }
                        }
                        if (leadSuit < 500 && cpu3KartViews[southIdx].getId() / 100 * 100 != leadSuit && isTopCard(cpu3KartViews[southIdx].getId())
                                && (countLeftHandSuit(cpu3KartViews[southIdx].getId() / 100 * 100) > 0 || countLeftHandSuit(leadSuit) == 0)
                                && (countSuitCards(cpu3KartViews[southIdx].getId() / 100 * 100) > 0 || countSuitCards(leadSuit) == 0)) {
                            int bestIdx = -1;
                            int bestRank = 1000;
                            for (int idx = 0; idx < countWestCards(); idx++) {
                                if (cpu2KartViews[idx].getId() != -1
                                        && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < bestRank
                                        && cpu2KartViews[idx].getId() / 100 * 100 == cpu3KartViews[southIdx].getId() / 100 * 100) {
                                    bestRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    bestIdx = idx;
                                }
                            }
                            if (bestIdx != -1) {
                                leadSuit2 = cpu2KartViews[bestIdx].getId() / 100 * 100;
                                westCardIndex = bestIdx;
                                return;
                            }
                        }
                    }
                    int cheapIdx = -1;
                    int cheapRank = 1000;
                    for (int idx = 0; idx < countWestCards(); idx++) {
                        if (cpu2KartViews[idx].getId() != -1 && leadSuit > 500
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < cheapRank) {
                            cheapRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            cheapIdx = idx;
                        }
                        if (cpu2KartViews[idx].getId() != -1 && leadSuit < 500 && cpu2KartViews[idx].getId() / 100 * 100 != leadSuit
                                && (countLeftHandSuit(cpu2KartViews[idx].getId() / 100 * 100) > 0 || countLeftHandSuit(leadSuit) == 0
                                || countSuitInRightHand(cpu2KartViews[idx].getId() / 100 * 100) == 0 && countSuitInRightHand(leadSuit) > 0 && canWinRound(2))
                                && (countSuitCards(cpu2KartViews[idx].getId() / 100 * 100) > 0 || countSuitCards(leadSuit) == 0)
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < cheapRank) {
                            cheapRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            cheapIdx = idx;
                        }
                    }
                    if (cheapIdx != -1) {
                        leadSuit2 = cpu2KartViews[cheapIdx].getId() / 100 * 100;
                        westCardIndex = cheapIdx;
                        return;
                    }
                    int trumpIdx = 0;
                    while (true) {
                        if (trumpIdx >= countWestCards()) {
                            trumpIdx = -1;
                            break;
                        }
                        if (cpu2KartViews[trumpIdx].getId() != -1 && leadSuit < 500
                                && cpu2KartViews[trumpIdx].getId() / 100 * 100 == leadSuit && isTopCard(cpu2KartViews[trumpIdx].getId())) {
                            break;
                        }
                        trumpIdx++;
                    }
                    if (trumpIdx != -1) {
                        leadSuit2 = cpu2KartViews[trumpIdx].getId() / 100 * 100;
                        westCardIndex = trumpIdx;
                        return;
                    }
                    int lowIdx = -1;
                    int lowRank = 1000;
                    for (int idx = 0; idx < countWestCards(); idx++) {
                        if (cpu2KartViews[idx].getId() != -1 && leadSuit < 500 && cpu2KartViews[idx].getId() / 100 * 100 != leadSuit
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowRank) {
                            lowRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowIdx = idx;
                        }
                    }
                    if (lowIdx != -1) {
                        leadSuit2 = cpu2KartViews[lowIdx].getId() / 100 * 100;
                        westCardIndex = lowIdx;
                        return;
                    }
                    int lowestIdx = -1;
                    int lowestRank = 1000;
                    for (int idx = 0; idx < countWestCards(); idx++) {
                        if (cpu2KartViews[idx].getId() != -1 && leadSuit > 500
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowestRank) {
                            lowestRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowestIdx = idx;
                        }
                        if (cpu2KartViews[idx].getId() != -1 && leadSuit < 500 && cpu2KartViews[idx].getId() / 100 * 100 != leadSuit
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowestRank) {
                            lowestRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowestIdx = idx;
                        }
                    }
                    if (lowestIdx != -1) {
                        leadSuit2 = cpu2KartViews[lowestIdx].getId() / 100 * 100;
                        westCardIndex = lowestIdx;
                        return;
                    }
                    // Random lead; Random.nextInt needs countWestCards() of at least 1.
                    int last = countWestCards() - 1;
                    westCardIndex = new Random().nextInt(last - 0 + 1) + 0;
                    leadSuit2 = cpu2KartViews[westCardIndex].getId() / 100 * 100;
                    return;
                }
                // Seat 2 follows; leadSuit2 is not changed from here on.
                if (countTableCards() == 1 || countTableCards() == 2 || countTableCards() == 3) {
                    // Seat 2 plays last. The rule matches seat 1's, tested against slots 3 and 1
                    // and hasStraight(2).
                    if (countTableCards() == 3) {
                        int tableTop = -1;
                        for (int slot = 0; slot < 4; slot++) {
                            if (grandKartViews[slot].getId() != -1
                                    && cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100 > tableTop
                                    && grandKartViews[slot].getId() / 100 * 100 == leadSuit2) {
                                tableTop = cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100;
                            }
                        }
                        int bestRank = 1000;
                        int bestIdx = -1;
                        for (int idx = 0; idx < countWestCards(); idx++) {
                            if (cpu2KartViews[idx].getId() != -1
                                    && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < bestRank
                                    && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 > tableTop
                                    && cpu2KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                                bestRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                bestIdx = idx;
                            }
                        }
                        if (!canPlayCard(grandKartViews[3].getId()) && (leadSuit2 == leadSuit || grandKartViews[1].getId() / 100 * 100 != leadSuit)
                                && (leadSuit2 == leadSuit || grandKartViews[3].getId() / 100 * 100 != leadSuit) || hasStraight(2)) {
                            if (bestIdx != -1) {
                                westCardIndex = bestIdx;
                                return;
                            }
                        } else {
                            int lowIdx = -1;
                            int lowRank = 1000;
                            for (int idx = 0; idx < countWestCards(); idx++) {
                                if (cpu2KartViews[idx].getId() != -1
                                        && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowRank
                                        && cpu2KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                                    lowRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    lowIdx = idx;
                                }
                            }
                            if (lowIdx != -1) {
                                westCardIndex = lowIdx;
                                return;
                            }
                        }
                    }
                    // Seat 2 plays third. canOvertake is checked on slot 3; slot 1's card must be
                    // below highRank and slot 3's at least two below it.
                    if (countTableCards() == 2) {
                        int highIdx = -1;
                        int highRank = -1;
                        for (int idx = 0; idx < countWestCards(); idx++) {
                            if (cpu2KartViews[idx].getId() != -1
                                    && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 > highRank
                                    && cpu2KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                                highRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                highIdx = idx;
                            }
                        }
                        if (highIdx != -1 && isTopCard(cpu2KartViews[highIdx].getId()) && hasStraight(2)) {
                            westCardIndex = highIdx;
                            return;
                        }
                        if (highIdx != -1 && !canOvertake(grandKartViews[3].getId(), 2)) {
                            if ((grandKartViews[1].getId() / 100 * 100 == leadSuit2 || leadSuit2 == leadSuit
                                    || grandKartViews[1].getId() / 100 * 100 != leadSuit)
                                    && cardRanks[grandKartViews[1].getId() % 100 - 1 + (grandKartViews[1].getId() / 100 - 1) * 13] % 100 < highRank
                                    && cardRanks[grandKartViews[3].getId() % 100 - 1 + (grandKartViews[3].getId() / 100 - 1) * 13] % 100 < highRank - 1) {
                                westCardIndex = highIdx;
                                return;
                            }
                        }
                    }
                    // Seat 2 plays second, and the card on the table is in slot 1. southTop and
                    // myTop are the strongest leadSuit2 strengths in seat 3's hand and in the
                    // bottom hand.
                    if (countTableCards() == 1) {
                        int lowIdx = -1;
                        int lowRank = 1000;
                        for (int idx = 0; idx < countWestCards(); idx++) {
                            if (cpu2KartViews[idx].getId() != -1
                                    && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowRank
                                    && cpu2KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                                lowRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                lowIdx = idx;
                            }
                        }
                        if (lowIdx != -1 && isTopCard(grandKartViews[1].getId())) {
                            westCardIndex = lowIdx;
                            return;
                        }
                        int southTop = -1;
                        for (int idx = 0; idx < countSouthCards(); idx++) {
                            if (cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 > southTop
                                    && cpu3KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                                southTop = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            }
                        }
                        int myTop = -1;
                        for (int idx = 0; idx < countBottomHand(); idx++) {
                            if (cardRanks[myKartViews[idx].getId() % 100 - 1 + (myKartViews[idx].getId() / 100 - 1) * 13] % 100 > myTop
                                    && myKartViews[idx].getId() / 100 * 100 == leadSuit2) {
                                myTop = cardRanks[myKartViews[idx].getId() % 100 - 1 + (myKartViews[idx].getId() / 100 - 1) * 13] % 100;
                            }
                        }
                        // Same forced-leadSuit evaluation as for seat 1; leadSuit must be restored
                        // before any return in between.
                        int savedLeadSuit = leadSuit;
                        leadSuit = 1000;
                        if (findPlayableIndex(2, leadSuit2) > 1) {
                            int idx = 0;
                            while (true) {
                                if (idx >= countWestCards()) {
                                    idx = -1;
                                    break;
                                }
                                if (cpu2KartViews[idx].getId() != -1 && cpu2KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                                    break;
                                }
                                idx++;
                            }
                            leadSuit = savedLeadSuit;
                            if (idx != -1) {
                                westCardIndex = idx;
                                return;
                            }
                        }
                        leadSuit = savedLeadSuit;
                        // Here myTop is the hand tested for -1, together with
                        // countLeftHandSuit(leadSuit), and the card to beat in the next rules is
                        // slot 1's.
                        if (myTop == -1 && countLeftHandSuit(leadSuit) > 0 && southTop != -1) {
                            int idx = countWestCards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu2KartViews[idx].getId() == -1 || cpu2KartViews[idx].getId() / 100 * 100 != leadSuit2) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    westCardIndex = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        if (southTop == -1 && myTop != -1) {
                            int idx = countWestCards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu2KartViews[idx].getId() == -1
                                            || cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 <= myTop
                                            || cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100
                                            <= cardRanks[grandKartViews[1].getId() % 100 - 1 + (grandKartViews[1].getId() / 100 - 1) * 13] % 100
                                            || cpu2KartViews[idx].getId() / 100 * 100 != leadSuit2) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    westCardIndex = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        if (southTop < cardRanks[grandKartViews[1].getId() % 100 - 1 + (grandKartViews[1].getId() / 100 - 1) * 13] % 100
                                && myTop < cardRanks[grandKartViews[1].getId() % 100 - 1 + (grandKartViews[1].getId() / 100 - 1) * 13] % 100) {
                            int idx = countWestCards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu2KartViews[idx].getId() == -1
                                            || cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100
                                            <= cardRanks[grandKartViews[1].getId() % 100 - 1 + (grandKartViews[1].getId() / 100 - 1) * 13] % 100
                                            || cpu2KartViews[idx].getId() / 100 * 100 != leadSuit2) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    westCardIndex = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        if (myTop > southTop) {
                            int idx = countWestCards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu2KartViews[idx].getId() == -1
                                            || cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 <= myTop
                                            || cpu2KartViews[idx].getId() / 100 * 100 != leadSuit2) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    westCardIndex = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        if (myTop < southTop) {
                            int idx = countWestCards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu2KartViews[idx].getId() == -1 || cpu2KartViews[idx].getId() / 100 * 100 != leadSuit2) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    westCardIndex = idx;
                                    return;
                                }
                                break;
                            }
                        }
                    }
                    int followIdx = -1;
                    int followRank = 1000;
                    for (int idx = 0; idx < countWestCards(); idx++) {
                        if (cpu2KartViews[idx].getId() != -1
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < followRank
                                && cpu2KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                            followRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            followIdx = idx;
                        }
                    }
                    if (followIdx != -1) {
                        westCardIndex = followIdx;
                        return;
                    }
                    // Strongest leadSuit card on the table and its slot, for the ruff test below.
                    int tableTrumpTop = -1;
                    int tableTrumpSlot = -1;
                    for (int slot = 0; slot < countTableCards(); slot++) {
                        if (grandKartViews[slot].getId() != -1
                                && cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100 > tableTrumpTop) {
                            if (grandKartViews[slot].getId() / 100 * 100 == leadSuit && leadSuit < 500) {
                                tableTrumpTop = cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100;
                                tableTrumpSlot = slot;
                            }
                        }
                    }
                    // Ruff for seat 2; the slot tests use slot 3 in place of slot 0.
                    int ruffIdx = -1;
                    int ruffRank = 1000;
                    for (int idx = 0; idx < countWestCards(); idx++) {
                        if (cpu2KartViews[idx].getId() != -1
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < ruffRank
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 > tableTrumpTop) {
                            if (cpu2KartViews[idx].getId() / 100 * 100 == leadSuit && leadSuit < 500 && tableTrumpSlot != 3
                                    && ((!isTopCard(grandKartViews[3].getId()) || tableTrumpTop != -1) && countTableCards() == 2
                                    || countTableCards() == 1 || countTableCards() == 3 && findWinningSlot() != 3)) {
                                ruffRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                ruffIdx = idx;
                            }
                        }
                    }
                    if (ruffIdx != -1) {
                        westCardIndex = ruffIdx;
                        return;
                    }
                    // When countSuitInHand(leadSuit) equals countWestCards(), the weakest leadSuit
                    // card is played.
                    if (countWestCards() == countSuitInHand(leadSuit)) {
                        int minTrumpIdx = -1;
                        int minTrumpRank = 1000;
                        for (int idx = 0; idx < countWestCards(); idx++) {
                            if (cpu2KartViews[idx].getId() != -1
                                    && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < minTrumpRank) {
                                if (cpu2KartViews[idx].getId() / 100 * 100 == leadSuit && leadSuit < 500) {
                                    minTrumpRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    minTrumpIdx = idx;
                                }
                            }
                        }
                        if (minTrumpIdx != -1) {
                            westCardIndex = minTrumpIdx;
                            return;
                        }
                    }
                    int discardIdx = -1;
                    int discardRank = 1000;
                    for (int idx = 0; idx < countWestCards(); idx++) {
                        if (leadSuit > 500 && !isTopCard(cpu2KartViews[idx].getId())
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < discardRank
                                && findPlayableIndex(2, cpu2KartViews[idx].getId() / 100 * 100) < countSuitInHand(cpu2KartViews[idx].getId() / 100 * 100)) {
                            discardRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            discardIdx = idx;
                        }
                        if (leadSuit < 500
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < discardRank
                                && cpu2KartViews[idx].getId() / 100 * 100 != leadSuit) {
                            discardRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            discardIdx = idx;
                        }
                    }
                    if (discardIdx != -1) {
                        westCardIndex = discardIdx;
                        return;
                    }
                    int lowestIdx = -1;
                    int lowestRank = 1000;
                    for (int idx = 0; idx < countWestCards(); idx++) {
                        if (cpu2KartViews[idx].getId() != -1 && leadSuit > 500
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowestRank) {
                            lowestRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowestIdx = idx;
                        }
                    }
                    if (lowestIdx != -1) {
                        westCardIndex = lowestIdx;
                        return;
                    }
                    // Random last resort; Random.nextInt needs countWestCards() of at least 1.
                    int last = countWestCards() - 1;
                    westCardIndex = new Random().nextInt(last - 0 + 1) + 0;
                    return;
                }
            }
            break;
            // Seat 3 mirrors the others using cpu3KartViews, countSouthCards and southCardIndex.
            // Its own suit count is countSuitInRightHand, which is compared with countSouthCards()
            // below.
            case 3: {
                if (countTableCards() == 0) {
                    if (leadSuit > 500 && findPlayableIndex(3, 100) + findPlayableIndex(3, 200) + findPlayableIndex(3, 300)
                            + findPlayableIndex(3, 400) + countRightHand() / 4 >= 7) {
                        for (int suit = 100; suit <= 400; suit += 100) {
                            if (findPlayableIndex(3, suit) > 0) {
                                for (int idx = 0; idx < countSouthCards(); idx++) {
                                    if (cpu3KartViews[idx].getId() != -1 && cpu3KartViews[idx].getId() / 100 * 100 == suit) {
                                        leadSuit2 = cpu3KartViews[idx].getId() / 100 * 100;
                                        southCardIndex = idx;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Repeats leadSuit2 when cutState is 3, with the same holding tests as seat 2.
                    if (leadSuit > 500 && cutState == 3 && (findPlayableIndex(3, leadSuit2) > 0
                            || countLeftHandSuit(leadSuit2) == 0 && countSuitCards(leadSuit2) == 0)) {
                        int suit = leadSuit2;
                        if (findPlayableIndex(3, suit) > 0) {
                            for (int idx = 0; idx < countSouthCards(); idx++) {
                                if (cpu3KartViews[idx].getId() != -1 && cpu3KartViews[idx].getId() / 100 * 100 == suit) {
                                    leadSuit2 = cpu3KartViews[idx].getId() / 100 * 100;
                                    southCardIndex = idx;
                                    return;
                                }
                            }
                        } else {
                            for (int idx = countSouthCards() - 1; idx >= 0; idx--) {
                                if (cpu3KartViews[idx].getId() != -1 && cpu3KartViews[idx].getId() / 100 * 100 == suit) {
                                    leadSuit2 = cpu3KartViews[idx].getId() / 100 * 100;
                                    southCardIndex = idx;
                                    return;
                                }
                            }
                        }
                    }
                    if (leadSuit > 500 && (countRightHand() > 0 || countStrongSuits(3) >= 3) || khalNaras2 != -1) {
                        int suit = 100;
                        while (true) {
                            if (suit > 400) {
                                suit = -1;
                                break;
                            }
                            // Build-a-suit lead for seat 3, remembered in khalNaras2 and never
                            // cleared here.
                            if (countSuitInRightHand(suit) > countSouthCards() / 3 && (countHighCards(3, suit) >= 2 || khalNaras2 != -1)) {
                                khalNaras2 = suit;
                                break;
                            }
                            suit += 100;
                        }
                        for (int idx = 0; idx < countSouthCards(); idx++) {
                            if (cpu3KartViews[idx].getId() != -1 && suit != -1 && cpu3KartViews[idx].getId() / 100 * 100 == suit
                                    && isTopCard(cpu3KartViews[idx].getId())) {
                                leadSuit2 = cpu3KartViews[idx].getId() / 100 * 100;
                                southCardIndex = idx;
                                return;
                            }
                        }
                        int idx = 0;
                        int found = 0;
                        int previous = -1;
                        while (true) {
                            if (idx >= countSouthCards()) {
                                idx = previous;
                                break;
                            }
                            if (cpu3KartViews[idx].getId() != -1 && suit != -1 && cpu3KartViews[idx].getId() / 100 * 100 == suit) {
                                if (++found == 3) {
                                    break;
                                }
                                previous = idx;
                            }
                            idx++;
                        }
                        if (idx != -1) {
                            leadSuit2 = cpu3KartViews[idx].getId() / 100 * 100;
                            southCardIndex = idx;
                            return;
                        }
                    }
                    if (leadSuit < 500 && findPlayableIndex(3, 100) + findPlayableIndex(3, 200) + findPlayableIndex(3, 300)
                            + findPlayableIndex(3, 400) + countRightHand() / 4 >= 7) {
                        if (findPlayableIndex(3, leadSuit) > 0) {
                            for (int idx = 0; idx < countSouthCards(); idx++) {
                                if (cpu3KartViews[idx].getId() != -1 && cpu3KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                    leadSuit2 = cpu3KartViews[idx].getId() / 100 * 100;
                                    southCardIndex = idx;
                                    return;
                                }
                            }
                        }
                        for (int suit = 100; suit <= 400; suit += 100) {
                            if (suit != leadSuit && findPlayableIndex(3, suit) > 0) {
                                for (int idx = 0; idx < countSouthCards(); idx++) {
                                    if (cpu3KartViews[idx].getId() != -1 && cpu3KartViews[idx].getId() / 100 * 100 == suit) {
                                        leadSuit2 = cpu3KartViews[idx].getId() / 100 * 100;
                                        southCardIndex = idx;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Long-holding leadSuit lead for seat 3. The other-suit sum uses
                    // findPlayableIndex for seats 2 and 3.
                    trumpLead: {
                        if (countSuitInRightHand(leadSuit) <= 4) {
                            if (leadSuit >= 500 || countSuitInRightHand(leadSuit) <= 3
                                    || (leadSuit == 100 ? 0 : findPlayableIndex(2, 100)) + (leadSuit == 200 ? 0 : findPlayableIndex(2, 200))
                                    + (leadSuit == 300 ? 0 : findPlayableIndex(2, 300)) + (leadSuit == 400 ? 0 : findPlayableIndex(2, 400))
                                    + (leadSuit == 100 ? 0 : findPlayableIndex(3, 100)) + (leadSuit == 200 ? 0 : findPlayableIndex(3, 200))
                                    + (leadSuit == 300 ? 0 : findPlayableIndex(3, 300)) + (leadSuit == 400 ? 0 : findPlayableIndex(3, 400)) <= 3) {
                                break trumpLead;
                            }
                        }
                        for (int idx = 0; idx < countSouthCards(); idx++) {
                            if (cpu3KartViews[idx].getId() != -1 && cpu3KartViews[idx].getId() / 100 * 100 == leadSuit
                                    && isTopCard(cpu3KartViews[idx].getId())) {
                                leadSuit2 = cpu3KartViews[idx].getId() / 100 * 100;
                                southCardIndex = idx;
                                return;
                            }
                        }
                        int idx = 0;
                        int found = 0;
                        int previous = -1;
                        while (true) {
                            if (idx >= countSouthCards()) {
                                idx = previous;
                                break;
                            }
                            if (cpu3KartViews[idx].getId() != -1 && cpu3KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                if (++found == 3) {
                                    break;
                                }
                                previous = idx;
                            }
                            idx++;
                        }
                        if (idx != -1) {
                            leadSuit2 = cpu3KartViews[idx].getId() / 100 * 100;
                            southCardIndex = idx;
                            return;
                        }
                    }
                    // Top-card lead for seat 3. Its holding tests use countSuitCards and
                    // countLeftHandSuit, with the waiver on countSuitInHand and canWinRound(3).
                    for (int idx = 0; idx < countSouthCards(); idx++) {
                        if (cpu3KartViews[idx].getId() != -1 && leadSuit > 500 && isTopCard(cpu3KartViews[idx].getId())) {
                            leadSuit2 = cpu3KartViews[idx].getId() / 100 * 100;
                            southCardIndex = idx;
                            return;
                        }
                        if (cpu3KartViews[idx].getId() != -1 && leadSuit < 500 && cpu3KartViews[idx].getId() / 100 * 100 != leadSuit
                                && isTopCard(cpu3KartViews[idx].getId())
                                && (countSuitCards(cpu3KartViews[idx].getId() / 100 * 100) > 0 || countSuitCards(leadSuit) == 0
                                || countSuitInHand(cpu3KartViews[idx].getId() / 100 * 100) == 0 && countSuitInHand(leadSuit) > 0 && canWinRound(3))
                                && (countLeftHandSuit(cpu3KartViews[idx].getId() / 100 * 100) > 0 || countLeftHandSuit(leadSuit) == 0)) {
                            leadSuit2 = cpu3KartViews[idx].getId() / 100 * 100;
                            southCardIndex = idx;
                            return;
                        }
                    }
                    int voidIdx = -1;
                    int voidRank = 1000;
                    for (int idx = 0; idx < countSouthCards(); idx++) {
                        if (cpu3KartViews[idx].getId() != -1 && leadSuit < 500 && cpu3KartViews[idx].getId() / 100 * 100 != leadSuit
                                && countSuitInHand(cpu3KartViews[idx].getId()) == 0 && countSuitInHand(leadSuit) > 0
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < voidRank) {
                            voidRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            voidIdx = idx;
                        }
                    }
                    if (voidIdx != -1) {
                        leadSuit2 = cpu3KartViews[voidIdx].getId() / 100 * 100;
                        southCardIndex = voidIdx;
                        return;
                    }
                    // For the first top card in seat 2's hand whose suit seat 3 holds, seat 3
                    // leads its weakest card of that suit.
                    for (int westIdx = 0; westIdx < countWestCards(); westIdx++) {
                        if (leadSuit > 500 && isTopCard(cpu2KartViews[westIdx].getId())) {
                            int bestIdx = -1;
                            int bestRank = 1000;
                            for (int idx = 0; idx < countSouthCards(); idx++) {
                                if (cpu3KartViews[idx].getId() != -1
                                        && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < bestRank
                                        && cpu3KartViews[idx].getId() / 100 * 100 == cpu2KartViews[westIdx].getId() / 100 * 100) {
                                    bestRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    bestIdx = idx;
                                }
                            }
                            if (bestIdx != -1) {
                                leadSuit2 = cpu3KartViews[bestIdx].getId() / 100 * 100;
                                southCardIndex = bestIdx;
                                return;
                            }
                        }
                        if (leadSuit < 500 && cpu2KartViews[westIdx].getId() / 100 * 100 != leadSuit && isTopCard(cpu2KartViews[westIdx].getId())
                                && (countSuitCards(cpu2KartViews[westIdx].getId() / 100 * 100) > 0 || countSuitCards(leadSuit) == 0)
                                && (countLeftHandSuit(cpu2KartViews[westIdx].getId() / 100 * 100) > 0 || countLeftHandSuit(leadSuit) == 0)) {
                            int bestIdx = -1;
                            int bestRank = 1000;
                            for (int idx = 0; idx < countSouthCards(); idx++) {
                                if (cpu3KartViews[idx].getId() != -1
                                        && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < bestRank
                                        && cpu3KartViews[idx].getId() / 100 * 100 == cpu2KartViews[westIdx].getId() / 100 * 100) {
                                    bestRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    bestIdx = idx;
                                }
                            }
                            if (bestIdx != -1) {
                                leadSuit2 = cpu3KartViews[bestIdx].getId() / 100 * 100;
                                southCardIndex = bestIdx;
                                return;
                            }
                        }
                    }
                    int cheapIdx = -1;
                    int cheapRank = 1000;
                    for (int idx = 0; idx < countSouthCards(); idx++) {
                        if (cpu3KartViews[idx].getId() != -1 && leadSuit > 500
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < cheapRank) {
                            cheapRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            cheapIdx = idx;
                        }
                        if (cpu3KartViews[idx].getId() != -1 && leadSuit < 500 && cpu3KartViews[idx].getId() / 100 * 100 != leadSuit
                                && (countSuitCards(cpu3KartViews[idx].getId() / 100 * 100) > 0 || countSuitCards(leadSuit) == 0
                                || countSuitInHand(cpu3KartViews[idx].getId() / 100 * 100) == 0 && countSuitInHand(leadSuit) > 0 && canWinRound(3))
                                && (countLeftHandSuit(cpu3KartViews[idx].getId() / 100 * 100) > 0 || countLeftHandSuit(leadSuit) == 0)
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < cheapRank) {
                            cheapRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            cheapIdx = idx;
                        }
                    }
                    if (cheapIdx != -1) {
                        leadSuit2 = cpu3KartViews[cheapIdx].getId() / 100 * 100;
                        southCardIndex = cheapIdx;
                        return;
                    }
                    int trumpIdx = 0;
                    while (true) {
                        if (trumpIdx >= countSouthCards()) {
                            trumpIdx = -1;
                            break;
                        }
                        if (cpu3KartViews[trumpIdx].getId() != -1 && leadSuit < 500
                                && cpu3KartViews[trumpIdx].getId() / 100 * 100 == leadSuit && isTopCard(cpu3KartViews[trumpIdx].getId())) {
                            break;
                        }
                        trumpIdx++;
                    }
                    if (trumpIdx != -1) {
                        leadSuit2 = cpu3KartViews[trumpIdx].getId() / 100 * 100;
                        southCardIndex = trumpIdx;
                        return;
                    }
                    int lowIdx = -1;
                    int lowRank = 1000;
                    for (int idx = 0; idx < countSouthCards(); idx++) {
                        if (cpu3KartViews[idx].getId() != -1 && leadSuit < 500 && cpu3KartViews[idx].getId() / 100 * 100 != leadSuit
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowRank) {
                            lowRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowIdx = idx;
                        }
                    }
                    if (lowIdx != -1) {
                        leadSuit2 = cpu3KartViews[lowIdx].getId() / 100 * 100;
                        southCardIndex = lowIdx;
                        return;
                    }
                    int lowestIdx = -1;
                    int lowestRank = 1000;
                    for (int idx = 0; idx < countSouthCards(); idx++) {
                        if (cpu3KartViews[idx].getId() != -1 && leadSuit > 500
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowestRank) {
                            lowestRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowestIdx = idx;
                        }
                        if (cpu3KartViews[idx].getId() != -1 && leadSuit < 500 && cpu3KartViews[idx].getId() / 100 * 100 != leadSuit
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowestRank) {
                            lowestRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowestIdx = idx;
                        }
                    }
                    if (lowestIdx != -1) {
                        leadSuit2 = cpu3KartViews[lowestIdx].getId() / 100 * 100;
                        southCardIndex = lowestIdx;
                        return;
                    }
                    // Random lead; Random.nextInt needs countSouthCards() of at least 1.
                    int last = countSouthCards() - 1;
                    southCardIndex = new Random().nextInt(last - 0 + 1) + 0;
                    leadSuit2 = cpu3KartViews[southCardIndex].getId() / 100 * 100;
                    return;
                }
                if (countTableCards() == 1 || countTableCards() == 2 || countTableCards() == 3) {
                    // Seat 3 plays last. The rule matches seat 1's, tested against slots 2 and 0
                    // and hasStraight(3).
                    if (countTableCards() == 3) {
                        int tableTop = -1;
                        for (int slot = 0; slot < 4; slot++) {
                            if (grandKartViews[slot].getId() != -1
                                    && cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100 > tableTop
                                    && grandKartViews[slot].getId() / 100 * 100 == leadSuit2) {
                                tableTop = cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100;
                            }
                        }
                        int bestRank = 1000;
                        int bestIdx = -1;
                        for (int idx = 0; idx < countSouthCards(); idx++) {
                            if (cpu3KartViews[idx].getId() != -1
                                    && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < bestRank
                                    && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 > tableTop
                                    && cpu3KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                                bestRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                bestIdx = idx;
                            }
                        }
                        if (!canPlayCard(grandKartViews[2].getId()) && (leadSuit2 == leadSuit || grandKartViews[2].getId() / 100 * 100 != leadSuit)
                                && (leadSuit2 == leadSuit || grandKartViews[0].getId() / 100 * 100 != leadSuit) || hasStraight(3)) {
                            if (bestIdx != -1) {
                                southCardIndex = bestIdx;
                                return;
                            }
                        } else {
                            int lowIdx = -1;
                            int lowRank = 1000;
                            for (int idx = 0; idx < countSouthCards(); idx++) {
                                if (cpu3KartViews[idx].getId() != -1
                                        && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowRank
                                        && cpu3KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                                    lowRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    lowIdx = idx;
                                }
                            }
                            if (lowIdx != -1) {
                                southCardIndex = lowIdx;
                                return;
                            }
                        }
                    }
                    // Seat 3 plays third. canOvertake is checked on slot 2; slot 0's card must be
                    // below highRank and slot 2's at least two below it.
                    if (countTableCards() == 2) {
                        int highIdx = -1;
                        int highRank = -1;
                        for (int idx = 0; idx < countSouthCards(); idx++) {
                            if (cpu3KartViews[idx].getId() != -1
                                    && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 > highRank
                                    && cpu3KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                                highRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                highIdx = idx;
                            }
                        }
                        if (highIdx != -1 && isTopCard(cpu3KartViews[highIdx].getId()) && hasStraight(3)) {
                            southCardIndex = highIdx;
                            return;
                        }
                        if (highIdx != -1 && !canOvertake(grandKartViews[2].getId(), 3)) {
                            if ((grandKartViews[0].getId() / 100 * 100 == leadSuit2 || leadSuit2 == leadSuit
                                    || grandKartViews[0].getId() / 100 * 100 != leadSuit)
                                    && cardRanks[grandKartViews[0].getId() % 100 - 1 + (grandKartViews[0].getId() / 100 - 1) * 13] % 100 < highRank
                                    && cardRanks[grandKartViews[2].getId() % 100 - 1 + (grandKartViews[2].getId() / 100 - 1) * 13] % 100 < highRank - 1) {
                                southCardIndex = highIdx;
                                return;
                            }
                        }
                    }
                    // Seat 3 plays second, and the card on the table is in slot 0. westTop and
                    // northTop are the strongest leadSuit2 strengths in seat 2's and seat 1's
                    // hands.
                    if (countTableCards() == 1) {
                        int lowIdx = -1;
                        int lowRank = 1000;
                        for (int idx = 0; idx < countSouthCards(); idx++) {
                            if (cpu3KartViews[idx].getId() != -1
                                    && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowRank
                                    && cpu3KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                                lowRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                lowIdx = idx;
                            }
                        }
                        if (lowIdx != -1 && isTopCard(grandKartViews[0].getId())) {
                            southCardIndex = lowIdx;
                            return;
                        }
                        int westTop = -1;
                        for (int idx = 0; idx < countWestCards(); idx++) {
                            if (cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 > westTop
                                    && cpu2KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                                westTop = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            }
                        }
                        int northTop = -1;
                        for (int idx = 0; idx < countNorthCards(); idx++) {
                            if (cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 > northTop
                                    && cpu1KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                                northTop = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            }
                        }
                        // Same forced-leadSuit evaluation; leadSuit must be restored before any
                        // return in between.
                        int savedLeadSuit = leadSuit;
                        leadSuit = 1000;
                        if (findPlayableIndex(3, leadSuit2) > 1) {
                            int idx = 0;
                            while (true) {
                                if (idx >= countSouthCards()) {
                                    idx = -1;
                                    break;
                                }
                                if (cpu3KartViews[idx].getId() != -1 && cpu3KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                                    break;
                                }
                                idx++;
                            }
                            leadSuit = savedLeadSuit;
                            if (idx != -1) {
                                southCardIndex = idx;
                                return;
                            }
                        }
                        leadSuit = savedLeadSuit;
                        // Here northTop is the hand tested for -1, together with
                        // countSuitCards(leadSuit), and the card to beat in the next rules is slot
                        // 0's.
                        if (northTop == -1 && countSuitCards(leadSuit) > 0 && westTop != -1) {
                            int idx = countSouthCards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu3KartViews[idx].getId() == -1 || cpu3KartViews[idx].getId() / 100 * 100 != leadSuit2) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    southCardIndex = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        if (westTop == -1 && northTop != -1) {
                            int idx = countSouthCards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu3KartViews[idx].getId() == -1
                                            || cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 <= northTop
                                            || cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100
                                            <= cardRanks[grandKartViews[0].getId() % 100 - 1 + (grandKartViews[0].getId() / 100 - 1) * 13] % 100
                                            || cpu3KartViews[idx].getId() / 100 * 100 != leadSuit2) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    southCardIndex = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        if (westTop < cardRanks[grandKartViews[0].getId() % 100 - 1 + (grandKartViews[0].getId() / 100 - 1) * 13] % 100
                                && northTop < cardRanks[grandKartViews[0].getId() % 100 - 1 + (grandKartViews[0].getId() / 100 - 1) * 13] % 100) {
                            int idx = countSouthCards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu3KartViews[idx].getId() == -1
                                            || cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100
                                            <= cardRanks[grandKartViews[0].getId() % 100 - 1 + (grandKartViews[0].getId() / 100 - 1) * 13] % 100
                                            || cpu3KartViews[idx].getId() / 100 * 100 != leadSuit2) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    southCardIndex = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        if (northTop > westTop) {
                            int idx = countSouthCards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu3KartViews[idx].getId() == -1
                                            || cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 <= northTop
                                            || cpu3KartViews[idx].getId() / 100 * 100 != leadSuit2) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    southCardIndex = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        if (northTop < westTop) {
                            int idx = countSouthCards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu3KartViews[idx].getId() == -1 || cpu3KartViews[idx].getId() / 100 * 100 != leadSuit2) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    southCardIndex = idx;
                                    return;
                                }
                                break;
                            }
                        }
                    }
                    int followIdx = -1;
                    // The starting values of 10000 here and 1000 in the other seats behave the
                    // same, since strengths are at most 99.
                    int followRank = 10000;
                    for (int idx = 0; idx < countSouthCards(); idx++) {
                        if (cpu3KartViews[idx].getId() != -1
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < followRank
                                && cpu3KartViews[idx].getId() / 100 * 100 == leadSuit2) {
                            followRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            followIdx = idx;
                        }
                    }
                    if (followIdx != -1) {
                        southCardIndex = followIdx;
                        return;
                    }
                    int tableTrumpTop = -1;
                    int tableTrumpSlot = -1;
                    for (int slot = 0; slot < countTableCards(); slot++) {
                        if (grandKartViews[slot].getId() != -1
                                && cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100 > tableTrumpTop) {
                            if (grandKartViews[slot].getId() / 100 * 100 == leadSuit && leadSuit < 500) {
                                tableTrumpTop = cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100;
                                tableTrumpSlot = slot;
                            }
                        }
                    }
                    // Ruff for seat 3; the slot tests use slot 2 in place of slot 0.
                    int ruffIdx = -1;
                    int ruffRank = 10000;
                    for (int idx = 0; idx < countSouthCards(); idx++) {
                        if (cpu3KartViews[idx].getId() != -1
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < ruffRank
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 > tableTrumpTop) {
                            if (cpu3KartViews[idx].getId() / 100 * 100 == leadSuit && leadSuit < 500 && tableTrumpSlot != 2
                                    && ((!isTopCard(grandKartViews[2].getId()) || tableTrumpTop != -1) && countTableCards() == 2
                                    || countTableCards() == 1 || countTableCards() == 3 && findWinningSlot() != 2)) {
                                ruffRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                ruffIdx = idx;
                            }
                        }
                    }
                    if (ruffIdx != -1) {
                        southCardIndex = ruffIdx;
                        return;
                    }
                    // When countSuitInRightHand(leadSuit) equals countSouthCards(), the weakest
                    // leadSuit card is played.
                    if (countSouthCards() == countSuitInRightHand(leadSuit)) {
                        int minTrumpIdx = -1;
                        int minTrumpRank = 1000;
                        for (int idx = 0; idx < countSouthCards(); idx++) {
                            if (cpu3KartViews[idx].getId() != -1
                                    && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < minTrumpRank) {
                                if (cpu3KartViews[idx].getId() / 100 * 100 == leadSuit && leadSuit < 500) {
                                    minTrumpRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    minTrumpIdx = idx;
                                }
                            }
                        }
                        if (minTrumpIdx != -1) {
                            southCardIndex = minTrumpIdx;
                            return;
                        }
                    }
                    int discardIdx = -1;
                    int discardRank = 10000;
                    for (int idx = 0; idx < countSouthCards(); idx++) {
                        if (cpu3KartViews[idx].getId() != -1 && leadSuit > 500 && !isTopCard(cpu3KartViews[idx].getId())
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < discardRank
                                && findPlayableIndex(3, cpu3KartViews[idx].getId() / 100 * 100) < countSuitInRightHand(cpu3KartViews[idx].getId() / 100 * 100)) {
                            discardRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            discardIdx = idx;
                        }
                        if (cpu3KartViews[idx].getId() != -1 && leadSuit < 500
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < discardRank
                                && cpu3KartViews[idx].getId() / 100 * 100 != leadSuit) {
                            discardRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            discardIdx = idx;
                        }
                    }
                    if (discardIdx != -1) {
                        southCardIndex = discardIdx;
                        return;
                    }
                    int lowestIdx = -1;
                    int lowestRank = 1000;
                    for (int idx = 0; idx < countSouthCards(); idx++) {
                        if (cpu3KartViews[idx].getId() != -1 && leadSuit > 500
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowestRank) {
                            lowestRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowestIdx = idx;
                        }
                    }
                    if (lowestIdx != -1) {
                        southCardIndex = lowestIdx;
                        return;
                    }
                    // Random last resort; Random.nextInt needs countSouthCards() of at least 1.
                    int last = countSouthCards() - 1;
                    southCardIndex = new Random().nextInt(last - 0 + 1) + 0;
                    return;
                }
            }
            break;
        }
    }
}
