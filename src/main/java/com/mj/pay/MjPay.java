/*
 * Builds the in-game catalogue of purchasable items and routes each purchase to one of three
 * billing backends (PayJd, PayWo or PayDx), picked from the type string AppUtils reports. The
 * chosen backend code lives in the static PayConfig.PayType. The item being bought lives in the
 * static CURRENTPAYBEAN, which the backends read inside pay, so it must be set before any backend
 * call. Backends are created lazily, and lifecycle calls go to whichever backend PayType names at
 * call time.
 */
package com.mj.pay;

import android.app.Activity;
import android.util.Log;

import com.mj.log.AppTask;
import com.mj.log.AppUtils;

import java.util.ArrayList;

public class MjPay {
	private Activity gContext;
	private PayJd m_paySDK;
	private PayWo w_paySDK;
	private PayDx d_paySDK;
	/**
	 * Shared with the backends, whose pay methods read their billing codes from it; it stays null
	 * until the first Pay call.
	 */
	public static PayBean CURRENTPAYBEAN;// 当前付费项

	/**
	 * Lookup list for getPayBeanByPayID, filled in the constructor in payBean1 to payBean15 order,
	 * so when two items share an ID the earliest entry wins.
	 */
	public ArrayList<PayBean> payBeans = new ArrayList<PayBean>();
	private static final String TAG = "MjPay";
	public PayBean payBean1, payBean2, payBean3, payBean4, payBean5, payBean6,
			payBean7, payBean8, payBean9, payBean10, payBean11, payBean12,
			payBean13, payBean14, payBean15;
	private AppUtils mAppUtils;
	private AppTask mConnectNetTask;

	public MjPay(Activity context) {
		gContext = context;
		if (payBeans.isEmpty()) {
			payBean1 = new PayBean("0", "空中支援", "600",
					"6元获得3次空中支援，全屏轰炸，秒杀悍匪", "001", "TOOL1", "001",
					"001");
			payBean2 = new PayBean("1", "手雷", "600",
					"6元获取3颗手雷，击杀BOSS必备", "002", "TOOL2", "002", "002");
			payBean3 = new PayBean("2", "金币100000", "1000",
					"10元获取100000金币，金币可用于购买游戏角色和武器", "003", "TOOL3",
					"003", "003");
			payBean4 = new PayBean("3", "黄金AK", "1000",
					"8元获取极品突击步枪黄金AK-47，纯金打造，通关必备", "004", "TOOL4",
					"004", "004");
			payBean5 = new PayBean("4", "黄金大狙", "800",
					"10元获取黄金巴特雷极品狙击，100%爆头", "005", "TOOL5", "005",
					"005");
			payBean6 = new PayBean("5", "黑武士", "600",
					"8元获取黑武士，开启彪悍的人生路", "006", "TOOL6", "006", "006");
			payBean7 = new PayBean("6", "狐媚子", "600",
					"10元获取性感狐媚子，刺激你的肾上腺", "007", "TOOL7", "007",
					"007");
			payBean8 = new PayBean("7", "狂热复活", "800",
					"2元满血复活，激战到天明！", "008", "TOOL8", "008", "008");
			payBean9 = new PayBean("8", "登陆礼包", "800",
					"10元获取登陆奖励，包含3500金币，3手雷和3空中支援", "010",
					"TOOL9", "009", "");
			payBean10 = new PayBean("9", "大礼包", "1000",
					"10元获取3颗手雷6次空中支援", "011", "TOOL10", "010", "010");
			payBean11 = new PayBean("10", "大礼包", "800",
					"10元获取3颗手雷6次空中支援", "011", "TOOL10", "010", "008");
			payBean12 = new PayBean("11", "大礼包", "1000",
					"10元获取3颗手雷6次空中支援", "011", "TOOL10", "010", "012");
			payBean13 = new PayBean("12", "大礼包", "1000",
					"10元获取3颗手雷6次空中支援", "011", "TOOL10", "010", "012");
			payBean14 = new PayBean("13", "首次全部领取", "10",
					"0.1元获取登陆奖励，包含3500金币，3手雷和3空中支援", "009", "", "", "");

			payBean15 = new PayBean("14", "大礼包", "1000",
					"10元获取3颗手雷6次空中支援", "011", "TOOL10", "010", "012");

			payBeans.add(payBean1);
			payBeans.add(payBean2);
			payBeans.add(payBean3);
			payBeans.add(payBean4);
			payBeans.add(payBean5);
			payBeans.add(payBean6);
			payBeans.add(payBean7);
			payBeans.add(payBean8);
			payBeans.add(payBean9);
			payBeans.add(payBean10);
			payBeans.add(payBean11);
			payBeans.add(payBean12);
			payBeans.add(payBean13);
			payBeans.add(payBean14);
			payBeans.add(payBean15);
		}
		mAppUtils = AppUtils.getInstance(context);

		// "LT" selects WO, "DX" selects DX, and null or any other value falls back to MM; the
		// global PayConfig.PayType is overwritten each time an MjPay is built.
		if (mAppUtils.getPhoneUseMobileType() != null
				&& mAppUtils.getPhoneUseMobileType().equals("LT")) {
			PayConfig.PayType = PayConfig.WO;
		} else if (mAppUtils.getPhoneUseMobileType() != null
				&& mAppUtils.getPhoneUseMobileType().equals("DX")) {
			PayConfig.PayType = PayConfig.DX;
		} else {
			PayConfig.PayType = PayConfig.MM;
		}
		// When ispay is set, no backend is created and the first-install report is skipped; Pay
		// then reports success without billing.
		if (!PayConfig.ispay)
			initPay();
	}

