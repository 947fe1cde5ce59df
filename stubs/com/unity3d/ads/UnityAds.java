// Stand-in for Unity Ads: only the result of a shown ad.
package com.unity3d.ads;

public class UnityAds {
	public enum FinishState { COMPLETED }
}
