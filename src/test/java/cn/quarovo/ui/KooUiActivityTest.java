/*
 * Robolectric tests that build the launcher activity and check the startup chain and lifecycle
 * forwarding only through log output. ShadowTelephonyManager supplies or refuses the phone ids
 * before setup.
 */
package cn.quarovo.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class KooUiActivityTest {

	public static String log(String tag) {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Every message ends with a newline, so each event sits on its own line and the
			// regexes below can match one event per line.
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	private ShadowTelephonyManager telephony() {
		return shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE));
	}

	@Test
	public void startBringsUpChannelAnalyticsDataAndBilling() {
		// The phone ids are set before setup so that they reach the data adapter's id prefix,
		// which is checked below.
		telephony().setDeviceId("860000000000001");
		telephony().setSubscriberId("460000000000001");
		Robolectric.buildActivity(KooUiActivity.class).setup();

		assertTrue(log("QuaroVoCfg").contains("gamecfg.json loaded"));
		assertTrue(log("ChannelExport").contains("module registered: kootga"));
		assertTrue(log("KooTGA").contains("start appId=YOUR_TD_APP_ID channelId=2001"));
		String ids = "gameId=102 version=1.0 channelId=2001 imei=860000000000001 imsi=460000000000001";
		assertTrue(log("KooData").contains("start " + ids));
		assertTrue(log("KooData").contains("login " + ids + " accountId=-1 accountType=other source=sp"));
		// The "\n" makes init the very next Purchase line after the app id.
		assertTrue(log("Purchase").contains("app YOUR_MM_APP_ID\ninit"));
	}

	@Test
	public void startGoesOnWhenThePhoneIdsAreRefused() {
		telephony().setReadPhoneStatePermission(false);
		Robolectric.buildActivity(KooUiActivity.class).setup();

		assertTrue(log("KooSysInfo").contains("IMEI refused"));
		assertTrue(log("KooData").contains("imei=null imsi=null"));
		assertTrue(log("Purchase").contains("init"));
	}

	@Test
	public void lifecycleIsHandedToTheChannelModules() {
		ActivityController<KooUiActivity> controller = Robolectric.buildActivity(KooUiActivity.class).setup();
		// Clears the startup logs so the regex sees only the lifecycle events below.
		ShadowLog.clear();
		controller.pause().resume().pause().stop().destroy();

		// stop adds no KooTGA line, so pause, resume, pause, stop, destroy leave exactly four
		// lines.
		assertTrue(log("KooTGA").matches("pause .*\nresume .*\npause .*\ndestroy .*\n"));
	}
}
