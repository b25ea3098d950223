/*
 * Stand-in for China Unicom's billing SDK, which can't be had here: no billing, pay answers at once
 * with the pay code it was given.
 */
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	/** The answer pay gives: 1 paid, 2 failed, 3 cancelled. Unpaid unless a test sets another. */
	public static int answer = 2;
	private static final Utils INSTANCE = new Utils();

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int resultcode, int type, String arg3);
	}

	public static Utils getInstances() {
		return INSTANCE;
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		listener.PayResult(payCode, answer, 0, null);
	}
}
