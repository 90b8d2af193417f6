/*
 * Main game activity built on the Cocos2d-x base class. onCreate stores the activity in a static
 * field, sets up ads on the base class's frame layout, routes volume keys to the music stream and,
 * when online, records a launch count. The lifecycle overrides pass pause, resume and destroy to
 * the ads singleton created in onCreate, so that order must hold. The public static methods
 * forward to the sharing, ranking and rating helpers through the stored activity, and the native
 * methods have no Java body.
 */
package telvevan.Ninjadarts;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import telvevan.Ninjadarts.Ads.AdsManager;
import telvevan.Ninjadarts.Social.RankPlatHelper;
import telvevan.Ninjadarts.Social.RateApp;
import telvevan.Ninjadarts.Social.ShareUtils;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Ninjadarts extends Cocos2dxActivity {

	/**
	 * Set in onCreate and read by the static forwarding methods; it is null before the first
	 * onCreate, so calls made earlier would pass null to the helpers.
	 */
	private static FragmentActivity activity = null;

	private static final String TAG = "Ninjadarts";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activity = this;

		// Must run before onResume, which calls AdsManager.getInstance() and would otherwise get
		// null.
		AdsManager.init(mFrameLayout, this);

		// 音量の設定
		setVolumeControlStream(AudioManager.STREAM_MUSIC);


		// The counter is written only when online and stops at 1. The first online launch turns 0
		// into 1; later launches read 1 and skip the write.
		if(isOnline()){
			Log.d("myTag", "online");
			SharedPreferences pref = activity.getSharedPreferences("NewsPopUp", Context.MODE_PRIVATE);
			int count = pref.getInt("LaunchCount", 0);
			if(count<1){
			SharedPreferences.Editor editor = pref.edit();
			if(editor!=null){
			editor.putInt("LaunchCount",count+1);
			editor.commit();
			}

		}
		}
	} 

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();

		AdsManager.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		// Ads are paused before the base class pauses, and in onDestroy the banner is destroyed
		// before the base class tears down.
		AdsManager.getInstance().onPause();

		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {

		AdsManager.getInstance().onDestroy();

		super.onDestroy();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return the newest intent instead of
		// the launch intent.
		setIntent(intent);
	}

	/**
	 * Left empty, so the back key neither finishes the activity nor reaches the base class.
	 */
	@Override
	public void onBackPressed() {
		// do nothing.
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	//添加、截取应用名称
	private String getAppName(String launchUri)
	{
		// Returns the text between the first 「 and the next 」. For example, "x「Game」y" gives
		// "Game". launchUri must contain 「, or indexing arr[1] throws.
		String deliUri="」";
		String[] arr=launchUri.split("「");
		String[] arr2=arr[1].split(deliUri);
		return arr2[0];
	} 	
	/**
	 * Scans every installed application for an exact package-name match; a null name returns false
	 * without looking at the list.
	 */
	private boolean checkInstalled(String packageName){
		PackageManager pkgmanager = getPackageManager();
		//ApplicationInfoを取得
		List<ApplicationInfo> aplList;
		boolean installed=false;
		aplList = pkgmanager.getInstalledApplications(0);
		if(packageName!=null){
			for(ApplicationInfo ai:aplList){
				//packageの名前が一致するか
				if(packageName.equals(ai.packageName)){
					installed=true;
					break;
				}else{
					installed=false;
				}
			}	
		}
		return installed;
	}

	/**
	 * Only an active mobile or Wi-Fi network counts; with no active network, or any other type
	 * such as Ethernet, it returns false.
	 */
	public boolean isOnline(){
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni =cm.getActiveNetworkInfo();
		if((ni!=null)){
			int type =ni.getType();
			if((type ==ConnectivityManager.TYPE_MOBILE)||(type==ConnectivityManager.TYPE_WIFI)){
				Log.d("myTag", "NetworkInfo:"+ni.getTypeName());
				return true;
			}
		}
		return false;
	}

	/**
	 * The YES button opens url with an ACTION_VIEW intent; NO has an empty handler, so the dialog
	 * just closes.
	 */
	private void createRecomDialog(String msg ,final String url){
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle("Hot News!");
		adb.setMessage(msg);
		adb.setPositiveButton("YES", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog,int whichbutton){
				Uri uri = Uri.parse(url);
				Intent it = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(it);
			}
		});
		adb.setNegativeButton("NO", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog,int whichbutton){
			}
		});
		AlertDialog ad =adb.create();
		ad.show();
	}	

	/**
	 * Declared native, so these methods have no Java body.
	 */
	public static native float windowSizeX();
	public static native float windowSizeY();
	public static native int continueToGame(boolean flag);

	public static void setAmoadButton(int type,boolean show,float x,float y,float width,float height){
	}

	/**
	 * Forwards to ShareUtils with the static activity, as the other ranking and review methods
	 * below do with their helpers.
	 */
	public static void launchWebView(String url){
		ShareUtils.launchUrl(activity, url);
	}

	public static void launchTwitter(int flag, int score, String ranking){
		ShareUtils.launchTwitter(activity, flag, score, ranking);
	}

	public static void shareToSNS(int score, String ranking){
		ShareUtils.shareToSNS(activity, score, ranking);
	}

	public static void showFelloLocalNotification(final String message,final int after_sec,final String push_id){

	}

	public static void rankingShowLeaderBoard(int mode){
		RankPlatHelper.rankingShowLeaderBoard(activity, mode);
	}

	public static void rankingReportScore(int score, int mode){
		RankPlatHelper.rankingReportScore(activity, score, mode);

	}
	public static void onSceneEnter(int scene){

	}

	public static void showReviewPopup(){
		RateApp.showRateDialog(activity);
	}

	public static void showReview(){
		RateApp.rate(activity);
	}

	public static void setWindowSize(float windowWidth, float windowHeight){

	}

	public static void vibrate(){
	}

	public static String getDeviceName() {
		return "manufacturer_chua_biet_model_chua_biet";
	}

	public static String getDeviceLanguage(){
		return "EN";
	}

}
