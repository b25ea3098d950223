/*
 * Keeps one shared helper bound to the first Context passed to getInstance; later contexts are
 * ignored. It maps the SIM operator to a short carrier code and stores boolean flags in the
 * default SharedPreferences.
 */
package com.mj.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

public class AppUtils {
	private static AppUtils instance;
	private Context context;

	public AppUtils(Context context) {
		this.context = context;
	}

	/**
	 * Synchronized so two threads cannot both see null and each build an instance.
	 */
	public static synchronized AppUtils getInstance(Context context) {
		if (instance == null) {
			instance = new AppUtils(context);
		}
		return instance;
	}

	/**
	 * SIM卡运营商：联通 "LT"，电信 "DX"，移动 "YD"；无SIM卡或其他运营商返回 null
	 */
	public String getPhoneUseMobileType() {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telephonyManager.getSimOperator();
		if (operator == null) {
			return null;
		}
		// Any operator string not listed, an empty one included, falls to default and yields null.
		switch (operator) {
		case "46001":
		case "46006":
		case "46009":
			return "LT";
		case "46003":
		case "46005":
		case "46011":
			return "DX";
		case "46000":
		case "46002":
		case "46004":
		case "46007":
		case "46008":
			return "YD";
		default:
			return null;
		}
	}

	public boolean getBooleanValueFromSp(String key) {
		// A key never committed reads as false, so a flag stays false until commit stores true.
		return getSp().getBoolean(key, false);
	}

	public void commit(String key, boolean value) {
		// commit, unlike apply, writes to storage before returning, so a later launch reads the
		// new value.
		getSp().edit().putBoolean(key, value).commit();
	}

	private SharedPreferences getSp() {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}
}
