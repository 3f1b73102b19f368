package com.example.hokm1;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cards.CardDeck;

public class Play1Activity extends Activity {
    RelativeLayout tableLayout;
    CardDeck deck;
    CardDeck.Listener deckListener;
    TranslateAnimation playAnimation;
    TranslateAnimation dealAnimation;
    int animStartFlag;
    float animDelay = 0.0F;
    int dealIndex = 0;
    int dealCount = 0;
    int lastCardIndex = 51;
    int phase = 0;
    int bidValue2 = 0;
    int playerCount = 4;
    int bottomHandCount = 0;
    int myPointCount = 0;
    int opponentPointCount = 0;
    int myGameScore = 0;
    int opponentGameScore = 0;
    int trickCount = 0;
    int animDuration = 0;
    int turnIndex = 0;
    int bidderIndex = 0;
    int aCount = 0;
    int bidValue = 0;
    int leadSuit = 0;
    int leadSuit2 = 0;
    int roundNumber = 1;
    int hakemIndex = 0;
    int trumpSuit = 0;
    boolean bidPhase = false;
    boolean animationsEnabled = true;
    boolean vibrateEnabled = true;
    boolean autoPlay = false;
    int canPlay = 1;
    private ImageView[] cardViews = new ImageView[52];
    private ImageView[] myKartViews = new ImageView[13];
    private ImageView[] cpu1KartViews = new ImageView[13];
    private ImageView[] cpu2KartViews = new ImageView[13];
    private ImageView[] cpu3KartViews = new ImageView[13];
    private ImageView[] grandKartViews = new ImageView[4];
    private int[] cardRanks = new int[52];
    private int[] cardDrawables = new int[52];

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
        // No sound is played unless bidPhase is true.
        if(!bidPhase){
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            switch (flag) {
                case 0:
                    // dealIndex is reused to hold the resource id here and the sample id below, so
                    // its earlier value is overwritten.
                    dealIndex = com.azar.hokmhokm.R.raw.shuffling1;
                    break;
                case 1:dealIndex=com.azar.hokmhokm.R.raw.topoint;break;
                case 2:dealIndex=com.azar.hokmhokm.R.raw.togrand;break;
                case 3:dealIndex=com.azar.hokmhokm.R.raw.topoint;break;
                case 4:dealIndex=com.azar.hokmhokm.R.raw.ding;break;
                case 5:dealIndex=com.azar.hokmhokm.R.raw.dast;break;
                case 6:dealIndex=com.azar.hokmhokm.R.raw.lost;break;
                case 7:dealIndex=com.azar.hokmhokm.R.raw.youwin;break;
                case 8:dealIndex=com.azar.hokmhokm.R.raw.notification;break;
                case 9:dealIndex=com.azar.hokmhokm.R.raw.ding1;break;
                case 10:dealIndex=com.azar.hokmhokm.R.raw.punch;break;
            }
            // name is the number of players to start, and each one stops and releases itself when
            // it completes.
            for (int i = 0; i < name; i++) {
                final MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), dealIndex);
                int maxSection=bidderIndex;
                // Flags 0 to 3 play louder than the rest, and a bidderIndex below 3 uses the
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
                    dealIndex = soundPool.load(this, com.azar.hokmhokm.R.raw.shuffling1, 1);
                    break;
                case 1:dealIndex = soundPool.load(this,com.azar.hokmhokm.R.raw.topoint, 1);break;
                case 2:dealIndex = soundPool.load(this,com.azar.hokmhokm.R.raw.togrand, 1);break;
                case 3:dealIndex = soundPool.load(this,com.azar.hokmhokm.R.raw.topoint, 1);break;
                case 4:dealIndex = soundPool.load(this,com.azar.hokmhokm.R.raw.ding, 1);break;
                case 5:dealIndex = soundPool.load(this,com.azar.hokmhokm.R.raw.dast, 1);break;
                case 6:dealIndex = soundPool.load(this,com.azar.hokmhokm.R.raw.lost, 1);break;
                case 7:dealIndex = soundPool.load(this,com.azar.hokmhokm.R.raw.youwin, 1);break;
                case 8:dealIndex = soundPool.load(this,com.azar.hokmhokm.R.raw.notification, 1);break;
                case 9:dealIndex = soundPool.load(this,com.azar.hokmhokm.R.raw.ding1, 1);break;
                case 10:dealIndex = soundPool.load(this,com.azar.hokmhokm.R.raw.punch, 1);break;
            }
            // The volume is kept in the animDelay field because the load listener reads it only
            // when loading finishes.
            int lastSection=bidderIndex;
            if(flag<4){
                animDelay = (lastSection < 3) ? 0.37f : 1.0f;
            }else{
                animDelay = (lastSection < 3) ? 0.19f : 0.5f;
            }
            for (int i = 0; i < name; i++) {
                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        soundPool.play(dealIndex, animDelay, animDelay, 1, 0, 1f);
                    }
                });
            }
        }
    }

    private boolean hasBillingPermission() {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return checkCallingOrSelfPermission("ir.mservices.market.BILLING") == 0;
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
        return cardDrawables[index];
    }

    /**
     * Adad is a suit base such as 200. An empty slot's id -1 yields -1/100*100 = 0 in Java, so it
     * matches no nonzero suit base without an explicit check.
     */
    private Boolean trickHasSuit(int Adad){
        for (int i=0;i<4;i++){
            if(grandKartViews[i].getId()/100*100==Adad){
                return true;
            }
        }
        return false;
    }
    private Boolean southHasSuit(int Adad){
        for (int i=0;i<13;i++){
            if(cpu2KartViews[i].getId()/100*100==Adad){
                return true;
            }
        }
        return false;
    }
    private Boolean westHasSuit(int Adad){
        for (int i=0;i<13;i++){
            if(cpu3KartViews[i].getId()/100*100==Adad){
                return true;
            }
        }
        return false;
    }
    /**
     * Counts the cards of suit base Adad in hand Index whose stored rank modulo 100 exceeds 9. An
     * Index outside 0..3 gives 0.
     */
    private int countHighCards(int Index,int Adad){
        int No=0;
        for (int i=0;i<13;i++){
            if((Index==0)?myKartViews[i].getId()!=-1&&myKartViews[i].getId()/100*100==Adad
                    &&cardRanks[myKartViews[i].getId()%100-1+((myKartViews[i].getId()/100)-1)*13]%100>9:
                (Index==1)?cpu1KartViews[i].getId()!=-1&&cpu1KartViews[i].getId()/100*100==Adad
                        &&cardRanks[cpu1KartViews[i].getId()%100-1+((cpu1KartViews[i].getId()/100)-1)*13]%100>9:
                (Index==2)?cpu2KartViews[i].getId()!=-1&&cpu2KartViews[i].getId()/100*100==Adad
                        &&cardRanks[cpu2KartViews[i].getId()%100-1+((cpu2KartViews[i].getId()/100)-1)*13]%100>9:
                (Index==3)?cpu3KartViews[i].getId()!=-1&&cpu3KartViews[i].getId()/100*100==Adad
                        &&cardRanks[cpu3KartViews[i].getId()%100-1+((cpu3KartViews[i].getId()/100)-1)*13]%100>9:false){
                No++;
            }
        }
        return No;
    }
    private void animateSouthPlay() {
        // bidValue2 picks the play strategy, and values outside 0..3 call none.
        switch (bidValue2){
            case 0:playComputerCard();break;
            case 1:chooseCardToPlay();break;
            case 2:chooseCardToPlay2();break;
            case 3:chooseCard();break;
        }
        // Once the strategy call returns, bidValue must hold the index 0..12 of a south card still
        // in hand, because it indexes cpu2KartViews below.
        cpu2KartViews[bidValue].setRotation(0);

        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeParams.width = scaleWidth(75);
        relativeParams.height = scaleHeight(100);
        relativeParams.setMargins(scaleWidth(-80),scaleHeight(186),0,0);
        cpu2KartViews[bidValue].setLayoutParams(relativeParams);


        cpu2KartViews[bidValue].setBackground(getResources().getDrawable(getCardDrawable(cpu2KartViews[bidValue].getId())));

        grandKartViews[2].setId(cpu2KartViews[bidValue].getId());
        grandKartViews[2].setBackground(getResources().getDrawable(getCardDrawable(cpu2KartViews[bidValue].getId())));
        if (!(animationsEnabled&&leadSuit<500&&leadSuit2!=leadSuit&&grandKartViews[2].getId()/100*100==leadSuit&&countTableCards()>1)) {
            playSound(1,2);
        }

        dealAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.4f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f
        );
        // Integer division, so an animDuration of 500 gives 250 ms.
        dealAnimation.setDuration((int)(animDuration/2));
        dealAnimation.setInterpolator(new AccelerateInterpolator());
        cpu2KartViews[bidValue].bringToFront();
        cpu2KartViews[bidValue].startAnimation(dealAnimation);
        dealAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationRepeat(Animation animation) { }
            @Override
            public void onAnimationStart(Animation animation) {
                // canPlay stays 0 while the south card is moving and returns to 1 at the end,
                // before settleGrandCard2 runs.
                canPlay=0;
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the latest dealAnimation counts; an ended animation that has since been
                // replaced in the field is ignored.
                if (animation == dealAnimation) {
                    canPlay=1;
                    settleGrandCard2();
                }
            }
        });

    }

    private void animatePlayCard() {
        switch (bidValue2){
            case 0:playComputerCard();break;
            case 1:chooseCardToPlay();break;
            case 2:chooseCardToPlay2();break;
            case 3:chooseCard();break;
        }
        // Once the strategy call returns, aCount must hold the index 0..12 of an east card still
        // in hand.
        cpu1KartViews[aCount].setRotation(0);
        cpu1KartViews[aCount].setBackground(getResources().getDrawable(getCardDrawable(cpu1KartViews[aCount].getId())));

        grandKartViews[1].setId(cpu1KartViews[aCount].getId());
        grandKartViews[1].setBackground(getResources().getDrawable(getCardDrawable(cpu1KartViews[aCount].getId())));
        // When this condition holds, the move sound is left out here, because onPlayAnimationEnd
        // plays the flag 10 sound for the same condition instead.
        if (!(animationsEnabled&&leadSuit<500&&leadSuit2!=leadSuit&&grandKartViews[1].getId()/100*100==leadSuit&&countTableCards()>1)) {
            playSound(1,2);
        }

        // Both branches give the same value, (countEastCards()/2 - aCount) * 0.05 of the parent
        // width, with the half taken by integer division. Example: 9 cards and aCount 2 give (4 -
        // 2) * 0.05 = 0.1, a shift to the right.
        float xShift = (aCount > 7)
                ?  (countEastCards()/2 - aCount) * 0.05f
                : -0.05f * (aCount - countEastCards()/2);
        playAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, xShift,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.3f
        );
        playAnimation.setDuration((int)(animDuration/2));
        playAnimation.setInterpolator(new AccelerateInterpolator());
        cpu1KartViews[aCount].bringToFront();
        cpu1KartViews[aCount].startAnimation(playAnimation);
        playAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationRepeat(Animation animation) { }
            @Override
            public void onAnimationStart(Animation animation) {
                animStartFlag=0;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the latest playAnimation counts; an ended animation that has since been
                // replaced in the field is ignored.
                if (animation == playAnimation) {
                    onPlayAnimationEnd();
                }
            }
        });
    }

    /**
     * Runs once the east card's move ends. It places the card in table slot 1 and frees its hand
     * slot.
     */
    private void onPlayAnimationEnd() {
        if (animationsEnabled&&leadSuit<500&&leadSuit2!=leadSuit&&grandKartViews[1].getId()/100*100==leadSuit&&countTableCards()>1) {
            playSound(1,10);
        }
        if(vibrateEnabled&&leadSuit<500&&leadSuit2!=leadSuit&&grandKartViews[1].getId()/100*100==leadSuit&&countTableCards()>1){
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
        tableLayout.removeView(cpu1KartViews[aCount]);
        phase=2;
        // Id -1 marks the hand slot empty for all later scans.
        cpu1KartViews[aCount].setId(-1);
        rearrangeHand(0);

        // In this case advanceTurn2 is not reached, and pulseGrandKarts takes over.
        if (autoPlay&&leadSuit<500&&leadSuit2!=leadSuit&&grandKartViews[1].getId()/100*100==leadSuit&&countTableCards()>1) {
            pulseGrandKarts();
            return;
        }
        advanceTurn2();
    }

    private void swapCardIds(int from, int to) {
        // Only the ids are exchanged; the views and their images stay in place.
        int temp = cardViews[from].getId();
        cardViews[from].setId(cardViews[to].getId());
        cardViews[to].setId(temp);
    }

    // Counts how many cards of the suit the given player can win in a row from the top.
    private int findPlayableIndex(int Index,int Card){
        int[] myCards={-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
        int[] myKart2={-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
        int[] myKart3={-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
        int[] myKart4={-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
        int point1=0;
        // Each other player's entry 0 is compared as their best card, so this relies on each hand
        // listing a suit from high to low. Collection keeps the hand order.
        for (int i=0;i<13;i++){
            if(myKartViews[i].getId()!=-1&&myKartViews[i].getId()/100*100==Card){
                myCards[point1]=cardRanks[myKartViews[i].getId()%100-1+((myKartViews[i].getId()/100)-1)*13]%100;
                point1++;
            }
        }
        int last1=point1-1;
        int point2=0;
        for (int i=0;i<13;i++) {
            if (cpu1KartViews[i].getId() != -1 && cpu1KartViews[i].getId() / 100 * 100 == Card) {
                myKart2[point2] = cardRanks[cpu1KartViews[i].getId() % 100 - 1 + ((cpu1KartViews[i].getId() / 100) - 1) * 13] % 100;
                point2++;
            }
        }
        int last2=point2-1;
        int point3=0;
        for (int i=0;i<13;i++) {
            if (cpu2KartViews[i].getId() != -1 && cpu2KartViews[i].getId() / 100 * 100 == Card) {
                myKart3[point3] = cardRanks[cpu2KartViews[i].getId() % 100 - 1 + ((cpu2KartViews[i].getId() / 100) - 1) * 13] % 100;
                point3++;
            }
        }
        int last3=point3-1;
        int point4=0;
        for (int i=0;i<13;i++) {
            if (cpu3KartViews[i].getId() != -1 && cpu3KartViews[i].getId() / 100 * 100 == Card) {
                myKart4[point4] = cardRanks[cpu3KartViews[i].getId() % 100 - 1 + ((cpu3KartViews[i].getId() / 100) - 1) * 13] % 100;
                point4++;
            }
        }
        int last4=point4-1;
        int wins;
        if (Index==0) {
            wins=0;
            for (int m = 0; m < 13 && myCards[m] > myKart2[0] && myCards[m] > myKart3[0]; m++) {
                // Stops when an opponent has none of this suit but still holds leadSuit cards and
                // Card is a different suit. It also stops when the last player's best card is at
                // least as high.
                if (Card!=leadSuit&&leadSuit<=500&&myKart3[0]==-1&&countSuitInHand(leadSuit)!=0||myCards[m]<=myKart4[0]) {
                    return wins;
                }
                if (Card!=leadSuit&&leadSuit<=500&&myKart4[0]==-1&&countSuitInRightHand(leadSuit)!=0) {
                    return wins;
                }
                wins++;
                // A won trick removes each other player's last, lowest card of the suit, as if
                // they followed with their cheapest. Example with Card equal to leadSuit: ranks
                // 12, 10, 3 against 11, against 5, 2 and against none give 3. After 12 wins, 11
                // and 2 are gone, and 10 and 3 then beat 5 and nothing.
                if (last2>-1) {
                    myKart2[last2]=-1;
                }
                if (last3>-1) {
                    myKart3[last3]=-1;
                }
                if (last4>-1) {
                    myKart4[last4]=-1;
                }
                last2--;
                last3--;
                last4--;
            }
            return wins;
        }
        if (Index==1) {
            wins=0;
            for (int m = 0; m < 13 && myKart2[m] > myCards[0] && myKart2[m] > myKart3[0]; m++) {
                if (Card!=leadSuit&&leadSuit<=500&&myKart3[0]==-1&&countSuitInHand(leadSuit)!=0||myKart2[m]<=myKart4[0]) {
                    return wins;
                }
                if (Card!=leadSuit&&leadSuit<=500&&myKart4[0]==-1&&countSuitInRightHand(leadSuit)!=0) {
                    return wins;
                }
                wins++;
                if (last1>-1) {
                    myCards[last1]=-1;
                }
                if (last3>-1) {
                    myKart3[last3]=-1;
                }
                if (last4>-1) {
                    myKart4[last4]=-1;
                }
                last1--;
                last3--;
                last4--;
            }
            return wins;
        }
        if (Index==2) {
            wins=0;
            for (int m = 0; m < 13 && myKart3[m] > myCards[0]; m++) {
                if (Card!=leadSuit&&leadSuit<=500&&myCards[0]==-1&&countSuitCards(leadSuit)!=0||myKart3[m]<=myKart2[0]) {
                    return wins;
                }
                if (Card!=leadSuit&&leadSuit<=500&&myKart2[0]==-1&&countLeftHandSuit(leadSuit)!=0||myKart3[m]<=myKart4[0]) {
                    return wins;
                }
                wins++;
                if (last1>-1) {
                    myCards[last1]=-1;
                }
                if (last2>-1) {
                    myKart2[last2]=-1;
                }
                if (last4>-1) {
                    myKart4[last4]=-1;
                }
                last1--;
                last2--;
                last4--;
            }
            return wins;
        }
        if (Index==3) {
            wins=0;
            for (int m = 0; m < 13 && myKart4[m] > myCards[0]; m++) {
                if (Card!=leadSuit&&leadSuit<=500&&myCards[0]==-1&&countSuitCards(leadSuit)!=0||myKart4[m]<=myKart2[0]) {
                    return wins;
                }
                if (Card!=leadSuit&&leadSuit<=500&&myKart2[0]==-1&&countLeftHandSuit(leadSuit)!=0||myKart4[m]<=myKart3[0]) {
                    return wins;
                }
                wins++;
                if (last1>-1) {
                    myCards[last1]=-1;
                }
                if (last2>-1) {
                    myKart2[last2]=-1;
                }
                if (last3>-1) {
                    myKart3[last3]=-1;
                }
                last1--;
                last2--;
                last3--;
            }
            return wins;
        }
        // An Index outside 0..3 counts as no wins.
        return 0;
    }

    /**
     * Returns -1 when the id is not in myKartViews.
     */
    private int indexOfNorthCard(int cardId) {
        for (int i = 0; i < 13; i++) {
            if (myKartViews[i].getId() == cardId) return i;
        }
        return -1;
    }
}
