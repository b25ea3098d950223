/*
 * Stand-in for the game's native code (C++, in the engine's library), which can't be had here: a
 * Robolectric shadow of NativeInterface that logs each result native receives under one tag.
 */
package com.mj.jni;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeInterface.class)
public class ShadowNativeInterface {
	public static final String TAG = "native";

	@Implementation
	protected static void javaResult(int pageId, int orderId, int callId, int result) {
		Log.i(TAG, "javaResult pageId=" + pageId + " orderId=" + orderId + " callId=" + callId + " result=" + result);
	}
}
