/*
 * Bridges the Cocos2d-x game to a payment library and TalkingData analytics. Native code calls
 * doPay, which stores the ids in static fields and posts a message to a static Handler, and that
 * Handler starts the payment through MjPay. MjPay is given this activity, which implements
 * IPayListener. paySuccess and payError post result messages back to the same Handler, which
 * reports the stored ids and a 1 or 0 result to native on its GL thread. onCreate must run first,
 * because every static path uses gCF and mjPay.
 */
package com.mj.game;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

import com.mj.jni.NativeCallJava;
import com.mj.pay.IPayListener;
import com.mj.pay.MjPay;
import com.mj.pay.PayBean;
import com.tendcloud.tenddata.TCAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameActivity extends Cocos2dxActivity implements IPayListener {

    private static final String TAG = null;

	/**
	 * These hold the ids of the most recent doPay only, so a second doPay before the first result
	 * arrives changes what that first result reports.
	 */
	public static int pageId;
	public static int orderId;
	public static int payId;
	
	private static final int MESSAGE_DOPAY = 0x00;
	private static final int MESSAGE_SUCCESS = 0x01;
	private static final int MESSAGE_ERROR = 0x02;
	
	public static GameActivity gCF;

	static MjPay mjPay;

	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
		// Runs before super.onCreate so that NativeCallJava has the activity before the Cocos2d-x
		// engine starts and native code can call back.
		NativeCallJava.init(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,  
        		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  
  
        super.onCreate(savedInstanceState);  
        
   	 	setVolumeControlStream(AudioManager.STREAM_MUSIC);
   	 	
   	 	gCF = this;
   		mjPay = new MjPay(gCF); 
   		
		// the last segment of the package name is used as the channel name
		String pack = getPackageName();
		// With no dot, point is -1 and substring(0) yields the whole package name; for "a.b.c" it
		// yields "c".
		int point = pack.lastIndexOf(".");
		String sub = pack.substring(point+1);
		
		TCAgent.init(this,  "YOUR_TALKINGDATA_APP_ID", "zssk_"+sub);
        TCAgent.setReportUncaughtExceptions(true);
    }  

	/**
	 * Created with no Looper argument, so it runs on the looper of the thread that first
	 * initializes this class; every payment step and result passes through it in order.
	 */
	private static Handler mHandler = new Handler() {
		
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case MESSAGE_DOPAY:
				Bundle bundle = msg.getData();
				PayBean payBean = (PayBean)bundle.getSerializable("payBean");
				
				mjPay.Pay(payBean, gCF);
				break;
			case MESSAGE_SUCCESS:
				// The bean is needed only on success, to update the payment config; the error case
				// ignores msg.obj.
				payBean = (PayBean)msg.obj;
				// Result code 1 means paid and 0 means failed; both report the last stored pageId,
				// orderId and payId to native on its GL thread.
				NativeCallJava.postJavaResultOnGlThread(pageId, orderId, payId, 1);
				
				mjPay.updatePayConfig(payBean.getPayType(), payBean.getPayPluginId(), payBean.getPayPricePointId());
				break;
			case MESSAGE_ERROR:
				NativeCallJava.postJavaResultOnGlThread(pageId, orderId, payId, 0);
				break;
				default:
					break;
			}
		}
	};
	
	/**
	 * price is not read; the bean is looked up by payId alone.
	 */
	public static void doPay(int pageId, int orderId, int payId, int price) {
		GameActivity.pageId = pageId;
		GameActivity.orderId = orderId;
		GameActivity.payId = payId;
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putSerializable("payBean", mjPay.getPayBeanByPayID(payId));
		message.what = MESSAGE_DOPAY;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	/**
	 * Goes through the same error path as a failed payment, so native receives result 0 for the
	 * stored ids.
	 */
	public static void toCancle(int payId) {
		gCF.payError(mjPay.getPayBeanByPayID(payId), "");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		mjPay.payOnPause();
		TCAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		mjPay.payOnResume();
		TCAgent.onResume(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	protected void onCocosResume() {
	}
    public void onCocosPause() {
    	Log.d(TAG, "onCocosPause");
    }	
	
		
	@Override
	public void paySuccess(PayBean payBean) {
		// The event label uses the static payId from the last doPay, not the id inside payBean.
		TCAgent.onEvent(this, "payID:"+payId, "true");
		Message message = new Message();
		message.what = MESSAGE_SUCCESS;
		message.obj = payBean;
		mHandler.sendMessage(message);
	}
	
	@Override
	public void payError(PayBean payBean, String result) {
		TCAgent.onEvent(this, "payID:"+payId, "false");
		Message message = new Message();
		message.what = MESSAGE_ERROR;
		message.obj = payBean;
		mHandler.sendMessage(message);
	}

	public static final int EVENT_TYPE_PLAY_VIDEO_1 = 0;
	public static final int EVENT_TYPE_PLAY_VIDEO_2 = 1;
	public static final int EVENT_TYPE_PLAY_VIDEO_3 = 2;	
	public static final int EVENT_TYPE_PLAY_VIDEO_4 = 3;
	
	public static int sEventType = -1;
	
	public static Context getActivity() {
		return gCF;
	}
}
