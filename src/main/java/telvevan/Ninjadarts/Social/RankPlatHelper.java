package telvevan.Ninjadarts.Social;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

public class RankPlatHelper {

	public static void rankingShowLeaderBoard(Activity mContext,
			int removeAds) {

	}

	public static void rankingReportScore(FragmentActivity mContext,
			int bestScore, int removeAds) {


	}

}
