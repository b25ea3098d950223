/*
 * Holds process-wide billing settings as static fields that MjPay reads and overwrites: the
 * selected backend code, a flag that makes every purchase succeed without billing, and helpers
 * that map the code to a charge label.
 */
package com.mj.pay;

/**
 * 指定支付方式
 * 说明：
 * 1、支付方式是针对所有当前游戏进行配置
 * 2、不同渠道需设置对应的支付方式
 *
 */
public class PayConfig {
	public static final int MM = 1;
	public static final int WO = 2;
	public static final int DX = 3;
	/**
	 * Stays MM until MjPay's constructor or updatePayConfig reassigns it.
	 */
	public static int PayType = MM;// 当前付费类型 //TODO 关系到支付渠道
	public static boolean ispay = false;// 是否支付
	public static int Show_Diaolg2_Pay = 1;

	// 获取MM计费代码
	public static String getChargeType() {
		String chargeType = "";
		// Only MM yields "MM"; WO, DX and unknown codes return an empty string.
		switch (PayType) {
		case PayConfig.MM:
			chargeType = "MM";
			break;
		case PayConfig.WO:
			break;
		case PayConfig.DX:
			break;
		default:
			break;
		}
		return chargeType;
	}

	// 获取移动错误代码
	public static String getErrorChargeType() {
		String chargeType = "";
		switch (PayType) {
		case PayConfig.MM:
			chargeType = "MM";
			break;
		case PayConfig.WO:
			break;
		case PayConfig.DX:
			break;
		default:
			break;
		}
		return chargeType;
	}

	public static void ChangePaySDK(String sdkname) {
		// Only "MM" changes PayType; null, empty or any other name leaves it unchanged.
		if (sdkname != null && !sdkname.equals("")) {
			if (sdkname.equals("MM")) {
				PayConfig.PayType = PayConfig.MM;
			} 
		}
	}
}
