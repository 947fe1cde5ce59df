// Stand-in for Google Mobile Ads' interstitial: no network; an ad asked for is loaded at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private boolean loaded;
	private AdListener listener;

	public InterstitialAd(Context context){}

	public void setAdUnitId(String adUnitId){
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request){
		loaded = true;
	}

	public boolean isLoaded(){
		return loaded;
	}

	public void setAdListener(AdListener listener){
		this.listener = listener;
	}

	// Shows the ad, then reports it closed at once, as a user closing it would
	public void show(){
		loaded = false;
		Log.i("AdMob", "interstitial " + adUnitId + " shown");
		if (listener != null){
			listener.onAdClosed();
		}
	}
}
