package com.example.hokm1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import billing.CardDeck;
import billing.Card;

import com.azar.hokmhokm.R;

import java.util.ArrayList;

public class Play1Activity extends Activity {
    RelativeLayout tableLayout;
    Button actionButton;
    ScaleImageView centerImage, bottomNameBar, playerFourAvatar, leftHandView,
            boardOverlay, centerMessage, rightHandView;
    GridView centerGrid, bottomGrid, gridSeat2, bottomGrid2, centerGrid2;
    RelativeLayout.LayoutParams cardLayoutParams;
    ImageView menuIcon, crownView, pointsButton, musicToggle, effectToggle,
            cardH100View, cardH200View, cardH300View, cardH400View,
            centerImageB, centerImageC, bottomPlayerCard, centerImageE;
    MediaPlayer mediaPlayer;
    CardDeck deck;
    CardDeck.CardGroup helperState; // Handed to the purchase flow of the billing helper
    Canvas bottomCanvas, rightCardCanvas, bottomCardCanvas, leftCanvas;
    Bitmap canvasBitmap, bottomNameBitmap, rightCardBitmap, bottomCardBitmap, leftNameBitmap;
    Paint paint, bottomPaint, rightPaint, bottomPaint2, leftPaint;
    Typeface scoreTypeface;
    float animDelay = 0; int dealIndex = 0; int roundOver = 0; int phase = 0,
            pendingAction = 0,bidValue2 = 0,trumpRank = 7,trickCount = 0,
            cardBackIndex = 5,playerCount = 4,animDuration = 0,
            cardsPerTrick = 0,bidderIndex = 0,cutState = 0, jamMyPoints = 0,
            jamCpuPoints = 0, leadSuit = 0, leadSuit2 = 0, crownPosition = 0,
            roundNumber = 1, animSlots = 0, bottomSelectCount = 0, cardsLostB = 0,
            myHKoot = 0,dastCount = 0, dastBreak = 0, endDast = 0,cardsPerHand = 1;
    boolean humanTurn = true,endIfWin = false,humanTurn2 = true,bidPhase = false,
            musicEnabled = false,animationsEnabled = true,vibrateEnabled = true, autoPlay = false;
    String playerNameSouth = "شما", cpu1Name = "اندروید", cpu2Name = "اندروید", cpu3Name = "اندروید";
    int animScaleFactor = 1, bottomBusy = 1;
    ArrayList<String> eastHandNames = new ArrayList<>();
    ArrayList<String> cpu1Labels = new ArrayList<>();
    ArrayList<String> cpu2Labels = new ArrayList<>();
    // --- Player, deck, and card layout state ---
    private ImageView[] cardViews = new ImageView[52];
    private ImageView[] myPointViews = new ImageView[52];
    private ImageView[] backViews = new ImageView[52];
    private ImageView[] myKartViews = new ImageView[13];
    private ImageView[] cpu1KartViews = new ImageView[13];
    private ImageView[] cpu2KartViews = new ImageView[13];
    private ImageView[] cpu3KartViews = new ImageView[13];
    private ImageView[] grandKartViews = new ImageView[4];
    // --- Card identity state ---
    private int[] activeRanks = new int[52];
    private int[] seatCards = {-1, -1, -1, -1};
    private int[] cardBackDrawables = {R.drawable.c501, R.drawable.c502, R.drawable.c503, R.drawable.c504, R.drawable.c505, R.drawable.c506};

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play1);

        deck = new CardDeck(this,"YOUR_BAZAAR_PUBLIC_KEY");
        if (isPackageInstalled("com.farsitel.bazaar") && hasBillingPermission() ) {
            Log.d("******", "Starting setup.");
            deck.startSetup(new CardDeck.SetupListener() {
                public void onSetupFinished(Card result) {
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

        humanTurn = prefs.getBoolean("soorAkhar", true);
        endIfWin = prefs.getBoolean("endIfWin", false);
        humanTurn2 = prefs.getBoolean("sFirst", true);

        musicEnabled = prefs.getBoolean("soundMusic", true);
        bidPhase = prefs.getBoolean("soundEffect", true);

        playerCount = prefs.getInt("farsh", 0);

        trickCount = prefs.getInt("rooyeKart", 1);

        cardBackIndex = prefs.getInt("poshtKart", 5);

        cardsPerTrick = prefs.getInt("duration", 1);

        bidderIndex = prefs.getInt("music", 0); //HavayeGeryeh0, Aramesh1, BidadeZaman2, Afsaneh3, Amvaaj4

        trumpRank = prefs.getInt("kootSardast", 7);

        boolean newGame = prefs.getBoolean("newGame", true);

        autoPlay = prefs.getBoolean("boreshShake", true);

        animationsEnabled = prefs.getBoolean("boreshSound", true);

        vibrateEnabled = prefs.getBoolean("boreshVibre", false);

        cardsPerHand = prefs.getInt("selectKart", 3);

        String Karts52 = prefs.getString("kartsImage52", offsetChars("ZERO"));
        Karts52 = decodeString(Karts52);
        if (Karts52.equals("ZERO")) {
            bidValue2 = 0;
        } else if (Karts52.equals("ONE")) {
            bidValue2 = 1;
        } else if (Karts52.equals("TWO")) {
            bidValue2 = 2;
        } else if (Karts52.equals("THREE")) {
            bidValue2 = 3;
        }

        // Set card animation duration
        switch (cardsPerTrick) {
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
        tableLayout = (RelativeLayout) findViewById(R.id.layoutPlay1);
        tableLayout.setPadding(0, 0, 0, 0);

        // --- Background music selection based on bidderIndex preference ---
        int musicRes;
        switch (bidderIndex) {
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
        int fegureBahar = gradientDrawables[playerCount];
        centerImage = (ScaleImageView) findViewById(R.id.imageViewPlay1);
        centerImage.setBackground(getResources().getDrawable(fegureBahar));

        // --- Drawing surface over the table image ---
        canvasBitmap = Bitmap.createBitmap(scaleWidth(320), scaleHeight(533), Bitmap.Config.ARGB_8888);
        new Canvas(canvasBitmap);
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
        bottomCanvas.drawRect(0, 0, (int) scaleWidth(130), (int) scaleHeight(30), bottomPaint);
        bottomPaint.setColor(Color.LTGRAY);
        bottomCanvas.drawLine((float) scaleWidth(0), (float) scaleHeight(0), (float) scaleWidth(130), (float) scaleHeight(0), bottomPaint);
        bottomCanvas.drawLine((float) scaleWidth(130), (float) scaleHeight(0), (float) scaleWidth(130), (float) scaleHeight(30), bottomPaint);
        bottomCanvas.drawLine((float) scaleWidth(130), (float) scaleHeight(30), (float) scaleWidth(0), (float) scaleHeight(30), bottomPaint);
        bottomCanvas.drawLine((float) scaleWidth(0), (float) scaleHeight(30), (float) scaleWidth(0), (float) scaleHeight(0), bottomPaint);
        scoreTypeface = Typeface.createFromAsset(getAssets(), "font/BNaznnBd.ttf");
        bottomPaint.setTypeface(scoreTypeface);
        bottomPaint.setTextSize(scaleWidth(30));
        bottomPaint.setColor(Color.GREEN);
        bottomCanvas.drawText(Integer.toString(jamMyPoints), scaleWidth(5), scaleHeight(25), bottomPaint);
        bottomPaint.setTextSize(scaleWidth(18));
        bottomPaint.setColor(Color.YELLOW);
        bottomCanvas.drawText(playerNameSouth, scaleWidth(30), scaleHeight(18), bottomPaint);
        // --- Initialize top player's name indicator (North seat) ---
        playerFourAvatar = new ScaleImageView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(130);
        cardLayoutParams.height = scaleHeight(30);
        cardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cardLayoutParams.addRule(RelativeLayout.ALIGN_TOP);
        playerFourAvatar.setLayoutParams(cardLayoutParams);
        tableLayout.removeView(playerFourAvatar); // Cleanup duplicates
        tableLayout.addView(playerFourAvatar);
        // --- Configure top player's name display (North seat) ---
        rightCardBitmap = Bitmap.createBitmap(scaleWidth(130), scaleHeight(30), Bitmap.Config.ARGB_8888);
        rightCardCanvas = new Canvas(rightCardBitmap);
        playerFourAvatar.setImageBitmap(rightCardBitmap);
        rightPaint = new Paint();
        rightPaint.setStrokeWidth(3);
        rightPaint.setColor(Color.argb(128, 0, 0, 0));
        rightCardCanvas.drawRect(0, 0, (int) scaleWidth(130), (int) scaleHeight(30), rightPaint);
        rightPaint.setColor(Color.LTGRAY);
        rightCardCanvas.drawLine((float) scaleWidth(0), (float) scaleHeight(0), (float) scaleWidth(130), (float) scaleHeight(0), rightPaint);
        rightCardCanvas.drawLine((float) scaleWidth(130), (float) scaleHeight(0), (float) scaleWidth(130), (float) scaleHeight(30), rightPaint);
        rightCardCanvas.drawLine((float) scaleWidth(130), (float) scaleHeight(30), (float) scaleWidth(0), (float) scaleHeight(30), rightPaint);
        rightCardCanvas.drawLine((float) scaleWidth(0), (float) scaleHeight(30), (float) scaleWidth(0), (float) scaleHeight(0), rightPaint);

        scoreTypeface = Typeface.createFromAsset(getAssets(), "font/BNaznnBd.ttf");
        rightPaint.setTextSize(scaleWidth(18));
        rightPaint.setTypeface(scoreTypeface);
        rightPaint.setColor(Color.YELLOW);
        rightCardCanvas.drawText(cpu1Name, scaleWidth(5), scaleHeight(18), rightPaint);
        // --- Initialize left player's name bar with rotated text (West seat) ---
        leftHandView = new ScaleImageView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(30);
        cardLayoutParams.height = scaleHeight(130);
        cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        cardLayoutParams.addRule(RelativeLayout.ALIGN_LEFT);
        leftHandView.setLayoutParams(cardLayoutParams);
        tableLayout.removeView(leftHandView);
        tableLayout.addView(leftHandView);
        // --- Configure left player's name with vertical rotated text ---
        leftNameBitmap = Bitmap.createBitmap(scaleWidth(30), scaleHeight(130), Bitmap.Config.ARGB_8888);
        leftCanvas = new Canvas(leftNameBitmap);
        leftHandView.setImageBitmap(leftNameBitmap);
        leftPaint = new Paint();
        leftPaint.setStrokeWidth(3);
        leftPaint.setColor(Color.argb(128, 0, 0, 0));
        leftCanvas.drawRect(0, 0, (int) scaleWidth(30), (int) scaleHeight(130), leftPaint);
        leftPaint.setColor(Color.LTGRAY);
        leftCanvas.drawLine((float) scaleWidth(0), (float) scaleHeight(0), (float) scaleWidth(30), (float) scaleHeight(0), leftPaint);
        leftCanvas.drawLine((float) scaleWidth(30), (float) scaleHeight(0), (float) scaleWidth(30), (float) scaleHeight(130), leftPaint);
        leftCanvas.drawLine((float) scaleWidth(30), (float) scaleHeight(130), (float) scaleWidth(0), (float) scaleHeight(130), leftPaint);
        leftCanvas.drawLine((float) scaleWidth(0), (float) scaleHeight(130), (float) scaleWidth(0), (float) scaleHeight(0), leftPaint);

        // Rotate canvas for vertical text
        scoreTypeface = Typeface.createFromAsset(getAssets(), "font/BNaznnBd.ttf");
        leftCanvas.save();
        leftCanvas.rotate(-90, (float) scaleWidth(15), (float) scaleHeight(125));
        leftPaint.setTextSize(scaleWidth(18));
        leftPaint.setTypeface(scoreTypeface);
        leftPaint.setColor(Color.YELLOW);
        leftCanvas.drawText(cpu2Name, scaleWidth(15), scaleHeight(125), leftPaint);
        leftCanvas.restore(); // Restore original canvas state
        // --- Initialize right player's bar with rotated score + name (East seat) ---
        rightHandView = new ScaleImageView(this);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.width = scaleWidth(30);
        cardLayoutParams.height = scaleHeight(130);
        cardLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightHandView.setLayoutParams(cardLayoutParams);
        tableLayout.removeView(rightHandView);
        tableLayout.addView(rightHandView);
        // --- Configure right player name/score display ---
        bottomCardBitmap = Bitmap.createBitmap(scaleWidth(30), scaleHeight(130), Bitmap.Config.ARGB_8888);
        bottomCardCanvas = new Canvas(bottomCardBitmap);
        rightHandView.setImageBitmap(bottomCardBitmap);
        bottomPaint2 = new Paint();
        bottomPaint2.setStrokeWidth(3);
        bottomPaint2.setColor(Color.argb(128, 0, 0, 0));
        bottomCardCanvas.drawRect(0, 0, (int) scaleWidth(30), (int) scaleHeight(130), bottomPaint2);
        bottomPaint2.setColor(Color.LTGRAY);
        bottomCardCanvas.drawLine((float) scaleWidth(0), (float) scaleHeight(0), (float) scaleWidth(30), (float) scaleHeight(0), bottomPaint2);
        bottomCardCanvas.drawLine((float) scaleWidth(30), (float) scaleHeight(0), (float) scaleWidth(30), (float) scaleHeight(130), bottomPaint2);
        bottomCardCanvas.drawLine((float) scaleWidth(30), (float) scaleHeight(130), (float) scaleWidth(0), (float) scaleHeight(130), bottomPaint2);
        bottomCardCanvas.drawLine((float) scaleWidth(0), (float) scaleHeight(130), (float) scaleWidth(0), (float) scaleHeight(0), bottomPaint2);
        scoreTypeface = Typeface.createFromAsset(getAssets(), "font/BNaznnBd.ttf");
        bottomCardCanvas.save();
        bottomCardCanvas.rotate(90, (float) scaleWidth(15), (float) scaleHeight(5));
        bottomPaint2.setTypeface(scoreTypeface);
        bottomPaint2.setTextSize(scaleWidth(30));
        bottomPaint2.setColor(Color.GREEN);
        bottomCardCanvas.drawText(Integer.toString(jamCpuPoints), scaleWidth(15), scaleHeight(15), bottomPaint2);
        bottomPaint2.setTextSize(scaleWidth(18));
        bottomPaint2.setColor(Color.YELLOW);
        bottomCardCanvas.drawText(cpu3Name, scaleWidth(40), scaleHeight(5), bottomPaint2);
        bottomCardCanvas.restore();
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
        eastHandNames.add("قانون");
        eastHandNames.add("تیمها");
        eastHandNames.add("امتیاز");
        eastHandNames.add("دست");
        eastHandNames.add("تعداد");
        eastHandNames.add("دست");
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
        cpu1Labels.add(" ");
        cpu1Labels.add(cpu2Name);
        cpu1Labels.add(playerNameSouth);
        cpu1Labels.add(cpu2Name);
        cpu1Labels.add(playerNameSouth);
        cpu1Labels.add(" ");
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
        cpu2Labels.add(" ");
        cpu2Labels.add(cpu3Name);
        cpu2Labels.add(cpu1Name);
        cpu2Labels.add(cpu3Name);
        cpu2Labels.add(cpu1Name);
        cpu2Labels.add(" ");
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
        // --- Crown icon (initially hidden); reuses the menu icon's layout params ---
        crownView = new ImageView(this);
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

                    musicEnabled = true;
                    musicToggle.setBackground(getResources().getDrawable(R.drawable.music));
                    int musicRes;
                    switch (bidderIndex) {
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
        effectToggle.setBackground(bidPhase ? getResources().getDrawable(R.drawable.effect) : getResources().getDrawable(R.drawable.noeffect));

        effectToggle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (bidPhase) {
                    bidPhase = false;
                    effectToggle.setBackground(getResources().getDrawable(R.drawable.noeffect));
                } else {
                    bidPhase = true;
                    effectToggle.setBackground(getResources().getDrawable(R.drawable.effect));
                }
                // --- Save updated sound effect preference to SharedPreferences ---
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Play1Activity.this).edit();
                editor.putBoolean("soundEffect", bidPhase); // Store current effect state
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
        actionButton.setTextSize(dpToPx(16));
        actionButton.setGravity(Gravity.CENTER);
        actionButton.setVisibility(View.GONE);

        // --- Define action depending on current game state ---
        actionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v5) {
                if (animScaleFactor != 0 && bottomBusy != 0) {

                    // Hide confirmation button once clicked
                    actionButton.setVisibility(View.GONE);

                    // --- While cards are still in hand and the hand has not ended, just close the board ---
                    if ((countNorthCards() != 0 || countEastCards() != 0 || countWestCards() != 0 || countSouthCards() != 0)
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

                    if (bottomSelectCount == 13) {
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
                    if (cardsLostB == 13) {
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
                    if (crownPosition == 0 && bottomSelectCount < 7) {  // Crown at the bottom seat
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
                    if (crownPosition == 1 && bottomSelectCount < 7) { // Crown at the top seat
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
                    if (crownPosition == 2 && cardsLostB < 7) {// Crown at the left seat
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
                    if (crownPosition == 3 && cardsLostB < 7) { // Crown at the right seat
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
        int startStatue = i.getIntExtra("start", 1);
        if (startStatue == 1) {
            for (int j = 0; j < 13; j++) {
                myPointViews[j] = new ImageView(this);
            }
            for (int j = 0; j < 52; j++) {
                backViews[j] = new ImageView(this);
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
                                        deck.purchase(Play1Activity.this, "860032", 860032, helperState, "payload-string");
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
                switch (trickCount) {
                    case 0:
                        activeRanks[j] = cardDrawablesFront[j];
                        break;
                    case 1:
                        activeRanks[j] = cardDrawablesBack[j];
                        break;
                    case 2:
                        activeRanks[j] = cardDrawablesAlt[j];
                        break;
                    case 3:
                        activeRanks[j] = cardDrawablesAlt2[j];
                        break;
                }
            }
            // Reset seat cards and create the card views before restoring the saved game
            for (int j = 0; j < 4; j++) seatCards[j] = -1;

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
                cardViews[j].setId(cardIdList[j]);
                cardViews[j].setBackground(getResources().getDrawable(cardBackDrawables[cardBackIndex]));
                myPointViews[j] = new ImageView(this);
                backViews[j] = new ImageView(this);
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
            mediaPlayer.release();
        }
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
