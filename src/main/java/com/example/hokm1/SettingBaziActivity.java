/*
 * Shows and edits the game's stored preferences: player and opponent names, rule toggles,
 * difficulty, card-pick mode, the number in the kootSardast group, speed, music track, sound
 * switches, and the background, card-face and card-back images. onCreate reads every value from
 * the default SharedPreferences, puts it into the widgets, styles them with one bundled font, and
 * wires arrow buttons that step through fixed drawable lists. The three image indexes live in
 * fields that those arrow listeners change and that saveSettings writes. saveSettings turns the
 * widget state back into the same keys when Back is pressed. Difficulty is stored a second time as
 * a position-shifted string, and the level buttons can only be used when another stored string,
 * decoded the same way, matches the device's ANDROID_ID.
 */
package com.example.hokm1;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.azar.hokmhokm.R;

public class SettingBaziActivity extends Activity {
    /**
     * Widgets that saveSettings reads when Back is pressed, so they must be assigned in onCreate
     * before that can happen.
     */
    RadioGroup levelGroup,selectKartGroup,durationGroup,musicGroup,kootSardastGroup;
    EditText yourNameInput,cpu1NameInput,cpu2NameInput,cpu3NameInput;
    CheckBox soorAkharCheckBox,endIfWinCheckBox;
    CheckBox boreshShakeCheckBox,boreshSoundCheckBox,boreshVibreCheckBox,sFirstCheckBox;
    /**
     * Current positions in rooyeKartDrawables, poshtKartDrawables and farshDrawables. onCreate
     * loads them, the arrow listeners change them, and saveSettings stores them.
     */
    int rooyeKartIndex,poshtKartIndex,farshIndex;
    Switch musicSwitch,effectSwitch;
    /**
     * Device id read in onCreate and compared with the decoded "dastBazi" value to decide whether
     * the level buttons are enabled.
     */
    private String androidId;

