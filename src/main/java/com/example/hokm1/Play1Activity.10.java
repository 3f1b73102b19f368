package com.example.hokm1;

import android.app.Activity;
import android.widget.ImageView;
import java.util.Random;

public class Play1Activity extends Activity {
    /**
     * Thirteen slots per hand. chooseCardToPlay and countSuitInHand call getId() on every slot
     * they scan, so no entry may be null when they run; an id of -1 is skipped as holding no card.
     */
    private ImageView[] myKartViews = new ImageView[13];
    private ImageView[] cpu1KartViews = new ImageView[13];
    private ImageView[] cpu2KartViews = new ImageView[13];
    private ImageView[] cpu3KartViews = new ImageView[13];
    /**
     * Four table slots, read by fixed index 0..3. The per-phase checks on slots 0, 1, 2 and 3
     * depend on this ordering.
     */
    private ImageView[] grandKartViews = new ImageView[4];

    int cardsLeft = 51;
    /**
     * Selects the hand chooseCardToPlay works on and the field it writes: 1 uses cpu1KartViews and
     * writes aCount, 2 uses cpu2KartViews and writes bidValue, 3 uses cpu3KartViews and writes
     * bottomDealCount. Any other value changes nothing.
     */
    int phase = 0;
    int trickCount = 0;
    int bottomHandCount = 0;
    int animStep = 0;
    int animSlotCursor = 0;
    int myPointCount = 0;
    int aCount = 0;
    int bidValue = 0;
    int bottomDealCount = 0;
    /**
     * Compared against suit values built as (id / 100) * 100, which run 100..400 for the 52 ranks.
     * A value above 500 matches no suit and selects the "> 500" branches in chooseCardToPlay.
     */
    int leadSuit = 0;
    /**
     * Set to the led card's suit whenever chooseCardToPlay leads (no cards on the table). Later
     * players in the trick compare their cards and the table cards against it.
     */
    int leadSuit2 = 0;
    int roundNumber = 1;
    int animSlots = 0;
    int bottomSelectCount = 0;
    int cardsLostB = 0;
    int myKoot = 0;
    int myHKoot = 0;
    int cpuKoot = 0;
    int cntRad = 0;
    /**
     * Indexed suit-major as id % 100 - 1 + (id / 100 - 1) * 13. For example, id 205 gives 4 + 13 =
     * 17. Every read takes % 100, so the strengths compared run 0..99.
     */
    private int[] cardRanks = new int[52];

