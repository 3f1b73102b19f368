package com.example.hokm1;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cards.CardDeck;

import java.util.ArrayList;
import java.util.Random;

public class Play1Activity extends Activity {
    RelativeLayout.LayoutParams cardLayoutParams;
    ScaleImageView rightHandView, bottomNameBar, boardOverlay;
    GridView bottomGrid, centerGrid, gridSeat2, bottomGrid2, centerGrid2;
    RelativeLayout tableLayout;
    Bitmap canvasBitmap;
    Typeface scoreTypeface;
    float dragStartX = 0.0f, dragStartY = 0.0f, dragStartRotation = 0.0f;
    int animIndex = 0, animDuration = 0, roundOver = 0, canPlay = 1, animScaleFactor = 1, phase = 0, cardsPerTrick = 0, bidderIndex = 0, aCount = 0;
    int trumpSuit = -1, pendingAction = 0, bidValue = 0, bottomDealCount = 0, leftDealCount = 0, cutState = 0;
    PointF touchDownPoint = new PointF();
    PointF cardPosition = new PointF();
    int jamMyPoints = 0, jamCpuPoints = 0, bidValue2 = 0, leadSuit = 0, leadSuit2 = 0, roundNumber = 1, bottomSelectCount = 0, cardsLostB = 0, trumpRank = 7;
    int myKoot = 0, myHKoot = 0, cpuKoot = 0, cpuHKoot = 0, endDast = 0, answerCard = -1, lastTrumpCard = -1, lastPlayedSuit = -1, cntRad = 0, cardsPerHand = 1, cardBackIndex = 5;
    /**
     * Index 0 is a plain "0", and entries 11 to 20 repeat entries 1 to 10.
     */
    private String[] cardLabels2={"0","\u2776","\u2777","\u2778","\u2779","\u277a","\u277b","\u277c","\u277d","\u277e","\u277f","\u2776","\u2777","\u2778","\u2779","\u277a","\u277b","\u277c","\u277d","\u277e","\u277f"};
    int playerCount = 4, lastCardIndex = 51;
    int cpu3Won = 0, cpu1Next = 0, bottomHandCount = 0, animStep = 0, animSlotCursor = 0;
    int khalNaras1 = -1, khalNaras2 = -1, bidderSuit = -1, myPointCount = 0, cpuPointCount = 0;
    private ImageView[] cardViews = new ImageView[52];
    private ImageView[] myPointViews = new ImageView[52];
    private ImageView[] backViews = new ImageView[52];
    private ImageView[] myKartViews = new ImageView[13];
    private ImageView[] cpu1KartViews = new ImageView[13];
    private ImageView[] cpu2KartViews = new ImageView[13];
    private ImageView[] cpu3KartViews = new ImageView[13];
    private ImageView[] grandKartViews = new ImageView[4];
    private int[] cardRanks = new int[52];
    private int[] activeRanks = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    private int[] cardBackDrawables = {com.azar.hokmhokm.R.drawable.c501, com.azar.hokmhokm.R.drawable.c502, com.azar.hokmhokm.R.drawable.c503, com.azar.hokmhokm.R.drawable.c504, com.azar.hokmhokm.R.drawable.c505, com.azar.hokmhokm.R.drawable.c506};
    Button actionButton;
    String playerNameSouth = "شما", cpu3Name = "اندروید";
    ImageView pointsButton, crownView;
    ArrayList<String> messageLog = new ArrayList<>();
    CardDeck Mcounter;
    CardDeck.CardGroup helperState;

