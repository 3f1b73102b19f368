/*
 * Builds the app's fullscreen start menu. On first run it seeds the default preferences, then
 * styles six buttons with a font from the assets folder, sizing and placing them from the screen's
 * pixel dimensions. Each click turns its button red and then either starts another activity or
 * finishes this one, and onResume turns every button blue again. The helper shiftChars produces
 * one of the seeded preference strings.
 */
package com.example.hokm1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.azar.hokmhokm.R;

public class MainActivity extends Activity {
	/**
	 * Kept as fields so the click listeners and onResume can recolour them; onCreate assigns them
	 * all before onResume first runs.
	 */
	private Button playButton, restartButton, settingsButton, helpButton, aboutButton, exitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		// Runs before any listener exists, so the screens opened from here find the defaults
		// already stored.
		initDefaultPrefs();
		// For example, a 1080-pixel-wide screen with scaledDensity 3 gives 30*1080/320/3 = 33.75,
		// rounded to 34 sp, which is about 101 px.
		int textSize = scaleWidth(30);
		Typeface font = Typeface.createFromAsset(getAssets(),
				"font/BNaznnBd.ttf");
		RelativeLayout mainLayout = findViewById(R.id.mainLayout);
		mainLayout.setBackground(getResources().getDrawable(
				R.drawable.backgroundabout));
		playButton = findViewById(R.id.buttonPlay1);
		playButton.setTypeface(font);
		playButton.setTextSize(textSize);
		playButton.setTextColor(Color.BLUE);
		// Buttons sit 45 units apart (130, 175, ... 355); on a 1920-pixel-tall screen, 130 becomes
		// about 130*1920/533.34 ≈ 468 px from the top.
		playButton.setY(scaleHeight(130));

		playButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				playButton.setTextColor(Color.RED);
				Intent in = new Intent(MainActivity.this, Play1Activity.class);
				// Play and restart open the same activity and differ only in this extra: play
				// sends 1 and restart sends 2.
				in.putExtra("start", 1);

