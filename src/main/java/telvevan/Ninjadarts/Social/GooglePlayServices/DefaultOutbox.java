/*
 * Keeps one leaderboard ranking score in memory and mirrors it to private SharedPreferences.
 * saveLocal writes a value through, loadLocal restores it, and isEmpty reports whether a
 * non-negative value is held.
 */
package telvevan.Ninjadarts.Social.GooglePlayServices;

import android.content.Context;
import android.content.SharedPreferences;

public class DefaultOutbox {

	private static final String PREFERENCES_NAME = "DefaultOutbox";


	private static final String LEADERBOARD_WORLD_RANKING_NAME = "leaderboard_world_ranking";

	private static final int NODATA = -998;

	private static final int RESET = -999;


	private int leaderboard_world_ranking = -1;

	boolean isEmpty() {

		// Any negative value counts as empty, including the initial -1 and the RESET default that
		// loadLocal returns when nothing was stored.
		return leaderboard_world_ranking < 0;
	}

	public void saveLocal(Context ctx) {

		// Passes NODATA, which the overload below discards, so this call changes nothing.
		saveLocal(ctx, NODATA);
	}

	public void saveLocal(Context ctx, int score) {

		// NODATA and values below RESET, such as -1000, are dropped before the field or
		// preferences change; RESET itself and -1 are still stored.
		if ((score == NODATA)
				|| (score < RESET)) {

			return;
		}

		leaderboard_world_ranking = score;

		SharedPreferences settings = ctx.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putInt(LEADERBOARD_WORLD_RANKING_NAME,
				score);

		editor.commit();
	}

	public void loadLocal(Context ctx) {

		SharedPreferences settings = ctx.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_PRIVATE);

		leaderboard_world_ranking = settings.getInt(
				LEADERBOARD_WORLD_RANKING_NAME, RESET);
	}

	public int getLeaderboard_world_ranking() {
		return leaderboard_world_ranking;
	}

	public void setLeaderboard_world_ranking(int leaderboard_world_ranking) {
		this.leaderboard_world_ranking = leaderboard_world_ranking;
	}

}
