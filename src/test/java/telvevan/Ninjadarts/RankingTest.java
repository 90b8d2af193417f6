/*
 * Checks the ranking flow end to end. Ninjadarts' static calls post a dialog, and the test fills
 * it and clicks a button. The resulting service intent or view intent is read from the application
 * shadow. The stub RankPlatBaseService and RankPlatDataBaseManager then write the registration to
 * a JSON file on external storage, where the test reads it back.
 */
package telvevan.Ninjadarts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import telvevan.Ninjadarts.Rankplat.RankPlatService;

/** Registering a score and opening the ranking page. */
public class RankingTest extends LaunchedGameTest {

	/**
	 * The app key the game is expected to put in every registration intent and ranking address.
	 */
	private static final String APP_KEY = "YOUR_RANKPLAT_APP_KEY";

	private static Dialog answer(int editId, String text, int buttonId) {
		// Idling the main looper lets the game's posted dialog appear before it is looked up. The
		// dialog is returned so callers can check whether the click closed it.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		((EditText) dialog.findViewById(editId)).setText(text);
		dialog.findViewById(buttonId).performClick();
		return dialog;
	}

	private static JSONObject saveData() throws Exception {
		// This path must match the directory and file that the game's service passes to
		// SaveStorageUtil, which resolves both under external storage.
		File file = new File(Environment.getExternalStorageDirectory(), "telvevan.JumpandJump/data/save.json");
		return new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
	}

	private static void register(long mode, long score) {
		// Builds the intent as the game does and runs the service directly, which skips the name
		// dialog.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankPlatService.class)
				.putExtra("appKey", APP_KEY).putExtra("userName", "Ninja")
				.putExtra("mode", mode).putExtra("score", score).putExtra("comment", "");
		Robolectric.buildService(RankPlatService.class, intent).create().startCommand(0, 1);
	}

	@Test
	public void rankingReportScoreRegistersTheNamedScore() throws Exception {
		Ninjadarts.rankingReportScore(120, 2);
		assertFalse(answer(R.id.edit_name, "Ninja", R.id.button_ok).isShowing());

		// The dialog only starts the service, so the test runs that same intent itself further
		// down.
		Intent intent = application.getNextStartedService();
		assertEquals(RankPlatService.class.getName(), intent.getComponent().getClassName());
		assertEquals(APP_KEY, intent.getStringExtra("appKey"));
		assertEquals("Ninja", intent.getStringExtra("userName"));
		assertEquals(2L, intent.getLongExtra("mode", 0));
		assertEquals(120L, intent.getLongExtra("score", 0));
		assertEquals("", intent.getStringExtra("comment"));
		// The typed name is also remembered under "username" in the default preferences.
		assertEquals("Ninja", PreferenceManager.getDefaultSharedPreferences(activity).getString("username", null));

		ServiceController<RankPlatService> service = Robolectric.buildService(RankPlatService.class, intent);
		service.create().startCommand(0, 1);
		// The stub service stops itself after each start command.
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
		// Registrations are keyed by the mode's string form, so mode 2 is stored under "2".
		JSONObject entry = saveData().getJSONObject("2");
		assertEquals("Ninja", entry.getString("userName"));
		assertEquals(120L, entry.getLong("score"));
		assertEquals(APP_KEY, entry.getString("appKey"));
	}

	@Test
	public void saveDataKeepsOneRegistrationAMode() throws Exception {
		register(1, 10);
		register(2, 20);
		// The second registration for mode 1 replaces score 10 with 30, and mode 2 keeps its 20.
		register(1, 30);
		JSONObject data = saveData();
		assertEquals(30L, data.getJSONObject("1").getLong("score"));
		assertEquals(20L, data.getJSONObject("2").getLong("score"));
	}

	@Test
	public void rankingReportScoreCancelStartsNothing() {
		Ninjadarts.rankingReportScore(120, 2);
		assertFalse(answer(R.id.edit_name, "Ninja", R.id.button_ng).isShowing());
		assertNull(application.getNextStartedService());
	}

	@Test
	public void rankingShowLeaderBoardOpensThePageOfTheMode() {
		Ninjadarts.rankingShowLeaderBoard(1);
		// The mode typed in the dialog, not the argument 1, ends up in the address: "3" becomes
		// &mode=3.
		answer(R.id.edit_mode, "3", R.id.button_ok);
		Intent intent = application.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://localhost/ranking?appKey=" + APP_KEY + "&mode=3", intent.getDataString());
		// Only the new-task bit is checked, so any other flags the game adds do not fail the test.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
	}

	@Test
	public void rankingShowLeaderBoardEmptyModeOpensThePageWithoutOne() {
		Ninjadarts.rankingShowLeaderBoard(1);
		answer(R.id.edit_mode, "", R.id.button_ok);
		// Empty mode text leaves the mode parameter out of the address entirely.
		assertEquals("http://localhost/ranking?appKey=" + APP_KEY, application.getNextStartedActivity().getDataString());
	}

	@Test
	public void rankingShowLeaderBoardCancelOpensNothing() {
		Ninjadarts.rankingShowLeaderBoard(1);
		assertFalse(answer(R.id.edit_mode, "3", R.id.button_ng).isShowing());
		assertNull(application.getNextStartedActivity());
	}
}
