/*
 * Asks for a ranking mode and opens the ranking page in a browser. newInstance stores the app key
 * in the fragment arguments, and onCreateDialog builds a RankingPageDialog from it. OK turns the
 * typed mode into a URL from RankPlatDataManager and starts an ACTION_VIEW activity.
 */
package telvevan.Ninjadarts.Rankplat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import telvevan.Ninjadarts.R;

public class RankingPageDialogFragment extends DialogFragment {

	private static final String TAG = "RankingPageDialogFragment";

	private static final String APP_KEY = "appKey";

	/**
	 * The app key lives in the argument bundle so it is still present when the fragment is
	 * recreated.
	 */
	public static RankingPageDialogFragment newInstance(String appKey) {
		RankingPageDialogFragment f = new RankingPageDialogFragment();

		// Supply the app key as an argument.
		Bundle args = new Bundle();
		args.putString(APP_KEY, appKey);
		f.setArguments(args);

		return f;
	}

	public void show(FragmentManager fragmentManager) {
		show(fragmentManager, TAG);

	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Bundle args = getArguments();

		return new RankingPageDialog(
				getActivity(),
				args.getString(APP_KEY)
				);
	}

	public class RankingPageDialog extends Dialog implements
	android.view.View.OnClickListener {

		private String appKey = null;

		private Button okButton = null;
		private Button ngButton = null;
		private EditText modeEdit = null;

		public RankingPageDialog( FragmentActivity activity , String appKey ) {
			super(activity);
			setOwnerActivity(activity);
			setContentView(R.layout.ranking_page_dialog);

			this.appKey = appKey;

			okButton = (Button) findViewById(R.id.button_ok);
			okButton.setOnClickListener(this);

			ngButton = (Button) findViewById(R.id.button_ng);
			ngButton.setOnClickListener(this);

			modeEdit = (EditText) findViewById(R.id.edit_mode);
			// Enter hides the keyboard and consumes the key, as in the score dialog; other keys
			// pass through.
			modeEdit.setOnKeyListener(new View.OnKeyListener() {
				public boolean onKey(View v, int keyCode, KeyEvent event) {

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

		private void move(){

			// モード 
			String mode = modeEdit.getText().toString();

			move( mode );
		}

		/**
		 * A null or empty mode passes null to getRankingPageUrl. Otherwise the text is parsed, so
		 * "3" gives 3, and non-numeric text throws NumberFormatException before any activity
		 * starts.
		 */
		private void move( String mode ){

			Context applicationContext = getOwnerActivity().getApplicationContext();

			RankPlatDataManager rpdm = RankPlatDataManager.getInstance();
			// ランキングページを開く
			Integer intMode = null;
			if( mode != null && !"".equals(mode) ){
				intMode = Integer.parseInt(mode); 
			}
			Intent i = new Intent(Intent.ACTION_VIEW,
					Uri.parse(rpdm.getRankingPageUrl(appKey, intMode)));
			// Required because the activity is started from the application context, which has no
			// task of its own.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			applicationContext.startActivity(i);
		}

		@Override
		public void onClick(View v) {
			// OK opens the page and then dismisses; NG only dismisses.
			if ( v == okButton ) {
				move();
				dismiss();
			}
			else if( v == ngButton ) {
				dismiss();
			}
		}
	}
}
