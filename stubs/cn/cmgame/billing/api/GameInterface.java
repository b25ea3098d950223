/*
 * Stand-in for China Mobile's billing SDK, which can't be had here: no billing, doBilling answers at
 * once with the billing index it was given.
 */
package cn.cmgame.billing.api;

import android.app.Activity;

public class GameInterface {
	/** The answer doBilling gives: 1 paid, 2 failed, 3 cancelled. Unpaid unless a test sets another. */
	public static int answer = 2;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Activity activity, boolean isUseSms, boolean isRepeated,
			String billingIndex, String cpParam, IPayCallback callback) {
		callback.onResult(answer, billingIndex, null);
	}
}
