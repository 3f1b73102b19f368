package com.example.hokm1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cards.CardDeck;

import com.azar.hokmhokm.R;

public class Play1Activity extends Activity {

	//*-------------------------------------------------------------*
	//*                      متغیر های سراسری 
	//*-------------------------------------------------------------*
	
	// Gridview
	GridView centerGrid;
	GridView bottomGrid;
	GridView gridSeat2;
	GridView bottomGrid2;
	GridView centerGrid2;
	
	//---------------------------------------------------------------
	
	// ImageView
	ScaleImageView boardOverlay;
	ImageView centerImageE;
	ImageView centerImageB;
	ImageView centerImageC;
	ImageView cardH100View,cardH200View,cardH300View,cardH400View;
	ImageView bottomPlayerCard;
	ImageView crownView;

	//---------------------------------------------------------------
	
		private ImageView myKartViews[] = new ImageView[13];
		private ImageView cpu1KartViews[] = new ImageView[13];
		private ImageView cpu2KartViews[] = new ImageView[13];
		private ImageView cpu3KartViews[] = new ImageView[13];
		
	//---------------------------------------------------------------
		
	private ImageView grandKartViews[] = new ImageView[4];
		
	//---------------------------------------------------------------
	
	// Table Layout
	RelativeLayout tableLayout;
	RelativeLayout.LayoutParams cardLayoutParams;
	
	//---------------------------------------------------------------
	float animDelay=0;
	int phase = 0;
	int pend_ = 0;
	int bidValue2 = 0;
	int playerCount = 4;
	int cpuPointCount = 0;
	int cutState = 0;
	int jamMyPoints = 0;
	int jamCpuPoints = 0;
	int leadSuit = 0;
	int crownPosition = 0;
	//---------------------------------------------------------------
	int roundNumber = 1;
	int animSlots=0;
	int bottomSelectCount=0;
	int cardsLostB=0;
	int myHKoot=0;

	
	int roundState=0;
	int dastBreak=0;
	
	boolean endIfWin = false;
	String playerNameSouth = "شما";
	String cpu1Name = "اندروید";
	String cpu2Name = "اندروید";
	String cpu3Name = "اندروید";
	int animScaleFactor = 1;
	int bottomBusy = 1;
	//---------------------------------------------------------------
	
	Button actionButton;
	CardDeck d;
	CardDeck.CardGroup helperState;


	void showCrownDialog() { playSound(1, 9);
		cardLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		String msgTest = "حــاکــم :";
		crownPosition = phase;

		if(crownPosition == 0){msgTest =   msgTest +playerNameSouth;
			cardLayoutParams.setMargins(scaleWidth(190), 0, 0, 0);
			cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}
		else if(crownPosition == 1){msgTest = msgTest + cpu1Name;
			cardLayoutParams.setMargins(scaleWidth(190),0, 0, 0);
			cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP); 
		}
		else if(crownPosition == 2){msgTest = msgTest + cpu2Name;  // غرب
			cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			 crownView.setY(scaleHeight(200));
		}
		else if(crownPosition == 3){msgTest = msgTest + cpu3Name;  // شرق
			cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			 crownView.setY(scaleHeight(290));
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(msgTest)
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
	public void onBackPressed() { int c0 = 0;
		if (pend_ != 1) {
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
			if ((animScaleFactor!=0)&&(bottomBusy!=0)) {
				actionButton.setVisibility(View.GONE);
				// هنوز کارتی در دست بازیکنان مانده است
				if ((countNorthCards()!=0 || countEastCards()!=0 || countWestCards()!=0 || countSouthCards()!=0)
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
				if (bottomSelectCount == 13) {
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
				else if (cardsLostB == 13) {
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
								if ((crownPosition == 0)&&(bottomSelectCount<7)) {
									crownPosition = 3;
									tableLayout.removeView(crownView);
									crownView=new ImageView(this);
									cardLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
									cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
									c0 = scaleHeight(290); crownView.setY(c0);
									cardLayoutParams.width = scaleWidth(25);
									cardLayoutParams.height = scaleHeight(25);
									crownView.setLayoutParams(cardLayoutParams);
									crownView.setBackground(getResources().getDrawable(R.drawable.crown));
									crownView.setVisibility(View.VISIBLE);
									tableLayout.addView(crownView);
								}
								if ((crownPosition == 1)&&(bottomSelectCount<7)) {
									crownPosition = 2;
									tableLayout.removeView(crownView);
									crownView=new ImageView(this);
									cardLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
									cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
									c0 = scaleHeight(200); crownView.setY(c0);

									cardLayoutParams.width = scaleWidth(25);
									cardLayoutParams.height = scaleHeight(25);
									crownView.setLayoutParams(cardLayoutParams);
									crownView.setBackground(getResources().getDrawable(R.drawable.crown));
									crownView.setVisibility(View.VISIBLE);
									tableLayout.addView(crownView);
								}
								if ((crownPosition == 2)&&(cardsLostB<7)) {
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

								if ((crownPosition == 3)&&(cardsLostB<7)) {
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
		bidValue2=3;
		dealCards();
			}})
		.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
		bidValue2=3;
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
	
}