				startActivity(in);

			}
		});
		restartButton = findViewById(R.id.buttonRestart);
		restartButton.setTypeface(font);
		restartButton.setTextSize(textSize);
		restartButton.setTextColor(Color.BLUE);
		restartButton.setY(scaleHeight(175));

		restartButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				restartButton.setTextColor(Color.RED);
				Intent in = new Intent(MainActivity.this, Play1Activity.class);
				in.putExtra("start", 2);

				startActivity(in);

			}
		});
		settingsButton = findViewById(R.id.buttonSettings);
		settingsButton.setTypeface(font);
		settingsButton.setTextSize(textSize);
		settingsButton.setTextColor(Color.BLUE);
		settingsButton.setY(scaleHeight(220));
		settingsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				settingsButton.setTextColor(Color.RED);
				Intent in = new Intent(MainActivity.this,
						SettingBaziActivity.class);

				startActivity(in);

			}
		});
		helpButton = findViewById(R.id.buttonRahnama);
		helpButton.setTypeface(font);
		helpButton.setTextSize(textSize);
		helpButton.setTextColor(Color.BLUE);
		helpButton.setY(scaleHeight(265));
		helpButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				helpButton.setTextColor(Color.RED);
				Intent in = new Intent(MainActivity.this, HelpActivity.class);
				startActivity(in);

			}
		});
		aboutButton = findViewById(R.id.buttonAbout);
		aboutButton.setTypeface(font);
		aboutButton.setTextSize(textSize);
		aboutButton.setTextColor(Color.BLUE);
		aboutButton.setY(scaleHeight(310));
		aboutButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				aboutButton.setTextColor(Color.RED);
				Intent in = new Intent(MainActivity.this, AboutActivity.class);
				startActivity(in);

			}
		});
		exitButton = findViewById(R.id.buttonExit);
		exitButton.setTypeface(font);
		exitButton.setTextSize(textSize);
		exitButton.setTextColor(Color.BLUE);
		exitButton.setY(scaleHeight(355));
		exitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				exitButton.setTextColor(Color.RED);
				// Closes only this activity; nothing else is torn down here.
				MainActivity.this.finish();

			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		// Undoes the red set by the click handlers, so the button the user left through is blue
		// again on return.
		playButton.setTextColor(Color.BLUE);
		restartButton.setTextColor(Color.BLUE);
		settingsButton.setTextColor(Color.BLUE);
		helpButton.setTextColor(Color.BLUE);
		aboutButton.setTextColor(Color.BLUE);
		exitButton.setTextColor(Color.BLUE);
		super.onResume();
	}

	// Scales a value by screen density and screen height.
	private int scaleHeight(float height) {

		// Density cancels out, leaving height * heightPixels / 533.34, so the result scales only
		// with the screen's pixel height.
		float deviceDpi = getResources().getDisplayMetrics().densityDpi;
		return Math.round(height * deviceDpi / 160f * (getResources()
				.getDisplayMetrics().heightPixels / deviceDpi)
				/ 3.3334f);
	}

	// Scales a text size by screen density and screen width.
	private int scaleWidth(float width) {

		float deviceDpi = getResources().getDisplayMetrics().densityDpi;
		// This reduces to width * widthPixels / 320 / scaledDensity. setTextSize takes sp, which
		// is multiplied back by scaledDensity, so the final pixel size is width * widthPixels /
		// 320.
		return Math.round(width * deviceDpi / 160f * (getResources()
				.getDisplayMetrics().widthPixels / deviceDpi)
				/ 2f
				/ getResources().getDisplayMetrics().scaledDensity);
	}
	private void initDefaultPrefs() {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		Editor editor = pref.edit();
		// The flag defaults to true when absent, so this block runs only until the commit below
		// stores it as false. Later launches leave user-changed settings untouched.
		boolean firstRun = pref.getBoolean("FIRSTRUN", true);
		if (firstRun) {
			editor.putBoolean("soorAkhar", true);
			editor.putBoolean("endIfWin", false);
			editor.putString("yourName", "\u0634\u0645\u0627");
			editor.putString("cpu1Name", "\u0634\u0631\u06cc\u06a9 \u0634\u0645\u0627");
			editor.putString("cpu2Name", "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f1");
			editor.putString("cpu3Name", "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f2");

			editor.putInt("level", 2);
			editor.putBoolean("boreshShake", true);
			editor.putBoolean("boreshSound", true);
			editor.putBoolean("boreshVibre", false);

			editor.putInt("selectKart", 3);
			// Stored already transformed by shiftChars rather than as the literal text.
			editor.putString("kartsImage52", shiftChars("ZERO"));

			editor.putInt("farsh", 0);// --------------karts background
			editor.putInt("poshtKart", 5);
			editor.putInt("rooyeKart", 1);
			editor.putInt("duration", 1);

			editor.putInt("music", 0);/// -- music list
			editor.putInt("kootSardast", 7);
			editor.putBoolean("soundMusic", true);

			editor.putBoolean("soundEffect", true);
			editor.putBoolean("newGame", true);
			editor.putString("dastBazi", "0000000000");
			editor.putBoolean("sFirst", true); 
			// Written in the same batch as the defaults, so the flag never flips without the
			// defaults being saved.
			editor.putBoolean("FIRSTRUN", false);
			// commit writes synchronously, so the values are persisted before onCreate goes on to
			// build the buttons.
			editor.commit();
		} 

	}

	private String shiftChars(String text) {
		// Character i is shifted by shiftBy[i], so the input must be at most 20 characters or the
		// index runs past the table.
		int shiftBy[] = { 5, 4, 7, 3, 8, 2, 1, 9, 6, 3, 2, 4, 8, 5, 3, 6, 2, 1,	9, 8 };		
		String ret = "";
		int len = text.length();
		for (int i = 0; i < len; i++) {
			int s = shiftBy[i];
			// Adds the offset to the UTF-16 code unit and casts back to char.
			char c = (char) (text.charAt(i) + s);
			// Appends one character per pass, keeping the output the same length as the input.
			ret = ret + Character.toString(c);
		}

		return ret;

	}



}