    // Chooses the card the computer player whose turn it is plays next.
    // A card's view id is suit * 100 + number; cardRanks holds each card's strength.
    private void chooseCardToPlay() {
        // Each case writes only the hand index of the chosen card, never the card itself. The
        // caller must read aCount, bidValue or bottomDealCount depending on phase.
        switch (phase) {
            case 1: {
                // With no cards on the table this player leads, and every exit from this block
                // also sets leadSuit2.
                if (countTableCards() == 0) {
                    // Tries are made in slot order, and the first hit wins. With leadSuit above
                    // 500, any top card is led. Otherwise only a top card outside leadSuit's suit
                    // is led.
                    for (int i = 0; i < countEastCards(); ++i) {
                        if (cpu1KartViews[i].getId() != -1) {
                            if (leadSuit > 500 && isTopCard(cpu1KartViews[i].getId())) {
                                // Keeps only the suit part of the id, so 312 becomes 300.
                                leadSuit2 = (cpu1KartViews[i].getId() / 100) * 100;
                                aCount = i;
                                return;
                            }
                        }
                        if (cpu1KartViews[i].getId() != -1) {
                            if (leadSuit < 500 && (cpu1KartViews[i].getId() / 100) * 100 != leadSuit && isTopCard(cpu1KartViews[i].getId())) {
                                leadSuit2 = (cpu1KartViews[i].getId() / 100) * 100;
                                aCount = i;
                                return;
                            }
                        }
                    }
                    for (int i = 0; i < countEastCards(); ++i) {
                        if (cpu1KartViews[i].getId() != -1 && isTopCard(cpu1KartViews[i].getId())) {
                            // The last term uses integer division: a count of 7 adds 1 and a count
                            // of 3 adds 0. So 5 + 4 + 7/4 = 10 passes the "> 9" test, while 5 + 4
                            // + 3/4 = 9 does not.
                            if (countLeftHandSuit(cpu1KartViews[i].getId()) + countSuitCards(cpu1KartViews[i].getId()) + countLeftHand() / 4 > 9) {
                                leadSuit2 = (cpu1KartViews[i].getId() / 100) * 100;
                                aCount = i;
                                return;
                            }
                        }
                    }
                    // For each top card found in myKartViews, this leads this hand's
                    // lowest-strength card of that same suit. The leadSuit test splits this the
                    // same way as the first loop.
                    for (int i = 0; i < countNorthCards(); ++i) {
                        if (cpu1KartViews[i].getId() != -1 && leadSuit > 500 && isTopCard(myKartViews[i].getId())) {
                            int selected = -1;
                            // 1000 is above any strength (at most 99), so the first matching card
                            // always replaces it.
                            int minCardToWin = 1000;
                            for (int k = 0; k < countEastCards(); ++k) {
                                if (cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToWin) {
                                    if ((cpu1KartViews[k].getId() / 100) * 100 == (myKartViews[i].getId() / 100) * 100) {
                                        minCardToWin = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                                        selected = k;
                                    }
                                }
                            }
                            if (selected != -1) {
                                leadSuit2 = (cpu1KartViews[selected].getId() / 100) * 100;
                                aCount = selected;
                                return;
                            }
                        }
                        if (cpu1KartViews[i].getId() != -1 && leadSuit < 500 && (myKartViews[i].getId() / 100) * 100 != leadSuit && isTopCard(myKartViews[i].getId())) {
                            int selected = -1;
                            int minCardToWin = 1000;
                            for (int k = 0; k < countEastCards(); ++k) {
                                // An id of -1 must be filtered out before indexing. In Java, -1 %
                                // 100 is -1 and -1 / 100 is 0, so the index formula would give -1
                                // - 1 - 13 = -15.
                                if (cpu1KartViews[k].getId() != -1 && cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToWin) {
                                    if ((cpu1KartViews[k].getId() / 100) * 100 == (myKartViews[i].getId() / 100) * 100) {
                                        minCardToWin = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                                        selected = k;
                                    }
                                }
                            }
                            if (selected != -1) {
                                leadSuit2 = (cpu1KartViews[selected].getId() / 100) * 100;
                                aCount = selected;
                                return;
                            }
                        }
                    }
                    // Same summed-count test as the loop at 59, but it is applied to top cards in
                    // myKartViews, and it leads this hand's lowest card of that suit.
                    for (int i = 0; i < countNorthCards(); ++i) {
                        if (cpu1KartViews[i].getId() != -1 && isTopCard(myKartViews[i].getId())) {
                            if (countSuitCards(myKartViews[i].getId()) + countLeftHandSuit(myKartViews[i].getId()) + countLeftHand() / 4 > 9) {
                                int selected = -1;
                                int minCardToWin = 1000;
                                for (int k = 0; k < countEastCards(); ++k) {
                                    if (cpu1KartViews[k].getId() != -1 && cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToWin) {
                                        if ((cpu1KartViews[k].getId() / 100) * 100 == (myKartViews[i].getId() / 100) * 100) {
                                            minCardToWin = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                                            selected = k;
                                        }
                                    }
                                }
                                if (selected != -1) {
                                    leadSuit2 = (cpu1KartViews[selected].getId() / 100) * 100;
                                    aCount = selected;
                                    return;
                                }
                            }
                        }
                    }
                    int selected = -1;
                    int minCardToWin = 1000;
                    for (int k = 0; k < countEastCards(); ++k) {
                        // This applies only when leadSuit holds a suit. It picks the lowest card
                        // of a suit other than leadSuit for which countSuitCards(card) is 0, and
                        // only while countSuitCards(leadSuit) is above 0.
                        if (cpu1KartViews[k].getId() != -1 && leadSuit < 500 && (cpu1KartViews[k].getId() / 100) * 100 != leadSuit && countSuitCards(cpu1KartViews[k].getId()) == 0 && countSuitCards(leadSuit) > 0) {
                            if (cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToWin) {
                                minCardToWin = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                                selected = k;
                            }
                        }
                    }
                    if (selected != -1) {
                        leadSuit2 = (cpu1KartViews[selected].getId() / 100) * 100;
                        aCount = selected;
                        return;
                    }
                    int selected2 = -1;
                    int minCardToLose = 1000;
                    // The two tests below are exclusive through leadSuit (> 500 versus < 500), so
                    // at most one updates per card. With no suit in leadSuit, the lowest card
                    // overall is chosen; otherwise the lowest card outside leadSuit's suit.
                    for (int k = 0; k < countEastCards(); ++k) {
                        if (cpu1KartViews[k].getId() != -1 && leadSuit > 500 && cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            minCardToLose = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                            selected2 = k;
                        }
                        if (cpu1KartViews[k].getId() != -1 && leadSuit < 500 && (cpu1KartViews[k].getId() / 100) * 100 != leadSuit && cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            minCardToLose = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                            selected2 = k;
                        }
                    }
                    if (selected2 != -1) {
                        leadSuit2 = (cpu1KartViews[selected2].getId() / 100) * 100;
                        aCount = selected2;
                        return;
                    }
                    int nearestCard = -1;
                    minCardToLose = 1000;
                    // This has no suit condition, so it finds a card whenever any scanned slot has
                    // an id other than -1. The random pick below is reached only when every
                    // scanned slot holds -1.
                    for (int k = 0; k < countEastCards(); ++k) {
                        if (cpu1KartViews[k].getId() != -1 && cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            minCardToLose = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                            nearestCard = k;
                        }
                    }
                    if (nearestCard != -1) {
                        leadSuit2 = (cpu1KartViews[nearestCard].getId() / 100) * 100;
                        aCount = nearestCard;
                        return;
                    }
                    // This is equivalent to nextInt(countEastCards()), which gives 0..count-1. A
                    // count of 0 makes nextInt throw IllegalArgumentException.
                    selected = 0 + new Random().nextInt(countEastCards() - 1 - 0 + 1);
                    leadSuit2 = (cpu1KartViews[selected].getId() / 100) * 100;
                    aCount = selected;
                    return;
                }
                // Following play. Any other table count (for example 4) falls through to the
                // return at 277 and leaves aCount unchanged.
                if (countTableCards() == 1 || countTableCards() == 2 || countTableCards() == 3) {
                    // This runs when three cards are already down, so this hand plays last in the
                    // trick.
                    if (countTableCards() == 3) {
                        int farthestTableCard = -1;
                        // Finds the highest strength on the table among cards of leadSuit2 only.
                        // It stays -1 if none match.
                        for (int k = 0; k < 4; ++k) {
                            if (grandKartViews[k].getId() != -1 && cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100 > farthestTableCard) {
                                if ((grandKartViews[k].getId() / 100) * 100 == leadSuit2) {
                                    farthestTableCard = cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100;
                                }
                            }
                        }
                        int selected = -1;
                        // Chooses the cheapest own leadSuit2 card that still beats the table's
                        // best. It is skipped entirely while findWinningSlot() returns 0.
                        int cardPowerOnTable = 1000;
                        for (int k = 0; k < countEastCards(); ++k) {
                            if (cpu1KartViews[k].getId() != -1 && cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 < cardPowerOnTable) {
                                if (cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 > farthestTableCard) {
                                    if ((cpu1KartViews[k].getId() / 100) * 100 == leadSuit2 && findWinningSlot() != 0) {
                                        cardPowerOnTable = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                                        selected = k;
                                    }
                                }
                            }
                        }
                        if (selected != -1) {
                            aCount = selected;
                            return;
                        }
                    }
                    // With two cards down, this plays the strongest own leadSuit2 card. It does so
                    // only when isTopCard is false for both table slots 0 and 3.
                    if (countTableCards() == 2) {
                        int farhestCardOnTable = -1;
                        int farthestTableCard = -1;
                        for (int k = 0; k < countEastCards(); ++k) {
                            if (cpu1KartViews[k].getId() != -1 && cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 > farthestTableCard) {
                                if ((cpu1KartViews[k].getId() / 100) * 100 == leadSuit2) {
                                    farthestTableCard = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                                    farhestCardOnTable = k;
                                }
                            }
                        }
                        if (farhestCardOnTable != -1 && !isTopCard(grandKartViews[0].getId()) && !isTopCard(grandKartViews[3].getId())) {
                            aCount = farhestCardOnTable;
                            return;
                        }
                    }
                    for (int i = 0; i < countEastCards(); ++i) {
                        // Plays an own top card of leadSuit2 only if leadSuit is 500 or more, or
                        // leadSuit2 equals leadSuit, or trickHasSuit(leadSuit) is false.
                        if (cpu1KartViews[i].getId() != -1 && isTopCard(cpu1KartViews[i].getId()) && (cpu1KartViews[i].getId() / 100) * 100 == leadSuit2 && (leadSuit >= 500 || leadSuit2 == leadSuit || !trickHasSuit(leadSuit))) {
                            aCount = i;
                            return;
                        }
                    }
                    // From here on cardPowerOnTable holds a hand index, not a strength. This plays
                    // the lowest own card of leadSuit2 whenever one exists.
                    int cardPowerOnTable = -1;
                    int minCardToLose = 1000;
                    for (int k = 0; k < countEastCards(); ++k) {
                        if (cpu1KartViews[k].getId() != -1 && cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            if ((cpu1KartViews[k].getId() / 100) * 100 == leadSuit2) {
                                minCardToLose = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                                cardPowerOnTable = k;
                            }
                        }
                    }
                    if (cardPowerOnTable != -1) {
                        aCount = cardPowerOnTable;
                        return;
                    }
                    // Reset, so the next loop can reuse the name as the highest strength of a
                    // leadSuit card on the table. farestCardOnTable records that card's slot.
                    cardPowerOnTable = -1;
                    int farestCardOnTable = -1;
                    for (int k = 0; k < 4; ++k) {
                        if (grandKartViews[k].getId() != -1 && cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100 > cardPowerOnTable) {
                            if ((grandKartViews[k].getId() / 100) * 100 == leadSuit && leadSuit < 500) {
                                cardPowerOnTable = cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100;
                                farestCardOnTable = k;
                            }
                        }
                    }
                    int selected2 = -1;
                    minCardToLose = 1000;
                    for (int k = 0; k < countEastCards(); ++k) {
                        // If no leadSuit card is on the table, the floor stays -1 and the slot
                        // stays -1. Then any own leadSuit card qualifies, since -1 differs from 0.
                        if (cpu1KartViews[k].getId() != -1 && cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose && cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 > cardPowerOnTable) {
                            // This blocks the overplay when the best leadSuit card on the table
                            // sits in slot 0, or when findWinningSlot() returns 0.
                            if ((cpu1KartViews[k].getId() / 100) * 100 == leadSuit && leadSuit < 500 && farestCardOnTable != 0 && findWinningSlot() != 0) {
                                minCardToLose = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                                selected2 = k;
                            }
                        }
                    }
                    if (selected2 != -1) {
                        aCount = selected2;
                        return;
                    }
                    int nearestCard = -1;
                    minCardToLose = 1000;
                    for (int k = 0; k < countEastCards(); ++k) {
                        // Discard step: the lowest card of a suit other than leadSuit. Random
                        // choice is the last resort.
                        if (cpu1KartViews[k].getId() != -1 && cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose && (cpu1KartViews[k].getId() / 100) * 100 != leadSuit) {
                            minCardToLose = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                            nearestCard = k;
                        }
                    }
                    if (nearestCard != -1) {
                        aCount = nearestCard;
                        return;
                    }
                    // As at 170, this yields 0..countEastCards()-1 and throws when the count is 0.
                    aCount = 0 + new Random().nextInt(countEastCards() - 1 - 0 + 1);
                    return;
                }
                return;
            }
            // Mirrors case 1 for cpu2KartViews. It checks cpu3KartViews where case 1 checks
            // myKartViews, and it uses countWestCards/countSouthCards and the countSuitIn*
            // helpers.
            case 2: {
                if (countTableCards() == 0) {
                    for (int i = 0; i < countWestCards(); ++i) {
                        if (cpu2KartViews[i].getId() != -1) {
                            if (leadSuit > 500 && isTopCard(cpu2KartViews[i].getId())) {
                                leadSuit2 = (cpu2KartViews[i].getId() / 100) * 100;
                                bidValue = i;
                                return;
                            }
                        }
                        if (cpu2KartViews[i].getId() != -1) {
                            if (leadSuit < 500 && (cpu2KartViews[i].getId() / 100) * 100 != leadSuit && isTopCard(cpu2KartViews[i].getId())) {
                                leadSuit2 = (cpu2KartViews[i].getId() / 100) * 100;
                                bidValue = i;
                                return;
                            }
                        }
                    }
                    for (int i = 0; i < countWestCards(); ++i) {
                        if (cpu2KartViews[i].getId() != -1 && isTopCard(cpu2KartViews[i].getId())) {
                            // The same "> 9" test as at 61, with integer division on
                            // countBottomHand() / 4.
                            if (countSuitInHand(cpu2KartViews[i].getId()) + countSuitInRightHand(cpu2KartViews[i].getId()) + countBottomHand() / 4 > 9) {
                                leadSuit2 = (cpu2KartViews[i].getId() / 100) * 100;
                                bidValue = i;
                                return;
                            }
                        }
                    }
                    for (int i = 0; i < countSouthCards(); ++i) {
                        if (cpu2KartViews[i].getId() != -1 && leadSuit > 500 && isTopCard(cpu3KartViews[i].getId())) {
                            int selected = -1;
                            int minCardToWin = 1000;
                            for (int k = 0; k < countWestCards(); ++k) {
                                if (cpu2KartViews[k].getId() != -1) {
                                    if (cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToWin) {
                                        if ((cpu2KartViews[k].getId() / 100) * 100 == (cpu3KartViews[i].getId() / 100) * 100) {
                                            minCardToWin = cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100;
                                            selected = k;
                                        }
                                    }
                                }
                            }
                            if (selected != -1) {
                                leadSuit2 = (cpu2KartViews[selected].getId() / 100) * 100;
                                bidValue = selected;
                                return;
                            }
                        }
                        if (cpu2KartViews[i].getId() != -1 && leadSuit < 500 && (cpu3KartViews[i].getId() / 100) * 100 != leadSuit && isTopCard(cpu3KartViews[i].getId())) {
                            int selected = -1;
                            int minCardToWin = 1000;
                            for (int k = 0; k < countWestCards(); ++k) {
                                if (cpu2KartViews[k].getId() != -1) {
                                    if (cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToWin) {
                                        if ((cpu2KartViews[k].getId() / 100) * 100 == (cpu3KartViews[i].getId() / 100) * 100) {
                                            minCardToWin = cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100;
                                            selected = k;
                                        }
                                    }
                                }
                            }
                            if (selected != -1) {
                                leadSuit2 = (cpu2KartViews[selected].getId() / 100) * 100;
                                bidValue = selected;
                                return;
                            }
                        }
                    }
                    for (int i = 0; i < countSouthCards(); ++i) {
                        if (cpu2KartViews[i].getId() != -1 && isTopCard(cpu3KartViews[i].getId())) {
                            if (countSuitInRightHand(cpu3KartViews[i].getId()) + countSuitInHand(cpu3KartViews[i].getId()) + countBottomHand() / 4 > 9) {
                                int selected = -1;
                                int minCardToWin = 1000;
                                for (int k = 0; k < countWestCards(); ++k) {
                                    if (cpu2KartViews[k].getId() != -1) {
                                        if (cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToWin) {
                                            if ((cpu2KartViews[k].getId() / 100) * 100 == (cpu3KartViews[i].getId() / 100) * 100) {
                                                minCardToWin = cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100;
                                                selected = k;
                                            }
                                        }
                                    }
                                }
                                if (selected != -1) {
                                    leadSuit2 = (cpu2KartViews[selected].getId() / 100) * 100;
                                    bidValue = selected;
                                    return;
                                }
                            }
                        }
                    }
                    int selected = -1;
                    int minCardToWin = 1000;
                    for (int k = 0; k < countWestCards(); ++k) {
                        // Both counts come from countSuitInRightHand. Passing leadSuit works
                        // because (300 / 100) * 100 is still 300.
                        if (cpu2KartViews[k].getId() != -1 && leadSuit < 500 && (cpu2KartViews[k].getId() / 100) * 100 != leadSuit && countSuitInRightHand(cpu2KartViews[k].getId()) == 0 && countSuitInRightHand(leadSuit) > 0) {
                            if (cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToWin) {
                                minCardToWin = cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100;
                                selected = k;
                            }
                        }
                    }
                    if (selected != -1) {
                        leadSuit2 = (cpu2KartViews[selected].getId() / 100) * 100;
                        bidValue = selected;
                        return;
                    }
                    int selected2 = -1;
                    int minCardToLose = 1000;
                    for (int k = 0; k < countWestCards(); ++k) {
                        if (cpu2KartViews[k].getId() != -1 && leadSuit > 500 && cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            minCardToLose = cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100;
                            selected2 = k;
                        }
                        if (cpu2KartViews[k].getId() != -1 && leadSuit < 500 && (cpu2KartViews[k].getId() / 100) * 100 != leadSuit && cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            minCardToLose = cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100;
                            selected2 = k;
                        }
                    }
                    if (selected2 != -1) {
                        leadSuit2 = (cpu2KartViews[selected2].getId() / 100) * 100;
                        bidValue = selected2;
                        return;
                    }
                    int nearestCard = -1;
                    minCardToLose = 1000;
                    for (int k = 0; k < countWestCards(); ++k) {
                        if (cpu2KartViews[k].getId() != -1 && cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            minCardToLose = cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100;
                            nearestCard = k;
                        }
                    }
                    if (nearestCard != -1) {
                        leadSuit2 = (cpu2KartViews[nearestCard].getId() / 100) * 100;
                        bidValue = nearestCard;
                        return;
                    }
                    selected = 0 + new Random().nextInt(countWestCards() - 1 - 0 + 1);
                    leadSuit2 = (cpu2KartViews[selected].getId() / 100) * 100;
                    bidValue = selected;
                    return;
                }
                if (countTableCards() == 1 || countTableCards() == 2 || countTableCards() == 3) {
                    if (countTableCards() == 3) {
                        int farthestTableCard = -1;
                        for (int k = 0; k < 4; ++k) {
                            if (grandKartViews[k].getId() != -1 && cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100 > farthestTableCard) {
                                if ((grandKartViews[k].getId() / 100) * 100 == leadSuit2) {
                                    farthestTableCard = cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100;
                                }
                            }
                        }
                        int selected = -1;
                        int cardPowerOnTable = 1000;
                        for (int k = 0; k < countWestCards(); ++k) {
                            if (cpu2KartViews[k].getId() != -1 && cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 < cardPowerOnTable) {
                                if (cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 > farthestTableCard) {
                                    // In this phase the overplay is skipped when findWinningSlot()
                                    // returns 3, not 0.
                                    if ((cpu2KartViews[k].getId() / 100) * 100 == leadSuit2 && findWinningSlot() != 3) {
                                        cardPowerOnTable = cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100;
                                        selected = k;
                                    }
                                }
                            }
                        }
                        if (selected != -1) {
                            bidValue = selected;
                            return;
                        }
                    }
                    if (countTableCards() == 2) {
                        int farhestCardOnTable = -1;
                        int farthestTableCard = -1;
                        for (int k = 0; k < countWestCards(); ++k) {
                            if (cpu2KartViews[k].getId() != -1 && cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 > farthestTableCard) {
                                if ((cpu2KartViews[k].getId() / 100) * 100 == leadSuit2) {
                                    farthestTableCard = cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100;
                                    farhestCardOnTable = k;
                                }
                            }
                        }
                        // With two cards down, this phase checks table slots 1 and 3.
                        if (farhestCardOnTable != -1 && !isTopCard(grandKartViews[1].getId()) && !isTopCard(grandKartViews[3].getId())) {
                            bidValue = farhestCardOnTable;
                            return;
                        }
                    }
                    for (int i = 0; i < countWestCards(); ++i) {
                        if (cpu2KartViews[i].getId() != -1 && isTopCard(cpu2KartViews[i].getId()) && (cpu2KartViews[i].getId() / 100) * 100 == leadSuit2 && (leadSuit >= 500 || leadSuit2 == leadSuit || !trickHasSuit(leadSuit))) {
                            bidValue = i;
                            return;
                        }
                    }
                    int cardPowerOnTable = -1;
                    int minCardToLose = 1000;
                    for (int k = 0; k < countWestCards(); ++k) {
                        if (cpu2KartViews[k].getId() != -1 && cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            if ((cpu2KartViews[k].getId() / 100) * 100 == leadSuit2) {
                                minCardToLose = cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100;
                                cardPowerOnTable = k;
                            }
                        }
                    }
                    if (cardPowerOnTable != -1) {
                        bidValue = cardPowerOnTable;
                        return;
                    }
                    cardPowerOnTable = -1;
                    int farestCardOnTable = -1;
                    // Unlike case 1, only slots below countTableCards() are scanned. With two
                    // cards down, slots 2 and 3 are not looked at.
                    for (int k = 0; k < countTableCards(); ++k) {
                        if (grandKartViews[k].getId() != -1 && cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100 > cardPowerOnTable) {
                            if ((grandKartViews[k].getId() / 100) * 100 == leadSuit && leadSuit < 500) {
                                cardPowerOnTable = cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100;
                                farestCardOnTable = k;
                            }
                        }
                    }
                    int selected2 = -1;
                    minCardToLose = 1000;
                    for (int k = 0; k < countWestCards(); ++k) {
                        if (cpu2KartViews[k].getId() != -1 && cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose && cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 > cardPowerOnTable) {
                            // In this phase the excluded slot is 3, both for the best leadSuit
                            // card and for findWinningSlot().
                            if ((cpu2KartViews[k].getId() / 100) * 100 == leadSuit && leadSuit < 500 && farestCardOnTable != 3 && findWinningSlot() != 3) {
                                minCardToLose = cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100;
                                selected2 = k;
                            }
                        }
                    }
                    if (selected2 != -1) {
                        bidValue = selected2;
                        return;
                    }
                    int nearestCard = -1;
                    minCardToLose = 1000;
                    for (int k = 0; k < countWestCards(); ++k) {
                        if (cpu2KartViews[k].getId() != -1 && cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose && (cpu2KartViews[k].getId() / 100) * 100 != leadSuit) {
                            minCardToLose = cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100;
                            nearestCard = k;
                        }
                    }
                    if (nearestCard != -1) {
                        bidValue = nearestCard;
                        return;
                    }
                    bidValue = 0 + new Random().nextInt(countWestCards() - 1 - 0 + 1);
                    return;
                }
                return;
            }
            // Mirrors case 2 with the roles of cpu3KartViews and cpu2KartViews swapped.
            case 3: {
                if (countTableCards() == 0) {
                    for (int i = 0; i < countSouthCards(); ++i) {
                        if (cpu3KartViews[i].getId() != -1) {
                            if (leadSuit > 500 && isTopCard(cpu3KartViews[i].getId())) {
                                leadSuit2 = (cpu3KartViews[i].getId() / 100) * 100;
                                bottomDealCount = i;
                                return;
                            }
                        }
                        if (cpu3KartViews[i].getId() != -1) {
                            if (leadSuit < 500 && (cpu3KartViews[i].getId() / 100) * 100 != leadSuit && isTopCard(cpu3KartViews[i].getId())) {
                                leadSuit2 = (cpu3KartViews[i].getId() / 100) * 100;
                                bottomDealCount = i;
                                return;
                            }
                        }
                    }
                    for (int i = 0; i < countSouthCards(); ++i) {
                        if (cpu3KartViews[i].getId() != -1 && isTopCard(cpu3KartViews[i].getId())) {
                            if (countSuitInRightHand(cpu3KartViews[i].getId()) + countSuitInHand(cpu3KartViews[i].getId()) + countBottomHand() / 4 > 9) {
                                leadSuit2 = (cpu3KartViews[i].getId() / 100) * 100;
                                bottomDealCount = i;
                                return;
                            }
                        }
                    }
                    for (int i = 0; i < countWestCards(); ++i) {
                        if (cpu3KartViews[i].getId() != -1 && leadSuit > 500 && isTopCard(cpu2KartViews[i].getId())) {
                            int selected = -1;
                            int minCardToWin = 1000;
                            for (int k = 0; k < countSouthCards(); ++k) {
                                if (cpu3KartViews[k].getId() != -1) {
                                    if (cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToWin) {
                                        if ((cpu3KartViews[k].getId() / 100) * 100 == (cpu2KartViews[i].getId() / 100) * 100) {
                                            minCardToWin = cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100;
                                            selected = k;
                                        }
                                    }
                                }
                            }
                            if (selected != -1) {
                                leadSuit2 = (cpu3KartViews[selected].getId() / 100) * 100;
                                bottomDealCount = selected;
                                return;
                            }
                        }
                        if (cpu3KartViews[i].getId() != -1 && leadSuit < 500 && (cpu2KartViews[i].getId() / 100) * 100 != leadSuit && isTopCard(cpu2KartViews[i].getId())) {
                            int selected = -1;
                            int minCardToWin = 1000;
                            for (int k = 0; k < countSouthCards(); ++k) {
                                if (cpu3KartViews[k].getId() != -1) {
                                    if (cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToWin) {
                                        if ((cpu3KartViews[k].getId() / 100) * 100 == (cpu2KartViews[i].getId() / 100) * 100) {
                                            minCardToWin = cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100;
                                            selected = k;
                                        }
                                    }
                                }
                            }
                            if (selected != -1) {
                                leadSuit2 = (cpu3KartViews[selected].getId() / 100) * 100;
                                bottomDealCount = selected;
                                return;
                            }
                        }
                    }
                    for (int i = 0; i < countWestCards(); ++i) {
                        if (cpu3KartViews[i].getId() != -1 && isTopCard(cpu2KartViews[i].getId())) {
                            if (countSuitInHand(cpu2KartViews[i].getId()) + countSuitInRightHand(cpu2KartViews[i].getId()) + countBottomHand() / 4 > 9) {
                                int selected = -1;
                                int minCardToWin = 1000;
                                for (int k = 0; k < countSouthCards(); ++k) {
                                    if (cpu3KartViews[k].getId() != -1) {
                                        if (cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToWin) {
                                            if ((cpu3KartViews[k].getId() / 100) * 100 == (cpu2KartViews[i].getId() / 100) * 100) {
                                                minCardToWin = cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100;
                                                selected = k;
                                            }
                                        }
                                    }
                                }
                                if (selected != -1) {
                                    leadSuit2 = (cpu3KartViews[selected].getId() / 100) * 100;
                                    bottomDealCount = selected;
                                    return;
                                }
                            }
                        }
                    }
                    int selected = -1;
                    int minCardToWin = 1000;
                    for (int k = 0; k < countSouthCards(); ++k) {
                        // countSuitInHand counts cards in cpu2KartViews, even though the candidate
                        // card comes from cpu3KartViews.
                        if (cpu3KartViews[k].getId() != -1 && leadSuit < 500 && (cpu3KartViews[k].getId() / 100) * 100 != leadSuit && countSuitInHand(cpu3KartViews[k].getId()) == 0 && countSuitInHand(leadSuit) > 0) {
                            if (cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToWin) {
                                minCardToWin = cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100;
                                selected = k;
                            }
                        }
                    }
                    if (selected != -1) {
                        leadSuit2 = (cpu3KartViews[selected].getId() / 100) * 100;
                        bottomDealCount = selected;
                        return;
                    }
                    int selected2 = -1;
                    int minCardToLose = 1000;
                    for (int k = 0; k < countSouthCards(); ++k) {
                        if (cpu3KartViews[k].getId() != -1 && leadSuit > 500 && cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            minCardToLose = cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100;
                            selected2 = k;
                        }
                        if (cpu3KartViews[k].getId() != -1 && leadSuit < 500 && (cpu3KartViews[k].getId() / 100) * 100 != leadSuit && cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            minCardToLose = cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100;
                            selected2 = k;
                        }
                    }
                    if (selected2 != -1) {
                        leadSuit2 = (cpu3KartViews[selected2].getId() / 100) * 100;
                        bottomDealCount = selected2;
                        return;
                    }
                    int nearestCard = -1;
                    minCardToLose = 1000;
                    for (int k = 0; k < countSouthCards(); ++k) {
                        if (cpu3KartViews[k].getId() != -1 && cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            minCardToLose = cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100;
                            nearestCard = k;
                        }
                    }
                    if (nearestCard != -1) {
                        leadSuit2 = (cpu3KartViews[nearestCard].getId() / 100) * 100;
                        bottomDealCount = nearestCard;
                        return;
                    }
                    selected = 0 + new Random().nextInt(countSouthCards() - 1 - 0 + 1);
                    leadSuit2 = (cpu3KartViews[selected].getId() / 100) * 100;
                    bottomDealCount = selected;
                    return;
                }
                // Any table count other than 1..3 returns here, and bottomDealCount keeps its old
                // value.
                if (countTableCards() != 1 && countTableCards() != 2 && countTableCards() != 3) return;
                {
                    if (countTableCards() == 3) {
                        int farthestTableCard = -1;
                        for (int k = 0; k < 4; ++k) {
                            if (grandKartViews[k].getId() != -1 && cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100 > farthestTableCard) {
                                if ((grandKartViews[k].getId() / 100) * 100 == leadSuit2) {
                                    farthestTableCard = cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100;
                                }
                            }
                        }
                        int selected = -1;
                        int cardPowerOnTable = 1000;
                        for (int k = 0; k < countSouthCards(); ++k) {
                            if (cpu3KartViews[k].getId() != -1 && cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 < cardPowerOnTable) {
                                if (cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 > farthestTableCard) {
                                    // In this phase the overplay is skipped when findWinningSlot()
                                    // returns 2.
                                    if ((cpu3KartViews[k].getId() / 100) * 100 == leadSuit2 && findWinningSlot() != 2) {
                                        cardPowerOnTable = cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100;
                                        selected = k;
                                    }
                                }
                            }
                        }
                        if (selected != -1) {
                            bottomDealCount = selected;
                            return;
                        }
                    }
                    if (countTableCards() == 2) {
                        int farhestCardOnTable = -1;
                        int farthestTableCard = -1;
                        for (int k = 0; k < countSouthCards(); ++k) {
                            if (cpu3KartViews[k].getId() != -1 && cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 > farthestTableCard) {
                                if ((cpu3KartViews[k].getId() / 100) * 100 == leadSuit2) {
                                    farthestTableCard = cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100;
                                    farhestCardOnTable = k;
                                }
                            }
                        }
                        // With two cards down, this phase requires isTopCard to be false for both
                        // slots 0 and 2.
                        if (farhestCardOnTable != -1 && !isTopCard(grandKartViews[0].getId())) {
                            if (!isTopCard(grandKartViews[2].getId())) {
                                bottomDealCount = farhestCardOnTable;
                                return;
                            }
                        }
                    }
                    for (int i = 0; i < countSouthCards(); ++i) {
                        if (cpu3KartViews[i].getId() != -1 && isTopCard(cpu3KartViews[i].getId()) && (cpu3KartViews[i].getId() / 100) * 100 == leadSuit2 && (leadSuit >= 500 || leadSuit2 == leadSuit || !trickHasSuit(leadSuit))) {
                            bottomDealCount = i;
                            return;
                        }
                    }
                    int cardPowerOnTable = -1;
                    // 10000 behaves the same as 1000 elsewhere, since strengths are at most 99.
                    int minCardToLose = 10000;
                    for (int k = 0; k < countSouthCards(); ++k) {
                        if (cpu3KartViews[k].getId() != -1 && cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            if ((cpu3KartViews[k].getId() / 100) * 100 == leadSuit2) {
                                minCardToLose = cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100;
                                cardPowerOnTable = k;
                            }
                        }
                    }
                    if (cardPowerOnTable != -1) {
                        bottomDealCount = cardPowerOnTable;
                        return;
                    }
                    cardPowerOnTable = -1;
                    int farestCardOnTable = -1;
                    for (int k = 0; k < countTableCards(); ++k) {
                        if (grandKartViews[k].getId() != -1 && cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100 > cardPowerOnTable) {
                            if ((grandKartViews[k].getId() / 100) * 100 == leadSuit && leadSuit < 500) {
                                cardPowerOnTable = cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100;
                                farestCardOnTable = k;
                            }
                        }
                    }
                    int selected2 = -1;
                    minCardToLose = 10000;
                    for (int k = 0; k < countSouthCards(); ++k) {
                        if (cpu3KartViews[k].getId() != -1 && cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose && cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 > cardPowerOnTable) {
                            // In this phase the excluded slot is 2, both for the best leadSuit
                            // card and for findWinningSlot().
                            if ((cpu3KartViews[k].getId() / 100) * 100 == leadSuit && leadSuit < 500 && farestCardOnTable != 2 && findWinningSlot() != 2) {
                                minCardToLose = cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100;
                                selected2 = k;
                            }
                        }
                    }
                    if (selected2 != -1) {
                        bottomDealCount = selected2;
                        return;
                    }
                    int nearestCard = -1;
                    minCardToLose = 10000;
                    for (int k = 0; k < countSouthCards(); ++k) {
                        if (cpu3KartViews[k].getId() != -1 && cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose && (cpu3KartViews[k].getId() / 100) * 100 != leadSuit) {
                            minCardToLose = cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100;
                            nearestCard = k;
                        }
                    }
                    if (nearestCard != -1) {
                        bottomDealCount = nearestCard;
                        return;
                    }
                    // There is no return after this. Control leaves case 3's block and falls into
                    // default, which breaks, with the same result.
                    bottomDealCount = 0 + new Random().nextInt(countSouthCards() - 1 - 0 + 1);
                }
            }
            default:
                break;
        }
    }

    /**
     * Counts cards in cpu2KartViews whose suit matches input's suit, scanning all 13 slots and
     * returning 0..13. input may be a full id (307 counts suit 300) or a bare suit value (300).
     */
    private int countSuitInHand(int input) {
        int result = 0;
        for (int i = 0; i < 13; ++i) {
            // The "> -1" test skips -1 and any other negative id, so empty slots never add to the
            // count.
            if (cpu2KartViews[i].getId() > -1) {
                if ((cpu2KartViews[i].getId() / 100) * 100 == (input / 100) * 100)
                    ++result;
            }
        }
        return result;
    }
}
