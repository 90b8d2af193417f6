/*
 * Stand-in for Google Mobile Ads' AdRequest. No ad network is reached: a load
 * succeeds when the device has an active network and fails with a network
 * error when it has none.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;

public class AdRequest {

	public static final int ERROR_CODE_INTERNAL_ERROR = 0;
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	public static final int ERROR_CODE_NETWORK_ERROR = 2;
	public static final int ERROR_CODE_NO_FILL = 3;

	private AdRequest() {
	}

	/** Reports the load to the listener at once; true when it loaded. */
	static boolean load(Context context, AdListener listener) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Connectivity alone decides here; real requests may also get no fill.
		boolean loaded = cm.getActiveNetworkInfo() != null;
		if (loaded) {
			listener.onAdLoaded();
		} else {
			listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
		}
		return loaded;
	}

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