    private void bindCardListeners() {
        for (int i = 0; i < 13; i++) {
            // cardsPerHand selects the input style. 1 plays on a single tap, 2 needs one tap to
            // select and a second tap on the same card to play, and 3 plays by dragging. Any other
            // value installs no listener.
            switch (cardsPerHand) {
                case 1:
                    myKartViews[i].setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // A play is accepted only when canPlay is 1, animScaleFactor is 1 and
                            // phase is 0. Touches at other times are ignored without feedback.
                            if (canPlay == 1 && animScaleFactor == 1 && phase == 0) {
                                if (countTableCards() == 0) {
                                    // The first card on an empty table fixes the lead suit.
                                    // Dividing and then multiplying by 100 drops the rank, so id
                                    // 312 leads suit 300.
                                    leadSuit2 = v.getId() / 100 * 100;
                                } else if (v.getId() / 100 * 100 != leadSuit2 && hasKartOfSuit(leadSuit2)) {
                                    Toast.makeText(Play1Activity.this, "کارت غیر مجاز !!!", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                playMyKart(v.getId());
                            }
                        }
                    });
                    break;
                case 2:
                    myKartViews[i].setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // activeRanks marks selection: 0 means not selected and 1 means
                            // selected.
                            if (activeRanks[indexOfNorthCard(v.getId())] == 0) {
                                // Earlier highlights are cleared before the tapped card is marked.
                                for (int i = 0; i < 12; i++) {
                                    drawHighlight(i, 0);
                                }
                                drawHighlight(indexOfNorthCard(v.getId()), 1);
                            } else if (activeRanks[indexOfNorthCard(v.getId())] == 1) {
                                // A second tap drops the highlight even when the play gate below
                                // then ignores the card.
                                drawHighlight(indexOfNorthCard(v.getId()), 0);
                                if (canPlay == 1 && animScaleFactor == 1 && phase == 0) {
                                    if (countTableCards() == 0) {
                                        leadSuit2 = v.getId() / 100 * 100;
                                    } else if (v.getId() / 100 * 100 != leadSuit2 && hasKartOfSuit(leadSuit2)) {
                                        Toast.makeText(Play1Activity.this, "کارت غیر مجاز !!!", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    playMyKart(v.getId());
                                }
                            }
                        }
                    });
                    break;
                case 3:
                    myKartViews[i].setOnTouchListener(new View.OnTouchListener() {
                        public boolean onTouch(View v, MotionEvent event) {
                            // Action codes are MotionEvent ACTION_DOWN (0), ACTION_UP (1) and
                            // ACTION_MOVE (2).
                            switch (event.getAction()) {
                                case 0:
                                    // The start position and rotation are saved so the card can be
                                    // put back whatever the outcome. While dragged, the card is
                                    // straightened and raised.
                                    dragStartRotation = v.getRotation();
                                    dragStartX = v.getX();
                                    dragStartY = v.getY();
                                    v.setRotation(0.0f);
                                    v.bringToFront();
                                    touchDownPoint.x = event.getX();
                                    touchDownPoint.y = event.getY();
                                    cardPosition = new PointF(v.getX(), v.getY());
                                    break;
                                case 1:
                                    // Screen y grows downward, so a release below the scaled 270
                                    // line counts as a cancel.
                                    if (v.getY() > scaleHeight(270.0f)) {
                                        v.setX(dragStartX);
                                        v.setY(dragStartY);
                                        v.setRotation(dragStartRotation);
                                        for (int i = 0; i < 13; i++) {
                                            // Raising all 13 cards in order restores the hand's
                                            // overlap, which bringToFront on the dragged card had
                                            // disturbed.
                                            myKartViews[i].bringToFront();
                                        }
                                    } else {
                                        // The card snaps back before the play is attempted, so a
                                        // refused or ignored drop leaves the hand as it was.
                                        v.setX(dragStartX);
                                        v.setY(dragStartY);
                                        v.setRotation(dragStartRotation);
                                        if (canPlay == 1 && animScaleFactor == 1 && phase == 0) {
                                            if (countTableCards() == 0) {
                                                leadSuit2 = v.getId() / 100 * 100;
                                            } else if (v.getId() / 100 * 100 != leadSuit2 && hasKartOfSuit(leadSuit2)) {
                                                Toast.makeText(Play1Activity.this, "کارت غیر مجاز !!!", Toast.LENGTH_SHORT).show();
                                                for (int i2 = 0; i2 < 13; i2++) {
                                                    myKartViews[i2].bringToFront();
                                                }
                                                return true;
                                            }
                                            playMyKart(v.getId());
                                            return true;
                                        }
                                    }
                                    return true;
                                case 2:
                                    // The finger's offset from the touch-down point is added to
                                    // the last stored position. The int casts snap the card to
                                    // whole pixels.
                                    PointF DragOffset = new PointF(event.getX() - touchDownPoint.x, event.getY() - touchDownPoint.y);
                                    PointF newPos = new PointF(cardPosition.x + DragOffset.x, cardPosition.y + DragOffset.y);
                                    v.setX((float) ((int) newPos.x));
                                    v.setY((float) ((int) newPos.y));
                                    cardPosition = new PointF(v.getX(), v.getY());
                                    break;
                            }
                            return true;
                        }
                    });
                    break;
            }
        }

        advanceTurn2();
    }

    /**
     * Each phase starts a different dealing animation; a phase outside 0..3 starts nothing.
     */
    private void dispatchRoundPhase() {
        int i = phase;
        if (i == 0) {
            animateCardsIn(5);
        } else if (i == 1) {
            moveToCpu1Hand(5);
        } else if (i == 2) {
            moveToCpu2Hand(5);
        } else if (i == 3) {
            animateCardsOut(5);
        }
    }

    private void drawNorthCards() {
        int j1;
        // The table views are detached and their ids set to -1 before the trick pile is drawn.
        for (j1 = 0; j1 < 4; j1++) {
            grandKartViews[j1].setVisibility(View.VISIBLE);
            tableLayout.removeView(grandKartViews[j1]);
            grandKartViews[j1].setId(-1);
        }
        RelativeLayout.LayoutParams p;
        // This lays out the four views of the latest trick, the last four before cpuPointCount, so
        // cpuPointCount must be at least 4. Each trick sits 15 scaled units lower: with
        // cpuPointCount 8, i runs 4 to 7 and i/4 is 1.
        for (int i = cpuPointCount - 4; i < cpuPointCount; i++) {
            p = new RelativeLayout.LayoutParams(-2, -2);
            p.width = scaleWidth(30.0f);
            p.height = scaleHeight(40.0f);
            p.setMargins(scaleWidth(223.0f), (scaleHeight(140.0f) + ((i / 4) * scaleHeight(15.0f))), 0, 0);
            backViews[i].setLayoutParams(p);
            tableLayout.removeView(backViews[i]);
            tableLayout.addView(backViews[i]);
            Bitmap bitmap = Bitmap.createBitmap(scaleWidth(30.0f), scaleHeight(40.0f), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            backViews[i].setImageBitmap(bitmap);
            Paint p2 = new Paint();
            p2.setTextSize(scaleWidth(20.0f));
            p2.setColor(Color.CYAN);
            // The label index is the trick count. cardLabels2 has 21 entries, so counts 0 to 20
            // are covered.
            canvas.drawText(cardLabels2[cardsLostB], scaleWidth(8.0f), scaleHeight(27.0f), p2);
            // The overlays are raised again after each addView, which would otherwise put the new
            // view above them.
            boardOverlay.bringToFront();
            centerGrid.bringToFront();
            bottomGrid.bringToFront();
            gridSeat2.bringToFront();
            bottomGrid2.bringToFront();
            centerGrid2.bringToFront();
            actionButton.bringToFront();
        }
        // Only the top view of the pile opens the opponent's last trick.
        backViews[cpuPointCount - 1].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showOpponentLastTrick();
            }
        });
        advanceTurn2();
    }

    private void drawSouthBottomCards() {
        int j1;
        for (j1 = 0; j1 < 4; j1++) {
            grandKartViews[j1].setVisibility(View.VISIBLE);
            tableLayout.removeView(grandKartViews[j1]);
            grandKartViews[j1].setId(-1);
        }
        RelativeLayout.LayoutParams p;
        // This follows the same layout as the opponent pile, but spread along the bottom at 15
        // scaled units per trick.
        for (int i = myPointCount - 4; i < myPointCount; i++) {
            p = new RelativeLayout.LayoutParams(-2, -2);
            p.width = scaleWidth(30.0f);
            p.height = scaleHeight(40.0f);
            p.setMargins((scaleWidth(80.0f) + ((i / 4) * scaleWidth(15.0f))), scaleHeight(310.0f), 0, 0);
            myPointViews[i].setLayoutParams(p);
            tableLayout.removeView(myPointViews[i]);
            tableLayout.addView(myPointViews[i]);
            Bitmap bitmap = Bitmap.createBitmap(scaleWidth(30.0f), scaleHeight(40.0f), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            myPointViews[i].setImageBitmap(bitmap);
            Paint p3 = new Paint();
            p3.setTextSize(scaleWidth(20.0f));
            p3.setColor(Color.CYAN);
            canvas.drawText(cardLabels2[bottomSelectCount], scaleWidth(8.0f), scaleHeight(27.0f), p3);
            boardOverlay.bringToFront();
            centerGrid.bringToFront();
            bottomGrid.bringToFront();
            gridSeat2.bringToFront();
            bottomGrid2.bringToFront();
            centerGrid2.bringToFront();
            actionButton.bringToFront();
        }
        myPointViews[myPointCount - 1].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showYourLastTrick();
            }
        });
        advanceTurn2();
    }

    //////////////////////////////////////////////////////////
    //نمایش صفحه امتیاز
    //////////////////////////////////////////////////////////
    private void drawScoreBoards() {
        tableLayout.removeView(bottomNameBar);
        // The bar is rebuilt on every call. Removing the old one first keeps a single copy in the
        // layout.
        bottomNameBar = new ScaleImageView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        cardLayoutParams.width = scaleWidth(130.0f);
        cardLayoutParams.height = scaleHeight(30.0f);
        // 14 and 12 are RelativeLayout CENTER_HORIZONTAL and ALIGN_PARENT_BOTTOM. The -2
        // wrap-content size is replaced by the explicit width and height.
        cardLayoutParams.addRule(14);
        cardLayoutParams.addRule(12);
        bottomNameBar.setLayoutParams(cardLayoutParams);
        tableLayout.addView(bottomNameBar);
        Bitmap bitmap = Bitmap.createBitmap(scaleWidth(130.0f), scaleHeight(30.0f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        bottomNameBar.setImageBitmap(bitmap);
        Paint p = new Paint();
        p.setStrokeWidth(3.0f);
        p.setColor(Color.argb(128, 0, 0, 0));
        canvas.drawRect(0.0f, 0.0f, scaleWidth(130.0f), scaleHeight(30.0f), p);
        p.setColor(Color.LTGRAY);
        canvas.drawLine(scaleWidth(0.0f), scaleHeight(0.0f), scaleWidth(130.0f), scaleHeight(0.0f), p);
        canvas.drawLine(scaleWidth(130.0f), scaleHeight(0.0f), scaleWidth(130.0f), scaleHeight(30.0f), p);
        canvas.drawLine(scaleWidth(130.0f), scaleHeight(30.0f), scaleWidth(0.0f), scaleHeight(30.0f), p);
        canvas.drawLine(scaleWidth(0.0f), scaleHeight(30.0f), scaleWidth(0.0f), scaleHeight(0.0f), p);
        scoreTypeface = Typeface.createFromAsset(getAssets(), "font/BNaznnBd.ttf");
        p.setTypeface(scoreTypeface);
        p.setTextSize(scaleWidth(30.0f));
        p.setColor(Color.GREEN);
        canvas.drawText(Integer.toString(jamMyPoints), scaleWidth(5.0f), scaleHeight(25.0f), p);
        p.setTextSize(scaleWidth(18.0f));
        p.setColor(Color.YELLOW);
        canvas.drawText(playerNameSouth, scaleWidth(30.0f), scaleHeight(18.0f), p);
        tableLayout.removeView(rightHandView);
        rightHandView = new ScaleImageView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        cardLayoutParams.width = scaleWidth(30.0f);
        cardLayoutParams.height = scaleHeight(130.0f);
        // 15 and 11 are RelativeLayout CENTER_VERTICAL and ALIGN_PARENT_RIGHT.
        cardLayoutParams.addRule(15);
        cardLayoutParams.addRule(11);
        rightHandView.setLayoutParams(cardLayoutParams);
        tableLayout.addView(rightHandView);
        Bitmap bitmap2 = Bitmap.createBitmap(scaleWidth(30.0f), scaleHeight(130.0f), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap2);
        rightHandView.setImageBitmap(bitmap2);
        Paint p2 = new Paint();
        p2.setStrokeWidth(3.0f);
        p2.setColor(Color.argb(128, 0, 0, 0));
        canvas2.drawRect(0.0f, 0.0f, scaleWidth(30.0f), scaleHeight(130.0f), p2);
        p2.setColor(Color.LTGRAY);
        canvas2.drawLine(scaleWidth(0.0f), scaleHeight(0.0f), scaleWidth(30.0f), scaleHeight(0.0f), p2);
        canvas2.drawLine(scaleWidth(30.0f), scaleHeight(0.0f), scaleWidth(30.0f), scaleHeight(130.0f), p2);
        canvas2.drawLine(scaleWidth(30.0f), scaleHeight(130.0f), scaleWidth(0.0f), scaleHeight(130.0f), p2);
        canvas2.drawLine(scaleWidth(0.0f), scaleHeight(130.0f), scaleWidth(0.0f), scaleHeight(0.0f), p2);
        scoreTypeface = Typeface.createFromAsset(getAssets(), "font/BNaznnBd.ttf");
        canvas2.save();
        // Rotating 90 degrees makes the score and name run down the narrow panel; restore undoes
        // the rotation for later drawing.
        canvas2.rotate(90.0f, scaleWidth(15.0f), scaleHeight(5.0f));
        p2.setTypeface(scoreTypeface);
        p2.setTextSize(scaleWidth(30.0f));
        p2.setColor(Color.GREEN);
        canvas2.drawText(Integer.toString(jamCpuPoints), scaleWidth(15.0f), scaleHeight(15.0f), p2);
        p2.setTextSize(scaleWidth(18.0f));
        p2.setColor(Color.YELLOW);
        canvas2.drawText(cpu3Name, scaleWidth(40.0f), scaleHeight(5.0f), p2);
        canvas2.restore();
        crownView.bringToFront();
    }

    private void showRoundResult() {
        // Label priority is a koot by either side first, then a hakem koot, with its own label
        // when trumpSuit is 0 and trumpRank is 7. Otherwise the label is "-".
        String str1 = (myKoot != 1 && cpuKoot != 1) ? (myHKoot != 1 && cpuHKoot != 1) ? "-" : (trumpSuit == 0 && trumpRank == 7) ? "حاکم کوت سر دست" : "حاکم کوت" : "کوت";
        // A count of 13 on either side overrides every other label.
        if ((bottomSelectCount == 13) || (cardsLostB == 13)) {
            str1 = "بام";
        }
        // Each round appends six entries in a fixed order: the label, two point columns, the two
        // counts and trumpSuit+1.
        messageLog.add(str1);
        // Round points are 2 for koot and 1 for seven or more, otherwise 0. A hakem koot scores
        // trumpRank when trumpSuit is 0 and 3 otherwise. The first column is judged on cardsLostB
        // and the second on bottomSelectCount.
        if (myKoot == 1) {
            messageLog.add(" 2 ");
        } else if (myHKoot == 1) {
            messageLog.add((trumpSuit == 0) ? Integer.toString(trumpRank): "3");
        } else if (cardsLostB >= 7) {
            messageLog.add(" 1 ");
        } else {
            messageLog.add(" 0 ");
        }
        if (cpuKoot == 1) {
            messageLog.add(" 2 ");
        } else if (cpuHKoot == 1) {
            messageLog.add((trumpSuit == 0) ? Integer.toString(trumpRank) : "3");
        } else if (bottomSelectCount >= 7) {
            messageLog.add(" 1 ");
        } else {
            messageLog.add(" 0 ");
        }
        messageLog.add(Integer.toString(cardsLostB));
        messageLog.add(Integer.toString(bottomSelectCount));
        messageLog.add(Integer.toString(trumpSuit + 1));
        pendingAction = 1;
        pointsButton.setVisibility(View.GONE);
        showScoreboard();
    }

    private void sortAndRefreshCards() {
        loadRankTable();
        for (int i = 12; -1 < i; i--) {
            for (int j = i - 1; -1 < j; j--) {
                // Ids encode suit*100+rank with suit 1..4 and rank 1..13, and the index into
                // cardRanks is (rank-1)+(suit-1)*13. For example, id 312 gives 11+26=37. Any slot
                // holding an id outside those ranges, such as -1, indexes past cardRanks. Swapping
                // whenever the later slot outranks the earlier one leaves each hand in descending
                // rank order from slot 0. Only the ids move between views; the views keep their
                // places.
                if (cardRanks[myKartViews[i].getId() % 100 - 1 + ((myKartViews[i].getId() / 100 - 1) * 13)] > cardRanks[myKartViews[j].getId() % 100 - 1 + ((myKartViews[j].getId() / 100 - 1) * 13)]) {
                    int tedad = myKartViews[i].getId();
                    myKartViews[i].setId(myKartViews[j].getId());
                    myKartViews[j].setId(tedad);
                }
                if (cardRanks[cpu1KartViews[i].getId() % 100 - 1 + ((cpu1KartViews[i].getId() / 100 - 1) * 13)] > cardRanks[cpu1KartViews[j].getId() % 100 - 1 + ((cpu1KartViews[j].getId() / 100 - 1) * 13)]) {
                    int tedad = cpu1KartViews[i].getId();
                    cpu1KartViews[i].setId(cpu1KartViews[j].getId());
                    cpu1KartViews[j].setId(tedad);
                }
                if (cardRanks[cpu2KartViews[i].getId() % 100 - 1 + ((cpu2KartViews[i].getId() / 100 - 1) * 13)] > cardRanks[cpu2KartViews[j].getId() % 100 - 1 + ((cpu2KartViews[j].getId() / 100 - 1) * 13)]) {
                    int tedad = cpu2KartViews[i].getId();
                    cpu2KartViews[i].setId(cpu2KartViews[j].getId());
                    cpu2KartViews[j].setId(tedad);
                }
                if (cardRanks[cpu3KartViews[i].getId() % 100 - 1 + ((cpu3KartViews[i].getId() / 100 - 1) * 13)] > cardRanks[cpu3KartViews[j].getId() % 100 - 1 + ((cpu3KartViews[j].getId() / 100 - 1) * 13)]) {
                    int tedad = cpu3KartViews[i].getId();
                    cpu3KartViews[i].setId(cpu3KartViews[j].getId());
                    cpu3KartViews[j].setId(tedad);

                }
            }
        }
        for (int i = 0; i < 13; i++) {
            // Faces are drawn from the sorted ids, while the other three hands show only the
            // chosen back.
            myKartViews[i].setBackground(getResources().getDrawable(getCardDrawable(myKartViews[i].getId())));
            cpu1KartViews[i].setBackground(getResources().getDrawable(cardBackDrawables[cardBackIndex]));
            cpu2KartViews[i].setBackground(getResources().getDrawable(cardBackDrawables[cardBackIndex]));
            cpu3KartViews[i].setBackground(getResources().getDrawable(cardBackDrawables[cardBackIndex]));
        }
        arrangeTopHand(0);
        rearrangeHand(0);
        arrangeBottomHand(0);
        arrangeRightHand(0);
    }

    private void startNewRound() {
        // Clears the overlay bitmap to fully transparent.
        canvasBitmap.eraseColor(0);
        pointsButton.setVisibility(View.VISIBLE);
        // trumpSuit advances every round, so starting from -1 the first round uses 0.
        trumpSuit++;
        myPointCount = 0;
        cpuPointCount = 0;
        animSlotCursor = 0;
        cpu1Next = 0;
        bottomHandCount = 0;
        animStep = 0;
        lastCardIndex = 51;
        roundNumber = 1;
        bottomSelectCount = 0;
        cardsLostB = 0;
        myKoot = 0;
        myHKoot = 0;
        cpuKoot = 0;
        cpuHKoot = 0;
        pendingAction = 0;
        endDast = 0;
        answerCard = -1;
        lastTrumpCard = -1;
        lastPlayedSuit = -1;
        cntRad = 0;
        khalNaras1 = -1;
        khalNaras2 = -1;
        bidderSuit = -1;
        resetTableViews();
        Random random = new Random();
        // The shuffle makes 1000 random pair swaps over slots 0..51. nextInt(52) spans 0..51
        // inclusive, and equal pairs are skipped.
        for (int i1 = 0; i1 < 1000; i1++) {
            int n1 = random.nextInt(51 - 0 + 1) + 0;
            int n2 = random.nextInt(51 - 0 + 1) + 0;
            if (n1 != n2) {
                swapCardIds(n1, n2);
            }
        }
        for (int i1 = 0; i1 < 52; i1++) {
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(-2, -2);
            p.width = scaleWidth(75.0f);
            p.height = scaleHeight(100.0f);
            // 13 is CENTER_IN_PARENT, so all 52 backs start as one centred stack.
            p.addRule(13);
            cardViews[i1].setLayoutParams(p);
            // Removing before adding puts each card at the top of the stacking order and avoids
            // adding a view the layout already holds.
            tableLayout.removeView(cardViews[i1]);
            cardViews[i1].setBackground(getResources().getDrawable(cardBackDrawables[cardBackIndex]));
            tableLayout.addView(cardViews[i1]);
        }
        dispatchRoundPhase();
    }
}
