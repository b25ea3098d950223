/*
 * Static bridge between native game code and Android. init stores the activity and a Handler, and
 * every method that touches sActivity or sHandler depends on it having run first. showPay checks a
 * pay id against the PayId constants and passes valid ones to GameActivity.doPay.
 * postJavaResultOnGlThread returns payment results to NativeInterface on the GL thread. The other
 * methods return fixed values or only log.
 */
package com.mj.jni;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.mj.game.GameActivity;
import com.mj.pay.PayConfig;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NativeCallJava
{
	private static final String TAG = "NativeCallJava";

	private static final boolean LOG_D = true;
	private static final boolean DO_LOG_TOAST = true;
	private static final boolean TEST_PAY = true;
	
	private static Cocos2dxActivity sActivity;
	private static Handler sHandler; 
	
	public static void init(Cocos2dxActivity c) {
		sActivity = c;
		// The Handler binds to the calling thread's looper; GameActivity.onCreate calls init, so
		// onExit runs there.
		sHandler = new Handler();
	}
	
	public static void toast(final String text, final boolean isLong) {
		sActivity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(sActivity.getApplicationContext(), text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * The call is queued with runOnGLThread so the native result handler runs on the thread where
	 * the game engine runs, not the UI thread.
	 */
	public static void postJavaResultOnGlThread(final int pageId, final int orderId, final int callId, final int result) {
		sActivity.runOnGLThread(new Runnable() {
			public void run() {
				NativeInterface.javaResult(pageId, orderId, callId, result);
			}
		});
	}
	
	// called by native
	public static void showPay(int pageId, int orderId, int payIdInt, int arg1, int arg2) {
		Log.d(TAG, "===== pageId: " + pageId + ", orderId: " + orderId + ", payIdInt: " + payIdInt + ", arg1: " + arg1 + ", arg2: " + arg2);
		PayId[] payIds = PayId.values();
		// Only the upper bound is checked against the 15 PayId constants: 14 reaches doPay, 15 is
		// logged and dropped. arg1 and arg2 are only logged, and doPay gets 0 as price.
		if ( (payIdInt >=  payIds.length) ) {
			Log.d(TAG, "invalid payId: " + payIdInt);
		} else {
			GameActivity.doPay(pageId, orderId, payIdInt, 0);
		}
	}//end of function showPay
	
	public static void doLog(int pageId, int orderId, int logId, int arg1, int arg2){
		Log.e(TAG, "===== NativeCallJava.doLog logId " + logId);
	}
	
	public static void onExit(int pageId, int orderId, int id) {
		sHandler.post(new Runnable() {
			
			@Override
			public void run() {
				if(LOG_D) Log.d(TAG, "===== NativeCallJava.onExit");
			}
		});
	}
	
	public static int show1MaoReLife(){
		return 1;
	}
	
	public static int show2Dialog(){
		return PayConfig.Show_Diaolg2_Pay;
	}
	
	public static void ShowMoreGame() {
		if(LOG_D) Log.e("tun", "===== NativeCallJava.ShowMoreGame");
	}
	
	/**
	 * Only the number of constants is used here, as the bound in showPay, so adding or removing
	 * one changes which ids native may pay with.
	 */
	enum PayId {
		payID_kzzy,				//扩展卡
		payID_shoulei,			//手雷
		payID_money,			//给钱
		payID_ak,				//真A
		payID_juji,				//集锦
		payID_role3,			//第三个角色
		payID_role2,			//第二个角色
		payID_fuhuo,			//复活
		payID_login,			//登录
		payID_BigGift,			//大礼包
		payID_choujiang,		//封测抽奖
		payID_pauseGift,		//暂停界面界面礼包
		payID_resultGift,		//结算界面礼包
		payID_login_first,		//首次登录界面礼包
		payID_exit,	
	}
	
	public static int endGame(){
		if(LOG_D)  Log.e("test", "endGame");
		return 0;
	}
	
	public static int getMusicEnabled(){
		if(LOG_D)  Log.e("tuntun", "getMusicEnabled");
		return 1;
	}

	public static int checkMoreGameShow(){
		if(LOG_D)  Log.e("tuntun", "checkMoreGameShow");
		return 0;
	}
	
	/**
	 * Returns 1 only when PayConfig.PayType is MM, otherwise 0.
	 */
	public static int CheckHasPenny(){
		if(LOG_D)  Log.e("tuntun", "CheckHasPenny");
		if (PayConfig.PayType == PayConfig.MM) {
			return 1;
		} else {
			return 0;
		}
	}
}//end of class