    /**
     * Scales a base size by screen width and density, and the result is used as an sp size. Worked
     * example: size 20 with densityDpi 320, widthPixels 720 and scaledDensity 2 gives 20*2=40,
     * then 40*(720/320)=90, then 90/2=45, then 45/2=22.5, which rounds to 23. Wider screens get
     * larger text in proportion.
     */
    private int scaleTextSize(float textSize) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return Math.round( ((textSize * (metrics.densityDpi / 160f))*(metrics.widthPixels / (float)metrics.densityDpi))/2 /metrics.scaledDensity);
    }

    /**
     * Adds to each character the table entry at the same position, so the same input always gives
     * the same output. decodeValue undoes it exactly. The input must be no longer than the table,
     * because position i reads arr[i].
     */
    private String encodeValue(String value){
        String shifted = "";
        int[] arr = new int[]{5,4,7,3,8,2,1,9,6,3,2,4,8,5,3,6,2,1,9,8};
        int i;
        for (i=0;i<value.length();i++){
            shifted += Character.toString((char)(value.charAt(i) + arr[i]));
        }
        return shifted;
    }

    /**
     * Exact inverse of encodeValue, using the same table, so the two tables must stay identical.
     * It subtracts the entry at each position. The same length limit applies.
     */
    private String decodeValue(String value){
        String shifted = "";
        int[] arr = new int[]{5,4,7,3,8,2,1,9,6,3,2,4,8,5,3,6,2,1,9,8};
        int i;
        for (i=0;i<value.length();i++){
            shifted += Character.toString((char)((int) value.charAt(i) - arr[i]));
        }
        return shifted;
    }

    /**
     * Converts every widget back into the preference keys that onCreate reads. commit() writes
     * synchronously before the activity finishes.
     */
    private void saveSettings(){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("soorAkhar",soorAkharCheckBox.isChecked());
        editor.putBoolean("endIfWin",endIfWinCheckBox.isChecked());

        editor.putString("yourName", yourNameInput.getText().toString());
        editor.putString("cpu1Name", cpu1NameInput.getText().toString());
        editor.putString("cpu2Name", cpu2NameInput.getText().toString());
        editor.putString("cpu3Name", cpu3NameInput.getText().toString());

        // A group with nothing checked returns -1 and falls through every comparison to the last
        // value, here 3. The same fallback applies to each group-to-number mapping below.
        editor.putInt("level",(levelGroup.getCheckedRadioButtonId() == R.id.radioMobtadi) ? 0 : (levelGroup.getCheckedRadioButtonId() == R.id.radioMamooli) ? 1 :(levelGroup.getCheckedRadioButtonId() == R.id.radioSakht) ? 2 :3);
        // Stores the same difficulty as a word passed through encodeValue. onCreate restores the
        // level from this key, not from the plain "level" int, so both must be kept in step.
        editor.putString("kartsImage52",encodeValue((levelGroup.getCheckedRadioButtonId() == R.id.radioMobtadi) ? "ZERO" : (levelGroup.getCheckedRadioButtonId() == R.id.radioMamooli) ? "ONE" :(levelGroup.getCheckedRadioButtonId() == R.id.radioSakht) ? "TWO" :"THREE"));
        // Only two choices: radio3 gives 3, and anything else, including no selection, gives 7.
        editor.putInt("kootSardast",(kootSardastGroup.getCheckedRadioButtonId() == R.id.radio3) ? 3 :7);
        editor.putInt("farsh",farshIndex);
        editor.putInt("rooyeKart",rooyeKartIndex);
        editor.putInt("poshtKart",poshtKartIndex);
        editor.putInt("duration",(durationGroup.getCheckedRadioButtonId() == R.id.radioAheste) ? 0 : (durationGroup.getCheckedRadioButtonId() == R.id.radioMamooli1) ? 1 :2);
        // Track order matches the switch in onCreate: radioMusic1 to radioMusic4 give 0 to 3, and
        // everything else gives 4.
        editor.putInt("music",(musicGroup.getCheckedRadioButtonId() == R.id.radioMusic1) ? 0 : (musicGroup.getCheckedRadioButtonId() == R.id.radioMusic2) ? 1 :(musicGroup.getCheckedRadioButtonId() == R.id.radioMusic3) ? 2 : (musicGroup.getCheckedRadioButtonId() == R.id.radioMusic4) ? 3 : 4);
        // radioOne gives 1 and radioTwo gives 2. Any other state, including radioDrag, gives 3,
        // which onCreate maps back to radioDrag.
        editor.putInt("selectKart",(selectKartGroup.getCheckedRadioButtonId() == R.id.radioOne) ? 1 : (selectKartGroup.getCheckedRadioButtonId() == R.id.radioTwo) ? 2 :3);
        editor.putBoolean("soundMusic", musicSwitch.isChecked());
        editor.putBoolean("soundEffect", effectSwitch.isChecked());
        editor.putBoolean("sFirst",sFirstCheckBox.isChecked());
        editor.putBoolean("boreshShake",boreshShakeCheckBox.isChecked());
        editor.putBoolean("boreshSound",boreshSoundCheckBox.isChecked());
        editor.putBoolean("boreshVibre",boreshVibreCheckBox.isChecked());
        editor.commit();
    }

    /**
     * Back is the only path shown that calls saveSettings, so it saves the settings and then
     * closes the screen.
     */
    @Override
    public void onBackPressed() {
        saveSettings();
        this.finish();
    }

    /**
     * Card-face choices with four entries. The arrow listeners wrap at index 3, so adding or
     * removing an entry means changing those bounds too.
     */
    private int[] rooyeKartDrawables = new int[]{R.drawable.c113,R.drawable.d113,R.drawable.e113,R.drawable.f113};
    /**
     * Card-back choices with six entries. The wrap bound in the listeners is 5.
     */
    private int[] poshtKartDrawables = new int[]{R.drawable.c501, R.drawable.c502,R.drawable.c503,R.drawable.c504,R.drawable.c505,R.drawable.c506,};
    /**
     * Table background choices with sixteen entries, the first eight images and then eight
     * gradients. The wrap bound in the listeners is 15.
     */
    private int[] farshDrawables = new int[]{R.drawable.c601,R.drawable.c602,R.drawable.c603,R.drawable.c604,R.drawable.c605,
            R.drawable.c606,R.drawable.c607,R.drawable.c608,R.drawable.gradient,R.drawable.gradient2,
            R.drawable.gradient3,R.drawable.gradient4,R.drawable.gradient5,R.drawable.gradient6,R.drawable.gradient7,R.drawable.gradient8};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, because Android rejects feature
        // requests once content has been added.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_setting_bazi);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        // The defaults here are the Persian labels shown before the player has saved any names.
        String yourName = settings.getString("yourName","شما");
        String cpu1Name = settings.getString("cpu1Name","شریک شما");
        String cpu2Name = settings.getString("cpu2Name","اندروید1");
        String cpu3Name = settings.getString("cpu3Name","اندروید2");

        boolean soorAkhar = settings.getBoolean("soorAkhar",true);
        boolean endIfWin = settings.getBoolean("endIfWin",false);
        boolean sFirst = settings.getBoolean("sFirst",true);
        boolean boreshShake = settings.getBoolean("boreshShake",true);
        boolean boreshSound = settings.getBoolean("boreshSound",true);
        boolean boreshVibre = settings.getBoolean("boreshVibre",false);
        // Stored indexes are used directly as array positions below. A value outside 0-15, 0-3 or
        // 0-5 would throw when the preview is drawn.
        farshIndex = settings.getInt("farsh", 0);
        rooyeKartIndex = settings.getInt("rooyeKart", 1);
        poshtKartIndex = settings.getInt("poshtKart", 5);
        int duration = settings.getInt("duration", 1);
        int music = settings.getInt("music", 0);
        int selectKart = settings.getInt("selectKart", 3);
        boolean soundMusic = settings.getBoolean("soundMusic", true);
        boolean soundEffect = settings.getBoolean("soundEffect", true);
        // Stored string that is decoded and compared with the device id further down.
        String baziAvalTime = settings.getString("dastBazi","0000000000");
        int kootSardast = settings.getInt("kootSardast",7);
        // With nothing stored, the default is the encoded form of "ZERO", so decoding gives "ZERO"
        // and the level becomes 0.
        String storedLevel = decodeValue(settings.getString("kartsImage52",encodeValue("ZERO")));
        int level;
        // Each line overrides the previous one only when its word matches. A string that matches
        // none of the four words leaves level at 0.
        level = storedLevel.equals("ZERO") ? 0 : 0;
        level = storedLevel.equals("ONE") ? 1 : level;
        level = storedLevel.equals("TWO") ? 2 : level;
        level = storedLevel.equals("THREE") ? 3 : level;

        // Shows the saved background, card face and card back in their previews, using the same
        // arrays that the arrow listeners index.
        int index = farshDrawables[farshIndex];
        ScaleImageView preview = this.findViewById(R.id.imageViewFarsh);
        preview.setBackground(getResources().getDrawable(index));

        index = rooyeKartDrawables[rooyeKartIndex];
        preview = this.findViewById(R.id.imageViewRooyeKart);
        preview.setBackground(getResources().getDrawable(index));

        index = poshtKartDrawables[poshtKartIndex];
        preview = this.findViewById(R.id.imageViewPoshtKart);
        preview.setBackground(getResources().getDrawable(index));

        TextView lblYourName = findViewById(R.id.lblYourName);
        TextView lblCpu1Name = findViewById(R.id.lblCpu1Name);
        TextView lblCpu2Name = findViewById(R.id.lblCpu2Name);
        TextView lblCpu3Name = findViewById(R.id.lblCpu3Name);
        TextView lblTitle = findViewById(R.id.lblTitle);
        TextView lblLevel = findViewById(R.id.lblLevel);
        TextView lblSelectKart = findViewById(R.id.lblSelectKart);
        TextView lblKootSardast = findViewById(R.id.lblKootSardast);
        yourNameInput = findViewById(R.id.txtYourName);
        cpu1NameInput = findViewById(R.id.txtCpu1Name);
        cpu2NameInput = findViewById(R.id.txtCpu2Name);
        cpu3NameInput = findViewById(R.id.txtCpu3Name);

        soorAkharCheckBox = findViewById(R.id.chkSoorAkhar);
        endIfWinCheckBox = findViewById(R.id.chkEndIfWin);
        sFirstCheckBox = findViewById(R.id.chksFirst);
        boreshShakeCheckBox = findViewById(R.id.chkBoreshShake);
        boreshSoundCheckBox = findViewById(R.id.chkBoreshSound);
        boreshVibreCheckBox = findViewById(R.id.chkBoreshVibre);

        levelGroup = findViewById(R.id.radioLevel);
        RadioButton rbMobtadi = findViewById(R.id.radioMobtadi);
        RadioButton rbMamooli = findViewById(R.id.radioMamooli);
        RadioButton rbSakht = findViewById(R.id.radioSakht);
        RadioButton rbHerfei = findViewById(R.id.radioHerfei);

        selectKartGroup = findViewById(R.id.radioSelectKart);
        RadioButton rbOne = findViewById(R.id.radioOne);
        RadioButton rbTwo = findViewById(R.id.radioTwo);
        RadioButton rbDrag = findViewById(R.id.radioDrag);

        ImageView nextFarsh = findViewById(R.id.imageViewNext);
        ImageView previousFarsh = findViewById(R.id.imageViewPrevious);
        ImageView nextPoshtKart = findViewById(R.id.imageViewNext1);
        ImageView previousPoshtKart = findViewById(R.id.imageViewPrevious1);
        ImageView nextRooyeKart = findViewById(R.id.imageViewNext2);
        ImageView previousRooyeKart = findViewById(R.id.imageViewPrevious2);
        TextView lblFarsh = findViewById(R.id.lblFarsh);
        TextView lblRooyeKart = findViewById(R.id.lblRooyeKart);
        TextView lblPoshtKart = findViewById(R.id.lblPoshtKart);

        TextView lblTitleNamayesh = findViewById(R.id.lblTitleNamayesh);
        TextView lblDur = findViewById(R.id.lblDur);
        TextView lblMusic = findViewById(R.id.lblMusic);
        TextView lblTrialMode = findViewById(R.id.lblTrialMode);
        RadioButton rbAheste = findViewById(R.id.radioAheste);
        RadioButton rbMamooli1 = findViewById(R.id.radioMamooli1);
        RadioButton rbSaria = findViewById(R.id.radioSaria);

        durationGroup = findViewById(R.id.radioDur);
        RadioButton rbMusic1 = findViewById(R.id.radioMusic1);
        RadioButton rbMusic2 = findViewById(R.id.radioMusic2);
        RadioButton rbMusic3 = findViewById(R.id.radioMusic3);
        RadioButton rbMusic4 = findViewById(R.id.radioMusic4);
        RadioButton rbMusic5 = findViewById(R.id.radioMusic5);

        musicGroup = findViewById(R.id.radioMusic);
        kootSardastGroup = findViewById(R.id.radioKootSardast);
        RadioButton rbKootSardast3 = findViewById(R.id.radio3);
        RadioButton rbKootSardast7 = findViewById(R.id.radio7);

        TextView lblTitleSound = findViewById(R.id.lblTitleSound);
        musicSwitch = findViewById(R.id.swMusic);
        effectSwitch = findViewById(R.id.swEffect);

        // Fills the widgets from the loaded values. saveSettings later reads them back out of
        // these same widgets.
        yourNameInput.setText(yourName);
        cpu1NameInput.setText(cpu1Name);
        cpu2NameInput.setText(cpu2Name);
        cpu3NameInput.setText(cpu3Name);

        soorAkharCheckBox.setChecked(soorAkhar);
        endIfWinCheckBox.setChecked(endIfWin);
        sFirstCheckBox.setChecked(sFirst);

        boreshShakeCheckBox.setChecked(boreshShake);
        boreshSoundCheckBox.setChecked(boreshSound);
        boreshVibreCheckBox.setChecked(boreshVibre);

        // Each switch checks the radio button for the stored number. A number with no case leaves
        // the group as the layout defines it.
        switch (level) {
            case 0: levelGroup.check(R.id.radioMobtadi);
                break;
            case 1: levelGroup.check(R.id.radioMamooli);
                break;
            case 2: levelGroup.check(R.id.radioSakht);
                break;
            case 3: levelGroup.check(R.id.radioHerfei);
        }

        // selectKart uses 1, 2 and 3, where 3, the default, selects radioDrag, matching the
        // encoding in saveSettings.
        switch (selectKart) {
            case 3: selectKartGroup.check(R.id.radioDrag);
                break;
            case 1: selectKartGroup.check(R.id.radioOne);
                break;
            case 2: selectKartGroup.check(R.id.radioTwo);
        }

        // Only 3 and 7 are handled, and the default of 7 checks radio7.
        switch (kootSardast) {
            case 3: kootSardastGroup.check(R.id.radio3);
                break;
            case 7: kootSardastGroup.check(R.id.radio7);
        }

        // Level choices are unlocked only when the stored value decodes to this device's id
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Only the decoded string is compared, ignoring case. When it differs, all four level
        // buttons are disabled, so the checked level cannot be changed but is still saved
        // unchanged, and the trial label is shown.
        String encrypted = decodeValue(baziAvalTime);
        if (encrypted.toUpperCase().equals(androidId.toUpperCase())) {
            rbMobtadi.setEnabled(true);
            rbMamooli.setEnabled(true);
            rbSakht.setEnabled(true);
            rbHerfei.setEnabled(true);
            lblTrialMode.setVisibility(View.GONE);
        } else {
            rbMobtadi.setEnabled(false);
            rbMamooli.setEnabled(false);
            rbSakht.setEnabled(false);
            rbHerfei.setEnabled(false);
            lblTrialMode.setVisibility(View.VISIBLE);
        }

        // Speed values 0, 1 and 2 map to slow, normal and fast, matching saveSettings. The default
        // of 1 checks radioMamooli1.
        switch (duration) {
            case 0: durationGroup.check(R.id.radioAheste);
                break;
            case 1: durationGroup.check(R.id.radioMamooli1);
                break;
            case 2: durationGroup.check(R.id.radioSaria);
        }

        switch (music) {
            case 0: musicGroup.check(R.id.radioMusic1);
                break;
            case 1: musicGroup.check(R.id.radioMusic2);
                break;
            case 2: musicGroup.check(R.id.radioMusic3);
                break;
            case 3: musicGroup.check(R.id.radioMusic4);
                break;
            case 4: musicGroup.check(R.id.radioMusic5);
        }

        // The two switches save to "soundMusic" and "soundEffect" separately from the track
        // choice.
        musicSwitch.setChecked(soundMusic);
        effectSwitch.setChecked(soundEffect);


        // textSize1 is used for labels and options, and the smaller textSize2 only for the three
        // section titles.
        int textSize1 = scaleTextSize(20);
        int textSize2 = scaleTextSize(15);
        // One font is loaded from assets and shared by every text widget below. A missing asset
        // fails here, before any styling happens.
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/BNaznnBd.ttf");

        lblTitle.setTypeface(tf);
        lblTitle.setTextSize(textSize2);
        // Colours are ARGB. Section titles use yellow text on grey, labels are black, choices and
        // name fields are blue, and the trial notice is red.
        lblTitle.setTextColor(0xffffff00);
        lblTitle.setBackgroundColor(0xff888888);

        lblYourName.setTypeface(tf);
        lblYourName.setTextSize(textSize1);
        lblYourName.setTextColor(0xff000000);

        lblCpu1Name.setTextSize(textSize1);
        lblCpu1Name.setTypeface(tf);
        lblCpu1Name.setTextColor(0xff000000);

        lblCpu2Name.setTextSize(textSize1);
        lblCpu2Name.setTypeface(tf);
        lblCpu2Name.setTextColor(0xff000000);

        lblCpu3Name.setTextSize(textSize1);
        lblCpu3Name.setTypeface(tf);
        lblCpu3Name.setTextColor(0xff000000);

        lblLevel.setTypeface(tf);
        lblLevel.setTextSize(textSize1);
        lblLevel.setTextColor(0xff000000);

        lblSelectKart.setTypeface(tf);
        lblSelectKart.setTextSize(textSize1);
        lblSelectKart.setTextColor(0xff000000);

        lblKootSardast.setTypeface(tf);
        lblKootSardast.setTextSize(textSize1);
        lblKootSardast.setTextColor(0xff000000);

        yourNameInput.setTypeface(tf);
        yourNameInput.setTextSize(textSize1);
        yourNameInput.setTextColor(0xff0000ff);

        cpu1NameInput.setTypeface(tf);
        cpu1NameInput.setTextSize(textSize1);
        cpu1NameInput.setTextColor(0xff0000ff);

        cpu2NameInput.setTypeface(tf);
        cpu2NameInput.setTextSize(textSize1);
        cpu2NameInput.setTextColor(0xff0000ff);

        cpu3NameInput.setTypeface(tf);
        cpu3NameInput.setTextSize(textSize1);
        cpu3NameInput.setTextColor(0xff0000ff);

        soorAkharCheckBox.setTypeface(tf);
        soorAkharCheckBox.setTextSize(textSize1);
        soorAkharCheckBox.setTextColor(0xff000000);

        endIfWinCheckBox.setTypeface(tf);
        endIfWinCheckBox.setTextSize(textSize1);
        endIfWinCheckBox.setTextColor(0xff000000);

        sFirstCheckBox.setTypeface(tf);
        sFirstCheckBox.setTextSize(textSize1);
        sFirstCheckBox.setTextColor(0xff000000);

        boreshShakeCheckBox.setTypeface(tf);
        boreshShakeCheckBox.setTextSize(textSize1);
        boreshShakeCheckBox.setTextColor(0xff000000);

        boreshSoundCheckBox.setTypeface(tf);
        boreshSoundCheckBox.setTextSize(textSize1);
        boreshSoundCheckBox.setTextColor(0xff000000);

        boreshVibreCheckBox.setTypeface(tf);
        boreshVibreCheckBox.setTextSize(textSize1);
        boreshVibreCheckBox.setTextColor(0xff000000);

        rbMobtadi.setTypeface(tf);
        rbMobtadi.setTextSize(textSize1);
        rbMobtadi.setTextColor(0xff0000ff);

        rbMamooli.setTypeface(tf);
        rbMamooli.setTextSize(textSize1);
        rbMamooli.setTextColor(0xff0000ff);

        rbSakht.setTypeface(tf);
        rbSakht.setTextSize(textSize1);
        rbSakht.setTextColor(0xff0000ff);

        rbHerfei.setTypeface(tf);
        rbHerfei.setTextSize(textSize1);
        rbHerfei.setTextColor(0xff0000ff);

        rbOne.setTypeface(tf);
        rbOne.setTextSize(textSize1);
        rbOne.setTextColor(0xff0000ff);

        rbTwo.setTypeface(tf);
        rbTwo.setTextSize(textSize1);
        rbTwo.setTextColor(0xff0000ff);

        rbDrag.setTypeface(tf);
        rbDrag.setTextSize(textSize1);
        rbDrag.setTextColor(0xff0000ff);

        rbKootSardast3.setTypeface(tf);
        rbKootSardast3.setTextSize(textSize1);
        rbKootSardast3.setTextColor(0xff0000ff);

        rbKootSardast7.setTypeface(tf);
        rbKootSardast7.setTextSize(textSize1);
        rbKootSardast7.setTextColor(0xff0000ff);

        lblTitleNamayesh.setTypeface(tf);
        lblTitleNamayesh.setTextSize(textSize2);
        lblTitleNamayesh.setTextColor(0xffffff00);
        lblTitleNamayesh.setBackgroundColor(0xff888888);

        lblFarsh.setTypeface(tf);
        lblFarsh.setTextSize(textSize1);
        lblFarsh.setTextColor(0xff000000);

        lblRooyeKart.setTypeface(tf);
        lblRooyeKart.setTextSize(textSize1);
        lblRooyeKart.setTextColor(0xff000000);

        lblPoshtKart.setTypeface(tf);
        lblPoshtKart.setTextSize(textSize1);
        lblPoshtKart.setTextColor(0xff000000);

        lblDur.setTypeface(tf);
        lblDur.setTextSize(textSize1);
        lblDur.setTextColor(0xff000000);

        lblMusic.setTypeface(tf);
        lblMusic.setTextSize(textSize1);
        lblMusic.setTextColor(0xff000000);

        rbAheste.setTypeface(tf);
        rbAheste.setTextSize(textSize1);
        rbAheste.setTextColor(0xff0000ff);

        rbMamooli1.setTypeface(tf);
        rbMamooli1.setTextSize(textSize1);
        rbMamooli1.setTextColor(0xff0000ff);

        rbSaria.setTypeface(tf);
        rbSaria.setTextSize(textSize1);
        rbSaria.setTextColor(0xff0000ff);

        rbMusic1.setTypeface(tf);
        rbMusic1.setTextSize(textSize1);
        rbMusic1.setTextColor(0xff0000ff);

        rbMusic2.setTypeface(tf);
        rbMusic2.setTextSize(textSize1);
        rbMusic2.setTextColor(0xff0000ff);

        rbMusic3.setTypeface(tf);
        rbMusic3.setTextSize(textSize1);
        rbMusic3.setTextColor(0xff0000ff);

        rbMusic4.setTypeface(tf);
        rbMusic4.setTextSize(textSize1);
        rbMusic4.setTextColor(0xff0000ff);

        rbMusic5.setTypeface(tf);
        rbMusic5.setTextSize(textSize1);
        rbMusic5.setTextColor(0xff0000ff);

        lblTitleSound.setTypeface(tf);
        lblTitleSound.setTextSize(textSize2);
        lblTitleSound.setTextColor(0xffffff00);
        lblTitleSound.setBackgroundColor(0xff888888);

        musicSwitch.setTypeface(tf);
        musicSwitch.setTextSize(textSize1);
        musicSwitch.setTextColor(0xff000000);

        effectSwitch.setTypeface(tf);
        effectSwitch.setTextSize(textSize1);
        effectSwitch.setTextColor(0xff000000);

        lblTrialMode.setTypeface(tf);
        lblTrialMode.setTextSize(textSize1);
        lblTrialMode.setTextColor(0xffff0000);

        // The six arrow listeners follow one pattern. Each one clears focus from the name fields,
        // steps its index with wrap-around, and redraws only its own preview.
        nextFarsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taking focus off the name fields leaves their text in place for saveSettings to
                // read.
                yourNameInput.clearFocus();
                cpu1NameInput.clearFocus();
                cpu2NameInput.clearFocus();
                cpu3NameInput.clearFocus();

                // Steps forward and wraps after the last entry. For example, 15 becomes 0, and 3
                // becomes 4.
                farshIndex = farshIndex < 15 ? farshIndex + 1 : 0;
                int index = farshDrawables[farshIndex];
                ScaleImageView preview = findViewById(R.id.imageViewFarsh);
                preview.setBackground(getResources().getDrawable(index));
            }
        });

        previousFarsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yourNameInput.clearFocus();
                cpu1NameInput.clearFocus();
                cpu2NameInput.clearFocus();
                cpu3NameInput.clearFocus();

                // Steps backward, wrapping 0 to 15, the last entry of farshDrawables.
                farshIndex = farshIndex > 0 ? farshIndex - 1 : 15;
                int index = farshDrawables[farshIndex];
                ScaleImageView preview = findViewById(R.id.imageViewFarsh);
                preview.setBackground(getResources().getDrawable(index));
            }
        });

        nextPoshtKart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yourNameInput.clearFocus();
                cpu1NameInput.clearFocus();
                cpu2NameInput.clearFocus();
                cpu3NameInput.clearFocus();

                // Wraps after index 5, the last of the six card backs. For example, 5 becomes 0.
                poshtKartIndex = poshtKartIndex < 5 ? poshtKartIndex + 1 : 0;
                int index = poshtKartDrawables[poshtKartIndex];
                ScaleImageView preview = findViewById(R.id.imageViewPoshtKart);
                preview.setBackground(getResources().getDrawable(index));
            }
        });

        previousPoshtKart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yourNameInput.clearFocus();
                cpu1NameInput.clearFocus();
                cpu2NameInput.clearFocus();
                cpu3NameInput.clearFocus();

                // Backward step for card backs, wrapping 0 to 5.
                poshtKartIndex = poshtKartIndex > 0 ? poshtKartIndex - 1 : 5;
                int index = poshtKartDrawables[poshtKartIndex];
                ScaleImageView preview = findViewById(R.id.imageViewPoshtKart);
                preview.setBackground(getResources().getDrawable(index));
            }
        });

        nextRooyeKart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yourNameInput.clearFocus();
                cpu1NameInput.clearFocus();
                cpu2NameInput.clearFocus();
                cpu3NameInput.clearFocus();

                // Wraps after index 3, the last of the four card faces. For example, 3 becomes 0.
                rooyeKartIndex = rooyeKartIndex < 3 ? rooyeKartIndex + 1 : 0;
                int index = rooyeKartDrawables[rooyeKartIndex];
                ScaleImageView preview = findViewById(R.id.imageViewRooyeKart);
                preview.setBackground(getResources().getDrawable(index));
            }
        });

        previousRooyeKart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yourNameInput.clearFocus();
                cpu1NameInput.clearFocus();
                cpu2NameInput.clearFocus();
                cpu3NameInput.clearFocus();

                // Backward step for card faces, wrapping 0 to 3. The new index is kept only in the
                // field until Back saves it.
                rooyeKartIndex = rooyeKartIndex > 0 ? rooyeKartIndex - 1 : 3;
                int index = rooyeKartDrawables[rooyeKartIndex];
                ScaleImageView preview = findViewById(R.id.imageViewRooyeKart);
                preview.setBackground(getResources().getDrawable(index));
            }
        });
    }
}
