/*
 * Routes purchases to the GameInterface billing SDK using the current item's MM code, then turns
 * the SDK's integer result into a call to the inherited PayResult; the resume and pause hooks do
 * nothing.
 */
package com.mj.pay;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

public class PayJd extends PayBase implements GameInterface.IPayCallback {
	public Activity gContext;
	public PayJd(Activity gContext) {
		super(gContext);
		this.gContext = gContext;
		// Runs once per instance, before any doBilling call.
		GameInterface.initializeApp(gContext);
	}

	@Override
	public void pay(IPayListener iPayListener) {
		this.iPayListener = iPayListener;
		// The billing index comes from the static CURRENTPAYBEAN, so MjPay.Pay must have set it.
		GameInterface.doBilling(gContext, true, true,
				MjPay.CURRENTPAYBEAN.getPayIDForMM(),
				null, this);
	}

	@Override
	public void payOnResume() {
	}

	@Override
	public void payOnPause() {
	}

	@Override
	public void onResult(int resultCode, String billingIndex, Object obj) {
		// Code 1 is success, 2 is failure and 3 is cancel; any other code is reported the same way
		// as 2.
		switch (resultCode) {
		case 1:
			// 付费成功, 道具添加方法
			PayResult(true, "Success_yd");
			break;

		case 2:
			PayResult(false, "Error_yd");
			// 付费失败
			break;
		case 3:
			// 付费取消
			PayResult(false, "Cancell_yd");
			break;

		default:
			PayResult(false, "Error_yd");
			break;
		}
	}

	@Override
	public void payOnDestroy() {
	}
}
