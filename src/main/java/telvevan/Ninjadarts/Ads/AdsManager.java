/*
 * Manages one banner ad and one interstitial ad inside a full-screen overlay that is added to the
 * game's root layout. init creates or reuses the single instance, builds the overlay, starts
 * loading a hidden bottom banner and prepares the interstitial. The static show and hide methods
 * then post view changes to the UI thread through the stored activity. The interstitial is first
 * requested only when a banner is shown or hidden, and showFullScreenAds displays it only once it
 * has loaded. getInstance returns null until init has run, and the three static show and hide
 * methods do nothing before then.
 */
package telvevan.Ninjadarts.Ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import telvevan.Ninjadarts.R;

public class AdsManager{
	private static final String TAG = "Ads";

	private FrameLayout rootLayout = null;
	private RelativeLayout adsLayout = null;

	private Activity gameActivity = null;

	/**
	 * Set by init and null until then; the static show and hide methods check it before touching
	 * any view.
	 */
	private static AdsManager mInstance = null;

	private AdView mBannerAds = null;
	private InterstitialAd mFullScreenAds = null;

	/**
	 * One listener is shared by the banner and the interstitial, so its callbacks cannot tell
	 * which ad raised them.
	 */
	private MyAdListener mAdListener = new MyAdListener();

	public static AdsManager getInstance(){
		return mInstance;
	}

	public static void init(FrameLayout root, Activity activity){
		Log.d(TAG, "Adsmanager init");

		if(mInstance == null){
			mInstance = new AdsManager();
		}

		// A second init call keeps the same instance but replaces the root, activity, overlay and
		// both ads with new ones.
		mInstance.rootLayout = root;
		mInstance.gameActivity = activity;

		// 広告レイアウトの作成
		mInstance.adsLayout = new RelativeLayout(activity);
		// The overlay fills the root, so banner alignment rules are measured against the whole
		// screen.
		RelativeLayout.LayoutParams adsParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mInstance.rootLayout.addView(mInstance.adsLayout, adsParams);

		// バナー広告設定
		mInstance.mBannerAds = new AdView(activity);
		mInstance.mBannerAds.setAdSize(AdSize.SMART_BANNER);
		mInstance.mBannerAds.setAdListener(mInstance.mAdListener);
		// ここに取得した広告IDを記述する
		mInstance.mBannerAds.setAdUnitId(activity.getResources().getString(R.string.banner_adunit));
		// The first placement is bottom and full width; showBannerAds later replaces these params.
		RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// レイアウトにバナー広告を設定
		bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mInstance.adsLayout.addView(mInstance.mBannerAds, bannerParams);
		// 広告のロード
		AdRequest bannerRequest = new AdRequest.Builder().build();
		// Loading starts while the banner is hidden (set GONE next), so a later showBannerAds can
		// reveal an ad that is already filled.
		mInstance.mBannerAds.loadAd(bannerRequest);
		mInstance.mBannerAds.setVisibility(View.GONE);

		// フルスクリーン広告設定
		mInstance.mFullScreenAds = new InterstitialAd(activity);
		// No load is requested here; the first interstitial request comes from showBannerAds or
		// hideBannerAds.
		mInstance.mFullScreenAds.setAdUnitId(activity.getResources().getString(R.string.interstitial_adunit));
		mInstance.mFullScreenAds.setAdListener(mInstance.mAdListener);
	}

	/**
	 * pos picks the edge: 0 to 2 put the banner at the top and 3 to 5 at the bottom, with 1 and 4
	 * aligned left and 2 and 5 aligned right. Any other value adds no rule, so the banner sits at
	 * the top, where RelativeLayout places a child that has no alignment rule. The params are
	 * built on the calling thread and captured as final by the runnable.
	 */
	public static void showBannerAds(int pos){
		if(mInstance != null){
			Log.d(TAG, "show banner ads: " + pos);

			// layout position
			final RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					switch (pos) {
					// Top
					case 0:
						bannerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
						break;
					case 1:
						bannerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
						bannerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						break;
					case 2:
						bannerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
						bannerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						break;
						// Bottom
					case 3:
						bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						break;
					case 4:
						bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						bannerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						break;
					case 5:
						bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						bannerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						break;
					}

					// View changes must run on the UI thread, and showing the banner is also the
					// moment to request an interstitial if none is loaded, so one is ready for
					// showFullScreenAds.
					mInstance.gameActivity.runOnUiThread(new Runnable() {			
						@Override
						public void run() {
							mInstance.mBannerAds.setLayoutParams(bannerParams);
							mInstance.mBannerAds.setVisibility(View.VISIBLE);

							if(!mInstance.mFullScreenAds.isLoaded()){
								Log.d(TAG, "refresh full screen ads");
								mInstance.mFullScreenAds.loadAd(new AdRequest.Builder().build());
							}
						}
					});
		}
	}

	public static void showFullScreenAds(){
		if(mInstance != null){
			Log.d(TAG, "show full screen ads");

			mInstance.gameActivity.runOnUiThread(new Runnable() {			
				@Override
				public void run() {

					// If no interstitial has loaded yet, the call shows nothing and does not
					// request one.
					if(mInstance.mFullScreenAds.isLoaded()){
						mInstance.mFullScreenAds.show();
					}
				}
			});

		}
	}

	public static void hideBannerAds(){
		if(mInstance != null){
			mInstance.gameActivity.runOnUiThread(new Runnable() {			
				@Override
				public void run() {
					// Hiding also requests an interstitial when none is loaded, as showBannerAds
					// does.
					mInstance.mBannerAds.setVisibility(View.GONE);

					if(!mInstance.mFullScreenAds.isLoaded()){
						Log.d(TAG, "refresh full screen ads");
						mInstance.mFullScreenAds.loadAd(new AdRequest.Builder().build());
					}
				}
			});

		}
	}

	/**
	 * Forwarded from the activity lifecycle; it uses the banner created by init, so init must run
	 * first.
	 */
	public void onPause(){
		Log.d(TAG, "Ads pasue");

		mBannerAds.pause();
	}

	public void onResume(){
		Log.d(TAG, "Ads resume");

		mBannerAds.resume();
	}

	public void onDestroy(){
		Log.d(TAG, "Ads destroy");

		mBannerAds.destroy();
	}

	private class MyAdListener extends AdListener {

		@Override
		public void onAdLoaded() {
			Log.d(TAG, "onAdLoaded()");
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			// Codes not matched below leave the reason empty, which logs onAdFailedToLoad().
			String errorReason = "";
			switch (errorCode) {
			case AdRequest.ERROR_CODE_INTERNAL_ERROR:
				errorReason = "Internal error";
				break;
			case AdRequest.ERROR_CODE_INVALID_REQUEST:
				errorReason = "Invalid request";
				break;
			case AdRequest.ERROR_CODE_NETWORK_ERROR:
				errorReason = "Network Error";
				break;
			case AdRequest.ERROR_CODE_NO_FILL:
				errorReason = "No fill";
				break;
			}

			Log.d(TAG, String.format(
					"onAdFailedToLoad(%s)",
					errorReason));
		}

		@Override
		public void onAdOpened() {
			Log.d(TAG, "onAdOpened()");	
		}

		/**
		 * Because the listener is shared, closing either ad hides the banner, including after an
		 * interstitial is dismissed.
		 */
		@Override
		public void onAdClosed() {
			Log.d(TAG, "onAdClosed()");
			mInstance.mBannerAds.setVisibility(View.GONE);
		}

		@Override
		public void onAdLeftApplication() {
			Log.d(TAG, "onAdLeftApplication()");
		}
	}
}