	/**
	 * Creates only the backend for the current PayType and leaves the other two null for the lazy
	 * creation in Pay, payOnResume and payOnPause, then runs the first-install check.
	 */
	private void initPay() {
		switch (PayConfig.PayType) {
		case PayConfig.MM:
			m_paySDK = new PayJd(gContext);
			break;
		case PayConfig.WO:
			w_paySDK = new PayWo(gContext);
			break;
		case PayConfig.DX:
			d_paySDK = new PayDx(gContext);
			break;
		default:
			m_paySDK = new PayJd(gContext);
			break;
		}
		firstInstall();

	}

	public void initInstall() {
		mConnectNetTask = new AppTask(gContext, 3, "jjw_install");
		mConnectNetTask.execute("");
	}

	/**
	 * 判断是否第一次安装游戏，如果是，则发送统计信息
	 */
	private void firstInstall() {
		AppUtils mPushRelaxUtils = new AppUtils(gContext);
		boolean firInstall = mPushRelaxUtils
				.getBooleanValueFromSp("first_install");
		// While the stored "first_install" flag is false, the install task is started and the flag
		// is committed as true, so later launches skip it.
		if (firInstall == false) {
			initInstall();
			mPushRelaxUtils.commit("first_install", true);
		}
	}

	@SuppressWarnings("static-access")
	public void Pay(PayBean payBean, IPayListener payinfo) {
		// Assigned before any branch so that the backends, which read CURRENTPAYBEAN in pay, see
		// this item.
		CURRENTPAYBEAN = payBean;
		if (PayConfig.ispay) {
			payinfo.paySuccess(CURRENTPAYBEAN);
			return;
		}
		// 判断当前付费类型 0.1元购买大礼包，直接弹出购买成功，包含全部道具
		else if (PayConfig.PayType == PayConfig.DX
				|| PayConfig.PayType == PayConfig.WO) {
			// The ID is parsed as an int, so a non-numeric pay ID throws NumberFormatException
			// here; an ID of "13" succeeds at once without reaching the DX or WO SDK.
			String id = payBean.getPayID();
			switch (Integer.parseInt(id)) {
			case 13:
				payinfo.paySuccess(CURRENTPAYBEAN);
				return;
			default:
				CURRENTPAYBEAN = payBean;
				Pay(PayConfig.PayType, null, payinfo);
				break;
			}
		}
		// 其他购买操作
		else {
			// On MM, every item, including ID "13", goes through the SDK.
			Pay(PayConfig.PayType, null, payinfo);
		}
	}

