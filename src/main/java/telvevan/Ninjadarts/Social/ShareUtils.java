/*
 * Launches outgoing intents: a view intent for a URL, and plain-text send intents carrying a score
 * message with the app name, a store link built from the package name, and a hashtag. Launch
 * failures are caught, and the share methods log them.
 */
package telvevan.Ninjadarts.Social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import telvevan.Ninjadarts.R;

public class ShareUtils {

	private static final String TAG = "ShareUtils";
	
	public static void launchUrl(Activity activity, String strUrl) {
		Log.v(TAG, "launchUrl()");
		Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl));

		// A string with no activity to handle it fails here, and the catch discards the error
		// without logging.
		try {
			activity.startActivity(myIntent);
		} catch (Exception e) {
		}

	}


	public static void launchTwitter(Activity mContext, int flag, int score, String ranking) {
		Log.v(TAG, "launchTwitter()");
		
		// Spaces are removed so the whole name works as a single hashtag after "#".
		String strAppName = mContext.getResources().getString(
				R.string.app_name).replaceAll(" ", "");

		String strGame = mContext.getResources().getString(
				R.string.share_utils_android_game);

		String strScore = "";
		// A flag of 1 selects the best-score label, and any other value selects the plain score
		// label.
		if(flag == 1){
			strScore = mContext.getResources().getString(R.string.share_utils_best_score);
		}else{
			strScore = mContext.getResources().getString(R.string.share_utils_score);
		}

		String strUrl = "https://play.google.com/store/apps/details?id="+mContext.getPackageName();
		
		// With score 120 the text reads "<label> [120] <game text> [<app name>] <store link>
		// #<name without spaces>".
		String share = strScore+" " + "[" + score + "]" + " "+
				strGame +" "+ "[" + mContext.getResources().getString(R.string.app_name) + "]" + " " + strUrl + " #"
				+ strAppName;
		try {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT, share);
			mContext.startActivity(shareIntent);
		} catch (Exception e) {

			Log.d(TAG, "Twitter起動失敗 Error");

		}

	}

	@Deprecated
	public static void shareToSNS(final Activity activity, final int score, String ranking) {

		String strAppName = activity.getResources().getString(R.string.app_name).replaceAll(" ", "");

		String share = "I just scored " + score + " in #" + strAppName + " https://play.google.com/store/apps/details?id=" + activity.getPackageName();

		try {
			Intent tweetIntent = new Intent(Intent.ACTION_SEND);
			tweetIntent.setAction(Intent.ACTION_SEND);
			tweetIntent.setType("text/plain");
			tweetIntent.putExtra(Intent.EXTRA_TEXT, share);
			activity.startActivity(tweetIntent);
		} catch (Exception e) {

			Log.d("Twitter", "Error");

		}

	}

}
