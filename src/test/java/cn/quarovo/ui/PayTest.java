/*
 * Robolectric tests of the buy path through MarketLogic.marketLogic against the Purchase stub,
 * whose answer code a test picks with setBillingCode. Each test starts the activity and clears the
 * startup logs. It then checks the order line, the stored pay point, the toast and the KooData and
 * KooTGA reports.
 */
package cn.quarovo.ui;

import static cn.quarovo.ui.KooUiActivityTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.quarovo.market.MarketLogic;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

	@Before
	public void startApp() {
		Robolectric.buildActivity(KooUiActivity.class).setup();
		ShadowLog.clear();
	}

	@After
	public void unpaidAgain() {
		// Purchase keeps the code in a static field, so without this reset a paid code would leak
		// into later tests.
		Purchase.setBillingCode(Purchase.UNPAID);
	}

	private void buy(String pointid) {
		MarketLogic.getInstance().marketLogic(pointid);
		// The toasts and reports appear only after the main looper runs its queued work.
		// emptyIdFailsAtOnceWithoutAnOrder skips this step because that path answers at once.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Builds the JSON pay report expected in the KooData log; for example, report("0", "4001",
	 * "2") is a failed pay of point 4001 at price 2.
	 */
	private static String report(String result, String point, String price) {
		return "{\"payResult\":\"" + result + "\",\"pointInfo\":\"" + point + "\",\"price\":\"" + price
				+ "\",\"payUse\":\"MM\",\"payMethod\":\"sms\"}";
	}

	@Test
	public void unpaidOrderIsToldAndReported() {
		buy("4001");

		assertTrue(log("Purchase").contains("order 30000680722802 x1 102A0AAA2001AAAA -> -1"));
		assertEquals("4001", KooUiActivity.bpid);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertTrue(log("KooData").contains(report("0", "4001", "2")));
		assertTrue(log("KooTGA").contains("MMsdk3.1.3 {V1.0=-1}"));
	}

	@Test
	public void paidAnswersTellSuccessOrDelivered() {
		// Both 102 and 242 count as paid, but 242 shows the delivered message instead of the
		// success message.
		Purchase.setBillingCode(102);
		buy("4004");
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertTrue(log("KooData").contains(report("1", "4004", "4")));

		Purchase.setBillingCode(242);
		buy("4009");
		assertEquals("道具已发", ShadowToast.getTextOfLatestToast());
		assertTrue(log("KooTGA").contains("MMsdk3.1.3 {V1.0=242}"));
	}

	@Test
	public void pointIdIsCutAtTheFirstHash() {
		// Only the part before the # is used as the point id, both for the pay code and for bpid.
		buy("4010#x");

		assertTrue(log("Purchase").contains("order 30000680722808 "));
		assertEquals("4010", KooUiActivity.bpid);
		assertTrue(log("KooData").contains(report("0", "4010", "2")));
	}

	@Test
	public void emptyIdFailsAtOnceWithoutAnOrder() {
		MarketLogic.getInstance().marketLogic("");

		assertEquals("", KooUiActivity.bpid);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertTrue(log("KooData").contains("\"payResult\":\"0\""));
		assertEquals("", log("Purchase"));
	}

	@Test
	public void skippedOrUnknownPointsPayNothing() {
		buy("98");
		assertEquals("", log("Purchase") + log("KooData"));

		// 4008 has no PayInfoArgs, so the adapter logs and stops before any order, report or
		// toast.
		buy("4008");
		assertTrue(log("MMPayAdapter").contains("can't find PayInfoArgs by id :4008"));
		assertEquals("", log("Purchase") + log("KooData"));
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void withoutPayAdapterPayFails() {
		// A fresh MarketLogic, not the started singleton, has no pay adapter.
		new MarketLogic().pay("4001");

		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertFalse(log("Purchase").contains("order"));
	}
}
