/*
 * Drives the game's launch and the ad calls of AdsManager through the stub ad classes. A banner
 * load succeeds only while the shadow connectivity service reports an active network. Each test
 * checks the view tree, preferences and the messages logged under the "AdView" and "Ads" tags.
 * AdsManager's static calls act on the activity launched in the same test.
 */
package telvevan.Ninjadarts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import telvevan.Ninjadarts.Ads.AdsManager;

/** Launching the game, and its banner and full-screen ads. */
@RunWith(RobolectricTestRunner.class)
public class NinjadartsTest {

	/**
	 * Goes from the content root to the game's frame, then to that frame's first child layout and
	 * its first child, where the banner is expected. If the game adds its views in a different
	 * order, every test that uses this helper breaks.
	 */
	private static View banner(Ninjadarts activity) {
		ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		return ((ViewGroup) frame.getChildAt(0)).getChildAt(0);
	}

	/**
	 * Returns the messages in the order they were logged; ShadowLog keeps them for the whole test
	 * unless cleared.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static void goOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, the stub AdRequest reports ERROR_CODE_NETWORK_ERROR to the
		// listener instead of a load.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	@Test
	public void launchOnline() {
		ActivityController<Ninjadarts> controller = Robolectric.buildActivity(Ninjadarts.class).setup();
		Ninjadarts activity = controller.get();
		View banner = banner(activity);
		assertTrue(banner.getParent() instanceof RelativeLayout);
		assertTrue(banner instanceof AdView);
		// The banner starts hidden until AdsManager.showBannerAds is called.
		assertEquals(View.GONE, banner.getVisibility());
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
		SharedPreferences pref = activity.getSharedPreferences("NewsPopUp", Context.MODE_PRIVATE);
		// After one launch the stored launch count is 1.
		assertEquals(1, pref.getInt("LaunchCount", 0));

		activity.onBackPressed();
		// Pressing back leaves the activity running instead of finishing it.
		assertFalse(activity.isFinishing());
		controller.pause().stop().destroy();
		// Stopping logs nothing, so the AdView sees exactly resume from setup, then pause, then
		// destroy.
		assertEquals(Arrays.asList("resume", "pause", "destroy"), logs("AdView"));

		Robolectric.buildActivity(Ninjadarts.class).setup();
		// The assertion holds the count at 1 after a second launch.
		assertEquals(1, pref.getInt("LaunchCount", 0));
	}

	@Test
	public void launchOfflineWritesNoCountAndLogsTheFailedBanner() {
		goOffline();
		Ninjadarts activity = Robolectric.buildActivity(Ninjadarts.class).setup().get();
		assertFalse(activity.getSharedPreferences("NewsPopUp", Context.MODE_PRIVATE).contains("LaunchCount"));
		// The failed banner load is logged with the error named in text, not as its numeric code.
		assertTrue(logs("Ads").contains("onAdFailedToLoad(Network Error)"));
	}

	@Test
	public void showBannerAdsShowsItAndLoadsTheFullScreenAdOnce() {
		Ninjadarts activity = Robolectric.buildActivity(Ninjadarts.class).setup().get();
		AdsManager.showBannerAds(3);
		// The same position is shown twice, yet only one full-screen refresh may be logged.
		AdsManager.showBannerAds(3);
		assertEquals(View.VISIBLE, banner(activity).getVisibility());
		assertEquals(1, logs("Ads").stream().filter("refresh full screen ads"::equals).count());
	}

	@Test
	public void bannerIsPlacedByPos() {
		Ninjadarts activity = Robolectric.buildActivity(Ninjadarts.class).setup().get();
		// Positions 0 to 2 align to the top and 3 to 5 to the bottom, while pos % 3 picks the
		// side. For example, pos 4 gives bottom and left, pos 5 gives bottom and right, and pos 3
		// sets neither side.
		for (int pos = 0; pos < 6; pos++) {
			AdsManager.showBannerAds(pos);
			int[] rules = ((RelativeLayout.LayoutParams) banner(activity).getLayoutParams()).getRules();
			assertEquals(pos < 3, rules[RelativeLayout.ALIGN_PARENT_TOP] == RelativeLayout.TRUE);
			assertEquals(pos >= 3, rules[RelativeLayout.ALIGN_PARENT_BOTTOM] == RelativeLayout.TRUE);
			assertEquals(pos % 3 == 1, rules[RelativeLayout.ALIGN_PARENT_LEFT] == RelativeLayout.TRUE);
			assertEquals(pos % 3 == 2, rules[RelativeLayout.ALIGN_PARENT_RIGHT] == RelativeLayout.TRUE);
		}
	}

	@Test
	public void hideBannerAdsHidesItAndLoadsTheFullScreenAd() {
		Ninjadarts activity = Robolectric.buildActivity(Ninjadarts.class).setup().get();
		AdsManager.showBannerAds(0);
		AdsManager.hideBannerAds();
		assertEquals(View.GONE, banner(activity).getVisibility());

		Robolectric.buildActivity(Ninjadarts.class).setup();
		// Clearing the log after a fresh launch leaves only what this hide produces. Being online,
		// the stub reports the full-screen load at once after the refresh message.
		ShadowLog.clear();
		AdsManager.hideBannerAds();
		assertEquals(Arrays.asList("refresh full screen ads", "onAdLoaded()"), logs("Ads"));
	}

	@Test
	public void showFullScreenAdsShowsOnlyOnceLoadedAndItsCloseHidesTheBanner() {
		Ninjadarts activity = Robolectric.buildActivity(Ninjadarts.class).setup().get();
		AdsManager.showFullScreenAds();
		// No full-screen ad has loaded before any banner is shown, so the show call opens nothing.
		assertFalse(logs("Ads").contains("onAdOpened()"));

		AdsManager.showBannerAds(3);
		AdsManager.showFullScreenAds();
		assertTrue(logs("Ads").contains("onAdOpened()"));
		// The stub opens and closes the ad in one call, so the close handling has already hidden
		// the banner by the time this check runs.
		assertEquals(View.GONE, banner(activity).getVisibility());
	}
}
