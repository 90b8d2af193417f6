/*
 * Stand-in for Google Mobile Ads' full-screen ad: it loads as AdRequest says,
 * and showing it opens and closes it at once; nothing is drawn.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private final Context context;

	private AdListener adListener = null;

	private boolean loaded = false;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		loaded = AdRequest.load(context, adListener);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		// Opens even when unloaded, unlike the real ad.
		loaded = false;
		adListener.onAdOpened();
		adListener.onAdClosed();
	}
}
