/*
 * Calls the game's static social entry points on a launched activity and reads the intents they
 * start. The view intents for the store and web pages and the plain-text send intents for score
 * sharing come from the application shadow. The world-ranking score kept by DefaultOutbox is also
 * saved and loaded through the activity.
 */
package telvevan.Ninjadarts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import telvevan.Ninjadarts.Social.GooglePlayServices.DefaultOutbox;

/** Review, web page, sharing and the world-ranking score. */
public class SocialTest extends LaunchedGameTest {

	/**
	 * RateApp builds this from the package name, so it holds only while the test package is
	 * telvevan.Ninjadarts.
	 */
	private static final String STORE_URL = "https://play.google.com/store/apps/details?id=telvevan.Ninjadarts";

	private void assertOpened(String url) {
		Intent intent = application.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	private String sharedText() {
		Intent intent = application.getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("text/plain", intent.getType());
		return intent.getStringExtra(Intent.EXTRA_TEXT);
	}

	private static void clickRateDialog(int button) {
		Ninjadarts.showReviewPopup();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		// Idles the main looper after the click, so anything the button posted runs before started
		// activities are checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showReviewPopupPositiveOpensTheStorePage() {
		clickRateDialog(AlertDialog.BUTTON_POSITIVE);
		assertOpened(STORE_URL);
	}

	@Test
	public void showReviewPopupNegativeOpensNothing() {
		clickRateDialog(AlertDialog.BUTTON_NEGATIVE);
		assertNull(application.getNextStartedActivity());
	}

	@Test
	public void showReviewOpensTheStorePage() {
		Ninjadarts.showReview();
		assertOpened(STORE_URL);
	}

	@Test
	public void launchWebViewOpensTheAddress() {
		Ninjadarts.launchWebView("http://localhost/news");
		assertOpened("http://localhost/news");
	}

	@Test
	public void launchTwitterSharesTheScoreWords() {
		Ninjadarts.launchTwitter(1, 120, "");
		assertEquals("My best score is [120] in the Android game [Ninja Darts] " + STORE_URL + " #NinjaDarts", sharedText());
		Ninjadarts.launchTwitter(0, 80, "");
		assertEquals("I scored [80] in the Android game [Ninja Darts] " + STORE_URL + " #NinjaDarts", sharedText());
	}

	@Test
	public void shareToSNSSharesTheScore() {
		Ninjadarts.shareToSNS(50, "");
		assertEquals("I just scored 50 in #NinjaDarts " + STORE_URL, sharedText());
	}

	@Test
	public void defaultOutboxKeepsASavedScore() {
		new DefaultOutbox().saveLocal(activity, 42);
		// A new instance loads 42, so the saved score outlives the instance that wrote it.
		DefaultOutbox outbox = new DefaultOutbox();
		outbox.loadLocal(activity);
		assertEquals(42, outbox.getLeaderboard_world_ranking());
	}

	@Test
	public void defaultOutboxSavesNoNodataNorBelowReset() {
		DefaultOutbox outbox = new DefaultOutbox();
		// Per the assertion, neither the save without a score nor a score of -1000 is kept, and
		// loading then gives -999.
		outbox.saveLocal(activity);
		outbox.saveLocal(activity, -1000);
		outbox.loadLocal(activity);
		assertEquals(-999, outbox.getLeaderboard_world_ranking());
	}
}
