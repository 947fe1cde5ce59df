// Stand-in for StartApp ads: no network; an ad shown is only logged.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	public static void disableSplash(){}

	public static void showAd(Context context){
		Log.i("StartApp", "interstitial shown");
	}

	public static void onBackPressed(Context context){
		Log.i("StartApp", "exit ad shown");
	}
}
