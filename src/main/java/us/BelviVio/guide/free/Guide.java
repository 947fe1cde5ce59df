/*
 * Shows a fullscreen step-by-step picture guide. Each tap on the image moves through parallel
 * arrays of images and captions, and every second step may show an interstitial ad or ask the user
 * to rate the app. onCreate sets up the window, starts the ad and analytics SDKs, preloads three
 * interstitials that reload themselves when closed, and wires the tap handler. ads() and
 * onBackPressed try the same ad sources in the same order, and both skip their whole body until
 * the clock passes the time constant. A preferences file named after the package keeps the "first"
 * and "rated" flags across launches.
 */
package us.BelviVio.guide.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class Guide extends Activity {
	// Ads IDs
	public static final String admobID = "YOUR_ADMOB_APP_ID"; 
	/**
	 * onCreate gives mInterstitialAd the 5Dollars unit, mInterstitialAd2 the 3Dollars unit and
	 * mInterstitialAd3 this plain unit, so the plain unit is tried last of the three.
	 */
	public static final String admobAdsID = "YOUR_ADMOB_AD_UNIT_ID"; 
	public static final String admobAdsID3Dollars = "YOUR_ADMOB_AD_UNIT_ID_2"; 
	public static final String admobAdsID5Dollars = "YOUR_ADMOB_AD_UNIT_ID_3"; 
	public static final String unityID = "YOUR_UNITY_GAME_ID";
	public static final String startapp = "YOUR_STARTAPP_APP_ID";
	public static final String flurryID = "YOUR_FLURRY_API_KEY";
	// When Ads will start to work (December 24 of 2019)
	public static final long time = 1577152800000L;
	Activity activity = this;
	/**
	 * Both imgs and texts are indexed by current, so they must keep the same length, which is 13
	 * here.
	 */
	int[] imgs = new int[]{R.drawable.q1, R.drawable.q2, R.drawable.q3, R.drawable.q4, R.drawable.q5, R.drawable.q6, R.drawable.q7, R.drawable.q8, R.drawable.q9, R.drawable.q10, R.drawable.q11, R.drawable.q12, R.drawable.q13};
	ImageView imageView;
	TextView text;
	/**
	 * Index of the step on screen, starting at 0 and wrapping back to 0 after the last image.
	 */
	int current = 0;
	SharedPreferences prefs;
	private InterstitialAd mInterstitialAd;
	private InterstitialAd mInterstitialAd2;
	private InterstitialAd mInterstitialAd3;
	
	// Shows the first ad that is ready
	private void ads(){
		if (System.currentTimeMillis()>time){
		if (mInterstitialAd.isLoaded()){
		mInterstitialAd.show();
		}
		else
		if (mInterstitialAd2.isLoaded()){
		mInterstitialAd2.show();
		}
		else
		if (UnityMonetization.isReady("video")){
		PlacementContent p = UnityMonetization.getPlacementContent("video");
		// The cast below relies on this type check, because only SHOW_AD content is a
		// ShowAdPlacementContent.
		if (p.getType().equalsIgnoreCase("SHOW_AD")){
		((ShowAdPlacementContent)p).show(this,null);
		}}
		else
		if (mInterstitialAd3.isLoaded()){
		mInterstitialAd3.show();
		}
		else
		{
		StartAppAd.showAd(activity);	
		}
	}}

	@Override
	public void onBackPressed(){
		if (System.currentTimeMillis()>time){
			if (mInterstitialAd.isLoaded()){
				mInterstitialAd.setAdListener(new AdListener(){
					@Override
					public void onAdClosed(){
						super.onAdClosed();
						finish();
						}
				});
				mInterstitialAd.show();
			}
			else
			if (mInterstitialAd2.isLoaded()){
				mInterstitialAd2.setAdListener(new AdListener(){
					@Override
					public void onAdClosed(){
						super.onAdClosed();
						finish();
						}
				});
				mInterstitialAd2.show();
			}
			else
			if (UnityMonetization.isReady("video")){
				PlacementContent p = UnityMonetization.getPlacementContent("video");
				if (p.getType().equalsIgnoreCase("SHOW_AD")){
					((ShowAdPlacementContent)p).show(this,new IShowAdListener(){
					public void onAdStarted(String placementId)
					{}
					public void onAdFinished(String placementId, UnityAds.FinishState result)
					{
						// The activity closes whatever finish state Unity reports.
						finish();
					}});
			}}
			else
			{StartAppAd.onBackPressed(this);
			super.onBackPressed();
			}	
	}

	}
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Fullscreen without title, keep the screen on
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	
		// Busy init of monetization modules
		// Admob
		MobileAds.initialize(this, admobID);
		// Each interstitial starts loading at once and reloads in onAdClosed, so a fresh ad can be
		// ready for the next call.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(admobAdsID5Dollars);
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		mInterstitialAd.setAdListener(new AdListener(){
			@Override
			public void onAdClosed(){
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});
		mInterstitialAd2 = new InterstitialAd(this);
		mInterstitialAd2.setAdUnitId(admobAdsID3Dollars);
		mInterstitialAd2.loadAd(new AdRequest.Builder().build());
		mInterstitialAd2.setAdListener(new AdListener(){
			@Override
			public void onAdClosed(){
				mInterstitialAd2.loadAd(new AdRequest.Builder().build());
			}
		});
		mInterstitialAd3 = new InterstitialAd(this);
		mInterstitialAd3.setAdUnitId(admobAdsID);
		mInterstitialAd3.loadAd(new AdRequest.Builder().build());
		mInterstitialAd3.setAdListener(new AdListener(){
			@Override
			public void onAdClosed(){
				mInterstitialAd3.loadAd(new AdRequest.Builder().build());
			}
		});
		// Unity
		UnityMonetization.initialize(this, unityID, null, false);
		// Flurry
		new FlurryAgent.Builder()
        .withLogEnabled(true)
        .withCaptureUncaughtExceptions(true)
        .build(this, flurryID);
		// StartApp
		StartAppSDK.init(this, startapp, false);
     	StartAppAd.disableSplash();
		// This comes after requestWindowFeature, which Android requires to be called before
		// content is set.
		setContentView(R.layout.guide);
		imageView = findViewById(R.id.imageView);
		text = findViewById(R.id.text);
		// Preferences
		prefs = getSharedPreferences(activity.getPackageName(), MODE_PRIVATE);
		// Load images and text one at a time
		imageView.setImageResource(imgs[current]);
		text.setText(texts[current]);
		imageView.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// With 13 images, current goes from 12 to 13 and is then reset to 0.
				current++;
				if (current==imgs.length)
				current = 0;
				imageView.setImageResource(imgs[current]);
				text.setText(texts[current]);
				// Even indices trigger this block. The wrap from 12 to 0 gives two even steps in a
				// row.
				if (current%2==0){
					// "first" defaults to true, so the first even step shows an ad without a
					// prompt. It is then cleared at the end of this block.
					if (prefs.getBoolean("first",true)==true){
						ads();
					}
					else
					if (prefs.getBoolean("rated",false)==true){
						ads();
					}
					else
					new AlertDialog.Builder(context).setTitle("Can you help?").setCancelable(false).setMessage("Please rate game if you like it").setNegativeButton(android.R.string.no,new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dlg, int id){
							ads();
						}
					}).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dlg, int id){
							// If no activity can open the store link, an ad is shown instead.
							// "rated" is still saved either way, so the dialog stops appearing.
							try{
								// Open the app page in the Play Store
								Intent intent = new Intent(Intent.ACTION_VIEW);
								// NEW_TASK is set because the intent is started through a Context
								// reference.
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.setData(Uri.parse("market://details?id="+context.getPackageName()));
								context.startActivity(intent);
							}
							catch (Exception e){
									ads();
							}
							SharedPreferences.Editor editor = prefs.edit();
							editor.putBoolean("rated", true);
							editor.commit();
							}	
					}).show();
					prefs.edit().putBoolean("first", false).commit();
				}
			}
		});
	}
	String[] texts = new String[]{"Click Let's Play button to run the game","Please wait for a few seconds while the game will load","On first run you have to download additional data","Wait until game will download and extract all data","On first run you also need to log in to your Microsoft account","If you don't have it - create account and enter your e-mail","Enter your password for Microsoft account","Enter your birth date and country","Enter your name","Log in to your e-mail and verify the address for Microsoft account","Wait while game will sign in with your account","Be nice! It's a standard window at first run :)","Play the game!"};
	/**
	 * Inside the anonymous listeners, this refers to the listener, so the dialog and intent use
	 * this field to reach the activity.
	 */
	Context context = this;
}
