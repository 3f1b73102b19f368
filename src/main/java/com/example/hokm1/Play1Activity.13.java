package com.example.hokm1;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cardgame.CardDeck;

import java.util.ArrayList;

/**
 * A card is carried in its ImageView's id: id / 100 * 100 is the suit, id % 100 is the rank from
 * 1, and -1 marks an empty slot.
 */
public class Play1Activity extends Activity {
    RelativeLayout tableLayout;
    CardDeck deck;
    CardDeck.CardGroup cards;
    ScaleAnimation scale;
    int animFlag;
    float weight =0;
    int tag=0;
    int dastTurn=0;
    int bazi =-1;
    int cCardsButtom=5;
    int pCardCount=4;
    int lastCard =51;
    int khalKhalInAction=0;
    int pcCardCount=0;
    int mCount=0;
    int cntPM=0;
    int cntPC=0;
    int animIndex=0;
    int animDuration =0;
    int countAnim=0;
    int countDeal =0;
    int cntDeal =0;
    int rectRangl =0;
    int jamMyPoint =0;
    int jamCpuPoint =0;
    int javeb =0;
    int lastKart =0;
    int hakem =0;
    /**
     * Deal counter for advanceTurn. Deals made while it is below 4 hand out 5 cards, later ones
     * hand out 4, and dealing finishes at 12.
     */
    int count=1;
    int animCount=0;
    int myDast =0;
    int cardsLostB = 0;
    int myKoot =0;
    int myHKoot =0;
    int cpuKoot =0;
    int cpuHKoot =0;
    int dastBreak =0;
    int endDast =0;
    int javab =-1;
    int preRad=-1;
    int rad=-1;
    int cntRad =0;
    int khalNaras1=-1;
    int khalNaras2=-1;
    int khalNaras3=-1;
    boolean animationsActive=true;
    boolean vibrate =true;
    boolean auto =false;
    int removeKartEquality=0;
    int firstEquality=0;
    int secondEquality=0;
    int thirdEquality=0;
    int finalEquality=0;
    TranslateAnimation[] animCPUBotTop = new TranslateAnimation[13];
    TranslateAnimation[] animCPUTopTop = new TranslateAnimation[13];
    ArrayList<String> items = new ArrayList<String>();
    private ImageView[] imageViews = new ImageView[52];
    private ImageView[] myPoint=new ImageView[52];
    private ImageView[] cpuPoint=new ImageView[52];
    private ImageView[] myKart=new ImageView[13];
    private ImageView[] cpuKartLeft=new ImageView[13];
    private ImageView[] cpuKartTop=new ImageView[13];
    private ImageView[] cpuKartRight=new ImageView[13];
    private ImageView[] grandKart=new ImageView[4];
    /**
     * Indexed by (rank - 1) + (suit - 1) * 13, so id 305 maps to 4 + 2 * 13 = 30.
     */
    private int[] cardPower = new int[52];

    private int[] cardsButtom={
            com.azar.hokmhokm.R.drawable.c501,
            com.azar.hokmhokm.R.drawable.c502,
            com.azar.hokmhokm.R.drawable.c503,
            com.azar.hokmhokm.R.drawable.c504,
            com.azar.hokmhokm.R.drawable.c505,
            com.azar.hokmhokm.R.drawable.c506
    };

    private int countSuit(int suit){
        int s =0;
        for (int i=0;i<13;i++){
            if (myKart[i].getId()>-1) {
                // Only the suit is compared, so any id of a suit works as the argument: 412 and
                // 401 both give 400.
                if (myKart[i].getId() / 100 * 100 == suit / 100 * 100) {
                    s = s + 1;
                }
            }
        }
        return s;
    }

