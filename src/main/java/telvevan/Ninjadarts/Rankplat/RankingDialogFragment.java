/*
 * Shows a score-registration dialog. newInstance packs the app key, score and mode into the
 * fragment arguments, and onCreateDialog reads them back to build a RankingDialog. The OK button
 * takes the typed user name and starts RankPlatService with it and the score, and also stores the
 * name in default shared preferences. The NG button only dismisses.
 */
package telvevan.Ninjadarts.Rankplat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import telvevan.Ninjadarts.R;

public class RankingDialogFragment extends DialogFragment {

	private static final String TAG = "RankingDialogFragment";

	private static final String SCORE = "score";
	private static final String APP_KEY = "appKey";
	private static final String MODE = "mode";


	/**
	 * The inputs go into the argument bundle rather than fields so they survive when the system
	 * recreates the fragment, because onCreateDialog reads only the bundle.
	 */
	public static RankingDialogFragment newInstance(String appKey,int score, int mode) {
		RankingDialogFragment f = new RankingDialogFragment();

		// Supply the inputs as arguments.
		Bundle args = new Bundle();
		args.putString(APP_KEY, appKey);
		args.putInt(SCORE, score);
		args.putInt(MODE, mode);
		f.setArguments(args);

		return f;
	}

	/**
	 * Shows the dialog under the class tag, so the fragment manager can find it by that name.
	 */
	public void show(FragmentManager fragmentManager) {
		show(fragmentManager, TAG);

	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Bundle args = getArguments();

		return new RankingDialog(
				getActivity(),
				args.getString(APP_KEY),
				args.getInt(SCORE),
				args.getInt(MODE)
				);
	}

	/**
	 * An inner, non-static class, so its key listener can call the fragment's getActivity.
	 */
	public class RankingDialog extends Dialog implements
	android.view.View.OnClickListener {

		private String appKey = null;
		private int score = 0;
		private int mode = 1;

		private Button okButton = null;
		private Button ngButton = null;
		private EditText userNameEdit = null;

		public RankingDialog( FragmentActivity activity , String appKey, int score, int mode ) {
			super(activity);
			setOwnerActivity(activity);
			setContentView(R.layout.ranking_dialog);
			setTitle(R.string.ranking_title);

			this.appKey = appKey;
			this.score = score;
			this.mode = mode;

			// ここにカスタムダイアログのレイアウト設定する
			okButton = (Button) findViewById(R.id.button_ok);
			okButton.setOnClickListener(this);

			ngButton = (Button) findViewById(R.id.button_ng);
			ngButton.setOnClickListener(this);

			userNameEdit = (EditText) findViewById(R.id.edit_name);
			userNameEdit.setOnKeyListener(new View.OnKeyListener() {
				public boolean onKey(View v, int keyCode, KeyEvent event) {

					// When Enter is pressed, the keyboard is hidden and the event is consumed, so
					// no newline reaches the field; all other keys return false and are handled
					// normally.
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						switch (keyCode) {
						case KeyEvent.KEYCODE_ENTER:
							InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
							.getSystemService(Activity.INPUT_METHOD_SERVICE);
							inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
							return true;
						}
					}
					return false;
				}
			});
		}

		/**
		 * Builds the string arguments for the overload. The local mode and score variables shadow
		 * the fields. mode comes from the field (for example 2 becomes "2"), while charaKey, score
		 * and comment are left empty.
		 */
		private void save(){

			// ユーザー名を取得
			String userName = userNameEdit.getText().toString();
			// モード 
			String mode = String.valueOf(this.mode);
			// 例えば、嫁選択の情報などを渡す用
			String charaKey = "";
			// 特定の値を取得したい場合用
			String score = "";
			// コメント 
			String comment = "";

			// 各パラメータをスコア登録へ
			save( userName, mode, charaKey, score, comment );
		}

		private void save( 
				String userName,
				String mode, String charaKey, String score, String comment){

			Context applicationContext = getOwnerActivity().getApplicationContext();

			Intent serviceIntent = new Intent(applicationContext, RankPlatService.class);
			// ★ランキングプラットへ登録したアプリケーション識別キーを保存してください
			// application keyを保存してください
			serviceIntent.putExtra("appKey", appKey);
			serviceIntent.putExtra(
					"userName", 
					userName
					);

			// The user name is also saved under the "username" key with commit, which writes
			// synchronously before the service is started.
			SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
			SharedPreferences.Editor editor = sharedpreferences.edit();
			editor.putString("username", userName);
			editor.commit();
			
			// mode is parsed back to a long, so "2" gives 2L. An empty mode or charaKey is left
			// out of the intent, so with charaKey always empty here no charaKey extra is sent.
			if (mode != null && !"".equals(mode)) {
				serviceIntent.putExtra("mode", Long.parseLong(mode));
			}
			if (charaKey != null && !"".equals(charaKey)) {
				serviceIntent.putExtra("charaKey",Long.parseLong(charaKey));
			}
			// The score extra comes from the field set at construction, widened to long, not from
			// the score string parameter.
			serviceIntent.putExtra("score", (long) this.score);
			serviceIntent.putExtra("comment", comment);

			/*** RankingServiceがまだ立ち上がっていない場合は自動的に立ち上がります ***/
			applicationContext.startService(serviceIntent);
		}

		@Override
		public void onClick(View v) {
			// OK registers the score before dismissing; NG only dismisses, and any other view is
			// ignored.
			if ( v == okButton ) {
				save();
				dismiss();
			}
			else if( v == ngButton ) {
				dismiss();
			}
		}
	}
}
