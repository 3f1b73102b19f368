package com.example.hokm1;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cards.CardDeck;

public class Play1Activity extends Activity {

    /**
     * bg indexes this array, so it must stay within 0 to 5.
     */
    private int cardBackDrawables[] = {
            com.azar.hokmhokm.R.drawable.c501, com.azar.hokmhokm.R.drawable.c502,
            com.azar.hokmhokm.R.drawable.c503, com.azar.hokmhokm.R.drawable.c504,
            com.azar.hokmhokm.R.drawable.c505, com.azar.hokmhokm.R.drawable.c506
    };
    /**
     * Index 0 is never drawn, because the stacks read from index 1 onward. Indices 1 to 10 and 11
     * to 20 hold the same ten escapes, so stack 11 shows the same label as stack 1. The largest
     * index, 20, allows at most 80 counted cards, but the 52-slot view arrays limit the count
     * first.
     */
    private String[] cardLabels2 = {"0", "\u2776", "\u2777", "\u2778", "\u2779", "\u277a", "\u277b",
                                    "\u277c", "\u277d", "\u277e", "\u277f", "\u2776", "\u2777", "\u2778",
                                    "\u2779", "\u277a", "\u277b", "\u277c", "\u277d", "\u277e", "\u277f"};

    float animDelay = 0.0F;
    int roundOver = 0;
    int bg = 5;
    int gameStarted = 4;
    int cpu4Won = 51;
    int cpu3Won = 0;
    int cpu1Next = 0;
    int myPointCount = 0;
    int cpuPointCount = 0;
    int nBigCard = 0;
    int cpu3Biggest = 0;
    int leadSuit = 0;
    int cardInHand = 0;
    int crownPosition = 0;
    int cardsLostB = 0;
    int cardsLostA = 0;
    int cpuCards = 0;
    CardDeck deck;
    CardDeck.CardGroup helperState;


    RelativeLayout tableLayout;
    private ImageView[] myPointViews = new ImageView[52];
    private ImageView[] backViews = new ImageView[52];
    private ImageView[] cpu1KartViews = new ImageView[13];
    private ImageView[] cpu2KartViews = new ImageView[13];
    private ImageView[] cpu3KartViews = new ImageView[13];
    private ImageView[] grandKartViews = new ImageView[4];
    GridView bottomGrid;
    GridView gridSeat2;
    GridView bottomGrid2;
    GridView centerGrid2;
    GridView centerGrid;
    Typeface scoreTypeface;
    Button actionButton;
    ScaleImageView boardOverlay;
    TextView hokmLabel;
    ImageView crownView;
    ImageView cardH100View;


    /**
     * This lays out the three cpu hands, the four grand cards, both won-card stacks, the crown and
     * the hokm marker from the current field values. It also sets every card back from bg. The
     * score boards and card listeners are set up last, after all views are in place.
     */
    private void initTable() {
        //cpu1  Top  Group
        arrangeTopHand(0);
        int s;
        for (s = 0; s < 13; s++) {
            cpu1KartViews[s].setBackground(getResources().getDrawable(cardBackDrawables[bg]));
        }
        //cpu2 Second  Group
        rearrangeHand(0);
        for (s = 0; s < 13; s++) {
            cpu2KartViews[s].setBackground(getResources().getDrawable(cardBackDrawables[bg]));
        }
        //cpu3 bottom  Group
        arrangeBottomHand(0);
        for (s = 0; s < 13; s++) {
            cpu3KartViews[s].setBackground(getResources().getDrawable(cardBackDrawables[bg]));
        }
        arrangeRightHand(0);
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
        grandKartViews[2].setLayoutParams(hokamParams5);
        if (grandKartViews[2].getId()!= -1)
        tableLayout.addView(grandKartViews[2]);

        //me Row
        for (int image_id = 0; image_id < 52; image_id++) {
            myPointViews[image_id].setBackground(getResources().getDrawable(cardBackDrawables[bg]));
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
            canvas.drawText(cardLabels2[1 + (picCount / 4)], scaleWidth(8), scaleHeight(27), paint);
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
        // This needs myPointCount to be at least 1 whenever cardsLostB is positive. Otherwise the
        // index is -1 and the array access throws. Only the top card of the stack gets the
        // listener.
        if (cardsLostB > 0)
        myPointViews[myPointCount - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYourLastTrick();
            }
        });

        //them Row
        for (int image_id = 0; image_id < 52; image_id++) {
            backViews[image_id].setBackground(getResources().getDrawable(cardBackDrawables[bg]));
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
            backViews[picCount].setLayoutParams(picParams);
            tableLayout.removeView(backViews[picCount]);
            tableLayout.addView(backViews[picCount]);
            Bitmap p = Bitmap.createBitmap(scaleWidth(30), scaleHeight(40), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(p);
            backViews[picCount].setImageBitmap(p);
            Paint paint = new Paint();
            paint.setTextSize(scaleWidth(20));
            paint.setColor(Color.CYAN);
            canvas.drawText(cardLabels2[1 + (picCount / 4)], scaleWidth(8), scaleHeight(27), paint);
            boardOverlay.bringToFront();
            centerGrid.bringToFront();
            bottomGrid.bringToFront();
            gridSeat2.bringToFront();
            bottomGrid2.bringToFront();
            centerGrid2.bringToFront();
            actionButton.bringToFront();
        }
        // Same rule as above: cpuPointCount must be at least 1 whenever cardsLostA is positive.
        if (cardsLostA > 0)
        backViews[cpuPointCount - 1].setOnClickListener(new View.OnClickListener() {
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
        crownView.setBackground(getResources().getDrawable(com.azar.hokmhokm.R.drawable.crown));
        crownView.setVisibility(View.VISIBLE);


        //Hokam
        hokmLabel = findViewById(com.azar.hokmhokm.R.id.txtHokm);
        hokmLabel.setTypeface(scoreTypeface);
        hokmLabel.setTextSize(dpToPx(15));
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
        cardH100View = new ImageView(this);
        cardH100View.setLayoutParams(hokamParams2);
        tableLayout.removeView(cardH100View);
        tableLayout.addView(cardH100View);
        // Only 100, 200, 300, 400, 600, 700 and 800 set a drawable. Any other value, including the
        // initial 0, leaves cardH100View added to the table with no background.
        switch (leadSuit) {
            case 100:
                cardH100View.setBackground(getResources().getDrawable(com.azar.hokmhokm.R.drawable.h100));
                break;
            case 200:
                cardH100View.setBackground(getResources().getDrawable(com.azar.hokmhokm.R.drawable.h200));
                break;
            case 300:
                cardH100View.setBackground(getResources().getDrawable(com.azar.hokmhokm.R.drawable.h300));
                break;
            case 400:
                cardH100View.setBackground(getResources().getDrawable(com.azar.hokmhokm.R.drawable.h400));
                break;
            case 600:
                cardH100View.setBackground(getResources().getDrawable(com.azar.hokmhokm.R.drawable.saras));
                break;
            case 700:
                cardH100View.setBackground(getResources().getDrawable(com.azar.hokmhokm.R.drawable.naras));
                break;
            case 800:
                cardH100View.setBackground(getResources().getDrawable(com.azar.hokmhokm.R.drawable.tak_naras));
                break;
        }


        drawScoreBoards();
        bindCardListeners();
    }
}
