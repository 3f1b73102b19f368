package com.example.hokm1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import billing.BillingHelper;
import com.azar.hokmhokm.R;
import java.util.ArrayList;
import java.util.Random;

/**
 * Activity holding the state of a four-seat card table. A 52-card deck splits into 4 hands of 13
 * (4 × 13 = 52), and each trick holds at most 4 cards. Every 52-, 13- and 4-length array below
 * follows those sizes, so changing the deck size or seat count means resizing all of them
 * together.
 */
public class Play1Activity extends Activity {
    MediaPlayer mediaPlayer;
    BillingHelper billingHelper;
    private String[] suitSymbols = {"\u2663", "\u2666", "\u2660", "\u2665"};
    // card codes are suit * 100 + rank; here the ace counts as 14
    private int[] cardRanksAceHigh = {114, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 214, 202, 203, 204, 205, 206,
            207, 208, 209, 210, 211, 212, 213, 314, 302, 303, 304, 305, 306, 307, 308, 309, 310, 311, 312, 313, 414,
            402, 403, 404, 405, 406, 407, 408, 409, 410, 411, 412, 413};
    /**
     * Each suit block lists the ace first, then king down to two. The ace keeps rank 1 here, so
     * the codes are not numerically descending: 101 comes before 113. Use
     * cardRanksDescendingAceHigh where numeric order must match list order.
     */
    private int[] cardRanksDescending = {101, 113, 112, 111, 110, 109, 108, 107, 106, 105, 104, 103, 102, 201, 213, 212, 211, 210, 209,
            208, 207, 206, 205, 204, 203, 202, 301, 313, 312, 311, 310, 309, 308, 307, 306, 305, 304, 303, 302, 401,
            413, 412, 411, 410, 409, 408, 407, 406, 405, 404, 403, 402};
    /**
     * Same order as cardRanksDescending, but with the ace coded 14, so the codes in each 13-entry
     * block fall strictly from 114 to 102. A rank never exceeds 14, so every code of suit s is
     * larger than every code of suit s - 1, e.g. 202 > 114.
     */
    private int[] cardRanksDescendingAceHigh = {114, 113, 112, 111, 110, 109, 108, 107, 106, 105, 104, 103, 102, 214, 213, 212, 211, 210, 209,
            208, 207, 206, 205, 204, 203, 202, 314, 313, 312, 311, 310, 309, 308, 307, 306, 305, 304, 303, 302, 414,
            413, 412, 411, 410, 409, 408, 407, 406, 405, 404, 403, 402};
    /**
     * Parallel to cardCodes: the drawable at index i is named after the code at index i, so index
     * = (suit - 1) * 13 + (rank - 1). Code 305 sits at 2 * 13 + 4 = 30. Reordering either array
     * breaks this pairing.
     */
    private int[] cardDrawables = {R.drawable.c101, R.drawable.c102,
            R.drawable.c103, R.drawable.c104, R.drawable.c105,
            R.drawable.c106, R.drawable.c107, R.drawable.c108,
            R.drawable.c109, R.drawable.c110, R.drawable.c111,
            R.drawable.c112, R.drawable.c113, R.drawable.c201,
            R.drawable.c202, R.drawable.c203, R.drawable.c204,
            R.drawable.c205, R.drawable.c206, R.drawable.c207,
            R.drawable.c208, R.drawable.c209, R.drawable.c210,
            R.drawable.c211, R.drawable.c212, R.drawable.c213,
            R.drawable.c301, R.drawable.c302, R.drawable.c303,
            R.drawable.c304, R.drawable.c305, R.drawable.c306,
            R.drawable.c307, R.drawable.c308, R.drawable.c309,
            R.drawable.c310, R.drawable.c311, R.drawable.c312,
            R.drawable.c313, R.drawable.c401, R.drawable.c402,
            R.drawable.c403, R.drawable.c404, R.drawable.c405,
            R.drawable.c406, R.drawable.c407, R.drawable.c408,
            R.drawable.c409, R.drawable.c410, R.drawable.c411,
            R.drawable.c412, R.drawable.c413};
    /**
     * Same index layout as cardDrawables, with the d-prefixed image for all 52 cards.
     */
    private int[] cardDrawablesStyle1 = {R.drawable.d101, R.drawable.d102,
            R.drawable.d103, R.drawable.d104, R.drawable.d105,
            R.drawable.d106, R.drawable.d107, R.drawable.d108,
            R.drawable.d109, R.drawable.d110, R.drawable.d111,
            R.drawable.d112, R.drawable.d113, R.drawable.d201,
            R.drawable.d202, R.drawable.d203, R.drawable.d204,
            R.drawable.d205, R.drawable.d206, R.drawable.d207,
            R.drawable.d208, R.drawable.d209, R.drawable.d210,
            R.drawable.d211, R.drawable.d212, R.drawable.d213,
            R.drawable.d301, R.drawable.d302, R.drawable.d303,
            R.drawable.d304, R.drawable.d305, R.drawable.d306,
            R.drawable.d307, R.drawable.d308, R.drawable.d309,
            R.drawable.d310, R.drawable.d311, R.drawable.d312,
            R.drawable.d313, R.drawable.d401, R.drawable.d402,
            R.drawable.d403, R.drawable.d404, R.drawable.d405,
            R.drawable.d406, R.drawable.d407, R.drawable.d408,
            R.drawable.d409, R.drawable.d410, R.drawable.d411,
            R.drawable.d412, R.drawable.d413};
    /**
     * Identical to cardDrawablesStyle1 except at indexes 10 to 12 of each suit block, which are
     * ranks 11 to 13. Those use the e-prefixed images instead.
     */
    private int[] cardDrawablesStyle2 = {R.drawable.d101, R.drawable.d102,
            R.drawable.d103, R.drawable.d104, R.drawable.d105,
            R.drawable.d106, R.drawable.d107, R.drawable.d108,
            R.drawable.d109, R.drawable.d110, R.drawable.e111,
            R.drawable.e112, R.drawable.e113, R.drawable.d201,
            R.drawable.d202, R.drawable.d203, R.drawable.d204,
            R.drawable.d205, R.drawable.d206, R.drawable.d207,
            R.drawable.d208, R.drawable.d209, R.drawable.d210,
            R.drawable.e211, R.drawable.e212, R.drawable.e213,
            R.drawable.d301, R.drawable.d302, R.drawable.d303,
            R.drawable.d304, R.drawable.d305, R.drawable.d306,
            R.drawable.d307, R.drawable.d308, R.drawable.d309,
            R.drawable.d310, R.drawable.e311, R.drawable.e312,
            R.drawable.e313, R.drawable.d401, R.drawable.d402,
            R.drawable.d403, R.drawable.d404, R.drawable.d405,
            R.drawable.d406, R.drawable.d407, R.drawable.d408,
            R.drawable.d409, R.drawable.d410, R.drawable.e411,
            R.drawable.e412, R.drawable.e413};
    /**
     * Like cardDrawablesStyle2, but ranks 11 to 13 of each suit use the f-prefixed images.
     */
    private int[] cardDrawablesStyle3 = {R.drawable.d101, R.drawable.d102,
            R.drawable.d103, R.drawable.d104, R.drawable.d105,
            R.drawable.d106, R.drawable.d107, R.drawable.d108,
            R.drawable.d109, R.drawable.d110, R.drawable.f111,
            R.drawable.f112, R.drawable.f113, R.drawable.d201,
            R.drawable.d202, R.drawable.d203, R.drawable.d204,
            R.drawable.d205, R.drawable.d206, R.drawable.d207,
            R.drawable.d208, R.drawable.d209, R.drawable.d210,
            R.drawable.f211, R.drawable.f212, R.drawable.f213,
            R.drawable.d301, R.drawable.d302, R.drawable.d303,
            R.drawable.d304, R.drawable.d305, R.drawable.d306,
            R.drawable.d307, R.drawable.d308, R.drawable.d309,
            R.drawable.d310, R.drawable.f311, R.drawable.f312,
            R.drawable.f313, R.drawable.d401, R.drawable.d402,
            R.drawable.d403, R.drawable.d404, R.drawable.d405,
            R.drawable.d406, R.drawable.d407, R.drawable.d408,
            R.drawable.d409, R.drawable.d410, R.drawable.f411,
            R.drawable.f412, R.drawable.f413};
    // card codes are suit * 100 + rank, ace as 1
    private int[] cardCodes = {101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 201, 202, 203, 204, 205, 206,
            207, 208, 209, 210, 211, 212, 213, 301, 302, 303, 304, 305, 306, 307, 308, 309, 310, 311, 312, 313, 401,
            402, 403, 404, 405, 406, 407, 408, 409, 410, 411, 412, 413};
    /**
     * Sixteen entries: indexes 0 to 7 are the c601 to c608 images and indexes 8 to 15 are the
     * gradients. An index past 15 is out of range.
     */
    private int[] backgroundDrawables = {R.drawable.c601, R.drawable.c602,
            R.drawable.c603, R.drawable.c604, R.drawable.c605,
            R.drawable.c606, R.drawable.c607, R.drawable.c608,
            R.drawable.gradient, R.drawable.gradient2,
            R.drawable.gradient3, R.drawable.gradient4,
            R.drawable.gradient5, R.drawable.gradient6,
            R.drawable.gradient7, R.drawable.gradient8};

    RelativeLayout.LayoutParams cardLayoutParams;
    ScaleImageView rightNameBar, bottomNameBar, boardOverlay;
    GridView bottomGrid, centerGrid, gridSeat2, bottomGrid2, centerGrid2;
    RelativeLayout tableLayout;
    Bitmap canvasBitmap;
    Typeface scoreTypeface;
    float dragStartX = 0.0f, dragStartY = 0.0f, dragStartRotation = 0.0f;
    int animIndex = 0, animDuration = 0, roundOver = 0, canPlay = 1, myPileIdle = 1, phase = 0, speed = 0, musicTrack = 0, cpu1Choice = 0;
    int handNumber = -1, pendingAction = 0, cpu2Choice = 0, cpu3Choice = 0, cutState = 0;
    PointF touchDownPoint = new PointF();
    PointF cardPosition = new PointF();
    int jamMyPoints = 0, jamCpuPoints = 0, level = 0, hokm = 0, leadSuit = 0, packetCount = 1, myTricks = 0, cpuTricks = 0, kootSardast = 7;
    int myKoot = 0, myHKoot = 0, cpuKoot = 0, cpuHKoot = 0, endDast = 0, answerCard = -1, lastTrumpCard = -1, lastPlayedSuit = -1, cntRad = 0, selectMode = 1, cardBackIndex = 5;
    /**
     * Index 0 is a plain "0", and entries 11 to 20 repeat entries 1 to 10.
     */
    private String[] scoreDigits={"0","\u2776","\u2777","\u2778","\u2779","\u277a","\u277b","\u277c","\u277d","\u277e","\u277f","\u2776","\u2777","\u2778","\u2779","\u277a","\u277b","\u277c","\u277d","\u277e","\u277f"};
    int tableBackground = 4, lastCardIndex = 51;
    int highlightTableSlot = 0, cpu1Cursor = 0, cpu2Cursor = 0, cpu3Cursor = 0, myCursor = 0;
    int khalNaras1 = -1, khalNaras2 = -1, khalNaras3 = -1, myPointCount = 0, cpuPointCount = 0;
    private ImageView[] cardViews = new ImageView[52];
    private ImageView[] myPointViews = new ImageView[52];
    private ImageView[] cpuPointViews = new ImageView[52];
    private ImageView[] myKartViews = new ImageView[13];
    private ImageView[] cpu1KartViews = new ImageView[13];
    private ImageView[] cpu2KartViews = new ImageView[13];
    private ImageView[] cpu3KartViews = new ImageView[13];
    private ImageView[] grandKartViews = new ImageView[4];
    private int[] cardRanks = new int[52];
    private int[] showBoxable = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    private int[] cardBackDrawables = {R.drawable.c501, R.drawable.c502, R.drawable.c503, R.drawable.c504, R.drawable.c505, R.drawable.c506};
    Button actionButton;
    String playerNameSouth = "شما", cpu3Name = "اندروید";
    ImageView pointsButton, crownView;
    ArrayList<String> messageLog = new ArrayList<>();
    BillingHelper.PurchaseListener purchaseListener;

    float soundVolume = 0.0F;
    int crownPosition = 0;
    TextView hokmLabel;
    ImageView cardH100View;
	ImageView cardH400View;
	ImageView centerImageB;
	ImageView centerImageC;
	ImageView bottomPlayerCard;
	ImageView centerImageE;
	ScaleImageView centerMessage;
	TranslateAnimation slideAnimation;
	TranslateAnimation slide200Anim;
	TranslateAnimation slide300Anim;
	TranslateAnimation slide400Anim;
	TranslateAnimation slideSarasAnim;
	TranslateAnimation slideNarasAnim;
	TranslateAnimation slideTakNarasAnim;
	ImageView cardH200View;
	ImageView cardH300View;
	int cardFaceSet = 0;
	/**
	 * When false, the three extra choices in the human panel are drawn greyed and disabled. The
	 * four suit icons and centerImageB stay clickable either way.
	 */
	boolean sarasNarasEnabled = true;
	int hokmChosen = 0;

	ScaleImageView topNameBar, leftNameBar;
	Bitmap cardBitmap;
	Canvas cardCanvas;
	Paint cardPaint;
	TranslateAnimation goDown, go, goLeft, goRight;
	int huntCursor = 51, cpuPileIdle = 1;
	TranslateAnimation[] myPileTranslations = new TranslateAnimation[52];
	TranslateAnimation[] cpuPileTranslations = new TranslateAnimation[52];
	ScaleAnimation[] myPileScales = new ScaleAnimation[52];
	ScaleAnimation[] cpuPileScales = new ScaleAnimation[52];
	AnimationSet[] myPileSets = new AnimationSet[52];
	AnimationSet[] cpuPileSets = new AnimationSet[52];
    TranslateAnimation cpu1PlayAnimation;
    TranslateAnimation cpu2PlayAnimation;
    int soundId = 0;
    boolean soundEffects = false;
    boolean ruffSound = true;
    boolean ruffVibrate = true;
    boolean ruffShake = false;
    private int[] activeCardDrawables = new int[52];

	TranslateAnimation cpu3Animation, myKartAnimation;
	int dast = 0, myKartIndex = 0, dastBreak = 0;
	ArrayList<String> headingColumn = new ArrayList<String>();
	ArrayList<String> nameColumn1 = new ArrayList<String>();
	ArrayList<String> nameColumn2 = new ArrayList<String>();
	ArrayList<String> totalsColumn = new ArrayList<String>();

	boolean hakemByAce = true;
	private String[] rankLabels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "1", "Jok", "Jok"};
	int animSlots = 0;

    ScaleAnimation scale;
    int myDealDone=0;
    int cpu1DealDone=0;
    int cpu2DealDone=0;
    int cpu3DealDone=0;
    TranslateAnimation[] dealAnimCpu1 = new TranslateAnimation[13];
    TranslateAnimation[] dealAnimCpu2 = new TranslateAnimation[13];
    boolean endIfWin = false;
    String cpu1Name = "اندروید";
    String cpu2Name = "اندروید";
    TranslateAnimation[] dealAnimMy = new TranslateAnimation[13];
    TranslateAnimation[] dealAnimCpu3 = new TranslateAnimation[13];

	
    ScaleImageView centerImage;
    ImageView menuIcon, musicToggle, effectToggle; // Handed to the purchase flow of the billing helper
    Canvas bottomCanvas, topNameCanvas, rightNameCanvas, leftCanvas;
    Bitmap bottomNameBitmap, topNameBitmap, rightNameBitmap, leftNameBitmap;
    Paint paint, bottomPaint, topPaint, rightPaint, leftPaint;
    boolean musicEnabled = false;


    private void bindCardListeners() {
        for (int i = 0; i < 13; i++) {
            // selectMode selects the input style. 1 plays on a single tap, 2 needs one tap to
            // select and a second tap on the same card to play, and 3 plays by dragging. Any other
            // value installs no listener.
            switch (selectMode) {
                case 1:
                    myKartViews[i].setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // A play is accepted only when canPlay is 1, myPileIdle is 1 and
                            // phase is 0. Touches at other times are ignored without feedback.
                            if (canPlay == 1 && myPileIdle == 1 && phase == 0) {
                                if (countTableCards() == 0) {
                                    // The first card on an empty table fixes the lead suit.
                                    // Dividing and then multiplying by 100 drops the rank, so id
                                    // 312 leads suit 300.
                                    leadSuit = v.getId() / 100 * 100;
                                } else if (v.getId() / 100 * 100 != leadSuit && myHandHasSuit(leadSuit)) {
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
                            // activeCardDrawables marks selection: 0 means not selected and 1 means
                            // selected.
                            if (showBoxable[indexOfMyCard(v.getId())] == 0) {
                                // Earlier highlights are cleared before the tapped card is marked.
                                for (int i = 0; i < 13; i++) {
                                    drawHighlight(i, 0);
                                }
                                drawHighlight(indexOfMyCard(v.getId()), 1);
                            } else if (showBoxable[indexOfMyCard(v.getId())] == 1) {
                                // A second tap drops the highlight even when the play gate below
                                // then ignores the card.
                                drawHighlight(indexOfMyCard(v.getId()), 0);
                                if (canPlay == 1 && myPileIdle == 1 && phase == 0) {
                                    if (countTableCards() == 0) {
                                        leadSuit = v.getId() / 100 * 100;
                                    } else if (v.getId() / 100 * 100 != leadSuit && myHandHasSuit(leadSuit)) {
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
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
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
                                case MotionEvent.ACTION_UP:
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
                                        if (canPlay == 1 && myPileIdle == 1 && phase == 0) {
                                            if (countTableCards() == 0) {
                                                leadSuit = v.getId() / 100 * 100;
                                            } else if (v.getId() / 100 * 100 != leadSuit && myHandHasSuit(leadSuit)) {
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
                                case MotionEvent.ACTION_MOVE:
                                    // The finger's offset from the touch-down point is added to
                                    // the last stored position. The int casts snap the card to
                                    // whole pixels.
                                    PointF dragOffset = new PointF(event.getX() - touchDownPoint.x, event.getY() - touchDownPoint.y);
                                    PointF newPos = new PointF(cardPosition.x + dragOffset.x, cardPosition.y + dragOffset.y);
                                    v.setX((int) newPos.x);
                                    v.setY((int) newPos.y);
                                    cardPosition = new PointF(v.getX(), v.getY());
                                    break;
                            }
                            return true;
                        }
                    });
                    break;
            }
        }

        checkTurnState();
    }

    /**
     * Each phase starts a different dealing animation; a phase outside 0..3 starts nothing.
     */
    private void dispatchRoundPhase() {
        int seat = phase;
        if (seat == 0) {
            moveToMyHand(5);
        } else if (seat == 1) {
            moveToCpu1Hand(5);
        } else if (seat == 2) {
            moveToCpu2Hand(5);
        } else if (seat == 3) {
            moveToCpu3Hand(5);
        }
    }

    private void drawCpuPile() {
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
            p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            p.width = scaleWidth(30.0f);
            p.height = scaleHeight(40.0f);
            p.setMargins(scaleWidth(223.0f), (scaleHeight(140.0f) + ((i / 4) * scaleHeight(15.0f))), 0, 0);
            cpuPointViews[i].setLayoutParams(p);
            tableLayout.removeView(cpuPointViews[i]);
            tableLayout.addView(cpuPointViews[i]);
            Bitmap bitmap = Bitmap.createBitmap(scaleWidth(30.0f), scaleHeight(40.0f), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            cpuPointViews[i].setImageBitmap(bitmap);
            Paint p2 = new Paint();
            p2.setTextSize(scaleWidth(20.0f));
            p2.setColor(Color.CYAN);
            // The label index is the trick count. scoreDigits has 21 entries, so counts 0 to 20
            // are covered.
            canvas.drawText(scoreDigits[cpuTricks], scaleWidth(8.0f), scaleHeight(27.0f), p2);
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
        cpuPointViews[cpuPointCount - 1].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showOpponentLastTrick();
            }
        });
        checkTurnState();
    }

    private void drawMyPile() {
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
            p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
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
            canvas.drawText(scoreDigits[myTricks], scaleWidth(8.0f), scaleHeight(27.0f), p3);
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
        checkTurnState();
    }

    //////////////////////////////////////////////////////////
    //نمایش صفحه امتیاز
    //////////////////////////////////////////////////////////
    private void drawScoreBoards() {
        tableLayout.removeView(bottomNameBar);
        // The bar is rebuilt on every call. Removing the old one first keeps a single copy in the
        // layout.
        bottomNameBar = new ScaleImageView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(130.0f);
        cardLayoutParams.height = scaleHeight(30.0f);
        cardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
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
        tableLayout.removeView(rightNameBar);
        rightNameBar = new ScaleImageView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(30.0f);
        cardLayoutParams.height = scaleHeight(130.0f);
        cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightNameBar.setLayoutParams(cardLayoutParams);
        tableLayout.addView(rightNameBar);
        Bitmap bitmap2 = Bitmap.createBitmap(scaleWidth(30.0f), scaleHeight(130.0f), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap2);
        rightNameBar.setImageBitmap(bitmap2);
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
        // when handNumber is 0 and kootSardast is 7. Otherwise the label is "-".
        String label = (myKoot != 1 && cpuKoot != 1) ? (myHKoot != 1 && cpuHKoot != 1) ? "-" : (handNumber == 0 && kootSardast == 7) ? "حاکم کوت سر دست" : "حاکم کوت" : "کوت";
        // A count of 13 on either side overrides every other label.
        if ((myTricks == 13) || (cpuTricks == 13)) {
            label = "بام";
        }
        // Each round appends six entries in a fixed order: the label, two point columns, the two
        // counts and handNumber+1.
        messageLog.add(label);
        // Round points are 2 for koot and 1 for seven or more, otherwise 0. A hakem koot scores
        // kootSardast when handNumber is 0 and 3 otherwise. The first column is judged on cpuTricks
        // and the second on myTricks.
        if (myKoot == 1) {
            messageLog.add(" 2 ");
        } else if (myHKoot == 1) {
            messageLog.add((handNumber == 0) ? Integer.toString(kootSardast): "3");
        } else if (cpuTricks >= 7) {
            messageLog.add(" 1 ");
        } else {
            messageLog.add(" 0 ");
        }
        if (cpuKoot == 1) {
            messageLog.add(" 2 ");
        } else if (cpuHKoot == 1) {
            messageLog.add((handNumber == 0) ? Integer.toString(kootSardast) : "3");
        } else if (myTricks >= 7) {
            messageLog.add(" 1 ");
        } else {
            messageLog.add(" 0 ");
        }
        messageLog.add(Integer.toString(cpuTricks));
        messageLog.add(Integer.toString(myTricks));
        messageLog.add(Integer.toString(handNumber + 1));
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
                    int temp = myKartViews[i].getId();
                    myKartViews[i].setId(myKartViews[j].getId());
                    myKartViews[j].setId(temp);
                }
                if (cardRanks[cpu1KartViews[i].getId() % 100 - 1 + ((cpu1KartViews[i].getId() / 100 - 1) * 13)] > cardRanks[cpu1KartViews[j].getId() % 100 - 1 + ((cpu1KartViews[j].getId() / 100 - 1) * 13)]) {
                    int temp = cpu1KartViews[i].getId();
                    cpu1KartViews[i].setId(cpu1KartViews[j].getId());
                    cpu1KartViews[j].setId(temp);
                }
                if (cardRanks[cpu2KartViews[i].getId() % 100 - 1 + ((cpu2KartViews[i].getId() / 100 - 1) * 13)] > cardRanks[cpu2KartViews[j].getId() % 100 - 1 + ((cpu2KartViews[j].getId() / 100 - 1) * 13)]) {
                    int temp = cpu2KartViews[i].getId();
                    cpu2KartViews[i].setId(cpu2KartViews[j].getId());
                    cpu2KartViews[j].setId(temp);
                }
                if (cardRanks[cpu3KartViews[i].getId() % 100 - 1 + ((cpu3KartViews[i].getId() / 100 - 1) * 13)] > cardRanks[cpu3KartViews[j].getId() % 100 - 1 + ((cpu3KartViews[j].getId() / 100 - 1) * 13)]) {
                    int temp = cpu3KartViews[i].getId();
                    cpu3KartViews[i].setId(cpu3KartViews[j].getId());
                    cpu3KartViews[j].setId(temp);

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
        arrangeMyHand(0);
        arrangeCpu1Hand(0);
        arrangeCpu2Hand(0);
        arrangeCpu3Hand(0);
    }

    private void startNewRound() {
        // Clears the overlay bitmap to fully transparent.
        canvasBitmap.eraseColor(0);
        pointsButton.setVisibility(View.VISIBLE);
        // handNumber advances every round, so starting from -1 the first round uses 0.
        handNumber++;
        roundOver = 0;
        myPointCount = 0;
        cpuPointCount = 0;
        myCursor = 0;
        cpu1Cursor = 0;
        cpu2Cursor = 0;
        cpu3Cursor = 0;
        lastCardIndex = 51;
        packetCount = 1;
        myTricks = 0;
        cpuTricks = 0;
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
        khalNaras3 = -1;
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
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            p.width = scaleWidth(75.0f);
            p.height = scaleHeight(100.0f);
            // All 52 backs start as one centred stack.
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            cardViews[i1].setLayoutParams(p);
            // Removing before adding puts each card at the top of the stacking order and avoids
            // adding a view the layout already holds.
            tableLayout.removeView(cardViews[i1]);
            cardViews[i1].setBackground(getResources().getDrawable(cardBackDrawables[cardBackIndex]));
            tableLayout.addView(cardViews[i1]);
        }
        dispatchRoundPhase();
    }


    /**
     * This lays out the three cpu hands, the four grand cards, both won-card stacks, the crown and
     * the hokm marker from the current field values. It also sets every card back from cardBackIndex. The
     * score boards and card listeners are set up last, after all views are in place.
     */
    private void initTable() {
        //cpu1  Top  Group
        arrangeMyHand(0);
        int s;
        for (s = 0; s < 13; s++) {
            cpu1KartViews[s].setBackground(getResources().getDrawable(cardBackDrawables[cardBackIndex]));
        }
        //cpu2 Second  Group
        arrangeCpu1Hand(0);
        for (s = 0; s < 13; s++) {
            cpu2KartViews[s].setBackground(getResources().getDrawable(cardBackDrawables[cardBackIndex]));
        }
        //cpu3 bottom  Group
        arrangeCpu2Hand(0);
        for (s = 0; s < 13; s++) {
            cpu3KartViews[s].setBackground(getResources().getDrawable(cardBackDrawables[cardBackIndex]));
        }
        arrangeCpu3Hand(0);
        for (s = 0; s < 4; s++) {
            // The view id doubles as the card code for getCardDrawable. Views still at -1
            // (View.NO_ID) are skipped, both here and when they are added below.
            if (grandKartViews[s].getId()!= -1)
            grandKartViews[s].setBackground(getResources().getDrawable(getCardDrawable(grandKartViews[s].getId())));
        }
        RelativeLayout.LayoutParams hokamParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        hokamParams.width = scaleWidth(75);
        hokamParams.height = scaleHeight(100);
        hokamParams.setMargins(scaleWidth(122), scaleHeight(211), 0, 0);
        tableLayout.removeView(grandKartViews[0]);
        grandKartViews[0].setLayoutParams(hokamParams);
        if (grandKartViews[0].getId()!= -1)
        tableLayout.addView(grandKartViews[0]);

        RelativeLayout.LayoutParams hokamParams3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        hokamParams3.width = scaleWidth(75);
        hokamParams3.height = scaleHeight(100);
        hokamParams3.setMargins(scaleWidth(142), scaleHeight(176), 0, 0);
        tableLayout.removeView(grandKartViews[3]);
        grandKartViews[3].setLayoutParams(hokamParams3);
        if (grandKartViews[3].getId()!= -1)
        tableLayout.addView(grandKartViews[3]);

        // addView throws if the child already has a parent. Detaching first lets this slot be
        // re-added when initTable runs again.
        tableLayout.removeView(grandKartViews[1]);
        RelativeLayout.LayoutParams hokamParams4 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        hokamParams4.width = scaleWidth(75);
        hokamParams4.height = scaleHeight(100);
        hokamParams4.setMargins(scaleWidth(112), scaleHeight(151), 0, 0);
        grandKartViews[1].setLayoutParams(hokamParams4);
        if (grandKartViews[1].getId()!= -1)
        tableLayout.addView(grandKartViews[1]);

        RelativeLayout.LayoutParams hokamParams5 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        hokamParams5.width = scaleWidth(75);
        hokamParams5.height = scaleHeight(100);
        hokamParams5.setMargins(scaleWidth(82), scaleHeight(186), 0, 0);
        tableLayout.removeView(grandKartViews[2]);
        grandKartViews[2].setLayoutParams(hokamParams5);
        if (grandKartViews[2].getId()!= -1)
        tableLayout.addView(grandKartViews[2]);

        //me Row
        for (int i = 0; i < 52; i++) {
            myPointViews[i].setBackground(getResources().getDrawable(cardBackDrawables[cardBackIndex]));
        }
        // one stacked card per four won, labelled with its stack number
        for (int picCount = 0; picCount < myPointCount; picCount++) {
            RelativeLayout.LayoutParams picParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            picParams.width = scaleWidth(30);
            picParams.height = scaleHeight(40);
            // Every four cards share one x offset, so stacks step right by 15 scaled units. For
            // example, picCount 9 is in group 2, giving 80 + 15 * 2 = 110 before scaling.
            picParams.setMargins(scaleWidth(80) + scaleWidth(15) * (picCount / 4), scaleHeight(310), 0, 0);
            myPointViews[picCount].setLayoutParams(picParams);
            // Removing before adding keeps addView from throwing for a view that an earlier pass
            // already attached.
            tableLayout.removeView(myPointViews[picCount]);
            tableLayout.addView(myPointViews[picCount]);
            Bitmap pic = Bitmap.createBitmap(scaleWidth(30), scaleHeight(40), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(pic);
            myPointViews[picCount].setImageBitmap(pic);
            Paint paint = new Paint();
            paint.setTextSize(scaleWidth(20));
            paint.setColor(Color.CYAN);
            // The label matches the stack's x offset. For example, picCount 0 to 3 draw index 1,
            // and 4 to 7 draw index 2.
            canvas.drawText(scoreDigits[1 + (picCount / 4)], scaleWidth(8), scaleHeight(27), paint);
            // Each bringToFront moves that view to the top of the z-order. Re-raising these after
            // every added point card keeps the grids above the stacks, and actionButton, raised
            // last, ends topmost.
            boardOverlay.bringToFront();
            centerGrid.bringToFront();
            bottomGrid.bringToFront();
            gridSeat2.bringToFront();
            bottomGrid2.bringToFront();
            centerGrid2.bringToFront();
            actionButton.bringToFront();
        }
        // This needs myPointCount to be at least 1 whenever cpuTricks is positive. Otherwise the
        // index is -1 and the array access throws. Only the top card of the stack gets the
        // listener.
        if (myTricks > 0)
        myPointViews[myPointCount - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYourLastTrick();
            }
        });

        //them Row
        for (int i = 0; i < 52; i++) {
            cpuPointViews[i].setBackground(getResources().getDrawable(cardBackDrawables[cardBackIndex]));
        }
        for (int picCount = 0; picCount < cpuPointCount; picCount++) {
            RelativeLayout.LayoutParams picParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            picParams.width = scaleWidth(30);
            picParams.height = scaleHeight(40);
            // The opponent stacks grow downward. Every four cards add 15 scaled units to y,
            // starting at 140.
            picParams.setMargins(scaleWidth(223), scaleHeight(140)+scaleHeight(15)*(picCount/4), 0, 0);
            cpuPointViews[picCount].setLayoutParams(picParams);
            tableLayout.removeView(cpuPointViews[picCount]);
            tableLayout.addView(cpuPointViews[picCount]);
            Bitmap p = Bitmap.createBitmap(scaleWidth(30), scaleHeight(40), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(p);
            cpuPointViews[picCount].setImageBitmap(p);
            Paint paint = new Paint();
            paint.setTextSize(scaleWidth(20));
            paint.setColor(Color.CYAN);
            canvas.drawText(scoreDigits[1 + (picCount / 4)], scaleWidth(8), scaleHeight(27), paint);
            boardOverlay.bringToFront();
            centerGrid.bringToFront();
            bottomGrid.bringToFront();
            gridSeat2.bringToFront();
            bottomGrid2.bringToFront();
            centerGrid2.bringToFront();
            actionButton.bringToFront();
        }
        // Same rule as above: cpuPointCount must be at least 1 whenever cpuTricks is positive.
        if (cpuTricks > 0)
        cpuPointViews[cpuPointCount - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOpponentLastTrick();
            }
        });

        //Crown

        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // Only 0 to 3 are handled. Any other value leaves the params with no margin or alignment
        // rule, so the crown sits at the layout's top-left corner.
        switch (crownPosition) {
            case 0:
                imageParams.setMargins(scaleWidth(190), 0, 0, 0);
                imageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case 1:
                imageParams.setMargins(scaleWidth(190), 0, 0, 0);
                imageParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case 2:
                imageParams.setMargins(0, scaleHeight(200), 0, 0);
                imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case 3:
                imageParams.setMargins(0, scaleHeight(290), 0, 0);
                imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
        }
        imageParams.width = scaleWidth(25);
        imageParams.height = scaleHeight(25);
        crownView.setLayoutParams(imageParams);
        crownView.setBackground(getResources().getDrawable(R.drawable.crown));
        crownView.setVisibility(View.VISIBLE);


        //Hokam
        hokmLabel = findViewById(R.id.txtHokm);
        hokmLabel.setTypeface(scoreTypeface);
        hokmLabel.setTextSize(scaleTextSize(15));
        hokmLabel.setTextColor(Color.YELLOW);
        hokmLabel.setY(scaleHeight(90));
        hokmLabel.setVisibility(View.VISIBLE);

        //Hokam card
        RelativeLayout.LayoutParams hokamParams2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        hokamParams2.width = scaleWidth(25);
        hokamParams2.height = scaleHeight(25);
        hokamParams2.setMargins(scaleWidth(125), scaleHeight(95), 0, 0);
        tableLayout.removeView(cardH100View);
        cardH100View = new ImageView(this);
        cardH100View.setLayoutParams(hokamParams2);
        tableLayout.addView(cardH100View);
        // Only 100, 200, 300, 400, 600, 700 and 800 set a drawable. Any other value, including the
        // initial 0, leaves cardH100View added to the table with no background.
        switch (hokm) {
            case 100:
                cardH100View.setBackground(getResources().getDrawable(R.drawable.h100));
                break;
            case 200:
                cardH100View.setBackground(getResources().getDrawable(R.drawable.h200));
                break;
            case 300:
                cardH100View.setBackground(getResources().getDrawable(R.drawable.h300));
                break;
            case 400:
                cardH100View.setBackground(getResources().getDrawable(R.drawable.h400));
                break;
            case 600:
                cardH100View.setBackground(getResources().getDrawable(R.drawable.saras));
                break;
            case 700:
                cardH100View.setBackground(getResources().getDrawable(R.drawable.naras));
                break;
            case 800:
                cardH100View.setBackground(getResources().getDrawable(R.drawable.tak_naras));
                break;
        }


        drawScoreBoards();
        bindCardListeners();
    }

	/**
	 * Sets hokm for the seat given by crownPosition and shows it. Position 0 builds a panel of
	 * seven choices for the human. Positions 1 to 3 pick a value for the top, left or right seat
	 * and slide its icon to the table centre. Any other crownPosition does nothing. Only the human
	 * path sets phase to 2 and calls continueDeal, and it does so later from a click handler, not
	 * from this method.
	 */
	private void declareHokm() {
		// nextInt(5) yields 0 to 4. With level == 0, the left and right seats therefore only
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
			if (sarasNarasEnabled)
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

			cardH200View = new ImageView(this);
			cardLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			cardLayoutParams.width = scaleWidth(40);
			cardLayoutParams.height = scaleHeight(40);
			cardLayoutParams
					.setMargins(scaleWidth(115), scaleHeight(235), 0, 0);

			cardH200View.setLayoutParams(cardLayoutParams);
			tableLayout.removeView(cardH200View);
			tableLayout.addView(cardH200View);
			cardH200View.setBackground(getResources().getDrawable(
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
			hokmLabel = findViewById(R.id.txtHokm);
			hokmLabel.setTypeface(scoreTypeface);
			hokmLabel.setTextSize(scaleTextSize(15));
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
			if (sarasNarasEnabled)
				centerImageC.setBackground(getResources().getDrawable(
						R.drawable.saras));
			else
				centerImageC.setBackground(getResources().getDrawable(
						R.drawable.saras_disable));
			centerImageC.setEnabled(sarasNarasEnabled);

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
			if (sarasNarasEnabled)
				bottomPlayerCard.setBackground(getResources().getDrawable(
						R.drawable.naras));
			else
				bottomPlayerCard.setBackground(getResources().getDrawable(
						R.drawable.naras_disable));
			bottomPlayerCard.setEnabled(sarasNarasEnabled);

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
			if (sarasNarasEnabled)
				centerImageE.setBackground(getResources().getDrawable(
						R.drawable.tak_naras));
			else
				centerImageE.setBackground(getResources().getDrawable(
						R.drawable.tak_naras_disable));
			centerImageE.setEnabled(sarasNarasEnabled);

			hokmLabel = findViewById(R.id.txtHokm);
			hokmLabel.setTypeface(scoreTypeface);
			hokmLabel.setTextSize(scaleTextSize(15));
			hokmLabel.setTextColor(Color.YELLOW);
			hokmLabel.setY(scaleHeight(90));

			// Every choice handler keeps the same order. First it disables the clicked view, so a
			// second tap cannot start another animation and advance the turn twice. Then it sets
			// hokm, removes every other panel view, and animates the chosen one.
			cardH100View.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cardH100View.setEnabled(false);
					// The suit choices use 100 to 400. The three extra choices use 600, 700 and
					// 800.
					hokm = 100;

					hokmLabel.setVisibility(View.VISIBLE);
					tableLayout.removeView(centerMessage);
					tableLayout.removeView(cardH200View);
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
									// The phase change and continueDeal run only when the slide
									// ends, so the next turn never starts while the icon is still
									// moving.
									hokmChosen = 1;
									phase = 2;
									continueDeal();
								}
							});
				}
			});

			cardH200View.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cardH200View.setEnabled(false);
					hokm = 200;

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

					cardH200View.bringToFront();
					cardH200View.startAnimation(slide200Anim);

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

							cardH200View
									.setLayoutParams(cardLayoutParams);
							hokmChosen = 1;
							phase = 2;
							continueDeal();
						}
					});
				}
			});

			cardH300View.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cardH300View.setEnabled(false);
					hokm = 300;

					hokmLabel.setVisibility(View.VISIBLE);
					tableLayout.removeView(centerMessage);
					tableLayout.removeView(cardH100View);
					tableLayout.removeView(cardH200View);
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
							hokmChosen = 1;
							phase = 2;
							continueDeal();
						}
					});
				}
			});

			cardH400View.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cardH400View.setEnabled(false);
					hokm = 400;

					hokmLabel.setVisibility(View.VISIBLE);
					tableLayout.removeView(centerMessage);
					tableLayout.removeView(cardH100View);
					tableLayout.removeView(cardH200View);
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
							hokmChosen = 1;
							phase = 2;
							continueDeal();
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
					// hokm is read from that same id.
					cpu1KartViews[2]
							.setBackground(getResources()
									.getDrawable(
											getCardDrawable(cpu1KartViews[2]
													.getId())));
					hokmLabel.setVisibility(View.VISIBLE);
					tableLayout.removeView(centerMessage);
					tableLayout.removeView(cardH100View);
					tableLayout.removeView(cardH200View);
					tableLayout.removeView(cardH300View);
					tableLayout.removeView(cardH400View);
					tableLayout.removeView(centerImageC);
					tableLayout.removeView(bottomPlayerCard);
					tableLayout.removeView(centerImageE);

					// Unlike the other choices, this one has no slide. The icon is resized and
					// moved at once, and continueDeal runs within the same click.
					playSound(1, 4);
					cardLayoutParams = new RelativeLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					cardLayoutParams.width = scaleWidth(25);
					cardLayoutParams.height = scaleHeight(25);
					cardLayoutParams.setMargins(scaleWidth(125), scaleHeight(95), 0, 0);

					centerImageB.setLayoutParams(cardLayoutParams);

					// the middle choice takes the suit of the player's third card
					hokm = cpu1KartViews[2].getId() / 100 * 100;
					// hokm here is the card id with its last two digits dropped by integer
					// division, so an id of 412 gives 400. A result outside 100 to 400 matches no
					// case, and centerImageB then keeps its vasat background.
					switch (hokm) {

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

					hokmChosen = 1;
					phase = 2;
					continueDeal();
				}
			});

			centerImageC.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					centerImageC.setEnabled(false);
					// 600, 700 and 800 are not suit values. Cases 1 to 3 recognise them and show
					// the saras, naras or tak_naras image instead of a suit.
					hokm = 600;

					hokmLabel.setVisibility(View.VISIBLE);
					tableLayout.removeView(centerMessage);
					tableLayout.removeView(cardH100View);
					tableLayout.removeView(cardH200View);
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
									hokmChosen = 1;
									phase = 2;
									continueDeal();
								}
							});
				}
			});

			bottomPlayerCard.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					bottomPlayerCard.setEnabled(false);
					hokm = 700;

					hokmLabel.setVisibility(View.VISIBLE);
					tableLayout.removeView(centerMessage);
					tableLayout.removeView(cardH100View);
					tableLayout.removeView(cardH200View);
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
									hokmChosen = 1;
									phase = 2;
									continueDeal();
								}
							});
				}
			});

			centerImageE.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					centerImageE.setEnabled(false);
					hokm = 800;

					hokmLabel.setVisibility(View.VISIBLE);
					tableLayout.removeView(centerMessage);
					tableLayout.removeView(cardH100View);
					tableLayout.removeView(cardH200View);
					tableLayout.removeView(cardH300View);
					tableLayout.removeView(cardH400View);
					tableLayout.removeView(centerImageB);
					tableLayout.removeView(centerImageC);
					tableLayout.removeView(bottomPlayerCard);

					slideTakNarasAnim = new TranslateAnimation(
							Animation.RELATIVE_TO_PARENT, 0.0f,
							Animation.RELATIVE_TO_PARENT, -0.3f,
							Animation.RELATIVE_TO_PARENT, 0.0f,
							Animation.RELATIVE_TO_PARENT, -0.4f);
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
									hokmChosen = 1;
									phase = 2;
									continueDeal();
								}
							});
				}
			});
			break;

		case 1:
			// the hokm card comes in from the top seat
			if (level == 0 || level == 1) {
				// For the top seat, level values 0 and 1 both use evaluateHand. Only the left
				// and right seats pick a random card for 0. A level outside 0 to 3 leaves
				// hokm as it was before this call.
				evaluateHand();
			} else if (level == 2 || level == 3) {
				evaluateHandPoints();
			}
			// Only the seven values 100, 200, 300, 400, 600, 700 and 800 are drawn. Any other
			// hokm returns without showing an icon or the label. No case here changes phase or
			// calls continueDeal.
			switch (hokm) {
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
				hokmLabel = findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(scaleTextSize(15));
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
				cardH200View = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				cardH200View.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(cardH200View);
				tableLayout.addView(cardH200View);
				cardH200View.setBackground(getResources().getDrawable(
						R.drawable.h200));
				hokmLabel = findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(scaleTextSize(15));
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
				cardH200View.bringToFront();
				cardH200View.startAnimation(slide200Anim);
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
						cardH200View.setLayoutParams(cardLayoutParams);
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
				hokmLabel = findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(scaleTextSize(15));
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
				hokmLabel = findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(scaleTextSize(15));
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
				hokmLabel = findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(scaleTextSize(15));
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
				hokmLabel = findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(scaleTextSize(15));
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
				hokmLabel = findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(scaleTextSize(15));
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
			if (level == 0) {
				// Takes the suit from one of the left seat's first five card views. Integer
				// division drops the last two digits of the id, so an id of 215 gives 200.
				hokm = cpu2KartViews[randomIndex].getId() / 100 * 100;
			} else if (level == 1) {
				// level 1 uses evaluateHand, and 2 or 3 use evaluateHandPoints. Any other
				// value leaves hokm unchanged before the switch.
				evaluateHand();
			} else if (level == 2 || level == 3) {
				evaluateHandPoints();
			}
			switch (hokm) {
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
				hokmLabel = findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(scaleTextSize(15));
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
				cardH200View = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				cardH200View.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(cardH200View);
				tableLayout.addView(cardH200View);
				cardH200View.setBackground(getResources().getDrawable(
						R.drawable.h200));
				hokmLabel = findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(scaleTextSize(15));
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
				cardH200View.bringToFront();
				cardH200View.startAnimation(slide200Anim);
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
						cardH200View.setLayoutParams(cardLayoutParams);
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
				hokmLabel = findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(scaleTextSize(15));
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
				hokmLabel = findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(scaleTextSize(15));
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
				hokmLabel = findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(scaleTextSize(15));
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
				hokmLabel = findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(scaleTextSize(15));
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
				hokmLabel = findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(scaleTextSize(15));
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
			if (level == 0) {
				// Same derivation as the left seat, but from cpu3KartViews with the same
				// randomIndex. An id of 318 gives 300.
				hokm = cpu3KartViews[randomIndex].getId() / 100 * 100;
			} else if (level == 1) {
				evaluateHand();
			} else if (level == 2 || level == 3) {
				evaluateHandPoints();
			}
			switch (hokm) {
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
				hokmLabel = findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(scaleTextSize(15));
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
				cardH200View = new ImageView(this);
				cardLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cardLayoutParams.width = scaleWidth(65);
				cardLayoutParams.height = scaleHeight(65);
				cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				cardH200View.setLayoutParams(cardLayoutParams);
				tableLayout.removeView(cardH200View);
				tableLayout.addView(cardH200View);
				cardH200View.setBackground(getResources().getDrawable(
						R.drawable.h200));
				hokmLabel = findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(scaleTextSize(15));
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
				cardH200View.bringToFront();
				cardH200View.startAnimation(slide200Anim);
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
						cardH200View.setLayoutParams(cardLayoutParams);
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
				hokmLabel = findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(scaleTextSize(15));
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
				hokmLabel = findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(scaleTextSize(15));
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
				hokmLabel = findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(scaleTextSize(15));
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
				hokmLabel = findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(scaleTextSize(15));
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
				hokmLabel = findViewById(R.id.txtHokm);
				hokmLabel.setTypeface(scoreTypeface);
				hokmLabel.setTextSize(scaleTextSize(15));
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

	/**
	 * An id above -1 marks an occupied slot; empty slots hold -1.
	 */
	private int countCpu1Cards()
	{
		int count = 0;
		for (int i = 0; i < 13; i++)
			if (cpu1KartViews[i].getId() > -1)
				count++;
		return count;
	}

	private int countCpu2Cards()
	{
		int count = 0;
		for (int i = 0; i < 13; i++)
			if (cpu2KartViews[i].getId() > -1)
				count++;
		return count;
	}

	private int countCpu3Cards()
	{
		int count = 0;
		for (int i = 0; i < 13; i++)
			if (cpu3KartViews[i].getId() > -1)
				count++;
		return count;
	}

	private int countCpuPointCards()
	{
		int count = 0;
		for (int i = 0; i < 52; i++)
			if (cpuPointViews[i].getId() > -1)
				count++;
		return count;
	}

	private int countTableCards()
	{
		int count = 0;
		for (int i = 0; i < 4; i++)
			if (grandKartViews[i].getId() > -1)
				count++;
		return count;
	}

	private int countMyCards()
	{
		int count = 0;
		for (int i = 0; i < 13; i++)
			if (myKartViews[i].getId() > -1)
				count++;
		return count;
	}

	/**
	 * Counts occupied slots in myPointViews, which collectToMyPile fills.
	 */
	private int countMyPointCards()
	{
		int count = 0;
		for (int i = 0; i < 52; i++)
			if (myPointViews[i].getId() > -1)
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
		go.setDuration(animDuration / 2);
		go.setInterpolator(new AccelerateInterpolator());
		cardViews[huntCursor].bringToFront();
		cardViews[huntCursor].startAnimation(go);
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
						cardViews[huntCursor].setBackground(getResources().getDrawable(getCardDrawable(cardViews[huntCursor].getId())));
						RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
						relLayoutParams.width = scaleWidth(75);
						relLayoutParams.height = scaleHeight(100);
						relLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
						cardViews[huntCursor].setLayoutParams(relLayoutParams);
						topNameBar.bringToFront();
						// huntCursor starts at 51 and counts down, so cards[] is dealt from the last
						// index toward 0.
						huntCursor--;
						// The deal chain stops once the index runs out or the card just placed has
						// rank 1. phase then records the seat that received it: 0 bottom, 1 top,
						// 2 left, 3 right.
						if ((huntCursor > -1)
							&& ((cardViews[huntCursor + 1].getId()) % 100 != 1))
							{
								animateToLeft();
							}
						else
						{
							phase = 1;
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
		goLeft.setDuration(animDuration / 4);
		goLeft.setInterpolator(new AccelerateInterpolator());

		cardViews[huntCursor].bringToFront();
		cardViews[huntCursor].startAnimation(goLeft);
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
						cardViews[huntCursor].setBackground(getResources().getDrawable(getCardDrawable(cardViews[huntCursor].getId())));
						RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
						relLayoutParams.width = scaleWidth(75);
						relLayoutParams.height = scaleHeight(100);
						relLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
						relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						cardViews[huntCursor].setLayoutParams(relLayoutParams);
						leftNameBar.bringToFront();
						huntCursor--;
						if ((huntCursor > -1)
							&& ((cardViews[huntCursor + 1].getId()) % 100 != 1))
							animateToBottom();
						else
						{
							phase = 2;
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
		goRight.setDuration(animDuration / 4);
		goRight.setInterpolator(new AccelerateInterpolator());

		cardViews[huntCursor].bringToFront();
		cardViews[huntCursor].startAnimation(goRight);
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
						cardViews[huntCursor].setBackground(getResources().getDrawable(getCardDrawable(cardViews[huntCursor].getId())));
						RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
						relLayoutParams.width = scaleWidth(75);
						relLayoutParams.height = scaleHeight(100);
						relLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
						relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						cardViews[huntCursor].setLayoutParams(relLayoutParams);
						rightNameBar.bringToFront();
						huntCursor--;
						if ((huntCursor > -1)
							&& ((cardViews[huntCursor + 1].getId()) % 100 != 1))
						{
							animateToTop();
						}
						else
						{
							phase = 3;
							showCrownDialog();
						}
					}
				}
			});

	}
	
	/**
	 * Moves the four table cards into the bottom pile at index cpuPointCount, advancing cpuPointCount by 4. Each
	 * card flies toward the pile while shrinking to zero width.
	 */
	private void collectToCpuPile()
	{
		int cardsAtBottom;
		playSound(1, 3);
		// Busy from here, not from the delayed start, so no button starts the next hand meanwhile.
		cpuPileIdle = 0;

		for (int i = 0; i < 4; i++)
		{
			cpuPointViews[cpuPointCount].setId(grandKartViews[i].getId());
			cpuPointViews[cpuPointCount].setBackground(getResources().getDrawable(cardBackDrawables[cardBackIndex]));
			cpuPointCount++;
			// Counted after cpuPointCount++, so the new card is included. The vertical target rises 0.0075
			// of the parent per card: with 4 cards it is -0.1 + 3 * 0.03 / 4 = -0.0775 before the
			// per-slot nudge.
			cardsAtBottom = countCpuPointCards();
			
			cpuPileTranslations[i] = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.4f + (((i == 2 ? 0.1f : (i == 3 ? -0.12f : 0f))))
				, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT
				,	-0.1f + ((cardsAtBottom - 1) * 0.03f / 4) + ((i == 0 ? -0.05f : (i == 1 ? 0.05f : 0f))));
			cpuPileTranslations[i].setInterpolator(new AccelerateInterpolator());
			
			cpuPileScales[i] = new ScaleAnimation(1f, 0f, 1f, 0.4f, Animation.RELATIVE_TO_PARENT, 0.4f + (((i == 2 ? 0.1f : (i == 3 ? -0.12f : 0f))))
				, Animation.RELATIVE_TO_PARENT, -0.1f + ((cardsAtBottom - 1) * 0.03f / 4) + ((i == 0 ? -0.05f : (i == 1 ? 0.05f : 0f))));
			
			cpuPileSets[i] = new AnimationSet(true);
			cpuPileSets[i].addAnimation(cpuPileTranslations[i]);
			cpuPileSets[i].addAnimation(cpuPileScales[i]);
			// With animDuration = 900, each set runs 600 ms after a 950 ms delay. All four sets share
			// these values, so they start and end together.
			cpuPileSets[i].setDuration(2 * animDuration / 3);
			cpuPileSets[i].setStartOffset((animDuration / 2) + 250);
			grandKartViews[i].startAnimation(cpuPileSets[i]);

			cpuPileSets[i].setAnimationListener(new Animation.AnimationListener()
				{
					@Override
					public void onAnimationStart(Animation animation)
					{
						cpuPileIdle = 0;
					}
					@Override
					public void onAnimationRepeat(Animation animation)
					{}
					@Override
					public void onAnimationEnd(Animation animation)
					{
						cpuPileIdle = 1;
						// Runs once per set, so four times per call.
						drawCpuPile();
					}
				});
		}
	}
	
	private void animateToBottom()
	{
		playSound(1, 2);
		goDown = new TranslateAnimation(
			Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.4f);
		goDown.setDuration(animDuration / 2);
		goDown.setInterpolator(new AccelerateInterpolator());
		cardViews[huntCursor].bringToFront();
		cardViews[huntCursor].startAnimation(goDown);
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
						cardViews[huntCursor].setBackground(getResources().getDrawable(getCardDrawable(cardViews[huntCursor].getId())));
						RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
						relLayoutParams.width = scaleWidth(75);
						relLayoutParams.height = scaleHeight(100);
						relLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						cardViews[huntCursor].setLayoutParams(relLayoutParams);
						bottomNameBar.bringToFront();
						huntCursor--;
						if ((huntCursor > -1) && ((cardViews[huntCursor + 1].getId()) % 100 != 1))
						{
							animateToRight();
						}
						else
						{
							phase = 0;
							showCrownDialog();
						}
					}
				}
			});
	}
	
	/**
	 * Same flow as collectToCpuPile, but into myPointViews at index myPointCount. The horizontal target
	 * shifts by 0.045 / 4 of the parent per card already there.
	 */
	private void collectToMyPile()
	{
		playSound(1, 3);
		// Busy from here, not from the delayed start, so no card or button acts before the pile.
		myPileIdle = 0;
		for (int i = 0; i < 4; i++)
		{
			myPointViews[myPointCount].setId(grandKartViews[i].getId());
			myPointViews[myPointCount].setBackground(getResources().getDrawable(cardBackDrawables[cardBackIndex]));
			myPointCount++;
			myPileTranslations[i] = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
				-0.08f + ((countMyPointCards() - 1) * 0.045f / 4) + ((i == 2 ? 0.1f : (i == 3 ? -0.1f : 0f))), Animation.RELATIVE_TO_PARENT,
				0.0f, Animation.RELATIVE_TO_PARENT, 0.25f
				+ ((i == 0 ? -0.05f : (i == 1 ? 0.05f : 0f))));
			myPileTranslations[i].setInterpolator(new AccelerateInterpolator());
			myPileScales[i] = new ScaleAnimation(1f, 0f, 1f, 0.4f, Animation.RELATIVE_TO_PARENT,
												   -0.08f + ((countMyPointCards() - 1) * 0.045f / 4) + ((i == 2 ? 0.1f : (i == 3 ? -0.1f : 0f)))
												   , Animation.RELATIVE_TO_PARENT, 0.25f + ((i == 0 ? -0.05f : (i == 1 ? 0.05f : 0f))));

			myPileSets[i] = new AnimationSet(true);
			myPileSets[i].addAnimation(myPileTranslations[i]);
			myPileSets[i].addAnimation(myPileScales[i]);
			myPileSets[i].setDuration(2 * animDuration / 3);
			myPileSets[i].setStartOffset((animDuration / 2) + 250);
			grandKartViews[i].startAnimation(myPileSets[i]);
			myPileSets[i].setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation)
					{
						myPileIdle = 0;
					}
					@Override
					public void onAnimationRepeat(Animation animation)
					{}
					@Override
					public void onAnimationEnd(Animation animation)
					{
						myPileIdle = 1;
						drawMyPile();
					}
				});

		}
	}

	/**
	 * Card ids encode suit as id / 100 * 100 and rank as id % 100 (1 to 13); cardRanks is indexed
	 * by (rank - 1) + (suit / 100 - 1) * 13, so id 312 reads cardRanks[11 + 26] = cardRanks[37].
	 * Returns the table slot 0 to 3 holding the highest level in the chosen suit, or -1 if no slot
	 * holds that suit. Ties keep the earlier slot because the comparison is strict.
	 */
	private int findWinningSlot() {
		int winningKey = -1;
		int leadKey = -1;

		// When hokm is below 500 and trickHasSuit(hokm) holds, only hokm cards
		// compete. Otherwise only leadSuit cards compete. The first loop seeds leadKey so the second
		// loop always has a valid slot to compare against.
		if (hokm < 500 && trickHasSuit(hokm)) {
			for (int i = 0; i < 4; i++) {
				if ((grandKartViews[i].getId() != -1)
						&& (grandKartViews[i].getId() / 100 * 100 == hokm)) {
					leadKey = i;
					break;
				}
			}
			for (int i = 0; i < 4; i++) {
				if ((grandKartViews[i].getId() != -1)
						&& (grandKartViews[i].getId() / 100 * 100 == hokm)) {
					if (cardRanks[(grandKartViews[i].getId() % 100 - 1)
						+ (grandKartViews[i].getId() / 100 - 1) * 13] > cardRanks[(grandKartViews[leadKey]
								.getId() % 100 - 1)
								+ (grandKartViews[leadKey].getId() / 100 - 1)
								* 13])
						leadKey = i;
				}
			}
			winningKey = leadKey;
		}
		else {
			for (int i = 0; i < 4; i++) {
				if ((grandKartViews[i].getId() != -1)
						&& (grandKartViews[i].getId() / 100 * 100 == leadSuit)) {
					leadKey = i;
					break;
				}
			}
			for (int i = 0; i < 4; i++) {
				if ((grandKartViews[i].getId() != -1)
						&& (grandKartViews[i].getId() / 100 * 100 == leadSuit)) {
					if (cardRanks[(grandKartViews[i].getId() % 100) - 1
						+ (grandKartViews[i].getId() / 100 - 1) * 13] > cardRanks[(grandKartViews[leadKey]
								.getId() % 100 - 1)
								+ (grandKartViews[leadKey].getId() / 100 - 1)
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
	 * Builds a new 60 by 80 bitmap on every call and sets it on both the table slot highlightTableSlot and
	 * myKartViews[j]. j must stay below 13. State 0 is transparent, 1 translucent blue, 2
	 * translucent red. Any other state leaves the Paint's default colour and leaves showBoxable[j]
	 * unchanged.
	 */
	private void drawHighlight(int j, int state)
	{
		cardBitmap = Bitmap.createBitmap(scaleWidth(60), scaleHeight(80), Bitmap.Config.ARGB_8888);
		cardCanvas = new Canvas(cardBitmap);

		grandKartViews[highlightTableSlot].setImageBitmap(cardBitmap);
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
		myKartViews[j].setImageBitmap(cardBitmap);
		// Drawn after the bitmap is attached; the views show the fill because they hold this same
		// bitmap object.
		cardCanvas.drawRect(0, 0, scaleWidth(60), scaleHeight(80), cardPaint);
	}

	/**
	 * pair selects a pair of hands: 1 checks North against West, 2 checks South against North, 3
	 * checks West against East. Returns true when the second hand holds a hokm card whose
	 * level % 100 beats the lowest hokm level in the first hand. If the first hand has no
	 * hokm card, out stays 1000 and any hokm card in the second hand counts. The loops run
	 * up to the count of held cards, so held cards must be packed at the front of each array.
	 */
	private boolean canWinRound(int pair)
	{
		switch (pair)
		{
			case 1 :
				{
					int out = 1000;	
					for (int i = 0; i < countCpu2Cards(); i++)
					{
						if (cpu2KartViews[i].getId() / 100 * 100 == hokm)
							if (cardRanks[cpu2KartViews[i].getId() % 100 - 1 + (cpu2KartViews[i].getId() / 100 - 1) * 13] % 100 < out)
								out = cardRanks[cpu2KartViews[i].getId() % 100 - 1 + (cpu2KartViews[i].getId() / 100 - 1) * 13] % 100;
					}
					for (int i = 0; i < countMyCards(); i++)
					{
						if (myKartViews[i].getId() / 100 * 100 == hokm)
							if (cardRanks[myKartViews[i].getId() % 100 - 1 + (myKartViews[i].getId() / 100 - 1) * 13] % 100 > out)
								return true;
					}
					break;
				}
			case 2 :
				{
					int out = 1000;
					for (int i = 0; i < countMyCards(); i++)
					{
						if (myKartViews[i].getId() / 100 * 100 == hokm)
							if (cardRanks[myKartViews[i].getId() % 100 - 1 + (myKartViews[i].getId() / 100 - 1) * 13] % 100 < out)
							{
								out = cardRanks[myKartViews[i].getId() % 100 - 1 + (myKartViews[i].getId() / 100 - 1) * 13] % 100;
							}
					}
					for (int i = 0; i < countCpu3Cards(); i++)
					{
						if (cpu3KartViews[i].getId() / 100 * 100 == hokm)
							if (cardRanks[cpu3KartViews[i].getId() % 100 - 1 + (cpu3KartViews[i].getId() / 100 - 1) * 13] % 100 > out)
								return true;
					}
					break;
				}
			case 3 :
				{
					int out = 1000;
					for (int i = 0; i < countCpu1Cards(); i++)
					{
						if (cpu1KartViews[i].getId() / 100 * 100 == hokm)
							if (cardRanks[cpu1KartViews[i].getId() % 100 - 1 + (cpu1KartViews[i].getId() / 100 - 1) * 13] % 100 < out)
								out = cardRanks[cpu1KartViews[i].getId() % 100 - 1 + (cpu1KartViews[i].getId() / 100 - 1) * 13] % 100;
					}
					for (int i = 0; i < countCpu2Cards(); i++)
					{
						if (cpu2KartViews[i].getId() / 100 * 100 == hokm)
							if (cardRanks[cpu2KartViews[i].getId() % 100 - 1 + (cpu2KartViews[i].getId() / 100 - 1) * 13] % 100 > out)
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
	 * Only East's hand (cpu1KartViews) is searched. An empty slot's id of -1 gives -1 / 100 * 100 == 0, so
	 * passing suit == 0 matches empty slots.
	 */
	private boolean cpu1HasSuit(int suit)
	{
		for (int i = 0; i < 13; i++)
		{
			if (cpu1KartViews[i].getId() / 100 * 100 == suit)
			{
				return true;
			}
		}
		return false;
	}

    // Undoes the per-character shift applied to stored strings.
    private String decodeString(String encoded) {
        // replace with the real shift key
        int[] shifts = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        int length = encoded.length();
        String decoded = "";
        for (int i = 0; i < length; i++) {
            decoded = decoded + Character.toString((char) (encoded.charAt(i) - shifts[i]));
        }
        return decoded;
    }

    /**
     * A player outside 0..3 returns false. Passing -1 returns true whenever that hand has an
     * emptied slot.
     */
    private boolean handHasCard(int player, int cardId) {
        if (player == 0) {
            for (int i = 0; i < 13; i++) {
                if (myKartViews[i].getId() == cardId) {
                    return true;
                }
            }
        } else if (player == 1) {
            for (int i = 0; i < 13; i++) {
                if (cpu1KartViews[i].getId() == cardId) {
                    return true;
                }
            }
        } else if (player == 2) {
            for (int i = 0; i < 13; i++) {
                if (cpu2KartViews[i].getId() == cardId) {
                    return true;
                }
            }
        } else if (player == 3) {
            for (int i = 0; i < 13; i++) {
                if (cpu3KartViews[i].getId() == cardId) {
                    return true;
                }
            }
        }
        return false;
    }

    private int scaleTextSize(float size) {
        // Density cancels out, so the result is size * widthPixels / 320 / scaledDensity. Example:
        // size 10, width 1080 px and scaledDensity 3 give 33.75 / 3 = 11.25, rounded to 11, so
        // text scales with screen width.
        return Math.round(size * getResources().getDisplayMetrics().densityDpi / 160.0F * ((float) getResources()
                .getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi) / 2.0F
                / getResources().getDisplayMetrics().scaledDensity);
    }

    private void playSound(int name,int flag) {
        // No sound is played unless soundEffects is true.
        if(!soundEffects){
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            switch (flag) {
                case 0:
                    // soundId is reused to hold the resource id here and the sample id below, so
                    // its earlier value is overwritten.
                    soundId = R.raw.shuffling1;
                    break;
                case 1:soundId=R.raw.topoint;break;
                case 2:soundId=R.raw.togrand;break;
                case 3:soundId=R.raw.topoint;break;
                case 4:soundId=R.raw.ding;break;
                case 5:soundId=R.raw.dast;break;
                case 6:soundId=R.raw.lost;break;
                case 7:soundId=R.raw.youwin;break;
                case 8:soundId=R.raw.notification;break;
                case 9:soundId=R.raw.ding1;break;
                case 10:soundId=R.raw.punch;break;
            }
            // name is the number of players to start, and each one stops and releases itself when
            // it completes.
            for (int i = 0; i < name; i++) {
                final MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), soundId);
                int maxSection=musicTrack;
                // Flags 0 to 3 play louder than the rest, and a musicTrack below 3 uses the
                // quieter level of each pair.
                if(flag<4){
                    float maxVolume = (maxSection < 3) ? 0.37f : 1.0f;
                    mediaPlayer.setVolume(maxVolume, maxVolume);
                }else{
                    float maxVolume = (maxSection < 3) ? 0.19f : 0.5f;
                    mediaPlayer.setVolume(maxVolume, maxVolume);
                }
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mp != null) {
                            mp.stop();
                            mp.release();
                        }
                    }
                });
            }
        } else {
            SoundPool soundPool;
            // Older versions use a SoundPool of up to 10 streams, and the sample plays only after
            // loading finishes.
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            switch (flag) {
                case 0:
                    soundId = soundPool.load(this, R.raw.shuffling1, 1);
                    break;
                case 1:soundId = soundPool.load(this,R.raw.topoint, 1);break;
                case 2:soundId = soundPool.load(this,R.raw.togrand, 1);break;
                case 3:soundId = soundPool.load(this,R.raw.topoint, 1);break;
                case 4:soundId = soundPool.load(this,R.raw.ding, 1);break;
                case 5:soundId = soundPool.load(this,R.raw.dast, 1);break;
                case 6:soundId = soundPool.load(this,R.raw.lost, 1);break;
                case 7:soundId = soundPool.load(this,R.raw.youwin, 1);break;
                case 8:soundId = soundPool.load(this,R.raw.notification, 1);break;
                case 9:soundId = soundPool.load(this,R.raw.ding1, 1);break;
                case 10:soundId = soundPool.load(this,R.raw.punch, 1);break;
            }
            // The volume is kept in the soundVolume field because the load listener reads it only
            // when loading finishes.
            int lastSection=musicTrack;
            if(flag<4){
                soundVolume = (lastSection < 3) ? 0.37f : 1.0f;
            }else{
                soundVolume = (lastSection < 3) ? 0.19f : 0.5f;
            }
            for (int i = 0; i < name; i++) {
                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        soundPool.play(soundId, soundVolume, soundVolume, 1, 0, 1f);
                    }
                });
            }
        }
    }

    private boolean hasBillingPermission() {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return checkCallingOrSelfPermission("com.farsitel.bazaar.permission.PAY_THROUGH_BAZAAR") == 0;
    }

    private boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();
        boolean installed = true;
        try {
            // Flag 1 is PackageManager.GET_ACTIVITIES. Only NameNotFoundException turns the result
            // false.
            packageManager.getPackageInfo(packageName, 1);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    private void showToast(String note){
        Toast toast= Toast.makeText(Play1Activity.this,note,Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 100);
        toast.show();
    }

    // Card ids are suit * 100 + rank; true when no card of the same suit on the table
    // or in another player's hand outranks the given card.
    private boolean isHighestInSuit(int cardId, int player) {
        int suitNumber = cardId / 100;
        int suit = suitNumber * 100;
        for (int i = 0; i < 4; i++) {
            // Empty table slots hold id -1 and are skipped, and a card of equal rank does not
            // count as higher.
            if (grandKartViews[i].getId() != -1 && grandKartViews[i].getId() / 100 * 100 == suit
                    && cardRanks[grandKartViews[i].getId() % 100 - 1 + (grandKartViews[i].getId() / 100 - 1) * 13] > cardRanks[cardId % 100 - 1 + (suitNumber - 1) * 13]) {
                return false;
            }
        }
        // The player's own hand is not checked.
        for (int i = 0; i < 13; i++) {
            if (player != 0 && myKartViews[i].getId() != -1 && myKartViews[i].getId() / 100 * 100 == suit
                    && cardRanks[myKartViews[i].getId() % 100 - 1 + (myKartViews[i].getId() / 100 - 1) * 13] > cardRanks[cardId % 100 - 1 + (suitNumber - 1) * 13]) {
                return false;
            }
            if (player != 1 && cpu1KartViews[i].getId() != -1 && cpu1KartViews[i].getId() / 100 * 100 == suit
                    && cardRanks[cpu1KartViews[i].getId() % 100 - 1 + (cpu1KartViews[i].getId() / 100 - 1) * 13] > cardRanks[cardId % 100 - 1 + (suitNumber - 1) * 13]) {
                return false;
            }
            if (player != 2 && cpu2KartViews[i].getId() != -1 && cpu2KartViews[i].getId() / 100 * 100 == suit
                    && cardRanks[cpu2KartViews[i].getId() % 100 - 1 + (cpu2KartViews[i].getId() / 100 - 1) * 13] > cardRanks[cardId % 100 - 1 + (suitNumber - 1) * 13]) {
                return false;
            }
            if (player != 3 && cpu3KartViews[i].getId() != -1 && cpu3KartViews[i].getId() / 100 * 100 == suit
                    && cardRanks[cpu3KartViews[i].getId() % 100 - 1 + (cpu3KartViews[i].getId() / 100 - 1) * 13] > cardRanks[cardId % 100 - 1 + (suitNumber - 1) * 13]) {
                return false;
            }
        }
        return true;
    }

    private int getCardDrawable(int cardId) {
        // Example: card id 312 (suit 3, rank 12) maps to 11 + 26 = 37. A cleared id of -1 gives a
        // negative index, so only real cards may be passed.
        int index = cardId % 100 - 1 + (cardId / 100 - 1) * 13;
        return activeCardDrawables[index];
    }

    /**
     * suit is a suit base such as 200. An empty slot's id -1 yields -1/100*100 = 0 in Java, so it
     * matches no nonzero suit base without an explicit check.
     */
    private boolean trickHasSuit(int suit){
        for (int i=0;i<4;i++){
            if(grandKartViews[i].getId()/100*100==suit){
                return true;
            }
        }
        return false;
    }
    private boolean cpu2HasSuit(int suit){
        for (int i=0;i<13;i++){
            if(cpu2KartViews[i].getId()/100*100==suit){
                return true;
            }
        }
        return false;
    }
    private boolean cpu3HasSuit(int suit){
        for (int i=0;i<13;i++){
            if(cpu3KartViews[i].getId()/100*100==suit){
                return true;
            }
        }
        return false;
    }
    /**
     * Counts the cards of the given suit in the given seat's hand whose stored rank modulo 100
     * exceeds 9. A seat outside 0..3 gives 0.
     */
    private int countHighCards(int seat,int suit){
        int count=0;
        for (int i=0;i<13;i++){
            if((seat==0)?myKartViews[i].getId()!=-1&&myKartViews[i].getId()/100*100==suit
                    &&cardRanks[myKartViews[i].getId()%100-1+((myKartViews[i].getId()/100)-1)*13]%100>9:
                (seat==1)?cpu1KartViews[i].getId()!=-1&&cpu1KartViews[i].getId()/100*100==suit
                        &&cardRanks[cpu1KartViews[i].getId()%100-1+((cpu1KartViews[i].getId()/100)-1)*13]%100>9:
                (seat==2)?cpu2KartViews[i].getId()!=-1&&cpu2KartViews[i].getId()/100*100==suit
                        &&cardRanks[cpu2KartViews[i].getId()%100-1+((cpu2KartViews[i].getId()/100)-1)*13]%100>9:
                (seat==3)?cpu3KartViews[i].getId()!=-1&&cpu3KartViews[i].getId()/100*100==suit
                        &&cardRanks[cpu3KartViews[i].getId()%100-1+((cpu3KartViews[i].getId()/100)-1)*13]%100>9:false){
                count++;
            }
        }
        return count;
    }
    private void playCpu2Card() {
        // level picks the play strategy, and values outside 0..3 call none.
        switch (level){
            case 0:playComputerCard();break;
            case 1:chooseCardToPlay();break;
            case 2:chooseCardToPlay2();break;
            case 3:chooseCard();break;
        }
        // Once the strategy call returns, cpu2Choice must hold the index 0..12 of a south card still
        // in hand, because it indexes cpu2KartViews below.
        cpu2KartViews[cpu2Choice].setRotation(0);

        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeParams.width = scaleWidth(75);
        relativeParams.height = scaleHeight(100);
        relativeParams.setMargins(scaleWidth(-80),scaleHeight(186),0,0);
        cpu2KartViews[cpu2Choice].setLayoutParams(relativeParams);


        cpu2KartViews[cpu2Choice].setBackground(getResources().getDrawable(getCardDrawable(cpu2KartViews[cpu2Choice].getId())));

        grandKartViews[2].setId(cpu2KartViews[cpu2Choice].getId());
        grandKartViews[2].setBackground(getResources().getDrawable(getCardDrawable(cpu2KartViews[cpu2Choice].getId())));
        if (!(ruffSound&&hokm<500&&leadSuit!=hokm&&grandKartViews[2].getId()/100*100==hokm&&countTableCards()>1)) {
            playSound(1,2);
        }

        cpu2PlayAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.4f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f
        );
        // Integer division, so an animDuration of 500 gives 250 ms.
        cpu2PlayAnimation.setDuration(animDuration/2);
        cpu2PlayAnimation.setInterpolator(new AccelerateInterpolator());
        cpu2KartViews[cpu2Choice].bringToFront();
        cpu2KartViews[cpu2Choice].startAnimation(cpu2PlayAnimation);
        cpu2PlayAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationRepeat(Animation animation) { }
            @Override
            public void onAnimationStart(Animation animation) {
                // canPlay stays 0 while the south card is moving and returns to 1 at the end,
                // before settleGrandCard2 runs.
                canPlay=0;
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the latest cpu2PlayAnimation counts; an ended animation that has since been
                // replaced in the field is ignored.
                if (animation == cpu2PlayAnimation) {
                    canPlay=1;
                    settleGrandCard2();
                }
            }
        });

    }

    private void playCpu1Card() {
        switch (level){
            case 0:playComputerCard();break;
            case 1:chooseCardToPlay();break;
            case 2:chooseCardToPlay2();break;
            case 3:chooseCard();break;
        }
        // Once the strategy call returns, cpu1Choice must hold the index 0..12 of an east card still
        // in hand.
        cpu1KartViews[cpu1Choice].setRotation(0);
        cpu1KartViews[cpu1Choice].setBackground(getResources().getDrawable(getCardDrawable(cpu1KartViews[cpu1Choice].getId())));

        grandKartViews[1].setId(cpu1KartViews[cpu1Choice].getId());
        grandKartViews[1].setBackground(getResources().getDrawable(getCardDrawable(cpu1KartViews[cpu1Choice].getId())));
        // When this condition holds, the move sound is left out here, because settleGrandCard1
        // plays the flag 10 sound for the same condition instead.
        if (!(ruffSound&&hokm<500&&leadSuit!=hokm&&grandKartViews[1].getId()/100*100==hokm&&countTableCards()>1)) {
            playSound(1,2);
        }

        // Both branches give the same value, (countCpu1Cards()/2 - cpu1Choice) * 0.05 of the parent
        // width, with the half taken by integer division. Example: 9 cards and cpu1Choice 2 give (4 -
        // 2) * 0.05 = 0.1, a shift to the right.
        float xShift = (cpu1Choice > 7)
                ?  (countCpu1Cards()/2 - cpu1Choice) * 0.05f
                : -0.05f * (cpu1Choice - countCpu1Cards()/2);
        cpu1PlayAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, xShift,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.3f
        );
        cpu1PlayAnimation.setDuration(animDuration/2);
        cpu1PlayAnimation.setInterpolator(new AccelerateInterpolator());
        cpu1KartViews[cpu1Choice].bringToFront();
        cpu1KartViews[cpu1Choice].startAnimation(cpu1PlayAnimation);
        cpu1PlayAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationRepeat(Animation animation) { }
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the latest cpu1PlayAnimation counts; an ended animation that has since been
                // replaced in the field is ignored.
                if (animation == cpu1PlayAnimation) {
                    settleGrandCard1();
                }
            }
        });
    }

    /**
     * Runs once the east card's move ends. It places the card in table slot 1 and frees its hand
     * slot.
     */
    private void settleGrandCard1() {
        if (ruffSound&&hokm<500&&leadSuit!=hokm&&grandKartViews[1].getId()/100*100==hokm&&countTableCards()>1) {
            playSound(1,10);
        }
        if(ruffVibrate&&hokm<500&&leadSuit!=hokm&&grandKartViews[1].getId()/100*100==hokm&&countTableCards()>1){
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(400);
        }
        // The view is removed before being added again, since a view may have only one parent and
        // addView throws if it is still attached.
        tableLayout.removeView(grandKartViews[1]);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeParams.width = scaleWidth(75);
        relativeParams.height = scaleHeight(100);
        relativeParams.setMargins(scaleWidth(112),scaleHeight(151),0,0);
        grandKartViews[1].setLayoutParams(relativeParams);

        tableLayout.addView(grandKartViews[1]);
        tableLayout.removeView(cpu1KartViews[cpu1Choice]);
        phase=2;
        // Id -1 marks the hand slot empty for all later scans.
        cpu1KartViews[cpu1Choice].setId(-1);
        arrangeCpu1Hand(0);

        // In this case checkTurnState is not reached, and pulseGrandKarts takes over.
        if (ruffShake&&hokm<500&&leadSuit!=hokm&&grandKartViews[1].getId()/100*100==hokm&&countTableCards()>1) {
            pulseGrandKarts();
            return;
        }
        checkTurnState();
    }

    private void swapCardIds(int from, int to) {
        // Only the ids are exchanged; the views and their images stay in place.
        int temp = cardViews[from].getId();
        cardViews[from].setId(cardViews[to].getId());
        cardViews[to].setId(temp);
    }

    // Counts how many cards of the suit the given player can win in a row from the top.
    private int countSureWinners(int seat,int suit){
        int[] ranks0={-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
        int[] ranks1={-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
        int[] ranks2={-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
        int[] ranks3={-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
        int count0=0;
        // Each other player's entry 0 is compared as their best card, so this relies on each hand
        // listing a suit from high to low. Collection keeps the hand order.
        for (int i=0;i<13;i++){
            if(myKartViews[i].getId()!=-1&&myKartViews[i].getId()/100*100==suit){
                ranks0[count0]=cardRanks[myKartViews[i].getId()%100-1+((myKartViews[i].getId()/100)-1)*13]%100;
                count0++;
            }
        }
        int last0=count0-1;
        int count1=0;
        for (int i=0;i<13;i++) {
            if (cpu1KartViews[i].getId() != -1 && cpu1KartViews[i].getId() / 100 * 100 == suit) {
                ranks1[count1] = cardRanks[cpu1KartViews[i].getId() % 100 - 1 + ((cpu1KartViews[i].getId() / 100) - 1) * 13] % 100;
                count1++;
            }
        }
        int last1=count1-1;
        int count2=0;
        for (int i=0;i<13;i++) {
            if (cpu2KartViews[i].getId() != -1 && cpu2KartViews[i].getId() / 100 * 100 == suit) {
                ranks2[count2] = cardRanks[cpu2KartViews[i].getId() % 100 - 1 + ((cpu2KartViews[i].getId() / 100) - 1) * 13] % 100;
                count2++;
            }
        }
        int last2=count2-1;
        int count3=0;
        for (int i=0;i<13;i++) {
            if (cpu3KartViews[i].getId() != -1 && cpu3KartViews[i].getId() / 100 * 100 == suit) {
                ranks3[count3] = cardRanks[cpu3KartViews[i].getId() % 100 - 1 + ((cpu3KartViews[i].getId() / 100) - 1) * 13] % 100;
                count3++;
            }
        }
        int last3=count3-1;
        int wins;
        if (seat==0) {
            wins=0;
            for (int m = 0; m < 13 && ranks0[m] > ranks1[0] && ranks0[m] > ranks2[0]; m++) {
                // Stops when an opponent has none of this suit but still holds hokm cards and
                // suit is a different suit. It also stops when the last player's best card is at
                // least as high.
                if (suit!=hokm&&hokm<=500&&ranks2[0]==-1&&countCpu2Suit(hokm)!=0||ranks0[m]<=ranks3[0]) {
                    return wins;
                }
                if (suit!=hokm&&hokm<=500&&ranks3[0]==-1&&countCpu3Suit(hokm)!=0) {
                    return wins;
                }
                wins++;
                // A won trick removes each other player's last, lowest card of the suit, as if
                // they followed with their cheapest. Example with suit equal to hokm: ranks
                // 12, 10, 3 against 11, against 5, 2 and against none give 3. After 12 wins, 11
                // and 2 are gone, and 10 and 3 then beat 5 and nothing.
                if (last1>-1) {
                    ranks1[last1]=-1;
                }
                if (last2>-1) {
                    ranks2[last2]=-1;
                }
                if (last3>-1) {
                    ranks3[last3]=-1;
                }
                last1--;
                last2--;
                last3--;
            }
            return wins;
        }
        if (seat==1) {
            wins=0;
            for (int m = 0; m < 13 && ranks1[m] > ranks0[0] && ranks1[m] > ranks2[0]; m++) {
                if (suit!=hokm&&hokm<=500&&ranks2[0]==-1&&countCpu2Suit(hokm)!=0||ranks1[m]<=ranks3[0]) {
                    return wins;
                }
                if (suit!=hokm&&hokm<=500&&ranks3[0]==-1&&countCpu3Suit(hokm)!=0) {
                    return wins;
                }
                wins++;
                if (last0>-1) {
                    ranks0[last0]=-1;
                }
                if (last2>-1) {
                    ranks2[last2]=-1;
                }
                if (last3>-1) {
                    ranks3[last3]=-1;
                }
                last0--;
                last2--;
                last3--;
            }
            return wins;
        }
        if (seat==2) {
            wins=0;
            for (int m = 0; m < 13 && ranks2[m] > ranks0[0]; m++) {
                if (suit!=hokm&&hokm<=500&&ranks0[0]==-1&&countMySuit(hokm)!=0||ranks2[m]<=ranks1[0]) {
                    return wins;
                }
                if (suit!=hokm&&hokm<=500&&ranks1[0]==-1&&countCpu1Suit(hokm)!=0||ranks2[m]<=ranks3[0]) {
                    return wins;
                }
                wins++;
                if (last0>-1) {
                    ranks0[last0]=-1;
                }
                if (last1>-1) {
                    ranks1[last1]=-1;
                }
                if (last3>-1) {
                    ranks3[last3]=-1;
                }
                last0--;
                last1--;
                last3--;
            }
            return wins;
        }
        if (seat==3) {
            wins=0;
            for (int m = 0; m < 13 && ranks3[m] > ranks0[0]; m++) {
                if (suit!=hokm&&hokm<=500&&ranks0[0]==-1&&countMySuit(hokm)!=0||ranks3[m]<=ranks1[0]) {
                    return wins;
                }
                if (suit!=hokm&&hokm<=500&&ranks1[0]==-1&&countCpu1Suit(hokm)!=0||ranks3[m]<=ranks2[0]) {
                    return wins;
                }
                wins++;
                if (last0>-1) {
                    ranks0[last0]=-1;
                }
                if (last1>-1) {
                    ranks1[last1]=-1;
                }
                if (last2>-1) {
                    ranks2[last2]=-1;
                }
                last0--;
                last1--;
                last2--;
            }
            return wins;
        }
        // An seat outside 0..3 counts as no wins.
        return 0;
    }

    /**
     * Returns -1 when the id is not in myKartViews.
     */
    private int indexOfMyCard(int cardId) {
        for (int i = 0; i < 13; i++) {
            if (myKartViews[i].getId() == cardId) return i;
        }
        return -1;
    }

	/**
	 * Moves seat 2's played card to its table spot, empties its hand slot, then continues play.
	 */
	private void settleGrandCard2() {
		// Special case: the played card is of suit hokm, hokm is below 500 and differs
		// from leadSuit, and another card is already on the table. It gets sound 10 and a 400 ms
		// vibration.
		if (ruffSound && hokm < 500 && leadSuit != hokm && (grandKartViews[2].getId() / 100) * 100 == hokm && countTableCards() > 1)
			playSound(1, 10);
		if (ruffVibrate && hokm < 500 && leadSuit != hokm && (grandKartViews[2].getId() / 100) * 100 == hokm && countTableCards() > 1)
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
		tableLayout.removeView(cpu2KartViews[cpu2Choice]);
		phase = 0;
		// Id -1 marks the hand slot as empty so suit searches skip it.
		cpu2KartViews[cpu2Choice].setId(-1);
		arrangeCpu2Hand(0);
		// With ruffShake on, the special case ends at pulseGrandKarts instead of moving to the next
		// turn.
		if (ruffShake && hokm < 500 && leadSuit != hokm && (grandKartViews[2].getId() / 100) * 100 == hokm && countTableCards() > 1) {
			pulseGrandKarts();
		} else
			checkTurnState();
	}

	// Counts the suits in which the given player holds a sure winner for the current hokm type
	private int countSureSuits(int i) {
		// The result is always between 0 and 4.
		int j = 0;
		switch (i) {
		case 0:
			switch (hokm) {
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
					if (handHasCard(0, i + 1))
						j++;
					else if (handHasCard(0, i + 13) && countMySuit(i) > 1)
						j++;
					else if (handHasCard(0, i + 12) && countMySuit(i) > 2)
						j++;
				}
				break;
			// Type 700 tests offsets 2, 3 and 4 instead, and type 800 tests 1, 2 and 3. Any other
			// hokm, or a player outside 0 to 3, returns 0.
			case 700:
				for (i = 100; i < 500; i = i + 100) {
					if (handHasCard(0, i + 2))
						j++;
					else if (handHasCard(0, i + 3) && countMySuit(i) > 1)
						j++;
					else if (handHasCard(0, i + 4) && countMySuit(i) > 2)
						j++;
				}
				break;
			case 800:
				for (i = 100; i < 500; i = i + 100) {
					if (handHasCard(0, i + 1))
						j++;
					else if (handHasCard(0, i + 2) && countMySuit(i) > 1)
						j++;
					else if (handHasCard(0, i + 3) && countMySuit(i) > 2)
						j++;
				}
				break;
			}
			break;
		// Players 1 to 3 repeat the same tests, each with its own helper for the suit length.
		case 1:
			switch (hokm) {
			case 100:
			case 200:
			case 300:
			case 400:
			case 600:
				for (i = 100; i < 500; i = i + 100) {
					if (handHasCard(1, i + 1))
						j++;
					else if (handHasCard(1, i + 13) && countCpu1Suit(i) > 1)
						j++;
					else if (handHasCard(1, i + 12) && countCpu1Suit(i) > 2)
						j++;
				}
				break;
			case 700:
				for (i = 100; i < 500; i = i + 100) {
					if (handHasCard(1, i + 2))
						j++;
					else if (handHasCard(1, i + 3) && countCpu1Suit(i) > 1)
						j++;
					else if (handHasCard(1, i + 4) && countCpu1Suit(i) > 2)
						j++;
				}
				break;
			case 800:
				for (i = 100; i < 500; i = i + 100) {
					if (handHasCard(1, i + 1))
						j++;
					else if (handHasCard(1, i + 2) && countCpu1Suit(i) > 1)
						j++;
					else if (handHasCard(1, i + 3) && countCpu1Suit(i) > 2)
						j++;
				}
				break;
			}
			break;
		case 2:
			switch (hokm) {
			case 100:
			case 200:
			case 300:
			case 400:
			case 600:
				for (i = 100; i < 500; i = i + 100) {
					if (handHasCard(2, i + 1))
						j++;
					else if (handHasCard(2, i + 13) && countCpu2Suit(i) > 1)
						j++;
					else if (handHasCard(2, i + 12) && countCpu2Suit(i) > 2)
						j++;
				}
				break;
			case 700:
				for (i = 100; i < 500; i = i + 100) {
					if (handHasCard(2, i + 2))
						j++;
					else if (handHasCard(2, i + 3) && countCpu2Suit(i) > 1)
						j++;
					else if (handHasCard(2, i + 4) && countCpu2Suit(i) > 2)
						j++;
				}
				break;
			case 800:
				for (i = 100; i < 500; i = i + 100) {
					if (handHasCard(2, i + 1))
						j++;
					else if (handHasCard(2, i + 2) && countCpu2Suit(i) > 1)
						j++;
					else if (handHasCard(2, i + 3) && countCpu2Suit(i) > 2)
						j++;
				}
				break;
			}
			break;
		case 3:
			switch (hokm) {
			case 100:
			case 200:
			case 300:
			case 400:
			case 600:
				for (i = 100; i < 500; i = i + 100) {
					if (handHasCard(3, i + 1))
						j++;
					else if (handHasCard(3, i + 13) && countCpu3Suit(i) > 1)
						j++;
					else if (handHasCard(3, i + 12) && countCpu3Suit(i) > 2)
						j++;
				}
				break;
			case 700:
				for (i = 100; i < 500; i = i + 100) {
					if (handHasCard(3, i + 2))
						j++;
					else if (handHasCard(3, i + 3) && countCpu3Suit(i) > 1)
						j++;
					else if (handHasCard(3, i + 4) && countCpu3Suit(i) > 2)
						j++;
				}
				break;
			case 800:
				for (i = 100; i < 500; i = i + 100) {
					if (handHasCard(3, i + 1))
						j++;
					else if (handHasCard(3, i + 2) && countCpu3Suit(i) > 1)
						j++;
					else if (handHasCard(3, i + 3) && countCpu3Suit(i) > 2)
						j++;
				}
				break;
			}
			break;
		}
		return j;
	}

	private void playCpu3Card() {
		// level picks the card chooser, 0 to 3, in the same order as the level names on the
		// scoreboard. Any other value chooses nothing, and the card already at cpu1Cursor is played.
		switch (level) {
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
		cpu3KartViews[cpu3Choice].setRotation(0);
		cpu3KartViews[cpu3Choice].setBackground(getResources().getDrawable(getCardDrawable(cpu3KartViews[cpu3Choice].getId())));
		grandKartViews[3].setId(cpu3KartViews[cpu3Choice].getId());
		grandKartViews[3].setBackground(getResources().getDrawable(getCardDrawable(cpu3KartViews[cpu3Choice].getId())));
		// The empty branch skips sound 2 when settleGrandCard3 will play sound 10 for this same
		// card.
		if (ruffSound && hokm < 500 && leadSuit != hokm && (grandKartViews[3].getId() / 100) * 100 == hokm && countTableCards() > 1) {
			
		} else
			playSound(1, 2);

		cpu3Animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -0.7f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		// The slide takes half of animDuration (1000 gives 500 ms) and moves left by 0.7 of the
		// parent width.
		cpu3Animation.setDuration(animDuration / 2);
		cpu3Animation.setInterpolator(new AccelerateInterpolator());
		cpu3KartViews[cpu3Choice].bringToFront();
		cpu3KartViews[cpu3Choice].startAnimation(cpu3Animation);
		cpu3Animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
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
	 * True if any of the 13 hand slots holds a card whose hundreds equal suit. For example, 312
	 * matches 300.
	 */
	private boolean myHandHasSuit(int suit) {
		// An emptied slot holds id -1, and -1 / 100 * 100 is 0 in Java integer division, so it
		// never matches a suit from 100 to 400.
		for (int i = 0; i < 13; i++)
			if ((myKartViews[i].getId() / 100) * 100 == suit)
				return true;
		return false;
	}

	/**
	 * Moves seat 3's played card to its table spot, empties its hand slot, then continues play.
	 */
	private void settleGrandCard3() {
		if (ruffSound && hokm < 500 && leadSuit != hokm && (grandKartViews[3].getId() / 100) * 100 == hokm && countTableCards() > 1)
			playSound(1, 10);

		if (ruffVibrate && hokm < 500 && leadSuit != hokm && (grandKartViews[3].getId() / 100) * 100 == hokm && countTableCards() > 1)
			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(400);

		tableLayout.removeView(grandKartViews[3]);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.width = scaleWidth(75);
		params.height = scaleHeight(100);
		params.setMargins(scaleWidth(142), scaleHeight(176), 0, 0);
		grandKartViews[3].setLayoutParams(params);
		tableLayout.addView(grandKartViews[3]);
		tableLayout.removeView(cpu3KartViews[cpu3Choice]);
		phase = 1;
		cpu3KartViews[cpu3Choice].setId(-1);
		arrangeCpu3Hand(0);
		if (ruffShake && hokm < 500 && leadSuit != hokm && (grandKartViews[3].getId() / 100) * 100 == hokm && countTableCards() > 1) {
			pulseGrandKarts();
		} else
			checkTurnState();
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
		// A level outside 0 to 3 leaves the level text empty.
		switch (level) {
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
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, headingColumn) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);

				TextView myTextView = (TextView) view;
				// set text alignment in center
				myTextView.setGravity(Gravity.CENTER);

				myTextView.setTypeface(scoreTypeface);
				myTextView.setTextSize(scaleTextSize(15));
				myTextView.setTextColor(Color.WHITE);

				return view;
			}
		};
		bottomGrid.setAdapter(adapter);
		bottomGrid.setSelection(1);

		tableLayout.removeView(gridSeat2);
		tableLayout.addView(gridSeat2);
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, nameColumn1) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);

				TextView myTextView = (TextView) view;
				// set text alignment in center
				myTextView.setGravity(Gravity.CENTER);

				myTextView.setTypeface(scoreTypeface);
				myTextView.setTextSize(scaleTextSize(10));
				myTextView.setTextColor(Color.WHITE);

				return view;
			}
		};
		gridSeat2.setAdapter(adapter2);
		gridSeat2.setSelection(1);

		tableLayout.removeView(bottomGrid2);
		tableLayout.addView(bottomGrid2);
		ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, nameColumn2) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);

				TextView myTextView = (TextView) view;
				// set text alignment in center
				myTextView.setGravity(Gravity.CENTER);

				myTextView.setTypeface(scoreTypeface);
				myTextView.setTextSize(scaleTextSize(10));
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
				myTextView.setTextSize(scaleTextSize(20));
				myTextView.setTextColor(Color.YELLOW);

				return view;
			}
		};
		centerGrid.setAdapter(adapter4);
		// Scrolls to item handNumber * 5, so 3 selects item 15.
		centerGrid.setSelection(handNumber * 5);

		// Six cells: the cpu total at 1, the player's total at 2, and the label at 4, which is
		// drawn at the smaller size below.
		totalsColumn.clear();
		totalsColumn.add(" ");
		totalsColumn.add(Integer.toString(jamCpuPoints));
		totalsColumn.add(Integer.toString(jamMyPoints));
		totalsColumn.add(" ");
		totalsColumn.add("جمـع");
		totalsColumn.add(" ");

		tableLayout.removeView(centerGrid2);
		tableLayout.addView(centerGrid2);
		ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, totalsColumn) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);

				TextView myTextView = (TextView) view;
				// set text alignment in center
				myTextView.setGravity(Gravity.CENTER);

				myTextView.setTypeface(scoreTypeface);
				if (position == 4)
					myTextView.setTextSize(scaleTextSize(16));
				else
					myTextView.setTextSize(scaleTextSize(25));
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

		grandKartViews[0].setId(myKartViews[myKartIndex].getId());
		grandKartViews[0].setBackground(getResources().getDrawable(getCardDrawable(myKartViews[myKartIndex].getId())));
		if (selectMode != 3) {
			if (ruffSound
					&& !(hokm < 500 && leadSuit != hokm && (grandKartViews[0].getId() / 100) * 100 == hokm && countTableCards() > 1))
				playSound(1, 2);
			else if (!ruffSound)
				playSound(1, 2);
		}

		// With three or more cards per hand the card goes straight to the table without animation.
		if (selectMode < 3) {
			float offsetX;

			// Both branches give (half the count - index) * 0.05, with the count halved as an
			// integer. With 7 cards, index 1 moves 0.1 of the width right and index 5 moves 0.1
			// left.
			if (myKartIndex < 7)
				offsetX = (countMyCards() / 2 - myKartIndex) * 0.05f;
			else
				offsetX = (myKartIndex - countMyCards() / 2) * (-0.05f);

			myKartAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, offsetX, Animation.RELATIVE_TO_PARENT, 0.0f,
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
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					if (animation == myKartAnimation)
						settleGrandCard0();
				}
			});
		} else {
			settleGrandCard0();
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
			cpuPointViews[j].setId(prefs.getInt("cpuPoints" + Integer.toString(j), -1));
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
		phase = prefs.getInt("first", 0);
		// Preference keys differ from field names and must match whatever wrote them. Renaming a
		// field must not change its key.
		handNumber = prefs.getInt("bazi", 0);
		lastCardIndex = prefs.getInt("count", 52);
		myPointCount = prefs.getInt("cntPM", 0);
		cpuPointCount = prefs.getInt("cntPC", 0);
		jamMyPoints = prefs.getInt("jamMyPoint", 0);
		jamCpuPoints = prefs.getInt("jamCpuPoint", 0);
		myTricks = prefs.getInt("myDast", 0);
		cpuTricks = prefs.getInt("cpuDast", 0);
		myKoot = prefs.getInt("myKoot", 0);
		myHKoot = prefs.getInt("myHKoot", 0);
		cpuKoot = prefs.getInt("cpuKoot", 0);
		cpuHKoot = prefs.getInt("cpuHKoot", 0);
		crownPosition = prefs.getInt("hakem", 0);
		hokm = prefs.getInt("hokm", 0);
		leadSuit = prefs.getInt("zamine", 0);
		endDast = prefs.getInt("endDast", 0);
		dastBreak = prefs.getInt("dastBreak", 0);
		answerCard = prefs.getInt("javab", -1);
		lastTrumpCard = prefs.getInt("soorat", -1);
		lastPlayedSuit = prefs.getInt("rad", -1);
		cntRad = prefs.getInt("cntRad", 0);
		khalNaras1 = prefs.getInt("khalNaras1", -1);
		khalNaras2 = prefs.getInt("khalNaras2", -1);
		khalNaras3 = prefs.getInt("khalNaras3", -1);
		loadRankTable();
	}

	/**
	 * For cpu seat s (1..3), returns true when that seat's highest leadSuit card is the top
	 * remaining card of its suit. Its three best ranks in that suit must also sit exactly one
	 * above, one below and two below the card in the seat's table slot. Any other s returns false.
	 */
	private boolean hasStraight(int s) {
		int lead = leadSuit;
		if (s == 1) {
			int topSeq1 = -1, topIdx1 = -1, tempMax = -1, secondMax = -1;
			for (int i = 0; i < 13; i++) {
				// leadSuit holds a suit times 100, so it is compared with 100*(id/100), not
				// id/100.
				if (cpu1KartViews[i].getId() != -1 && cardRanks[cpu1KartViews[i].getId() % 100 - 1 + ((cpu1KartViews[i].getId() / 100) - 1) * 13] % 100 > tempMax && 100 * (cpu1KartViews[i].getId() / 100) == lead) {
					tempMax = cardRanks[cpu1KartViews[i].getId() % 100 - 1 + ((cpu1KartViews[i].getId() / 100) - 1) * 13] % 100;
					topIdx1 = i;
				}
			}
			// Each later pass keeps the best value strictly below the previous one, so a value is
			// never counted twice. A pass that finds nothing leaves -1.
			for (int i = 0; i < 13; i++) {
				if (cpu1KartViews[i].getId() != -1 && cardRanks[cpu1KartViews[i].getId() % 100 - 1 + ((cpu1KartViews[i].getId() / 100) - 1) * 13] % 100 > secondMax && cardRanks[cpu1KartViews[i].getId() % 100 - 1 + ((cpu1KartViews[i].getId() / 100) - 1) * 13] % 100 < tempMax && 100 * (cpu1KartViews[i].getId() / 100) == lead) {
					secondMax = cardRanks[cpu1KartViews[i].getId() % 100 - 1 + ((cpu1KartViews[i].getId() / 100) - 1) * 13] % 100;
				}
			}
			topSeq1 = -1;
			for (int i = 0; i < 13; i++) {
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
			for (int i = 0; i < 13; i++) {
				if (cpu2KartViews[i].getId() != -1 && cardRanks[cpu2KartViews[i].getId() % 100 - 1 + ((cpu2KartViews[i].getId() / 100) - 1) * 13] % 100 > tempMax2 && 100 * (cpu2KartViews[i].getId() / 100) == lead) {
					tempMax2 = cardRanks[cpu2KartViews[i].getId() % 100 - 1 + ((cpu2KartViews[i].getId() / 100) - 1) * 13] % 100;
					topIdx2 = i;
				}
			}
			for (int i = 0; i < 13; i++) {
				if (cpu2KartViews[i].getId() != -1 && cardRanks[cpu2KartViews[i].getId() % 100 - 1 + ((cpu2KartViews[i].getId() / 100) - 1) * 13] % 100 > secondMax2 && cardRanks[cpu2KartViews[i].getId() % 100 - 1 + ((cpu2KartViews[i].getId() / 100) - 1) * 13] % 100 < tempMax2 && 100 * (cpu2KartViews[i].getId() / 100) == lead) {
					secondMax2 = cardRanks[cpu2KartViews[i].getId() % 100 - 1 + ((cpu2KartViews[i].getId() / 100) - 1) * 13] % 100;
				}
			}
			topSeq2 = -1;
			for (int i = 0; i < 13; i++) {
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
			for (int i = 0; i < 13; i++) {
				if (cpu3KartViews[i].getId() != -1 && cardRanks[cpu3KartViews[i].getId() % 100 - 1 + ((cpu3KartViews[i].getId() / 100) - 1) * 13] % 100 > tempMax3 && 100 * (cpu3KartViews[i].getId() / 100) == lead) {
					tempMax3 = cardRanks[cpu3KartViews[i].getId() % 100 - 1 + ((cpu3KartViews[i].getId() / 100) - 1) * 13] % 100;
					topIdx3 = i;
				}
			}
			for (int i = 0; i < 13; i++) {
				if (cpu3KartViews[i].getId() != -1 && cardRanks[cpu3KartViews[i].getId() % 100 - 1 + ((cpu3KartViews[i].getId() / 100) - 1) * 13] % 100 > secondMax3 && cardRanks[cpu3KartViews[i].getId() % 100 - 1 + ((cpu3KartViews[i].getId() / 100) - 1) * 13] % 100 < tempMax3 && 100 * (cpu3KartViews[i].getId() / 100) == lead) {
					secondMax3 = cardRanks[cpu3KartViews[i].getId() % 100 - 1 + ((cpu3KartViews[i].getId() / 100) - 1) * 13] % 100;
				}
			}
			topSeq3 = -1;
			for (int i = 0; i < 13; i++) {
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
	 * Sets hokm from the first five cards of the seat in crownPosition. Big means ace or rank
	 * above 10, small means rank below 6 with the ace, and smallest means 2..5. With sarasNarasEnabled the
	 * tests run in order, so three big cards give 600 even if four small ones are also held.
	 * Otherwise hokm is the fullest suit from indexOfMax, times 100.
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
		if (sarasNarasEnabled) {
			if (bigCards > 2) {
				hokm = 600;
			} else if (smallestCards > 3) {
				hokm = 700;
			} else if (smallCards > 3) {
				hokm = 800;
			} else {
				hokm = indexOfMax(suit1Count, suit2Count, suit3Count, suit4Count) * 100;
			}
		} else {
			hokm = indexOfMax(suit1Count, suit2Count, suit3Count, suit4Count) * 100;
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
	 * uses indexOfHokmSuit.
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
		if (sarasNarasEnabled) {
			if (bigCards > 2) {
				hokm = 600;
			} else if (smallCards > 4) {
				hokm = 800;
				return;
			} else if (smallestCards > 3) {
				hokm = 700;
			} else if (smallCards > 3) {
				hokm = 800;
			} else {
				hokm = indexOfHokmSuit(suit1Count, suit2Count, suit3Count, suit4Count) * 100;
			}
		} else {
			hokm = indexOfHokmSuit(suit1Count, suit2Count, suit3Count, suit4Count) * 100;
		}
	}

	/**
	 * Checks s against the four table slots. A hokm card wins unless a higher hokm card is
	 * on the table. A leadSuit card wins only if no higher leadSuit card and no hokm card is
	 * there. Since the hokm test runs first, the first rule applies when both suits are equal.
	 */
	private boolean isCardWinning(int s) {
		int a = s / 100;
		int b = 100 * a;
		for (int i = 0; i < 4; i++) {
			if (b == hokm) {
				if (grandKartViews[i].getId() != -1 && (100 * (grandKartViews[i].getId() / 100)) == b && cardRanks[grandKartViews[i].getId() % 100 - 1 + ((grandKartViews[i].getId() / 100) - 1) * 13] > cardRanks[s % 100 - 1 + (a - 1) * 13]) {
					return false;
				}
			} else if (b == leadSuit) {
				if (grandKartViews[i].getId() == -1 || (100 * (grandKartViews[i].getId() / 100)) != b || cardRanks[grandKartViews[i].getId() % 100 - 1 + ((grandKartViews[i].getId() / 100) - 1) * 13] <= cardRanks[s % 100 - 1 + (a - 1) * 13]) {
					// An empty slot gives suit 0 here, because -1/100 is 0 in integer division. It
					// therefore passes unless hokm is 0.
					if ((100 * (grandKartViews[i].getId() / 100)) != hokm) {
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
	 * When hakemByAce is false, this only picks phase 0..3 and opens the crown dialog, with
	 * nothing shuffled. Otherwise it shuffles by 1000 swaps of two distinct positions and stacks
	 * all 52 views centered. It then plays one of four deal animations chosen by dealStyle (1..4).
	 */
	private void dealCards() {
		if (!hakemByAce) {
			phase = new Random().nextInt(4) + 0;
			showCrownDialog();
			return;
		}
		Toast.makeText(this, " \u062a\u0639\u06cc\u06cc\u0646 \u062d\u0627\u06a9\u0645 \u0628\u0627 \u0627\u0646\u062f\u0627\u062e\u062a\u0646 \u062a\u06a9 ", Toast.LENGTH_LONG).show();
		int dealStyle = new Random().nextInt(4) + 1;
		resetTableViews();
		int first, second;
		Random random = new Random();
		for (int i = 0; i < 1000; i++) {
			first = random.nextInt(52) + 0;
			second = random.nextInt(52) + 0;
			if (first != second) {
				swapCardIds(first, second);
			}
		}
		for (int n = 0; n < 52; n++) {
			RelativeLayout.LayoutParams d = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			d.width = scaleWidth(75);
			d.height = scaleHeight(100);
			d.addRule(RelativeLayout.CENTER_IN_PARENT);
			cardViews[n].setLayoutParams(d);
			// Removing and re-adding puts each view last in child order, so later cards draw on
			// top. Calling addView on a view that already has a parent would throw.
			tableLayout.removeView(cardViews[n]);
			tableLayout.addView(cardViews[n]);
		}
		switch (dealStyle) {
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
	 * stores count in cpu1Cursor. It then discards n cards from the top of the deck, from
	 * cardViews[lastCardIndex] downward, and lays out the fan again.
	 */
	private void arrangeCpu1Hand(int n) {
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
		cpu1Cursor = count;
		if (n > 0) {
			int s = lastCardIndex;
			// j only counts n steps; s walks down from the top of the deck.
			for (int j = cpu1Cursor; j < cpu1Cursor + n; j++) {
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
		topNameBar.bringToFront();
		crownView.bringToFront();
		boardOverlay.bringToFront();
		centerGrid.bringToFront();
		bottomGrid.bringToFront();
		gridSeat2.bringToFront();
		bottomGrid2.bringToFront();
		centerGrid2.bringToFront();
		actionButton.bringToFront();
	}

	/**
	 * Reads the four entries of cpuPointViews just below cpuPointCount, which must be at least 4
	 * or the reads go out of bounds.
	 */
	private void showOpponentLastTrick() {

		int card2 = cpuPointViews[cpuPointCount - 2].getId();
		int card1 = cpuPointViews[cpuPointCount - 1].getId();
		int card4 = cpuPointViews[cpuPointCount - 4].getId();
		int card3 = cpuPointViews[cpuPointCount - 3].getId();

		// Red for suits 2 and 4 except rank 15, and red for rank 16 in suits 1 and 3. Jokers get
		// no suit symbol. For example, 212 is suit 2 and rank 12, so it shows a red "Q" with
		// suitSymbols[1].
		String card1Display = "<font color=" + ((card1 / 100 % 2 == 0 ? card1 % 100 != 15 : card1 % 100 == 16)
				? "red" : "black") + ">"
				+ rankLabels[card1 % 100 - 1] + (card1 % 100 >= 15 ? "" : suitSymbols[card1 / 100 - 1]) + "</font>";
		String card3Display = "<font color=" + ((card2 / 100 % 2 == 0 ? card2 % 100 != 15 : card2 % 100 == 16)
				? "red" : "black") + ">"
				+ rankLabels[card2 % 100 - 1] + (card2 % 100 >= 15 ? "" : suitSymbols[card2 / 100 - 1]) + "</font>";
		String card5Display = "<font color=" + ((card3 / 100 % 2 == 0 ? card3 % 100 != 15 : card3 % 100 == 16)
				? "red" : "black") + ">"
				+ rankLabels[card3 % 100 - 1] + (card3 % 100 >= 15 ? "" : suitSymbols[card3 / 100 - 1]) + "</font>";
		// The test and colours are swapped here, but the result matches the three lines above.
		String card7Display = "<font color=" + ((card4 / 100 % 2 == 0 ? card4 % 100 == 15 : card4 % 100 != 16)
				? "black" : "red") + ">"
				+ rankLabels[card4 % 100 - 1] + (card4 % 100 >= 15 ? "" : suitSymbols[card4 / 100 - 1]) + "</font>";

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
	private void arrangeCpu2Hand(int mm)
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
		cpu2Cursor = k;
		int mmm;
		if (mm > 0) {
			// remove the dealt cards from the top of the pile
			j = lastCardIndex;
			// Runs mm times from the top of the pile down, so lastCardIndex must be at least mm -
			// 1.
			for (mmm = cpu2Cursor; mmm < cpu2Cursor + mm; mmm++) {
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
		dg = 47 + (13 - cpu2Cursor) / 2 * 5;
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
			starty = scaleHeight((13 - cpu2Cursor) * 5 + 80) + scaleHeight(10) * i;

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
		leftNameBar.bringToFront();
		crownView.bringToFront();
		boardOverlay.bringToFront();
		centerGrid.bringToFront();
		bottomGrid.bringToFront();
		gridSeat2.bringToFront();
		bottomGrid2.bringToFront();
		centerGrid2.bringToFront();
		actionButton.bringToFront();

	}

	private void showYourLastTrick() {

		int card1 = myPointViews[myPointCount - 1].getId();
		int card2 = myPointViews[myPointCount - 2].getId();
		int card3 = myPointViews[myPointCount - 3].getId();
		int card4 = myPointViews[myPointCount - 4].getId();

		String card1Display = "<font color=" + ((card1 / 100 % 2 == 0 ? card1 % 100 != 15 : card1 % 100 == 16)
				? "red" : "black") + ">"
				+ rankLabels[card1 % 100 - 1] + (card1 % 100 >= 15 ? "" : suitSymbols[card1 / 100 - 1]) + "</font>";
		String card3Display = "<font color=" + ((card2 / 100 % 2 == 0 ? card2 % 100 != 15 : card2 % 100 == 16)
				? "red" : "black") + ">"
				+ rankLabels[card2 % 100 - 1] + (card2 % 100 >= 15 ? "" : suitSymbols[card2 / 100 - 1]) + "</font>";
		String card5Display = "<font color=" + ((card3 / 100 % 2 == 0 ? card3 % 100 != 15 : card3 % 100 == 16)
				? "red" : "black") + ">"
				+ rankLabels[card3 % 100 - 1] + (card3 % 100 >= 15 ? "" : suitSymbols[card3 / 100 - 1]) + "</font>";
		String card7Display = "<font color=" + ((card4 / 100 % 2 == 0 ? card4 % 100 == 15 : card4 % 100 != 16)
				? "black" : "red") + ">"
				+ rankLabels[card4 % 100 - 1] + (card4 % 100 >= 15 ? "" : suitSymbols[card4 / 100 - 1]) + "</font>";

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
	 * Same packing and pile handling as arrangeCpu2Hand, but for cpu3KartViews, with the fan
	 * turning the other way.
	 */
	private void arrangeCpu3Hand(int mm)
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
		cpu3Cursor = k;
		int mmm;
		if (mm > 0) {
			// remove the dealt cards from the top of the pile
			j = lastCardIndex;
			for (mmm = cpu3Cursor; mmm < cpu3Cursor + mm; mmm++) {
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
		dg = -75 - (13 - cpu3Cursor) / 2 * 5;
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
			starty = scaleHeight((13 - cpu3Cursor) * 5 + 120) + scaleHeight(10) * i;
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
		rightNameBar.bringToFront();
		crownView.bringToFront();
		boardOverlay.bringToFront();
		centerGrid.bringToFront();
		bottomGrid.bringToFront();
		gridSeat2.bringToFront();
		bottomGrid2.bringToFront();
		centerGrid2.bringToFront();
		actionButton.bringToFront();

	}

	/**
	 * phase picks the computer hand. The chosen index goes into cpu1Choice, cpu2Choice or
	 * cpu3Choice. Case 0 plays nothing.
	 */
	private void playComputerCard() {
		Random rnd = new Random();
		int i, j;
		switch (phase) {
			case 0 :
				break;
			case 1 : // first computer player
			i = 0;
			j = countCpu1Cards() - 1; // last index of the cards left in this hand

			// nextInt needs a positive bound, so the hand must hold at least one card, packed into
			// indices 0 to j.
			cpu1Choice = i + rnd.nextInt(j - i + 1); // any index of the remaining cards

			if (countTableCards() == 0) {
				// the first card on the table sets the lead suit
				leadSuit = cpu1KartViews[cpu1Choice].getId() / 100 * 100;
				break;
			}
			else {
				int cardId, cardSuit;
				// draw again until the card follows the lead suit or no such card is left
				while (true) {

					cardId = cpu1KartViews[cpu1Choice].getId();
					cardSuit = cardId / 100 * 100;
					if (cardSuit == leadSuit)
						break; // card is valid
					else {
						if (cpu1HasSuit(leadSuit)) {
							cpu1Choice = i + rnd.nextInt(j - i + 1); // try another card
						}
						else
							break; // choose this
					}
				}

			}

			break;
		case 2 : // second computer player
			i = 0;
			j = countCpu2Cards() - 1; // last index of the cards left in this hand

			Random rnd2 = new Random();
			cpu2Choice = i + rnd2.nextInt(j - i + 1); // any index of the remaining cards

			if (countTableCards() == 0) {
				// the first card on the table sets the lead suit
				leadSuit = cpu2KartViews[cpu2Choice].getId() / 100 * 100;
				break;
			}
			else {
				int cardId, cardSuit;
				// draw again until the card follows the lead suit or no such card is left
				while (true) {

					cardId = cpu2KartViews[cpu2Choice].getId();
					cardSuit = cardId / 100 * 100;
					if (cardSuit == leadSuit)
						break; // card is valid
					else {
						if (cpu2HasSuit(leadSuit)) {
							cpu2Choice = i + rnd2.nextInt(j - i + 1); // try another card

						}
						else
							break; // choose this

					}
				}

			}
			break;
		case 3 : // third computer player
			i = 0;
			j = countCpu3Cards() - 1; // last index of the cards left in this hand

			Random rnd3 = new Random();
			cpu3Choice = i + rnd3.nextInt(j - i + 1); // any index of the remaining cards

			if (countTableCards() == 0) {
				// the first card on the table sets the lead suit
				leadSuit = cpu3KartViews[cpu3Choice].getId() / 100 * 100;
				break;
			}
			else {
				int cardId, cardSuit;
				// draw again until the card follows the lead suit or no such card is left
				while (true) {

					cardId = cpu3KartViews[cpu3Choice].getId();
					cardSuit = cardId / 100 * 100;
					if (cardSuit == leadSuit)
						break; // card is valid
					else {
						if (cpu3HasSuit(leadSuit)) {
							cpu3Choice = i + rnd3.nextInt(j - i + 1); // try another card

						}
						else
							break;
					}
				}

			}
			break;

		}
	}

	private void arrangeMyHand(int mm)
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
		myCursor = k;
		if (mm > 0) {
			// remove the dealt cards from the top of the pile
			j = lastCardIndex;
			for (mmm = myCursor; mmm < myCursor + mm; mmm++) {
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
		boardOverlay.bringToFront();
		centerGrid.bringToFront();
		bottomGrid.bringToFront();
		gridSeat2.bringToFront();
		bottomGrid2.bringToFront();
		centerGrid2.bringToFront();
		actionButton.bringToFront();

	}

	/**
	 * Counts the cards in cpu1KartViews of the given suit. suit may be a card id or a suit value
	 * such as 300.
	 */
	private int countCpu1Suit(int suit)
	{
		int i;
		int count;
		count = 0;
		for (i = 0; i < 13; i++) {
			// This check is needed because -1 / 100 * 100 is 0, which would match any suit below
			// 100.
			if (cpu1KartViews[i].getId() > -1) {
				if ((cpu1KartViews[i].getId()) / 100 * 100 == (suit / 100 * 100))
					++count;

			}

		}

		return count;
	}

    // Chooses the card the computer player whose turn it is plays next.
    // A card's view id is suit * 100 + number; cardRanks holds each card's strength.
    private void chooseCardToPlay() {
        // Each case writes only the hand index of the chosen card, never the card itself. The
        // caller must read cpu1Choice, cpu2Choice or cpu3Choice depending on phase.
        switch (phase) {
            case 1: {
                // With no cards on the table this player leads, and every exit from this block
                // also sets leadSuit.
                if (countTableCards() == 0) {
                    // Tries are made in slot order, and the first hit wins. With hokm above
                    // 500, any top card is led. Otherwise only a top card outside hokm's suit
                    // is led.
                    for (int i = 0; i < countCpu1Cards(); ++i) {
                        if (cpu1KartViews[i].getId() != -1) {
                            if (hokm > 500 && isTopCard(cpu1KartViews[i].getId())) {
                                // Keeps only the suit part of the id, so 312 becomes 300.
                                leadSuit = (cpu1KartViews[i].getId() / 100) * 100;
                                cpu1Choice = i;
                                return;
                            }
                        }
                        if (cpu1KartViews[i].getId() != -1) {
                            if (hokm < 500 && (cpu1KartViews[i].getId() / 100) * 100 != hokm && isTopCard(cpu1KartViews[i].getId())) {
                                leadSuit = (cpu1KartViews[i].getId() / 100) * 100;
                                cpu1Choice = i;
                                return;
                            }
                        }
                    }
                    for (int i = 0; i < countCpu1Cards(); ++i) {
                        if (cpu1KartViews[i].getId() != -1 && isTopCard(cpu1KartViews[i].getId())) {
                            // The last term uses integer division: a count of 7 adds 1 and a count
                            // of 3 adds 0. So 5 + 4 + 7/4 = 10 passes the "> 9" test, while 5 + 4
                            // + 3/4 = 9 does not.
                            if (countCpu1Suit(cpu1KartViews[i].getId()) + countMySuit(cpu1KartViews[i].getId()) + countMyPointCards() / 4 > 9) {
                                leadSuit = (cpu1KartViews[i].getId() / 100) * 100;
                                cpu1Choice = i;
                                return;
                            }
                        }
                    }
                    // For each top card found in myKartViews, this leads this hand's
                    // lowest-strength card of that same suit. The hokm test splits this the
                    // same way as the first loop.
                    for (int i = 0; i < countMyCards(); ++i) {
                        if (cpu1KartViews[i].getId() != -1 && hokm > 500 && isTopCard(myKartViews[i].getId())) {
                            int selected = -1;
                            // 1000 is above any strength (at most 99), so the first matching card
                            // always replaces it.
                            int minCardToWin = 1000;
                            for (int k = 0; k < countCpu1Cards(); ++k) {
                                if (cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToWin) {
                                    if ((cpu1KartViews[k].getId() / 100) * 100 == (myKartViews[i].getId() / 100) * 100) {
                                        minCardToWin = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                                        selected = k;
                                    }
                                }
                            }
                            if (selected != -1) {
                                leadSuit = (cpu1KartViews[selected].getId() / 100) * 100;
                                cpu1Choice = selected;
                                return;
                            }
                        }
                        if (cpu1KartViews[i].getId() != -1 && hokm < 500 && (myKartViews[i].getId() / 100) * 100 != hokm && isTopCard(myKartViews[i].getId())) {
                            int selected = -1;
                            int minCardToWin = 1000;
                            for (int k = 0; k < countCpu1Cards(); ++k) {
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
                                leadSuit = (cpu1KartViews[selected].getId() / 100) * 100;
                                cpu1Choice = selected;
                                return;
                            }
                        }
                    }
                    // Same summed-count test as the loop at 59, but it is applied to top cards in
                    // myKartViews, and it leads this hand's lowest card of that suit.
                    for (int i = 0; i < countMyCards(); ++i) {
                        if (cpu1KartViews[i].getId() != -1 && isTopCard(myKartViews[i].getId())) {
                            if (countMySuit(myKartViews[i].getId()) + countCpu1Suit(myKartViews[i].getId()) + countMyPointCards() / 4 > 9) {
                                int selected = -1;
                                int minCardToWin = 1000;
                                for (int k = 0; k < countCpu1Cards(); ++k) {
                                    if (cpu1KartViews[k].getId() != -1 && cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToWin) {
                                        if ((cpu1KartViews[k].getId() / 100) * 100 == (myKartViews[i].getId() / 100) * 100) {
                                            minCardToWin = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                                            selected = k;
                                        }
                                    }
                                }
                                if (selected != -1) {
                                    leadSuit = (cpu1KartViews[selected].getId() / 100) * 100;
                                    cpu1Choice = selected;
                                    return;
                                }
                            }
                        }
                    }
                    int selected = -1;
                    int minCardToWin = 1000;
                    for (int k = 0; k < countCpu1Cards(); ++k) {
                        // This applies only when hokm holds a suit. It picks the lowest card
                        // of a suit other than hokm for which countMySuit(card) is 0, and
                        // only while countMySuit(hokm) is above 0.
                        if (cpu1KartViews[k].getId() != -1 && hokm < 500 && (cpu1KartViews[k].getId() / 100) * 100 != hokm && countMySuit(cpu1KartViews[k].getId()) == 0 && countMySuit(hokm) > 0) {
                            if (cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToWin) {
                                minCardToWin = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                                selected = k;
                            }
                        }
                    }
                    if (selected != -1) {
                        leadSuit = (cpu1KartViews[selected].getId() / 100) * 100;
                        cpu1Choice = selected;
                        return;
                    }
                    int selected2 = -1;
                    int minCardToLose = 1000;
                    // The two tests below are exclusive through hokm (> 500 versus < 500), so
                    // at most one updates per card. With no suit in hokm, the lowest card
                    // overall is chosen; otherwise the lowest card outside hokm's suit.
                    for (int k = 0; k < countCpu1Cards(); ++k) {
                        if (cpu1KartViews[k].getId() != -1 && hokm > 500 && cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            minCardToLose = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                            selected2 = k;
                        }
                        if (cpu1KartViews[k].getId() != -1 && hokm < 500 && (cpu1KartViews[k].getId() / 100) * 100 != hokm && cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            minCardToLose = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                            selected2 = k;
                        }
                    }
                    if (selected2 != -1) {
                        leadSuit = (cpu1KartViews[selected2].getId() / 100) * 100;
                        cpu1Choice = selected2;
                        return;
                    }
                    int nearestCard = -1;
                    minCardToLose = 1000;
                    // This has no suit condition, so it finds a card whenever any scanned slot has
                    // an id other than -1. The random pick below is reached only when every
                    // scanned slot holds -1.
                    for (int k = 0; k < countCpu1Cards(); ++k) {
                        if (cpu1KartViews[k].getId() != -1 && cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            minCardToLose = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                            nearestCard = k;
                        }
                    }
                    if (nearestCard != -1) {
                        leadSuit = (cpu1KartViews[nearestCard].getId() / 100) * 100;
                        cpu1Choice = nearestCard;
                        return;
                    }
                    // This is equivalent to nextInt(countCpu1Cards()), which gives 0..count-1. A
                    // count of 0 makes nextInt throw IllegalArgumentException.
                    selected = 0 + new Random().nextInt(countCpu1Cards() - 1 - 0 + 1);
                    leadSuit = (cpu1KartViews[selected].getId() / 100) * 100;
                    cpu1Choice = selected;
                    return;
                }
                // Following play. Any other table count (for example 4) falls through to the
                // return at 277 and leaves cpu1Choice unchanged.
                if (countTableCards() == 1 || countTableCards() == 2 || countTableCards() == 3) {
                    // This runs when three cards are already down, so this hand plays last in the
                    // trick.
                    if (countTableCards() == 3) {
                        int farthestTableCard = -1;
                        // Finds the highest strength on the table among cards of leadSuit only.
                        // It stays -1 if none match.
                        for (int k = 0; k < 4; ++k) {
                            if (grandKartViews[k].getId() != -1 && cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100 > farthestTableCard) {
                                if ((grandKartViews[k].getId() / 100) * 100 == leadSuit) {
                                    farthestTableCard = cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100;
                                }
                            }
                        }
                        int selected = -1;
                        // Chooses the cheapest own leadSuit card that still beats the table's
                        // best. It is skipped entirely while findWinningSlot() returns 0.
                        int cardPowerOnTable = 1000;
                        for (int k = 0; k < countCpu1Cards(); ++k) {
                            if (cpu1KartViews[k].getId() != -1 && cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 < cardPowerOnTable) {
                                if (cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 > farthestTableCard) {
                                    if ((cpu1KartViews[k].getId() / 100) * 100 == leadSuit && findWinningSlot() != 0) {
                                        cardPowerOnTable = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                                        selected = k;
                                    }
                                }
                            }
                        }
                        if (selected != -1) {
                            cpu1Choice = selected;
                            return;
                        }
                    }
                    // With two cards down, this plays the strongest own leadSuit card. It does so
                    // only when isTopCard is false for both table slots 0 and 3.
                    if (countTableCards() == 2) {
                        int farhestCardOnTable = -1;
                        int farthestTableCard = -1;
                        for (int k = 0; k < countCpu1Cards(); ++k) {
                            if (cpu1KartViews[k].getId() != -1 && cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 > farthestTableCard) {
                                if ((cpu1KartViews[k].getId() / 100) * 100 == leadSuit) {
                                    farthestTableCard = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                                    farhestCardOnTable = k;
                                }
                            }
                        }
                        if (farhestCardOnTable != -1 && !isTopCard(grandKartViews[0].getId()) && !isTopCard(grandKartViews[3].getId())) {
                            cpu1Choice = farhestCardOnTable;
                            return;
                        }
                    }
                    for (int i = 0; i < countCpu1Cards(); ++i) {
                        // Plays an own top card of leadSuit only if hokm is 500 or more, or
                        // leadSuit equals hokm, or trickHasSuit(hokm) is false.
                        if (cpu1KartViews[i].getId() != -1 && isTopCard(cpu1KartViews[i].getId()) && (cpu1KartViews[i].getId() / 100) * 100 == leadSuit && (hokm >= 500 || leadSuit == hokm || !trickHasSuit(hokm))) {
                            cpu1Choice = i;
                            return;
                        }
                    }
                    // From here on cardPowerOnTable holds a hand index, not a strength. This plays
                    // the lowest own card of leadSuit whenever one exists.
                    int cardPowerOnTable = -1;
                    int minCardToLose = 1000;
                    for (int k = 0; k < countCpu1Cards(); ++k) {
                        if (cpu1KartViews[k].getId() != -1 && cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            if ((cpu1KartViews[k].getId() / 100) * 100 == leadSuit) {
                                minCardToLose = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                                cardPowerOnTable = k;
                            }
                        }
                    }
                    if (cardPowerOnTable != -1) {
                        cpu1Choice = cardPowerOnTable;
                        return;
                    }
                    // Reset, so the next loop can reuse the name as the highest strength of a
                    // hokm card on the table. farestCardOnTable records that card's slot.
                    cardPowerOnTable = -1;
                    int farestCardOnTable = -1;
                    for (int k = 0; k < 4; ++k) {
                        if (grandKartViews[k].getId() != -1 && cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100 > cardPowerOnTable) {
                            if ((grandKartViews[k].getId() / 100) * 100 == hokm && hokm < 500) {
                                cardPowerOnTable = cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100;
                                farestCardOnTable = k;
                            }
                        }
                    }
                    int selected2 = -1;
                    minCardToLose = 1000;
                    for (int k = 0; k < countCpu1Cards(); ++k) {
                        // If no hokm card is on the table, the floor stays -1 and the slot
                        // stays -1. Then any own hokm card qualifies, since -1 differs from 0.
                        if (cpu1KartViews[k].getId() != -1 && cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose && cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 > cardPowerOnTable) {
                            // This blocks the overplay when the best hokm card on the table
                            // sits in slot 0, or when findWinningSlot() returns 0.
                            if ((cpu1KartViews[k].getId() / 100) * 100 == hokm && hokm < 500 && farestCardOnTable != 0 && findWinningSlot() != 0) {
                                minCardToLose = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                                selected2 = k;
                            }
                        }
                    }
                    if (selected2 != -1) {
                        cpu1Choice = selected2;
                        return;
                    }
                    int nearestCard = -1;
                    minCardToLose = 1000;
                    for (int k = 0; k < countCpu1Cards(); ++k) {
                        // Discard step: the lowest card of a suit other than hokm. Random
                        // choice is the last resort.
                        if (cpu1KartViews[k].getId() != -1 && cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose && (cpu1KartViews[k].getId() / 100) * 100 != hokm) {
                            minCardToLose = cardRanks[cpu1KartViews[k].getId() % 100 - 1 + (cpu1KartViews[k].getId() / 100 - 1) * 13] % 100;
                            nearestCard = k;
                        }
                    }
                    if (nearestCard != -1) {
                        cpu1Choice = nearestCard;
                        return;
                    }
                    // As at 170, this yields 0..countCpu1Cards()-1 and throws when the count is 0.
                    cpu1Choice = 0 + new Random().nextInt(countCpu1Cards() - 1 - 0 + 1);
                    return;
                }
                return;
            }
            // Mirrors case 1 for cpu2KartViews. It checks cpu3KartViews where case 1 checks
            // myKartViews, and it uses countCpu2Cards/countCpu3Cards and the countCpu2Suit and countCpu3Suit
            // helpers.
            case 2: {
                if (countTableCards() == 0) {
                    for (int i = 0; i < countCpu2Cards(); ++i) {
                        if (cpu2KartViews[i].getId() != -1) {
                            if (hokm > 500 && isTopCard(cpu2KartViews[i].getId())) {
                                leadSuit = (cpu2KartViews[i].getId() / 100) * 100;
                                cpu2Choice = i;
                                return;
                            }
                        }
                        if (cpu2KartViews[i].getId() != -1) {
                            if (hokm < 500 && (cpu2KartViews[i].getId() / 100) * 100 != hokm && isTopCard(cpu2KartViews[i].getId())) {
                                leadSuit = (cpu2KartViews[i].getId() / 100) * 100;
                                cpu2Choice = i;
                                return;
                            }
                        }
                    }
                    for (int i = 0; i < countCpu2Cards(); ++i) {
                        if (cpu2KartViews[i].getId() != -1 && isTopCard(cpu2KartViews[i].getId())) {
                            // The same "> 9" test as at 61, with integer division on
                            // countCpuPointCards() / 4.
                            if (countCpu2Suit(cpu2KartViews[i].getId()) + countCpu3Suit(cpu2KartViews[i].getId()) + countCpuPointCards() / 4 > 9) {
                                leadSuit = (cpu2KartViews[i].getId() / 100) * 100;
                                cpu2Choice = i;
                                return;
                            }
                        }
                    }
                    for (int i = 0; i < countCpu3Cards(); ++i) {
                        if (cpu2KartViews[i].getId() != -1 && hokm > 500 && isTopCard(cpu3KartViews[i].getId())) {
                            int selected = -1;
                            int minCardToWin = 1000;
                            for (int k = 0; k < countCpu2Cards(); ++k) {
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
                                leadSuit = (cpu2KartViews[selected].getId() / 100) * 100;
                                cpu2Choice = selected;
                                return;
                            }
                        }
                        if (cpu2KartViews[i].getId() != -1 && hokm < 500 && (cpu3KartViews[i].getId() / 100) * 100 != hokm && isTopCard(cpu3KartViews[i].getId())) {
                            int selected = -1;
                            int minCardToWin = 1000;
                            for (int k = 0; k < countCpu2Cards(); ++k) {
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
                                leadSuit = (cpu2KartViews[selected].getId() / 100) * 100;
                                cpu2Choice = selected;
                                return;
                            }
                        }
                    }
                    for (int i = 0; i < countCpu3Cards(); ++i) {
                        if (cpu2KartViews[i].getId() != -1 && isTopCard(cpu3KartViews[i].getId())) {
                            if (countCpu3Suit(cpu3KartViews[i].getId()) + countCpu2Suit(cpu3KartViews[i].getId()) + countCpuPointCards() / 4 > 9) {
                                int selected = -1;
                                int minCardToWin = 1000;
                                for (int k = 0; k < countCpu2Cards(); ++k) {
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
                                    leadSuit = (cpu2KartViews[selected].getId() / 100) * 100;
                                    cpu2Choice = selected;
                                    return;
                                }
                            }
                        }
                    }
                    int selected = -1;
                    int minCardToWin = 1000;
                    for (int k = 0; k < countCpu2Cards(); ++k) {
                        // Both counts come from countCpu3Suit. Passing hokm works
                        // because (300 / 100) * 100 is still 300.
                        if (cpu2KartViews[k].getId() != -1 && hokm < 500 && (cpu2KartViews[k].getId() / 100) * 100 != hokm && countCpu3Suit(cpu2KartViews[k].getId()) == 0 && countCpu3Suit(hokm) > 0) {
                            if (cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToWin) {
                                minCardToWin = cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100;
                                selected = k;
                            }
                        }
                    }
                    if (selected != -1) {
                        leadSuit = (cpu2KartViews[selected].getId() / 100) * 100;
                        cpu2Choice = selected;
                        return;
                    }
                    int selected2 = -1;
                    int minCardToLose = 1000;
                    for (int k = 0; k < countCpu2Cards(); ++k) {
                        if (cpu2KartViews[k].getId() != -1 && hokm > 500 && cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            minCardToLose = cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100;
                            selected2 = k;
                        }
                        if (cpu2KartViews[k].getId() != -1 && hokm < 500 && (cpu2KartViews[k].getId() / 100) * 100 != hokm && cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            minCardToLose = cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100;
                            selected2 = k;
                        }
                    }
                    if (selected2 != -1) {
                        leadSuit = (cpu2KartViews[selected2].getId() / 100) * 100;
                        cpu2Choice = selected2;
                        return;
                    }
                    int nearestCard = -1;
                    minCardToLose = 1000;
                    for (int k = 0; k < countCpu2Cards(); ++k) {
                        if (cpu2KartViews[k].getId() != -1 && cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            minCardToLose = cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100;
                            nearestCard = k;
                        }
                    }
                    if (nearestCard != -1) {
                        leadSuit = (cpu2KartViews[nearestCard].getId() / 100) * 100;
                        cpu2Choice = nearestCard;
                        return;
                    }
                    selected = 0 + new Random().nextInt(countCpu2Cards() - 1 - 0 + 1);
                    leadSuit = (cpu2KartViews[selected].getId() / 100) * 100;
                    cpu2Choice = selected;
                    return;
                }
                if (countTableCards() == 1 || countTableCards() == 2 || countTableCards() == 3) {
                    if (countTableCards() == 3) {
                        int farthestTableCard = -1;
                        for (int k = 0; k < 4; ++k) {
                            if (grandKartViews[k].getId() != -1 && cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100 > farthestTableCard) {
                                if ((grandKartViews[k].getId() / 100) * 100 == leadSuit) {
                                    farthestTableCard = cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100;
                                }
                            }
                        }
                        int selected = -1;
                        int cardPowerOnTable = 1000;
                        for (int k = 0; k < countCpu2Cards(); ++k) {
                            if (cpu2KartViews[k].getId() != -1 && cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 < cardPowerOnTable) {
                                if (cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 > farthestTableCard) {
                                    // In this phase the overplay is skipped when findWinningSlot()
                                    // returns 3, not 0.
                                    if ((cpu2KartViews[k].getId() / 100) * 100 == leadSuit && findWinningSlot() != 3) {
                                        cardPowerOnTable = cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100;
                                        selected = k;
                                    }
                                }
                            }
                        }
                        if (selected != -1) {
                            cpu2Choice = selected;
                            return;
                        }
                    }
                    if (countTableCards() == 2) {
                        int farhestCardOnTable = -1;
                        int farthestTableCard = -1;
                        for (int k = 0; k < countCpu2Cards(); ++k) {
                            if (cpu2KartViews[k].getId() != -1 && cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 > farthestTableCard) {
                                if ((cpu2KartViews[k].getId() / 100) * 100 == leadSuit) {
                                    farthestTableCard = cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100;
                                    farhestCardOnTable = k;
                                }
                            }
                        }
                        // With two cards down, this phase checks table slots 1 and 3.
                        if (farhestCardOnTable != -1 && !isTopCard(grandKartViews[1].getId()) && !isTopCard(grandKartViews[3].getId())) {
                            cpu2Choice = farhestCardOnTable;
                            return;
                        }
                    }
                    for (int i = 0; i < countCpu2Cards(); ++i) {
                        if (cpu2KartViews[i].getId() != -1 && isTopCard(cpu2KartViews[i].getId()) && (cpu2KartViews[i].getId() / 100) * 100 == leadSuit && (hokm >= 500 || leadSuit == hokm || !trickHasSuit(hokm))) {
                            cpu2Choice = i;
                            return;
                        }
                    }
                    int cardPowerOnTable = -1;
                    int minCardToLose = 1000;
                    for (int k = 0; k < countCpu2Cards(); ++k) {
                        if (cpu2KartViews[k].getId() != -1 && cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            if ((cpu2KartViews[k].getId() / 100) * 100 == leadSuit) {
                                minCardToLose = cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100;
                                cardPowerOnTable = k;
                            }
                        }
                    }
                    if (cardPowerOnTable != -1) {
                        cpu2Choice = cardPowerOnTable;
                        return;
                    }
                    cardPowerOnTable = -1;
                    int farestCardOnTable = -1;
                    // As in case 1, all four slots are scanned.
                    for (int k = 0; k < 4; ++k) {
                        if (grandKartViews[k].getId() != -1 && cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100 > cardPowerOnTable) {
                            if ((grandKartViews[k].getId() / 100) * 100 == hokm && hokm < 500) {
                                cardPowerOnTable = cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100;
                                farestCardOnTable = k;
                            }
                        }
                    }
                    int selected2 = -1;
                    minCardToLose = 1000;
                    for (int k = 0; k < countCpu2Cards(); ++k) {
                        if (cpu2KartViews[k].getId() != -1 && cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose && cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 > cardPowerOnTable) {
                            // In this phase the excluded slot is 3, both for the best hokm
                            // card and for findWinningSlot().
                            if ((cpu2KartViews[k].getId() / 100) * 100 == hokm && hokm < 500 && farestCardOnTable != 3 && findWinningSlot() != 3) {
                                minCardToLose = cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100;
                                selected2 = k;
                            }
                        }
                    }
                    if (selected2 != -1) {
                        cpu2Choice = selected2;
                        return;
                    }
                    int nearestCard = -1;
                    minCardToLose = 1000;
                    for (int k = 0; k < countCpu2Cards(); ++k) {
                        if (cpu2KartViews[k].getId() != -1 && cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose && (cpu2KartViews[k].getId() / 100) * 100 != hokm) {
                            minCardToLose = cardRanks[cpu2KartViews[k].getId() % 100 - 1 + (cpu2KartViews[k].getId() / 100 - 1) * 13] % 100;
                            nearestCard = k;
                        }
                    }
                    if (nearestCard != -1) {
                        cpu2Choice = nearestCard;
                        return;
                    }
                    cpu2Choice = 0 + new Random().nextInt(countCpu2Cards() - 1 - 0 + 1);
                    return;
                }
                return;
            }
            // Mirrors case 2 with the roles of cpu3KartViews and cpu2KartViews swapped.
            case 3: {
                if (countTableCards() == 0) {
                    for (int i = 0; i < countCpu3Cards(); ++i) {
                        if (cpu3KartViews[i].getId() != -1) {
                            if (hokm > 500 && isTopCard(cpu3KartViews[i].getId())) {
                                leadSuit = (cpu3KartViews[i].getId() / 100) * 100;
                                cpu3Choice = i;
                                return;
                            }
                        }
                        if (cpu3KartViews[i].getId() != -1) {
                            if (hokm < 500 && (cpu3KartViews[i].getId() / 100) * 100 != hokm && isTopCard(cpu3KartViews[i].getId())) {
                                leadSuit = (cpu3KartViews[i].getId() / 100) * 100;
                                cpu3Choice = i;
                                return;
                            }
                        }
                    }
                    for (int i = 0; i < countCpu3Cards(); ++i) {
                        if (cpu3KartViews[i].getId() != -1 && isTopCard(cpu3KartViews[i].getId())) {
                            if (countCpu3Suit(cpu3KartViews[i].getId()) + countCpu2Suit(cpu3KartViews[i].getId()) + countCpuPointCards() / 4 > 9) {
                                leadSuit = (cpu3KartViews[i].getId() / 100) * 100;
                                cpu3Choice = i;
                                return;
                            }
                        }
                    }
                    for (int i = 0; i < countCpu2Cards(); ++i) {
                        if (cpu3KartViews[i].getId() != -1 && hokm > 500 && isTopCard(cpu2KartViews[i].getId())) {
                            int selected = -1;
                            int minCardToWin = 1000;
                            for (int k = 0; k < countCpu3Cards(); ++k) {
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
                                leadSuit = (cpu3KartViews[selected].getId() / 100) * 100;
                                cpu3Choice = selected;
                                return;
                            }
                        }
                        if (cpu3KartViews[i].getId() != -1 && hokm < 500 && (cpu2KartViews[i].getId() / 100) * 100 != hokm && isTopCard(cpu2KartViews[i].getId())) {
                            int selected = -1;
                            int minCardToWin = 1000;
                            for (int k = 0; k < countCpu3Cards(); ++k) {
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
                                leadSuit = (cpu3KartViews[selected].getId() / 100) * 100;
                                cpu3Choice = selected;
                                return;
                            }
                        }
                    }
                    for (int i = 0; i < countCpu2Cards(); ++i) {
                        if (cpu3KartViews[i].getId() != -1 && isTopCard(cpu2KartViews[i].getId())) {
                            if (countCpu2Suit(cpu2KartViews[i].getId()) + countCpu3Suit(cpu2KartViews[i].getId()) + countCpuPointCards() / 4 > 9) {
                                int selected = -1;
                                int minCardToWin = 1000;
                                for (int k = 0; k < countCpu3Cards(); ++k) {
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
                                    leadSuit = (cpu3KartViews[selected].getId() / 100) * 100;
                                    cpu3Choice = selected;
                                    return;
                                }
                            }
                        }
                    }
                    int selected = -1;
                    int minCardToWin = 1000;
                    for (int k = 0; k < countCpu3Cards(); ++k) {
                        // countCpu2Suit counts cards in cpu2KartViews, even though the candidate
                        // card comes from cpu3KartViews.
                        if (cpu3KartViews[k].getId() != -1 && hokm < 500 && (cpu3KartViews[k].getId() / 100) * 100 != hokm && countCpu2Suit(cpu3KartViews[k].getId()) == 0 && countCpu2Suit(hokm) > 0) {
                            if (cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToWin) {
                                minCardToWin = cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100;
                                selected = k;
                            }
                        }
                    }
                    if (selected != -1) {
                        leadSuit = (cpu3KartViews[selected].getId() / 100) * 100;
                        cpu3Choice = selected;
                        return;
                    }
                    int selected2 = -1;
                    int minCardToLose = 1000;
                    for (int k = 0; k < countCpu3Cards(); ++k) {
                        if (cpu3KartViews[k].getId() != -1 && hokm > 500 && cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            minCardToLose = cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100;
                            selected2 = k;
                        }
                        if (cpu3KartViews[k].getId() != -1 && hokm < 500 && (cpu3KartViews[k].getId() / 100) * 100 != hokm && cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            minCardToLose = cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100;
                            selected2 = k;
                        }
                    }
                    if (selected2 != -1) {
                        leadSuit = (cpu3KartViews[selected2].getId() / 100) * 100;
                        cpu3Choice = selected2;
                        return;
                    }
                    int nearestCard = -1;
                    minCardToLose = 1000;
                    for (int k = 0; k < countCpu3Cards(); ++k) {
                        if (cpu3KartViews[k].getId() != -1 && cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            minCardToLose = cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100;
                            nearestCard = k;
                        }
                    }
                    if (nearestCard != -1) {
                        leadSuit = (cpu3KartViews[nearestCard].getId() / 100) * 100;
                        cpu3Choice = nearestCard;
                        return;
                    }
                    selected = 0 + new Random().nextInt(countCpu3Cards() - 1 - 0 + 1);
                    leadSuit = (cpu3KartViews[selected].getId() / 100) * 100;
                    cpu3Choice = selected;
                    return;
                }
                // Any table count other than 1..3 returns here, and cpu3Choice keeps its old
                // value.
                if (countTableCards() != 1 && countTableCards() != 2 && countTableCards() != 3) return;
                {
                    if (countTableCards() == 3) {
                        int farthestTableCard = -1;
                        for (int k = 0; k < 4; ++k) {
                            if (grandKartViews[k].getId() != -1 && cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100 > farthestTableCard) {
                                if ((grandKartViews[k].getId() / 100) * 100 == leadSuit) {
                                    farthestTableCard = cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100;
                                }
                            }
                        }
                        int selected = -1;
                        int cardPowerOnTable = 1000;
                        for (int k = 0; k < countCpu3Cards(); ++k) {
                            if (cpu3KartViews[k].getId() != -1 && cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 < cardPowerOnTable) {
                                if (cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 > farthestTableCard) {
                                    // In this phase the overplay is skipped when findWinningSlot()
                                    // returns 2.
                                    if ((cpu3KartViews[k].getId() / 100) * 100 == leadSuit && findWinningSlot() != 2) {
                                        cardPowerOnTable = cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100;
                                        selected = k;
                                    }
                                }
                            }
                        }
                        if (selected != -1) {
                            cpu3Choice = selected;
                            return;
                        }
                    }
                    if (countTableCards() == 2) {
                        int farhestCardOnTable = -1;
                        int farthestTableCard = -1;
                        for (int k = 0; k < countCpu3Cards(); ++k) {
                            if (cpu3KartViews[k].getId() != -1 && cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 > farthestTableCard) {
                                if ((cpu3KartViews[k].getId() / 100) * 100 == leadSuit) {
                                    farthestTableCard = cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100;
                                    farhestCardOnTable = k;
                                }
                            }
                        }
                        // With two cards down, this phase requires isTopCard to be false for both
                        // slots 0 and 2.
                        if (farhestCardOnTable != -1 && !isTopCard(grandKartViews[0].getId())) {
                            if (!isTopCard(grandKartViews[2].getId())) {
                                cpu3Choice = farhestCardOnTable;
                                return;
                            }
                        }
                    }
                    for (int i = 0; i < countCpu3Cards(); ++i) {
                        if (cpu3KartViews[i].getId() != -1 && isTopCard(cpu3KartViews[i].getId()) && (cpu3KartViews[i].getId() / 100) * 100 == leadSuit && (hokm >= 500 || leadSuit == hokm || !trickHasSuit(hokm))) {
                            cpu3Choice = i;
                            return;
                        }
                    }
                    int cardPowerOnTable = -1;
                    // 10000 behaves the same as 1000 elsewhere, since strengths are at most 99.
                    int minCardToLose = 10000;
                    for (int k = 0; k < countCpu3Cards(); ++k) {
                        if (cpu3KartViews[k].getId() != -1 && cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose) {
                            if ((cpu3KartViews[k].getId() / 100) * 100 == leadSuit) {
                                minCardToLose = cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100;
                                cardPowerOnTable = k;
                            }
                        }
                    }
                    if (cardPowerOnTable != -1) {
                        cpu3Choice = cardPowerOnTable;
                        return;
                    }
                    cardPowerOnTable = -1;
                    int farestCardOnTable = -1;
                    for (int k = 0; k < 4; ++k) {
                        if (grandKartViews[k].getId() != -1 && cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100 > cardPowerOnTable) {
                            if ((grandKartViews[k].getId() / 100) * 100 == hokm && hokm < 500) {
                                cardPowerOnTable = cardRanks[grandKartViews[k].getId() % 100 - 1 + (grandKartViews[k].getId() / 100 - 1) * 13] % 100;
                                farestCardOnTable = k;
                            }
                        }
                    }
                    int selected2 = -1;
                    minCardToLose = 10000;
                    for (int k = 0; k < countCpu3Cards(); ++k) {
                        if (cpu3KartViews[k].getId() != -1 && cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose && cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 > cardPowerOnTable) {
                            // In this phase the excluded slot is 2, both for the best hokm
                            // card and for findWinningSlot().
                            if ((cpu3KartViews[k].getId() / 100) * 100 == hokm && hokm < 500 && farestCardOnTable != 2 && findWinningSlot() != 2) {
                                minCardToLose = cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100;
                                selected2 = k;
                            }
                        }
                    }
                    if (selected2 != -1) {
                        cpu3Choice = selected2;
                        return;
                    }
                    int nearestCard = -1;
                    minCardToLose = 10000;
                    for (int k = 0; k < countCpu3Cards(); ++k) {
                        if (cpu3KartViews[k].getId() != -1 && cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100 < minCardToLose && (cpu3KartViews[k].getId() / 100) * 100 != hokm) {
                            minCardToLose = cardRanks[cpu3KartViews[k].getId() % 100 - 1 + (cpu3KartViews[k].getId() / 100 - 1) * 13] % 100;
                            nearestCard = k;
                        }
                    }
                    if (nearestCard != -1) {
                        cpu3Choice = nearestCard;
                        return;
                    }
                    // There is no return after this. Control leaves case 3's block and falls into
                    // default, which breaks, with the same result.
                    cpu3Choice = 0 + new Random().nextInt(countCpu3Cards() - 1 - 0 + 1);
                }
            }
            default:
                break;
        }
    }

    /**
     * Counts cards in cpu2KartViews of the given suit, scanning all 13 slots and
     * returning 0..13. suit may be a full id (307 counts suit 300) or a bare suit value (300).
     */
    private int countCpu2Suit(int suit) {
        int count = 0;
        for (int i = 0; i < 13; ++i) {
            // The "> -1" test skips -1 and any other negative id, so empty slots never add to the
            // count.
            if (cpu2KartViews[i].getId() > -1) {
                if ((cpu2KartViews[i].getId() / 100) * 100 == (suit / 100) * 100)
                    ++count;
            }
        }
        return count;
    }

    /**
     * Chooses the card for one computer hand. Phase 1 plays from cpu1KartViews and writes the slot
     * index to cpu1Choice. Phase 2 plays from cpu2KartViews and writes cpu2Choice. Phase 3 plays from
     * cpu3KartViews and writes cpu3Choice. Nothing is returned, so the caller has to read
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
                if (hokm>500 && countMyPointCards()>0){
                    // Stays -1 when no suit qualifies. The two searches below then find nothing
                    // and the lead falls through to the trump rules.
                    int bottomSuit=-1;
                    // Suits are tried from 100 up to 400 and the first long one wins, so with two
                    // long suits the lower-numbered suit is led. A suit counts as long when
                    // countCpu1Suit exceeds countMyCards()/3 + 1, with integer division.
                    // With 13 cards that is 13/3 + 1 = 5, so six are needed; with 7 cards it is 3,
                    // so four are needed.
                    for(int bSuit=100;bSuit<=400;bSuit+=100){
                        if(countCpu1Suit(bSuit)>(countCpu1Cards()/3)+1){
                            bottomSuit=bSuit;
                            break;
                        }
                    }

                    //first leave the top card of bottomSuit, else its third (or last) card
                    for (int i = 0; i<countCpu1Cards(); i++) {
                        // A top card of the long suit takes precedence over the third-card choice
                        // below.
                        if (cpu1KartViews[i].getId()!=-1 && bottomSuit!=-1 && cpu1KartViews[i].getId()/100*100 == bottomSuit && isTopCard(cpu1KartViews[i].getId())){
                            leadSuit=cpu1KartViews[i].getId()/100*100;
                            cpu1Choice = i;
                            return;
                        }
                    }
                    // Counts long-suit cards in slot order and stops at the third. The index ends
                    // on the third card of the suit, or on the last one when fewer than three are
                    // held. Cards of the suit in slots 1, 4, 6 and 9 give slot 6; in slots 2 and 8
                    // they give slot 8.
                    int selectedCardsOfBottomSuit=0;
                    int selectedCardIndex=-1;
                    for (int i = 0; i<countCpu1Cards(); i++) {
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
                        leadSuit=cpu1KartViews[selectedCardIndex].getId()/100*100;
                        cpu1Choice = selectedCardIndex;
                        return;
                    }
                }

                // lead trump when the other hands are out of it
                if (hokm<500 && countCpu2Suit(hokm)==0 && countCpu3Suit(hokm)==0 && (countMyPointCards()/4+countMySuit(hokm)>6 || countMyPointCards()/4+countCpu1Suit(hokm)>6) && countCpuPointCards()==0){
                    // Reached only when countCpu2Suit and countCpu3Suit both report no
                    // trump and countCpuPointCards() is 0. countMyPointCards()/4 is integer division: a
                    // count of 13 adds 3, so four trumps in either count pass the > 6 test. The
                    // first trump in slot order is led, not the highest.
                    for (int i = 0; i<countCpu1Cards(); i++) {
                        if (cpu1KartViews[i].getId()!=-1 && cpu1KartViews[i].getId()/100*100 == hokm) {
                            leadSuit = cpu1KartViews[i].getId()/100*100;
                            cpu1Choice = i;
                            return;
                        }
                    }
                }

                // long in trump: the top trump, else the third (or last) trump
                if (hokm<500 && countCpu1Suit(hokm)+countMySuit(hokm)+countMyPointCards()/4>8){
                    // Long-trump test: the three terms must sum past 8. With countMyPointCards() at 9,
                    // 9/4 adds 2, so the two suit counts need six trumps between them.
                    for (int i = 0; i<countCpu1Cards(); i++) {
                        if (cpu1KartViews[i].getId()!=-1 && cpu1KartViews[i].getId()/100*100 == hokm && isTopCard(cpu1KartViews[i].getId())){
                            leadSuit=cpu1KartViews[i].getId()/100*100;
                            cpu1Choice = i;
                            return;
                        }
                    }

                    // Same third-or-last rule as the long-suit lead, applied to trump.
                    int selectedCardsOfGivenSuit=0;
                    int selectedCardIndex=-1;
                    for (int i = 0; i<countCpu1Cards(); i++) {
                        if (cpu1KartViews[i].getId()!=-1 && cpu1KartViews[i].getId()/100*100 == hokm ) {
                            selectedCardsOfGivenSuit++;
                            selectedCardIndex=i;
                        }
                        if (selectedCardsOfGivenSuit==3)
                            break;
                    }
                    if (selectedCardIndex!=-1){
                        leadSuit=cpu1KartViews[selectedCardIndex].getId()/100*100;
                        cpu1Choice = selectedCardIndex;
                        return;
                    }
                }

                // the top trump, else the last trump in hand
                if (hokm<500 && countCpu1Suit(hokm)>5 && countSureSuits(0)+countSureSuits(1)>5 && countCpu2Suit(hokm)>0 && countCpu3Suit(hokm)>0){
                    // Reached when countCpu1Suit(hokm) exceeds 5, the won-trick counts for
                    // 0 and 1 sum past 5, and both countCpu2Suit and countCpu3Suit still
                    // report trump. The top trump goes first. Otherwise the scan below runs from
                    // the last slot down and takes the first trump it meets.
                    for (int i = 0; i<countCpu1Cards(); i++) {
                        if (cpu1KartViews[i].getId()!=-1 && cpu1KartViews[i].getId()/100*100 == hokm && isTopCard(cpu1KartViews[i].getId())){
                            leadSuit=cpu1KartViews[i].getId()/100*100;
                            cpu1Choice = i;
                            return;
                        }
                    }

                    for (int i =countCpu1Cards()-1; i>=0; i--) {
                        if (cpu1KartViews[i].getId()!=-1 && cpu1KartViews[i].getId()/100*100 == hokm ) {
                            leadSuit=cpu1KartViews[i].getId()/100*100;
                            cpu1Choice = i;
                            return;
                        }
                    }
                }

                // lowest card of the remembered suit lastTrumpCard
                int lowest=1000;
                // Lowest-ranked card of suit lastTrumpCard. On equal ranks the strict < keeps the earliest
                // slot.
                int lowestIndex=-1;
                for (int i = 0; i<countCpu1Cards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && lastTrumpCard!=-1 && cpu1KartViews[i].getId()/100*100 == lastTrumpCard && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                // Cleared even when no card was found, so lastTrumpCard steers at most one lead.
                lastTrumpCard=-1;
                if (lowestIndex!=-1){
                    leadSuit=cpu1KartViews[lowestIndex].getId()/100*100;
                    cpu1Choice = lowestIndex;
                    return;
                }

                // a top card
                for (int i = 0; i<countCpu1Cards(); i++) {
                    // Without trump, any top card may lead, taken in slot order.
                    if (cpu1KartViews[i].getId()!=-1 && hokm>500 && isTopCard(cpu1KartViews[i].getId())){
                        leadSuit=cpu1KartViews[i].getId()/100*100;
                        cpu1Choice = i;
                        return;
                    }
                    // With trump, a side-suit top card leads only if both counted hands are
                    // covered. countCpu2Suit must still hold the suit or hold no trump; failing
                    // that, countMySuit must hold no card of the suit but hold trump while
                    // canWinRound(1) is true. countCpu3Suit must likewise hold the suit or
                    // hold no trump.
                    if (cpu1KartViews[i].getId()!=-1 && hokm<500 && cpu1KartViews[i].getId()/100*100!=hokm && isTopCard(cpu1KartViews[i].getId())
                            && (countCpu2Suit(cpu1KartViews[i].getId()/100*100)>0 || countCpu2Suit(hokm)==0
                            || countMySuit(cpu1KartViews[i].getId()/100*100)==0 && countMySuit(hokm)>0 && canWinRound(1))
                            && (countCpu3Suit(cpu1KartViews[i].getId()/100*100)>0 || countCpu3Suit(hokm)==0)){
                        leadSuit=cpu1KartViews[i].getId()/100*100;
                        cpu1Choice = i;
                        return;
                    }
                }

                // lowest card of a suit that myKartViews lacks while holding trump
                lowest=1000;
                // Lowest side card of a suit for which countMySuit reports none while
                // countMySuit(hokm) is positive. Here countMySuit receives the full card
                // id, not the suit.
                lowestIndex=-1;
                for (int i = 0; i<countCpu1Cards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && hokm<500 && cpu1KartViews[i].getId()/100*100!=hokm && countMySuit(cpu1KartViews[i].getId())==0
                            && countMySuit(hokm)>0 && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit=cpu1KartViews[lowestIndex].getId()/100*100;
                    cpu1Choice = lowestIndex;
                    return;
                }

                // lowest card of the remembered suit lastPlayedSuit
                lowest=1000;
                lowestIndex=-1;
                // Same search as for lastTrumpCard, on suit lastPlayedSuit, earliest slot on equal ranks.
                for (int i = 0; i<countCpu1Cards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && lastPlayedSuit!=-1 && cpu1KartViews[i].getId()/100*100 == lastPlayedSuit && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                // lastPlayedSuit and cntRad are cleared whether or not a card was found.
                lastPlayedSuit=-1;
                cntRad=0;
                if (lowestIndex!=-1){
                    leadSuit=cpu1KartViews[lowestIndex].getId()/100*100;
                    cpu1Choice = lowestIndex;
                    return;
                }

                // the remembered suit answerCard: its highest card if that is a top card
                int highest=-1;
                int highestIndex=-1;
                // Highest card of suit answerCard. It is led only if isTopCard confirms it; otherwise the
                // rule below may still lead a lower answerCard card.
                for (int i = 0; i<countCpu1Cards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && answerCard!=-1 && cpu1KartViews[i].getId()!=-1
                            && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100>highest
                            && cpu1KartViews[i].getId()/100*100 == answerCard){
                        highest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        highestIndex=i;
                    }
                }
                if (highestIndex!=-1 && isTopCard(cpu1KartViews[highestIndex].getId())){
                    answerCard=-1;
                    leadSuit=cpu1KartViews[highestIndex].getId()/100*100;
                    cpu1Choice = highestIndex;
                    return;
                }
                int matchIndex=-1;
                for (int i = 0; i<countMyCards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && answerCard!=-1 && myKartViews[i].getId()!=-1 && myKartViews[i].getId()/100*100 == answerCard){
                        matchIndex=i;
                        break;
                    }
                }
                // A answerCard card is led when the scan above found one in myKartViews, or when
                // countMySuit(answerCard) is 0. The search runs from the top index down and takes the
                // first answerCard card it meets. Both loops are bounded by countMyCards(), not
                // countMyCards().
                if (matchIndex!=-1 || countMySuit(answerCard)==0){
                    for (int i =countMyCards()-1; i>=0; i--) {
                        if (cpu1KartViews[i].getId()!=-1 && answerCard!=-1 && cpu1KartViews[i].getId()!=-1 && cpu1KartViews[i].getId()/100*100 == answerCard){
                            answerCard=-1;
                            leadSuit=cpu1KartViews[i].getId()/100*100;
                            cpu1Choice = i;
                            return;
                        }
                    }
                }
                // Reached when no answerCard card was led. The suit is dropped so it is not tried on a
                // later lead.
                answerCard=-1;

                // follow a top card held by myKartViews with the lowest card of that suit
                for (int i =0; i<countMyCards(); i++) {
                    // Without trump, any top card in myKartViews makes cpu1 lead its own lowest
                    // card of that suit. The first such top card in myKartViews slot order decides
                    // the suit.
                    if (hokm>500 && isTopCard(myKartViews[i].getId())){
                        int smallest=1000;
                        int playingCard=-1;
                        for (int j =0; j<countCpu1Cards(); j++) {
                            if (cpu1KartViews[j].getId()!=-1 && cardRanks[(cpu1KartViews[j].getId()%100-1)+(cpu1KartViews[j].getId()/100-1)*13]%100<smallest && cpu1KartViews[j].getId()/100*100 == myKartViews[i].getId()/100*100){
                                smallest=cardRanks[(cpu1KartViews[j].getId()%100-1)+(cpu1KartViews[j].getId()/100-1)*13]%100;
                                playingCard=j;
                            }
                        }
                        if (playingCard!=-1){
                            leadSuit=cpu1KartViews[playingCard].getId()/100*100;
                            cpu1Choice = playingCard;
                            return;
                        }
                    }
                    // With trump, the top card must be in a side suit and pass the same two
                    // coverage tests as cpu1's own top cards, without the canWinRound alternative.
                    if (hokm<500 && myKartViews[i].getId()/100*100!=hokm && isTopCard(myKartViews[i].getId())
                            && (countCpu2Suit(myKartViews[i].getId()/100*100)>0 || countCpu2Suit(hokm)==0)
                            && (countCpu3Suit(myKartViews[i].getId()/100*100)>0 || countCpu3Suit(hokm)==0))
                    {
                        int smallest=1000;
                        int playingCard=-1;
                        for (int j =0; j<countCpu1Cards(); j++) {
                            if (cpu1KartViews[j].getId()!=-1 && cardRanks[(cpu1KartViews[j].getId()%100-1)+(cpu1KartViews[j].getId()/100-1)*13]%100<smallest && cpu1KartViews[j].getId()/100*100 == myKartViews[i].getId()/100*100){
                                smallest=cardRanks[(cpu1KartViews[j].getId()%100-1)+(cpu1KartViews[j].getId()/100-1)*13]%100;
                                playingCard=j;
                            }
                        }
                        if (playingCard!=-1){
                            leadSuit=cpu1KartViews[playingCard].getId()/100*100;
                            cpu1Choice = playingCard;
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
                for (int i =0; i<countCpu1Cards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && hokm>500 && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                    if (cpu1KartViews[i].getId()!=-1 && hokm<500 && cpu1KartViews[i].getId()/100*100!=hokm
                            && (countCpu2Suit(cpu1KartViews[i].getId()/100*100)>0 || countCpu2Suit(hokm)==0
                            || countMySuit(cpu1KartViews[i].getId()/100*100)==0 && countMySuit(hokm)>0 && canWinRound(1))
                            && (countCpu3Suit(cpu1KartViews[i].getId()/100*100)>0 || countCpu3Suit(hokm)==0)
                            && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit=cpu1KartViews[lowestIndex].getId()/100*100;
                    cpu1Choice = lowestIndex;
                    return;
                }

                lowest=1000;
                lowestIndex=-1;
                // Second fallback, with trump only: the lowest card of any suit, trumps included.
                for (int i =0; i<countCpu1Cards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && hokm<500 && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit=cpu1KartViews[lowestIndex].getId()/100*100;
                    cpu1Choice = lowestIndex;
                    return;
                }

                lowest=1000;
                lowestIndex=-1;
                // Third fallback: the lowest card without trump, the lowest side card with trump.
                for (int i =0; i<countCpu1Cards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && hokm>500 && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                    if (cpu1KartViews[i].getId()!=-1 && hokm<500 && cpu1KartViews[i].getId()/100*100!=hokm
                            && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit=cpu1KartViews[lowestIndex].getId()/100*100;
                    cpu1Choice = lowestIndex;
                    return;
                }

                // nextInt(n) returns 0 to n - 1. Here (countMyCards() - 1) - 0 + 1 equals
                // countMyCards(), so the slot is drawn from 0 to countMyCards() - 1. nextInt
                // throws IllegalArgumentException for a bound of 0, so at least one card must be
                // counted.
                int direction = new Random().nextInt((countCpu1Cards()-1) - 0 + 1) + 0;
                cpu1Choice = direction;
                leadSuit=cpu1KartViews[cpu1Choice].getId()/100*100;
                return;
            }

            // cards are already on the table
            if (countTableCards()==1 || countTableCards()==2 || countTableCards()==3){
                if (countTableCards()==3) {
                    // Highest led-suit rank on the table. Trumps on the trick are not counted, so
                    // beating the table below means beating it within leadSuit.
                    int h = -1;
                    for (int i = 0; i < 4; i++) {
                        if (grandKartViews[i].getId()!=-1 && cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100 > h && grandKartViews[i].getId() / 100 * 100 == leadSuit) {
                            h = cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100;
                        }
                    }

                    // the lowest card of the led suit that beats the table
                    int highestUnder = 1000;
                    int highestCard = -1;
                    // The cheapest led-suit card ranked above h; -1 when none.
                    for (int i = 0; i < countCpu1Cards(); i++) {
                        if (cpu1KartViews[i].getId()!=-1 && cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100 < highestUnder && cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100 > h && cpu1KartViews[i].getId() / 100 * 100 == leadSuit) {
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
                        for (int i = 0; i < countCpu1Cards(); i++) {
                            if (cpu1KartViews[i].getId()!=-1 && cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100 < lowestCard && cpu1KartViews[i].getId() / 100 * 100 == leadSuit) {
                                lowestCard = cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100;
                                lowestCardIndex = i;
                            }
                        }
                        if (lowestCardIndex!=-1){
                            cpu1Choice = lowestCardIndex;
                            return;
                        }
                    }
                    else if (highestCard != -1) {
                        cpu1Choice = highestCard;
                        return;
                    }
                }

                if (countTableCards()==2){
                    // Highest led-suit card held. It serves both the run-of-top-cards test and the
                    // outright win below.
                    int highestCardIndex1=-1;
                    int highestCard1=-1;
                    for (int i = 0; i < countCpu1Cards(); i++) {
                        if (cpu1KartViews[i].getId()!=-1 && cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100 > highestCard1 && cpu1KartViews[i].getId() / 100 * 100 == leadSuit) {
                            highestCard1 = cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100;
                            highestCardIndex1 = i;
                        }
                    }
                    // When that card is a top card and hasStraight(1) is true, it is played at
                    // once.
                    if (highestCardIndex1!=-1 && isTopCard(cpu1KartViews[highestCardIndex1].getId()) && hasStraight(1)){
                        cpu1Choice=highestCardIndex1;
                        return;
                    }

                    // Tried only when isHighestInSuit for the slot 0 card and hand 1 is false.
                    if(highestCardIndex1!=-1 && !isHighestInSuit(grandKartViews[0].getId(),1)){
                        // The suit test is false in one case only: the slot 3 card is a trump and
                        // the led suit is not trump. Then this rule is skipped. Both table ranks
                        // must also be below highestCard1. Ranks are compared as cardRanks % 100
                        // whatever their suit.
                        if ((grandKartViews[3].getId() / 100 * 100 == leadSuit || leadSuit == hokm || grandKartViews[3].getId() / 100 * 100!=hokm )
                                && cardRanks[(grandKartViews[3].getId() % 100-1) + (grandKartViews[3].getId() / 100-1)*13]%100 < highestCard1
                                && cardRanks[(grandKartViews[0].getId() % 100-1) + (grandKartViews[0].getId() / 100-1)*13]%100 < highestCard1
                        ){
                            cpu1Choice = highestCardIndex1;
                            return;
                        }
                    }
                }

                if (countTableCards()==1) {
                    // One card down: the only table card read is slot 3.
                    int lowestCardIndex1=-1;
                    int lowestCard1=1000;
                    for (int i = 0; i < countCpu1Cards(); i++) {
                        if (cpu1KartViews[i].getId()!=-1 && cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100 < lowestCard1 && cpu1KartViews[i].getId() / 100 * 100 == leadSuit) {
                            lowestCard1 = cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100;
                            lowestCardIndex1 = i;
                        }
                    }
                    // When isTopCard holds for the slot 3 card, the lowest led-suit card is
                    // played.
                    if (lowestCardIndex1!=-1 && isTopCard(grandKartViews[3].getId())){
                        cpu1Choice=lowestCardIndex1;
                        return;
                    }
                    // Highest led-suit rank in myKartViews, -1 if none. secondTopRank below does the
                    // same for cpu2KartViews.
                    int firstTopRank=-1;
                    for (int i =0; i<countMyCards(); i++) {
                        if (cardRanks[(myKartViews[i].getId() % 100-1) + (myKartViews[i].getId() / 100-1)*13]%100 > firstTopRank && myKartViews[i].getId() / 100 * 100 == leadSuit){
                            firstTopRank=cardRanks[(myKartViews[i].getId() % 100-1) + (myKartViews[i].getId() / 100-1)*13]%100;
                        }
                    }
                    int secondTopRank=-1;
                    for (int i =0; i<countCpu2Cards(); i++) {
                        if (cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100 > secondTopRank && cpu2KartViews[i].getId() / 100 * 100 == leadSuit){
                            secondTopRank=cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100;
                        }
                    }
                    // If neither of those hands holds a led-suit card above slot 3, cpu1 plays the
                    // first card that beats slot 3, scanning from the last slot down.
                    if (firstTopRank<cardRanks[(grandKartViews[3].getId() % 100-1) + (grandKartViews[3].getId() / 100-1)*13]%100 && secondTopRank<cardRanks[(grandKartViews[3].getId() % 100-1) + (grandKartViews[3].getId() / 100-1)*13]%100){
                        for (int m=countCpu1Cards()-1; m>=0; m--){
                            if (cpu1KartViews[m].getId()!=-1 && cardRanks[(cpu1KartViews[m].getId() % 100-1) + (cpu1KartViews[m].getId() / 100-1)*13]%100 > cardRanks[(grandKartViews[3].getId() % 100-1) + (grandKartViews[3].getId() / 100-1)*13]%100 && cpu1KartViews[m].getId() / 100 * 100 == leadSuit){
                                cpu1Choice=m;
                                return;
                            }
                        }
                    }
                    // When cpu2KartViews holds the higher led-suit card, cpu1 plays a card above
                    // it, scanning from the last slot down.
                    if (secondTopRank>firstTopRank){
                        for (int m=countCpu1Cards()-1; m>=0; m--){
                            if (cpu1KartViews[m].getId()!=-1 && cardRanks[(cpu1KartViews[m].getId() % 100-1) + (cpu1KartViews[m].getId() / 100-1)*13]%100 > secondTopRank && cpu1KartViews[m].getId() / 100 * 100 == leadSuit){
                                cpu1Choice=m;
                                return;
                            }
                        }
                    }
                    // When myKartViews holds the higher one, cpu1 plays the led-suit card in its
                    // highest slot. Equal values that fail the slot 3 test fire neither this rule
                    // nor the previous one.
                    if (secondTopRank<firstTopRank){
                        for (int m=countCpu1Cards()-1; m>=0; m--){
                            if (cpu1KartViews[m].getId()!=-1 && cpu1KartViews[m].getId() / 100 * 100 == leadSuit){
                                cpu1Choice=m;
                                return;
                            }
                        }
                    }
                }

                //the lowest card of the led suit
                int lowestCard=1000;
                int lowestCardIndex=-1;
                // General follow: the lowest led-suit card whenever cpu1 holds the suit.
                for (int i = 0; i < countCpu1Cards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100 < lowestCard && cpu1KartViews[i].getId() / 100 * 100 == leadSuit) {
                        lowestCard = cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100;
                        lowestCardIndex = i;
                    }
                }
                if (lowestCardIndex!=-1){
                    cpu1Choice = lowestCardIndex;
                    return;
                }

                //the highest trump on the table
                int highestUnder = -1;
                // Reached only when cpu1 holds no led-suit card. Finds the highest trump already
                // on the trick; -1 when there is none or when there is no trump. All four slots
                // are scanned, and empty ones fail the -1 test.
                int highestCardIndex = -1;
                for (int i = 0; i < 4; i++) {
                    if (grandKartViews[i].getId()!=-1 && cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100 > highestUnder && grandKartViews[i].getId() / 100 * 100 == hokm && hokm<500) {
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
                for (int i = 0; i < countCpu1Cards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100 < h && cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100 > highestUnder
                            && cpu1KartViews[i].getId() / 100 * 100 == hokm && hokm<500 && highestCardIndex!=0
                            && ((!isTopCard(grandKartViews[0].getId()) || highestUnder!=-1) && countTableCards()==2 || countTableCards()==1
                            || countTableCards()==3 && findWinningSlot()!=0)) {
                        h = cardRanks[(cpu1KartViews[i].getId() % 100 - 1) + (cpu1KartViews[i].getId() / 100 - 1) * 13] % 100;
                        highestCard = i;
                    }
                }
                if (highestCard!=-1){
                    cpu1Choice = highestCard;
                    return;
                }

                // the lowest card of a side suit that has a top card here
                int sideSuit = -1;
                for (int i = 0; i<countCpu1Cards(); i++) {
                    // Void and not trumping: cpu1 plays the lowest card of a side suit in which it
                    // holds a top card and countCpu1Suit(card id) exceeds 1. The first such
                    // top card in slot order picks the suit.
                    if (isTopCard(cpu1KartViews[i].getId()) && cpu1KartViews[i].getId()/100*100!=hokm && countCpu1Suit(cpu1KartViews[i].getId())>1) {
                        sideSuit = cpu1KartViews[i].getId()/100*100;
                        break;
                    }
                }
                if (sideSuit!=-1){
                    int smallestCard = 1000;
                    int smallestCardIndex = -1;
                    for (int i = 0; i<countCpu1Cards(); i++) {
                        if (cpu1KartViews[i].getId()!=-1 && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<smallestCard && cpu1KartViews[i].getId()/100*100 == sideSuit){
                            smallestCard=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                            smallestCardIndex = i;
                        }
                    }
                    if (smallestCardIndex!=-1){
                        cpu1Choice = smallestCardIndex;
                        return;
                    }
                }

                int selectedSuit = -1;
                int highest = 1000;
                // selectedSuit holds a slot index and highest holds the lowest rank found. Without
                // trump, it takes the lowest non-top card of a suit that countMySuit,
                // countCpu2Suit and countCpu3Suit each report more than once. With trump,
                // it takes the lowest side card.
                for (int i = 0; i<countCpu1Cards(); i++) {
                    if (cpu1KartViews[i].getId()!=-1 && hokm>500 && !isTopCard(cpu1KartViews[i].getId()) && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<highest
                            && countMySuit(cpu1KartViews[i].getId()/100*100)>1 && countCpu2Suit(cpu1KartViews[i].getId()/100*100)>1 && countCpu3Suit(cpu1KartViews[i].getId()/100*100)>1){
                        highest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        selectedSuit = i;
                    }
                    if (cpu1KartViews[i].getId()!=-1 && hokm<500 && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<highest && cpu1KartViews[i].getId()/100*100!=hokm){
                        highest=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        selectedSuit = i;
                    }
                }
                if (selectedSuit!=-1){
                    cpu1Choice = selectedSuit;
                    return;
                }

                int smallestCard = 1000;
                int smallestCardIndex = -1;
                for (int i =0; i<countCpu1Cards(); i++) {
                    // Last ranked choice, without trump only: the lowest card held.
                    if (cpu1KartViews[i].getId()!=-1 && hokm>500 && cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100<smallestCard ){
                        smallestCard=cardRanks[(cpu1KartViews[i].getId()%100-1)+(cpu1KartViews[i].getId()/100-1)*13]%100;
                        smallestCardIndex = i;
                    }
                }
                if (smallestCardIndex!=-1){
                    cpu1Choice = smallestCardIndex;
                    return;
                }

                //the last case is that random index is selected
                int maxIndex=countCpu1Cards()-1;
                int minIndex=0;
                // Same bound as the lead fallback: an index from 0 to countMyCards() - 1, with
                // at least one card counted.
                cpu1Choice = new Random().nextInt((maxIndex - minIndex) + 1) + minIndex;
                return;
            }
        }
        else if (phase==2)
        {
            // cpu2 leads the trick
            if (countTableCards()==0) {
                // no trump: lead a long suit
                if (hokm>500 && countCpuPointCards()>0){
                    // Stays -1 when no suit passes the long-suit test.
                    int bottomSuit=-1;
                    for(int bSuit=100;bSuit<=400;bSuit+=100){
                        // Same long-suit test for cpu2, against countCpu2Cards(). The gate above
                        // uses countCpuPointCards() > 0, where cpu1's uses countMyPointCards().
                        if(countCpu2Suit(bSuit)>(countCpu2Cards()/3)+1){
                            bottomSuit=bSuit;
                            break;
                        }
                    }

                    //first leave the top card of bottomSuit, else its third (or last) card
                    for (int i = 0; i<countCpu2Cards(); i++) {
                        if (cpu2KartViews[i].getId()!=-1 && bottomSuit!=-1 && cpu2KartViews[i].getId()/100*100 == bottomSuit && isTopCard(cpu2KartViews[i].getId())){
                            leadSuit=cpu2KartViews[i].getId()/100*100;
                            cpu2Choice = i;
                            return;
                        }
                    }
                    int selectedCardsOfBottomSuit=0;
                    int selectedCardIndex=-1;
                    for (int i = 0; i<countCpu2Cards(); i++) {
                        if (cpu2KartViews[i].getId()!=-1 && bottomSuit!=-1 && cpu2KartViews[i].getId()/100*100 == bottomSuit ) {
                            selectedCardsOfBottomSuit++;
                            selectedCardIndex=i;
                        }
                        if (selectedCardsOfBottomSuit==3)
                            break;
                    }
                    if (selectedCardIndex!=-1){
                        leadSuit=cpu2KartViews[selectedCardIndex].getId()/100*100;
                        cpu2Choice = selectedCardIndex;
                        return;
                    }
                }

                // lead trump when the other hands are out of it
                if (hokm<500 && countCpu1Suit(hokm)==0 && countMySuit(hokm)==0 && (countCpuPointCards()/4+countCpu2Suit(hokm)>6 || countCpuPointCards()/4+countCpu3Suit(hokm)>6) && countMyPointCards()==0){
                    // Mirror of cpu1's trump lead. countCpu1Suit and countMySuit both
                    // report no trump, countMyPointCards() is 0, and countCpuPointCards()/4 plus either
                    // trump count exceeds 6.
                    for (int i = 0; i<countCpu2Cards(); i++) {
                        if (cpu2KartViews[i].getId()!=-1 && cpu2KartViews[i].getId()/100*100 == hokm) {
                            leadSuit = cpu2KartViews[i].getId()/100*100;
                            cpu2Choice = i;
                            return;
                        }
                    }
                }

                // long in trump: the top trump, else the third (or last) trump
                if (hokm<500 && countCpu2Suit(hokm)+countCpu3Suit(hokm)+countCpuPointCards()/4>8){
                    // Same sum-past-8 test, built from countCpu2Suit, countCpu3Suit and
                    // countCpuPointCards()/4.
                    for (int i = 0; i<countCpu2Cards(); i++) {
                        if (cpu2KartViews[i].getId()!=-1 && cpu2KartViews[i].getId()/100*100 == hokm && isTopCard(cpu2KartViews[i].getId())){
                            leadSuit=cpu2KartViews[i].getId()/100*100;
                            cpu2Choice = i;
                            return;
                        }
                    }

                    int selectedCardsOfGivenSuit=0;
                    int selectedCardIndex=-1;
                    for (int i = 0; i<countCpu2Cards(); i++) {
                        if (cpu2KartViews[i].getId()!=-1 && cpu2KartViews[i].getId()/100*100 == hokm ) {
                            selectedCardsOfGivenSuit++;
                            selectedCardIndex=i;
                        }
                        if (selectedCardsOfGivenSuit==3)
                            break;
                    }
                    if (selectedCardIndex!=-1){
                        leadSuit=cpu2KartViews[selectedCardIndex].getId()/100*100;
                        cpu2Choice = selectedCardIndex;
                        return;
                    }
                }

                // the top trump, else the last trump in hand
                if (hokm<500 && countCpu2Suit(hokm)>5 && countSureSuits(2)+countSureSuits(3)>5 && countMySuit(hokm)>0 && countCpu1Suit(hokm)>0){
                    // Uses won-trick indexes 2 and 3, where cpu1 uses 0 and 1.
                    for (int i = 0; i<countCpu2Cards(); i++) {
                        if (cpu2KartViews[i].getId()!=-1 && cpu2KartViews[i].getId()/100*100 == hokm && isTopCard(cpu2KartViews[i].getId())){
                            leadSuit=cpu2KartViews[i].getId()/100*100;
                            cpu2Choice = i;
                            return;
                        }
                    }

                    for (int i =countCpu2Cards()-1; i>=0; i--) {
                        if (cpu2KartViews[i].getId()!=-1 && cpu2KartViews[i].getId()/100*100 == hokm ) {
                            leadSuit=cpu2KartViews[i].getId()/100*100;
                            cpu2Choice = i;
                            return;
                        }
                    }
                }

                // a top card
                for (int i = 0; i<countCpu2Cards(); i++) {
                    if (cpu2KartViews[i].getId()!=-1 && hokm>500 && isTopCard(cpu2KartViews[i].getId())){
                        leadSuit=cpu2KartViews[i].getId()/100*100;
                        cpu2Choice = i;
                        return;
                    }
                    // cpu2's coverage tests read countMySuit and countCpu1Suit. The
                    // void-and-trump alternative uses countCpu3Suit and canWinRound(2).
                    if (cpu2KartViews[i].getId()!=-1 && hokm<500 && cpu2KartViews[i].getId()/100*100!=hokm && isTopCard(cpu2KartViews[i].getId())
                            && (countMySuit(cpu2KartViews[i].getId()/100*100)>0 || countMySuit(hokm)==0
                            || countCpu3Suit(cpu2KartViews[i].getId()/100*100)==0 && countCpu3Suit(hokm)>0 && canWinRound(2))
                            && (countCpu1Suit(cpu2KartViews[i].getId()/100*100)>0 || countCpu1Suit(hokm)==0)){
                        leadSuit=cpu2KartViews[i].getId()/100*100;
                        cpu2Choice = i;
                        return;
                    }
                }

                // lowest card of a suit that cpu3KartViews lacks while holding trump
                int lowest=1000;
                int lowestIndex=-1;
                for (int i = 0; i<countCpu2Cards(); i++) {
                    // Lowest side card of a suit that countCpu3Suit reports absent while it
                    // still reports trump. countCpu3Suit accepts the full card id passed
                    // here.
                    if (cpu2KartViews[i].getId()!=-1 && hokm<500 && cpu2KartViews[i].getId()/100*100!=hokm && countCpu3Suit(cpu2KartViews[i].getId())==0
                            && countCpu3Suit(hokm)>0 && cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit=cpu2KartViews[lowestIndex].getId()/100*100;
                    cpu2Choice = lowestIndex;
                    return;
                }

                // follow a top card held by cpu3KartViews with the lowest card of that suit
                for (int i =0; i<countCpu3Cards(); i++) {
                    // Mirror of cpu1's rule, driven by the top cards in cpu3KartViews instead of
                    // myKartViews.
                    if (hokm>500 && isTopCard(cpu3KartViews[i].getId())){
                        int smallest=1000;
                        int playingCard=-1;
                        for (int j =0; j<countCpu2Cards(); j++) {
                            if (cpu2KartViews[j].getId()!=-1 && cardRanks[(cpu2KartViews[j].getId()%100-1)+(cpu2KartViews[j].getId()/100-1)*13]%100<smallest && cpu2KartViews[j].getId()/100*100 == cpu3KartViews[i].getId()/100*100){
                                smallest=cardRanks[(cpu2KartViews[j].getId()%100-1)+(cpu2KartViews[j].getId()/100-1)*13]%100;
                                playingCard=j;
                            }
                        }
                        if (playingCard!=-1){
                            leadSuit=cpu2KartViews[playingCard].getId()/100*100;
                            cpu2Choice = playingCard;
                            return;
                        }
                    }
                    if (hokm<500 && cpu3KartViews[i].getId()/100*100!=hokm && isTopCard(cpu3KartViews[i].getId())
                            && (countMySuit(cpu3KartViews[i].getId()/100*100)>0 || countMySuit(hokm)==0)
                            && (countCpu1Suit(cpu3KartViews[i].getId()/100*100)>0 || countCpu1Suit(hokm)==0))
                    {
                        int smallest=1000;
                        int playingCard=-1;
                        for (int j =0; j<countCpu2Cards(); j++) {
                            if (cpu2KartViews[j].getId()!=-1 && cardRanks[(cpu2KartViews[j].getId()%100-1)+(cpu2KartViews[j].getId()/100-1)*13]%100<smallest && cpu2KartViews[j].getId()/100*100 == cpu3KartViews[i].getId()/100*100){
                                smallest=cardRanks[(cpu2KartViews[j].getId()%100-1)+(cpu2KartViews[j].getId()/100-1)*13]%100;
                                playingCard=j;
                            }
                        }
                        if (playingCard!=-1){
                            leadSuit=cpu2KartViews[playingCard].getId()/100*100;
                            cpu2Choice = playingCard;
                            return;
                        }
                    }
                }

                //strategy: select the lowest card in hand
                lowest=1000;
                lowestIndex=-1;
                for (int i =0; i<countCpu2Cards(); i++) {
                    if (cpu2KartViews[i].getId()!=-1 && hokm>500 && cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                    if (cpu2KartViews[i].getId()!=-1 && hokm<500 && cpu2KartViews[i].getId()/100*100!=hokm
                            && (countMySuit(cpu2KartViews[i].getId()/100*100)>0 || countMySuit(hokm)==0
                            || countCpu3Suit(cpu2KartViews[i].getId()/100*100)==0 && countCpu3Suit(hokm)>0 && canWinRound(2))
                            && (countCpu1Suit(cpu2KartViews[i].getId()/100*100)>0 || countCpu1Suit(hokm)==0)
                            && cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit=cpu2KartViews[lowestIndex].getId()/100*100;
                    cpu2Choice = lowestIndex;
                    return;
                }

                lowest=1000;
                lowestIndex=-1;
                for (int i =0; i<countCpu2Cards(); i++) {
                    if (cpu2KartViews[i].getId()!=-1 && hokm<500 && cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit=cpu2KartViews[lowestIndex].getId()/100*100;
                    cpu2Choice = lowestIndex;
                    return;
                }

                lowest=1000;
                lowestIndex=-1;
                for (int i =0; i<countCpu2Cards(); i++) {
                    if (cpu2KartViews[i].getId()!=-1 && hokm>500 && cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                    if (cpu2KartViews[i].getId()!=-1 && hokm<500 && cpu2KartViews[i].getId()/100*100!=hokm
                            && cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit=cpu2KartViews[lowestIndex].getId()/100*100;
                    cpu2Choice = lowestIndex;
                    return;
                }

                // Draws from 0 to countCpu2Cards() - 1, so that count must be positive.
                int direction = new Random().nextInt((countCpu2Cards()-1) - 0 + 1) + 0;
                cpu2Choice = direction;
                leadSuit=cpu2KartViews[cpu2Choice].getId()/100*100;
                return;
            }

            // cards are already on the table
            if (countTableCards()==1 || countTableCards()==2 || countTableCards()==3){
                if (countTableCards()==3) {
                    int h = -1;
                    for (int i = 0; i < 4; i++) {
                        if (grandKartViews[i].getId()!=-1 && cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100 > h && grandKartViews[i].getId() / 100 * 100 == leadSuit) {
                            h = cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100;
                        }
                    }

                    // the lowest card of the led suit that beats the table
                    int highestUnder = 1000;
                    int highestCard = -1;
                    for (int i = 0; i < countCpu2Cards(); i++) {
                        if (cpu2KartViews[i].getId()!=-1 && cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100 < highestUnder && cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100 > h && cpu2KartViews[i].getId() / 100 * 100 == leadSuit) {
                            highestUnder = cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100;
                            highestCard = i;
                        }
                    }

                    // With three cards down, cpu2 tests slot 3 with isCardWinning.
                    if (isCardWinning(grandKartViews[3].getId()) && !hasStraight(2)) {
                        int lowestCard = 1000;
                        int lowestCardIndex = -1;
                        for (int i = 0; i < countCpu2Cards(); i++) {
                            if (cpu2KartViews[i].getId()!=-1 && cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100 < lowestCard && cpu2KartViews[i].getId() / 100 * 100 == leadSuit) {
                                lowestCard = cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100;
                                lowestCardIndex = i;
                            }
                        }
                        if (lowestCardIndex!=-1){
                            cpu2Choice = lowestCardIndex;
                            return;
                        }
                    }
                    else if (highestCard != -1) {
                        cpu2Choice = highestCard;
                        return;
                    }
                }

                if (countTableCards()==2){
                    int highestCardIndex1=-1;
                    int highestCard1=-1;
                    for (int i = 0; i < countCpu2Cards(); i++) {
                        if (cpu2KartViews[i].getId()!=-1 && cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100 > highestCard1 && cpu2KartViews[i].getId() / 100 * 100 == leadSuit) {
                            highestCard1 = cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100;
                            highestCardIndex1 = i;
                        }
                    }
                    if (highestCardIndex1!=-1 && isTopCard(cpu2KartViews[highestCardIndex1].getId()) && hasStraight(2)){
                        cpu2Choice=highestCardIndex1;
                        return;
                    }

                    // cpu2 tests slot 3 with isHighestInSuit and compares slots 1 and 3 with its
                    // highest led-suit card. The suit test is false only when slot 1 holds a trump
                    // on a non-trump lead.
                    if(highestCardIndex1!=-1 && !isHighestInSuit(grandKartViews[3].getId(),2)){
                        if ((grandKartViews[1].getId() / 100 * 100 == leadSuit || leadSuit == hokm || grandKartViews[1].getId() / 100 * 100!=hokm )
                                && cardRanks[(grandKartViews[1].getId() % 100-1) + (grandKartViews[1].getId() / 100-1)*13]%100 < highestCard1
                                && cardRanks[(grandKartViews[3].getId() % 100-1) + (grandKartViews[3].getId() / 100-1)*13]%100 < highestCard1
                        ){
                            cpu2Choice = highestCardIndex1;
                            return;
                        }
                    }
                }

                if (countTableCards()==1) {
                    int lowestCardIndex1=-1;
                    int lowestCard1=1000;
                    for (int i = 0; i < countCpu2Cards(); i++) {
                        if (cpu2KartViews[i].getId()!=-1 && cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100 < lowestCard1 && cpu2KartViews[i].getId() / 100 * 100 == leadSuit) {
                            lowestCard1 = cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100;
                            lowestCardIndex1 = i;
                        }
                    }
                    // One card down for cpu2: slot 1 is the led card.
                    if (lowestCardIndex1!=-1 && isTopCard(grandKartViews[1].getId())){
                        cpu2Choice=lowestCardIndex1;
                        return;
                    }
                    // For cpu2, firstTopRank is read from cpu3KartViews and secondTopRank from
                    // myKartViews.
                    int firstTopRank=-1;
                    for (int i =0; i<countCpu3Cards(); i++) {
                        if (cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100 > firstTopRank && cpu3KartViews[i].getId() / 100 * 100 == leadSuit){
                            firstTopRank=cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100;
                        }
                    }
                    int secondTopRank=-1;
                    for (int i =0; i<countMyCards(); i++) {
                        if (cardRanks[(myKartViews[i].getId() % 100-1) + (myKartViews[i].getId() / 100-1)*13]%100 > secondTopRank && myKartViews[i].getId() / 100 * 100 == leadSuit){
                            secondTopRank=cardRanks[(myKartViews[i].getId() % 100-1) + (myKartViews[i].getId() / 100-1)*13]%100;
                        }
                    }
                    if (firstTopRank<cardRanks[(grandKartViews[1].getId() % 100-1) + (grandKartViews[1].getId() / 100-1)*13]%100 && secondTopRank<cardRanks[(grandKartViews[1].getId() % 100-1) + (grandKartViews[1].getId() / 100-1)*13]%100){
                        for (int m=countCpu2Cards()-1; m>=0; m--){
                            if (cpu2KartViews[m].getId()!=-1 && cardRanks[(cpu2KartViews[m].getId() % 100-1) + (cpu2KartViews[m].getId() / 100-1)*13]%100 > cardRanks[(grandKartViews[1].getId() % 100-1) + (grandKartViews[1].getId() / 100-1)*13]%100 && cpu2KartViews[m].getId() / 100 * 100 == leadSuit){
                                cpu2Choice=m;
                                return;
                            }
                        }
                    }
                    if (secondTopRank>firstTopRank){
                        for (int m=countCpu2Cards()-1; m>=0; m--){
                            if (cpu2KartViews[m].getId()!=-1 && cardRanks[(cpu2KartViews[m].getId() % 100-1) + (cpu2KartViews[m].getId() / 100-1)*13]%100 > secondTopRank && cpu2KartViews[m].getId() / 100 * 100 == leadSuit){
                                cpu2Choice=m;
                                return;
                            }
                        }
                    }
                    if (secondTopRank<firstTopRank){
                        for (int m=countCpu2Cards()-1; m>=0; m--){
                            if (cpu2KartViews[m].getId()!=-1 && cpu2KartViews[m].getId() / 100 * 100 == leadSuit){
                                cpu2Choice=m;
                                return;
                            }
                        }
                    }
                }

                //the lowest card of the led suit
                int lowestCard=1000;
                int lowestCardIndex=-1;
                for (int i = 0; i < countCpu2Cards(); i++) {
                    if (cpu2KartViews[i].getId()!=-1 && cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100 < lowestCard && cpu2KartViews[i].getId() / 100 * 100 == leadSuit) {
                        lowestCard = cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100;
                        lowestCardIndex = i;
                    }
                }
                if (lowestCardIndex!=-1){
                    cpu2Choice = lowestCardIndex;
                    return;
                }

                //the highest trump on the table
                int highestUnder = -1;
                int highestCardIndex = -1;
                // Scans all four slots, as cpu1 does.
                for (int i = 0; i < 4; i++) {
                    if (grandKartViews[i].getId()!=-1 && cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100 > highestUnder && grandKartViews[i].getId() / 100 * 100 == hokm && hokm<500) {
                        highestUnder = cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100;
                        highestCardIndex = i;
                    }
                }
                //the lowest trump that beats it
                int highestCard = -1;
                int h = 1000;
                for (int i = 0; i < countCpu2Cards(); i++) {
                    // Same precedence as cpu1's trump rule, with slot 3 in place of slot 0.
                    if (cpu2KartViews[i].getId()!=-1 && cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100 < h && cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100 > highestUnder
                            && cpu2KartViews[i].getId() / 100 * 100 == hokm && hokm<500 && highestCardIndex!=3
                            && ((!isTopCard(grandKartViews[3].getId()) || highestUnder!=-1) && countTableCards()==2 || countTableCards()==1
                            || countTableCards()==3 && findWinningSlot()!=3)) {
                        h = cardRanks[(cpu2KartViews[i].getId() % 100 - 1) + (cpu2KartViews[i].getId() / 100 - 1) * 13] % 100;
                        highestCard = i;
                    }
                }
                if (highestCard!=-1){
                    cpu2Choice = highestCard;
                    return;
                }

                int selectedSuit = -1;
                int highest = 1000;
                // Same discard rule as cpu1, with countCpu1Suit and countCpu3Suit as
                // the other counts.
                for (int i = 0; i<countCpu2Cards(); i++) {
                    if (hokm>500 && !isTopCard(cpu2KartViews[i].getId()) && cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100<highest
                            && countMySuit(cpu2KartViews[i].getId()/100*100)>1 && countCpu1Suit(cpu2KartViews[i].getId()/100*100)>1 && countCpu3Suit(cpu2KartViews[i].getId()/100*100)>1){
                        highest=cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100;
                        selectedSuit = i;
                    }
                    if (hokm<500 && cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100<highest && cpu2KartViews[i].getId()/100*100!=hokm){
                        highest=cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100;
                        selectedSuit = i;
                    }
                }
                if (selectedSuit!=-1){
                    cpu2Choice = selectedSuit;
                    return;
                }

                int smallestCard = 1000;
                int smallestCardIndex = -1;
                for (int i =0; i<countCpu2Cards(); i++) {
                    if (cpu2KartViews[i].getId()!=-1 && hokm>500 && cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100<smallestCard ){
                        smallestCard=cardRanks[(cpu2KartViews[i].getId()%100-1)+(cpu2KartViews[i].getId()/100-1)*13]%100;
                        smallestCardIndex = i;
                    }
                }
                if (smallestCardIndex!=-1){
                    cpu2Choice = smallestCardIndex;
                    return;
                }

                //the last case is that random index is selected
                int maxIndex=countCpu2Cards()-1;
                int minIndex=0;
                cpu2Choice = new Random().nextInt((maxIndex - minIndex) + 1) + minIndex;
                return;
            }
        }
        else if (phase==3)
        {
            // cpu3 leads the trick
            if (countTableCards()==0) {
                // no trump: lead a long suit
                if (hokm>500 && countCpuPointCards()>0){
                    int bottomSuit=-1;
                    for(int bSuit=100;bSuit<=400;bSuit+=100){
                        // Long-suit test for cpu3, counted with countCpu3Suit against
                        // countCpu3Cards().
                        if(countCpu3Suit(bSuit)>(countCpu3Cards()/3)+1){
                            bottomSuit=bSuit;
                            break;
                        }
                    }

                    //first leave the top card of bottomSuit, else its third (or last) card
                    for (int i = 0; i<countCpu3Cards(); i++) {
                        if (cpu3KartViews[i].getId()!=-1 && bottomSuit!=-1 && cpu3KartViews[i].getId()/100*100 == bottomSuit && isTopCard(cpu3KartViews[i].getId())){
                            leadSuit=cpu3KartViews[i].getId()/100*100;
                            cpu3Choice = i;
                            return;
                        }
                    }
                    int selectedCardsOfBottomSuit=0;
                    int selectedCardIndex=-1;
                    for (int i = 0; i<countCpu3Cards(); i++) {
                        if (cpu3KartViews[i].getId()!=-1 && bottomSuit!=-1 && cpu3KartViews[i].getId()/100*100 == bottomSuit ) {
                            selectedCardsOfBottomSuit++;
                            selectedCardIndex=i;
                        }
                        if (selectedCardsOfBottomSuit==3)
                            break;
                    }
                    if (selectedCardIndex!=-1){
                        leadSuit=cpu3KartViews[selectedCardIndex].getId()/100*100;
                        cpu3Choice = selectedCardIndex;
                        return;
                    }
                }

                // lead trump when the other hands are out of it
                if (hokm<500 && countCpu1Suit(hokm)==0 && countMySuit(hokm)==0 && (countCpuPointCards()/4 + countCpu2Suit(hokm)>6 || countCpuPointCards()/4+countCpu3Suit(hokm)>6) && countMyPointCards()==0 ){
                    for (int i = 0; i<countCpu3Cards(); i++) {
                        if (cpu3KartViews[i].getId()!=-1 && cpu3KartViews[i].getId()/100*100 == hokm) {
                            leadSuit = cpu3KartViews[i].getId()/100*100;
                            cpu3Choice = i;
                            return;
                        }
                    }
                }

                // long in trump: the top trump, else the third (or last) trump
                if (hokm<500 && countCpu3Suit(hokm)+countCpu2Suit(hokm)+countCpuPointCards()/4>8){
                    // Same sum-past-8 test as cpu2, with the two trump counts in the other order.
                    for (int i = 0; i<countCpu3Cards(); i++) {
                        if (cpu3KartViews[i].getId()!=-1 && cpu3KartViews[i].getId()/100*100 == hokm && isTopCard(cpu3KartViews[i].getId())){
                            leadSuit=cpu3KartViews[i].getId()/100*100;
                            cpu3Choice = i;
                            return;
                        }
                    }

                    int selectedCardsOfGivenSuit=0;
                    int selectedCardIndex=-1;
                    for (int i = 0; i<countCpu3Cards(); i++) {
                        if (cpu3KartViews[i].getId()!=-1 && cpu3KartViews[i].getId()/100*100 == hokm ) {
                            selectedCardsOfGivenSuit++;
                            selectedCardIndex=i;
                        }
                        if (selectedCardsOfGivenSuit==3)
                            break;
                    }
                    if (selectedCardIndex!=-1){
                        leadSuit=cpu3KartViews[selectedCardIndex].getId()/100*100;
                        cpu3Choice = selectedCardIndex;
                        return;
                    }
                }

                // the top trump, else the last trump in hand
                if (hokm<500 && countCpu3Suit(hokm)>5 && countSureSuits(3) + countSureSuits(2)>5 && countMySuit(hokm)>0 && countCpu1Suit(hokm)>0){
                    // Won-trick indexes 3 and 2, the same pair cpu2 uses.
                    for (int i = 0; i<countCpu3Cards(); i++) {
                        if (cpu3KartViews[i].getId()!=-1 && cpu3KartViews[i].getId()/100*100 == hokm && isTopCard(cpu3KartViews[i].getId())){
                            leadSuit=cpu3KartViews[i].getId()/100*100;
                            cpu3Choice = i;
                            return;
                        }
                    }

                    for (int i =countCpu3Cards()-1; i>=0; i--) {
                        if (cpu3KartViews[i].getId()!=-1 && cpu3KartViews[i].getId()/100*100 == hokm ) {
                            leadSuit=cpu3KartViews[i].getId()/100*100;
                            cpu3Choice = i;
                            return;
                        }
                    }
                }

                // a top card
                for (int i = 0; i<countCpu3Cards(); i++) {
                    // Without trump, any top card leads, in slot order.
                    if (cpu3KartViews[i].getId()!=-1 && hokm>500 && isTopCard(cpu3KartViews[i].getId())){
                        cpu3Choice = i;
                        leadSuit=cpu3KartViews[i].getId()/100*100;
                        return;
                    }
                    // cpu3's coverage tests read countCpu1Suit and countMySuit. The
                    // void-and-trump alternative uses countCpu2Suit and canWinRound(3).
                    if (cpu3KartViews[i].getId()!=-1 && hokm<500 && cpu3KartViews[i].getId()/100*100!=hokm && isTopCard(cpu3KartViews[i].getId())
                            && (countCpu1Suit(cpu3KartViews[i].getId()/100*100)>0 || countCpu1Suit(hokm)==0
                            || countCpu2Suit(cpu3KartViews[i].getId()/100*100)==0 && countCpu2Suit(hokm)>0 && canWinRound(3))
                            && (countMySuit(cpu3KartViews[i].getId()/100*100)>0 || countMySuit(hokm)==0)){
                        cpu3Choice = i;
                        leadSuit=cpu3KartViews[i].getId()/100*100;
                        return;
                    }
                }

                // lowest card of a suit that cpu2KartViews lacks while holding trump
                int lowest=1000;
                int lowestIndex=-1;
                for (int i = 0; i<countCpu3Cards(); i++) {
                    // Lowest side card of a suit that countCpu2Suit reports absent while it
                    // still reports trump.
                    if (cpu3KartViews[i].getId()!=-1 && hokm<500 && cpu3KartViews[i].getId()/100*100!=hokm && countCpu2Suit(cpu3KartViews[i].getId())==0
                            && countCpu2Suit(hokm)>0 && cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit=cpu3KartViews[lowestIndex].getId()/100*100;
                    cpu3Choice = lowestIndex;
                    return;
                }

                // follow a top card held by cpu2KartViews with the lowest card of that suit
                for (int i =0; i<countCpu2Cards(); i++) {
                    // Driven by the top cards in cpu2KartViews, scanned up to countCpu2Cards().
                    if (hokm>500 && isTopCard(cpu2KartViews[i].getId())){
                        int smallest=1000;
                        int playingCard=-1;
                        for (int j =0; j<countCpu3Cards(); j++) {
                            if (cpu3KartViews[j].getId()!=-1 && cardRanks[(cpu3KartViews[j].getId()%100-1)+(cpu3KartViews[j].getId()/100-1)*13]%100<smallest && cpu3KartViews[j].getId()/100*100 == cpu2KartViews[i].getId()/100*100){
                                smallest=cardRanks[(cpu3KartViews[j].getId()%100-1)+(cpu3KartViews[j].getId()/100-1)*13]%100;
                                playingCard=j;
                            }
                        }
                        if (playingCard!=-1){
                            leadSuit=cpu3KartViews[playingCard].getId()/100*100;
                            cpu3Choice = playingCard;
                            return;
                        }
                    }
                    if (hokm<500 && cpu2KartViews[i].getId()/100*100!=hokm && isTopCard(cpu2KartViews[i].getId())
                            && (countCpu1Suit(cpu2KartViews[i].getId()/100*100)>0 || countCpu1Suit(hokm)==0)
                            && (countMySuit(cpu2KartViews[i].getId()/100*100)>0 || countMySuit(hokm)==0))
                    {
                        int smallest=1000;
                        int playingCard=-1;
                        for (int j =0; j<countCpu3Cards(); j++) {
                            if (cpu3KartViews[j].getId()!=-1 && cardRanks[(cpu3KartViews[j].getId()%100-1)+(cpu3KartViews[j].getId()/100-1)*13]%100<smallest && cpu3KartViews[j].getId()/100*100 == cpu2KartViews[i].getId()/100*100){
                                smallest=cardRanks[(cpu3KartViews[j].getId()%100-1)+(cpu3KartViews[j].getId()/100-1)*13]%100;
                                playingCard=j;
                            }
                        }
                        if (playingCard!=-1){
                            leadSuit=cpu3KartViews[playingCard].getId()/100*100;
                            cpu3Choice = playingCard;
                            return;
                        }
                    }
                }

                //strategy: select the lowest card in hand
                lowest=1000;
                lowestIndex=-1;
                for (int i = 0; i < countCpu3Cards(); i++) {
                    if (cpu3KartViews[i].getId()!=-1 && hokm>500 && cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                    if (cpu3KartViews[i].getId()!=-1 && hokm<500 && cpu3KartViews[i].getId()/100*100!=hokm
                            && (countCpu1Suit(cpu3KartViews[i].getId()/100*100)>0 || countCpu1Suit(hokm)==0
                            || countCpu2Suit(cpu3KartViews[i].getId()/100*100)==0 && countCpu2Suit(hokm)>0 && canWinRound(3))
                            && (countMySuit(cpu3KartViews[i].getId()/100*100)>0 || countMySuit(hokm)==0)
                            && cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit=cpu3KartViews[lowestIndex].getId()/100*100;
                    cpu3Choice = lowestIndex;
                    return;
                }

                lowest=1000;
                lowestIndex=-1;
                for (int i = 0; i < countCpu3Cards(); i++) {
                    if (cpu3KartViews[i].getId()!=-1 && hokm<500 && cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit=cpu3KartViews[lowestIndex].getId()/100*100;
                    cpu3Choice = lowestIndex;
                    return;
                }

                lowest=1000;
                lowestIndex=-1;
                for (int i = 0; i < countCpu3Cards(); i++) {
                    if (cpu3KartViews[i].getId()!=-1 && hokm>500 && cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                    if (cpu3KartViews[i].getId()!=-1 && hokm<500 && cpu3KartViews[i].getId()/100*100!=hokm
                            && cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100<lowest){
                        lowest=cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100;
                        lowestIndex=i;
                    }
                }
                if (lowestIndex!=-1){
                    leadSuit=cpu3KartViews[lowestIndex].getId()/100*100;
                    cpu3Choice = lowestIndex;
                    return;
                }

                int direction = new Random().nextInt((countCpu3Cards()-1) - 0 + 1) + 0;
                cpu3Choice = direction;
                leadSuit=cpu3KartViews[cpu3Choice].getId()/100*100;
                return;
            }

            // cards are already on the table
            if (countTableCards()==1 || countTableCards()==2 || countTableCards()==3) {
                if (countTableCards()==3) {
                    int h = -1;
                    for (int i = 0; i < 4; i++) {
                        if (grandKartViews[i].getId()!=-1 && cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100 > h && grandKartViews[i].getId() / 100 * 100 == leadSuit) {
                            h = cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100;
                        }
                    }

                    // the lowest card of the led suit that beats the table
                    int highestUnder = 1000;
                    int highestCard = -1;
                    for (int i = 0; i < countCpu3Cards(); i++) {
                        if (cpu3KartViews[i].getId()!=-1 && cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100 < highestUnder && cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100 > h && cpu3KartViews[i].getId() / 100 * 100 == leadSuit) {
                            highestUnder = cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100;
                            highestCard = i;
                        }
                    }

                    // With three cards down, cpu3 tests slot 2 with isCardWinning.
                    if (isCardWinning(grandKartViews[2].getId()) && !hasStraight(3)){
                        int lowestCard = 1000;
                        int lowestCardIndex = -1;
                        for (int i = 0; i < countCpu3Cards(); i++) {
                            if (cpu3KartViews[i].getId()!=-1 && cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100 < lowestCard && cpu3KartViews[i].getId() / 100 * 100 == leadSuit) {
                                lowestCard = cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100;
                                lowestCardIndex = i;
                            }
                        }
                        if (lowestCardIndex!=-1){
                            cpu3Choice = lowestCardIndex;
                            return;
                        }
                    }
                    else if (highestCard!=-1){
                        cpu3Choice = highestCard;
                        return;
                    }
                }

                if (countTableCards()==2){
                    int highestCardIndex1=-1;
                    int highestCard1=-1;
                    for (int i = 0; i < countCpu3Cards(); i++) {
                        if (cpu3KartViews[i].getId()!=-1 && cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100 > highestCard1 && cpu3KartViews[i].getId() / 100 * 100 == leadSuit) {
                            highestCard1 = cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100;
                            highestCardIndex1 = i;
                        }
                    }
                    if (highestCardIndex1!=-1 && isTopCard(cpu3KartViews[highestCardIndex1].getId()) && hasStraight(3) ){
                        cpu3Choice=highestCardIndex1;
                        return;
                    }
                    // cpu3 tests slot 2 with isHighestInSuit and compares slots 0 and 2. The suit test
                    // is false only when slot 0 holds a trump on a non-trump lead.
                    if(highestCardIndex1 !=-1 && !isHighestInSuit(grandKartViews[2].getId(),3)){
                        if ((grandKartViews[0].getId() / 100 * 100 == leadSuit || leadSuit == hokm || grandKartViews[0].getId() / 100 * 100!=hokm )
                        && cardRanks[(grandKartViews[0].getId() % 100-1) + (grandKartViews[0].getId() / 100-1)*13]%100 < highestCard1 && cardRanks[(grandKartViews[2].getId() % 100-1) + (grandKartViews[2].getId() / 100-1)*13]%100 < highestCard1){
                            cpu3Choice = highestCardIndex1;
                            return;
                        }
                    }
                }

                if (countTableCards()==1) {
                    int lowestCardIndex1=-1;
                    // 10000 works like 1000 elsewhere: anything above the largest % 100 value.
                    int lowestCard1=10000;
                    for (int i = 0; i < countCpu3Cards(); i++) {
                        if (cpu3KartViews[i].getId()!=-1 && cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100 < lowestCard1 && cpu3KartViews[i].getId() / 100 * 100 == leadSuit) {
                            lowestCard1 = cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100;
                            lowestCardIndex1 = i;
                        }
                    }
                    // One card down for cpu3: slot 0 is the led card.
                    if (lowestCardIndex1!=-1 && isTopCard(grandKartViews[0].getId())){
                        cpu3Choice=lowestCardIndex1;
                        return;
                    }
                    // For cpu3, firstTopRank comes from cpu2KartViews and secondTopRank from
                    // cpu1KartViews.
                    int firstTopRank=-1;
                    for (int i =0; i<countCpu2Cards(); i++) {
                        if (cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100 > firstTopRank && cpu2KartViews[i].getId() / 100 * 100 == leadSuit){
                            firstTopRank=cardRanks[(cpu2KartViews[i].getId() % 100-1) + (cpu2KartViews[i].getId() / 100-1)*13]%100;
                        }
                    }
                    int secondTopRank=-1;
                    for (int i =0; i<countCpu1Cards(); i++) {
                        if (cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100 > secondTopRank && cpu1KartViews[i].getId() / 100 * 100 == leadSuit){
                            secondTopRank=cardRanks[(cpu1KartViews[i].getId() % 100-1) + (cpu1KartViews[i].getId() / 100-1)*13]%100;
                        }
                    }
                    if (firstTopRank<cardRanks[(grandKartViews[0].getId() % 100-1) + (grandKartViews[0].getId() / 100-1)*13]%100 && secondTopRank<cardRanks[(grandKartViews[0].getId() % 100-1) + (grandKartViews[0].getId() / 100-1)*13]%100){
                        for (int m=countCpu3Cards()-1; m>=0; m--){
                            //the highest card of hokm that beats the table
                            if (cpu3KartViews[m].getId()!=-1 && cardRanks[(cpu3KartViews[m].getId() % 100-1) + (cpu3KartViews[m].getId() / 100-1)*13]%100 > cardRanks[(grandKartViews[0].getId() % 100-1) + (grandKartViews[0].getId() / 100-1)*13]%100 && cpu3KartViews[m].getId() / 100 * 100 == leadSuit){
                                cpu3Choice=m;
                                return;
                            }
                        }
                    }

                    if (secondTopRank>firstTopRank){
                        for (int m=countCpu3Cards()-1; m>=0; m--){
                            if (cpu3KartViews[m].getId()!=-1 && cardRanks[(cpu3KartViews[m].getId() % 100-1) + (cpu3KartViews[m].getId() / 100-1)*13]%100 > secondTopRank && cpu3KartViews[m].getId() / 100 * 100 == leadSuit){
                                cpu3Choice=m;
                                return;
                            }
                        }
                    }
                    if (secondTopRank<firstTopRank){
                        for (int m=countCpu3Cards()-1; m>=0; m--){
                            if (cpu3KartViews[m].getId()!=-1  && cpu3KartViews[m].getId() / 100 * 100 == leadSuit){
                                cpu3Choice=m;
                                return;
                            }
                        }
                    }
                }

                //the lowest card of the led suit
                int lowestCard = 10000;
                int lowestCardIndex = -1;
                for (int i = 0; i <countCpu3Cards(); i++) {
                    if (cpu3KartViews[i].getId()!=-1 && cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100 < lowestCard && cpu3KartViews[i].getId() / 100 * 100 == leadSuit ) {
                        lowestCard = cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100;
                        lowestCardIndex = i;
                    }
                }
                if (lowestCardIndex!=-1){
                    cpu3Choice = lowestCardIndex;
                    return;
                }

                //the highest trump on the table
                int highestUnder = -1;
                int highestCardIndex = -1;
                // Scans all four slots.
                for (int i = 0; i < 4; i++) {
                    if (grandKartViews[i].getId()!=-1 && cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100 > highestUnder && grandKartViews[i].getId() / 100 * 100 == hokm && hokm<500) {
                        highestUnder = cardRanks[(grandKartViews[i].getId() % 100-1) + (grandKartViews[i].getId() / 100-1)*13]%100;
                        highestCardIndex = i;
                    }
                }
                //the lowest trump that beats it
                int highestCard = -1;
                int h = 10000;
                for (int i = 0; i < countCpu3Cards(); i++) {
                    // Same precedence as cpu1's trump rule, with slot 2 in place of slot 0.
                    if (cpu3KartViews[i].getId()!=-1 &&cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100 < h && cardRanks[(cpu3KartViews[i].getId() % 100-1) + (cpu3KartViews[i].getId() / 100-1)*13]%100 > highestUnder
                            && cpu3KartViews[i].getId() / 100 * 100 == hokm && hokm<500 && highestCardIndex!=2
                            && ((!isTopCard(grandKartViews[2].getId()) || highestUnder!=-1) && countTableCards()==2 || countTableCards()==1
                            || countTableCards()==3 && findWinningSlot()!=2)) {
                        h = cardRanks[(cpu3KartViews[i].getId() % 100 - 1) + (cpu3KartViews[i].getId() / 100 - 1) * 13] % 100;
                        highestCard = i;
                    }
                }

                if (highestCard!=-1){
                    cpu3Choice = highestCard;
                    return;
                }

                int selectedSuit = -1;
                int highest = 10000;
                for (int i = 0; i<countCpu3Cards(); i++) {
                    // Same discard rule as cpu1, with countCpu1Suit and countCpu2Suit as the
                    // other counts.
                    if (cpu3KartViews[i].getId()!=-1 && hokm>500 && !isTopCard(cpu3KartViews[i].getId()) && cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100<highest
                            && countMySuit(cpu3KartViews[i].getId()/100*100)>1 && countCpu1Suit(cpu3KartViews[i].getId()/100*100)>1 && countCpu2Suit(cpu3KartViews[i].getId()/100*100)>1){
                        highest=cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100;
                        selectedSuit = i;
                    }
                    if (cpu3KartViews[i].getId()!=-1 && hokm<500 && cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100<highest && cpu3KartViews[i].getId()/100*100!=hokm){
                        highest=cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100;
                        selectedSuit = i;
                    }
                }
                if (selectedSuit!=-1){
                    cpu3Choice = selectedSuit;
                    return;
                }

                int smallestCard = 1000;
                int smallestCardIndex = -1;
                for (int i = 0; i<countCpu3Cards(); i++) {
                    if (cpu3KartViews[i].getId()!=-1 && hokm>500 && cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100<smallestCard){
                        smallestCard=cardRanks[(cpu3KartViews[i].getId()%100-1)+(cpu3KartViews[i].getId()/100-1)*13]%100;
                        smallestCardIndex = i;
                    }
                }
                if (smallestCardIndex!=-1){
                    cpu3Choice = smallestCardIndex;
                    return;
                }

                //the last case is that random index is selected
                int maxIndex=countCpu3Cards()-1;
                int minIndex=0;
                // Draws from 0 to countCpu3Cards() - 1, so that count must be positive.
                cpu3Choice = new Random().nextInt((maxIndex - minIndex) + 1) + minIndex;
                return;
            }
        }
    }

    /**
     * Counts the cards in cpu3KartViews of the given suit, giving 0 to 13. Callers may pass
     * either a suit or a full card id, because suit/100*100 drops the rank: 307 and 300 both count
     * suit 300.
     */
    private int countCpu3Suit(int suit) {
        int count = 0;
        // All 13 slots are scanned, not only the first countCpu3Cards(), and the > -1 test skips
        // empty ones wherever they sit.
        for (int i = 0; i < 13; i++) {
            if (cpu3KartViews[i].getId()>-1 && cpu3KartViews[i].getId()/100*100==suit/100*100) {
                count++;
            }
        }
        return count;
    }

    // Picks the card to play for the computer seat whose turn it is (phase 1, 2 or 3):
    // seat 1 sets cpu1Choice, seat 2 cpu2Choice, seat 3 cpu3Choice.
    private void chooseCard() {
        // Only phases 1 to 3 choose anything. For any other phase, or a table count outside 0..3,
        // the method returns without writing cpu1Choice, cpu2Choice or cpu3Choice, and they
        // keep their previous values.
        switch (phase) {
            case 1: {
                // Seat 1 leads. The rules run in priority order and the first one that finds a
                // card returns. Each lead also sets leadSuit to the chosen card's suit so that
                // later seats follow it.
                if (countTableCards() == 0) {
                    // Strong-hand test: the four per-suit countSureWinners values plus
                    // countMyPointCards() / 4 (integer division) must reach 7. For example, 3 + 2 + 1
                    // + 0 with countMyPointCards() of 5 gives 6 + 1 = 7 and passes; with 4 it gives 6
                    // + 0 and fails.
                    if (hokm > 500 && countSureWinners(1, 100) + countSureWinners(1, 200) + countSureWinners(1, 300)
                            + countSureWinners(1, 400) + countMyPointCards() / 4 >= 7) {
                        // Suits are tried in the fixed order 100, 200, 300, 400. In the first suit
                        // with a positive countSureWinners, the lowest slot holding that suit is
                        // led.
                        for (int suit = 100; suit <= 400; suit += 100) {
                            if (countSureWinners(1, suit) > 0) {
                                for (int idx = 0; idx < countCpu1Cards(); idx++) {
                                    if (cpu1KartViews[idx].getId() != -1 && cpu1KartViews[idx].getId() / 100 * 100 == suit) {
                                        leadSuit = cpu1KartViews[idx].getId() / 100 * 100;
                                        cpu1Choice = idx;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Repeats the suit still held in leadSuit when cutState is 1. The block is
                    // also entered when countCpu2Suit and countCpu3Suit both report none
                    // of that suit, even if countSureWinners is not positive.
                    if (hokm > 500 && cutState == 1 && (countSureWinners(1, leadSuit) > 0
                            || countCpu2Suit(leadSuit) == 0 && countCpu3Suit(leadSuit) == 0)) {
                        int suit = leadSuit;
                        // With a positive countSureWinners, the first slot of the suit is led.
                        // Otherwise the search runs from the last slot back. If the seat holds
                        // none of the suit, control falls through to the next rule.
                        if (countSureWinners(1, suit) > 0) {
                            for (int idx = 0; idx < countCpu1Cards(); idx++) {
                                if (cpu1KartViews[idx].getId() != -1 && cpu1KartViews[idx].getId() / 100 * 100 == suit) {
                                    leadSuit = cpu1KartViews[idx].getId() / 100 * 100;
                                    cpu1Choice = idx;
                                    return;
                                }
                            }
                        } else {
                            for (int idx = countCpu1Cards() - 1; idx >= 0; idx--) {
                                if (cpu1KartViews[idx].getId() != -1 && cpu1KartViews[idx].getId() / 100 * 100 == suit) {
                                    leadSuit = cpu1KartViews[idx].getId() / 100 * 100;
                                    cpu1Choice = idx;
                                    return;
                                }
                            }
                        }
                    }
                    // Build-a-suit lead, used only with hokm above 500. The suit is remembered
                    // in khalNaras1, and a set khalNaras1 alone is enough to enter on later leads.
                    if (hokm > 500 && (countMyPointCards() > 0 || countStrongSuits(1) >= 3 || khalNaras1 != -1)) {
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
                            if (countCpu1Suit(suit) > countCpu1Cards() / 3 && (countHighCards(1, suit) >= 2 || khalNaras1 != -1)) {
                                khalNaras1 = suit;
                                break;
                            }
                            suit += 100;
                        }
                        // A top card of the chosen suit is preferred. suit is -1 when no suit
                        // qualified, and then neither this search nor the next one can match.
                        for (int idx = 0; idx < countCpu1Cards(); idx++) {
                            if (cpu1KartViews[idx].getId() != -1 && suit != -1 && cpu1KartViews[idx].getId() / 100 * 100 == suit
                                    && isTopCard(cpu1KartViews[idx].getId())) {
                                leadSuit = cpu1KartViews[idx].getId() / 100 * 100;
                                cpu1Choice = idx;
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
                            if (idx >= countCpu1Cards()) {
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
                            leadSuit = cpu1KartViews[idx].getId() / 100 * 100;
                            cpu1Choice = idx;
                            return;
                        }
                    }
                    // Same strong-hand test, for hokm below 500. hokm is led first if its
                    // countSureWinners is positive; otherwise the first other suit in fixed order
                    // with a positive value is led.
                    if (hokm < 500 && countSureWinners(1, 100) + countSureWinners(1, 200) + countSureWinners(1, 300)
                            + countSureWinners(1, 400) + countMyPointCards() / 4 >= 7) {
                        if (countSureWinners(1, hokm) > 0) {
                            for (int idx = 0; idx < countCpu1Cards(); idx++) {
                                if (cpu1KartViews[idx].getId() != -1 && cpu1KartViews[idx].getId() / 100 * 100 == hokm) {
                                    leadSuit = cpu1KartViews[idx].getId() / 100 * 100;
                                    cpu1Choice = idx;
                                    return;
                                }
                            }
                        }
                        for (int suit = 100; suit <= 400; suit += 100) {
                            if (suit != hokm && countSureWinners(1, suit) > 0) {
                                for (int idx = 0; idx < countCpu1Cards(); idx++) {
                                    if (cpu1KartViews[idx].getId() != -1 && cpu1KartViews[idx].getId() / 100 * 100 == suit) {
                                        leadSuit = cpu1KartViews[idx].getId() / 100 * 100;
                                        cpu1Choice = idx;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // The labelled block leads hokm only from a long holding. It is skipped
                    // when seat 1 holds at most four hokm cards and any of these holds:
                    // hokm is not below 500, it holds three or fewer, or the countSureWinners
                    // values of the other three suits for seats 1 and 0 add up to 3 or less. Five
                    // or more cards always enter. Exactly four enter only when that sum is at
                    // least 4; for example 2 + 1 + 0 for seat 1 and 1 + 0 + 0 for seat 0 give 4.
                    trumpLead: {
                        if (countCpu1Suit(hokm) <= 4) {
                            if (hokm >= 500 || countCpu1Suit(hokm) <= 3
                                    || (hokm == 100 ? 0 : countSureWinners(1, 100)) + (hokm == 200 ? 0 : countSureWinners(1, 200))
                                    + (hokm == 300 ? 0 : countSureWinners(1, 300)) + (hokm == 400 ? 0 : countSureWinners(1, 400))
                                    + (hokm == 100 ? 0 : countSureWinners(0, 100)) + (hokm == 200 ? 0 : countSureWinners(0, 200))
                                    + (hokm == 300 ? 0 : countSureWinners(0, 300)) + (hokm == 400 ? 0 : countSureWinners(0, 400)) <= 3) {
                                break trumpLead;
                            }
                        }
                        // Leads a top hokm card, else the third hokm card by the same rule
                        // as the build-a-suit lead. A seat with no hokm card leaves the block
                        // and goes on.
                        for (int idx = 0; idx < countCpu1Cards(); idx++) {
                            if (cpu1KartViews[idx].getId() != -1 && cpu1KartViews[idx].getId() / 100 * 100 == hokm
                                    && isTopCard(cpu1KartViews[idx].getId())) {
                                leadSuit = cpu1KartViews[idx].getId() / 100 * 100;
                                cpu1Choice = idx;
                                return;
                            }
                        }
                        int idx = 0;
                        int found = 0;
                        int previous = -1;
                        while (true) {
                            if (idx >= countCpu1Cards()) {
                                idx = previous;
                                break;
                            }
                            if (cpu1KartViews[idx].getId() != -1 && cpu1KartViews[idx].getId() / 100 * 100 == hokm) {
                                if (++found == 3) {
                                    break;
                                }
                                previous = idx;
                            }
                            idx++;
                        }
                        if (idx != -1) {
                            leadSuit = cpu1KartViews[idx].getId() / 100 * 100;
                            cpu1Choice = idx;
                            return;
                        }
                    }
                    // Leads the weakest card of the hinted suit lastTrumpCard. The two loops need
                    // hokm above and below 500 respectively, so only one of them can match;
                    // markedRank carries over from the first loop to the second.
                    int markedIdx = -1;
                    int markedRank = 1000;
                    for (int idx = 0; idx < countCpu1Cards(); idx++) {
                        if (hokm > 500 && cpu1KartViews[idx].getId() != -1 && lastTrumpCard != -1
                                && cpu1KartViews[idx].getId() / 100 * 100 == lastTrumpCard
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < markedRank) {
                            markedRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            markedIdx = idx;
                        }
                    }
                    for (int idx = 0; idx < countCpu1Cards(); idx++) {
                        if (hokm < 500 && cpu1KartViews[idx].getId() != -1 && lastTrumpCard != -1
                                && cpu1KartViews[idx].getId() / 100 * 100 == lastTrumpCard
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < markedRank
                                && (countCpu2Suit(cpu1KartViews[idx].getId() / 100 * 100) > 0 || countCpu2Suit(hokm) == 0)
                                && (countCpu3Suit(cpu1KartViews[idx].getId() / 100 * 100) > 0 || countCpu3Suit(hokm) == 0)) {
                            markedRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            markedIdx = idx;
                        }
                    }
                    // lastTrumpCard is a one-shot hint. It is cleared whether or not a card of that
                    // suit was found, so it steers at most one lead and a stale value cannot carry
                    // into the next one.
                    lastTrumpCard = -1;
                    if (markedIdx != -1) {
                        leadSuit = cpu1KartViews[markedIdx].getId() / 100 * 100;
                        cpu1Choice = markedIdx;
                        return;
                    }
                    // Leads a top card. Above 500 any top card will do. Below 500 the card must be
                    // outside hokm and pass the holding tests that follow. The first
                    // qualifying slot wins, not the strongest.
                    for (int idx = 0; idx < countCpu1Cards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1 && hokm > 500 && isTopCard(cpu1KartViews[idx].getId())) {
                            leadSuit = cpu1KartViews[idx].getId() / 100 * 100;
                            cpu1Choice = idx;
                            return;
                        }
                        if (cpu1KartViews[idx].getId() != -1 && hokm < 500 && cpu1KartViews[idx].getId() / 100 * 100 != hokm
                                && isTopCard(cpu1KartViews[idx].getId())
                                && (countCpu2Suit(cpu1KartViews[idx].getId() / 100 * 100) > 0 || countCpu2Suit(hokm) == 0
                                || countMySuit(cpu1KartViews[idx].getId() / 100 * 100) == 0 && countMySuit(hokm) > 0 && canWinRound(1))
                                && (countCpu3Suit(cpu1KartViews[idx].getId() / 100 * 100) > 0 || countCpu3Suit(hokm) == 0)) {
                            leadSuit = cpu1KartViews[idx].getId() / 100 * 100;
                            cpu1Choice = idx;
                            return;
                        }
                    }
                    // Weakest card outside hokm that passes the countCpu1Suit tests; used
                    // only with hokm below 500.
                    int voidIdx = -1;
                    int voidRank = 1000;
                    for (int idx = 0; idx < countCpu1Cards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1 && hokm < 500 && cpu1KartViews[idx].getId() / 100 * 100 != hokm
                                && countMySuit(cpu1KartViews[idx].getId()) == 0 && countMySuit(hokm) > 0
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < voidRank) {
                            voidRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            voidIdx = idx;
                        }
                    }
                    if (voidIdx != -1) {
                        leadSuit = cpu1KartViews[voidIdx].getId() / 100 * 100;
                        cpu1Choice = voidIdx;
                        return;
                    }
                    // lastPlayedSuit uses the same one-shot pattern as lastTrumpCard: the weakest card
                    // of that suit is led.
                    int returnIdx = -1;
                    int returnRank = 1000;
                    for (int idx = 0; idx < countCpu1Cards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1 && hokm > 500 && lastPlayedSuit != -1
                                && cpu1KartViews[idx].getId() / 100 * 100 == lastPlayedSuit
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < returnRank) {
                            returnRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            returnIdx = idx;
                        }
                    }
                    for (int idx = 0; idx < countCpu1Cards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1 && hokm < 500 && lastPlayedSuit != -1
                                && cpu1KartViews[idx].getId() / 100 * 100 == lastPlayedSuit
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < returnRank
                                && (countCpu2Suit(cpu1KartViews[idx].getId() / 100 * 100) > 0 || countCpu2Suit(hokm) == 0)
                                && (countCpu3Suit(cpu1KartViews[idx].getId() / 100 * 100) > 0 || countCpu3Suit(hokm) == 0)) {
                            returnRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            returnIdx = idx;
                        }
                    }
                    // Both lastPlayedSuit and cntRad are cleared before the return check, so a
                    // hint that matched no card is still dropped.
                    lastPlayedSuit = -1;
                    cntRad = 0;
                    if (returnIdx != -1) {
                        leadSuit = cpu1KartViews[returnIdx].getId() / 100 * 100;
                        cpu1Choice = returnIdx;
                        return;
                    }
                    // The answerCard search goes the other way and keeps the strongest card of
                    // that suit, so preferredRank starts at -1 rather than 1000.
                    int preferredIdx = -1;
                    int preferredRank = -1;
                    for (int idx = 0; idx < countCpu1Cards(); idx++) {
                        if (hokm > 500 && cpu1KartViews[idx].getId() != -1 && answerCard != -1
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 > preferredRank
                                && cpu1KartViews[idx].getId() / 100 * 100 == answerCard) {
                            preferredRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            preferredIdx = idx;
                        }
                        if (hokm < 500 && cpu1KartViews[idx].getId() != -1 && answerCard != -1
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 > preferredRank
                                && cpu1KartViews[idx].getId() / 100 * 100 == answerCard
                                && (countCpu2Suit(cpu1KartViews[idx].getId() / 100 * 100) > 0 || countCpu2Suit(hokm) == 0)
                                && (countCpu3Suit(cpu1KartViews[idx].getId() / 100 * 100) > 0 || countCpu3Suit(hokm) == 0)) {
                            preferredRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            preferredIdx = idx;
                        }
                    }
                    // The strongest answerCard card is led only if isTopCard is true for it.
                    // Otherwise the last slot holding answerCard is led. answerCard is
                    // cleared on each return and again after the search, so it too is one-shot.
                    if (preferredIdx != -1 && isTopCard(cpu1KartViews[preferredIdx].getId())) {
                        answerCard = -1;
                        leadSuit = cpu1KartViews[preferredIdx].getId() / 100 * 100;
                        cpu1Choice = preferredIdx;
                        return;
                    }
                    for (int idx = countCpu1Cards() - 1; idx >= 0; idx--) {
                        if (hokm > 500 && cpu1KartViews[idx].getId() != -1 && answerCard != -1
                                && cpu1KartViews[idx].getId() / 100 * 100 == answerCard) {
                            answerCard = -1;
                            leadSuit = cpu1KartViews[idx].getId() / 100 * 100;
                            cpu1Choice = idx;
                            return;
                        }
                        if (hokm < 500 && cpu1KartViews[idx].getId() != -1 && answerCard != -1
                                && cpu1KartViews[idx].getId() / 100 * 100 == answerCard
                                && (countCpu2Suit(cpu1KartViews[idx].getId() / 100 * 100) > 0 || countCpu2Suit(hokm) == 0)
                                && (countCpu3Suit(cpu1KartViews[idx].getId() / 100 * 100) > 0 || countCpu3Suit(hokm) == 0)) {
                            answerCard = -1;
                            leadSuit = cpu1KartViews[idx].getId() / 100 * 100;
                            cpu1Choice = idx;
                            return;
                        }
                    }
                    answerCard = -1;
                    // Walks the bottom hand in slot order looking for top cards. For the first one
                    // whose suit seat 1 also holds, seat 1 leads its weakest card of that suit.
                    // Below 500, the bottom hand's top card must be outside hokm and pass the
                    // same holding tests.
                    for (int myIdx = 0; myIdx < countMyCards(); myIdx++) {
                        if (hokm > 500 && isTopCard(myKartViews[myIdx].getId())) {
                            int bestIdx = -1;
                            int bestRank = 1000;
                            for (int idx = 0; idx < countCpu1Cards(); idx++) {
                                if (cpu1KartViews[idx].getId() != -1
                                        && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < bestRank
                                        && cpu1KartViews[idx].getId() / 100 * 100 == myKartViews[myIdx].getId() / 100 * 100) {
                                    bestRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    bestIdx = idx;
                                }
                            }
                            if (bestIdx != -1) {
                                leadSuit = cpu1KartViews[bestIdx].getId() / 100 * 100;
                                cpu1Choice = bestIdx;
                                return;
                            }
                        }
                        if (hokm < 500 && myKartViews[myIdx].getId() / 100 * 100 != hokm && isTopCard(myKartViews[myIdx].getId())
                                && (countCpu2Suit(myKartViews[myIdx].getId() / 100 * 100) > 0 || countCpu2Suit(hokm) == 0)
                                && (countCpu3Suit(myKartViews[myIdx].getId() / 100 * 100) > 0 || countCpu3Suit(hokm) == 0)) {
                            int bestIdx = -1;
                            int bestRank = 1000;
                            for (int idx = 0; idx < countCpu1Cards(); idx++) {
                                if (cpu1KartViews[idx].getId() != -1
                                        && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < bestRank
                                        && cpu1KartViews[idx].getId() / 100 * 100 == myKartViews[myIdx].getId() / 100 * 100) {
                                    bestRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    bestIdx = idx;
                                }
                            }
                            if (bestIdx != -1) {
                                leadSuit = cpu1KartViews[bestIdx].getId() / 100 * 100;
                                cpu1Choice = bestIdx;
                                return;
                            }
                        }
                    }
                    // Weakest card overall above 500. Below 500, the weakest card outside hokm
                    // that passes the same holding tests as the top-card lead.
                    int cheapIdx = -1;
                    int cheapRank = 1000;
                    for (int idx = 0; idx < countCpu1Cards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1 && hokm > 500
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < cheapRank) {
                            cheapRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            cheapIdx = idx;
                        }
                        if (cpu1KartViews[idx].getId() != -1 && hokm < 500 && cpu1KartViews[idx].getId() / 100 * 100 != hokm
                                && (countCpu2Suit(cpu1KartViews[idx].getId() / 100 * 100) > 0 || countCpu2Suit(hokm) == 0
                                || countMySuit(cpu1KartViews[idx].getId() / 100 * 100) == 0 && countMySuit(hokm) > 0 && canWinRound(1))
                                && (countCpu3Suit(cpu1KartViews[idx].getId() / 100 * 100) > 0 || countCpu3Suit(hokm) == 0)
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < cheapRank) {
                            cheapRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            cheapIdx = idx;
                        }
                    }
                    if (cheapIdx != -1) {
                        leadSuit = cpu1KartViews[cheapIdx].getId() / 100 * 100;
                        cpu1Choice = cheapIdx;
                        return;
                    }
                    // First top card of hokm in slot order; this can only match with hokm
                    // below 500.
                    int trumpIdx = 0;
                    while (true) {
                        if (trumpIdx >= countCpu1Cards()) {
                            trumpIdx = -1;
                            break;
                        }
                        if (cpu1KartViews[trumpIdx].getId() != -1 && hokm < 500
                                && cpu1KartViews[trumpIdx].getId() / 100 * 100 == hokm && isTopCard(cpu1KartViews[trumpIdx].getId())) {
                            break;
                        }
                        trumpIdx++;
                    }
                    if (trumpIdx != -1) {
                        leadSuit = cpu1KartViews[trumpIdx].getId() / 100 * 100;
                        cpu1Choice = trumpIdx;
                        return;
                    }
                    // Weakest card outside hokm, now without any holding tests.
                    int lowIdx = -1;
                    int lowRank = 1000;
                    for (int idx = 0; idx < countCpu1Cards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1 && hokm < 500 && cpu1KartViews[idx].getId() / 100 * 100 != hokm
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowRank) {
                            lowRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowIdx = idx;
                        }
                    }
                    if (lowIdx != -1) {
                        leadSuit = cpu1KartViews[lowIdx].getId() / 100 * 100;
                        cpu1Choice = lowIdx;
                        return;
                    }
                    // Last ordered pick: the weakest card overall above 500, the weakest card
                    // outside hokm below 500.
                    int lowestIdx = -1;
                    int lowestRank = 1000;
                    for (int idx = 0; idx < countCpu1Cards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1 && hokm > 500
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowestRank) {
                            lowestRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowestIdx = idx;
                        }
                        if (cpu1KartViews[idx].getId() != -1 && hokm < 500 && cpu1KartViews[idx].getId() / 100 * 100 != hokm
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowestRank) {
                            lowestRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowestIdx = idx;
                        }
                    }
                    if (lowestIdx != -1) {
                        leadSuit = cpu1KartViews[lowestIdx].getId() / 100 * 100;
                        cpu1Choice = lowestIdx;
                        return;
                    }
                    // Nothing matched, so a random slot is led and leadSuit is taken from it.
                    // Random.nextInt requires a positive bound, so countMyCards() must be at
                    // least 1 here.
                    int last = countCpu1Cards() - 1;
                    cpu1Choice = new Random().nextInt(last - 0 + 1) + 0;
                    leadSuit = cpu1KartViews[cpu1Choice].getId() / 100 * 100;
                    return;
                }
                // Seat 1 follows, with one to three cards already on the table. Nothing from here
                // to the end of case 1 changes leadSuit.
                if (countTableCards() == 1 || countTableCards() == 2 || countTableCards() == 3) {
                    // Seat 1 plays last. tableTop is the strongest leadSuit card on the table,
                    // ignoring cards of other suits, and -1 if there is none.
                    if (countTableCards() == 3) {
                        int tableTop = -1;
                        for (int slot = 0; slot < 4; slot++) {
                            if (grandKartViews[slot].getId() != -1
                                    && cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100 > tableTop
                                    && grandKartViews[slot].getId() / 100 * 100 == leadSuit) {
                                tableTop = cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100;
                            }
                        }
                        // bestIdx is the weakest leadSuit card that still beats tableTop.
                        int bestRank = 1000;
                        int bestIdx = -1;
                        for (int idx = 0; idx < countCpu1Cards(); idx++) {
                            if (cpu1KartViews[idx].getId() != -1
                                    && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < bestRank
                                    && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 > tableTop
                                    && cpu1KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                bestRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                bestIdx = idx;
                            }
                        }
                        // && binds tighter than ||, so hasStraight(1) alone is enough to take the
                        // first branch. Otherwise that branch needs isHighestInSuit false for slot 0
                        // and, unless leadSuit is hokm itself, no hokm card in slot 3 or
                        // slot 0. In the first branch, a bestIdx of -1 falls through to the
                        // general follow rules rather than to the else branch.
                        if (!isCardWinning(grandKartViews[0].getId()) && (leadSuit == hokm || grandKartViews[3].getId() / 100 * 100 != hokm)
                                && (leadSuit == hokm || grandKartViews[0].getId() / 100 * 100 != hokm) || hasStraight(1)) {
                            if (bestIdx != -1) {
                                cpu1Choice = bestIdx;
                                return;
                            }
                        } else {
                            // Otherwise the weakest leadSuit card is played; with none, control
                            // falls through.
                            int lowIdx = -1;
                            int lowRank = 1000;
                            for (int idx = 0; idx < countCpu1Cards(); idx++) {
                                if (cpu1KartViews[idx].getId() != -1
                                        && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowRank
                                        && cpu1KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                    lowRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    lowIdx = idx;
                                }
                            }
                            if (lowIdx != -1) {
                                cpu1Choice = lowIdx;
                                return;
                            }
                        }
                    }
                    // Seat 1 plays third, and highIdx is its strongest leadSuit card.
                    if (countTableCards() == 2) {
                        int highIdx = -1;
                        int highRank = -1;
                        for (int idx = 0; idx < countCpu1Cards(); idx++) {
                            if (cpu1KartViews[idx].getId() != -1
                                    && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 > highRank
                                    && cpu1KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                highRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                highIdx = idx;
                            }
                        }
                        // The strongest card is played at once if isTopCard is true for it and
                        // hasStraight(1) holds.
                        if (highIdx != -1 && isTopCard(cpu1KartViews[highIdx].getId()) && hasStraight(1)) {
                            cpu1Choice = highIdx;
                            return;
                        }
                        // Without that, the strongest card is played only when isHighestInSuit is
                        // false for slot 0. Slot 3 may hold hokm only when leadSuit is
                        // hokm. Slot 3's card must be below highRank and slot 0's at least two
                        // below it. With highRank 10, slot 3 may be at most 9 and slot 0 at most
                        // 8; these compare strengths whatever the suits.
                        if (highIdx != -1 && !isHighestInSuit(grandKartViews[0].getId(), 1)) {
                            if ((grandKartViews[3].getId() / 100 * 100 == leadSuit || leadSuit == hokm
                                    || grandKartViews[3].getId() / 100 * 100 != hokm)
                                    && cardRanks[grandKartViews[3].getId() % 100 - 1 + (grandKartViews[3].getId() / 100 - 1) * 13] % 100 < highRank
                                    && cardRanks[grandKartViews[0].getId() % 100 - 1 + (grandKartViews[0].getId() / 100 - 1) * 13] % 100 < highRank - 1) {
                                cpu1Choice = highIdx;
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
                        for (int idx = 0; idx < countCpu1Cards(); idx++) {
                            if (cpu1KartViews[idx].getId() != -1
                                    && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowRank
                                    && cpu1KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                lowRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                lowIdx = idx;
                            }
                        }
                        // If isTopCard is true for slot 3's card, the weakest leadSuit card goes.
                        if (lowIdx != -1 && isTopCard(grandKartViews[3].getId())) {
                            cpu1Choice = lowIdx;
                            return;
                        }
                        // countSureWinners is evaluated with hokm forced to 1000, which every
                        // test here treats as above 500, and hokm is then restored on both
                        // paths. Any new return added inside this block must restore hokm
                        // first, because hokm is a field and the forced value would otherwise
                        // stay in place for later tricks.
                        int savedLeadSuit = hokm;
                        hokm = 1000;
                        // When countSureWinners for leadSuit is above 1, the first leadSuit
                        // card in slot order is played.
                        if (countSureWinners(1, leadSuit) > 1) {
                            int idx = 0;
                            while (true) {
                                if (idx >= countCpu1Cards()) {
                                    idx = -1;
                                    break;
                                }
                                if (cpu1KartViews[idx].getId() != -1 && cpu1KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                    break;
                                }
                                idx++;
                            }
                            hokm = savedLeadSuit;
                            if (idx != -1) {
                                cpu1Choice = idx;
                                return;
                            }
                        }
                        hokm = savedLeadSuit;
                        // myTop and westTop are the strongest leadSuit strengths in the bottom
                        // hand and in seat 2's hand, with -1 where a hand has none. The rules
                        // below compare them with slot 3's card.
                        int myTop = -1;
                        for (int idx = 0; idx < countMyCards(); idx++) {
                            if (cardRanks[myKartViews[idx].getId() % 100 - 1 + (myKartViews[idx].getId() / 100 - 1) * 13] % 100 > myTop
                                    && myKartViews[idx].getId() / 100 * 100 == leadSuit) {
                                myTop = cardRanks[myKartViews[idx].getId() % 100 - 1 + (myKartViews[idx].getId() / 100 - 1) * 13] % 100;
                            }
                        }
                        int westTop = -1;
                        for (int idx = 0; idx < countCpu2Cards(); idx++) {
                            if (cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 > westTop
                                    && cpu2KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                westTop = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            }
                        }
                        // westTop is -1, countCpu2Suit reports hokm cards and myTop is set,
                        // so the leadSuit card in the highest slot is played.
                        if (westTop == -1 && countCpu2Suit(hokm) > 0 && myTop != -1) {
                            int idx = countCpu1Cards() - 1;
                            // Backward-scan shape: continue skips slots that fail the test, idx
                            // becomes -1 once every slot has been passed, and break ends the rule
                            // without a pick. The next four rules use the same shape with
                            // different skip tests.
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu1KartViews[idx].getId() == -1 || cpu1KartViews[idx].getId() / 100 * 100 != leadSuit) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    cpu1Choice = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        // The bottom hand has no leadSuit but seat 2 does. The highest-slot
                        // leadSuit card that beats both westTop and slot 3's card is played.
                        if (myTop == -1 && westTop != -1) {
                            int idx = countCpu1Cards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu1KartViews[idx].getId() == -1
                                            || cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 <= westTop
                                            || cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100
                                            <= cardRanks[grandKartViews[3].getId() % 100 - 1 + (grandKartViews[3].getId() / 100 - 1) * 13] % 100
                                            || cpu1KartViews[idx].getId() / 100 * 100 != leadSuit) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    cpu1Choice = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        // Both other hands are below slot 3's card, and a hand with none counts as
                        // -1, below any strength. The highest-slot leadSuit card above slot 3 is
                        // played.
                        if (myTop < cardRanks[grandKartViews[3].getId() % 100 - 1 + (grandKartViews[3].getId() / 100 - 1) * 13] % 100
                                && westTop < cardRanks[grandKartViews[3].getId() % 100 - 1 + (grandKartViews[3].getId() / 100 - 1) * 13] % 100) {
                            int idx = countCpu1Cards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu1KartViews[idx].getId() == -1
                                            || cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100
                                            <= cardRanks[grandKartViews[3].getId() % 100 - 1 + (grandKartViews[3].getId() / 100 - 1) * 13] % 100
                                            || cpu1KartViews[idx].getId() / 100 * 100 != leadSuit) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    cpu1Choice = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        // When westTop is higher, a card above westTop is required. When myTop is
                        // higher, the next rule takes any leadSuit card. Equal values match
                        // neither rule.
                        if (westTop > myTop) {
                            int idx = countCpu1Cards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu1KartViews[idx].getId() == -1
                                            || cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 <= westTop
                                            || cpu1KartViews[idx].getId() / 100 * 100 != leadSuit) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    cpu1Choice = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        if (westTop < myTop) {
                            int idx = countCpu1Cards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu1KartViews[idx].getId() == -1 || cpu1KartViews[idx].getId() / 100 * 100 != leadSuit) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    cpu1Choice = idx;
                                    return;
                                }
                                break;
                            }
                        }
                    }
                    // General follow: the weakest leadSuit card. Every later rule therefore runs
                    // only when the seat has no leadSuit card at all.
                    int followIdx = -1;
                    int followRank = 1000;
                    for (int idx = 0; idx < countCpu1Cards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < followRank
                                && cpu1KartViews[idx].getId() / 100 * 100 == leadSuit) {
                            followRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            followIdx = idx;
                        }
                    }
                    if (followIdx != -1) {
                        cpu1Choice = followIdx;
                        return;
                    }
                    // Strongest hokm card already on the table and its slot, taken only with
                    // hokm below 500; both stay -1 if there is none.
                    int tableTrumpTop = -1;
                    int tableTrumpSlot = -1;
                    for (int slot = 0; slot < 4; slot++) {
                        if (grandKartViews[slot].getId() != -1
                                && cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100 > tableTrumpTop) {
                            if (grandKartViews[slot].getId() / 100 * 100 == hokm && hokm < 500) {
                                tableTrumpTop = cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100;
                                tableTrumpSlot = slot;
                            }
                        }
                    }
                    // Weakest hokm card that beats tableTrumpTop. It is played only if slot 0
                    // does not hold that best hokm card, and then always with one card down.
                    // With two cards down it needs slot 0's card not to be a top card or a
                    // hokm card already on the table. With three cards down it needs
                    // findWinningSlot() other than 0.
                    int ruffIdx = -1;
                    int ruffRank = 1000;
                    for (int idx = 0; idx < countCpu1Cards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < ruffRank
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 > tableTrumpTop) {
                            if (cpu1KartViews[idx].getId() / 100 * 100 == hokm && hokm < 500 && tableTrumpSlot != 0
                                    && ((!isTopCard(grandKartViews[0].getId()) || tableTrumpTop != -1) && countTableCards() == 2
                                    || countTableCards() == 1 || countTableCards() == 3 && findWinningSlot() != 0)) {
                                ruffRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                ruffIdx = idx;
                            }
                        }
                    }
                    if (ruffIdx != -1) {
                        cpu1Choice = ruffIdx;
                        return;
                    }
                    // When countMySuit(hokm) equals countMyCards(), every card seat 1
                    // holds counts as hokm, so the weakest of them is played.
                    if (countCpu1Cards() == countCpu1Suit(hokm)) {
                        int minTrumpIdx = -1;
                        int minTrumpRank = 1000;
                        for (int idx = 0; idx < countCpu1Cards(); idx++) {
                            if (cpu1KartViews[idx].getId() != -1
                                    && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < minTrumpRank) {
                                if (cpu1KartViews[idx].getId() / 100 * 100 == hokm && hokm < 500) {
                                    minTrumpRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    minTrumpIdx = idx;
                                }
                            }
                        }
                        if (minTrumpIdx != -1) {
                            cpu1Choice = minTrumpIdx;
                            return;
                        }
                    }
                    // The suit of the first top card outside hokm becomes strongSuit, and the
                    // weakest card of that suit is played.
                    int scanIdx = 0;
                    int strongSuit;
                    while (true) {
                        if (scanIdx >= countCpu1Cards()) {
                            strongSuit = -1;
                            break;
                        }
                        if (isTopCard(cpu1KartViews[scanIdx].getId()) && cpu1KartViews[scanIdx].getId() / 100 * 100 != hokm
                                && countCpu1Suit(cpu1KartViews[scanIdx].getId()) > 1) {
                            strongSuit = cpu1KartViews[scanIdx].getId() / 100 * 100;
                            break;
                        }
                        scanIdx++;
                    }
                    if (strongSuit != -1) {
                        int bestIdx = -1;
                        int bestRank = 1000;
                        for (int idx = 0; idx < countCpu1Cards(); idx++) {
                            if (cpu1KartViews[idx].getId() != -1
                                    && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < bestRank
                                    && cpu1KartViews[idx].getId() / 100 * 100 == strongSuit) {
                                bestRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                bestIdx = idx;
                            }
                        }
                        if (bestIdx != -1) {
                            cpu1Choice = bestIdx;
                            return;
                        }
                    }
                    // Discard. Above 500, the weakest non-top card from a suit whose
                    // countSureWinners is below the seat's count of that suit. Below 500, the
                    // weakest card outside hokm.
                    int discardIdx = -1;
                    int discardRank = 1000;
                    for (int idx = 0; idx < countCpu1Cards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1 && hokm > 500 && !isTopCard(cpu1KartViews[idx].getId())
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < discardRank
                                && countSureWinners(1, cpu1KartViews[idx].getId() / 100 * 100) < countCpu1Suit(cpu1KartViews[idx].getId() / 100 * 100)) {
                            discardRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            discardIdx = idx;
                        }
                        if (cpu1KartViews[idx].getId() != -1 && hokm < 500
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < discardRank
                                && cpu1KartViews[idx].getId() / 100 * 100 != hokm) {
                            discardRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            discardIdx = idx;
                        }
                    }
                    if (discardIdx != -1) {
                        cpu1Choice = discardIdx;
                        return;
                    }
                    // Weakest card overall, only with hokm above 500.
                    int lowestIdx = -1;
                    for (int idx = 0; idx < countCpu1Cards(); idx++) {
                        if (cpu1KartViews[idx].getId() != -1 && hokm > 500
                                && cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 < fallbackRank) {
                            fallbackRank = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowestIdx = idx;
                        }
                    }
                    if (lowestIdx != -1) {
                        cpu1Choice = lowestIdx;
                        return;
                    }
                    // Random last resort. Random.nextInt needs at least one counted card, and
                    // leadSuit is left unchanged because a follower never sets it.
                    int last = countCpu1Cards() - 1;
                    cpu1Choice = new Random().nextInt(last - 0 + 1) + 0;
                    return;
                }
            }
            break;
            // Seat 2 mirrors seat 1 using cpu2KartViews, countCpu2Cards and cpu2Choice, with
            // countCpuPointCards() in place of countMyPointCards(). Its own suit count is countCpu2Suit,
            // which is compared with countCpu2Cards() below.
            case 2: {
                // Seat 2 leads; as for seat 1, each lead sets leadSuit.
                if (countTableCards() == 0) {
                    if (hokm > 500 && countSureWinners(2, 100) + countSureWinners(2, 200) + countSureWinners(2, 300)
                            + countSureWinners(2, 400) + countCpuPointCards() / 4 >= 7) {
                        for (int suit = 100; suit <= 400; suit += 100) {
                            if (countSureWinners(2, suit) > 0) {
                                for (int idx = 0; idx < countCpu2Cards(); idx++) {
                                    if (cpu2KartViews[idx].getId() != -1 && cpu2KartViews[idx].getId() / 100 * 100 == suit) {
                                        leadSuit = cpu2KartViews[idx].getId() / 100 * 100;
                                        cpu2Choice = idx;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Repeats leadSuit when cutState is 2. Here the holding tests use
                    // countCpu1Suit and countMySuit.
                    if (hokm > 500 && cutState == 2 && (countSureWinners(2, leadSuit) > 0
                            || countMySuit(leadSuit) == 0 && countCpu1Suit(leadSuit) == 0)) {
                        int suit = leadSuit;
                        if (countSureWinners(2, suit) > 0) {
                            for (int idx = 0; idx < countCpu2Cards(); idx++) {
                                if (cpu2KartViews[idx].getId() != -1 && cpu2KartViews[idx].getId() / 100 * 100 == suit) {
                                    leadSuit = cpu2KartViews[idx].getId() / 100 * 100;
                                    cpu2Choice = idx;
                                    return;
                                }
                            }
                        } else {
                            for (int idx = countCpu2Cards() - 1; idx >= 0; idx--) {
                                if (cpu2KartViews[idx].getId() != -1 && cpu2KartViews[idx].getId() / 100 * 100 == suit) {
                                    leadSuit = cpu2KartViews[idx].getId() / 100 * 100;
                                    cpu2Choice = idx;
                                    return;
                                }
                            }
                        }
                    }
                    // Build-a-suit lead for seat 2, remembered in khalNaras3 with the same
                    // sticky rule as khalNaras1.
                    if (hokm > 500 && (countCpuPointCards() > 0 || countStrongSuits(2) >= 3 || khalNaras3 != -1)) {
                        int suit = 100;
                        while (true) {
                            if (suit > 400) {
                                suit = -1;
                                break;
                            }
                            if (countCpu2Suit(suit) > countCpu2Cards() / 3 && (countHighCards(2, suit) >= 2 || khalNaras3 != -1)) {
                                khalNaras3 = suit;
                                break;
                            }
                            suit += 100;
                        }
                        for (int idx = 0; idx < countCpu2Cards(); idx++) {
                            if (cpu2KartViews[idx].getId() != -1 && suit != -1 && cpu2KartViews[idx].getId() / 100 * 100 == suit
                                    && isTopCard(cpu2KartViews[idx].getId())) {
                                leadSuit = cpu2KartViews[idx].getId() / 100 * 100;
                                cpu2Choice = idx;
                                return;
                            }
                        }
                        // Third card of the suit in slot order, else the last one found. pickIdx
                        // moves on every match and the loop stops at the third, so slots 1, 4, 6
                        // and 9 give 6.
                        int found = 0;
                        int pickIdx = -1;
                        for (int idx = 0; idx < countCpu2Cards(); idx++) {
                            if (cpu2KartViews[idx].getId() != -1 && suit != -1 && cpu2KartViews[idx].getId() / 100 * 100 == suit) {
                                found++;
                                pickIdx = idx;
                                if (found == 3) {
                                    break;
                                }
                            }
                        }
                        if (pickIdx != -1) {
                            leadSuit = cpu2KartViews[pickIdx].getId() / 100 * 100;
                            cpu2Choice = pickIdx;
                            return;
                        }
                    }
                    if (hokm < 500 && countSureWinners(2, 100) + countSureWinners(2, 200) + countSureWinners(2, 300)
                            + countSureWinners(2, 400) + countCpuPointCards() / 4 >= 7) {
                        if (countSureWinners(2, hokm) > 0) {
                            for (int idx = 0; idx < countCpu2Cards(); idx++) {
                                if (cpu2KartViews[idx].getId() != -1 && cpu2KartViews[idx].getId() / 100 * 100 == hokm) {
                                    leadSuit = cpu2KartViews[idx].getId() / 100 * 100;
                                    cpu2Choice = idx;
                                    return;
                                }
                            }
                        }
                        for (int suit = 100; suit <= 400; suit += 100) {
                            if (suit != hokm && countSureWinners(2, suit) > 0) {
                                for (int idx = 0; idx < countCpu2Cards(); idx++) {
                                    if (cpu2KartViews[idx].getId() != -1 && cpu2KartViews[idx].getId() / 100 * 100 == suit) {
                                        leadSuit = cpu2KartViews[idx].getId() / 100 * 100;
                                        cpu2Choice = idx;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Long-holding hokm lead for seat 2. The other-suit sum here uses
                    // countSureWinners for seats 2 and 3.
                    trumpLead: {
                        if (countCpu2Suit(hokm) <= 4) {
                            if (hokm >= 500 || countCpu2Suit(hokm) <= 3
                                    || (hokm == 100 ? 0 : countSureWinners(2, 100)) + (hokm == 200 ? 0 : countSureWinners(2, 200))
                                    + (hokm == 300 ? 0 : countSureWinners(2, 300)) + (hokm == 400 ? 0 : countSureWinners(2, 400))
                                    + (hokm == 100 ? 0 : countSureWinners(3, 100)) + (hokm == 200 ? 0 : countSureWinners(3, 200))
                                    + (hokm == 300 ? 0 : countSureWinners(3, 300)) + (hokm == 400 ? 0 : countSureWinners(3, 400)) <= 3) {
                                break trumpLead;
                            }
                        }
                        for (int idx = 0; idx < countCpu2Cards(); idx++) {
                            if (cpu2KartViews[idx].getId() != -1 && cpu2KartViews[idx].getId() / 100 * 100 == hokm
                                    && isTopCard(cpu2KartViews[idx].getId())) {
                                leadSuit = cpu2KartViews[idx].getId() / 100 * 100;
                                cpu2Choice = idx;
                                return;
                            }
                        }
                        int idx = 0;
                        int found = 0;
                        int previous = -1;
                        while (true) {
                            if (idx >= countCpu2Cards()) {
                                idx = previous;
                                break;
                            }
                            if (cpu2KartViews[idx].getId() != -1 && cpu2KartViews[idx].getId() / 100 * 100 == hokm) {
                                if (++found == 3) {
                                    break;
                                }
                                previous = idx;
                            }
                            idx++;
                        }
                        if (idx != -1) {
                            leadSuit = cpu2KartViews[idx].getId() / 100 * 100;
                            cpu2Choice = idx;
                            return;
                        }
                    }
                    // Top-card lead for seat 2. Its holding tests use countCpu1Suit and
                    // countMySuit, with the waiver on countCpu3Suit and canWinRound(2).
                    for (int idx = 0; idx < countCpu2Cards(); idx++) {
                        if (cpu2KartViews[idx].getId() != -1 && hokm > 500 && isTopCard(cpu2KartViews[idx].getId())) {
                            leadSuit = cpu2KartViews[idx].getId() / 100 * 100;
                            cpu2Choice = idx;
                            return;
                        }
                        if (cpu2KartViews[idx].getId() != -1 && hokm < 500 && cpu2KartViews[idx].getId() / 100 * 100 != hokm
                                && isTopCard(cpu2KartViews[idx].getId())
                                && (countMySuit(cpu2KartViews[idx].getId() / 100 * 100) > 0 || countMySuit(hokm) == 0
                                || countCpu3Suit(cpu2KartViews[idx].getId() / 100 * 100) == 0 && countCpu3Suit(hokm) > 0 && canWinRound(2))
                                && (countCpu1Suit(cpu2KartViews[idx].getId() / 100 * 100) > 0 || countCpu1Suit(hokm) == 0)) {
                            leadSuit = cpu2KartViews[idx].getId() / 100 * 100;
                            cpu2Choice = idx;
                            return;
                        }
                    }
                    int voidIdx = -1;
                    int voidRank = 1000;
                    for (int idx = 0; idx < countCpu2Cards(); idx++) {
                        if (cpu2KartViews[idx].getId() != -1 && hokm < 500 && cpu2KartViews[idx].getId() / 100 * 100 != hokm
                                && countCpu3Suit(cpu2KartViews[idx].getId()) == 0 && countCpu3Suit(hokm) > 0
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < voidRank) {
                            voidRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            voidIdx = idx;
                        }
                    }
                    if (voidIdx != -1) {
                        leadSuit = cpu2KartViews[voidIdx].getId() / 100 * 100;
                        cpu2Choice = voidIdx;
                        return;
                    }
                    // For the first top card in seat 3's hand whose suit seat 2 holds, seat 2
                    // leads its weakest card of that suit.
                    for (int southIdx = 0; southIdx < countCpu3Cards(); southIdx++) {
                        if (hokm > 500 && isTopCard(cpu3KartViews[southIdx].getId())) {
                            int bestIdx = -1;
                            int bestRank = 1000;
                            for (int idx = 0; idx < countCpu2Cards(); idx++) {
                                if (cpu2KartViews[idx].getId() != -1
                                        && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < bestRank
                                        && cpu2KartViews[idx].getId() / 100 * 100 == cpu3KartViews[southIdx].getId() / 100 * 100) {
                                    bestRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    bestIdx = idx;
                                }
                            }
                            if (bestIdx != -1) {
                                leadSuit = cpu2KartViews[bestIdx].getId() / 100 * 100;
                                cpu2Choice = bestIdx;
                                return;
                            }
                        }
                        if (hokm < 500 && cpu3KartViews[southIdx].getId() / 100 * 100 != hokm && isTopCard(cpu3KartViews[southIdx].getId())
                                && (countMySuit(cpu3KartViews[southIdx].getId() / 100 * 100) > 0 || countMySuit(hokm) == 0)
                                && (countCpu1Suit(cpu3KartViews[southIdx].getId() / 100 * 100) > 0 || countCpu1Suit(hokm) == 0)) {
                            int bestIdx = -1;
                            int bestRank = 1000;
                            for (int idx = 0; idx < countCpu2Cards(); idx++) {
                                if (cpu2KartViews[idx].getId() != -1
                                        && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < bestRank
                                        && cpu2KartViews[idx].getId() / 100 * 100 == cpu3KartViews[southIdx].getId() / 100 * 100) {
                                    bestRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    bestIdx = idx;
                                }
                            }
                            if (bestIdx != -1) {
                                leadSuit = cpu2KartViews[bestIdx].getId() / 100 * 100;
                                cpu2Choice = bestIdx;
                                return;
                            }
                        }
                    }
                    int cheapIdx = -1;
                    int cheapRank = 1000;
                    for (int idx = 0; idx < countCpu2Cards(); idx++) {
                        if (cpu2KartViews[idx].getId() != -1 && hokm > 500
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < cheapRank) {
                            cheapRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            cheapIdx = idx;
                        }
                        if (cpu2KartViews[idx].getId() != -1 && hokm < 500 && cpu2KartViews[idx].getId() / 100 * 100 != hokm
                                && (countMySuit(cpu2KartViews[idx].getId() / 100 * 100) > 0 || countMySuit(hokm) == 0
                                || countCpu3Suit(cpu2KartViews[idx].getId() / 100 * 100) == 0 && countCpu3Suit(hokm) > 0 && canWinRound(2))
                                && (countCpu1Suit(cpu2KartViews[idx].getId() / 100 * 100) > 0 || countCpu1Suit(hokm) == 0)
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < cheapRank) {
                            cheapRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            cheapIdx = idx;
                        }
                    }
                    if (cheapIdx != -1) {
                        leadSuit = cpu2KartViews[cheapIdx].getId() / 100 * 100;
                        cpu2Choice = cheapIdx;
                        return;
                    }
                    int trumpIdx = 0;
                    while (true) {
                        if (trumpIdx >= countCpu2Cards()) {
                            trumpIdx = -1;
                            break;
                        }
                        if (cpu2KartViews[trumpIdx].getId() != -1 && hokm < 500
                                && cpu2KartViews[trumpIdx].getId() / 100 * 100 == hokm && isTopCard(cpu2KartViews[trumpIdx].getId())) {
                            break;
                        }
                        trumpIdx++;
                    }
                    if (trumpIdx != -1) {
                        leadSuit = cpu2KartViews[trumpIdx].getId() / 100 * 100;
                        cpu2Choice = trumpIdx;
                        return;
                    }
                    int lowIdx = -1;
                    int lowRank = 1000;
                    for (int idx = 0; idx < countCpu2Cards(); idx++) {
                        if (cpu2KartViews[idx].getId() != -1 && hokm < 500 && cpu2KartViews[idx].getId() / 100 * 100 != hokm
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowRank) {
                            lowRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowIdx = idx;
                        }
                    }
                    if (lowIdx != -1) {
                        leadSuit = cpu2KartViews[lowIdx].getId() / 100 * 100;
                        cpu2Choice = lowIdx;
                        return;
                    }
                    int lowestIdx = -1;
                    int lowestRank = 1000;
                    for (int idx = 0; idx < countCpu2Cards(); idx++) {
                        if (cpu2KartViews[idx].getId() != -1 && hokm > 500
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowestRank) {
                            lowestRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowestIdx = idx;
                        }
                        if (cpu2KartViews[idx].getId() != -1 && hokm < 500 && cpu2KartViews[idx].getId() / 100 * 100 != hokm
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowestRank) {
                            lowestRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowestIdx = idx;
                        }
                    }
                    if (lowestIdx != -1) {
                        leadSuit = cpu2KartViews[lowestIdx].getId() / 100 * 100;
                        cpu2Choice = lowestIdx;
                        return;
                    }
                    // Random lead; Random.nextInt needs countCpu2Cards() of at least 1.
                    int last = countCpu2Cards() - 1;
                    cpu2Choice = new Random().nextInt(last - 0 + 1) + 0;
                    leadSuit = cpu2KartViews[cpu2Choice].getId() / 100 * 100;
                    return;
                }
                // Seat 2 follows; leadSuit is not changed from here on.
                if (countTableCards() == 1 || countTableCards() == 2 || countTableCards() == 3) {
                    // Seat 2 plays last. The rule matches seat 1's, tested against slots 3 and 1
                    // and hasStraight(2).
                    if (countTableCards() == 3) {
                        int tableTop = -1;
                        for (int slot = 0; slot < 4; slot++) {
                            if (grandKartViews[slot].getId() != -1
                                    && cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100 > tableTop
                                    && grandKartViews[slot].getId() / 100 * 100 == leadSuit) {
                                tableTop = cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100;
                            }
                        }
                        int bestRank = 1000;
                        int bestIdx = -1;
                        for (int idx = 0; idx < countCpu2Cards(); idx++) {
                            if (cpu2KartViews[idx].getId() != -1
                                    && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < bestRank
                                    && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 > tableTop
                                    && cpu2KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                bestRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                bestIdx = idx;
                            }
                        }
                        if (!isCardWinning(grandKartViews[3].getId()) && (leadSuit == hokm || grandKartViews[1].getId() / 100 * 100 != hokm)
                                && (leadSuit == hokm || grandKartViews[3].getId() / 100 * 100 != hokm) || hasStraight(2)) {
                            if (bestIdx != -1) {
                                cpu2Choice = bestIdx;
                                return;
                            }
                        } else {
                            int lowIdx = -1;
                            int lowRank = 1000;
                            for (int idx = 0; idx < countCpu2Cards(); idx++) {
                                if (cpu2KartViews[idx].getId() != -1
                                        && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowRank
                                        && cpu2KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                    lowRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    lowIdx = idx;
                                }
                            }
                            if (lowIdx != -1) {
                                cpu2Choice = lowIdx;
                                return;
                            }
                        }
                    }
                    // Seat 2 plays third. isHighestInSuit is checked on slot 3; slot 1's card must be
                    // below highRank and slot 3's at least two below it.
                    if (countTableCards() == 2) {
                        int highIdx = -1;
                        int highRank = -1;
                        for (int idx = 0; idx < countCpu2Cards(); idx++) {
                            if (cpu2KartViews[idx].getId() != -1
                                    && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 > highRank
                                    && cpu2KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                highRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                highIdx = idx;
                            }
                        }
                        if (highIdx != -1 && isTopCard(cpu2KartViews[highIdx].getId()) && hasStraight(2)) {
                            cpu2Choice = highIdx;
                            return;
                        }
                        if (highIdx != -1 && !isHighestInSuit(grandKartViews[3].getId(), 2)) {
                            if ((grandKartViews[1].getId() / 100 * 100 == leadSuit || leadSuit == hokm
                                    || grandKartViews[1].getId() / 100 * 100 != hokm)
                                    && cardRanks[grandKartViews[1].getId() % 100 - 1 + (grandKartViews[1].getId() / 100 - 1) * 13] % 100 < highRank
                                    && cardRanks[grandKartViews[3].getId() % 100 - 1 + (grandKartViews[3].getId() / 100 - 1) * 13] % 100 < highRank - 1) {
                                cpu2Choice = highIdx;
                                return;
                            }
                        }
                    }
                    // Seat 2 plays second, and the card on the table is in slot 1. southTop and
                    // myTop are the strongest leadSuit strengths in seat 3's hand and in the
                    // bottom hand.
                    if (countTableCards() == 1) {
                        int lowIdx = -1;
                        int lowRank = 1000;
                        for (int idx = 0; idx < countCpu2Cards(); idx++) {
                            if (cpu2KartViews[idx].getId() != -1
                                    && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowRank
                                    && cpu2KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                lowRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                lowIdx = idx;
                            }
                        }
                        if (lowIdx != -1 && isTopCard(grandKartViews[1].getId())) {
                            cpu2Choice = lowIdx;
                            return;
                        }
                        int southTop = -1;
                        for (int idx = 0; idx < countCpu3Cards(); idx++) {
                            if (cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 > southTop
                                    && cpu3KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                southTop = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            }
                        }
                        int myTop = -1;
                        for (int idx = 0; idx < countMyCards(); idx++) {
                            if (cardRanks[myKartViews[idx].getId() % 100 - 1 + (myKartViews[idx].getId() / 100 - 1) * 13] % 100 > myTop
                                    && myKartViews[idx].getId() / 100 * 100 == leadSuit) {
                                myTop = cardRanks[myKartViews[idx].getId() % 100 - 1 + (myKartViews[idx].getId() / 100 - 1) * 13] % 100;
                            }
                        }
                        // Same forced-hokm evaluation as for seat 1; hokm must be restored
                        // before any return in between.
                        int savedLeadSuit = hokm;
                        hokm = 1000;
                        if (countSureWinners(2, leadSuit) > 1) {
                            int idx = 0;
                            while (true) {
                                if (idx >= countCpu2Cards()) {
                                    idx = -1;
                                    break;
                                }
                                if (cpu2KartViews[idx].getId() != -1 && cpu2KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                    break;
                                }
                                idx++;
                            }
                            hokm = savedLeadSuit;
                            if (idx != -1) {
                                cpu2Choice = idx;
                                return;
                            }
                        }
                        hokm = savedLeadSuit;
                        // Here myTop is the hand tested for -1, together with
                        // countCpu1Suit(hokm), and the card to beat in the next rules is
                        // slot 1's.
                        if (myTop == -1 && countMySuit(hokm) > 0 && southTop != -1) {
                            int idx = countCpu2Cards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu2KartViews[idx].getId() == -1 || cpu2KartViews[idx].getId() / 100 * 100 != leadSuit) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    cpu2Choice = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        if (southTop == -1 && myTop != -1) {
                            int idx = countCpu2Cards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu2KartViews[idx].getId() == -1
                                            || cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 <= myTop
                                            || cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100
                                            <= cardRanks[grandKartViews[1].getId() % 100 - 1 + (grandKartViews[1].getId() / 100 - 1) * 13] % 100
                                            || cpu2KartViews[idx].getId() / 100 * 100 != leadSuit) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    cpu2Choice = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        if (southTop < cardRanks[grandKartViews[1].getId() % 100 - 1 + (grandKartViews[1].getId() / 100 - 1) * 13] % 100
                                && myTop < cardRanks[grandKartViews[1].getId() % 100 - 1 + (grandKartViews[1].getId() / 100 - 1) * 13] % 100) {
                            int idx = countCpu2Cards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu2KartViews[idx].getId() == -1
                                            || cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100
                                            <= cardRanks[grandKartViews[1].getId() % 100 - 1 + (grandKartViews[1].getId() / 100 - 1) * 13] % 100
                                            || cpu2KartViews[idx].getId() / 100 * 100 != leadSuit) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    cpu2Choice = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        if (myTop > southTop) {
                            int idx = countCpu2Cards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu2KartViews[idx].getId() == -1
                                            || cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 <= myTop
                                            || cpu2KartViews[idx].getId() / 100 * 100 != leadSuit) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    cpu2Choice = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        if (myTop < southTop) {
                            int idx = countCpu2Cards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu2KartViews[idx].getId() == -1 || cpu2KartViews[idx].getId() / 100 * 100 != leadSuit) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    cpu2Choice = idx;
                                    return;
                                }
                                break;
                            }
                        }
                    }
                    int followIdx = -1;
                    int followRank = 1000;
                    for (int idx = 0; idx < countCpu2Cards(); idx++) {
                        if (cpu2KartViews[idx].getId() != -1
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < followRank
                                && cpu2KartViews[idx].getId() / 100 * 100 == leadSuit) {
                            followRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            followIdx = idx;
                        }
                    }
                    if (followIdx != -1) {
                        cpu2Choice = followIdx;
                        return;
                    }
                    // Strongest hokm card on the table and its slot, for the ruff test below.
                    int tableTrumpTop = -1;
                    int tableTrumpSlot = -1;
                    for (int slot = 0; slot < 4; slot++) {
                        if (grandKartViews[slot].getId() != -1
                                && cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100 > tableTrumpTop) {
                            if (grandKartViews[slot].getId() / 100 * 100 == hokm && hokm < 500) {
                                tableTrumpTop = cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100;
                                tableTrumpSlot = slot;
                            }
                        }
                    }
                    // Ruff for seat 2; the slot tests use slot 3 in place of slot 0.
                    int ruffIdx = -1;
                    int ruffRank = 1000;
                    for (int idx = 0; idx < countCpu2Cards(); idx++) {
                        if (cpu2KartViews[idx].getId() != -1
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < ruffRank
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 > tableTrumpTop) {
                            if (cpu2KartViews[idx].getId() / 100 * 100 == hokm && hokm < 500 && tableTrumpSlot != 3
                                    && ((!isTopCard(grandKartViews[3].getId()) || tableTrumpTop != -1) && countTableCards() == 2
                                    || countTableCards() == 1 || countTableCards() == 3 && findWinningSlot() != 3)) {
                                ruffRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                ruffIdx = idx;
                            }
                        }
                    }
                    if (ruffIdx != -1) {
                        cpu2Choice = ruffIdx;
                        return;
                    }
                    // When countCpu2Suit(hokm) equals countCpu2Cards(), the weakest hokm
                    // card is played.
                    if (countCpu2Cards() == countCpu2Suit(hokm)) {
                        int minTrumpIdx = -1;
                        int minTrumpRank = 1000;
                        for (int idx = 0; idx < countCpu2Cards(); idx++) {
                            if (cpu2KartViews[idx].getId() != -1
                                    && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < minTrumpRank) {
                                if (cpu2KartViews[idx].getId() / 100 * 100 == hokm && hokm < 500) {
                                    minTrumpRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    minTrumpIdx = idx;
                                }
                            }
                        }
                        if (minTrumpIdx != -1) {
                            cpu2Choice = minTrumpIdx;
                            return;
                        }
                    }
                    int discardIdx = -1;
                    int discardRank = 1000;
                    for (int idx = 0; idx < countCpu2Cards(); idx++) {
                        if (hokm > 500 && !isTopCard(cpu2KartViews[idx].getId())
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < discardRank
                                && countSureWinners(2, cpu2KartViews[idx].getId() / 100 * 100) < countCpu2Suit(cpu2KartViews[idx].getId() / 100 * 100)) {
                            discardRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            discardIdx = idx;
                        }
                        if (hokm < 500
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < discardRank
                                && cpu2KartViews[idx].getId() / 100 * 100 != hokm) {
                            discardRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            discardIdx = idx;
                        }
                    }
                    if (discardIdx != -1) {
                        cpu2Choice = discardIdx;
                        return;
                    }
                    int lowestIdx = -1;
                    int lowestRank = 1000;
                    for (int idx = 0; idx < countCpu2Cards(); idx++) {
                        if (cpu2KartViews[idx].getId() != -1 && hokm > 500
                                && cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowestRank) {
                            lowestRank = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowestIdx = idx;
                        }
                    }
                    if (lowestIdx != -1) {
                        cpu2Choice = lowestIdx;
                        return;
                    }
                    // Random last resort; Random.nextInt needs countCpu2Cards() of at least 1.
                    int last = countCpu2Cards() - 1;
                    cpu2Choice = new Random().nextInt(last - 0 + 1) + 0;
                    return;
                }
            }
            break;
            // Seat 3 mirrors the others using cpu3KartViews, countCpu3Cards and cpu3Choice.
            // Its own suit count is countCpu3Suit, which is compared with countCpu3Cards()
            // below.
            case 3: {
                if (countTableCards() == 0) {
                    if (hokm > 500 && countSureWinners(3, 100) + countSureWinners(3, 200) + countSureWinners(3, 300)
                            + countSureWinners(3, 400) + countCpuPointCards() / 4 >= 7) {
                        for (int suit = 100; suit <= 400; suit += 100) {
                            if (countSureWinners(3, suit) > 0) {
                                for (int idx = 0; idx < countCpu3Cards(); idx++) {
                                    if (cpu3KartViews[idx].getId() != -1 && cpu3KartViews[idx].getId() / 100 * 100 == suit) {
                                        leadSuit = cpu3KartViews[idx].getId() / 100 * 100;
                                        cpu3Choice = idx;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Repeats leadSuit when cutState is 3, with the same holding tests as seat 2.
                    if (hokm > 500 && cutState == 3 && (countSureWinners(3, leadSuit) > 0
                            || countMySuit(leadSuit) == 0 && countCpu1Suit(leadSuit) == 0)) {
                        int suit = leadSuit;
                        if (countSureWinners(3, suit) > 0) {
                            for (int idx = 0; idx < countCpu3Cards(); idx++) {
                                if (cpu3KartViews[idx].getId() != -1 && cpu3KartViews[idx].getId() / 100 * 100 == suit) {
                                    leadSuit = cpu3KartViews[idx].getId() / 100 * 100;
                                    cpu3Choice = idx;
                                    return;
                                }
                            }
                        } else {
                            for (int idx = countCpu3Cards() - 1; idx >= 0; idx--) {
                                if (cpu3KartViews[idx].getId() != -1 && cpu3KartViews[idx].getId() / 100 * 100 == suit) {
                                    leadSuit = cpu3KartViews[idx].getId() / 100 * 100;
                                    cpu3Choice = idx;
                                    return;
                                }
                            }
                        }
                    }
                    if (hokm > 500 && (countCpuPointCards() > 0 || countStrongSuits(3) >= 3 || khalNaras2 != -1)) {
                        int suit = 100;
                        while (true) {
                            if (suit > 400) {
                                suit = -1;
                                break;
                            }
                            // Build-a-suit lead for seat 3, remembered in khalNaras2 and never
                            // cleared here.
                            if (countCpu3Suit(suit) > countCpu3Cards() / 3 && (countHighCards(3, suit) >= 2 || khalNaras2 != -1)) {
                                khalNaras2 = suit;
                                break;
                            }
                            suit += 100;
                        }
                        for (int idx = 0; idx < countCpu3Cards(); idx++) {
                            if (cpu3KartViews[idx].getId() != -1 && suit != -1 && cpu3KartViews[idx].getId() / 100 * 100 == suit
                                    && isTopCard(cpu3KartViews[idx].getId())) {
                                leadSuit = cpu3KartViews[idx].getId() / 100 * 100;
                                cpu3Choice = idx;
                                return;
                            }
                        }
                        int idx = 0;
                        int found = 0;
                        int previous = -1;
                        while (true) {
                            if (idx >= countCpu3Cards()) {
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
                            leadSuit = cpu3KartViews[idx].getId() / 100 * 100;
                            cpu3Choice = idx;
                            return;
                        }
                    }
                    if (hokm < 500 && countSureWinners(3, 100) + countSureWinners(3, 200) + countSureWinners(3, 300)
                            + countSureWinners(3, 400) + countCpuPointCards() / 4 >= 7) {
                        if (countSureWinners(3, hokm) > 0) {
                            for (int idx = 0; idx < countCpu3Cards(); idx++) {
                                if (cpu3KartViews[idx].getId() != -1 && cpu3KartViews[idx].getId() / 100 * 100 == hokm) {
                                    leadSuit = cpu3KartViews[idx].getId() / 100 * 100;
                                    cpu3Choice = idx;
                                    return;
                                }
                            }
                        }
                        for (int suit = 100; suit <= 400; suit += 100) {
                            if (suit != hokm && countSureWinners(3, suit) > 0) {
                                for (int idx = 0; idx < countCpu3Cards(); idx++) {
                                    if (cpu3KartViews[idx].getId() != -1 && cpu3KartViews[idx].getId() / 100 * 100 == suit) {
                                        leadSuit = cpu3KartViews[idx].getId() / 100 * 100;
                                        cpu3Choice = idx;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Long-holding hokm lead for seat 3. The other-suit sum uses
                    // countSureWinners for seats 2 and 3.
                    trumpLead: {
                        if (countCpu3Suit(hokm) <= 4) {
                            if (hokm >= 500 || countCpu3Suit(hokm) <= 3
                                    || (hokm == 100 ? 0 : countSureWinners(2, 100)) + (hokm == 200 ? 0 : countSureWinners(2, 200))
                                    + (hokm == 300 ? 0 : countSureWinners(2, 300)) + (hokm == 400 ? 0 : countSureWinners(2, 400))
                                    + (hokm == 100 ? 0 : countSureWinners(3, 100)) + (hokm == 200 ? 0 : countSureWinners(3, 200))
                                    + (hokm == 300 ? 0 : countSureWinners(3, 300)) + (hokm == 400 ? 0 : countSureWinners(3, 400)) <= 3) {
                                break trumpLead;
                            }
                        }
                        for (int idx = 0; idx < countCpu3Cards(); idx++) {
                            if (cpu3KartViews[idx].getId() != -1 && cpu3KartViews[idx].getId() / 100 * 100 == hokm
                                    && isTopCard(cpu3KartViews[idx].getId())) {
                                leadSuit = cpu3KartViews[idx].getId() / 100 * 100;
                                cpu3Choice = idx;
                                return;
                            }
                        }
                        int idx = 0;
                        int found = 0;
                        int previous = -1;
                        while (true) {
                            if (idx >= countCpu3Cards()) {
                                idx = previous;
                                break;
                            }
                            if (cpu3KartViews[idx].getId() != -1 && cpu3KartViews[idx].getId() / 100 * 100 == hokm) {
                                if (++found == 3) {
                                    break;
                                }
                                previous = idx;
                            }
                            idx++;
                        }
                        if (idx != -1) {
                            leadSuit = cpu3KartViews[idx].getId() / 100 * 100;
                            cpu3Choice = idx;
                            return;
                        }
                    }
                    // Top-card lead for seat 3. Its holding tests use countMySuit and
                    // countCpu1Suit, with the waiver on countCpu2Suit and canWinRound(3).
                    for (int idx = 0; idx < countCpu3Cards(); idx++) {
                        if (cpu3KartViews[idx].getId() != -1 && hokm > 500 && isTopCard(cpu3KartViews[idx].getId())) {
                            leadSuit = cpu3KartViews[idx].getId() / 100 * 100;
                            cpu3Choice = idx;
                            return;
                        }
                        if (cpu3KartViews[idx].getId() != -1 && hokm < 500 && cpu3KartViews[idx].getId() / 100 * 100 != hokm
                                && isTopCard(cpu3KartViews[idx].getId())
                                && (countCpu1Suit(cpu3KartViews[idx].getId() / 100 * 100) > 0 || countCpu1Suit(hokm) == 0
                                || countCpu2Suit(cpu3KartViews[idx].getId() / 100 * 100) == 0 && countCpu2Suit(hokm) > 0 && canWinRound(3))
                                && (countMySuit(cpu3KartViews[idx].getId() / 100 * 100) > 0 || countMySuit(hokm) == 0)) {
                            leadSuit = cpu3KartViews[idx].getId() / 100 * 100;
                            cpu3Choice = idx;
                            return;
                        }
                    }
                    int voidIdx = -1;
                    int voidRank = 1000;
                    for (int idx = 0; idx < countCpu3Cards(); idx++) {
                        if (cpu3KartViews[idx].getId() != -1 && hokm < 500 && cpu3KartViews[idx].getId() / 100 * 100 != hokm
                                && countCpu2Suit(cpu3KartViews[idx].getId()) == 0 && countCpu2Suit(hokm) > 0
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < voidRank) {
                            voidRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            voidIdx = idx;
                        }
                    }
                    if (voidIdx != -1) {
                        leadSuit = cpu3KartViews[voidIdx].getId() / 100 * 100;
                        cpu3Choice = voidIdx;
                        return;
                    }
                    // For the first top card in seat 2's hand whose suit seat 3 holds, seat 3
                    // leads its weakest card of that suit.
                    for (int westIdx = 0; westIdx < countCpu2Cards(); westIdx++) {
                        if (hokm > 500 && isTopCard(cpu2KartViews[westIdx].getId())) {
                            int bestIdx = -1;
                            int bestRank = 1000;
                            for (int idx = 0; idx < countCpu3Cards(); idx++) {
                                if (cpu3KartViews[idx].getId() != -1
                                        && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < bestRank
                                        && cpu3KartViews[idx].getId() / 100 * 100 == cpu2KartViews[westIdx].getId() / 100 * 100) {
                                    bestRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    bestIdx = idx;
                                }
                            }
                            if (bestIdx != -1) {
                                leadSuit = cpu3KartViews[bestIdx].getId() / 100 * 100;
                                cpu3Choice = bestIdx;
                                return;
                            }
                        }
                        if (hokm < 500 && cpu2KartViews[westIdx].getId() / 100 * 100 != hokm && isTopCard(cpu2KartViews[westIdx].getId())
                                && (countCpu1Suit(cpu2KartViews[westIdx].getId() / 100 * 100) > 0 || countCpu1Suit(hokm) == 0)
                                && (countMySuit(cpu2KartViews[westIdx].getId() / 100 * 100) > 0 || countMySuit(hokm) == 0)) {
                            int bestIdx = -1;
                            int bestRank = 1000;
                            for (int idx = 0; idx < countCpu3Cards(); idx++) {
                                if (cpu3KartViews[idx].getId() != -1
                                        && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < bestRank
                                        && cpu3KartViews[idx].getId() / 100 * 100 == cpu2KartViews[westIdx].getId() / 100 * 100) {
                                    bestRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    bestIdx = idx;
                                }
                            }
                            if (bestIdx != -1) {
                                leadSuit = cpu3KartViews[bestIdx].getId() / 100 * 100;
                                cpu3Choice = bestIdx;
                                return;
                            }
                        }
                    }
                    int cheapIdx = -1;
                    int cheapRank = 1000;
                    for (int idx = 0; idx < countCpu3Cards(); idx++) {
                        if (cpu3KartViews[idx].getId() != -1 && hokm > 500
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < cheapRank) {
                            cheapRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            cheapIdx = idx;
                        }
                        if (cpu3KartViews[idx].getId() != -1 && hokm < 500 && cpu3KartViews[idx].getId() / 100 * 100 != hokm
                                && (countCpu1Suit(cpu3KartViews[idx].getId() / 100 * 100) > 0 || countCpu1Suit(hokm) == 0
                                || countCpu2Suit(cpu3KartViews[idx].getId() / 100 * 100) == 0 && countCpu2Suit(hokm) > 0 && canWinRound(3))
                                && (countMySuit(cpu3KartViews[idx].getId() / 100 * 100) > 0 || countMySuit(hokm) == 0)
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < cheapRank) {
                            cheapRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            cheapIdx = idx;
                        }
                    }
                    if (cheapIdx != -1) {
                        leadSuit = cpu3KartViews[cheapIdx].getId() / 100 * 100;
                        cpu3Choice = cheapIdx;
                        return;
                    }
                    int trumpIdx = 0;
                    while (true) {
                        if (trumpIdx >= countCpu3Cards()) {
                            trumpIdx = -1;
                            break;
                        }
                        if (cpu3KartViews[trumpIdx].getId() != -1 && hokm < 500
                                && cpu3KartViews[trumpIdx].getId() / 100 * 100 == hokm && isTopCard(cpu3KartViews[trumpIdx].getId())) {
                            break;
                        }
                        trumpIdx++;
                    }
                    if (trumpIdx != -1) {
                        leadSuit = cpu3KartViews[trumpIdx].getId() / 100 * 100;
                        cpu3Choice = trumpIdx;
                        return;
                    }
                    int lowIdx = -1;
                    int lowRank = 1000;
                    for (int idx = 0; idx < countCpu3Cards(); idx++) {
                        if (cpu3KartViews[idx].getId() != -1 && hokm < 500 && cpu3KartViews[idx].getId() / 100 * 100 != hokm
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowRank) {
                            lowRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowIdx = idx;
                        }
                    }
                    if (lowIdx != -1) {
                        leadSuit = cpu3KartViews[lowIdx].getId() / 100 * 100;
                        cpu3Choice = lowIdx;
                        return;
                    }
                    int lowestIdx = -1;
                    int lowestRank = 1000;
                    for (int idx = 0; idx < countCpu3Cards(); idx++) {
                        if (cpu3KartViews[idx].getId() != -1 && hokm > 500
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowestRank) {
                            lowestRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowestIdx = idx;
                        }
                        if (cpu3KartViews[idx].getId() != -1 && hokm < 500 && cpu3KartViews[idx].getId() / 100 * 100 != hokm
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowestRank) {
                            lowestRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowestIdx = idx;
                        }
                    }
                    if (lowestIdx != -1) {
                        leadSuit = cpu3KartViews[lowestIdx].getId() / 100 * 100;
                        cpu3Choice = lowestIdx;
                        return;
                    }
                    // Random lead; Random.nextInt needs countCpu3Cards() of at least 1.
                    int last = countCpu3Cards() - 1;
                    cpu3Choice = new Random().nextInt(last - 0 + 1) + 0;
                    leadSuit = cpu3KartViews[cpu3Choice].getId() / 100 * 100;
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
                                    && grandKartViews[slot].getId() / 100 * 100 == leadSuit) {
                                tableTop = cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100;
                            }
                        }
                        int bestRank = 1000;
                        int bestIdx = -1;
                        for (int idx = 0; idx < countCpu3Cards(); idx++) {
                            if (cpu3KartViews[idx].getId() != -1
                                    && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < bestRank
                                    && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 > tableTop
                                    && cpu3KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                bestRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                bestIdx = idx;
                            }
                        }
                        if (!isCardWinning(grandKartViews[2].getId()) && (leadSuit == hokm || grandKartViews[2].getId() / 100 * 100 != hokm)
                                && (leadSuit == hokm || grandKartViews[0].getId() / 100 * 100 != hokm) || hasStraight(3)) {
                            if (bestIdx != -1) {
                                cpu3Choice = bestIdx;
                                return;
                            }
                        } else {
                            int lowIdx = -1;
                            int lowRank = 1000;
                            for (int idx = 0; idx < countCpu3Cards(); idx++) {
                                if (cpu3KartViews[idx].getId() != -1
                                        && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowRank
                                        && cpu3KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                    lowRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    lowIdx = idx;
                                }
                            }
                            if (lowIdx != -1) {
                                cpu3Choice = lowIdx;
                                return;
                            }
                        }
                    }
                    // Seat 3 plays third. isHighestInSuit is checked on slot 2; slot 0's card must be
                    // below highRank and slot 2's at least two below it.
                    if (countTableCards() == 2) {
                        int highIdx = -1;
                        int highRank = -1;
                        for (int idx = 0; idx < countCpu3Cards(); idx++) {
                            if (cpu3KartViews[idx].getId() != -1
                                    && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 > highRank
                                    && cpu3KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                highRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                highIdx = idx;
                            }
                        }
                        if (highIdx != -1 && isTopCard(cpu3KartViews[highIdx].getId()) && hasStraight(3)) {
                            cpu3Choice = highIdx;
                            return;
                        }
                        if (highIdx != -1 && !isHighestInSuit(grandKartViews[2].getId(), 3)) {
                            if ((grandKartViews[0].getId() / 100 * 100 == leadSuit || leadSuit == hokm
                                    || grandKartViews[0].getId() / 100 * 100 != hokm)
                                    && cardRanks[grandKartViews[0].getId() % 100 - 1 + (grandKartViews[0].getId() / 100 - 1) * 13] % 100 < highRank
                                    && cardRanks[grandKartViews[2].getId() % 100 - 1 + (grandKartViews[2].getId() / 100 - 1) * 13] % 100 < highRank - 1) {
                                cpu3Choice = highIdx;
                                return;
                            }
                        }
                    }
                    // Seat 3 plays second, and the card on the table is in slot 0. westTop and
                    // northTop are the strongest leadSuit strengths in seat 2's and seat 1's
                    // hands.
                    if (countTableCards() == 1) {
                        int lowIdx = -1;
                        int lowRank = 1000;
                        for (int idx = 0; idx < countCpu3Cards(); idx++) {
                            if (cpu3KartViews[idx].getId() != -1
                                    && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowRank
                                    && cpu3KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                lowRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                lowIdx = idx;
                            }
                        }
                        if (lowIdx != -1 && isTopCard(grandKartViews[0].getId())) {
                            cpu3Choice = lowIdx;
                            return;
                        }
                        int westTop = -1;
                        for (int idx = 0; idx < countCpu2Cards(); idx++) {
                            if (cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100 > westTop
                                    && cpu2KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                westTop = cardRanks[cpu2KartViews[idx].getId() % 100 - 1 + (cpu2KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            }
                        }
                        int northTop = -1;
                        for (int idx = 0; idx < countCpu1Cards(); idx++) {
                            if (cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100 > northTop
                                    && cpu1KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                northTop = cardRanks[cpu1KartViews[idx].getId() % 100 - 1 + (cpu1KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            }
                        }
                        // Same forced-hokm evaluation; hokm must be restored before any
                        // return in between.
                        int savedLeadSuit = hokm;
                        hokm = 1000;
                        if (countSureWinners(3, leadSuit) > 1) {
                            int idx = 0;
                            while (true) {
                                if (idx >= countCpu3Cards()) {
                                    idx = -1;
                                    break;
                                }
                                if (cpu3KartViews[idx].getId() != -1 && cpu3KartViews[idx].getId() / 100 * 100 == leadSuit) {
                                    break;
                                }
                                idx++;
                            }
                            hokm = savedLeadSuit;
                            if (idx != -1) {
                                cpu3Choice = idx;
                                return;
                            }
                        }
                        hokm = savedLeadSuit;
                        // Here northTop is the hand tested for -1, together with
                        // countMySuit(hokm), and the card to beat in the next rules is slot
                        // 0's.
                        if (northTop == -1 && countCpu1Suit(hokm) > 0 && westTop != -1) {
                            int idx = countCpu3Cards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu3KartViews[idx].getId() == -1 || cpu3KartViews[idx].getId() / 100 * 100 != leadSuit) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    cpu3Choice = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        if (westTop == -1 && northTop != -1) {
                            int idx = countCpu3Cards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu3KartViews[idx].getId() == -1
                                            || cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 <= northTop
                                            || cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100
                                            <= cardRanks[grandKartViews[0].getId() % 100 - 1 + (grandKartViews[0].getId() / 100 - 1) * 13] % 100
                                            || cpu3KartViews[idx].getId() / 100 * 100 != leadSuit) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    cpu3Choice = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        if (westTop < cardRanks[grandKartViews[0].getId() % 100 - 1 + (grandKartViews[0].getId() / 100 - 1) * 13] % 100
                                && northTop < cardRanks[grandKartViews[0].getId() % 100 - 1 + (grandKartViews[0].getId() / 100 - 1) * 13] % 100) {
                            int idx = countCpu3Cards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu3KartViews[idx].getId() == -1
                                            || cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100
                                            <= cardRanks[grandKartViews[0].getId() % 100 - 1 + (grandKartViews[0].getId() / 100 - 1) * 13] % 100
                                            || cpu3KartViews[idx].getId() / 100 * 100 != leadSuit) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    cpu3Choice = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        if (northTop > westTop) {
                            int idx = countCpu3Cards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu3KartViews[idx].getId() == -1
                                            || cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 <= northTop
                                            || cpu3KartViews[idx].getId() / 100 * 100 != leadSuit) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    cpu3Choice = idx;
                                    return;
                                }
                                break;
                            }
                        }
                        if (northTop < westTop) {
                            int idx = countCpu3Cards() - 1;
                            while (true) {
                                if (idx >= 0) {
                                    if (cpu3KartViews[idx].getId() == -1 || cpu3KartViews[idx].getId() / 100 * 100 != leadSuit) {
                                        idx--;
                                        continue;
                                    }
                                } else {
                                    idx = -1;
                                }
                                if (idx != -1) {
                                    cpu3Choice = idx;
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
                    for (int idx = 0; idx < countCpu3Cards(); idx++) {
                        if (cpu3KartViews[idx].getId() != -1
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < followRank
                                && cpu3KartViews[idx].getId() / 100 * 100 == leadSuit) {
                            followRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            followIdx = idx;
                        }
                    }
                    if (followIdx != -1) {
                        cpu3Choice = followIdx;
                        return;
                    }
                    int tableTrumpTop = -1;
                    int tableTrumpSlot = -1;
                    for (int slot = 0; slot < 4; slot++) {
                        if (grandKartViews[slot].getId() != -1
                                && cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100 > tableTrumpTop) {
                            if (grandKartViews[slot].getId() / 100 * 100 == hokm && hokm < 500) {
                                tableTrumpTop = cardRanks[grandKartViews[slot].getId() % 100 - 1 + (grandKartViews[slot].getId() / 100 - 1) * 13] % 100;
                                tableTrumpSlot = slot;
                            }
                        }
                    }
                    // Ruff for seat 3; the slot tests use slot 2 in place of slot 0.
                    int ruffIdx = -1;
                    int ruffRank = 10000;
                    for (int idx = 0; idx < countCpu3Cards(); idx++) {
                        if (cpu3KartViews[idx].getId() != -1
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < ruffRank
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 > tableTrumpTop) {
                            if (cpu3KartViews[idx].getId() / 100 * 100 == hokm && hokm < 500 && tableTrumpSlot != 2
                                    && ((!isTopCard(grandKartViews[2].getId()) || tableTrumpTop != -1) && countTableCards() == 2
                                    || countTableCards() == 1 || countTableCards() == 3 && findWinningSlot() != 2)) {
                                ruffRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                ruffIdx = idx;
                            }
                        }
                    }
                    if (ruffIdx != -1) {
                        cpu3Choice = ruffIdx;
                        return;
                    }
                    // When countCpu3Suit(hokm) equals countCpu3Cards(), the weakest
                    // hokm card is played.
                    if (countCpu3Cards() == countCpu3Suit(hokm)) {
                        int minTrumpIdx = -1;
                        int minTrumpRank = 1000;
                        for (int idx = 0; idx < countCpu3Cards(); idx++) {
                            if (cpu3KartViews[idx].getId() != -1
                                    && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < minTrumpRank) {
                                if (cpu3KartViews[idx].getId() / 100 * 100 == hokm && hokm < 500) {
                                    minTrumpRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                                    minTrumpIdx = idx;
                                }
                            }
                        }
                        if (minTrumpIdx != -1) {
                            cpu3Choice = minTrumpIdx;
                            return;
                        }
                    }
                    int discardIdx = -1;
                    int discardRank = 10000;
                    for (int idx = 0; idx < countCpu3Cards(); idx++) {
                        if (cpu3KartViews[idx].getId() != -1 && hokm > 500 && !isTopCard(cpu3KartViews[idx].getId())
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < discardRank
                                && countSureWinners(3, cpu3KartViews[idx].getId() / 100 * 100) < countCpu3Suit(cpu3KartViews[idx].getId() / 100 * 100)) {
                            discardRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            discardIdx = idx;
                        }
                        if (cpu3KartViews[idx].getId() != -1 && hokm < 500
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < discardRank
                                && cpu3KartViews[idx].getId() / 100 * 100 != hokm) {
                            discardRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            discardIdx = idx;
                        }
                    }
                    if (discardIdx != -1) {
                        cpu3Choice = discardIdx;
                        return;
                    }
                    int lowestIdx = -1;
                    int lowestRank = 1000;
                    for (int idx = 0; idx < countCpu3Cards(); idx++) {
                        if (cpu3KartViews[idx].getId() != -1 && hokm > 500
                                && cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100 < lowestRank) {
                            lowestRank = cardRanks[cpu3KartViews[idx].getId() % 100 - 1 + (cpu3KartViews[idx].getId() / 100 - 1) * 13] % 100;
                            lowestIdx = idx;
                        }
                    }
                    if (lowestIdx != -1) {
                        cpu3Choice = lowestIdx;
                        return;
                    }
                    // Random last resort; Random.nextInt needs countCpu3Cards() of at least 1.
                    int last = countCpu3Cards() - 1;
                    cpu3Choice = new Random().nextInt(last - 0 + 1) + 0;
                    return;
                }
            }
            break;
        }
    }

    private int countMySuit(int suit){
        int count =0;
        for (int i=0;i<13;i++){
            if (myKartViews[i].getId()>-1) {
                // Only the suit is compared, so any id of a suit works as the argument: 412 and
                // 401 both give 400.
                if (myKartViews[i].getId() / 100 * 100 == suit / 100 * 100) {
                    count = count + 1;
                }
            }
        }
        return count;
    }

    private void settleGrandCard0(){
        if (ruffSound) {
            // This only fires when the first table card has the hokm suit, hokm differs from
            // leadSuit, and more than one card is on the table. hokm values of 500 or above never
            // trigger it.
            if ((hokm < 500) && (leadSuit != hokm)) {
                if ((grandKartViews[0].getId() / 100 * 100 == hokm) && countTableCards()>1) {
                    playSound(1,10);
                }
            }
        }
        if (ruffVibrate) {
            if ((hokm < 500) && (leadSuit != hokm)) {
                if ((grandKartViews[0].getId() / 100 * 100 == hokm) && countTableCards()>1) {
                    Vibrator v = (Vibrator) this.getSystemService(this.VIBRATOR_SERVICE);
                    v.vibrate(400);
                }
            }
        }
        //remove image from layout
        tableLayout.removeView(grandKartViews[0]);

        //place image in scales
        RelativeLayout.LayoutParams box = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The card is 75 x 100 scaled units. The pivot used in pulseGrandKarts is its centre.
        box.width =scaleWidth(75f);
        box.height =scaleHeight(100f);
        box.setMargins(scaleWidth(122f), scaleHeight(211f), 0, 0);
        grandKartViews[0].setLayoutParams(box);

        //get it back to layout
        tableLayout.addView(grandKartViews[0]);
        tableLayout.removeView(myKartViews[myKartIndex]);
        phase = 3;
        // Setting -1 makes countMySuit, countStrongSuits and saveGame treat this slot as empty.
        myKartViews[myKartIndex].setId(-1);
        arrangeMyHand(0);
        // Same condition as the sound. With ruffShake on, checkTurnState runs from pulseGrandKarts's end callback
        // instead, so the return keeps it from running twice.
        if (ruffShake && (hokm < 500) && leadSuit != hokm && grandKartViews[0].getId() / 100 * 100 == hokm && countTableCards()>1) {
            pulseGrandKarts();
            return;
        }
        checkTurnState();
    }

    // counts the cards of a hand that are not of the hokm suit and have a power above 11
    private int countStrongSuits(int seat){
        int count=0;
        for (int jj=0;jj<13;jj++){
            // seat selects the hand (0 mine, 1 top, 2 left, 3 right). Any other value counts
            // nothing and returns 0.
            if (seat ==0) {
                if (myKartViews[jj].getId()!=-1 && myKartViews[jj].getId() / 100 * 100 != hokm){
                    if (cardRanks[myKartViews[jj].getId() % 100 - 1 + (myKartViews[jj].getId() / 100 - 1) * 13] % 100 > 11) {
                        count = count + 1;
                    }
                }
            }else if (seat ==1){
                if (cpu1KartViews[jj].getId()!=-1 && cpu1KartViews[jj].getId() / 100 * 100 != hokm){
                    if (cardRanks[cpu1KartViews[jj].getId() % 100 - 1 + (cpu1KartViews[jj].getId() / 100 - 1) * 13] % 100 > 11) {
                        count = count + 1;
                    }
                }
            }else if (seat ==2){
                if (cpu2KartViews[jj].getId()!=-1 && cpu2KartViews[jj].getId() / 100 * 100 != hokm){
                    if (cardRanks[cpu2KartViews[jj].getId() % 100 - 1 + (cpu2KartViews[jj].getId() / 100 - 1) * 13] % 100 > 11) {
                        count = count + 1;
                    }
                }
            }else if (seat ==3) {
                if (cpu3KartViews[jj].getId() != -1 && cpu3KartViews[jj].getId() / 100 * 100 != hokm) {
                    if (cardRanks[cpu3KartViews[jj].getId() % 100 - 1 + (cpu3KartViews[jj].getId() / 100 - 1) * 13] % 100 > 11) {
                        count = count + 1;
                    }
                }
            }
        }
        return count;
    }

    private void saveGame() {
        // roundOver is 0 from the start of a new hand until its dealing ends, so no partial deal is
        // ever saved.
        if (roundOver==0){
            return;
        }
        SharedPreferences mySharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor myEditor = mySharedPreferences.edit();
        myEditor.putBoolean("newGame",false);
        for (int i=0;i<52;i++){
            myEditor.putInt("kartsImage"+ Integer.toString(i),cardViews[i].getId());
            myEditor.putInt("myPoints"+ Integer.toString(i),myPointViews[i].getId());
            myEditor.putInt("cpuPoints"+ Integer.toString(i),cpuPointViews[i].getId());
            if (i<13){
                myEditor.putInt("myKarts"+ Integer.toString(i),myKartViews[i].getId());
                myEditor.putInt("cpu1Karts"+ Integer.toString(i),cpu1KartViews[i].getId());
                myEditor.putInt("cpu2Karts"+ Integer.toString(i),cpu2KartViews[i].getId());
                myEditor.putInt("cpu3Karts"+ Integer.toString(i),cpu3KartViews[i].getId());
            }
            if (i<4){
                myEditor.putInt("grandKarts"+ Integer.toString(i),grandKartViews[i].getId());
            }
        }

        // pointsSize says how many "points" entries are valid. Entries left from an earlier,
        // longer list are not removed.
        myEditor.putInt("pointsSize",messageLog.size());
        for (int j=0;j<messageLog.size();j++) {
            myEditor.putString("points"+ Integer.toString(j),messageLog.get(j));
        }
        // Several keys differ from the field names ("first", "count", "cpuDast", "hokm", "zamine",
        // "soorat"). Any loader must read these exact keys.
        myEditor.putInt("first",phase);
        myEditor.putInt("bazi",handNumber);
        myEditor.putInt("count",lastCardIndex);
        myEditor.putInt("cntPM",myPointCount);
        myEditor.putInt("cntPC",cpuPointCount);
        myEditor.putInt("jamMyPoint",jamMyPoints);
        myEditor.putInt("jamCpuPoint",jamCpuPoints);
        myEditor.putInt("myDast",myTricks);
        myEditor.putInt("cpuDast",cpuTricks);
        myEditor.putInt("myKoot",myKoot);
        myEditor.putInt("myHKoot",myHKoot);
        myEditor.putInt("cpuKoot",cpuKoot);
        myEditor.putInt("cpuHKoot",cpuHKoot);
        myEditor.putInt("hakem",crownPosition);
        myEditor.putInt("hokm",hokm);
        myEditor.putInt("zamine",leadSuit);
        myEditor.putInt("endDast",endDast);
        myEditor.putInt("dastBreak",dastBreak);
        myEditor.putInt("myKoot",myKoot);
        myEditor.putInt("myHKoot",myHKoot);
        myEditor.putInt("cpuKoot",cpuKoot);
        myEditor.putInt("cpuHKoot",cpuHKoot);
        myEditor.putInt("javab",answerCard);
        myEditor.putInt("soorat",lastTrumpCard);
        myEditor.putInt("rad",lastPlayedSuit);
        myEditor.putInt("cntRad",cntRad);
        myEditor.putInt("khalNaras1",khalNaras1);
        myEditor.putInt("khalNaras2",khalNaras2);
        myEditor.putInt("khalNaras3",khalNaras3);
        // commit writes synchronously on the calling thread.
        myEditor.commit();
    }

    private void pulseGrandKarts() {
        // Grows each card by 30% over 80 ms around its centre: 37 and 50 are half of 75 and 100.
        scale = new ScaleAnimation(1, 1.3f, 1, 1.3f,scaleWidth(37f), scaleHeight(50f));
        scale.setDuration(80);

        for(int i=0;i<4;i++) {
            animIndex = i;
            grandKartViews[i].startAnimation(scale);
            // All four cards share one animation object, so each pass replaces its listener. The
            // loop leaves animIndex at 3, so the end callback goes on to checkTurnState.
            scale.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (animIndex==3){
                        checkTurnState();
                    }
                }
            });
        }
    }

    private void moveToCpu1Hand(int nth) {
        playSound(4,1);

        // This local count shadows the deal counter field. It only walks down the deck from
        // lastCardIndex, and neither field changes here.
        int count = lastCardIndex;
        for(int i=cpu1Cursor;i<nth+cpu1Cursor;i++){
            cpu1KartViews[i].setId(cardViews[count].getId());
            // cardBackIndex must stay within 0..5, the indices of cardBackDrawables.
            cpu1KartViews[i].setBackground(getResources().getDrawable(cardBackDrawables[cardBackIndex]));

            dealAnimCpu1[i] = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_PARENT, 0,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0,
                    TranslateAnimation.RELATIVE_TO_PARENT, -0.4f
            );

            dealAnimCpu1[i].setDuration(animDuration);
            // Staggers the cards by integer division: with animDuration 400, slot 3 starts 60 ms
            // late.
            dealAnimCpu1[i].setStartOffset((animDuration * i) / 20);
            dealAnimCpu1[i].setInterpolator(new AccelerateInterpolator());
            cardViews[count].bringToFront();
            cardViews[count].startAnimation(dealAnimCpu1[i]);

            // animIndex - 1 is the slot of the last card in this deal. With cpu1Cursor 5 and nth
            // 4, slots 5..8 are filled and the check waits for slot 8.
            animIndex=cpu1Cursor+nth;
            animSlots=nth;
            dealAnimCpu1[i].setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The start sound plays only for the first three slots of the hand.
                    if(animation==dealAnimCpu1[2] || animation==dealAnimCpu1[1] || animation==dealAnimCpu1[0]){
                        playSound(1,1);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // the last card of this deal has arrived
                    if(animation==dealAnimCpu1[animIndex-1] ){
                        playSound(1,1);

                        // continueDeal's case 1 proceeds only while cpu1DealDone is 1, so it must
                        // be set before the call.
                        cpu1DealDone=1;phase=1;
                        continueDeal();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            count--;
        }

        // The hand arrays hold 13 cards, so the sum of all nth for a hand must not exceed 13.
        cpu1Cursor=cpu1Cursor+nth;

    }

    private void moveToCpu2Hand(int nth) {
        playSound(4,1);

        int count = lastCardIndex;
        for(int i=cpu2Cursor;i<nth+cpu2Cursor;i++){
            cpu2KartViews[i].setId(cardViews[count].getId());
            cpu2KartViews[i].setBackground(getResources().getDrawable(cardBackDrawables[cardBackIndex]));

            dealAnimCpu2[i] = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_PARENT, 0f,   // fromX
                    TranslateAnimation.RELATIVE_TO_PARENT, -0.4f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0f,    // fromY
                    TranslateAnimation.RELATIVE_TO_PARENT, 0f
            );
            // Slides left by 0.4 of the parent width in half the time of the downward deal.
            dealAnimCpu2[i].setDuration(animDuration/(2));
            dealAnimCpu2[i].setStartOffset((animDuration * i) /20);
            dealAnimCpu2[i].setInterpolator(new AccelerateInterpolator());
            cardViews[count].startAnimation(dealAnimCpu2[i]);
            animIndex=cpu2Cursor+nth;
            animSlots=nth;
            dealAnimCpu2[i].setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // the last card of this deal has arrived
                    if(animation==dealAnimCpu2[animIndex-1] ){
                        playSound(1,1);
                        cpu2DealDone=1;
                        phase=2;
                        continueDeal();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            count--;
        }
        cpu2Cursor=cpu2Cursor+nth;
    }

    // moves the dealing on to the next hand once the current deal has finished
    private void continueDeal() {
        // Clearing roundOver blocks saveGame until dealing ends and bindCardListeners has begun.
        roundOver =0;
        // Dealing cycles through phase 3 → 1 → 2 → 0 → 3. Each end callback sets the next value
        // and its flag.
        switch (phase){
            case 0:
                // Each case needs the flag set by its deal's end callback. A stray call returns
                // without dealing, and clearing the flag makes one callback advance only once.
                if (myDealDone!=1){return;}
                myDealDone=0;
                phase=3;
                arrangeMyHand(animSlots);
                // Incrementing before the deal means counts 1 to 3 deal 5 cards and counts 4 to 11
                // deal 4.
                if (packetCount<4){
                    packetCount++;
                    moveToCpu3Hand(5);
                    return;
                }
                if(packetCount<12){            //distribution of the remaining cards
                    packetCount++;
                    moveToCpu3Hand(4);
                    return;
                }
                break;
            case 1:
                if (cpu1DealDone!=1){return;}
                cpu1DealDone=0;
                phase=2;
                arrangeCpu1Hand(animSlots);
                if (packetCount==1){                   //after distributing the first hand
                    declareHokm();
                }
                if (packetCount<4) {
                    packetCount++;
                    moveToCpu2Hand(5);
                    return;
                }
                if (packetCount < 12) {
                    packetCount++;
                    moveToCpu2Hand(4);
                    return;
                }
                break;

            case 2:
                if (cpu2DealDone==1){
                    cpu2DealDone=0;
                    phase=0;
                    arrangeCpu2Hand(animSlots);
                    // At count 4 and count 8, dealing continues here only when crownPosition is 0.
                    // Otherwise this case returns without dealing until hokmChosen is set.
                    if (packetCount==1   ||     (crownPosition==0 && packetCount==4)    ){
                        declareHokm();
                    }
                    if (packetCount<4){
                        packetCount++;
                        moveToMyHand(5);
                    } else if (packetCount==12){
                        // This case always returns, so finishing the deal for count 12 has to
                        // happen here rather than after the switch.
                        sortAndRefreshCards();
                        roundOver =1;
                        bindCardListeners();
                    }
                    if (packetCount>4 && packetCount<8){
                        packetCount++;
                        moveToMyHand(4);
                        phase = 0;
                    }
                }
                if (hokmChosen==1){hokmChosen=0;phase=0;packetCount++;moveToMyHand(4);}
                if ((packetCount==8 && crownPosition==0) || (packetCount>8 && packetCount<12 )  ){
                    packetCount++;
                    moveToMyHand(4);
                    phase = 0;
                }
                return;

            case 3:
                if (cpu3DealDone!=1){return;}
                cpu3DealDone=0;
                phase=1;
                arrangeCpu3Hand(animSlots);
                if (packetCount==1){                   //after distributing the first hand
                    declareHokm();
                }
                if (packetCount<4){
                    packetCount++;
                    moveToCpu1Hand(5);
                    return;
                }
                if(packetCount<12){            //distribution of the remaining cards
                    packetCount++;
                    moveToCpu1Hand(4);
                    return;
                }
                break;

            default:
                return;
        }
        //cards all distributed
        sortAndRefreshCards();
        roundOver =1;
        bindCardListeners();
    }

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
            // During phase 1, a card in trick slot 0 that matches neither hokm nor leadSuit
            // is counted in cntRad. The first such card's suit goes to lastPlayedSuit. When
            // hokm is below 500 and that card's rank is above 10, its suit goes to
            // lastTrumpCard.
            if (this.phase == 1 && (this.grandKartViews[0].getId() / 100) * 100 != this.leadSuit && (this.grandKartViews[0].getId() / 100) * 100 != this.hokm) {
                if (this.hokm < 500 && this.grandKartViews[0].getId() % 100 > 10) {
                    this.lastTrumpCard = (this.grandKartViews[0].getId() / 100) * 100;
                }
                this.cntRad++;
                if (this.cntRad == 1) {
                    this.lastPlayedSuit = (this.grandKartViews[0].getId() / 100) * 100;
                }
            }
            // When any card of hokm (a value below 500) is on the table, the highest such card
            // takes the trick. Otherwise the highest card of leadSuit takes it. If no card
            // matches leadSuit, cutState keeps its earlier value.
            if (this.hokm < 500 && trickHasSuit(this.hokm)) {
                for (int i = 0; i < 4; i++) {
                    if ((this.grandKartViews[i].getId() / 100) * 100 == this.hokm) {
                        this.cutState = i;
                        break;
                    }
                }
                for (int i2 = 0; i2 < 4; i2++) {
                    // The cardRanks index is (rank - 1) + (suit - 1) * 13, taken from the card id.
                    // For id 312 that is 11 + 26 = 37. The loop above seeds cutState with the
                    // first card of the suit, so this comparison always starts from a card that
                    // was actually played.
                    if ((this.grandKartViews[i2].getId() / 100) * 100 == this.hokm && this.cardRanks[(this.grandKartViews[i2].getId() % 100) - 1 + (((this.grandKartViews[i2].getId() / 100) - 1) * 13)] > this.cardRanks[(this.grandKartViews[this.cutState].getId() % 100) - 1 + (((this.grandKartViews[this.cutState].getId() / 100) - 1) * 13)]) {
                        this.cutState = i2;
                    }
                }
            } else if (this.cutState != -1) {
                for (int slot = 0; slot < 4; slot++) {
                    if ((this.grandKartViews[slot].getId() / 100) * 100 == this.leadSuit) {
                        this.cutState = slot;
                        break;
                    }
                }
                for (int slot = 0; slot < 4; slot++) {
                    if ((this.grandKartViews[slot].getId() / 100) * 100 == this.leadSuit && this.cardRanks[(this.grandKartViews[slot].getId() % 100) - 1 + (((this.grandKartViews[slot].getId() / 100) - 1) * 13)] > this.cardRanks[(this.grandKartViews[this.cutState].getId() % 100) - 1 + (((this.grandKartViews[this.cutState].getId() / 100) - 1) * 13)]) {
                        this.cutState = slot;
                    }
                }
            }
            int winnerSlot = this.cutState;
            if (winnerSlot == 0 || winnerSlot == 1) {
                this.myTricks++;
                // Seven tricks to seats 0 and 1 while cpuTricks is still 0 puts the other team in
                // koot. crownPosition decides whether that counts as cpuKoot or cpuHKoot.
                if (this.myTricks == 7 && this.cpuTricks == 0 && (this.crownPosition == 0 || this.crownPosition == 1)) {
                    this.cpuKoot = 1;
                    showToast(this.cpu2Name + " و " + this.cpu3Name + " کوت شدند !!!");
                }
                if (this.myTricks == 7 && this.cpuTricks == 0 && (this.crownPosition == 2 || this.crownPosition == 3)) {
                    this.cpuHKoot = 1;
                    showToast(this.cpu2Name + " و " + this.cpu3Name + " حاکم کوت شدند !!!");
                }
                collectToMyPile();
            } else if (winnerSlot == 2 || winnerSlot == 3) {
                this.cpuTricks++;
                if (this.cpuTricks == 7 && this.myTricks == 0 && (this.crownPosition == 0 || this.crownPosition == 1)) {
                    this.myHKoot = 1;
                    showToast(this.playerNameSouth + " و " + this.cpu1Name + "حاکم کوت شدند !!!");
                }
                if (this.cpuTricks == 7 && this.myTricks == 0 && (this.crownPosition == 2 || this.crownPosition == 3)) {
                    this.myKoot = 1;
                    showToast(this.playerNameSouth + " و " + this.cpu1Name + " کوت شدند !!!");
                }
                collectToCpuPile();
            }
            // Once all four hands are empty the round ends regardless of endIfWin. Points are
            // scored and the game is saved before the result is shown.
            if (countMyCards() == 0 && countCpu1Cards() == 0 && countCpu2Cards() == 0 && countCpu3Cards() == 0) {
                if (this.myKoot == 1 || this.myHKoot == 1 || this.cpuKoot == 1 || this.cpuHKoot == 1) {
                    // A plain koot is worth 2. An HKoot is worth kootSardast when handNumber is 0,
                    // otherwise 3. With handNumber 0 and the default kootSardast of 7, cpuHKoot adds
                    // 7 to jamMyPoints. Points always go to the side that did not get koot.
                    this.jamMyPoints += (this.cpuKoot * 2) + (this.cpuHKoot * (this.handNumber == 0 ? this.kootSardast : 3));
                    this.jamCpuPoints += (this.myKoot * 2) + (this.myHKoot * (this.handNumber != 0 ? 3 : this.kootSardast));
                } else if (this.myTricks >= 7) {
                    this.jamMyPoints++;
                } else if (this.cpuTricks >= 7) {
                    this.jamCpuPoints++;
                }
                // Taking all 13 tricks sets the team's score to 7 outright instead of adding to
                // it.
                if (this.myTricks == 13) {
                    this.jamMyPoints = 7;
                }
                if (this.cpuTricks == 13) {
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
            if (!this.endIfWin && this.dastBreak == 0 && (this.myTricks == 7 || this.cpuTricks == 7)) {
                this.dastBreak = 1;
                if (this.myKoot == 1 || this.myHKoot == 1 || this.cpuKoot == 1 || this.cpuHKoot == 1) {
                    this.jamMyPoints += (this.cpuKoot * 2) + (this.cpuHKoot * (this.handNumber == 0 ? this.kootSardast : 3));
                    this.jamCpuPoints += (this.myKoot * 2) + (this.myHKoot * (this.handNumber != 0 ? 3 : this.kootSardast));
                } else if (this.myTricks >= 7) {
                    this.jamMyPoints++;
                } else {
                    this.jamCpuPoints++;
                }
                this.cpu1Cursor = 0;
                this.cpu2Cursor = 0;
                this.cpu3Cursor = 0;
                this.roundOver = 1;
                this.endDast = 1;
                saveGame();
                drawScoreBoards();
                showRoundResult();
                this.phase = -1;
                return;
            }
            if (this.endIfWin && this.dastBreak == 0 && (this.myTricks == 7 || this.cpuTricks == 7)) {
                this.dastBreak = 1;
                String str = (this.myTricks >= 7 ? "تیم " + this.playerNameSouth + " و " + this.cpu1Name : "تیم " + this.cpu2Name + " و " + this.cpu3Name) + " هفت دست گرفته است ." + "\n";
                String str2 = str + "آیا دستِ بازی را تا اتمام کارتها ادامه می دهید ؟";
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(str2).setPositiveButton("شروع دست بعدی", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (Play1Activity.this.myKoot == 1 || Play1Activity.this.myHKoot == 1 || Play1Activity.this.cpuKoot == 1 || Play1Activity.this.cpuHKoot == 1) {
                            Play1Activity.this.jamMyPoints += (Play1Activity.this.cpuKoot * 2) + (Play1Activity.this.cpuHKoot * (Play1Activity.this.handNumber == 0 ? Play1Activity.this.kootSardast : 3));
                            Play1Activity.this.jamCpuPoints += (Play1Activity.this.myKoot * 2) + (Play1Activity.this.myHKoot * (Play1Activity.this.handNumber != 0 ? 3 : Play1Activity.this.kootSardast));
                        } else if (Play1Activity.this.myTricks >= 7) {
                            Play1Activity.this.jamMyPoints++;
                        } else {
                            Play1Activity.this.jamCpuPoints++;
                        }
                        Play1Activity.this.cutState = -1;
                        Play1Activity.this.cpu1Cursor = 0;
                        Play1Activity.this.cpu2Cursor = 0;
                        Play1Activity.this.cpu3Cursor = 0;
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
                }).setIcon(R.drawable.questionmark);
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
                playCpu1Card();
                return;
            case 2:
                playCpu2Card();
                return;
            case 3:
                playCpu3Card();
                return;
            default:
                return;
        }
    }

    private void moveToCpu3Hand(int nth) {
        playSound(4, 1);
        int count = this.lastCardIndex;
        // Deals nth cards face-down from cardViews, counting down from lastCardIndex, into cpu3
        // slots cpu3Cursor to cpu3Cursor + nth - 1. Each slot starts animDuration * slot / 20 later;
        // with animDuration 400, slot 5 starts after 100 ms.
        for (int slot = this.cpu3Cursor; slot < this.cpu3Cursor + nth; slot++) {
            this.cpu3KartViews[slot].setId(this.cardViews[count].getId());
            this.cpu3KartViews[slot].setBackground(getResources().getDrawable(this.cardBackDrawables[this.cardBackIndex]));
            // The card slides right by 40% of the parent width.
            this.dealAnimCpu3[slot] = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.4f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
            this.dealAnimCpu3[slot].setDuration(this.animDuration / 2);
            this.dealAnimCpu3[slot].setStartOffset((this.animDuration * slot) / 20);
            this.dealAnimCpu3[slot].setInterpolator(new AccelerateInterpolator());
            this.cardViews[count].startAnimation(this.dealAnimCpu3[slot]);
            this.animIndex = this.cpu3Cursor + nth;
            this.animSlots = nth;
            this.dealAnimCpu3[slot].setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The deal sound plays at the start of slots 0 to 3, and again when the last
                    // card finishes.
                    if (animation == Play1Activity.this.dealAnimCpu3[3] || animation == Play1Activity.this.dealAnimCpu3[2] || animation == Play1Activity.this.dealAnimCpu3[1] || animation == Play1Activity.this.dealAnimCpu3[0]) {
                        Play1Activity.this.playSound(1, 1);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // animIndex is shared with moveToMyHand and is read when each animation
                    // ends. Only the animation in slot animIndex - 1 at that moment hands the turn
                    // to phase 3.
                    if (animation == Play1Activity.this.dealAnimCpu3[Play1Activity.this.animIndex - 1]) {
                        Play1Activity.this.playSound(1, 1);
                        Play1Activity.this.cpu3DealDone = 1;
                        Play1Activity.this.phase = 3;
                        Play1Activity.this.continueDeal();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            count--;
        }
        // Move the slot cursor forward so the next call fills the following cpu3 slots.
        this.cpu3Cursor += nth;
    }

    private void loadRankTable() {
        // hokm chooses which table fills cardRanks: 100 to 400 and 600 use cardRanksAceHigh, 700
        // uses cardRanksDescending, and 800 uses cardRanksDescendingAceHigh. Any other value, 500 included, leaves
        // cardRanks unchanged.
        if (this.hokm == 100 || this.hokm == 200 || this.hokm == 300 || this.hokm == 400 || this.hokm == 600) {
            for (int i = 0; i < 52; i++) {
                this.cardRanks[i] = this.cardRanksAceHigh[i];
            }
            return;
        }
        if (this.hokm == 700) {
            for (int i = 0; i < 52; i++) {
                this.cardRanks[i] = this.cardRanksDescending[i];
            }
        } else {
            if (this.hokm != 800) {
                return;
            }
            for (int i = 0; i < 52; i++) {
                this.cardRanks[i] = this.cardRanksDescendingAceHigh[i];
            }
        }
    }

    private void moveToMyHand(int nth) {
        playSound(4, 1);
        int count = this.lastCardIndex;
        // Works like moveToCpu3Hand, but cards go face-up into myKartViews. The end of the last
        // card sets phase to 0 and myDealDone to 1.
        for (int slot = this.myCursor; slot < this.myCursor + nth; slot++) {
            this.myKartViews[slot].setId(this.cardViews[count].getId());
            this.myKartViews[slot].setBackground(getResources().getDrawable(getCardDrawable(this.cardViews[count].getId())));
            // Relative to the parent: the card slides down by 32% of the parent height.
            this.dealAnimMy[slot] = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.32f);
            this.dealAnimMy[slot].setDuration(this.animDuration);
            this.dealAnimMy[slot].setStartOffset((this.animDuration * slot) / 20);
            this.dealAnimMy[slot].setInterpolator(new AccelerateInterpolator());
            this.cardViews[count].startAnimation(this.dealAnimMy[slot]);
            this.animIndex = this.myCursor + nth;
            this.animSlots = nth;
            this.dealAnimMy[slot].setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (animation == Play1Activity.this.dealAnimMy[3] || animation == Play1Activity.this.dealAnimMy[2] || animation == Play1Activity.this.dealAnimMy[1] || animation == Play1Activity.this.dealAnimMy[0]) {
                        Play1Activity.this.playSound(1, 1);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (animation == Play1Activity.this.dealAnimMy[Play1Activity.this.animIndex - 1]) {
                        Play1Activity.this.playSound(1, 1);
                        Play1Activity.this.myDealDone = 1;
                        Play1Activity.this.phase = 0;
                        Play1Activity.this.continueDeal();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            count--;
        }
        this.myCursor += nth;
    }

    /**
     * Returns the 1-based position of the largest of four values. Ties keep the earlier position,
     * and if no value is above 0 the result is 1. For example, (3, 9, 9, 2) gives 2.
     */
    int indexOfMax(int a, int b, int c, int d) {
        int[] values = new int[4];
        values[0] = a;
        values[1] = b;
        values[2] = c;
        values[3] = d;
        int max = 0;
        int maxIndex = 0;
        for (int k = 0; k < 4; k++) {
            if (values[k] > max) {
                max = values[k];
                maxIndex = k;
            }
        }
        return maxIndex + 1;
    }

    public void resetTableViews() {
        for (int i = 0; i < 52; i++) {
            // cardFaceSet 0 to 3 selects which drawable table fills activeCardDrawables. Any other value
            // leaves activeCardDrawables as it was.
            switch (this.cardFaceSet) {
                case 0:
                    this.activeCardDrawables[i] = this.cardDrawables[i];
                    break;
                case 1:
                    this.activeCardDrawables[i] = this.cardDrawablesStyle1[i];
                    break;
                case 2:
                    this.activeCardDrawables[i] = this.cardDrawablesStyle2[i];
                    break;
                case 3:
                    this.activeCardDrawables[i] = this.cardDrawablesStyle3[i];
                    break;
            }
        }
        for (int i = 0; i < 13; i++) {
            this.myKartViews[i] = new ImageView(this);
            this.cpu1KartViews[i] = new ImageView(this);
            this.cpu2KartViews[i] = new ImageView(this);
            this.cpu3KartViews[i] = new ImageView(this);
        }
        for (int i = 0; i < 4; i++) {
            this.grandKartViews[i] = new ImageView(this);
        }
        // Deck views get their ids from cardCodes and show the current card back. Point and back
        // views get id -1 to mark them empty. Old deck, point and back views are removed from
        // tableLayout before they are replaced.
        for (int i = 0; i < 52; i++) {
            this.tableLayout.removeView(this.cardViews[i]);
            this.cardViews[i] = new ImageView(this);
            this.cardViews[i].setId(this.cardCodes[i]);
            this.cardViews[i].setBackground(getResources().getDrawable(this.cardBackDrawables[this.cardBackIndex]));
        }
        for (int i = 0; i < 52; i++) {
            this.tableLayout.removeView(this.myPointViews[i]);
            this.myPointViews[i] = new ImageView(this);
            this.myPointViews[i].setId(-1);
            this.tableLayout.removeView(this.cpuPointViews[i]);
            this.cpuPointViews[i] = new ImageView(this);
            this.cpuPointViews[i].setId(-1);
        }
    }

    /**
     * Returns the 1-based position of the largest value; equal values are settled by the crown
     * holder's hand. Zero entries tie with the starting maximum of 0, so even an all-zero input
     * goes through the tie-break.
     */
    int indexOfHokmSuit(int suit1Count, int suit2Count, int suit3Count, int suit4Count) {
        int[] counts = {suit1Count, suit2Count, suit3Count, suit4Count};
        int winner = 0;
        int max = 0;
        for (int s = 0; s < 4; s++) {
            if (counts[s] > max) {
                max = counts[s];
            } else if (counts[s] == max) {
                // Ties go to the suit with the higher rank total among the first five cards of the crown holder's hand.
                switch (this.crownPosition) {
                    case 1:
                        int suitSum1 = 0;
                        int winnerSum1 = 0;
                        for (int k = 0; k < 5; k++) {
                            if (this.cpu1KartViews[k].getId() / 100 == s + 1) {
                                // An ace (rank 1) counts as 14, so cards 101 and 112 in suit 1 add
                                // up to 14 + 12 = 26. Equal sums keep the earlier position.
                                suitSum1 += this.cpu1KartViews[k].getId() % 100;
                                if (this.cpu1KartViews[k].getId() % 100 == 1) {
                                    suitSum1 += 13;
                                }
                            }
                            if (this.cpu1KartViews[k].getId() / 100 == winner + 1) {
                                winnerSum1 += this.cpu1KartViews[k].getId() % 100;
                                if (this.cpu1KartViews[k].getId() % 100 == 1) {
                                    winnerSum1 += 13;
                                }
                            }
                        }
                        if (suitSum1 <= winnerSum1) {
                            continue;
                        }
                        max = counts[s];
                        break;
                    case 2:
                        int suitSum2 = 0;
                        int winnerSum2 = 0;
                        for (int k = 0; k < 5; k++) {
                            if (this.cpu2KartViews[k].getId() / 100 == s + 1) {
                                suitSum2 += this.cpu2KartViews[k].getId() % 100;
                                if (this.cpu2KartViews[k].getId() % 100 == 1) {
                                    suitSum2 += 13;
                                }
                            }
                            if (this.cpu2KartViews[k].getId() / 100 == winner + 1) {
                                winnerSum2 += this.cpu2KartViews[k].getId() % 100;
                                if (this.cpu2KartViews[k].getId() % 100 == 1) {
                                    winnerSum2 += 13;
                                }
                            }
                        }
                        if (suitSum2 <= winnerSum2) {
                            continue;
                        }
                        max = counts[s];
                        break;
                    case 3:
                        int suitSum3 = 0;
                        int winnerSum3 = 0;
                        for (int k = 0; k < 5; k++) {
                            if (this.cpu3KartViews[k].getId() / 100 == s + 1) {
                                suitSum3 += this.cpu3KartViews[k].getId() % 100;
                                if (this.cpu3KartViews[k].getId() % 100 == 1) {
                                    suitSum3 += 13;
                                }
                            }
                            if (this.cpu3KartViews[k].getId() / 100 == winner + 1) {
                                winnerSum3 += this.cpu3KartViews[k].getId() % 100;
                                if (this.cpu3KartViews[k].getId() % 100 == 1) {
                                    winnerSum3 += 13;
                                }
                            }
                        }
                        if (suitSum3 <= winnerSum3) {
                            continue;
                        }
                        max = counts[s];
                        break;
                    // With crownPosition 0 or any value outside 1 to 3, a tie keeps the earlier
                    // position.
                    default:
                        continue;
                }
            } else {
                continue;
            }
            winner = s;
        }
        return winner + 1;
    }


	void showCrownDialog() { playSound(1, 9);
		cardLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		String message = "حــاکــم :";
		crownPosition = phase;

		if(crownPosition == 0){message =   message +playerNameSouth;
			cardLayoutParams.setMargins(scaleWidth(190), 0, 0, 0);
			cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}
		else if(crownPosition == 1){message = message + cpu1Name;
			cardLayoutParams.setMargins(scaleWidth(190),0, 0, 0);
			cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP); 
		}
		else if(crownPosition == 2){message = message + cpu2Name;  // غرب
			cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			 crownView.setY(scaleHeight(200));
		}
		else if(crownPosition == 3){message = message + cpu3Name;  // شرق
			cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			 crownView.setY(scaleHeight(290));
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message)
		.setPositiveButton("شروع", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				cardLayoutParams.width = scaleWidth(25);
				cardLayoutParams.height = scaleHeight(25);
				crownView.setLayoutParams(cardLayoutParams);
				crownView.setBackground(getResources().getDrawable(R.drawable.crown));
				crownView.setVisibility(View.VISIBLE);
				startNewRound();
			}
		})
		.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				cardLayoutParams.width = scaleWidth(25);
				cardLayoutParams.height = scaleHeight(25);
				crownView.setLayoutParams(cardLayoutParams);
				crownView.setBackground(getResources().getDrawable(R.drawable.crown));
				crownView.setVisibility(View.VISIBLE);
				startNewRound();
			}
		})
		.setIcon(R.drawable.info);

		AlertDialog alert = builder.create();
		alert.setTitle("تعیین حاکم");
		alert.show();
	}

	@Override
	public void onBackPressed() { int crownY = 0;
		if (pendingAction != 1) {
			playSound(1, 8);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("آیا از بازی خارج می شوید ؟")
			.setPositiveButton("بله", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					saveGame();
					finish();}})
			.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) { dialog.cancel();
				}})
			.setIcon(R.drawable.alert);
			AlertDialog alert = builder.create();
			alert.setTitle("خروج از بازی !"); 
			alert.show();
		}
		else {
			if ((myPileIdle!=0)&&(cpuPileIdle!=0)) {
				actionButton.setVisibility(View.GONE);
				// هنوز کارتی در دست بازیکنان مانده است
				if ((countMyCards()!=0 || countCpu1Cards()!=0 || countCpu2Cards()!=0 || countCpu3Cards()!=0)
						&& (dastBreak!=1 || endIfWin) && cutState != -1) {
					boardOverlay.setVisibility(View.GONE);
					tableLayout.removeView(boardOverlay);
					tableLayout.removeView(centerGrid);
					tableLayout.removeView(bottomGrid); 
					tableLayout.removeView(gridSeat2);
					tableLayout.removeView(bottomGrid2); 
					tableLayout.removeView(centerGrid2);
					return;
				}
				if (((dastBreak==1 && !endIfWin) || cutState == -1)) {
					cutState = 0;
					for (int o=0; o<4; o++) tableLayout.removeView(grandKartViews[o]);
					for (int o=0; o<13; o++) {
						tableLayout.removeView(myKartViews[o]);
						tableLayout.removeView(cpu1KartViews[o]);
						tableLayout.removeView(cpu2KartViews[o]);
						tableLayout.removeView(cpu3KartViews[o]);}}
				dastBreak=0;
				if (myTricks == 13) {
					playSound(1, 7);
					playSound(1, 5);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					String msgTest="آفرین شما تیم حریف را بام نمودید و برنده بازی شدید .";	 
					builder.setMessage(msgTest)
					.setPositiveButton("تایید", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Play1Activity.this);
					SharedPreferences.Editor editorPrefs = prefs.edit();
					editorPrefs.putBoolean("newGame", true);
					editorPrefs.commit();
							finish();}})
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
					SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(Play1Activity.this);
					SharedPreferences.Editor editorPrefs = prefs.edit();
					editorPrefs.putBoolean("newGame", true);
					editorPrefs.commit();
							finish();}})
					.setIcon(R.drawable.happy1);
					AlertDialog alert = builder.create();
					alert.setTitle("پایان بازی"); 
					alert.show();
				} 
				else if (cpuTricks == 13) {
					playSound(1, 6);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					String msgTest="متاسفانه تیم حریف شما را بام نمود و شما باختید !!!";				
					builder.setMessage(msgTest)
					.setPositiveButton("تایید", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
					SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(Play1Activity.this);
					SharedPreferences.Editor editorPrefs = prefs.edit();
					editorPrefs.putBoolean("newGame", true);
					editorPrefs.commit();
							finish();}})
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
					SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(Play1Activity.this);
					SharedPreferences.Editor editorPrefs = prefs.edit();
					editorPrefs.putBoolean("newGame", true);
					editorPrefs.commit();
					finish();
					}})
					.setIcon(R.drawable.gerye);
					AlertDialog alert = builder.create();
					alert.setTitle("پایان بازی"); 
					alert.show();
				} else {
						if (jamMyPoints >= 7) {
							playSound(1, 7);
							playSound(1, 5);
							AlertDialog.Builder builder = new AlertDialog.Builder(this);
							String msgTest="شما برنده بازی شدید .";				
							builder.setMessage(msgTest)
							.setPositiveButton("تایید", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
							SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(Play1Activity.this);
							SharedPreferences.Editor editorPrefs = prefs.edit();
							editorPrefs.putBoolean("newGame", true);
							editorPrefs.commit();
							finish();
							}})
							.setOnCancelListener(new DialogInterface.OnCancelListener() {
								public void onCancel(DialogInterface dialog) {
							SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(Play1Activity.this);
							SharedPreferences.Editor editorPrefs = prefs.edit();
							editorPrefs.putBoolean("newGame", true);
							editorPrefs.commit();
							finish();
							}})
							.setIcon(R.drawable.ok);
							AlertDialog alert = builder.create();				
							alert.setTitle("پایان بازی"); 
							alert.show();
						} else {	
							if (jamCpuPoints >= 7) {
								playSound(1, 6);
								AlertDialog.Builder builder = new AlertDialog.Builder(this);
								String msgTest="متاسفانه شما باختید .";				
								builder.setMessage(msgTest)
								.setPositiveButton("تایید", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
								SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(Play1Activity.this);
								SharedPreferences.Editor editorPrefs = prefs.edit();
								editorPrefs.putBoolean("newGame", true);
								editorPrefs.commit();
								finish();
								}})
								.setOnCancelListener(new DialogInterface.OnCancelListener() {
									public void onCancel(DialogInterface dialog) {
								SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(Play1Activity.this);
								SharedPreferences.Editor editorPrefs = prefs.edit();
								editorPrefs.putBoolean("newGame", true);
								editorPrefs.commit();
								finish();
								}})
								.setIcon(R.drawable.sorry);
								AlertDialog alert = builder.create();				
								alert.setTitle("پایان بازی"); 
								alert.show();
							} else {
								tableLayout.removeView(cardH100View);tableLayout.removeView(cardH200View);tableLayout.removeView(cardH300View);tableLayout.removeView(cardH400View);
								tableLayout.removeView(centerImageB); tableLayout.removeView(centerImageC);tableLayout.removeView(bottomPlayerCard);tableLayout.removeView(centerImageE);
								if ((crownPosition == 0)&&(myTricks<7)) {
									crownPosition = 3;
									tableLayout.removeView(crownView);
									crownView=new ImageView(this);
									cardLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
									cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
									crownY = scaleHeight(290); crownView.setY(crownY);
									cardLayoutParams.width = scaleWidth(25);
									cardLayoutParams.height = scaleHeight(25);
									crownView.setLayoutParams(cardLayoutParams);
									crownView.setBackground(getResources().getDrawable(R.drawable.crown));
									crownView.setVisibility(View.VISIBLE);
									tableLayout.addView(crownView);
								}
								if ((crownPosition == 1)&&(myTricks<7)) {
									crownPosition = 2;
									tableLayout.removeView(crownView);
									crownView=new ImageView(this);
									cardLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
									cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
									crownY = scaleHeight(200); crownView.setY(crownY);

									cardLayoutParams.width = scaleWidth(25);
									cardLayoutParams.height = scaleHeight(25);
									crownView.setLayoutParams(cardLayoutParams);
									crownView.setBackground(getResources().getDrawable(R.drawable.crown));
									crownView.setVisibility(View.VISIBLE);
									tableLayout.addView(crownView);
								}
								if ((crownPosition == 2)&&(cpuTricks<7)) {
									crownPosition = 0;
									tableLayout.removeView(crownView);
									crownView=new ImageView(this);
									cardLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
									cardLayoutParams.setMargins(scaleWidth(190), 0, 0, 0);
									cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
									cardLayoutParams.width = scaleWidth(25);
									cardLayoutParams.height = scaleHeight(25);
									crownView.setLayoutParams(cardLayoutParams);
									crownView.setBackground(getResources().getDrawable(R.drawable.crown));
									crownView.setVisibility(View.VISIBLE);
									tableLayout.addView(crownView);
								}

								if ((crownPosition == 3)&&(cpuTricks<7)) {
									crownPosition = 1;
									tableLayout.removeView(crownView);
									crownView=new ImageView(this);
									cardLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
									cardLayoutParams.setMargins(scaleWidth(190), 0, 0, 0);
									cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
									cardLayoutParams.width = scaleWidth(25);
									cardLayoutParams.height = scaleHeight(25);
									crownView.setLayoutParams(cardLayoutParams);
									crownView.setBackground(getResources().getDrawable(R.drawable.crown));
									crownView.setVisibility(View.VISIBLE);
									tableLayout.addView(crownView);
								}

								actionButton.setVisibility(View.GONE);
								if ((jamMyPoints < 7) && (jamCpuPoints < 7)) {
									boardOverlay.setVisibility(View.GONE);
									tableLayout.removeView(boardOverlay);
									tableLayout.removeView(centerGrid);
									tableLayout.removeView(bottomGrid); 
									tableLayout.removeView(gridSeat2);
									tableLayout.removeView(bottomGrid2); 
									tableLayout.removeView(centerGrid2);
									phase = crownPosition; 
									startNewRound();
								}}}}}}		
		
	}
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data) {
		// نتیجه خرید
		if ((requestCode == 860032) && (resultCode == RESULT_OK))
		{String android_id = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
		SharedPreferences sharedPref=PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editorPrefs = sharedPref.edit();  editorPrefs.putString("dastBazi", offsetChars(android_id) );editorPrefs.putString("kartsImage52", offsetChars("THREE"));editorPrefs.commit();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String msgTest="سطح دشواری روی چهار تنظیم شد.\n" +"شما می توانید جهت تنظیم سطح دشواری دلخواه به منوی تنظیمات مراجعه فرمایید.";
		builder.setMessage(msgTest)
		.setPositiveButton("تایید", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
		level=3;
		dealCards();
			}})
		.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
		level=3;
		dealCards();
			}})
		.setIcon(R.drawable.info);
		AlertDialog alert = builder.create();
		alert.setTitle("خرید با موفقیت انجام شد"); 
		alert.show();}
		else{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			String msgTest="عملیات خرید با شکست مواجه شد !!!";
			builder.setMessage(msgTest)
			.setPositiveButton("تایید", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dealCards();
				}})
			.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					dealCards();
				}})
			.setIcon(R.drawable.info);
			AlertDialog alert = builder.create();				
			alert.setTitle("خطا !"); 
			alert.show();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play1);

        billingHelper = new BillingHelper(this,"YOUR_BAZAAR_PUBLIC_KEY");
        if (isPackageInstalled("com.farsitel.bazaar") && hasBillingPermission() ) {
            Log.d("******", "Starting setup.");
            billingHelper.startSetup(new BillingHelper.SetupListener() {
                public void onSetupFinished(BillingHelper.Result result) {
                    // Setup failure is only logged
                    if (!result.isSuccess()) {
                        Log.d("******", "Problem setting up In-app Billing: " + result);
                    }
                    Log.d("******", "IAB is fully set up!");
                }
            });
        }

        // Retrieve user settings from SharedPreferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        playerNameSouth = prefs.getString("yourName", "شما");
        cpu1Name = prefs.getString("cpu1Name", "شریک شما");
        cpu2Name = prefs.getString("cpu2Name", "اندروید1");
        cpu3Name = prefs.getString("cpu3Name", "اندروید2");

        sarasNarasEnabled = prefs.getBoolean("soorAkhar", true);
        endIfWin = prefs.getBoolean("endIfWin", false);
        hakemByAce = prefs.getBoolean("sFirst", true);

        musicEnabled = prefs.getBoolean("soundMusic", true);
        soundEffects = prefs.getBoolean("soundEffect", true);

        tableBackground = prefs.getInt("farsh", 0);

        cardFaceSet = prefs.getInt("rooyeKart", 1);

        cardBackIndex = prefs.getInt("poshtKart", 5);

        speed = prefs.getInt("duration", 1);

        musicTrack = prefs.getInt("music", 0); //HavayeGeryeh0, Aramesh1, BidadeZaman2, Afsaneh3, Amvaaj4

        kootSardast = prefs.getInt("kootSardast", 7);

        boolean newGame = prefs.getBoolean("newGame", true);

        ruffShake = prefs.getBoolean("boreshShake", true);

        ruffSound = prefs.getBoolean("boreshSound", true);

        ruffVibrate = prefs.getBoolean("boreshVibre", false);

        selectMode = prefs.getInt("selectKart", 3);

        String Karts52 = prefs.getString("kartsImage52", offsetChars("ZERO"));
        Karts52 = decodeString(Karts52);
        if (Karts52.equals("ZERO")) {
            level = 0;
        } else if (Karts52.equals("ONE")) {
            level = 1;
        } else if (Karts52.equals("TWO")) {
            level = 2;
        } else if (Karts52.equals("THREE")) {
            level = 3;
        }

        // Set card animation duration
        switch (speed) {
            case 0:
                animDuration = 2000;
                break;
            case 1:
                animDuration = 1000;
                break;
            case 2:
                animDuration = 500;
                break;
        }

        // --- Load main game table layout ---
        tableLayout = findViewById(R.id.layoutPlay1);
        tableLayout.setPadding(0, 0, 0, 0);

        // --- Background music selection based on musicTrack preference ---
        int musicRes;
        switch (musicTrack) {
            case 0:
                musicRes = R.raw.havaye_geryeh; // Default: Havaye Geryeh track
                mediaPlayer = MediaPlayer.create(this, musicRes);
                break;
            case 1:
                musicRes = R.raw.aramesh; // Aramesh track
                mediaPlayer = MediaPlayer.create(this, musicRes);
                break;
            case 2:
                musicRes = R.raw.bidade_zaman; // Bidade Zaman track
                mediaPlayer = MediaPlayer.create(this, musicRes);
                break;
            case 3:
                musicRes = R.raw.afsaneh; // Afsaneh track
                mediaPlayer = MediaPlayer.create(this, musicRes);
                break;
            case 4:
                musicRes = R.raw.amvaaj; // Amvaaj track
                mediaPlayer = MediaPlayer.create(this, musicRes);
                break;
        }

        // --- Configure and start music playback ---
        mediaPlayer.setVolume(1, 1);
        mediaPlayer.setLooping(true);
        if (musicEnabled) {
            mediaPlayer.start();
        }
        // --- Select the table background from the "farsh" preference ---
        int background = backgroundDrawables[tableBackground];
        centerImage = findViewById(R.id.imageViewPlay1);
        centerImage.setBackground(getResources().getDrawable(background));

        // --- Drawing surface over the table image ---
        canvasBitmap = Bitmap.createBitmap(scaleWidth(320), scaleHeight(533), Bitmap.Config.ARGB_8888);
        paint = new Paint();
        centerImage.setImageBitmap(canvasBitmap);

        // --- Text paint using the bundled Persian font ---
        scoreTypeface = Typeface.createFromAsset(getAssets(), "font/BNaznnBd.ttf");
        paint.setTextSize(scaleWidth(30));

        // --- Initialize full-screen overlay ScaleImageView ---
        boardOverlay = new ScaleImageView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(320); // Overlay width
        cardLayoutParams.height = scaleHeight(500); // Overlay height
        cardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL); // Center horizontally
        cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL); // Center vertically
        boardOverlay.setLayoutParams(cardLayoutParams);
        boardOverlay.setVisibility(View.GONE); // Hidden by default
        // --- Centered message image ---
        centerMessage = new ScaleImageView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(200);
        cardLayoutParams.height = scaleHeight(170);
        cardLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT); // Full-center alignment
        centerMessage.setLayoutParams(cardLayoutParams);
        centerMessage.setVisibility(View.GONE); // Hidden by default
        // --- Initialize bottom player's name indicator (South seat) ---
        bottomNameBar = new ScaleImageView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(130);
        cardLayoutParams.height = scaleHeight(30);
        cardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomNameBar.setLayoutParams(cardLayoutParams);
        tableLayout.removeView(bottomNameBar); // Cleanup possible duplicates
        tableLayout.addView(bottomNameBar); // Add as a top-level table element
        // --- Configure bottom player's name display (South seat) ---
        bottomNameBitmap = Bitmap.createBitmap(scaleWidth(130), scaleHeight(30), Bitmap.Config.ARGB_8888);
        bottomCanvas = new Canvas(bottomNameBitmap);
        bottomNameBar.setImageBitmap(bottomNameBitmap);
        bottomPaint = new Paint();
        bottomPaint.setStrokeWidth(3);
        bottomPaint.setColor(Color.argb(128, 0, 0, 0));
        bottomCanvas.drawRect(0, 0, scaleWidth(130), scaleHeight(30), bottomPaint);
        bottomPaint.setColor(Color.LTGRAY);
        bottomCanvas.drawLine(scaleWidth(0), scaleHeight(0), scaleWidth(130), scaleHeight(0), bottomPaint);
        bottomCanvas.drawLine(scaleWidth(130), scaleHeight(0), scaleWidth(130), scaleHeight(30), bottomPaint);
        bottomCanvas.drawLine(scaleWidth(130), scaleHeight(30), scaleWidth(0), scaleHeight(30), bottomPaint);
        bottomCanvas.drawLine(scaleWidth(0), scaleHeight(30), scaleWidth(0), scaleHeight(0), bottomPaint);
        scoreTypeface = Typeface.createFromAsset(getAssets(), "font/BNaznnBd.ttf");
        bottomPaint.setTypeface(scoreTypeface);
        bottomPaint.setTextSize(scaleWidth(30));
        bottomPaint.setColor(Color.GREEN);
        bottomCanvas.drawText(Integer.toString(jamMyPoints), scaleWidth(5), scaleHeight(25), bottomPaint);
        bottomPaint.setTextSize(scaleWidth(18));
        bottomPaint.setColor(Color.YELLOW);
        bottomCanvas.drawText(playerNameSouth, scaleWidth(30), scaleHeight(18), bottomPaint);
        // --- Initialize top player's name indicator (North seat) ---
        topNameBar = new ScaleImageView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(130);
        cardLayoutParams.height = scaleHeight(30);
        cardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cardLayoutParams.addRule(RelativeLayout.ALIGN_TOP);
        topNameBar.setLayoutParams(cardLayoutParams);
        tableLayout.removeView(topNameBar); // Cleanup duplicates
        tableLayout.addView(topNameBar);
        // --- Configure top player's name display (North seat) ---
        topNameBitmap = Bitmap.createBitmap(scaleWidth(130), scaleHeight(30), Bitmap.Config.ARGB_8888);
        topNameCanvas = new Canvas(topNameBitmap);
        topNameBar.setImageBitmap(topNameBitmap);
        topPaint = new Paint();
        topPaint.setStrokeWidth(3);
        topPaint.setColor(Color.argb(128, 0, 0, 0));
        topNameCanvas.drawRect(0, 0, scaleWidth(130), scaleHeight(30), topPaint);
        topPaint.setColor(Color.LTGRAY);
        topNameCanvas.drawLine(scaleWidth(0), scaleHeight(0), scaleWidth(130), scaleHeight(0), topPaint);
        topNameCanvas.drawLine(scaleWidth(130), scaleHeight(0), scaleWidth(130), scaleHeight(30), topPaint);
        topNameCanvas.drawLine(scaleWidth(130), scaleHeight(30), scaleWidth(0), scaleHeight(30), topPaint);
        topNameCanvas.drawLine(scaleWidth(0), scaleHeight(30), scaleWidth(0), scaleHeight(0), topPaint);

        scoreTypeface = Typeface.createFromAsset(getAssets(), "font/BNaznnBd.ttf");
        topPaint.setTextSize(scaleWidth(18));
        topPaint.setTypeface(scoreTypeface);
        topPaint.setColor(Color.YELLOW);
        topNameCanvas.drawText(cpu1Name, scaleWidth(5), scaleHeight(18), topPaint);
        // --- Initialize left player's name bar with rotated text (West seat) ---
        leftNameBar = new ScaleImageView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(30);
        cardLayoutParams.height = scaleHeight(130);
        cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        cardLayoutParams.addRule(RelativeLayout.ALIGN_LEFT);
        leftNameBar.setLayoutParams(cardLayoutParams);
        tableLayout.removeView(leftNameBar);
        tableLayout.addView(leftNameBar);
        // --- Configure left player's name with vertical rotated text ---
        leftNameBitmap = Bitmap.createBitmap(scaleWidth(30), scaleHeight(130), Bitmap.Config.ARGB_8888);
        leftCanvas = new Canvas(leftNameBitmap);
        leftNameBar.setImageBitmap(leftNameBitmap);
        leftPaint = new Paint();
        leftPaint.setStrokeWidth(3);
        leftPaint.setColor(Color.argb(128, 0, 0, 0));
        leftCanvas.drawRect(0, 0, scaleWidth(30), scaleHeight(130), leftPaint);
        leftPaint.setColor(Color.LTGRAY);
        leftCanvas.drawLine(scaleWidth(0), scaleHeight(0), scaleWidth(30), scaleHeight(0), leftPaint);
        leftCanvas.drawLine(scaleWidth(30), scaleHeight(0), scaleWidth(30), scaleHeight(130), leftPaint);
        leftCanvas.drawLine(scaleWidth(30), scaleHeight(130), scaleWidth(0), scaleHeight(130), leftPaint);
        leftCanvas.drawLine(scaleWidth(0), scaleHeight(130), scaleWidth(0), scaleHeight(0), leftPaint);

        // Rotate canvas for vertical text
        scoreTypeface = Typeface.createFromAsset(getAssets(), "font/BNaznnBd.ttf");
        leftCanvas.save();
        leftCanvas.rotate(-90, scaleWidth(15), scaleHeight(125));
        leftPaint.setTextSize(scaleWidth(18));
        leftPaint.setTypeface(scoreTypeface);
        leftPaint.setColor(Color.YELLOW);
        leftCanvas.drawText(cpu2Name, scaleWidth(15), scaleHeight(125), leftPaint);
        leftCanvas.restore(); // Restore original canvas state
        // --- Initialize right player's bar with rotated score + name (East seat) ---
        rightNameBar = new ScaleImageView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(30);
        cardLayoutParams.height = scaleHeight(130);
        cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightNameBar.setLayoutParams(cardLayoutParams);
        tableLayout.removeView(rightNameBar);
        tableLayout.addView(rightNameBar);
        // --- Configure right player name/score display ---
        rightNameBitmap = Bitmap.createBitmap(scaleWidth(30), scaleHeight(130), Bitmap.Config.ARGB_8888);
        rightNameCanvas = new Canvas(rightNameBitmap);
        rightNameBar.setImageBitmap(rightNameBitmap);
        rightPaint = new Paint();
        rightPaint.setStrokeWidth(3);
        rightPaint.setColor(Color.argb(128, 0, 0, 0));
        rightNameCanvas.drawRect(0, 0, scaleWidth(30), scaleHeight(130), rightPaint);
        rightPaint.setColor(Color.LTGRAY);
        rightNameCanvas.drawLine(scaleWidth(0), scaleHeight(0), scaleWidth(30), scaleHeight(0), rightPaint);
        rightNameCanvas.drawLine(scaleWidth(30), scaleHeight(0), scaleWidth(30), scaleHeight(130), rightPaint);
        rightNameCanvas.drawLine(scaleWidth(30), scaleHeight(130), scaleWidth(0), scaleHeight(130), rightPaint);
        rightNameCanvas.drawLine(scaleWidth(0), scaleHeight(130), scaleWidth(0), scaleHeight(0), rightPaint);
        scoreTypeface = Typeface.createFromAsset(getAssets(), "font/BNaznnBd.ttf");
        rightNameCanvas.save();
        rightNameCanvas.rotate(90, scaleWidth(15), scaleHeight(5));
        rightPaint.setTypeface(scoreTypeface);
        rightPaint.setTextSize(scaleWidth(30));
        rightPaint.setColor(Color.GREEN);
        rightNameCanvas.drawText(Integer.toString(jamCpuPoints), scaleWidth(15), scaleHeight(15), rightPaint);
        rightPaint.setTextSize(scaleWidth(18));
        rightPaint.setColor(Color.YELLOW);
        rightNameCanvas.drawText(cpu3Name, scaleWidth(40), scaleHeight(5), rightPaint);
        rightNameCanvas.restore();
        // --- Scoreboard header row ---
        bottomGrid = new GridView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(320); // Full board width
        cardLayoutParams.height = scaleHeight(50);
        cardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        bottomGrid.setLayoutParams(cardLayoutParams);
        bottomGrid.setNumColumns(6);
        bottomGrid.setY(bottomGrid.getY() - scaleHeight(170));// Offset above center
        headingColumn.add("قانون");
        headingColumn.add("تیمها");
        headingColumn.add("امتیاز");
        headingColumn.add("دست");
        headingColumn.add("تعداد");
        headingColumn.add("دست");
        // --- Scoreboard row for the first team ---
        gridSeat2 = new GridView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(320);
        cardLayoutParams.height = scaleHeight(50);
        cardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        gridSeat2.setLayoutParams(cardLayoutParams);
        gridSeat2.setNumColumns(6);
        gridSeat2.setY(gridSeat2.getY() - scaleHeight(140)); // Offset above center
        nameColumn1.add(" ");
        nameColumn1.add(cpu2Name);
        nameColumn1.add(playerNameSouth);
        nameColumn1.add(cpu2Name);
        nameColumn1.add(playerNameSouth);
        nameColumn1.add(" ");
        // --- Scoreboard row for the second team ---
        bottomGrid2 = new GridView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(320);
        cardLayoutParams.height = scaleHeight(50);
        cardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        bottomGrid2.setLayoutParams(cardLayoutParams);
        bottomGrid2.setNumColumns(6);
        bottomGrid2.setY(bottomGrid2.getY() - scaleHeight(128));// Slight offset above center
        nameColumn2.add(" ");
        nameColumn2.add(cpu3Name);
        nameColumn2.add(cpu1Name);
        nameColumn2.add(cpu3Name);
        nameColumn2.add(cpu1Name);
        nameColumn2.add(" ");
        // --- Center grid ---
        centerGrid = new GridView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(320);
        cardLayoutParams.height = scaleHeight(265); // Tall area for full layout
        cardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        centerGrid.setLayoutParams(cardLayoutParams);
        centerGrid.setNumColumns(6);
        centerGrid.setY(centerGrid.getY() + scaleHeight(16)); // Small adjustment below center
        // --- Last center grid ---
        centerGrid2 = new GridView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(320);
        cardLayoutParams.height = scaleHeight(50);
        cardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        centerGrid2.setLayoutParams(cardLayoutParams);
        centerGrid2.setNumColumns(6);
        centerGrid2.setY(centerGrid2.getY() + scaleHeight(165)); // Offset downward
        // --- Menu icon (top-right corner) ---
        menuIcon = new ImageView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(40);
        cardLayoutParams.height = scaleHeight(40);
        cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        menuIcon.setLayoutParams(cardLayoutParams);
        tableLayout.removeView(menuIcon);
        tableLayout.addView(menuIcon);
        // --- Crown icon (initially hidden) ---
        crownView = new ImageView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(25);
        cardLayoutParams.height = scaleHeight(25);
        crownView.setLayoutParams(cardLayoutParams);
        tableLayout.addView(crownView);
        crownView.setVisibility(View.GONE);
        crownView.setBackground(getResources().getDrawable(R.drawable.crown));

        // --- Points button (top-left corner) ---
        pointsButton = new ImageView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(35);
        cardLayoutParams.height = scaleHeight(35);
        cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        pointsButton.setLayoutParams(cardLayoutParams);
        tableLayout.removeView(pointsButton);
        tableLayout.addView(pointsButton);
        pointsButton.setBackground(getResources().getDrawable(R.drawable.points));
        pointsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                   pendingAction = 0;
                   showScoreboard();
            }
        });

        // --- Test hook: long-press the crown, then tap the menu icon to show the other hands ---
        crownView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v5) {
                Toast toast = Toast.makeText(Play1Activity.this, "1", Toast.LENGTH_LONG);
                toast.show();

                menuIcon.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Toast toast = Toast.makeText(Play1Activity.this, "2", Toast.LENGTH_LONG);
                        toast.show();
                        for (int i = 0; i < 13; i++) {
                            // --- Set cpu1KartViews drawable if valid ---
                            if (cpu1KartViews[i].getId() != -1) {
                                cpu1KartViews[i].setBackground(getResources().getDrawable(getCardDrawable(cpu1KartViews[i].getId())));
                            }

                            // --- Set cpu2KartViews drawable if valid ---
                            if (cpu2KartViews[i].getId() != -1) {
                                cpu2KartViews[i].setBackground(getResources().getDrawable(getCardDrawable(cpu2KartViews[i].getId())));

                            }

                            // --- Set cpu3KartViews drawable if valid ---
                            if (cpu3KartViews[i].getId() != -1) {
                                cpu3KartViews[i].setBackground(getResources().getDrawable(getCardDrawable(cpu3KartViews[i].getId())));
                            }
                        }

                    }
                });
                return false;
            }
        });
        // --- Initialize music toggle icon (top-left corner) ---
        musicToggle = new ImageView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(35);
        cardLayoutParams.height = scaleHeight(35);
        cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        musicToggle.setLayoutParams(cardLayoutParams);
        musicToggle.setY(musicToggle.getY() + scaleHeight(38)); // Below first icon
        tableLayout.removeView(musicToggle);
        tableLayout.addView(musicToggle); // Add icon to main layout
        // Set initial background based on music state
        musicToggle.setBackground(musicEnabled ? getResources().getDrawable(R.drawable.music) : getResources().getDrawable(R.drawable.nomusic));

        // Toggle background music and save the setting
        musicToggle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (musicEnabled) {
                    musicEnabled = false;
                    musicToggle.setBackground(getResources().getDrawable(R.drawable.nomusic));
                    mediaPlayer.stop();
                } else {
                    mediaPlayer.release();
                    musicEnabled = true;
                    musicToggle.setBackground(getResources().getDrawable(R.drawable.music));
                    int musicRes;
                    switch (musicTrack) {
                        case 0:
                            musicRes = R.raw.havaye_geryeh; // Default: Havaye Geryeh track
                            mediaPlayer = MediaPlayer.create(Play1Activity.this, musicRes);
                            break;
                        case 1:
                            musicRes = R.raw.aramesh; // Aramesh track
                            mediaPlayer = MediaPlayer.create(Play1Activity.this, musicRes);
                            break;
                        case 2:
                            musicRes = R.raw.bidade_zaman; // Bidade Zaman track
                            mediaPlayer = MediaPlayer.create(Play1Activity.this, musicRes);
                            break;
                        case 3:
                            musicRes = R.raw.afsaneh; // Afsaneh track
                            mediaPlayer = MediaPlayer.create(Play1Activity.this, musicRes);
                            break;
                        case 4:
                            musicRes = R.raw.amvaaj; // Amvaaj track
                            mediaPlayer = MediaPlayer.create(Play1Activity.this, musicRes);
                            break;
                    }
                    // Set volume and loop behavior, then start playback
                    mediaPlayer.setVolume(1, 1);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start(); // Begin music loop
                }
                // --- Save updated music preference to SharedPreferences ---
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Play1Activity.this).edit();
                editor.putBoolean("soundMusic", musicEnabled); // Store current music state
                editor.commit(); // Commit changes synchronously
            }
        });
        // --- Add sound effect toggle image button ---
        effectToggle = new ImageView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(35);
        cardLayoutParams.height = scaleHeight(35);
        cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        effectToggle.setLayoutParams(cardLayoutParams);
        effectToggle.setY(effectToggle.getY() + scaleHeight(76));// Slightly lower
        tableLayout.removeView(effectToggle);
        tableLayout.addView(effectToggle);
        // Set the initial icon based on sound effect status
        effectToggle.setBackground(soundEffects ? getResources().getDrawable(R.drawable.effect) : getResources().getDrawable(R.drawable.noeffect));

        effectToggle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (soundEffects) {
                    soundEffects = false;
                    effectToggle.setBackground(getResources().getDrawable(R.drawable.noeffect));
                } else {
                    soundEffects = true;
                    effectToggle.setBackground(getResources().getDrawable(R.drawable.effect));
                }
                // --- Save updated sound effect preference to SharedPreferences ---
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Play1Activity.this).edit();
                editor.putBoolean("soundEffect", soundEffects); // Store current effect state
                editor.commit(); // Commit changes synchronously
            }
        });
        // --- Confirmation button ---
        actionButton = new Button(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(100);
        cardLayoutParams.height = scaleHeight(50);
        cardLayoutParams.setMargins(scaleWidth(110), scaleHeight(450), 0, 0);
        actionButton.setLayoutParams(cardLayoutParams);
        tableLayout.addView(actionButton);
        // Set appearance and default visibility
        actionButton.setText("تاییــد");
        actionButton.setBackgroundColor(Color.LTGRAY);
        actionButton.setTextSize(scaleTextSize(16));
        actionButton.setGravity(Gravity.CENTER);
        actionButton.setVisibility(View.GONE);

        // --- Define action depending on current game state ---
        actionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v5) {
                if (myPileIdle != 0 && cpuPileIdle != 0) {

                    // Hide confirmation button once clicked
                    actionButton.setVisibility(View.GONE);

                    // --- While cards are still in hand and the hand has not ended, just close the board ---
                    if ((countMyCards() != 0 || countCpu1Cards() != 0 || countCpu2Cards() != 0 || countCpu3Cards() != 0)
                            && (dastBreak != 1 || endIfWin)
                            && (cutState != -1)) {

                        boardOverlay.setVisibility(View.GONE);
                        tableLayout.removeView(boardOverlay);
                        tableLayout.removeView(centerGrid);
                        tableLayout.removeView(bottomGrid);
                        tableLayout.removeView(gridSeat2);
                        tableLayout.removeView(bottomGrid2);
                        tableLayout.removeView(centerGrid2);
                        return;
                    }

                    //---------------- در صورت شروع یک دست جدید ----------------
                    // --- Start a new hand ---
                    if ((dastBreak == 1 && !endIfWin) || (cutState == -1)) {
                        cutState = 0;
                        // Remove all 4 grand cards from layout
                        for (int i = 0; i < 4; i++) tableLayout.removeView(grandKartViews[i]);
                        // Remove all 13 cards from 4 hands
                        for (int i = 0; i < 13; i++) {
                            tableLayout.removeView(myKartViews[i]);
                            tableLayout.removeView(cpu1KartViews[i]);
                            tableLayout.removeView(cpu2KartViews[i]);
                            tableLayout.removeView(cpu3KartViews[i]);
                        }
                    }
                    dastBreak = 0; // Reset dast break flag

                    if (myTricks == 13) {
                        playSound(1, 7);
                        playSound(1, 5);
                        // --- پایان بازی برای تیم حریف  ---
                        AlertDialog.Builder builder = new AlertDialog.Builder(Play1Activity.this);
                        builder.setMessage("آفرین شما تیم حریف را بام نمودید و برنده بازی شدید .")
                                .setPositiveButton("تایید", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Play1Activity.this).edit();
                                        editor.putBoolean("newGame", true);
                                        editor.commit();
                                        finish();
                                    }
                                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Play1Activity.this).edit();
                                editor.putBoolean("newGame", true);
                                editor.commit();
                                finish();
                            }
                        }).setIcon(R.drawable.happy1);

                        AlertDialog alert = builder.create();
                        alert.setTitle("پایان بازی");
                        alert.show();
                        return;
                    }
                    if (cpuTricks == 13) {
                        playSound(1, 6);
                        // --- پایان بازی برای تیم خودی  ---
                        AlertDialog.Builder builder = new AlertDialog.Builder(Play1Activity.this);
                        builder.setMessage("متاسفانه تیم حریف شما را بام نمود و شما باختید !!!")
                                .setPositiveButton("تایید", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Play1Activity.this).edit();
                                        editor.putBoolean("newGame", true);
                                        editor.commit();
                                        finish();
                                    }
                                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Play1Activity.this).edit();
                                editor.putBoolean("newGame", true);
                                editor.commit();
                                finish();
                            }
                        }).setIcon(R.drawable.gerye);

                        AlertDialog alert = builder.create();
                        alert.setTitle("پایان بازی");
                        alert.show();
                        return;
                    }
                    // --- Check if player has reached 7 points (game over) for self ---
                    if (jamMyPoints >= 7) {
                        playSound(1, 7);
                        playSound(1, 5);
                        AlertDialog.Builder builder = new AlertDialog.Builder(Play1Activity.this);
                        builder.setMessage("شما برنده بازی شدید .")
                                .setPositiveButton("تایید", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Play1Activity.this).edit();
                                        editor.putBoolean("newGame", true);
                                        editor.commit();
                                        finish();
                                    }
                                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Play1Activity.this).edit();
                                editor.putBoolean("newGame", true);
                                editor.commit();
                                finish();
                            }
                        }).setIcon(R.drawable.ok);

                        AlertDialog alert = builder.create();
                        alert.setTitle("پایان بازی");
                        alert.show();
                        return;
                    }
                    // --- Check if CPU has reached 7 points (game over) ---
                    if (jamCpuPoints >= 7) {
                        playSound(1, 6);
                        AlertDialog.Builder builder = new AlertDialog.Builder(Play1Activity.this);
                        builder.setMessage("متاسفانه شما باختید .")
                                .setPositiveButton("تایید", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Play1Activity.this).edit();
                                        editor.putBoolean("newGame", true);
                                        editor.commit();
                                        finish();
                                    }
                                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Play1Activity.this).edit();
                                editor.putBoolean("newGame", true);
                                editor.commit();
                                finish();
                            }
                        }).setIcon(R.drawable.sorry);

                        AlertDialog alert = builder.create();
                        alert.setTitle("پایان بازی");
                        alert.show();
                        return;
                    }
                    // --- Clear the remaining card images from the table ---
                    tableLayout.removeView(cardH100View);
                    tableLayout.removeView(cardH200View);
                    tableLayout.removeView(cardH300View);
                    tableLayout.removeView(cardH400View);

                    tableLayout.removeView(centerImageB);
                    tableLayout.removeView(centerImageC);
                    tableLayout.removeView(bottomPlayerCard);
                    tableLayout.removeView(centerImageE);

                    // --- Move the crown to the next seat ---
                    if (crownPosition == 0 && myTricks < 7) {  // Crown at the bottom seat
                        crownPosition = 3;
                        tableLayout.removeView(crownView);
                        crownView = new ImageView(Play1Activity.this);
                        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        crownView.setY(scaleHeight(290));
                        cardLayoutParams.width = scaleWidth(25);
                        cardLayoutParams.height = scaleHeight(25);
                        crownView.setLayoutParams(cardLayoutParams);
                        crownView.setBackground(getResources().getDrawable(R.drawable.crown));
                        crownView.setVisibility(View.VISIBLE);
                        tableLayout.addView(crownView);
                    }
                    if (crownPosition == 1 && myTricks < 7) { // Crown at the top seat
                        crownPosition = 2;
                        tableLayout.removeView(crownView);
                        crownView = new ImageView(Play1Activity.this);
                        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        crownView.setY(scaleHeight(200));
                        cardLayoutParams.width = scaleWidth(25);
                        cardLayoutParams.height = scaleHeight(25);
                        crownView.setLayoutParams(cardLayoutParams);
                        crownView.setBackground(getResources().getDrawable(R.drawable.crown));
                        crownView.setVisibility(View.VISIBLE);
                        tableLayout.addView(crownView);
                    }
                    if (crownPosition == 2 && cpuTricks < 7) {// Crown at the left seat
                        crownPosition = 0;
                        tableLayout.removeView(crownView);
                        crownView = new ImageView(Play1Activity.this);
                        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        cardLayoutParams.setMargins(scaleWidth(190), 0, 0, 0);
                        cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        cardLayoutParams.width = scaleWidth(25);
                        cardLayoutParams.height = scaleHeight(25);
                        crownView.setLayoutParams(cardLayoutParams);
                        crownView.setBackground(getResources().getDrawable(R.drawable.crown));
                        crownView.setVisibility(View.VISIBLE);
                        tableLayout.addView(crownView);
                    }
                    if (crownPosition == 3 && cpuTricks < 7) { // Crown at the right seat
                        crownPosition = 1;
                        tableLayout.removeView(crownView);
                        crownView = new ImageView(Play1Activity.this);
                        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        cardLayoutParams.setMargins(scaleWidth(190), 0, 0, 0);
                        cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        cardLayoutParams.width = scaleWidth(25);
                        cardLayoutParams.height = scaleHeight(25);
                        crownView.setLayoutParams(cardLayoutParams);
                        crownView.setBackground(getResources().getDrawable(R.drawable.crown));
                        crownView.setVisibility(View.VISIBLE);
                        tableLayout.addView(crownView);
                    }
                    actionButton.setVisibility(View.GONE);

                    // --- Clear the full game board if neither team has reached 7 points yet ---
                    if (jamMyPoints < 7 && jamCpuPoints < 7) {
                        boardOverlay.setVisibility(View.GONE);

                        tableLayout.removeView(boardOverlay);
                        tableLayout.removeView(centerGrid);
                        tableLayout.removeView(bottomGrid);
                        tableLayout.removeView(gridSeat2);
                        tableLayout.removeView(bottomGrid2);
                        tableLayout.removeView(centerGrid2);

                        // --- Begin next round, starting from the player at the crown position
                        phase = crownPosition;
                        startNewRound();
                    }
                }
            }
        });
        Intent i = getIntent();
        int startMode = i.getIntExtra("start", 1);
        if (startMode == 1) {
            for (int j = 0; j < 13; j++) {
                myPointViews[j] = new ImageView(this);
            }
            for (int j = 0; j < 52; j++) {
                cpuPointViews[j] = new ImageView(this);
            }
            String dastBazi = prefs.getString("dastBazi", "0000000000");
            String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            dastBazi = decodeString(dastBazi);
            if (dastBazi.toUpperCase().equals(android_id.toUpperCase())) {
                dealCards();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("در این نسخه تنها سطح دشواری یک بازی که (صرفا جهت تست بازی بر روی گوشی بوده و فاقد هوش مصنوعی و جذابیت بازی است) فعال می باشد.\n" +
                        "لطفا جهت فعال نمودن سطوح بالاتر نسخه کامل را خریداری فرمایید.")
                    .setPositiveButton(" بی خیال ", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dealCards();
                            }
                        }).setNegativeButton("خرید نسخه کامل", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (isPackageInstalled("com.farsitel.bazaar")){
                                    if (hasBillingPermission()) {
                                        billingHelper.purchase(Play1Activity.this, "860032", 860032, purchaseListener, "payload-string");
                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(Play1Activity.this);
                                        builder.setMessage("جهت فعال شدن مجوز خرید از بازار لطفا بازی را مجددا نصب فرمایید .")
                                                .setPositiveButton("تایید", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dealCards();
                                                    }
                                                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                                            public void onCancel(DialogInterface dialog) {
                                                finish();
                                            }
                                        }).setIcon(R.drawable.info);
                                        AlertDialog alert = builder.create();
                                        alert.setTitle("مجوز خرید از بازار برای برنامه فعال نیست !");
                                        alert.show();
                                    }
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(Play1Activity.this);
                                    builder.setMessage("لطفا جهت انجام عملیات خرید ابتدا برنامه کافه بازار را بر روی گوشی خود نصب نموده و بازی را مجددا نصب فرمایید.")
                                            .setPositiveButton("تایید", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dealCards();
                                                }
                                            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        public void onCancel(DialogInterface dialog) {
                                            finish();
                                        }
                                    }).setIcon(R.drawable.info);
                                    AlertDialog alert = builder.create();
                                    alert.setTitle("برنامه کافه بازار بر روی گوشی شما نصب نیست !");
                                    alert.show();
                                }
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                dealCards();
                            }
                        }).setIcon(R.drawable.questionmark);
                AlertDialog alert = builder.create();
                alert.setTitle("نسخه رایگان !");
                alert.show();
            }

        } else if (newGame == false) {
            // Pick the card face set chosen in the settings
            for (int j = 0; j < 52; j++) {
                switch (cardFaceSet) {
                    case 0:
                        activeCardDrawables[j] = cardDrawables[j];
                        break;
                    case 1:
                        activeCardDrawables[j] = cardDrawablesStyle1[j];
                        break;
                    case 2:
                        activeCardDrawables[j] = cardDrawablesStyle2[j];
                        break;
                    case 3:
                        activeCardDrawables[j] = cardDrawablesStyle3[j];
                        break;
                }
            }
            // Create the card views before restoring the saved game

            for (int j = 0; j < 4; j++) {
                grandKartViews[j] = new ImageView(this);
            }

            for (int j = 0; j < 13; j++) {
                myKartViews[j] = new ImageView(this);
                cpu1KartViews[j] = new ImageView(this);
                cpu2KartViews[j] = new ImageView(this);
                cpu3KartViews[j] = new ImageView(this);
            }

            for (int j = 0; j < 52; j++) {
                cardViews[j] = new ImageView(this);
                cardViews[j].setId(cardCodes[j]);
                cardViews[j].setBackground(getResources().getDrawable(cardBackDrawables[cardBackIndex]));
                myPointViews[j] = new ImageView(this);
                cpuPointViews[j] = new ImageView(this);
            }
            loadState();
            roundOver = 1;
            if (endDast == 1) {
                cutState = -1;
            }

            initTable();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("بازی نیمه تمامی جهت ادامه وجود ندارد .")
                    .setPositiveButton("برگشت", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    }).setIcon(R.drawable.alert);

            AlertDialog alert = builder.create();
            alert.setTitle("ادامه بازی قبلی");
            alert.show();
        }
    }

    @Override
    protected void onDestroy() {
        if (musicEnabled) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        super.onDestroy();
    }

@Override
    protected void onPause()
{
        if (musicEnabled) {
            mediaPlayer.pause();
        }
        super.onPause();
}

@Override
    protected void onResume()
{
        if (musicEnabled) {
            mediaPlayer.start();
        }
        super.onResume();
}
}
