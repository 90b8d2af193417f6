/*
 * Stand-in for the cocos2d-x engine's activity. The engine, its native library
 * and its GL renderer are not here: this only makes the frame that the game
 * lays its views on and shows it.
 */
package org.cocos2dx.lib;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends FragmentActivity {

	protected FrameLayout mFrameLayout = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mFrameLayout = new FrameLayout(this);
		setContentView(mFrameLayout);
	}
}