    private void grandKartFunc(){
        if (animationsActive) {
            // This only fires when the first table card has the javeb suit, javeb differs from
            // lastKart, and more than one card is on the table. javeb values of 500 or above never
            // trigger it.
            if ((javeb < 500) && (lastKart != javeb)) {
                if ((grandKart[0].getId() / 100 * 100 == javeb) && countKartTable()>1) {
                    playSound(1,10);
                }
            }
        }
        if (vibrate) {
            if ((javeb < 500) && (lastKart != javeb)) {
                if ((grandKart[0].getId() / 100 * 100 == javeb) && countKartTable()>1) {
                    Vibrator v = (Vibrator) this.getSystemService(this.VIBRATOR_SERVICE);
                    v.vibrate(400);
                }
            }
        }
        //remove image from layout
        tableLayout.removeView(grandKart[0]);

        //place image in scales
        RelativeLayout.LayoutParams box = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The card is 75 x 100 scaled units. The pivot used in bigKart is its centre.
        box.width =scaleWidth(75f);
        box.height =scaleHeight(100f);
        box.setMargins(scaleWidth(122f), scaleHeight(211f), 0, 0);
        grandKart[0].setLayoutParams(box);

        //get it back to layout
        tableLayout.addView(grandKart[0]);
        tableLayout.removeView(myKart[rectRangl]);
        dastTurn = 3;
        // Setting -1 makes countSuit, countHighPower and saveGame treat this slot as empty.
        myKart[rectRangl].setId(-1);
        arrangeTopHand(0);
        // Same condition as the sound. In auto mode advanceTurn2 runs from bigKart's end callback
        // instead, so the return keeps it from running twice.
        if (auto && (javeb < 500) && lastKart != javeb && grandKart[0].getId() / 100 * 100 == javeb && countKartTable()>1) {
            bigKart();
            return;
        }
        advanceTurn2();
    }

    // counts the cards of a hand that are not of the javeb suit and have a power above 11
    private int countHighPower(int Farm){
        int hp=0;
        for (int jj=0;jj<13;jj++){
            // Farm selects the hand (0 mine, 1 left, 2 top, 3 right). Any other value counts
            // nothing and returns 0.
            if (Farm ==0) {
                if (myKart[jj].getId()!=-1 && myKart[jj].getId() / 100 * 100 != javeb){
                    if (cardPower[myKart[jj].getId() % 100 - 1 + (myKart[jj].getId() / 100 - 1) * 13] % 100 > 11) {
                        hp = hp + 1;
                    }
                }
            }else if (Farm ==1){
                if (cpuKartLeft[jj].getId()!=-1 && cpuKartLeft[jj].getId() / 100 * 100 != javeb){
                    if (cardPower[cpuKartLeft[jj].getId() % 100 - 1 + (cpuKartLeft[jj].getId() / 100 - 1) * 13] % 100 > 11) {
                        hp = hp + 1;
                    }
                }
            }else if (Farm ==2){
                if (cpuKartTop[jj].getId()!=-1 && cpuKartTop[jj].getId() / 100 * 100 != javeb){
                    if (cardPower[cpuKartTop[jj].getId() % 100 - 1 + (cpuKartTop[jj].getId() / 100 - 1) * 13] % 100 > 11) {
                        hp = hp + 1;
                    }
                }
            }else if (Farm ==3) {
                if (cpuKartRight[jj].getId() != -1 && cpuKartRight[jj].getId() / 100 * 100 != javeb) {
                    if (cardPower[cpuKartRight[jj].getId() % 100 - 1 + (cpuKartRight[jj].getId() / 100 - 1) * 13] % 100 > 11) {
                        hp = hp + 1;
                    }
                }
            }
        }
        return hp;
    }

