/*
 * Stand-in for China Telecom's billing SDK, which can't be had here: no billing, pay answers at once
 * with the map it was given.
 */
package cn.egame.terminal.paysdk;

import android.content.Context;

import java.util.Map;

public class EgamePay {
	/** The answer pay gives: 1 paid, 2 failed, 3 cancelled. Unpaid unless a test sets another. */
	public static int answer = 2;

	public static void init(Context context) {
	}

	public static void pay(Context context, Map<String, String> params, EgamePayListener listener) {
		if (answer == 1) {
			listener.paySuccess(params);
		} else if (answer == 3) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, answer);
		}
	}
}
