/*
 * Checks the order info that MMPayAdapter builds from the manifest's game and channel ids.
 */
package com.quarovo.pay;

import static org.junit.Assert.assertEquals;

import koomarket.core.pay.PayInfoArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MMPayAdapterTest {

	@Test
	public void orderInfoIsGameIdA0AAAChannelPaddedTo16() {
		MMPayAdapter adapter = new MMPayAdapter("YOUR_MM_APP_ID", "YOUR_MM_APP_KEY");
		// Start supplies the context; an empty point list and a null callback are enough for
		// formatOrderInfo4.
		adapter.Start(RuntimeEnvironment.getApplication(), new PayInfoArgs[0], null);

		// GAME_ID 102 and TD_CHANNEL_ID 2001 are numbers in the manifest, read back as their digits.
		assertEquals("102A0AAA2001AAAA", adapter.formatOrderInfo4());
	}
}