	/**
	 * Switches on the passed type rather than on PayConfig.PayType, and treats any unknown value
	 * as MM. The backend is built on first use, because initPay builds only one and none at all
	 * when ispay is set.
	 */
	public void Pay(int PayType, String wperror, IPayListener payinfo) {
		switch (PayType) {
		case PayConfig.MM:
			if (m_paySDK == null) {
				m_paySDK = new PayJd(gContext);
			}
			m_paySDK.pay(payinfo);
			break;
		case PayConfig.WO:
			if (w_paySDK == null) {
				w_paySDK = new PayWo(gContext);
			}
			w_paySDK.pay(payinfo);
			break;
		case PayConfig.DX:
			if (d_paySDK == null) {
				d_paySDK = new PayDx(gContext);
			}
			d_paySDK.pay(payinfo);
			break;

		default:
			if (m_paySDK == null) {
				m_paySDK = new PayJd(gContext);
			}
			m_paySDK.pay(payinfo);
			break;
		}
	}

	/** 付费成功后保留成功的付费类型 */
	public void updatePayConfig(int payType, String payPluginId, String payPricePointId) {
		Log.d(TAG, "updatePayConfig payType: " + payType + ", payPluginId: " + payPluginId
				+ ", payPricePointId: " + payPricePointId);
		// PayType is written first, and ChangePaySDK may then override it: a payPluginId of "MM"
		// forces MM, while null, empty or any other name keeps payType. The price point ID is only
		// logged.
		PayConfig.PayType = payType;
		PayConfig.ChangePaySDK(payPluginId);
	}

	/**
	 * Linear scan comparing getPayID with the decimal text of ID, so 5 matches "5"; returns the
	 * first match, or null when none matches.
	 */
	public PayBean getPayBeanByPayID(int ID) {
		PayBean payBean;
		for (int i = 0; i < payBeans.size(); i++) {
			payBean = payBeans.get(i);
			if (payBean.getPayID().equals(String.valueOf(ID))) {
				return payBean;
			}
		}

		return null;
	}

	public void payOnResume() {
		// Forwards to the backend for the PayType current at call time, creating it if needed;
		// only PayDx acts here, because PayJd and PayWo leave these hooks empty.
		switch (PayConfig.PayType) {
		case PayConfig.MM:
			if (m_paySDK == null) {
				m_paySDK = new PayJd(gContext);
			}
			m_paySDK.payOnResume();
			break;
		case PayConfig.WO:
			if (w_paySDK == null) {
				w_paySDK = new PayWo(gContext);
			}
			w_paySDK.payOnResume();
			break;
		case PayConfig.DX:
			if (d_paySDK == null) {
				d_paySDK = new PayDx(gContext);
			}
			d_paySDK.payOnResume();
			break;

		default:
			if (m_paySDK == null) {
				m_paySDK = new PayJd(gContext);
			}
			m_paySDK.payOnResume();
			break;
		}

	}

	/** 付费页面消失 */
	public void payOnPause() {
		// Uses the same routing and lazy creation as payOnResume; if updatePayConfig changes
		// PayType in between, pause may reach a different backend than resume did.
		switch (PayConfig.PayType) {
		case PayConfig.MM:
			if (m_paySDK == null) {
				m_paySDK = new PayJd(gContext);
			}
			m_paySDK.payOnPause();
			break;
		case PayConfig.WO:
			if (w_paySDK == null) {
				w_paySDK = new PayWo(gContext);
			}
			w_paySDK.payOnPause();
			break;
		case PayConfig.DX:
			if (d_paySDK == null) {
				d_paySDK = new PayDx(gContext);
			}
			d_paySDK.payOnPause();
			break;

		default:
			if (m_paySDK == null) {
				m_paySDK = new PayJd(gContext);
			}
			m_paySDK.payOnPause();
			break;
		}
	}
}
