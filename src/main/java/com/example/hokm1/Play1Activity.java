package com.example.hokm1;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cards.CardDeck;

import java.util.ArrayList;

/**
 * Activity holding the state of a four-seat card table. A 52-card deck splits into 4 hands of 13
 * (4 × 13 = 52), and each trick holds at most 4 cards. Every 52-, 13- and 4-length array below
 * follows those sizes, so changing the deck size or seat count means resizing all of them
 * together.
 */
public class Play1Activity extends Activity {
    ImageView iconView9;
    int state1;
    ImageView iconView10;
    int state2;
    ImageView iconView11;
    ImageView iconView12;
    ImageView iconView13;
    MediaPlayer mediaPlayer;
    Bitmap bitmap1;
    ScaleImageView scaleImage1;
    Bitmap bitmap2;
    ScaleImageView scaleImage2;
    Bitmap bitmap3;
    ScaleImageView scaleImage3;
    Bitmap bitmap4;
    ScaleImageView scaleImage4;
    Canvas canvas1;
    ScaleImageView scaleImage5;
    Canvas canvas2;
    ScaleImageView scaleImage6;
    Canvas canvas3;
    GridView gridView1;
    Canvas canvas4;
    GridView gridView2;
    Paint paint1;
    GridView gridView3;
    Paint paint2;
    GridView gridView4;
    Paint paint3;
    GridView gridView5;
    Paint paint4;
    Typeface typeface;
    Bitmap bitmap5;
    Paint paint5;
    Bitmap bitmap6;
    Canvas canvas5;
    Paint paint6;
    RelativeLayout rootLayout;
    RelativeLayout.LayoutParams layoutParams;
    ScaleImageView scaleImage7;
    Button button;
    CardDeck deck;
    CardDeck.Card card;
    TranslateAnimation translateAnimation1;
    TranslateAnimation translateAnimation2;
    TranslateAnimation translateAnimation3;
    TranslateAnimation translateAnimation4;
    ScaleAnimation scaleAnimation;
    TranslateAnimation translateAnimation5;
    TranslateAnimation translateAnimation6;
    TranslateAnimation translateAnimation7;
    TranslateAnimation translateAnimation8;
    TranslateAnimation translateAnimation9;
    TranslateAnimation translateAnimation10;
    TranslateAnimation translateAnimation11;
    TranslateAnimation translateAnimation12;
    TranslateAnimation translateAnimation13;
    TranslateAnimation translateAnimation14;
    TranslateAnimation translateAnimation15;
    ImageView iconView1;
    TextView textView;
    ImageView iconView2;
    ImageView iconView3;
    ImageView iconView4;
    ImageView iconView5;
    ImageView iconView6;
    ImageView iconView7;
    int state3;
    ImageView iconView8;
    float floatState1 = 0.0F;
    int state4 = 0;
    int state5 = 0;
    int state6 = 51;
    int state7 = 0;
    int state8 = -1;
    int state9 = 0;
    int state10 = 0;
    int state11 = 7;
    int state12 = 0;
    int state13 = 5;
    int state14 = 4;
    int state15 = 51;
    int state16 = 0;
    int state17 = 0;
    int state18 = 0;
    int state19 = 0;
    int state20 = 0;
    int state21 = 0;
    int state22 = 0;
    int state23 = 0;
    int state24 = 0;
    int state25 = 0;
    int state26 = 0;
    int state27 = 0;
    int state28 = 0;
    int state29 = 0;
    int state30 = 0;
    int state31 = 0;
    int state32 = 0;
    int state33 = 0;
    int state34 = 0;
    int state35 = 0;
    int state36 = 0;
    int state37 = 1;
    int state38 = 0;
    int state39 = 0;
    int state40 = 0;
    int state41 = 0;
    int state42 = 0;
    int state43 = 0;
    int state44 = 0;
    int state45 = 0;
    int state46 = 0;
    int state47 = -1;
    int state48 = -1;
    int state49 = -1;
    int state50 = 0;
    int state51 = 1;
    int state52 = -1;
    int state53 = -1;
    int state54 = -1;
    float floatState2 = 0.0F;
    float floatState3 = 0.0F;
    float floatState4 = 0.0F;
    PointF point1 = new PointF();
    PointF point2 = new PointF();
    boolean flag1 = true;
    boolean flag2 = false;
    boolean flag3 = true;
    boolean flag4 = false;
    boolean flag5 = false;
    boolean flag6 = true;
    boolean flag7 = true;
    boolean flag8 = false;
    String playerName = "\u0634\u0645\u0627";
    /**
     * botName1, botName2 and botName3 hold the same string, so the three bots cannot be told apart
     * by name.
     */
    String botName1 = "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f";
    String botName2 = "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f";
    String botName3 = "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f";
    int state55 = 0;
    int state56 = 0;
    int state57 = 0;
    int state58 = 0;
    int state59 = 0;
    int state60 = 1;
    int state61 = 1;
    int state62 = 1;
    // one animation per card of each 13-card hand
    TranslateAnimation[] handAnimations1 = new TranslateAnimation[13];
    TranslateAnimation[] handAnimations2 = new TranslateAnimation[13];
    TranslateAnimation[] handAnimations3 = new TranslateAnimation[13];
    TranslateAnimation[] handAnimations4 = new TranslateAnimation[13];
    // one animation per card of the 52-card deck
    TranslateAnimation[] deckTranslateAnimations1 = new TranslateAnimation[52];
    TranslateAnimation[] deckTranslateAnimations2 = new TranslateAnimation[52];
    ScaleAnimation[] deckScaleAnimations1 = new ScaleAnimation[52];
    ScaleAnimation[] deckScaleAnimations2 = new ScaleAnimation[52];
    AnimationSet[] deckAnimationSets1 = new AnimationSet[52];
    AnimationSet[] deckAnimationSets2 = new AnimationSet[52];
    ArrayList<String> stringList1 = new ArrayList<>();
    ArrayList<String> stringList2 = new ArrayList<>();
    ArrayList<String> stringList3 = new ArrayList<>();
    ArrayList<String> stringList4 = new ArrayList<>();
    ArrayList<String> stringList5 = new ArrayList<>();
    private ImageView[] cardViews1 = new ImageView[52];
    private ImageView[] cardViews2 = new ImageView[52];
    private ImageView[] cardViews3 = new ImageView[52];
    /**
     * Thirteen slots, one per card of a full hand. handViews1 to handViews4 match handAnimations1
     * to handAnimations4 in size.
     */
    private ImageView[] handViews1 = new ImageView[13];
    private ImageView[] handViews2 = new ImageView[13];
    private ImageView[] handViews3 = new ImageView[13];
    private ImageView[] handViews4 = new ImageView[13];
    /**
     * One view per table slot, matching the four entries of tableCards.
     */
    private ImageView[] tableCardViews = new ImageView[4];
    private String[] suitSymbols = {"\u2663", "\u2666", "\u2660", "\u2665"};
    /**
     * Sixteen labels. Index 13 repeats the label of index 0, so looking up rank - 1 gives the same
     * label for an ace coded 1 or 14. Indexes 14 and 15 hold a further label beyond the thirteen
     * ranks.
     */
    private String[] rankLabels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "1", "Jok", "Jok"};
    /**
     * Index 0 is a plain digit. Indexes 11 to 20 repeat the symbols of 1 to 10, so a value of 11
     * displays the same as 1. Any value above 20 is out of range.
     */
    private String[] scoreDigits = {"0", "\u2776", "\u2777", "\u2778", "\u2779", "\u277a", "\u277b", "\u277c", "\u277d",
            "\u277e", "\u277f", "\u2776", "\u2777", "\u2778", "\u2779", "\u277a", "\u277b", "\u277c", "\u277d",
            "\u277e", "\u277f"};
    private int[] cardValues = new int[52];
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
    private int[] cardBuffer = new int[52];
    /**
     * Parallel to cardCodes: the drawable at index i is named after the code at index i, so index
     * = (suit - 1) * 13 + (rank - 1). Code 305 sits at 2 * 13 + 4 = 30. Reordering either array
     * breaks this pairing.
     */
    private int[] cardDrawables = {com.azar.hokmhokm.R.drawable.c101, com.azar.hokmhokm.R.drawable.c102,
            com.azar.hokmhokm.R.drawable.c103, com.azar.hokmhokm.R.drawable.c104, com.azar.hokmhokm.R.drawable.c105,
            com.azar.hokmhokm.R.drawable.c106, com.azar.hokmhokm.R.drawable.c107, com.azar.hokmhokm.R.drawable.c108,
            com.azar.hokmhokm.R.drawable.c109, com.azar.hokmhokm.R.drawable.c110, com.azar.hokmhokm.R.drawable.c111,
            com.azar.hokmhokm.R.drawable.c112, com.azar.hokmhokm.R.drawable.c113, com.azar.hokmhokm.R.drawable.c201,
            com.azar.hokmhokm.R.drawable.c202, com.azar.hokmhokm.R.drawable.c203, com.azar.hokmhokm.R.drawable.c204,
            com.azar.hokmhokm.R.drawable.c205, com.azar.hokmhokm.R.drawable.c206, com.azar.hokmhokm.R.drawable.c207,
            com.azar.hokmhokm.R.drawable.c208, com.azar.hokmhokm.R.drawable.c209, com.azar.hokmhokm.R.drawable.c210,
            com.azar.hokmhokm.R.drawable.c211, com.azar.hokmhokm.R.drawable.c212, com.azar.hokmhokm.R.drawable.c213,
            com.azar.hokmhokm.R.drawable.c301, com.azar.hokmhokm.R.drawable.c302, com.azar.hokmhokm.R.drawable.c303,
            com.azar.hokmhokm.R.drawable.c304, com.azar.hokmhokm.R.drawable.c305, com.azar.hokmhokm.R.drawable.c306,
            com.azar.hokmhokm.R.drawable.c307, com.azar.hokmhokm.R.drawable.c308, com.azar.hokmhokm.R.drawable.c309,
            com.azar.hokmhokm.R.drawable.c310, com.azar.hokmhokm.R.drawable.c311, com.azar.hokmhokm.R.drawable.c312,
            com.azar.hokmhokm.R.drawable.c313, com.azar.hokmhokm.R.drawable.c401, com.azar.hokmhokm.R.drawable.c402,
            com.azar.hokmhokm.R.drawable.c403, com.azar.hokmhokm.R.drawable.c404, com.azar.hokmhokm.R.drawable.c405,
            com.azar.hokmhokm.R.drawable.c406, com.azar.hokmhokm.R.drawable.c407, com.azar.hokmhokm.R.drawable.c408,
            com.azar.hokmhokm.R.drawable.c409, com.azar.hokmhokm.R.drawable.c410, com.azar.hokmhokm.R.drawable.c411,
            com.azar.hokmhokm.R.drawable.c412, com.azar.hokmhokm.R.drawable.c413};
    /**
     * Same index layout as cardDrawables, with the d-prefixed image for all 52 cards.
     */
    private int[] cardDrawablesStyle1 = {com.azar.hokmhokm.R.drawable.d101, com.azar.hokmhokm.R.drawable.d102,
            com.azar.hokmhokm.R.drawable.d103, com.azar.hokmhokm.R.drawable.d104, com.azar.hokmhokm.R.drawable.d105,
            com.azar.hokmhokm.R.drawable.d106, com.azar.hokmhokm.R.drawable.d107, com.azar.hokmhokm.R.drawable.d108,
            com.azar.hokmhokm.R.drawable.d109, com.azar.hokmhokm.R.drawable.d110, com.azar.hokmhokm.R.drawable.d111,
            com.azar.hokmhokm.R.drawable.d112, com.azar.hokmhokm.R.drawable.d113, com.azar.hokmhokm.R.drawable.d201,
            com.azar.hokmhokm.R.drawable.d202, com.azar.hokmhokm.R.drawable.d203, com.azar.hokmhokm.R.drawable.d204,
            com.azar.hokmhokm.R.drawable.d205, com.azar.hokmhokm.R.drawable.d206, com.azar.hokmhokm.R.drawable.d207,
            com.azar.hokmhokm.R.drawable.d208, com.azar.hokmhokm.R.drawable.d209, com.azar.hokmhokm.R.drawable.d210,
            com.azar.hokmhokm.R.drawable.d211, com.azar.hokmhokm.R.drawable.d212, com.azar.hokmhokm.R.drawable.d213,
            com.azar.hokmhokm.R.drawable.d301, com.azar.hokmhokm.R.drawable.d302, com.azar.hokmhokm.R.drawable.d303,
            com.azar.hokmhokm.R.drawable.d304, com.azar.hokmhokm.R.drawable.d305, com.azar.hokmhokm.R.drawable.d306,
            com.azar.hokmhokm.R.drawable.d307, com.azar.hokmhokm.R.drawable.d308, com.azar.hokmhokm.R.drawable.d309,
            com.azar.hokmhokm.R.drawable.d310, com.azar.hokmhokm.R.drawable.d311, com.azar.hokmhokm.R.drawable.d312,
            com.azar.hokmhokm.R.drawable.d313, com.azar.hokmhokm.R.drawable.d401, com.azar.hokmhokm.R.drawable.d402,
            com.azar.hokmhokm.R.drawable.d403, com.azar.hokmhokm.R.drawable.d404, com.azar.hokmhokm.R.drawable.d405,
            com.azar.hokmhokm.R.drawable.d406, com.azar.hokmhokm.R.drawable.d407, com.azar.hokmhokm.R.drawable.d408,
            com.azar.hokmhokm.R.drawable.d409, com.azar.hokmhokm.R.drawable.d410, com.azar.hokmhokm.R.drawable.d411,
            com.azar.hokmhokm.R.drawable.d412, com.azar.hokmhokm.R.drawable.d413};
    /**
     * Identical to cardDrawablesStyle1 except at indexes 10 to 12 of each suit block, which are
     * ranks 11 to 13. Those use the e-prefixed images instead.
     */
    private int[] cardDrawablesStyle2 = {com.azar.hokmhokm.R.drawable.d101, com.azar.hokmhokm.R.drawable.d102,
            com.azar.hokmhokm.R.drawable.d103, com.azar.hokmhokm.R.drawable.d104, com.azar.hokmhokm.R.drawable.d105,
            com.azar.hokmhokm.R.drawable.d106, com.azar.hokmhokm.R.drawable.d107, com.azar.hokmhokm.R.drawable.d108,
            com.azar.hokmhokm.R.drawable.d109, com.azar.hokmhokm.R.drawable.d110, com.azar.hokmhokm.R.drawable.e111,
            com.azar.hokmhokm.R.drawable.e112, com.azar.hokmhokm.R.drawable.e113, com.azar.hokmhokm.R.drawable.d201,
            com.azar.hokmhokm.R.drawable.d202, com.azar.hokmhokm.R.drawable.d203, com.azar.hokmhokm.R.drawable.d204,
            com.azar.hokmhokm.R.drawable.d205, com.azar.hokmhokm.R.drawable.d206, com.azar.hokmhokm.R.drawable.d207,
            com.azar.hokmhokm.R.drawable.d208, com.azar.hokmhokm.R.drawable.d209, com.azar.hokmhokm.R.drawable.d210,
            com.azar.hokmhokm.R.drawable.e211, com.azar.hokmhokm.R.drawable.e212, com.azar.hokmhokm.R.drawable.e213,
            com.azar.hokmhokm.R.drawable.d301, com.azar.hokmhokm.R.drawable.d302, com.azar.hokmhokm.R.drawable.d303,
            com.azar.hokmhokm.R.drawable.d304, com.azar.hokmhokm.R.drawable.d305, com.azar.hokmhokm.R.drawable.d306,
            com.azar.hokmhokm.R.drawable.d307, com.azar.hokmhokm.R.drawable.d308, com.azar.hokmhokm.R.drawable.d309,
            com.azar.hokmhokm.R.drawable.d310, com.azar.hokmhokm.R.drawable.e311, com.azar.hokmhokm.R.drawable.e312,
            com.azar.hokmhokm.R.drawable.e313, com.azar.hokmhokm.R.drawable.d401, com.azar.hokmhokm.R.drawable.d402,
            com.azar.hokmhokm.R.drawable.d403, com.azar.hokmhokm.R.drawable.d404, com.azar.hokmhokm.R.drawable.d405,
            com.azar.hokmhokm.R.drawable.d406, com.azar.hokmhokm.R.drawable.d407, com.azar.hokmhokm.R.drawable.d408,
            com.azar.hokmhokm.R.drawable.d409, com.azar.hokmhokm.R.drawable.d410, com.azar.hokmhokm.R.drawable.e411,
            com.azar.hokmhokm.R.drawable.e412, com.azar.hokmhokm.R.drawable.e413};
    /**
     * Like cardDrawablesStyle2, but ranks 11 to 13 of each suit use the f-prefixed images.
     */
    private int[] cardDrawablesStyle3 = {com.azar.hokmhokm.R.drawable.d101, com.azar.hokmhokm.R.drawable.d102,
            com.azar.hokmhokm.R.drawable.d103, com.azar.hokmhokm.R.drawable.d104, com.azar.hokmhokm.R.drawable.d105,
            com.azar.hokmhokm.R.drawable.d106, com.azar.hokmhokm.R.drawable.d107, com.azar.hokmhokm.R.drawable.d108,
            com.azar.hokmhokm.R.drawable.d109, com.azar.hokmhokm.R.drawable.d110, com.azar.hokmhokm.R.drawable.f111,
            com.azar.hokmhokm.R.drawable.f112, com.azar.hokmhokm.R.drawable.f113, com.azar.hokmhokm.R.drawable.d201,
            com.azar.hokmhokm.R.drawable.d202, com.azar.hokmhokm.R.drawable.d203, com.azar.hokmhokm.R.drawable.d204,
            com.azar.hokmhokm.R.drawable.d205, com.azar.hokmhokm.R.drawable.d206, com.azar.hokmhokm.R.drawable.d207,
            com.azar.hokmhokm.R.drawable.d208, com.azar.hokmhokm.R.drawable.d209, com.azar.hokmhokm.R.drawable.d210,
            com.azar.hokmhokm.R.drawable.f211, com.azar.hokmhokm.R.drawable.f212, com.azar.hokmhokm.R.drawable.f213,
            com.azar.hokmhokm.R.drawable.d301, com.azar.hokmhokm.R.drawable.d302, com.azar.hokmhokm.R.drawable.d303,
            com.azar.hokmhokm.R.drawable.d304, com.azar.hokmhokm.R.drawable.d305, com.azar.hokmhokm.R.drawable.d306,
            com.azar.hokmhokm.R.drawable.d307, com.azar.hokmhokm.R.drawable.d308, com.azar.hokmhokm.R.drawable.d309,
            com.azar.hokmhokm.R.drawable.d310, com.azar.hokmhokm.R.drawable.f311, com.azar.hokmhokm.R.drawable.f312,
            com.azar.hokmhokm.R.drawable.f313, com.azar.hokmhokm.R.drawable.d401, com.azar.hokmhokm.R.drawable.d402,
            com.azar.hokmhokm.R.drawable.d403, com.azar.hokmhokm.R.drawable.d404, com.azar.hokmhokm.R.drawable.d405,
            com.azar.hokmhokm.R.drawable.d406, com.azar.hokmhokm.R.drawable.d407, com.azar.hokmhokm.R.drawable.d408,
            com.azar.hokmhokm.R.drawable.d409, com.azar.hokmhokm.R.drawable.d410, com.azar.hokmhokm.R.drawable.f411,
            com.azar.hokmhokm.R.drawable.f412, com.azar.hokmhokm.R.drawable.f413};
    // card codes are suit * 100 + rank, ace as 1
    private int[] cardCodes = {101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 201, 202, 203, 204, 205, 206,
            207, 208, 209, 210, 211, 212, 213, 301, 302, 303, 304, 305, 306, 307, 308, 309, 310, 311, 312, 313, 401,
            402, 403, 404, 405, 406, 407, 408, 409, 410, 411, 412, 413};
    /**
     * Each of the four slots starts at -1. Every card code is at least 101, so -1 can never be
     * mistaken for a card.
     */
    private int[] tableCards = {-1, -1, -1, -1};
    private int[] counts = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private int[] extraDrawables = {com.azar.hokmhokm.R.drawable.c501, com.azar.hokmhokm.R.drawable.c502,
            com.azar.hokmhokm.R.drawable.c503, com.azar.hokmhokm.R.drawable.c504, com.azar.hokmhokm.R.drawable.c505,
            com.azar.hokmhokm.R.drawable.c506};
    /**
     * Sixteen entries: indexes 0 to 7 are the c601 to c608 images and indexes 8 to 15 are the
     * gradients. An index past 15 is out of range.
     */
    private int[] backgroundDrawables = {com.azar.hokmhokm.R.drawable.c601, com.azar.hokmhokm.R.drawable.c602,
            com.azar.hokmhokm.R.drawable.c603, com.azar.hokmhokm.R.drawable.c604, com.azar.hokmhokm.R.drawable.c605,
            com.azar.hokmhokm.R.drawable.c606, com.azar.hokmhokm.R.drawable.c607, com.azar.hokmhokm.R.drawable.c608,
            com.azar.hokmhokm.R.drawable.gradient, com.azar.hokmhokm.R.drawable.gradient2,
            com.azar.hokmhokm.R.drawable.gradient3, com.azar.hokmhokm.R.drawable.gradient4,
            com.azar.hokmhokm.R.drawable.gradient5, com.azar.hokmhokm.R.drawable.gradient6,
            com.azar.hokmhokm.R.drawable.gradient7, com.azar.hokmhokm.R.drawable.gradient8};
}
