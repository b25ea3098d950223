package com.mj.jni;

/**
 * In Robolectric tests ShadowNativeInterface takes the place of javaResult.
 */
public class NativeInterface
{
	// implemented by the game's native code
	public static native void javaResult(int pageId, int orderId, int callId, int result);
}
