/*
 * Bridges purchases to the EgamePay SDK. The constructor initialises the SDK, and pay sends the
 * current item's two codes with this object as the listener. The three SDK callbacks then report
 * the outcome through the inherited PayResult with a "_dx" tag. Resume and pause go to EgameAgent.
 */
package com.mj.pay;

import android.app.Activity;
import android.content.Context;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import java.util.HashMap;
import java.util.Map;

public class PayDx extends PayBase implements EgamePayListener {
	private Context context;

	public PayDx(Activity gContext) {
		super(gContext);
		context = gContext;
		// The SDK is initialised here, so it is ready before the first pay call on this instance.
		EgamePay.init(context);

	}

	@Override
	public void pay(IPayListener payListener) {
		// Stored in the inherited field before the SDK call, because the result arrives later
		// through the callbacks below.
		iPayListener = payListener;
		HashMap<String, String> hashMap = new HashMap<String, String>();
		// Reads the static CURRENTPAYBEAN set by MjPay.Pay; if pay runs before any MjPay.Pay, it
		// throws NullPointerException.
		hashMap.put("toolsAlias",
				MjPay.CURRENTPAYBEAN.getPayIDForReserved1()); // toolsAlias
																// 代表道具ID封装
		hashMap.put("toolsDesc",
				MjPay.CURRENTPAYBEAN.getPayIDForSKY()); // toolsDesc
																// 代表道具计费点位
		EgamePay.pay(context, hashMap, this);
	}

	@Override
	public void payOnResume() {
		EgameAgent.onResume(context);
	}

	@Override
	public void payOnPause() {
		EgameAgent.onPause(context);
	}

	@Override
	public void payOnDestroy() {

	}

	@Override
	public void payCancel(Map<String, String> params) {
		// 付费取消
		PayResult(false, "Cancel_dx");
	}

	/**
	 * The SDK error code is appended to the tag, so code 5 gives "Error_dx=5".
	 */
	@Override
	public void payFailed(Map<String, String> params, int errorCode) {
		// 付费失败
		PayResult(false, "Error_dx=" + errorCode);
	}

	@Override
	public void paySuccess(Map<String, String> params) {
		// 付费成功
		PayResult(true, "Success_dx");
	}
}
