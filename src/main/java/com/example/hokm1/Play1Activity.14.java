package com.example.hokm1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import game.CardDeck;

/**
 * Game screen for one four-seat hand. Seats 0 and 1 are the south player's team, counted in
 * bottomSelectCount and jamMyPoints. Seats 2 and 3 are the other team, counted in cardsLostB and
 * jamCpuPoints. phase holds the seat to act next, or -1 once the round has ended.
 */
public class Play1Activity extends Activity {
    int animating;
    RelativeLayout tableLayout;
    CardDeck deck;
    CardDeck.CardGroup helperState;
    float animDelay = 0.0f;
    int dealIndex = 0;
    int roundOver = 0;
    int cardsLeft = 51;
    int phase = 0;
    int trumpSuit = -1;
    int trumpRank = 7;
    int trickCount = 0;
    int cardBackIndex = 5;
    int lastCardIndex = 51;
    int cpu1Next = 0;
    int bottomHandCount = 0;
    int animStep = 0;
    int animSlotCursor = 0;
    int cpuPointCount = 0;
    int animIndex = 0;
    int animDuration = 0;
    int cardsPerTrick = 0;
    int bidderIndex = 0;
    int cutState = 0;
    int jamMyPoints = 0;
    int jamCpuPoints = 0;
    int leadSuit = 0;
    int leadSuit2 = 0;
    int crownPosition = 0;
    int roundNumber = 1;
    int animSlots = 0;
    int bottomSelectCount = 0;
    int cardsLostB = 0;
    int myKoot = 0;
    int myHKoot = 0;
    int cpuKoot = 0;
    int cpuHKoot = 0;
    int dastBreak = 0;
    int endDast = 0;
    int answerCard = -1;
    int lastTrumpCard = -1;
    int lastPlayedSuit = -1;
    int cntRad = 0;
    boolean endIfWin = false;
    String playerNameSouth = "شما";
    String cpu1Name = "اندروید";
    String cpu2Name = "اندروید";
    String cpu3Name = "اندروید";
    int phase0Ready = 0;
    int cardsInPlay = 0;
    TranslateAnimation[] dealAnimNorth = new TranslateAnimation[13];
    TranslateAnimation[] dealAnimWest = new TranslateAnimation[13];
    private ImageView[] cardViews = new ImageView[52];
    private ImageView[] myPointViews = new ImageView[52];
    private ImageView[] backViews = new ImageView[52];
    private ImageView[] myKartViews = new ImageView[13];
    private ImageView[] cpu1KartViews = new ImageView[13];
    private ImageView[] cpu2KartViews = new ImageView[13];
    private ImageView[] cpu3KartViews = new ImageView[13];
    private ImageView[] grandKartViews = new ImageView[4];
    private int[] cardRanks = new int[52];
    private int[] activeRanks = new int[52];
    private int[] seatCards = {-1, -1, -1, -1};
    /**
     * cardBackIndex, 5 by default, picks one of these six back images.
     */
    private int[] cardBackDrawables = {com.azar.hokmhokm.R.drawable.c501, com.azar.hokmhokm.R.drawable.c502,
            com.azar.hokmhokm.R.drawable.c503, com.azar.hokmhokm.R.drawable.c504, com.azar.hokmhokm.R.drawable.c505,
            com.azar.hokmhokm.R.drawable.c506};

