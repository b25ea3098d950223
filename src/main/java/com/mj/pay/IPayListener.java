/*
 * Receives one purchase's outcome; PayBase.PayResult calls one of the two with the current bean.
 */
package com.mj.pay;

public interface IPayListener {
	void paySuccess(PayBean payBean);

	void payError(PayBean payBean, String result);
}
