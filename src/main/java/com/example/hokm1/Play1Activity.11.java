package com.example.hokm1;

import android.app.Activity;
import android.widget.ImageView;

import game.CardDeck;
import java.util.Random;

/**
 * Game screen. The part here picks the card each computer hand plays, from four 13-slot hands, a
 * 4-slot table and a 52-entry rank table.
 */
public class Play1Activity extends Activity {

    CardDeck deck;
    int dealIndex = 0;
    int phase = 0;
    int trumpRank = 7;
    int trickCount = 0;
    int cardBackIndex = 5;
    int roundScore = 0;
    int teamScore1 = 0;
    int teamScore2 = 0;
    int pc1 = 0;
    int pc2 = 0;
    /**
     * Slot index in cpu1KartViews chosen in phase 1.
     */
    int pc3 = 0;
    /**
     * Slot index in cpu2KartViews chosen in phase 2.
     */
    int award = 0;
    /**
     * Slot index in cpu3KartViews chosen in phase 3.
     */
    int bottomDealCount = 0;
    /**
     * Trump suit, as a multiple of 100. The card rules treat a value above 500 as no trump and a
     * value below 500 as a trump suit; 500 itself matches neither test.
     */
    int leadSuit = 0;
    /**
     * Suit of the card that opened the current trick. Every lead path sets it before returning and
     * every follow rule reads it, so it must be current before a follower chooses.
     */
    int leadSuit2 = 0;
    int roundNumber = 1;
    int misere = 0;
    int bottomSelectCount = 0;
    int turnCount = 0;
    int koot = 0;
    int hkoot = 0;
    int kkoot = 0;
    /**
     * A suit held for one later lead by cpu1, -1 when none. Every path through its rule resets it
     * to -1, so it is used at most once.
     */
    int qcl = -1;
    /**
     * One-shot like qcl: read once when cpu1 leads, then reset to -1 whether or not a card of that
     * suit was found.
     */
    int tkh = -1;
    /**
     * One-shot suit like tkh, cleared together with cntRad.
     */
    int lcs = -1;
    int cntRad = 0;
    /**
     * Each slot holds a card view whose id carries suit (id / 100 * 100, 100 to 400) and rank (id
     * % 100, 1 to 13). An id of -1 marks a slot without a card, which the searches test for.
     */
    private ImageView[] myKartViews = new ImageView[13];
    private ImageView[] cpu1KartViews = new ImageView[13];
    private ImageView[] cpu2KartViews = new ImageView[13];
    private ImageView[] cpu3KartViews = new ImageView[13];
    /**
     * The cards of the current trick, -1 for an empty slot. Each hand reads fixed slots: cpu1
     * reads 3 and 0, cpu2 reads 1 and 3, cpu3 reads 0 and 2.
     */
    private ImageView[] grandKartViews = new ImageView[4];
    /**
     * Indexed by (rank - 1) + (suit/100 - 1) * 13, where rank is id % 100 and suit is id / 100 *
     * 100. For card id 307 that is 6 + 26 = 32. Only suits 100 to 400 with ranks 1 to 13 land
     * inside 0..51. Only the stored value % 100 is compared, so the searches below start a minimum
     * at 1000 or 10000 and a maximum at -1, all outside 0..99.
     */
    private int[] cardRanks = new int[52];

