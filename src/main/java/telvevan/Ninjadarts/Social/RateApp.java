/*
 * Sends the player to the game's store page, either at once or through a two-button dialog whose
 * positive button does the same thing. The dialog is built inside runOnUiThread, so callers on
 * other threads can use it.
 */
package telvevan.Ninjadarts.Social;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import telvevan.Ninjadarts.R;

public class RateApp {

	// ストアのレビューページを開く
	public static void rate(Activity activity) {
		// The address is built from the running package name, so it always points at the listing
		// of whatever package is installed.
		ShareUtils.launchUrl(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
	}

	public static void showRateDialog(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder adb = new AlertDialog.Builder(activity);
				adb.setTitle(R.string.app_name);
				adb.setMessage("If you enjoy playing, please take a moment to rate it. Thanks for your support!");
				adb.setPositiveButton("Rate", new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog,int whichbutton){
						rate(activity);
					}
				});
				// The negative listener is empty. The dialog's built-in dismissal is all that
				// happens, so declining opens nothing.
				adb.setNegativeButton("No, thanks", new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog,int whichbutton){
					}
				});
				AlertDialog ad =adb.create();
				ad.show();
			}
		});
	}
}
