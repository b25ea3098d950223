/*
 * Stand-in for the cocos2d-x engine's activity, which can't be had here: a plain Activity with the
 * members the game calls. There is no renderer, so the GL thread is the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	/**
	 * Runs on the UI thread in this stub; cocos2d-x queues it on the GL render thread.
	 */
	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}
}