    private void saveGame() {
        // tag is 0 while cards are being dealt, so no partial deal is ever saved.
        if (tag==0){
            return;
        }
        SharedPreferences mySharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor myEditor = mySharedPreferences.edit();
        myEditor.putBoolean("newGame",false);
        for (int i=0;i<52;i++){
            myEditor.putInt("kartsImage"+ Integer.toString(i),imageViews[i].getId());
            myEditor.putInt("myPoints"+ Integer.toString(i),myPoint[i].getId());
            myEditor.putInt("cpuPoints"+ Integer.toString(i),cpuPoint[i].getId());
            if (i<13){
                myEditor.putInt("myKarts"+ Integer.toString(i),myKart[i].getId());
                myEditor.putInt("cpu1Karts"+ Integer.toString(i),cpuKartLeft[i].getId());
                myEditor.putInt("cpu2Karts"+ Integer.toString(i),cpuKartTop[i].getId());
                myEditor.putInt("cpu3Karts"+ Integer.toString(i),cpuKartRight[i].getId());
            }
            if (i<4){
                myEditor.putInt("grandKarts"+ Integer.toString(i),grandKart[i].getId());
            }
        }

        // pointsSize says how many "points" entries are valid. Entries left from an earlier,
        // longer list are not removed.
        myEditor.putInt("pointsSize",items.size());
        for (int j=0;j<items.size();j++) {
            myEditor.putString("points"+ Integer.toString(j),items.get(j));
        }
        // Several keys differ from the field names ("first", "count", "cpuDast", "hokm", "zamine",
        // "soorat"). Any loader must read these exact keys.
        myEditor.putInt("first",dastTurn);
        myEditor.putInt("bazi",bazi);
        myEditor.putInt("count",lastCard);
        myEditor.putInt("cntPM",cntPM);
        myEditor.putInt("cntPC",cntPC);
        myEditor.putInt("jamMyPoint",jamMyPoint);
        myEditor.putInt("jamCpuPoint",jamCpuPoint);
        myEditor.putInt("myDast",myDast);
        myEditor.putInt("cpuDast",cardsLostB);
        myEditor.putInt("myKoot",myKoot);
        myEditor.putInt("myHKoot",myHKoot);
        myEditor.putInt("cpuKoot",cpuKoot);
        myEditor.putInt("cpuHKoot",cpuHKoot);
        myEditor.putInt("hakem",hakem);
        myEditor.putInt("hokm",javeb);
        myEditor.putInt("zamine",lastKart);
        myEditor.putInt("endDast",endDast);
        myEditor.putInt("dastBreak",dastBreak);
        myEditor.putInt("myKoot",myKoot);
        myEditor.putInt("myHKoot",myHKoot);
        myEditor.putInt("cpuKoot",cpuKoot);
        myEditor.putInt("cpuHKoot",cpuHKoot);
        myEditor.putInt("javab",javab);
        myEditor.putInt("soorat",preRad);
        myEditor.putInt("rad",rad);
        myEditor.putInt("cntRad",cntRad);
        myEditor.putInt("khalNaras1",khalNaras1);
        myEditor.putInt("khalNaras2",khalNaras2);
        myEditor.putInt("khalNaras3",khalNaras3);
        // commit writes synchronously on the calling thread.
        myEditor.commit();
    }

