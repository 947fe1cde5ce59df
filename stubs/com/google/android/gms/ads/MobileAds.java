// Stand-in for Google Mobile Ads (AdMob): no network; keeps and sends nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	public static void initialize(Context context, String appId){}
}
