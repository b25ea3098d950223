/*
 * Sends each purchase to the Utils SDK singleton with the current item's reserved2 code, then maps
 * the listener's result code to the inherited PayResult; the lifecycle hooks are empty.
 */
package com.mj.pay;

import android.app.Activity;
import android.content.Context;

import com.unicom.dcLoader.Utils;

public class PayWo extends PayBase implements Utils.UnipayPayResultListener {
	private Context context;

	public PayWo(Activity gContext) {
		super(gContext);
		context = gContext;
	}

	@Override
	public void pay(IPayListener payListener) {
		iPayListener = payListener;
		// Reads MjPay.CURRENTPAYBEAN, so MjPay.Pay must have set it; the constructor performs no
		// SDK setup.
		Utils.getInstances().pay(context, MjPay.CURRENTPAYBEAN.getPayIDForReserved2(), this);
	}

	@Override
	public void payOnResume() {
	}

	@Override
	public void payOnPause() {
	}

	@Override
	public void payOnDestroy() {
	}

	@Override
	public void PayResult(String paycode, int resultcode, int type, String arg3) {
		switch (resultcode) {

		case 1: /* 表示购买成功 */
			PayResult(true, "Success_wo");
			// 支付成功回调事件
			break;

		case 2: /* 表示购买失败 */
			PayResult(false, "Error_wo");
			// 表示购买失败回调事件
			break;

		case 3: /* 表示取消购买 */
			PayResult(false, "Cancel_wo");
			// 表示取消购买回调事件
			break;
		default:
			PayResult(false, "Error_wo");
			break;
		}
	}
}
