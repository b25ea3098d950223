/*
 * Base for one payment channel: subclasses implement pay and the lifecycle hooks, and PayResult
 * reports an outcome to iPayListener.
 */
package com.mj.pay;

import android.app.Activity;

public abstract class PayBase {
	protected IPayListener iPayListener;

	public PayBase(Activity gContext) {
	}

	public abstract void pay(IPayListener iPayListener);

	public abstract void payOnResume();

	public abstract void payOnPause();

	public abstract void payOnDestroy();

	// 付费结果回调给当前付费项
	public void PayResult(boolean success, String result) {
		// iPayListener is never assigned here, so a subclass must set it before a result arrives.
		// The bean reported is the shared MjPay.CURRENTPAYBEAN, not one bound to this channel.
		if (success) {
			iPayListener.paySuccess(MjPay.CURRENTPAYBEAN);
		} else {
			iPayListener.payError(MjPay.CURRENTPAYBEAN, result);
		}
	}
}
