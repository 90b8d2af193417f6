/*
 * Stand-in for Google Mobile Ads' banner view: an empty view that the game
 * places and shows; it draws no ad and reaches no ad network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	private static final String TAG = "AdView";

	private AdListener adListener = null;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignored here; the real view needs size and unit ID first.
	 */
	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		AdRequest.load(getContext(), adListener);
	}

	public void pause() {
		Log.d(TAG, "pause");
	}

	public void resume() {
		Log.d(TAG, "resume");
	}

	public void destroy() {
		Log.d(TAG, "destroy");
	}
}
