/*
 * Robolectric tests for MainActivity, another entry point that starts the market layer. They cover
 * its options menu, its lifecycle reports in the KooData log, and Operator requests that the
 * channel routes by module name.
 */
package com.quarovo.koomarket;

import static cn.quarovo.ui.KooUiActivityTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import cn.quarovo.market.MarketLogic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void marketScreenStartsShowsItsMenuAndReportsItsLifecycle() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

		Menu menu = new RoboMenu(controller.get());
		assertTrue(controller.get().onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.getItem(0).getTitle());
		assertTrue(log("KooTGA").contains("start appId=YOUR_TD_APP_ID channelId=2001"));
		controller.pause().stop().destroy();
		// (?s) lets .* span lines, so the pattern fixes only the order of these five events and
		// allows other lines between them.
		assertTrue(log("KooData").matches("(?s)start .*\nlogin .*\nresume .*\npause .*\ndestroy .*\n"));
	}

	@Test
	public void operatorIsAnsweredOnlyByARegisteredModule() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		String event = "{\"eventId\":\"level\",\"Map\":[{\"key\":\"stage\",\"value\":\"3\"}]}";

		// The kootga module answers with the recorded event text: the eventId, then the key/value
		// map.
		assertEquals("level {stage=3}", activity.Operator("kootga", "onevent", event, ""));
		assertTrue(log("KooTGA").contains("event appId=YOUR_TD_APP_ID channelId=2001 level {stage=3}"));
		// An unregistered module name gives null rather than an error.
		assertNull(MarketLogic.getInstance().Operator("nosuch", "onevent", event, ""));
	}
}