    private void bigKart() {
        // Grows each card by 30% over 80 ms around its centre: 37 and 50 are half of 75 and 100.
        scale = new ScaleAnimation(1, 1.3f, 1, 1.3f,scaleWidth(37f), scaleHeight(50f));
        scale.setDuration(80);

        for(int oo=0;oo<4;oo++) {
            animIndex = oo;
            grandKart[oo].startAnimation(scale);
            // All four cards share one animation object, so each pass replaces its listener. The
            // loop leaves animIndex at 3, so the end callback goes on to advanceTurn2.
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
                        advanceTurn2();
                    }
                }
            });
        }
    }

    private void moveToCpuLeftHand(int nth) {
        playSound(4,1);

        // This local count shadows the deal counter field. It only walks down the deck from
        // lastCard, and neither field changes here.
        int count = lastCard;
        for(int i=pcCardCount;i<nth+pcCardCount;i++){
            cpuKartLeft[i].setId(imageViews[count].getId());
            // cCardsButtom must stay within 0..5, the indices of cardsButtom.
            cpuKartLeft[i].setBackground(getResources().getDrawable(cardsButtom[cCardsButtom]));

            animCPUBotTop[i] = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_PARENT, 0,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0,
                    TranslateAnimation.RELATIVE_TO_PARENT, -0.4f
            );

            animCPUBotTop[i].setDuration(animDuration);
            // Staggers the cards by integer division: with animDuration 400, slot 3 starts 60 ms
            // late.
            animCPUBotTop[i].setStartOffset((animDuration * i) / 20);
            animCPUBotTop[i].setInterpolator(new AccelerateInterpolator());
            imageViews[count].bringToFront();
            imageViews[count].startAnimation(animCPUBotTop[i]);

            // animIndex - 1 is the slot of the last card in this deal. With pcCardCount 5 and nth
            // 4, slots 5..8 are filled and the check waits for slot 8.
            animIndex=pcCardCount+nth;
            animCount=nth;
            animCPUBotTop[i].setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    animFlag=0;
                    // The start sound plays only for the first three slots of the hand.
                    if(animation==animCPUBotTop[2] || animation==animCPUBotTop[1] || animation==animCPUBotTop[0]){
                        playSound(1,1);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // the last card of this deal has arrived
                    if(animation==animCPUBotTop[animIndex-1] ){
                        playSound(1,1);

                        // advanceTurn's case 1 proceeds only while firstEquality is 1, so it must
                        // be set before the call.
                        firstEquality=1;animFlag=1;dastTurn=1;
                        advanceTurn();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            count--;
        }

        // The hand arrays hold 13 cards, so the sum of all nth for a hand must not exceed 13.
        pcCardCount=pcCardCount+nth;

    }

    private void moveToMyHand(int nth) {
        playSound(4,1);

        int count = lastCard;
        for(int i=mCount;i<nth+mCount;i++){
            cpuKartTop[i].setId(imageViews[count].getId());
            cpuKartTop[i].setBackground(getResources().getDrawable(cardsButtom[cCardsButtom]));

            animCPUTopTop[i] = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_PARENT, 0f,   // fromX
                    TranslateAnimation.RELATIVE_TO_PARENT, -0.4f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0f,    // fromY
                    TranslateAnimation.RELATIVE_TO_PARENT, 0f
            );
            // Slides left by 0.4 of the parent width in half the time of the downward deal.
            animCPUTopTop[i].setDuration(animDuration/(2));
            animCPUTopTop[i].setStartOffset((animDuration * i) /20);
            animCPUTopTop[i].setInterpolator(new AccelerateInterpolator());
            imageViews[count].startAnimation(animCPUTopTop[i]);
            animIndex=mCount+nth;
            animCount=nth;
            animCPUTopTop[i].setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // the last card of this deal has arrived
                    if(animation==animCPUTopTop[animIndex-1] ){
                        playSound(1,1);
                        secondEquality=1;
                        dastTurn=2;
                        advanceTurn();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            count--;
        }
        mCount=mCount+nth;
    }

    // moves the dealing on to the next hand once the current deal has finished
    private void advanceTurn() {
        // Clearing tag blocks saveGame until dealing ends and startRound has begun.
        tag =0;
        // Dealing cycles through dastTurn 3 → 1 → 2 → 0 → 3. Each end callback sets the next value
        // and its flag.
        switch (dastTurn){
            case 0:
                // Each case needs the flag set by its deal's end callback. A stray call returns
                // without dealing, and clearing the flag makes one callback advance only once.
                if (removeKartEquality!=1){return;}
                removeKartEquality=0;
                dastTurn=3;
                arrangeTopHand(animCount);
                // Incrementing before the deal means counts 1 to 3 deal 5 cards and counts 4 to 11
                // deal 4.
                if (count<4){
                    count++;
                    moveToCpuRightHand(5);
                    return;
                }
                if(count<12){            //distribution of the remaining cards
                    count++;
                    moveToCpuRightHand(4);
                    return;
                }
                break;
            case 1:
                if (firstEquality!=1){return;}
                firstEquality=0;
                dastTurn=2;
                rearrangeHand(animCount);
                if (count==1){                   //after distributing the first hand
                    animateCardPlay();
                }
                if (count<4) {
                    count++;
                    moveToMyHand(5);
                    return;
                }
                if (count < 12) {
                    count++;
                    moveToMyHand(4);
                    return;
                }
                break;

            case 2:
                if (secondEquality==1){
                    secondEquality=0;
                    dastTurn=0;
                    arrangeBottomHand(animCount);
                    // At count 4 and count 8, dealing continues here only when hakem is 0.
                    // Otherwise this case returns without dealing until finalEquality is set.
                    if (count==1   ||     (hakem==0 && count==4)    ){
                        animateCardPlay();
                    }
                    if (count<4){
                        count++;
                        animateCardsIn(5);
                    } else if (count==12){
                        // This case always returns, so finishing the deal for count 12 has to
                        // happen here rather than after the switch.
                        finishDealing();
                        tag =1;
                        startRound();
                    }
                    if (count>4 && count<8){
                        count++;
                        animateCardsIn(4);
                        dastTurn = 0;
                    }
                }
                if (finalEquality==1){finalEquality=0;dastTurn=0;count++;animateCardsIn(4);}
                if ((count==8 && hakem==0) || (count>8 && count<12 )  ){
                    count++;
                    animateCardsIn(4);
                    dastTurn = 0;
                }
                return;

            case 3:
                if (thirdEquality!=1){return;}
                thirdEquality=0;
                dastTurn=1;
                arrangeRightHand(animCount);
                if (count==1){                   //after distributing the first hand
                    animateCardPlay();
                }
                if (count<4){
                    count++;
                    moveToCpuLeftHand(5);
                    return;
                }
                if(count<12){            //distribution of the remaining cards
                    count++;
                    moveToCpuLeftHand(4);
                    return;
                }
                break;

            default:
                return;
        }
        //cards all distributed
        finishDealing();
        tag =1;
        startRound();
    }
}