    private void checkTurnState() {
        // cutState of -1 means the round is over, as the start-next-round button sets it. Show the
        // results and stop play by setting phase to -1.
        if (this.cutState == -1) {
            drawScoreBoards();
            showRoundResult();
            this.phase = -1;
            return;
        }
        // Card view ids encode suit * 100 + rank.
        if (countTableCards() == 4) {
            // During phase 1, a card in trick slot 0 that matches neither leadSuit nor leadSuit2
            // is counted in cntRad. The first such card's suit goes to lastPlayedSuit. When
            // leadSuit is below 500 and that card's rank is above 10, its suit goes to
            // lastTrumpCard.
            if (this.phase == 1 && (this.grandKartViews[0].getId() / 100) * 100 != this.leadSuit2 && (this.grandKartViews[0].getId() / 100) * 100 != this.leadSuit) {
                if (this.leadSuit < 500 && this.grandKartViews[0].getId() % 100 > 10) {
                    this.lastTrumpCard = (this.grandKartViews[0].getId() / 100) * 100;
                }
                this.cntRad++;
                if (this.cntRad == 1) {
                    this.lastPlayedSuit = (this.grandKartViews[0].getId() / 100) * 100;
                }
            }
            // When any card of leadSuit (a value below 500) is on the table, the highest such card
            // takes the trick. Otherwise the highest card of leadSuit2 takes it. If no card
            // matches leadSuit2, cutState keeps its earlier value.
            if (this.leadSuit < 500 && trickHasSuit(this.leadSuit)) {
                for (int i = 0; i < 4; i++) {
                    if ((this.grandKartViews[i].getId() / 100) * 100 == this.leadSuit) {
                        this.cutState = i;
                        break;
                    }
                }
                for (int i2 = 0; i2 < 4; i2++) {
                    // The cardRanks index is (rank - 1) + (suit - 1) * 13, taken from the card id.
                    // For id 312 that is 11 + 26 = 37. The loop above seeds cutState with the
                    // first card of the suit, so this comparison always starts from a card that
                    // was actually played.
                    if ((this.grandKartViews[i2].getId() / 100) * 100 == this.leadSuit && this.cardRanks[(this.grandKartViews[i2].getId() % 100) - 1 + (((this.grandKartViews[i2].getId() / 100) - 1) * 13)] > this.cardRanks[(this.grandKartViews[this.cutState].getId() % 100) - 1 + (((this.grandKartViews[this.cutState].getId() / 100) - 1) * 13)]) {
                        this.cutState = i2;
                    }
                }
            } else if (this.cutState != -1) {
                for (int i3 = 0; i3 < 4; i3++) {
                    if ((this.grandKartViews[i3].getId() / 100) * 100 == this.leadSuit2) {
                        this.cutState = i3;
                        break;
                    }
                }
                for (int i4 = 0; i4 < 4; i4++) {
                    if ((this.grandKartViews[i4].getId() / 100) * 100 == this.leadSuit2 && this.cardRanks[(this.grandKartViews[i4].getId() % 100) - 1 + (((this.grandKartViews[i4].getId() / 100) - 1) * 13)] > this.cardRanks[(this.grandKartViews[this.cutState].getId() % 100) - 1 + (((this.grandKartViews[this.cutState].getId() / 100) - 1) * 13)]) {
                        this.cutState = i4;
                    }
                }
            }
            int i5 = this.cutState;
            if (i5 == 0 || i5 == 1) {
                this.bottomSelectCount++;
                // Seven tricks to seats 0 and 1 while cardsLostB is still 0 puts the other team in
                // koot. crownPosition decides whether that counts as cpuKoot or cpuHKoot.
                if (this.bottomSelectCount == 7 && this.cardsLostB == 0 && (this.crownPosition == 0 || this.crownPosition == 1)) {
                    this.cpuKoot = 1;
                    showToast(this.cpu2Name + " و " + this.cpu3Name + " کوت شدند !!!");
                }
                if (this.bottomSelectCount == 7 && this.cardsLostB == 0 && (this.crownPosition == 2 || this.crownPosition == 3)) {
                    this.cpuHKoot = 1;
                    showToast(this.cpu2Name + " و " + this.cpu3Name + " حاکم کوت شدند !!!");
                }
                dealToLeft();
            } else if (i5 == 2 || i5 == 3) {
                this.cardsLostB++;
                if (this.cardsLostB == 7 && this.bottomSelectCount == 0 && (this.crownPosition == 0 || this.crownPosition == 1)) {
                    this.myHKoot = 1;
                    showToast(this.playerNameSouth + " و " + this.cpu1Name + "حاکم کوت شدند !!!");
                }
                if (this.cardsLostB == 7 && this.bottomSelectCount == 0 && (this.crownPosition == 2 || this.crownPosition == 3)) {
                    this.myKoot = 1;
                    showToast(this.playerNameSouth + " و " + this.cpu1Name + " کوت شدند !!!");
                }
                dealToBottom();
            }
            // Once all four hands are empty the round ends regardless of endIfWin. Points are
            // scored and the game is saved before the result is shown.
            if (countNorthCards() == 0 && countEastCards() == 0 && countWestCards() == 0 && countSouthCards() == 0) {
                if (this.myKoot == 1 || this.myHKoot == 1 || this.cpuKoot == 1 || this.cpuHKoot == 1) {
                    // A plain koot is worth 2. An HKoot is worth trumpRank when trumpSuit is 0,
                    // otherwise 3. With trumpSuit 0 and the default trumpRank of 7, cpuHKoot adds
                    // 7 to jamMyPoints. Points always go to the side that did not get koot.
                    this.jamMyPoints += (this.cpuKoot * 2) + (this.cpuHKoot * (this.trumpSuit == 0 ? this.trumpRank : 3));
                    this.jamCpuPoints += (this.myKoot * 2) + (this.myHKoot * (this.trumpSuit != 0 ? 3 : this.trumpRank));
                } else if (this.bottomSelectCount >= 7) {
                    this.jamMyPoints++;
                } else if (this.cardsLostB >= 7) {
                    this.jamCpuPoints++;
                }
                // Taking all 13 tricks sets the team's score to 7 outright instead of adding to
                // it.
                if (this.bottomSelectCount == 13) {
                    this.jamMyPoints = 7;
                }
                if (this.cardsLostB == 13) {
                    this.jamCpuPoints = 7;
                }
                this.roundOver = 1;
                this.endDast = 1;
                saveGame();
                drawScoreBoards();
                showRoundResult();
                this.phase = -1;
                return;
            }
            // dastBreak makes the seven-trick ending run at most once per round. Without endIfWin
            // the round ends at seven tricks; with it, the player is asked whether to play on.
            if (!this.endIfWin && this.dastBreak == 0 && (this.bottomSelectCount == 7 || this.cardsLostB == 7)) {
                this.dastBreak = 1;
                if (this.myKoot == 1 || this.myHKoot == 1 || this.cpuKoot == 1 || this.cpuHKoot == 1) {
                    this.jamMyPoints += (this.cpuKoot * 2) + (this.cpuHKoot * (this.trumpSuit == 0 ? this.trumpRank : 3));
                    this.jamCpuPoints += (this.myKoot * 2) + (this.myHKoot * (this.trumpSuit != 0 ? 3 : this.trumpRank));
                } else if (this.bottomSelectCount >= 7) {
                    this.jamMyPoints++;
                } else {
                    this.jamCpuPoints++;
                }
                this.cpu1Next = 0;
                this.bottomHandCount = 0;
                this.animStep = 0;
                this.roundOver = 1;
                this.endDast = 1;
                saveGame();
                drawScoreBoards();
                showRoundResult();
                this.phase = -1;
                return;
            }
            if (this.endIfWin && this.dastBreak == 0 && (this.bottomSelectCount == 7 || this.cardsLostB == 7)) {
                this.dastBreak = 1;
                String str = (this.bottomSelectCount >= 7 ? "تیم " + this.playerNameSouth + " و " + this.cpu1Name : "تیم " + this.cpu2Name + " و " + this.cpu3Name) + " هفت دست گرفته است ." + "\n";
                String str2 = str + "آیا دستِ بازی را تا اتمام کارتها ادامه می دهید ؟";
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(str2).setPositiveButton("شروع دست بعدی", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (Play1Activity.this.myKoot == 1 || Play1Activity.this.myHKoot == 1 || Play1Activity.this.cpuKoot == 1 || Play1Activity.this.cpuHKoot == 1) {
                            Play1Activity.this.jamMyPoints += (Play1Activity.this.cpuKoot * 2) + (Play1Activity.this.cpuHKoot * (Play1Activity.this.trumpSuit == 0 ? Play1Activity.this.trumpRank : 3));
                            Play1Activity.this.jamCpuPoints += (Play1Activity.this.myKoot * 2) + (Play1Activity.this.myHKoot * (Play1Activity.this.trumpSuit != 0 ? 3 : Play1Activity.this.trumpRank));
                        } else if (Play1Activity.this.bottomSelectCount >= 7) {
                            Play1Activity.this.jamMyPoints++;
                        } else {
                            Play1Activity.this.jamCpuPoints++;
                        }
                        Play1Activity.this.cutState = -1;
                        Play1Activity.this.cpu1Next = 0;
                        Play1Activity.this.bottomHandCount = 0;
                        Play1Activity.this.animStep = 0;
                        Play1Activity.this.roundOver = 1;
                        Play1Activity.this.endDast = 1;
                        Play1Activity.this.saveGame();
                        Play1Activity.this.drawScoreBoards();
                        Play1Activity.this.showRoundResult();
                        Play1Activity.this.phase = -1;
                    }
                }).setNegativeButton("ادامه همین دست", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Setting cutState to 0 rather than -1 keeps the next checkTurnState call
                        // from ending the round. dastBreak is already 1, so the seven-trick prompt
                        // does not appear again.
                        Play1Activity.this.cutState = 0;
                        dialogInterface.cancel();
                    }
                }).setIcon(com.azar.hokmhokm.R.drawable.questionmark);
                AlertDialog create = builder.create();
                create.setTitle("ادامه دستِ بازی !");
                create.show();
            }
            // The trick winner's seat becomes the next phase, so the winner leads. The dialog
            // above does not block, so this line runs before either button is pressed; the buttons
            // change cutState and phase later.
            this.phase = this.cutState;
            return;
        }
        switch (this.phase) {
            case 0:
                return;
            case 1:
                animatePlayCard();
                return;
            case 2:
                animateSouthPlay();
                return;
            case 3:
                playCpu3Card();
                return;
            default:
                return;
        }
    }

    private void animateCardsOut(int i) {
        playSound(4, 1);
        int i2 = this.lastCardIndex;
        // Deals i cards face-down from cardViews, counting down from lastCardIndex, into cpu3
        // slots animStep to animStep + i - 1. Each slot starts animDuration * slot / 20 later;
        // with animDuration 400, slot 5 starts after 100 ms.
        for (int i3 = this.animStep; i3 < this.animStep + i; i3++) {
            this.cpu3KartViews[i3].setId(this.cardViews[i2].getId());
            this.cpu3KartViews[i3].setBackground(getResources().getDrawable(this.cardBackDrawables[this.cardBackIndex]));
            // Type 2 is Animation.RELATIVE_TO_PARENT, so the card slides right by 40% of the
            // parent width.
            this.dealAnimWest[i3] = new TranslateAnimation(2, 0.0f, 2, 0.4f, 2, 0.0f, 2, 0.0f);
            this.dealAnimWest[i3].setDuration(this.animDuration / 2);
            this.dealAnimWest[i3].setStartOffset((this.animDuration * i3) / 20);
            this.dealAnimWest[i3].setInterpolator(new AccelerateInterpolator());
            this.cardViews[i2].startAnimation(this.dealAnimWest[i3]);
            this.animIndex = this.animStep + i;
            this.animSlots = i;
            this.dealAnimWest[i3].setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    Play1Activity.this.animating = 0;
                    // The deal sound plays at the start of slots 0 to 3, and again when the last
                    // card finishes.
                    if (animation == Play1Activity.this.dealAnimWest[3] || animation == Play1Activity.this.dealAnimWest[2] || animation == Play1Activity.this.dealAnimWest[1] || animation == Play1Activity.this.dealAnimWest[0]) {
                        Play1Activity.this.playSound(1, 1);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // animIndex is shared with animateCardsIn and is read when each animation
                    // ends. Only the animation in slot animIndex - 1 at that moment hands the turn
                    // to phase 3.
                    if (animation == Play1Activity.this.dealAnimWest[Play1Activity.this.animIndex - 1]) {
                        Play1Activity.this.playSound(1, 1);
                        Play1Activity.this.cardsInPlay = 1;
                        Play1Activity.this.animating = 1;
                        Play1Activity.this.phase = 3;
                        Play1Activity.this.advanceTurn();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            i2--;
        }
        // Move the slot cursor forward so the next call fills the following cpu3 slots.
        this.animStep += i;
    }

    private void loadRankTable() {
        // leadSuit chooses which table fills cardRanks: 100 to 400 and 600 use cardCodesNorth, 700
        // uses cardCodesEast, and 800 uses cardCodesSouth. Any other value, 500 included, leaves
        // cardRanks unchanged.
        if (this.leadSuit == 100 || this.leadSuit == 200 || this.leadSuit == 300 || this.leadSuit == 400 || this.leadSuit == 600) {
            for (int i = 0; i < 52; i++) {
                this.cardRanks[i] = this.cardCodesNorth[i];
            }
            return;
        }
        if (this.leadSuit == 700) {
            for (int i2 = 0; i2 < 52; i2++) {
                this.cardRanks[i2] = this.cardCodesEast[i2];
            }
        } else {
            if (this.leadSuit != 800) {
                return;
            }
            for (int i3 = 0; i3 < 52; i3++) {
                this.cardRanks[i3] = this.cardCodesSouth[i3];
            }
        }
    }

    private void animateCardsIn(int i) {
        playSound(4, 1);
        int i2 = this.lastCardIndex;
        // Works like animateCardsOut, but cards go face-up into myKartViews. The end of the last
        // card sets phase to 0 and phase0Ready to 1.
        for (int i3 = this.animSlotCursor; i3 < this.animSlotCursor + i; i3++) {
            this.myKartViews[i3].setId(this.cardViews[i2].getId());
            this.myKartViews[i3].setBackground(getResources().getDrawable(getCardDrawable(this.cardViews[i2].getId())));
            // Relative to the parent: the card slides down by 32% of the parent height.
            this.dealAnimNorth[i3] = new TranslateAnimation(2, 0.0f, 2, 0.0f, 2, 0.0f, 2, 0.32f);
            this.dealAnimNorth[i3].setDuration(this.animDuration);
            this.dealAnimNorth[i3].setStartOffset((this.animDuration * i3) / 20);
            this.dealAnimNorth[i3].setInterpolator(new AccelerateInterpolator());
            this.cardViews[i2].startAnimation(this.dealAnimNorth[i3]);
            this.animIndex = this.animSlotCursor + i;
            this.animSlots = i;
            this.dealAnimNorth[i3].setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (animation == Play1Activity.this.dealAnimNorth[3] || animation == Play1Activity.this.dealAnimNorth[2] || animation == Play1Activity.this.dealAnimNorth[1] || animation == Play1Activity.this.dealAnimNorth[0]) {
                        Play1Activity.this.playSound(1, 1);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (animation == Play1Activity.this.dealAnimNorth[Play1Activity.this.animIndex - 1]) {
                        Play1Activity.this.playSound(1, 1);
                        Play1Activity.this.phase0Ready = 1;
                        Play1Activity.this.phase = 0;
                        Play1Activity.this.advanceTurn();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            i2--;
        }
        this.animSlotCursor += i;
    }

    /**
     * Returns the 1-based position of the largest of four values. Ties keep the earlier position,
     * and if no value is above 0 the result is 1. For example, (3, 9, 9, 2) gives 2.
     */
    int indexOfMax(int i, int i2, int i3, int i4) {
        int[] iArr = new int[4];
        iArr[0] = i;
        iArr[1] = i2;
        iArr[2] = i3;
        iArr[3] = i4;
        int i5 = 0;
        int i6 = 0;
        for (int i7 = 0; i7 < 4; i7++) {
            if (iArr[i7] > i5) {
                i5 = iArr[i7];
                i6 = i7;
            }
        }
        return i6 + 1;
    }

    public void resetTableViews() {
        for (int i = 0; i < 52; i++) {
            // trickCount 0 to 3 selects which drawable table fills activeRanks. Any other value
            // leaves activeRanks as it was.
            switch (this.trickCount) {
                case 0:
                    this.activeRanks[i] = this.cardDrawablesFront[i];
                    break;
                case 1:
                    this.activeRanks[i] = this.cardDrawablesBack[i];
                    break;
                case 2:
                    this.activeRanks[i] = this.cardDrawablesAlt[i];
                    break;
                case 3:
                    this.activeRanks[i] = this.cardDrawablesAlt2[i];
                    break;
            }
        }
        for (int i2 = 0; i2 < 4; i2++) {
            this.seatCards[i2] = -1;
        }
        for (int i3 = 0; i3 < 13; i3++) {
            this.myKartViews[i3] = new ImageView(this);
            this.cpu1KartViews[i3] = new ImageView(this);
            this.cpu2KartViews[i3] = new ImageView(this);
            this.cpu3KartViews[i3] = new ImageView(this);
        }
        for (int i4 = 0; i4 < 4; i4++) {
            this.grandKartViews[i4] = new ImageView(this);
        }
        // Deck views get their ids from cardIdList and show the current card back. Point and back
        // views get id -1 to mark them empty. Old deck, point and back views are removed from
        // tableLayout before they are replaced.
        for (int i5 = 0; i5 < 52; i5++) {
            this.tableLayout.removeView(this.cardViews[i5]);
            this.cardViews[i5] = new ImageView(this);
            this.cardViews[i5].setId(this.cardIdList[i5]);
            this.cardViews[i5].setBackground(getResources().getDrawable(this.cardBackDrawables[this.cardBackIndex]));
        }
        for (int i6 = 0; i6 < 52; i6++) {
            this.tableLayout.removeView(this.myPointViews[i6]);
            this.myPointViews[i6] = new ImageView(this);
            this.myPointViews[i6].setId(-1);
            this.tableLayout.removeView(this.backViews[i6]);
            this.backViews[i6] = new ImageView(this);
            this.backViews[i6].setId(-1);
        }
    }

    /**
     * Returns the 1-based position of the largest value; equal values are settled by the crown
     * holder's hand. Zero entries tie with the starting maximum of 0, so even an all-zero input
     * goes through the tie-break.
     */
    int indexOfTrickWinner(int i, int i2, int i3, int i4) {
        int[] iArr = {i, i2, i3, i4};
        int winner = 0;
        int i5 = 0;
        for (int i6 = 0; i6 < 4; i6++) {
            if (iArr[i6] > i5) {
                i5 = iArr[i6];
            } else if (iArr[i6] == i5) {
                // Ties go to the suit with the higher rank total among the first five cards of the crown holder's hand.
                switch (this.crownPosition) {
                    case 1:
                        int i7 = 0;
                        int i8 = 0;
                        for (int i9 = 0; i9 < 5; i9++) {
                            if (this.cpu1KartViews[i9].getId() / 100 == i6 + 1) {
                                // An ace (rank 1) counts as 14, so cards 101 and 112 in suit 1 add
                                // up to 14 + 12 = 26. Equal sums keep the earlier position.
                                i7 += this.cpu1KartViews[i9].getId() % 100;
                                if (this.cpu1KartViews[i9].getId() % 100 == 1) {
                                    i7 += 13;
                                }
                            }
                            if (this.cpu1KartViews[i9].getId() / 100 == winner + 1) {
                                i8 += this.cpu1KartViews[i9].getId() % 100;
                                if (this.cpu1KartViews[i9].getId() % 100 == 1) {
                                    i8 += 13;
                                }
                            }
                        }
                        if (i7 <= i8) {
                            continue;
                        }
                        i5 = iArr[i6];
                        break;
                    case 2:
                        int i10 = 0;
                        int i11 = 0;
                        for (int i12 = 0; i12 < 5; i12++) {
                            if (this.cpu2KartViews[i12].getId() / 100 == i6 + 1) {
                                i10 += this.cpu2KartViews[i12].getId() % 100;
                                if (this.cpu2KartViews[i12].getId() % 100 == 1) {
                                    i10 += 13;
                                }
                            }
                            if (this.cpu2KartViews[i12].getId() / 100 == winner + 1) {
                                i11 += this.cpu2KartViews[i12].getId() % 100;
                                if (this.cpu2KartViews[i12].getId() % 100 == 1) {
                                    i11 += 13;
                                }
                            }
                        }
                        if (i10 <= i11) {
                            continue;
                        }
                        i5 = iArr[i6];
                        break;
                    case 3:
                        int i13 = 0;
                        int i14 = 0;
                        for (int i15 = 0; i15 < 5; i15++) {
                            if (this.cpu3KartViews[i15].getId() / 100 == i6 + 1) {
                                i13 += this.cpu3KartViews[i15].getId() % 100;
                                if (this.cpu3KartViews[i15].getId() % 100 == 1) {
                                    i13 += 13;
                                }
                            }
                            if (this.cpu3KartViews[i15].getId() / 100 == winner + 1) {
                                i14 += this.cpu3KartViews[i15].getId() % 100;
                                if (this.cpu3KartViews[i15].getId() % 100 == 1) {
                                    i14 += 13;
                                }
                            }
                        }
                        if (i13 <= i14) {
                            continue;
                        }
                        i5 = iArr[i6];
                        break;
                    // With crownPosition 0 or any value outside 1 to 3, a tie keeps the earlier
                    // position.
                    default:
                        continue;
                }
            } else {
                continue;
            }
            winner = i6;
        }
        return winner + 1;
    }
}