    /**
     * Chooses the card for one computer hand. Phase 1 plays from cpu1KartViews and writes the slot
     * index to pc3. Phase 2 plays from cpu2KartViews and writes award. Phase 3 plays from
     * cpu3KartViews and writes bottomDealCount. Nothing is returned, so the caller has to read
     * that field. Each block is one rule, tried in order, and the first rule that finds a card
     * returns. Moving a block therefore changes which card is played, not only how fast it is
     * found. With any other phase, or with a countTableCards() outside 0 to 3, no field is written
     * and the previous index stays.
     */
    private void chooseCardToPlay2()
    {
        if (phase==1)
        {
            // cpu1 leads the trick
            if (countTableCards()==0) {
                // no trump: lead a long suit
                if (leadSuit>500 && countLeftHand()>0){
                    // Stays -1 when no suit qualifies. The two searches below then find nothing
                    // and the lead falls through to the trump rules.
                    int bottomSuit=-1;
                    // Suits are tried from 100 up to 400 and the first long one wins, so with two
                    // long suits the lower-numbered suit is led. A suit counts as long when
                    // countLeftHandSuit exceeds countNorthCards()/3 + 1, with integer division.
                    // With 13 cards that is 13/3 + 1 = 5, so six are needed; with 7 cards it is 3,
                    // so four are needed.
                    for(int bSuit=100;bSuit<=400;bSuit+=100){
                        if(countLeftHandSuit(bSuit)>(countNorthCards()/3)+1){
                            bottomSuit=bSuit;
                            break;
                        }
                    }

                    //first leave the top card of bottomSuit, else its third (or last) card
                    for (int i = 0; i<countNorthCards(); i++) {
                        // A top card of the long suit takes precedence over the third-card choice
                        // below.
                        if (cpu1KartViews[i].getId()!=-1 && bottomSuit!=-1 && cpu1KartViews[i].getId()/100*100 == bottomSuit && isTopCard(cpu1KartViews[i].getId())){
                            leadSuit2=cpu1KartViews[i].getId()/100*100;
                            pc3 = i;
                            return;
                        }
                    }
                    // Counts long-suit cards in slot order and stops at the third. The index ends
                    // on the third card of the suit, or on the last one when fewer than three are
                    // held. Cards of the suit in slots 1, 4, 6 and 9 give slot 6; in slots 2 and 8
                    // they give slot 8.
                    int selectedCardsOfBottomSuit=0;
                    int selectedCardIndex=-1;
                    for (int i = 0; i<countNorthCards(); i++) {
                        if (cpu1KartViews[i].getId()!=-1 && bottomSuit!=-1 && cpu1KartViews[i].getId()/100*100 == bottomSuit ) {
                            selectedCardsOfBottomSuit++;
                            selectedCardIndex=i;
                        }
                        // Tested after every slot, but it can only fire right after the third
                        // match.
                        if (selectedCardsOfBottomSuit==3)
                            break;
                    }
                    if (selectedCardIndex!=-1){
                        leadSuit2=cpu1KartViews[selectedCardIndex].getId()/100*100;
                        pc3 = selectedCardIndex;
                        return;
                    }
                }

                // lead trump when the other hands are out of it
                if (leadSuit<500 && countSuitInHand(leadSuit)==0 && countSuitInRightHand(leadSuit)==0 && (countLeftHand()/4+countSuitCards(leadSuit)>6 || countLeftHand()/4+countLeftHandSuit(leadSuit)>6) && countBottomHand()==0){
                    // Reached only when countSuitInHand and countSuitInRightHand both report no
                    // trump and countBottomHand() is 0. countLeftHand()/4 is integer division: a
                    // count of 13 adds 3, so four trumps in either count pass the > 6 test. The
                    // first trump in slot order is led, not the highest.
                    for (int i = 0; i<countNorthCards(); i++) {
                        if (cpu1KartViews[i].getId()!=-1 && cpu1KartViews[i].getId()/100*100 == leadSuit) {
                            leadSuit2 = cpu1KartViews[i].getId()/100*100;
                            pc3 = i;
                            return;
                        }
                    }
                }

                // long in trump: the top trump, else the third (or last) trump
                if (leadSuit<500 && countLeftHandSuit(leadSuit)+countSuitCards(leadSuit)+countLeftHand()/4>8){
                    // Long-trump test: the three terms must sum past 8. With countLeftHand() at 9,
                    // 9/4 adds 2, so the two suit counts need six trumps between them.
                    for (int i = 0; i<countNorthCards(); i++) {
                        if (cpu1KartViews[i].getId()!=-1 && cpu1KartViews[i].getId()/100*100 == leadSuit && isTopCard(cpu1KartViews[i].getId())){
                            leadSuit2=cpu1KartViews[i].getId()/100*100;
                            pc3 = i;
                            return;
                        }
                    }

                    // Same third-or-last rule as the long-suit lead, applied to trump.
                    int selectedCardsOfGivenSuit=0;
                    int selectedCardIndex=-1;
                    for (int i = 0; i<countNorthCards(); i++) {
                        if (cpu1KartViews[i].getId()!=-1 && cpu1KartViews[i].getId()/100*100 == leadSuit ) {
                            selectedCardsOfGivenSuit++;
                            selectedCardIndex=i;
                        }
                        if (selectedCardsOfGivenSuit==3)
                            break;
                    }
                    if (selectedCardIndex!=-1){
                        leadSuit2=cpu1KartViews[selectedCardIndex].getId()/100*100;
                        pc3 = selectedCardIndex;
                        return;
                    }
                }

                // the top trump, else the last trump in hand
                if (leadSuit<500 && countLeftHandSuit(leadSuit)>5 && countWonTricks(0)+countWonTricks(1)>5 && countSuitInHand(leadSuit)>0 && countSuitInRightHand(leadSuit)>0){
                    // Reached when countLeftHandSuit(leadSuit) exceeds 5, the won-trick counts for
                    // 0 and 1 sum past 5, and both countSuitInHand and countSuitInRightHand still
                    // report trump. The top trump goes first. Otherwise the scan below runs from
                    // the last slot down and takes the first trump it meets.
                    for (int i = 0; i<countNorthCards(); i++) {
                        if (cpu1KartViews[i].getId()!=-1 && cpu1KartViews[i].getId()/100*100 == leadSuit && isTopCard(cpu1KartViews[i].getId())){
                            leadSuit2=cpu1KartViews[i].getId()/100*100;
                            pc3 = i;
                            return;
                        }
                    }

                    for (int i =countNorthCards()-1; i>=0; i--) {
                        if (cpu1KartViews[i].getId()!=-1 && cpu1KartViews[i].getId()/100*100 == leadSuit ) {
                            leadSuit2=cpu1KartViews[i].getId()/100*100;
                            pc3 = i;
                            return;
                        }
                    }
                }

                // lowest card of the remembered suit tkh
                int lowest=1000;
                // Lowest-ranked card of suit tkh. On equal ranks the strict < keeps the earliest
                // slot.
                int lowestIndex=-1;
                for (int i = 0; i<countNorthCards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && tkh!=-1 && cpu1KartViews[i].getId()/100*100 == tkh && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                // Cleared even when no card was found, so tkh steers at most one lead.
                tkh=-1;
                if (lowestIndex!=-1){
                    leadSuit2=cpu1KartViews[lowestIndex].getId()/100*100;
                    pc3 = lowestIndex;
                    return;
                }

                // a top card
                for (int i = 0; i<countNorthCards(); i++) {
                    // Without trump, any top card may lead, taken in slot order.
                    if (cpu1KartViews[i].getId()!=-1 && leadSuit>500 && isTopCard(cpu1KartViews[i].getId())){
                        leadSuit2=cpu1KartViews[i].getId()/100*100;
                        pc3 = i;
                        return;
                    }
                    // With trump, a side-suit top card leads only if both counted hands are
                    // covered. countSuitInHand must still hold the suit or hold no trump; failing
                    // that, countSuitCards must hold no card of the suit but hold trump while
                    // canWinRound(1) is true. countSuitInRightHand must likewise hold the suit or
                    // hold no trump.
                    if (cpu1KartViews[i].getId()!=-1 && leadSuit<500 && cpu1KartViews[i].getId()/100*100!=leadSuit && isTopCard(cpu1KartViews[i].getId())
                            && (countSuitInHand(cpu1KartViews[i].getId()/100*100)>0 || countSuitInHand(leadSuit)==0
                            || countSuitCards(cpu1KartViews[i].getId()/100*100)==0 && countSuitCards(leadSuit)>0 && canWinRound(1))
                            && (countSuitInRightHand(cpu1KartViews[i].getId()/100*100)>0 || countSuitInRightHand(leadSuit)==0)){
                        leadSuit2=cpu1KartViews[i].getId()/100*100;
                        pc3 = i;
                        return;
                    }
                }

                // lowest card of a suit that myKartViews lacks while holding trump
                lowest=1000;
                // Lowest side card of a suit for which countSuitCards reports none while
                // countSuitCards(leadSuit) is positive. Here countSuitCards receives the full card
                // id, not the suit.
                lowestIndex=-1;
                for (int i = 0; i<countNorthCards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && leadSuit<500 && cpu1KartViews[i].getId()/100*100!=leadSuit && countSuitCards(cpu1KartViews[i].getId())==0
                            && countSuitCards(leadSuit)>0 && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit2=cpu1KartViews[lowestIndex].getId()/100*100;
                    pc3 = lowestIndex;
                    return;
                }

                // lowest card of the remembered suit lcs
                lowest=1000;
                lowestIndex=-1;
                // Same search as for tkh, on suit lcs, earliest slot on equal ranks.
                for (int i = 0; i<countNorthCards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && lcs!=-1 && cpu1KartViews[i].getId()/100*100 == lcs && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                // lcs and cntRad are cleared whether or not a card was found.
                lcs=-1;
                cntRad=0;
                if (lowestIndex!=-1){
                    leadSuit2=cpu1KartViews[lowestIndex].getId()/100*100;
                    pc3 = lowestIndex;
                    return;
                }

                // the remembered suit qcl: its highest card if that is a top card
                int highest=-1;
                int highestIndex=-1;
                // Highest card of suit qcl. It is led only if isTopCard confirms it; otherwise the
                // rule below may still lead a lower qcl card.
                for (int i = 0; i<countNorthCards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && qcl!=-1 && cpu1KartViews[i].getId()!=-1
                            && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100>highest
                            && cpu1KartViews[i].getId()/100*100 == qcl){
                        highest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        highestIndex=i;
                    }
                }
                if (highestIndex!=-1 && isTopCard(cpu1KartViews[highestIndex].getId())){
                    qcl=-1;
                    leadSuit2=cpu1KartViews[highestIndex].getId()/100*100;
                    pc3 = highestIndex;
                    return;
                }
                int matchIndex=-1;
                for (int i = 0; i<countMyCards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && qcl!=-1 && myKartViews[i].getId()!=-1 && myKartViews[i].getId()/100*100 == qcl){
                        matchIndex=i;
                        break;
                    }
                }
                // A qcl card is led when the scan above found one in myKartViews, or when
                // countSuitCards(qcl) is 0. The search runs from the top index down and takes the
                // first qcl card it meets. Both loops are bounded by countMyCards(), not
                // countNorthCards().
                if (matchIndex!=-1 || countSuitCards(qcl)==0){
                    for (int i =countMyCards()-1; i>=0; i--) {
                        if (cpu1KartViews[i].getId()!=-1 && qcl!=-1 && cpu1KartViews[i].getId()!=-1 && cpu1KartViews[i].getId()/100*100 == qcl){
                            qcl=-1;
                            leadSuit2=cpu1KartViews[i].getId()/100*100;
                            pc3 = i;
                            return;
                        }
                    }
                }
                // Reached when no qcl card was led. The suit is dropped so it is not tried on a
                // later lead.
                qcl=-1;

                // follow a top card held by myKartViews with the lowest card of that suit
                for (int i =0; i<countMyCards(); i++) {
                    // Without trump, any top card in myKartViews makes cpu1 lead its own lowest
                    // card of that suit. The first such top card in myKartViews slot order decides
                    // the suit.
                    if (leadSuit>500 && isTopCard(myKartViews[i].getId())){
                        int smallest=1000;
                        int playingCard=-1;
                        for (int j =0; j<countNorthCards(); j++) {
                            if (cpu1KartViews[j].getId()!=-1 && cardRanks[(cpu1KartViews[j].getId()%100-1)+(cpu1KartViews[j].getId()/100-1)*13]%100<smallest && cpu1KartViews[j].getId()/100*100 == myKartViews[i].getId()/100*100){
                                smallest=cardRanks[(cpu1KartViews[j].getId()%100-1)+(cpu1KartViews[j].getId()/100-1)*13]%100;
                                playingCard=j;
                            }
                        }
                        if (playingCard!=-1){
                            leadSuit2=cpu1KartViews[playingCard].getId()/100*100;
                            pc3 = playingCard;
                            return;
                        }
                    }
                    // With trump, the top card must be in a side suit and pass the same two
                    // coverage tests as cpu1's own top cards, without the canWinRound alternative.
                    if (leadSuit<500 && myKartViews[i].getId()/100*100!=leadSuit && isTopCard(myKartViews[i].getId())
                            && (countSuitInHand(myKartViews[i].getId()/100*100)>0 || countSuitInHand(leadSuit)==0)
                            && (countSuitInRightHand(myKartViews[i].getId()/100*100)>0 || countSuitInRightHand(leadSuit)==0))
                    {
                        int smallest=1000;
                        int playingCard=-1;
                        for (int j =0; j<countNorthCards(); j++) {
                            if (cpu1KartViews[j].getId()!=-1 && cardRanks[(cpu1KartViews[j].getId()%100-1)+(cpu1KartViews[j].getId()/100-1)*13]%100<smallest && cpu1KartViews[j].getId()/100*100 == myKartViews[i].getId()/100*100){
                                smallest=cardRanks[(cpu1KartViews[j].getId()%100-1)+(cpu1KartViews[j].getId()/100-1)*13]%100;
                                playingCard=j;
                            }
                        }
                        if (playingCard!=-1){
                            leadSuit2=cpu1KartViews[playingCard].getId()/100*100;
                            pc3 = playingCard;
                            return;
                        }
                    }
                }

                //strategy: select the lowest card in hand
                lowest=1000;
                lowestIndex=-1;
                // First fallback. Without trump it takes the lowest card overall. With trump it
                // takes the lowest side card that passes the same coverage tests as the top-card
                // rule.
                for (int i =0; i<countNorthCards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && leadSuit>500 && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                    if (cpu1KartViews[i].getId()!=-1 && leadSuit<500 && cpu1KartViews[i].getId()/100*100!=leadSuit
                            && (countSuitInHand(cpu1KartViews[i].getId()/100*100)>0 || countSuitInHand(leadSuit)==0
                            || countSuitCards(cpu1KartViews[i].getId()/100*100)==0 && countSuitCards(leadSuit)>0 && canWinRound(1))
                            && (countSuitInRightHand(cpu1KartViews[i].getId()/100*100)>0 || countSuitInRightHand(leadSuit)==0)
                            && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit2=cpu1KartViews[lowestIndex].getId()/100*100;
                    pc3 = lowestIndex;
                    return;
                }

                lowest=1000;
                lowestIndex=-1;
                // Second fallback, with trump only: the lowest card of any suit, trumps included.
                for (int i =0; i<countNorthCards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && leadSuit<500 && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit2=cpu1KartViews[lowestIndex].getId()/100*100;
                    pc3 = lowestIndex;
                    return;
                }

                lowest=1000;
                lowestIndex=-1;
                // Third fallback: the lowest card without trump, the lowest side card with trump.
                for (int i =0; i<countNorthCards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && leadSuit>500 && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                    if (cpu1KartViews[i].getId()!=-1 && leadSuit<500 && cpu1KartViews[i].getId()/100*100!=leadSuit
                            && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit2=cpu1KartViews[lowestIndex].getId()/100*100;
                    pc3 = lowestIndex;
                    return;
                }

                // nextInt(n) returns 0 to n - 1. Here (countNorthCards() - 1) - 0 + 1 equals
                // countNorthCards(), so the slot is drawn from 0 to countNorthCards() - 1. nextInt
                // throws IllegalArgumentException for a bound of 0, so at least one card must be
                // counted.
                int direction = new Random().nextInt((countNorthCards()-1) - 0 + 1) + 0;
                pc3 = direction;
                leadSuit2=cpu1KartViews[pc3].getId()/100*100;
                return;
            }

            // cards are already on the table
            if (countTableCards()==1 || countTableCards()==2 || countTableCards()==3){
                if (countTableCards()==3) {
                    // Highest led-suit rank on the table. Trumps on the trick are not counted, so
                    // beating the table below means beating it within leadSuit2.
                    int h = -1;
                    for (int i = 0; i < 4; i++) {
                        if (grandKartViews[i].getId()!=-1 && cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100 > h && grandKartViews[i].getId() / 100 * 100 == leadSuit2) {
                            h = cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100;
                        }
                    }

                    // the lowest card of the led suit that beats the table
                    int highestUnder = 1000;
                    int highestCard = -1;
                    // The cheapest led-suit card ranked above h; -1 when none.
                    for (int i = 0; i < countNorthCards(); i++) {
                        if (cpu1KartViews[i].getId()!=-1 && cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100 < highestUnder && cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100 > h && cpu1KartViews[i].getId() / 100 * 100 == leadSuit2) {
                            highestUnder = cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100;
                            highestCard = i;
                        }
                    }

                    // When isCardWinning reports the slot 0 card and hasStraight(1) is false, cpu1
                    // plays its lowest led-suit card instead of overtaking. Otherwise it plays the
                    // cheapest winner found above. If the chosen branch finds no card, control
                    // falls through to the general rules.
                    if (isCardWinning(grandKartViews[0].getId()) && !hasStraight(1)) {
                        int lowestCard = 1000;
                        int lowestCardIndex = -1;
                        for (int i = 0; i < countNorthCards(); i++) {
                            if (cpu1KartViews[i].getId()!=-1 && cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100 < lowestCard && cpu1KartViews[i].getId() / 100 * 100 == leadSuit2) {
                                lowestCard = cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100;
                                lowestCardIndex = i;
                            }
                        }
                        if (lowestCardIndex!=-1){
                            pc3 = lowestCardIndex;
                            return;
                        }
                    }
                    else if (highestCard != -1) {
                        pc3 = highestCard;
                        return;
                    }
                }

                if (countTableCards()==2){
                    // Highest led-suit card held. It serves both the run-of-top-cards test and the
                    // outright win below.
                    int highestCardIndex1=-1;
                    int highestCard1=-1;
                    for (int i = 0; i < countNorthCards(); i++) {
                        if (cpu1KartViews[i].getId()!=-1 && cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100 > highestCard1 && cpu1KartViews[i].getId() / 100 * 100 == leadSuit2) {
                            highestCard1 = cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100;
                            highestCardIndex1 = i;
                        }
                    }
                    // When that card is a top card and hasStraight(1) is true, it is played at
                    // once.
                    if (highestCardIndex1!=-1 && isTopCard(cpu1KartViews[highestCardIndex1].getId()) && hasStraight(1)){
                        pc3=highestCardIndex1;
                        return;
                    }

                    // Tried only when canPlayCard for the slot 0 card and hand 1 is false.
                    if(highestCardIndex1!=-1 && !canPlayCard(grandKartViews[0].getId(),1)){
                        // The suit test is false in one case only: the slot 3 card is a trump and
                        // the led suit is not trump. Then this rule is skipped. Both table ranks
                        // must also be below highestCard1. Ranks are compared as cardRanks % 100
                        // whatever their suit.
                        if ((grandKartViews[3].getId() / 100 * 100 == leadSuit2 || leadSuit2 == leadSuit || grandKartViews[3].getId() / 100 * 100!=leadSuit )
                                && cardRanks[(grandKartViews[3].getId() % 100-1) + (grandKartViews[3].getId() / 100-1)*13]%100 < highestCard1
                                && cardRanks[(grandKartViews[0].getId() % 100-1) + (grandKartViews[0].getId() / 100-1)*13]%100 < highestCard1
                        ){
                            pc3 = highestCardIndex1;
                            return;
                        }
                    }
                }

                if (countTableCards()==1) {
                    // One card down: the only table card read is slot 3.
                    int lowestCardIndex1=-1;
                    int lowestCard1=1000;
                    for (int i = 0; i < countNorthCards(); i++) {
                        if (cpu1KartViews[i].getId()!=-1 && cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100 < lowestCard1 && cpu1KartViews[i].getId() / 100 * 100 == leadSuit2) {
                            lowestCard1 = cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100;
                            lowestCardIndex1 = i;
                        }
                    }
                    // When isTopCard holds for the slot 3 card, the lowest led-suit card is
                    // played.
                    if (lowestCardIndex1!=-1 && isTopCard(grandKartViews[3].getId())){
                        pc3=lowestCardIndex1;
                        return;
                    }
                    // Highest led-suit rank in myKartViews, -1 if none. cpu4Card below does the
                    // same for cpu2KartViews.
                    int grandcpuCard=-1;
                    for (int i =0; i<countMyCards(); i++) {
                        if (cardRanks[(myKartViews[i].getId() % 100-1) + (myKartViews[i].getId() / 100-1)*13]%100 > grandcpuCard && myKartViews[i].getId() / 100 * 100 == leadSuit2){
                            grandcpuCard=cardRanks[(myKartViews[i].getId() % 100-1) + (myKartViews[i].getId() / 100-1)*13]%100;
                        }
                    }
                    int cpu4Card=-1;
                    for (int i =0; i<countWestCards(); i++) {
                        if (cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100 > cpu4Card && cpu2KartViews[i].getId() / 100 * 100 == leadSuit2){
                            cpu4Card=cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100;
                        }
                    }
                    // If neither of those hands holds a led-suit card above slot 3, cpu1 plays the
                    // first card that beats slot 3, scanning from the last slot down.
                    if (grandcpuCard<cardRanks[(grandKartViews[3].getId() % 100-1) + (grandKartViews[3].getId() / 100-1)*13]%100 && cpu4Card<cardRanks[(grandKartViews[3].getId() % 100-1) + (grandKartViews[3].getId() / 100-1)*13]%100){
                        for (int m=countNorthCards()-1; m>=0; m--){
                            if (cpu1KartViews[m].getId()!=-1 && cardRanks[(cpu1KartViews[m].getId() % 100-1) + (cpu1KartViews[m].getId() / 100-1)*13]%100 > cardRanks[(grandKartViews[3].getId() % 100-1) + (grandKartViews[3].getId() / 100-1)*13]%100 && cpu1KartViews[m].getId() / 100 * 100 == leadSuit2){
                                pc3=m;
                                return;
                            }
                        }
                    }
                    // When cpu2KartViews holds the higher led-suit card, cpu1 plays a card above
                    // it, scanning from the last slot down.
                    if (cpu4Card>grandcpuCard){
                        for (int m=countNorthCards()-1; m>=0; m--){
                            if (cpu1KartViews[m].getId()!=-1 && cardRanks[(cpu1KartViews[m].getId() % 100-1) + (cpu1KartViews[m].getId() / 100-1)*13]%100 > cpu4Card && cpu1KartViews[m].getId() / 100 * 100 == leadSuit2){
                                pc3=m;
                                return;
                            }
                        }
                    }
                    // When myKartViews holds the higher one, cpu1 plays the led-suit card in its
                    // highest slot. Equal values that fail the slot 3 test fire neither this rule
                    // nor the previous one.
                    if (cpu4Card<grandcpuCard){
                        for (int m=countNorthCards()-1; m>=0; m--){
                            if (cpu1KartViews[m].getId()!=-1 && cpu1KartViews[m].getId() / 100 * 100 == leadSuit2){
                                pc3=m;
                                return;
                            }
                        }
                    }
                }

                //the lowest card of the led suit
                int lowestCard=1000;
                int lowestCardIndex=-1;
                // General follow: the lowest led-suit card whenever cpu1 holds the suit.
                for (int i = 0; i < countNorthCards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100 < lowestCard && cpu1KartViews[i].getId() / 100 * 100 == leadSuit2) {
                        lowestCard = cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100;
                        lowestCardIndex = i;
                    }
                }
                if (lowestCardIndex!=-1){
                    pc3 = lowestCardIndex;
                    return;
                }

                //the highest trump on the table
                int highestUnder = -1;
                // Reached only when cpu1 holds no led-suit card. Finds the highest trump already
                // on the trick; -1 when there is none or when there is no trump. All four slots
                // are scanned, and empty ones fail the -1 test.
                int highestCardIndex = -1;
                for (int i = 0; i < 4; i++) {
                    if (grandKartViews[i].getId()!=-1 && cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100 > highestUnder && grandKartViews[i].getId() / 100 * 100 == leadSuit && leadSuit<500) {
                        highestUnder = cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100;
                        highestCardIndex = i;
                    }
                }
                //the lowest trump that beats it
                int highestCard = -1;
                int h = 1000;
                // Finds the lowest trump ranked above the highest trump already down. In the slot
                // test below, && binds tighter than ||. It reads: with two cards down, (the slot 0
                // card is not a top card, or a trump is already down); or exactly one card down;
                // or three cards down and findWinningSlot() is not 0. Trumping is skipped entirely
                // when the highest trump on the table sits in slot 0.
                for (int i = 0; i < countNorthCards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100 < h && cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100 > highestUnder
                            && cpu1KartViews[i].getId() / 100 * 100 == leadSuit && leadSuit<500 && highestCardIndex!=0
                            && ((!isTopCard(grandKartViews[0].getId()) || highestUnder!=-1) && countTableCards()==2 || countTableCards()==1
                            || countTableCards()==3 && findWinningSlot()!=0)) {
                        h = cardRanks[(cpu1KartViews[i].getId() % 100 - 1) + (cpu1KartViews[i].getId() / 100 - 1) * 13] % 100;
                        highestCard = i;
                    }
                }
                if (highestCard!=-1){
                    pc3 = highestCard;
                    return;
                }

                // the lowest card of a side suit that has a top card here
                int sideSuit = -1;
                for (int i = 0; i<countNorthCards(); i++) {
                    // Void and not trumping: cpu1 plays the lowest card of a side suit in which it
                    // holds a top card and countLeftHandSuit(card id) exceeds 1. The first such
                    // top card in slot order picks the suit.
                    if (isTopCard(cpu1KartViews[i].getId()) && cpu1KartViews[i].getId()/100*100!=leadSuit && countLeftHandSuit(cpu1KartViews[i].getId())>1) {
                        sideSuit = cpu1KartViews[i].getId()/100*100;
                        break;
                    }
                }
                if (sideSuit!=-1){
                    int smallestCard = 1000;
                    int smallestCardIndex = -1;
                    for (int i = 0; i<countNorthCards(); i++) {
                        if (cpu1KartViews[i].getId()!=-1 && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<smallestCard && cpu1KartViews[i].getId()/100*100 == sideSuit){
                            smallestCard=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                            smallestCardIndex = i;
                        }
                    }
                    if (smallestCardIndex!=-1){
                        pc3 = smallestCardIndex;
                        return;
                    }
                }

                int selectedSuit = -1;
                int highest = 1000;
                // selectedSuit holds a slot index and highest holds the lowest rank found. Without
                // trump, it takes the lowest non-top card of a suit that countSuitCards,
                // countSuitInHand and countSuitInRightHand each report more than once. With trump,
                // it takes the lowest side card.
                for (int i = 0; i<countNorthCards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && leadSuit>500 && !isTopCard(cpu1KartViews[i].getId()) && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<highest
                            && countSuitCards(cpu1KartViews[i].getId()/100*100)>1 && countSuitInHand(cpu1KartViews[i].getId()/100*100)>1 && countSuitInRightHand(cpu1KartViews[i].getId()/100*100)>1){
                        highest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        selectedSuit = i;
                    }
                    if (cpu1KartViews[i].getId()!=-1 && leadSuit<500 && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<highest && cpu1KartViews[i].getId()/100*100!=leadSuit){
                        highest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        selectedSuit = i;
                    }
                }
                if (selectedSuit!=-1){
                    pc3 = selectedSuit;
                    return;
                }

                int smallestCard = 1000;
                int smallestCardIndex = -1;
                for (int i =0; i<countNorthCards(); i++) {
                    // Last ranked choice, without trump only: the lowest card held.
                    if (cpu1KartViews[i].getId()!=-1 && leadSuit>500 && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<smallestCard ){
                        smallestCard=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        smallestCardIndex = i;
                    }
                }
                if (smallestCardIndex!=-1){
                    pc3 = smallestCardIndex;
                    return;
                }

                //the last case is that random index is selected
                int maxIndex=countNorthCards()-1;
                int minIndex=0;
                // Same bound as the lead fallback: an index from 0 to countNorthCards() - 1, with
                // at least one card counted.
                pc3 = new Random().nextInt((maxIndex - minIndex) + 1) + minIndex;
                return;
            }
        }
        else if (phase==2)
        {
            // cpu2 leads the trick
            if (countTableCards()==0) {
                // no trump: lead a long suit
                if (leadSuit>500 && countBottomHand()>0){
                    // Stays -1 when no suit passes the long-suit test.
                    int bottomSuit=-1;
                    for(int bSuit=100;bSuit<=400;bSuit+=100){
                        // Same long-suit test for cpu2, against countWestCards(). The gate above
                        // uses countBottomHand() > 0, where cpu1's uses countLeftHand().
                        if(countSuitInHand(bSuit)>(countWestCards()/3)+1){
                            bottomSuit=bSuit;
                            break;
                        }
                    }

                    //first leave the top card of bottomSuit, else its third (or last) card
                    for (int i = 0; i<countWestCards(); i++) {
                        if (cpu2KartViews[i].getId()!=-1 && bottomSuit!=-1 && cpu2KartViews[i].getId()/100*100 == bottomSuit && isTopCard(cpu2KartViews[i].getId())){
                            leadSuit2=cpu2KartViews[i].getId()/100*100;
                            award = i;
                            return;
                        }
                    }
                    int selectedCardsOfBottomSuit=0;
                    int selectedCardIndex=-1;
                    for (int i = 0; i<countWestCards(); i++) {
                        if (cpu2KartViews[i].getId()!=-1 && bottomSuit!=-1 && cpu2KartViews[i].getId()/100*100 == bottomSuit ) {
                            selectedCardsOfBottomSuit++;
                            selectedCardIndex=i;
                        }
                        if (selectedCardsOfBottomSuit==3)
                            break;
                    }
                    if (selectedCardIndex!=-1){
                        leadSuit2=cpu2KartViews[selectedCardIndex].getId()/100*100;
                        award = selectedCardIndex;
                        return;
                    }
                }

                // lead trump when the other hands are out of it
                if (leadSuit<500 && countLeftHandSuit(leadSuit)==0 && countSuitCards(leadSuit)==0 && (countBottomHand()/4+countSuitInHand(leadSuit)>6 || countBottomHand()/4+countSuitInRightHand(leadSuit)>6) && countLeftHand()==0){
                    // Mirror of cpu1's trump lead. countLeftHandSuit and countSuitCards both
                    // report no trump, countLeftHand() is 0, and countBottomHand()/4 plus either
                    // trump count exceeds 6.
                    for (int i = 0; i<countWestCards(); i++) {
                        if (cpu2KartViews[i].getId()!=-1 && cpu2KartViews[i].getId()/100*100 == leadSuit) {
                            leadSuit2 = cpu2KartViews[i].getId()/100*100;
                            award = i;
                            return;
                        }
                    }
                }

                // long in trump: the top trump, else the third (or last) trump
                if (leadSuit<500 && countSuitInHand(leadSuit)+countSuitInRightHand(leadSuit)+countBottomHand()/4>8){
                    // Same sum-past-8 test, built from countSuitInHand, countSuitInRightHand and
                    // countBottomHand()/4.
                    for (int i = 0; i<countWestCards(); i++) {
                        if (cpu2KartViews[i].getId()!=-1 && cpu2KartViews[i].getId()/100*100 == leadSuit && isTopCard(cpu2KartViews[i].getId())){
                            leadSuit2=cpu2KartViews[i].getId()/100*100;
                            award = i;
                            return;
                        }
                    }

                    int selectedCardsOfGivenSuit=0;
                    int selectedCardIndex=-1;
                    for (int i = 0; i<countWestCards(); i++) {
                        if (cpu2KartViews[i].getId()!=-1 && cpu2KartViews[i].getId()/100*100 == leadSuit ) {
                            selectedCardsOfGivenSuit++;
                            selectedCardIndex=i;
                        }
                        if (selectedCardsOfGivenSuit==3)
                            break;
                    }
                    if (selectedCardIndex!=-1){
                        leadSuit2=cpu2KartViews[selectedCardIndex].getId()/100*100;
                        award = selectedCardIndex;
                        return;
                    }
                }

                // the top trump, else the last trump in hand
                if (leadSuit<500 && countSuitInHand(leadSuit)>5 && countWonTricks(2)+countWonTricks(3)>5 && countSuitCards(leadSuit)>0 && countLeftHandSuit(leadSuit)>0){
                    // Uses won-trick indexes 2 and 3, where cpu1 uses 0 and 1.
                    for (int i = 0; i<countWestCards(); i++) {
                        if (cpu2KartViews[i].getId()!=-1 && cpu2KartViews[i].getId()/100*100 == leadSuit && isTopCard(cpu2KartViews[i].getId())){
                            leadSuit2=cpu2KartViews[i].getId()/100*100;
                            award = i;
                            return;
                        }
                    }

                    for (int i =countWestCards()-1; i>=0; i--) {
                        if (cpu2KartViews[i].getId()!=-1 && cpu2KartViews[i].getId()/100*100 == leadSuit ) {
                            leadSuit2=cpu2KartViews[i].getId()/100*100;
                            award = i;
                            return;
                        }
                    }
                }

                // a top card
                for (int i = 0; i<countWestCards(); i++) {
                    if (cpu2KartViews[i].getId()!=-1 && leadSuit>500 && isTopCard(cpu2KartViews[i].getId())){
                        leadSuit2=cpu2KartViews[i].getId()/100*100;
                        award = i;
                        return;
                    }
                    // cpu2's coverage tests read countSuitCards and countLeftHandSuit. The
                    // void-and-trump alternative uses countSuitInRightHand and canWinRound(2).
                    if (cpu2KartViews[i].getId()!=-1 && leadSuit<500 && cpu2KartViews[i].getId()/100*100!=leadSuit && isTopCard(cpu2KartViews[i].getId())
                            && (countSuitCards(cpu2KartViews[i].getId()/100*100)>0 || countSuitCards(leadSuit)==0
                            || countSuitInRightHand(cpu2KartViews[i].getId()/100*100)==0 && countSuitInRightHand(leadSuit)>0 && canWinRound(2))
                            && (countLeftHandSuit(cpu2KartViews[i].getId()/100*100)>0 || countLeftHandSuit(leadSuit)==0)){
                        leadSuit2=cpu2KartViews[i].getId()/100*100;
                        award = i;
                        return;
                    }
                }

                // lowest card of a suit that cpu3KartViews lacks while holding trump
                int lowest=1000;
                int lowestIndex=-1;
                for (int i = 0; i<countWestCards(); i++) {
                    // Lowest side card of a suit that countSuitInRightHand reports absent while it
                    // still reports trump. countSuitInRightHand accepts the full card id passed
                    // here.
                    if (cpu2KartViews[i].getId()!=-1 && leadSuit<500 && cpu2KartViews[i].getId()/100*100!=leadSuit && countSuitInRightHand(cpu2KartViews[i].getId())==0
                            && countSuitInRightHand(leadSuit)>0 && cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit2=cpu2KartViews[lowestIndex].getId()/100*100;
                    award = lowestIndex;
                    return;
                }

                // follow a top card held by cpu3KartViews with the lowest card of that suit
                for (int i =0; i<countSouthCards(); i++) {
                    // Mirror of cpu1's rule, driven by the top cards in cpu3KartViews instead of
                    // myKartViews.
                    if (leadSuit>500 && isTopCard(cpu3KartViews[i].getId())){
                        int smallest=1000;
                        int playingCard=-1;
                        for (int j =0; j<countWestCards(); j++) {
                            if (cpu2KartViews[j].getId()!=-1 && cardRanks[(cpu2KartViews[j].getId()%100-1)+(cpu2KartViews[j].getId()/100-1)*13]%100<smallest && cpu2KartViews[j].getId()/100*100 == cpu3KartViews[i].getId()/100*100){
                                smallest=cardRanks[(cpu2KartViews[j].getId()%100-1)+(cpu2KartViews[j].getId()/100-1)*13]%100;
                                playingCard=j;
                            }
                        }
                        if (playingCard!=-1){
                            leadSuit2=cpu2KartViews[playingCard].getId()/100*100;
                            award = playingCard;
                            return;
                        }
                    }
                    if (leadSuit<500 && cpu3KartViews[i].getId()/100*100!=leadSuit && isTopCard(cpu3KartViews[i].getId())
                            && (countSuitCards(cpu3KartViews[i].getId()/100*100)>0 || countSuitCards(leadSuit)==0)
                            && (countLeftHandSuit(cpu3KartViews[i].getId()/100*100)>0 || countLeftHandSuit(leadSuit)==0))
                    {
                        int smallest=1000;
                        int playingCard=-1;
                        for (int j =0; j<countWestCards(); j++) {
                            if (cpu2KartViews[j].getId()!=-1 && cardRanks[(cpu2KartViews[j].getId()%100-1)+(cpu2KartViews[j].getId()/100-1)*13]%100<smallest && cpu2KartViews[j].getId()/100*100 == cpu3KartViews[i].getId()/100*100){
                                smallest=cardRanks[(cpu2KartViews[j].getId()%100-1)+(cpu2KartViews[j].getId()/100-1)*13]%100;
                                playingCard=j;
                            }
                        }
                        if (playingCard!=-1){
                            leadSuit2=cpu2KartViews[playingCard].getId()/100*100;
                            award = playingCard;
                            return;
                        }
                    }
                }

                //strategy: select the lowest card in hand
                lowest=1000;
                lowestIndex=-1;
                for (int i =0; i<countWestCards(); i++) {
                    if (cpu2KartViews[i].getId()!=-1 && leadSuit>500 && cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                    if (cpu2KartViews[i].getId()!=-1 && leadSuit<500 && cpu2KartViews[i].getId()/100*100!=leadSuit
                            && (countSuitCards(cpu2KartViews[i].getId()/100*100)>0 || countSuitCards(leadSuit)==0
                            || countSuitInRightHand(cpu2KartViews[i].getId()/100*100)==0 && countSuitInRightHand(leadSuit)>0 && canWinRound(2))
                            && (countLeftHandSuit(cpu2KartViews[i].getId()/100*100)>0 || countLeftHandSuit(leadSuit)==0)
                            && cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit2=cpu2KartViews[lowestIndex].getId()/100*100;
                    award = lowestIndex;
                    return;
                }

                lowest=1000;
                lowestIndex=-1;
                for (int i =0; i<countWestCards(); i++) {
                    if (cpu2KartViews[i].getId()!=-1 && leadSuit<500 && cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit2=cpu2KartViews[lowestIndex].getId()/100*100;
                    award = lowestIndex;
                    return;
                }

                lowest=1000;
                lowestIndex=-1;
                for (int i =0; i<countWestCards(); i++) {
                    if (cpu2KartViews[i].getId()!=-1 && leadSuit>500 && cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                    if (cpu2KartViews[i].getId()!=-1 && leadSuit<500 && cpu2KartViews[i].getId()/100*100!=leadSuit
                            && cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit2=cpu2KartViews[lowestIndex].getId()/100*100;
                    award = lowestIndex;
                    return;
                }

                // Draws from 0 to countWestCards() - 1, so that count must be positive.
                int direction = new Random().nextInt((countWestCards()-1) - 0 + 1) + 0;
                award = direction;
                leadSuit2=cpu2KartViews[award].getId()/100*100;
                return;
            }

            // cards are already on the table
            if (countTableCards()==1 || countTableCards()==2 || countTableCards()==3){
                if (countTableCards()==3) {
                    int h = -1;
                    for (int i = 0; i < 4; i++) {
                        if (grandKartViews[i].getId()!=-1 && cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100 > h && grandKartViews[i].getId() / 100 * 100 == leadSuit2) {
                            h = cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100;
                        }
                    }

                    // the lowest card of the led suit that beats the table
                    int highestUnder = 1000;
                    int highestCard = -1;
                    for (int i = 0; i < countWestCards(); i++) {
                        if (cpu2KartViews[i].getId()!=-1 && cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100 < highestUnder && cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100 > h && cpu2KartViews[i].getId() / 100 * 100 == leadSuit2) {
                            highestUnder = cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100;
                            highestCard = i;
                        }
                    }

                    // With three cards down, cpu2 tests slot 3 with isCardWinning.
                    if (isCardWinning(grandKartViews[3].getId()) && !hasStraight(2)) {
                        int lowestCard = 1000;
                        int lowestCardIndex = -1;
                        for (int i = 0; i < countWestCards(); i++) {
                            if (cpu2KartViews[i].getId()!=-1 && cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100 < lowestCard && cpu2KartViews[i].getId() / 100 * 100 == leadSuit2) {
                                lowestCard = cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100;
                                lowestCardIndex = i;
                            }
                        }
                        if (lowestCardIndex!=-1){
                            award = lowestCardIndex;
                            return;
                        }
                    }
                    else if (highestCard != -1) {
                        award = highestCard;
                        return;
                    }
                }

                if (countTableCards()==2){
                    int highestCardIndex1=-1;
                    int highestCard1=-1;
                    for (int i = 0; i < countWestCards(); i++) {
                        if (cpu2KartViews[i].getId()!=-1 && cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100 > highestCard1 && cpu2KartViews[i].getId() / 100 * 100 == leadSuit2) {
                            highestCard1 = cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100;
                            highestCardIndex1 = i;
                        }
                    }
                    if (highestCardIndex1!=-1 && isTopCard(cpu2KartViews[highestCardIndex1].getId()) && hasStraight(2)){
                        award=highestCardIndex1;
                        return;
                    }

                    // cpu2 tests slot 3 with canPlayCard and compares slots 1 and 3 with its
                    // highest led-suit card. The suit test is false only when slot 1 holds a trump
                    // on a non-trump lead.
                    if(highestCardIndex1!=-1 && !canPlayCard(grandKartViews[3].getId(),2)){
                        if ((grandKartViews[1].getId() / 100 * 100 == leadSuit2 || leadSuit2 == leadSuit || grandKartViews[1].getId() / 100 * 100!=leadSuit )
                                && cardRanks[(grandKartViews[1].getId() % 100-1) + (grandKartViews[1].getId() / 100-1)*13]%100 < highestCard1
                                && cardRanks[(grandKartViews[3].getId() % 100-1) + (grandKartViews[3].getId() / 100-1)*13]%100 < highestCard1
                        ){
                            award = highestCardIndex1;
                            return;
                        }
                    }
                }

                if (countTableCards()==1) {
                    int lowestCardIndex1=-1;
                    int lowestCard1=1000;
                    for (int i = 0; i < countWestCards(); i++) {
                        if (cpu2KartViews[i].getId()!=-1 && cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100 < lowestCard1 && cpu2KartViews[i].getId() / 100 * 100 == leadSuit2) {
                            lowestCard1 = cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100;
                            lowestCardIndex1 = i;
                        }
                    }
                    // One card down for cpu2: slot 1 is the led card.
                    if (lowestCardIndex1!=-1 && isTopCard(grandKartViews[1].getId())){
                        award=lowestCardIndex1;
                        return;
                    }
                    // For cpu2, grandcpuCard is read from cpu3KartViews and cpu4Card from
                    // myKartViews.
                    int grandcpuCard=-1;
                    for (int i =0; i<countSouthCards(); i++) {
                        if (cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100 > grandcpuCard && cpu3KartViews[i].getId() / 100 * 100 == leadSuit2){
                            grandcpuCard=cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100;
                        }
                    }
                    int cpu4Card=-1;
                    for (int i =0; i<countMyCards(); i++) {
                        if (cardRanks[(myKartViews[i].getId() % 100-1) + (myKartViews[i].getId() / 100-1)*13]%100 > cpu4Card && myKartViews[i].getId() / 100 * 100 == leadSuit2){
                            cpu4Card=cardRanks[(myKartViews[i].getId() % 100-1) + (myKartViews[i].getId() / 100-1)*13]%100;
                        }
                    }
                    if (grandcpuCard<cardRanks[(grandKartViews[1].getId() % 100-1) + (grandKartViews[1].getId() / 100-1)*13]%100 && cpu4Card<cardRanks[(grandKartViews[1].getId() % 100-1) + (grandKartViews[1].getId() / 100-1)*13]%100){
                        for (int m=countWestCards()-1; m>=0; m--){
                            if (cpu2KartViews[m].getId()!=-1 && cardRanks[(cpu2KartViews[m].getId() % 100-1) + (cpu2KartViews[m].getId() / 100-1)*13]%100 > cardRanks[(grandKartViews[1].getId() % 100-1) + (grandKartViews[1].getId() / 100-1)*13]%100 && cpu2KartViews[m].getId() / 100 * 100 == leadSuit2){
                                award=m;
                                return;
                            }
                        }
                    }
                    if (cpu4Card>grandcpuCard){
                        for (int m=countWestCards()-1; m>=0; m--){
                            if (cpu2KartViews[m].getId()!=-1 && cardRanks[(cpu2KartViews[m].getId() % 100-1) + (cpu2KartViews[m].getId() / 100-1)*13]%100 > cpu4Card && cpu2KartViews[m].getId() / 100 * 100 == leadSuit2){
                                award=m;
                                return;
                            }
                        }
                    }
                    if (cpu4Card<grandcpuCard){
                        for (int m=countWestCards()-1; m>=0; m--){
                            if (cpu2KartViews[m].getId()!=-1 && cpu2KartViews[m].getId() / 100 * 100 == leadSuit2){
                                award=m;
                                return;
                            }
                        }
                    }
                }

                //the lowest card of the led suit
                int lowestCard=1000;
                int lowestCardIndex=-1;
                for (int i = 0; i < countWestCards(); i++) {
                    if (cpu2KartViews[i].getId()!=-1 && cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100 < lowestCard && cpu2KartViews[i].getId() / 100 * 100 == leadSuit2) {
                        lowestCard = cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100;
                        lowestCardIndex = i;
                    }
                }
                if (lowestCardIndex!=-1){
                    award = lowestCardIndex;
                    return;
                }

                //the highest trump on the table
                int highestUnder = -1;
                int highestCardIndex = -1;
                // Scans only slots 0 to countTableCards() - 1, where cpu1 scans all four.
                for (int i = 0; i < countTableCards(); i++) {
                    if (grandKartViews[i].getId()!=-1 && cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100 > highestUnder && grandKartViews[i].getId() / 100 * 100 == leadSuit && leadSuit<500) {
                        highestUnder = cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100;
                        highestCardIndex = i;
                    }
                }
                //the lowest trump that beats it
                int highestCard = -1;
                int h = 1000;
                for (int i = 0; i < countWestCards(); i++) {
                    // Same precedence as cpu1's trump rule, with slot 3 in place of slot 0.
                    if (cpu2KartViews[i].getId()!=-1 && cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100 < h && cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100 > highestUnder
                            && cpu2KartViews[i].getId() / 100 * 100 == leadSuit && leadSuit<500 && highestCardIndex!=3
                            && ((!isTopCard(grandKartViews[3].getId()) || highestUnder!=-1) && countTableCards()==2 || countTableCards()==1
                            || countTableCards()==3 && findWinningSlot()!=3)) {
                        h = cardRanks[(cpu2KartViews[i].getId() % 100 - 1) + (cpu2KartViews[i].getId() / 100 - 1) * 13] % 100;
                        highestCard = i;
                    }
                }
                if (highestCard!=-1){
                    award = highestCard;
                    return;
                }

                int selectedSuit = -1;
                int highest = 1000;
                // Same discard rule as cpu1, with countLeftHandSuit and countSuitInRightHand as
                // the other counts.
                for (int i = 0; i<countWestCards(); i++) {
                    if (leadSuit>500 && !isTopCard(cpu2KartViews[i].getId()) && cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100<highest
                            && countSuitCards(cpu2KartViews[i].getId()/100*100)>1 && countLeftHandSuit(cpu2KartViews[i].getId()/100*100)>1 && countSuitInRightHand(cpu2KartViews[i].getId()/100*100)>1){
                        highest=cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100;
                        selectedSuit = i;
                    }
                    if (leadSuit<500 && cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100<highest && cpu2KartViews[i].getId()/100*100!=leadSuit){
                        highest=cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100;
                        selectedSuit = i;
                    }
                }
                if (selectedSuit!=-1){
                    award = selectedSuit;
                    return;
                }

                int smallestCard = 1000;
                int smallestCardIndex = -1;
                for (int i =0; i<countWestCards(); i++) {
                    if (cpu2KartViews[i].getId()!=-1 && leadSuit>500 && cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100<smallestCard ){
                        smallestCard=cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100;
                        smallestCardIndex = i;
                    }
                }
                if (smallestCardIndex!=-1){
                    award = smallestCardIndex;
                    return;
                }

                //the last case is that random index is selected
                int maxIndex=countWestCards()-1;
                int minIndex=0;
                award = new Random().nextInt((maxIndex - minIndex) + 1) + minIndex;
                return;
            }
        }
        else if (phase==3)
        {
            // cpu3 leads the trick
            if (countTableCards()==0) {
                // no trump: lead a long suit
                if (leadSuit>500 && countBottomHand()>0){
                    int bottomSuit=-1;
                    for(int bSuit=100;bSuit<=400;bSuit+=100){
                        // Long-suit test for cpu3, counted with countSuitInRightHand against
                        // countSouthCards().
                        if(countSuitInRightHand(bSuit)>(countSouthCards()/3)+1){
                            bottomSuit=bSuit;
                            break;
                        }
                    }

                    //first leave the top card of bottomSuit, else its third (or last) card
                    for (int i = 0; i<countSouthCards(); i++) {
                        if (cpu3KartViews[i].getId()!=-1 && bottomSuit!=-1 && cpu3KartViews[i].getId()/100*100 == bottomSuit && isTopCard(cpu3KartViews[i].getId())){
                            leadSuit2=cpu3KartViews[i].getId()/100*100;
                            bottomDealCount = i;
                            return;
                        }
                    }
                    int selectedCardsOfBottomSuit=0;
                    int selectedCardIndex=-1;
                    for (int i = 0; i<countSouthCards(); i++) {
                        if (cpu3KartViews[i].getId()!=-1 && bottomSuit!=-1 && cpu3KartViews[i].getId()/100*100 == bottomSuit ) {
                            selectedCardsOfBottomSuit++;
                            selectedCardIndex=i;
                        }
                        if (selectedCardsOfBottomSuit==3)
                            break;
                    }
                    if (selectedCardIndex!=-1){
                        leadSuit2=cpu3KartViews[selectedCardIndex].getId()/100*100;
                        bottomDealCount = selectedCardIndex;
                        return;
                    }
                }

                // lead trump when the other hands are out of it
                if (leadSuit<500 && countLeftHandSuit(leadSuit)==0 && countSuitCards(leadSuit)==0 && (countBottomHand()/4 + countSuitInHand(leadSuit)>6 || countBottomHand()/4+countSuitInRightHand(leadSuit)>6) && countLeftHand()==0 ){
                    for (int i = 0; i<countSouthCards(); i++) {
                        if (cpu3KartViews[i].getId()!=-1 && cpu3KartViews[i].getId()/100*100 == leadSuit) {
                            leadSuit2 = cpu3KartViews[i].getId()/100*100;
                            bottomDealCount = i;
                            return;
                        }
                    }
                }

                // long in trump: the top trump, else the third (or last) trump
                if (leadSuit<500 && countSuitInRightHand(leadSuit)+countSuitInHand(leadSuit)+countBottomHand()/4>8){
                    // Same sum-past-8 test as cpu2, with the two trump counts in the other order.
                    for (int i = 0; i<countSouthCards(); i++) {
                        if (cpu3KartViews[i].getId()!=-1 && cpu3KartViews[i].getId()/100*100 == leadSuit && isTopCard(cpu3KartViews[i].getId())){
                            leadSuit2=cpu3KartViews[i].getId()/100*100;
                            bottomDealCount = i;
                            return;
                        }
                    }

                    int selectedCardsOfGivenSuit=0;
                    int selectedCardIndex=-1;
                    for (int i = 0; i<countSouthCards(); i++) {
                        if (cpu3KartViews[i].getId()!=-1 && cpu3KartViews[i].getId()/100*100 == leadSuit ) {
                            selectedCardsOfGivenSuit++;
                            selectedCardIndex=i;
                        }
                        if (selectedCardsOfGivenSuit==3)
                            break;
                    }
                    if (selectedCardIndex!=-1){
                        leadSuit2=cpu3KartViews[selectedCardIndex].getId()/100*100;
                        bottomDealCount = selectedCardIndex;
                        return;
                    }
                }

                // the top trump, else the last trump in hand
                if (leadSuit<500 && countSuitInRightHand(leadSuit)>5 && countWonTricks(3) + countWonTricks(2)>5 && countSuitCards(leadSuit)>0 && countLeftHandSuit(leadSuit)>0){
                    // Won-trick indexes 3 and 2, the same pair cpu2 uses.
                    for (int i = 0; i<countSouthCards(); i++) {
                        if (cpu3KartViews[i].getId()!=-1 && cpu3KartViews[i].getId()/100*100 == leadSuit && isTopCard(cpu3KartViews[i].getId())){
                            leadSuit2=cpu3KartViews[i].getId()/100*100;
                            bottomDealCount = i;
                            return;
                        }
                    }

                    for (int i =countSouthCards()-1; i>=0; i--) {
                        if (cpu3KartViews[i].getId()!=-1 && cpu3KartViews[i].getId()/100*100 == leadSuit ) {
                            leadSuit2=cpu3KartViews[i].getId()/100*100;
                            bottomDealCount = i;
                            return;
                        }
                    }
                }

                // a top card
                for (int i = 0; i<countSouthCards(); i++) {
                    // Without trump, any top card leads, in slot order.
                    if (cpu3KartViews[i].getId()!=-1 && leadSuit>500 && isTopCard(cpu3KartViews[i].getId())){
                        bottomDealCount = i;
                        leadSuit2=cpu3KartViews[i].getId()/100*100;
                        return;
                    }
                    // cpu3's coverage tests read countLeftHandSuit and countSuitCards. The
                    // void-and-trump alternative uses countSuitInHand and canWinRound(3).
                    if (cpu3KartViews[i].getId()!=-1 && leadSuit<500 && cpu3KartViews[i].getId()/100*100!=leadSuit && isTopCard(cpu3KartViews[i].getId())
                            && (countLeftHandSuit(cpu3KartViews[i].getId()/100*100)>0 || countLeftHandSuit(leadSuit)==0
                            || countSuitInHand(cpu3KartViews[i].getId()/100*100)==0 && countSuitInHand(leadSuit)>0 && canWinRound(3))
                            && (countSuitCards(cpu3KartViews[i].getId()/100*100)>0 || countSuitCards(leadSuit)==0)){
                        bottomDealCount = i;
                        leadSuit2=cpu3KartViews[i].getId()/100*100;
                        return;
                    }
                }

                // lowest card of a suit that cpu2KartViews lacks while holding trump
                int lowest=1000;
                int lowestIndex=-1;
                for (int i = 0; i<countSouthCards(); i++) {
                    // Lowest side card of a suit that countSuitInHand reports absent while it
                    // still reports trump.
                    if (cpu3KartViews[i].getId()!=-1 && leadSuit<500 && cpu3KartViews[i].getId()/100*100!=leadSuit && countSuitInHand(cpu3KartViews[i].getId())==0
                            && countSuitInHand(leadSuit)>0 && cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit2=cpu3KartViews[lowestIndex].getId()/100*100;
                    bottomDealCount = lowestIndex;
                    return;
                }

                // follow a top card held by cpu2KartViews with the lowest card of that suit
                for (int i =0; i<countWestCards(); i++) {
                    // Driven by the top cards in cpu2KartViews, scanned up to countWestCards().
                    if (leadSuit>500 && isTopCard(cpu2KartViews[i].getId())){
                        int smallest=1000;
                        int playingCard=-1;
                        for (int j =0; j<countSouthCards(); j++) {
                            if (cpu3KartViews[j].getId()!=-1 && cardRanks[(cpu3KartViews[j].getId()%100-1)+(cpu3KartViews[j].getId()/100-1)*13]%100<smallest && cpu3KartViews[j].getId()/100*100 == cpu2KartViews[i].getId()/100*100){
                                smallest=cardRanks[(cpu3KartViews[j].getId()%100-1)+(cpu3KartViews[j].getId()/100-1)*13]%100;
                                playingCard=j;
                            }
                        }
                        if (playingCard!=-1){
                            leadSuit2=cpu3KartViews[playingCard].getId()/100*100;
                            bottomDealCount = playingCard;
                            return;
                        }
                    }
                    if (leadSuit<500 && cpu2KartViews[i].getId()/100*100!=leadSuit && isTopCard(cpu2KartViews[i].getId())
                            && (countLeftHandSuit(cpu2KartViews[i].getId()/100*100)>0 || countLeftHandSuit(leadSuit)==0)
                            && (countSuitCards(cpu2KartViews[i].getId()/100*100)>0 || countSuitCards(leadSuit)==0))
                    {
                        int smallest=1000;
                        int playingCard=-1;
                        for (int j =0; j<countSouthCards(); j++) {
                            if (cpu3KartViews[j].getId()!=-1 && cardRanks[(cpu3KartViews[j].getId()%100-1)+(cpu3KartViews[j].getId()/100-1)*13]%100<smallest && cpu3KartViews[j].getId()/100*100 == cpu2KartViews[i].getId()/100*100){
                                smallest=cardRanks[(cpu3KartViews[j].getId()%100-1)+(cpu3KartViews[j].getId()/100-1)*13]%100;
                                playingCard=j;
                            }
                        }
                        if (playingCard!=-1){
                            leadSuit2=cpu3KartViews[playingCard].getId()/100*100;
                            bottomDealCount = playingCard;
                            return;
                        }
                    }
                }

                //strategy: select the lowest card in hand
                lowest=1000;
                lowestIndex=-1;
                for (int i = 0; i < countSouthCards(); i++) {
                    if (cpu3KartViews[i].getId()!=-1 && leadSuit>500 && cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                    if (cpu3KartViews[i].getId()!=-1 && leadSuit<500 && cpu3KartViews[i].getId()/100*100!=leadSuit
                            && (countLeftHandSuit(cpu3KartViews[i].getId()/100*100)>0 || countLeftHandSuit(leadSuit)==0
                            || countSuitInHand(cpu3KartViews[i].getId()/100*100)==0 && countSuitInHand(leadSuit)>0 && canWinRound(3))
                            && (countSuitCards(cpu3KartViews[i].getId()/100*100)>0 || countSuitCards(leadSuit)==0)
                            && cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit2=cpu3KartViews[lowestIndex].getId()/100*100;
                    bottomDealCount = lowestIndex;
                    return;
                }

                lowest=1000;
                lowestIndex=-1;
                for (int i = 0; i < countSouthCards(); i++) {
                    if (cpu3KartViews[i].getId()!=-1 && leadSuit<500 && cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit2=cpu3KartViews[lowestIndex].getId()/100*100;
                    bottomDealCount = lowestIndex;
                    return;
                }

                lowest=1000;
                lowestIndex=-1;
                for (int i = 0; i < countSouthCards(); i++) {
                    if (cpu3KartViews[i].getId()!=-1 && leadSuit>500 && cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                    if (cpu3KartViews[i].getId()!=-1 && leadSuit<500 && cpu3KartViews[i].getId()/100*100!=leadSuit
                            && cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit2=cpu3KartViews[lowestIndex].getId()/100*100;
                    bottomDealCount = lowestIndex;
                    return;
                }

                int direction = new Random().nextInt((countSouthCards()-1) - 0 + 1) + 0;
                bottomDealCount = direction;
                leadSuit2=cpu3KartViews[bottomDealCount].getId()/100*100;
                return;
            }

            // cards are already on the table
            if (countTableCards()==1 || countTableCards()==2 || countTableCards()==3) {
                if (countTableCards()==3) {
                    int h = -1;
                    for (int i = 0; i < 4; i++) {
                        if (grandKartViews[i].getId()!=-1 && cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100 > h && grandKartViews[i].getId() / 100 * 100 == leadSuit2) {
                            h = cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100;
                        }
                    }

                    // the lowest card of the led suit that beats the table
                    int highestUnder = 1000;
                    int highestCard = -1;
                    for (int i = 0; i < countSouthCards(); i++) {
                        if (cpu3KartViews[i].getId()!=-1 && cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100 < highestUnder && cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100 > h && cpu3KartViews[i].getId() / 100 * 100 == leadSuit2) {
                            highestUnder = cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100;
                            highestCard = i;
                        }
                    }

                    // With three cards down, cpu3 tests slot 2 with isCardWinning.
                    if (isCardWinning(grandKartViews[2].getId()) && !hasStraight(3)){
                        int lowestCard = 1000;
                        int lowestCardIndex = -1;
                        for (int i = 0; i < countSouthCards(); i++) {
                            if (cpu3KartViews[i].getId()!=-1 && cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100 < lowestCard && cpu3KartViews[i].getId() / 100 * 100 == leadSuit2) {
                                lowestCard = cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100;
                                lowestCardIndex = i;
                            }
                        }
                        if (lowestCardIndex!=-1){
                            bottomDealCount = lowestCardIndex;
                            return;
                        }
                    }
                    else if (highestCard!=-1){
                        bottomDealCount = highestCard;
                        return;
                    }
                }

                if (countTableCards()==2){
                    int highestCardIndex1=-1;
                    int highestCard1=-1;
                    for (int i = 0; i < countSouthCards(); i++) {
                        if (cpu3KartViews[i].getId()!=-1 && cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100 > highestCard1 && cpu3KartViews[i].getId() / 100 * 100 == leadSuit2) {
                            highestCard1 = cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100;
                            highestCardIndex1 = i;
                        }
                    }
                    if (highestCardIndex1!=-1 && isTopCard(cpu3KartViews[highestCardIndex1].getId()) && hasStraight(3) ){
                        bottomDealCount=highestCardIndex1;
                        return;
                    }
                    // cpu3 tests slot 2 with canPlayCard and compares slots 0 and 2. The suit test
                    // is false only when slot 0 holds a trump on a non-trump lead.
                    if(highestCardIndex1 !=-1 && !canPlayCard(grandKartViews[2].getId(),3)){
                        if ((grandKartViews[0].getId() / 100 * 100 == leadSuit2 || leadSuit2 == leadSuit || grandKartViews[0].getId() / 100 * 100!=leadSuit )
                        && cardRanks[(grandKartViews[0].getId() % 100-1) + (grandKartViews[0].getId() / 100-1)*13]%100 < highestCard1 && cardRanks[(grandKartViews[2].getId() % 100-1) + (grandKartViews[2].getId() / 100-1)*13]%100 < highestCard1){
                            bottomDealCount = highestCardIndex1;
                            return;
                        }
                    }
                }

                if (countTableCards()==1) {
                    int lowestCardIndex1=-1;
                    // 10000 works like 1000 elsewhere: anything above the largest % 100 value.
                    int lowestCard1=10000;
                    for (int i = 0; i < countSouthCards(); i++) {
                        if (cpu3KartViews[i].getId()!=-1 && cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100 < lowestCard1 && cpu3KartViews[i].getId() / 100 * 100 == leadSuit2) {
                            lowestCard1 = cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100;
                            lowestCardIndex1 = i;
                        }
                    }
                    // One card down for cpu3: slot 0 is the led card.
                    if (lowestCardIndex1!=-1 && isTopCard(grandKartViews[0].getId())){
                        bottomDealCount=lowestCardIndex1;
                        return;
                    }
                    // For cpu3, grandcpuCard comes from cpu2KartViews and cpu4Card from
                    // cpu1KartViews.
                    int grandcpuCard=-1;
                    for (int i =0; i<countWestCards(); i++) {
                        if (cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100 > grandcpuCard && cpu2KartViews[i].getId() / 100 * 100 == leadSuit2){
                            grandcpuCard=cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100;
                        }
                    }
                    int cpu4Card=-1;
                    for (int i =0; i<countNorthCards(); i++) {
                        if (cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100 > cpu4Card && cpu1KartViews[i].getId() / 100 * 100 == leadSuit2){
                            cpu4Card=cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100;
                        }
                    }
                    if (grandcpuCard<cardRanks[(grandKartViews[0].getId() % 100-1) + (grandKartViews[0].getId() / 100-1)*13]%100 && cpu4Card<cardRanks[(grandKartViews[0].getId() % 100-1) + (grandKartViews[0].getId() / 100-1)*13]%100){
                        for (int m=countSouthCards()-1; m>=0; m--){
                            //the highest card of leadSuit that beats the table
                            if (cpu3KartViews[m].getId()!=-1 && cardRanks[(cpu3KartViews[m].getId() % 100-1) + (cpu3KartViews[m].getId() / 100-1)*13]%100 > cardRanks[(grandKartViews[0].getId() % 100-1) + (grandKartViews[0].getId() / 100-1)*13]%100 && cpu3KartViews[m].getId() / 100 * 100 == leadSuit2){
                                bottomDealCount=m;
                                return;
                            }
                        }
                    }

                    if (cpu4Card>grandcpuCard){
                        for (int m=countSouthCards()-1; m>=0; m--){
                            if (cpu3KartViews[m].getId()!=-1 && cardRanks[(cpu3KartViews[m].getId() % 100-1) + (cpu3KartViews[m].getId() / 100-1)*13]%100 > cpu4Card && cpu3KartViews[m].getId() / 100 * 100 == leadSuit2){
                                bottomDealCount=m;
                                return;
                            }
                        }
                    }
                    if (cpu4Card<grandcpuCard){
                        for (int m=countSouthCards()-1; m>=0; m--){
                            if (cpu3KartViews[m].getId()!=-1  && cpu3KartViews[m].getId() / 100 * 100 == leadSuit2){
                                bottomDealCount=m;
                                return;
                            }
                        }
                    }
                }

                //the lowest card of the led suit
                int lowestCard = 10000;
                int lowestCardIndex = -1;
                for (int i = 0; i <countSouthCards(); i++) {
                    if (cpu3KartViews[i].getId()!=-1 && cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100 < lowestCard && cpu3KartViews[i].getId() / 100 * 100 == leadSuit2 ) {
                        lowestCard = cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100;
                        lowestCardIndex = i;
                    }
                }
                if (lowestCardIndex!=-1){
                    bottomDealCount = lowestCardIndex;
                    return;
                }

                //the highest trump on the table
                int highestUnder = -1;
                int highestCardIndex = -1;
                // Scans only slots 0 to countTableCards() - 1.
                for (int i = 0; i < countTableCards(); i++) {
                    if (grandKartViews[i].getId()!=-1 && cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100 > highestUnder && grandKartViews[i].getId() / 100 * 100 == leadSuit && leadSuit<500) {
                        highestUnder = cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100;
                        highestCardIndex = i;
                    }
                }
                //the lowest trump that beats it
                int highestCard = -1;
                int h = 10000;
                for (int i = 0; i < countSouthCards(); i++) {
                    // Same precedence as cpu1's trump rule, with slot 2 in place of slot 0.
                    if (cpu3KartViews[i].getId()!=-1 &&cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100 < h && cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100 > highestUnder
                            && cpu3KartViews[i].getId() / 100 * 100 == leadSuit && leadSuit<500 && highestCardIndex!=2
                            && ((!isTopCard(grandKartViews[2].getId()) || highestUnder!=-1) && countTableCards()==2 || countTableCards()==1
                            || countTableCards()==3 && findWinningSlot()!=2)) {
                        h = cardRanks[(cpu3KartViews[i].getId() % 100 - 1) + (cpu3KartViews[i].getId() / 100 - 1) * 13] % 100;
                        highestCard = i;
                    }
                }

                if (highestCard!=-1){
                    bottomDealCount = highestCard;
                    return;
                }

                int selectedSuit = -1;
                int highest = 10000;
                for (int i = 0; i<countSouthCards(); i++) {
                    // Same discard rule as cpu1, with countLeftHandSuit and countSuitInHand as the
                    // other counts.
                    if (cpu3KartViews[i].getId()!=-1 && leadSuit>500 && !isTopCard(cpu3KartViews[i].getId()) && cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100<highest
                            && countSuitCards(cpu3KartViews[i].getId()/100*100)>1 && countLeftHandSuit(cpu3KartViews[i].getId()/100*100)>1 && countSuitInHand(cpu3KartViews[i].getId()/100*100)>1){
                        highest=cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100;
                        selectedSuit = i;
                    }
                    if (cpu3KartViews[i].getId()!=-1 && leadSuit<500 && cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100<highest && cpu3KartViews[i].getId()/100*100!=leadSuit){
                        highest=cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100;
                        selectedSuit = i;
                    }
                }
                if (selectedSuit!=-1){
                    bottomDealCount = selectedSuit;
                    return;
                }

                int smallestCard = 1000;
                int smallestCardIndex = -1;
                for (int i = 0; i<countSouthCards(); i++) {
                    if (cpu3KartViews[i].getId()!=-1 && leadSuit>500 && cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100<smallestCard){
                        smallestCard=cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100;
                        smallestCardIndex = i;
                    }
                }
                if (smallestCardIndex!=-1){
                    bottomDealCount = smallestCardIndex;
                    return;
                }

                //the last case is that random index is selected
                int maxIndex=countSouthCards()-1;
                int minIndex=0;
                // Draws from 0 to countSouthCards() - 1, so that count must be positive.
                bottomDealCount = new Random().nextInt((maxIndex - minIndex) + 1) + minIndex;
                return;
            }
        }
    }

    /**
     * Counts the cards in cpu3KartViews whose suit matches l, giving 0 to 13. Callers may pass
     * either a suit or a full card id, because l/100*100 drops the rank: 307 and 300 both count
     * suit 300.
     */
    private int countSuitInRightHand(int l) {
        int cnt = 0;
        // All 13 slots are scanned, not only the first countSouthCards(), and the > -1 test skips
        // empty ones wherever they sit.
        for (int i = 0; i < 13; i++) {
            if (cpu3KartViews[i].getId()>-1 && cpu3KartViews[i].getId()/100*100==l/100*100) {
                cnt++;
            }
        }
        return cnt;
    }
}
