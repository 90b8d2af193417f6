/*
 * Opens ranking dialogs on the UI thread, one showing the leaderboard page and one submitting a
 * best score. Both are keyed by the rankplat_appkey string resource and shown through the support
 * fragment manager.
 */
package telvevan.Ninjadarts.Social;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import telvevan.Ninjadarts.R;
import telvevan.Ninjadarts.Rankplat.RankingDialogFragment;
import telvevan.Ninjadarts.Rankplat.RankingPageDialogFragment;

public class RankPlatHelper {

	public static void rankingShowLeaderBoard(final Activity mContext,
			int mode) {
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The cast requires callers to pass a FragmentActivity; any other Activity throws
				// ClassCastException on the UI thread.
				RankingPageDialogFragment.newInstance(mContext.getString(R.string.rankplat_appkey))
				.show(((FragmentActivity) mContext).getSupportFragmentManager());
			}
		});
	}

	public static void rankingReportScore(final FragmentActivity mContext,
			final int bestScore, final int mode) {
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				RankingDialogFragment.newInstance(mContext.getString(R.string.rankplat_appkey), bestScore, mode)
				.show(mContext.getSupportFragmentManager());
			}
		});
	}

}
