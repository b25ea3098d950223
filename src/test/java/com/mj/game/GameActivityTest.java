/*
 * Robolectric tests that launch GameActivity with a chosen SIM operator and check the setup
 * through what it leaves behind: window flags, the volume stream, lines the SDK classes log under
 * their tags, the chosen pay type, and the query a local HTTP server prints. launch, lastLog and
 * idle are shared with PayTest. What native receives is read back from the line
 * ShadowNativeInterface logs for each javaResult call.
 */
package com.mj.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.mj.jni.NativeCallJava;
import com.mj.jni.ShadowNativeInterface;
import com.mj.log.AppUtils;
import com.mj.pay.PayConfig;
import com.tendcloud.tenddata.TCAgent;

import cn.egame.terminal.sdk.log.EgameAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import statistics.StatisticsServer;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * NO_SIM matches no operator code, so the game falls back to the MM pay type, as
	 * simOperatorPicksThePayType checks.
	 */
	public static final String NO_SIM = "", UNICOM = "46001", TELECOM = "46003";

	/** Launches the game on a phone whose SIM has the given operator. */
	public static ActivityController<GameActivity> launch(String simOperator) {
		TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
		shadowOf(telephony).setSimOperator(simOperator);
		// each test has a new application, so the shared AppUtils of an earlier one goes
		ReflectionHelpers.setStaticField(AppUtils.class, "instance", null);
		// setup runs create, start and resume and makes the activity visible, so each test starts
		// after a full launch.
		return Robolectric.buildActivity(GameActivity.class).setup();
	}

	/** The latest message logged under the tag, or null. */
	public static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	public static void idle() {
		// Runs every task queued on the paused main looper. Posted work, such as onExit's, runs
		// only here.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchSetsUpTheGame() {
		GameActivity activity = launch(NO_SIM).get();

		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
		// The channel is checked as the suffix of TCAgent's init line, which ends in
		// channel=<value>.
		assertTrue(ShadowLog.getLogsForTag(TCAgent.TAG).stream().anyMatch(l -> l.msg.endsWith("channel=zssk_yyh")));
		assertEquals(activity, GameActivity.getActivity());
		assertNotNull(GameActivity.mjPay);
	}

	@Test
	public void nativeCallsReachJava() {
		launch(NO_SIM);

		NativeCallJava.toast("hello", true);
		assertEquals("hello", ShadowToast.getTextOfLatestToast());

		NativeCallJava.postJavaResultOnGlThread(1, 2, 3, 1);
		assertEquals("javaResult pageId=1 orderId=2 callId=3 result=1", lastLog(ShadowNativeInterface.TAG));

		NativeCallJava.onExit(0, 0, 0);
		// onExit posts its work: before idle its line is not the latest, and after idle it is.
		assertNotEquals("===== NativeCallJava.onExit", lastLog("NativeCallJava"));
		idle();
		assertEquals("===== NativeCallJava.onExit", lastLog("NativeCallJava"));
	}

	@Test
	public void pauseAndResumeReachTheSdks() {
		ActivityController<GameActivity> game = launch(TELECOM);

		game.pause();
		// Both agents must log the matching lifecycle call last after each transition.
		assertEquals("onPause", lastLog(EgameAgent.TAG));
		assertEquals("onPause", lastLog(TCAgent.TAG));
		game.resume();
		assertEquals("onResume", lastLog(EgameAgent.TAG));
		assertEquals("onResume", lastLog(TCAgent.TAG));
	}

	@Test
	public void simOperatorPicksThePayType() {
		// Each launch resets AppUtils, so the pay type is chosen again from the new SIM.
		// CheckHasPenny gives 1 only in the MM case.
		launch(UNICOM);
		assertEquals(PayConfig.WO, PayConfig.PayType);
		assertEquals(0, NativeCallJava.CheckHasPenny());
		launch(TELECOM);
		assertEquals(PayConfig.DX, PayConfig.PayType);
		assertEquals(0, NativeCallJava.CheckHasPenny());
		launch(NO_SIM);
		assertEquals(PayConfig.MM, PayConfig.PayType);
		assertEquals(1, NativeCallJava.CheckHasPenny());
	}

	@Test
	public void firstInstallStatisticIsSentOnce() throws Exception {
		String url = RuntimeEnvironment.getApplication().getPackageManager()
				.getApplicationInfo("com.garnera.cfjjw.yyh", PackageManager.GET_META_DATA).metaData.getString("STAT_URL");
		// The port comes from STAT_URL, so the server listens where AppTask sends. Its startup
		// line is printed before output capture begins.
		StatisticsServer.main(new String[] {String.valueOf(Uri.parse(url).getPort())});
		// AsyncTasks run on the calling thread, so AppTask's request completes inside launch.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The server prints each query to System.out, so that is captured; finally restores it
		// even if a launch throws.
		System.setOut(new PrintStream(printed, true));
		try {
			launch(NO_SIM);
			launch(NO_SIM);
		} finally {
			System.setOut(out);
		}

		// Two launches give exactly one line: the first launch's install record keeps the second
		// from sending again.
		assertEquals("statistic: type=3&name=jjw_install&package=com.garnera.cfjjw.yyh\n", printed.toString());
	}
}
