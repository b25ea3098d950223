/*
 * Buys items the way native does, through NativeCallJava.showPay, and checks the javaResult each
 * carrier path sends back. The static answer fields on GameInterface, Utils and EgamePay set the
 * billing outcome, and unpaid resets them and PayConfig.ispay after every test because static
 * state outlives a test.
 */
package com.mj.pay;

import static com.mj.game.GameActivityTest.NO_SIM;
import static com.mj.game.GameActivityTest.TELECOM;
import static com.mj.game.GameActivityTest.UNICOM;
import static com.mj.game.GameActivityTest.idle;
import static com.mj.game.GameActivityTest.lastLog;
import static com.mj.game.GameActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mj.game.GameActivity;
import com.mj.jni.NativeCallJava;
import com.mj.jni.ShadowNativeInterface;
import com.unicom.dcLoader.Utils;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import org.cocos2dx.lib.Cocos2dxActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	/**
	 * pageId 5 and orderId 6 match what buy passes to showPay; each test appends the callId and
	 * result.
	 */
	private static final String PAID = "javaResult pageId=5 orderId=6 callId=";

	@After
	public void unpaid() {
		GameInterface.answer = Utils.answer = EgamePay.answer = 2;
		PayConfig.ispay = false;
	}

	/** Buys the item as native does and returns what native received. */
	private static String buy(int payId) {
		NativeCallJava.showPay(5, 6, payId, 0, 0);
		// Results are posted rather than sent directly, so the queue must run before the log is
		// read.
		idle();
		return lastLog(ShadowNativeInterface.TAG);
	}

	@Test
	public void eachCarrierBillsThroughItsOwnSdk() {
		for (int answer = 1; answer <= 3; answer++) {
			// Only answer 1 (paid) gives result=1; 2 (failed) and 3 (cancelled) both give 0.
			// Example: answer 3 expects callId=2 result=0.
			String expected = PAID + "2 result=" + (answer == 1 ? 1 : 0);
			// Each carrier starts from unpaid, so an answer set for the previous carrier does not
			// carry over.
			unpaid();
			GameInterface.answer = answer;
			launch(NO_SIM);
			assertEquals("MM answer " + answer, expected, buy(2));
			unpaid();
			Utils.answer = answer;
			launch(UNICOM);
			assertEquals("WO answer " + answer, expected, buy(2));
			unpaid();
			EgamePay.answer = answer;
			launch(TELECOM);
			assertEquals("DX answer " + answer, expected, buy(2));
		}
	}

	@Test
	public void idPastTheLastItemGetsNoResult() {
		launch(NO_SIM);
		assertNull(buy(15));
		// No result reaches native; showPay logs the rejected id instead.
		assertEquals("invalid payId: 15", lastLog("NativeCallJava"));
	}

	@Test
	public void cancelReportsFailure() {
		GameInterface.answer = 1;
		launch(NO_SIM);
		assertEquals(PAID + "4 result=1", buy(4));
		// Cancelling the same callId after a paid result sends result=0 for it.
		GameActivity.toCancle(4);
		idle();
		assertEquals(PAID + "4 result=0", lastLog(ShadowNativeInterface.TAG));
	}

	@Test
	public void resultsWaitForTheGlThread() {
		GameInterface.answer = 1;
		launch(NO_SIM);
		List<Runnable> glThread = new ArrayList<>();
		// The replacement GL activity only queues runnables, so nothing reaches native until the
		// queue is run by hand.
		NativeCallJava.init(new Cocos2dxActivity() {
			@Override
			public void runOnGLThread(Runnable runnable) {
				glThread.add(runnable);
			}
		});
		assertNull(buy(2));
		GameActivity.toCancle(2);
		idle();
		// Two runnables are queued, the paid result and then the cancel, so after running them the
		// cancel's result=0 is last.
		assertTrue(lastLog(ShadowNativeInterface.TAG) == null && glThread.size() == 2);
		glThread.forEach(Runnable::run);
		assertEquals(PAID + "2 result=0", lastLog(ShadowNativeInterface.TAG));
	}

	@Test
	public void paidWithoutTheSdk() {
		// With ispay true the purchase reports paid although GameInterface.answer is still 2.
		PayConfig.ispay = true;
		launch(NO_SIM);
		assertEquals(PAID + "3 result=1", buy(3));
		PayConfig.ispay = false;
		launch(UNICOM);
		// payId 13 is expected back paid even with ispay false and Utils.answer still 2.
		assertEquals(PAID + "13 result=1", buy(13));
	}
}
