/*
 * Stand-in for the MM billing SDK, a billing service that can't be had here. It bills nothing:
 * every order is answered unpaid, unless a test's own call to setBillingCode says otherwise.
 */
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class Purchase {
	private static final String TAG = "Purchase";
	public static final int UNPAID = -1;
	private static Purchase instance;
	private static int billingCode = UNPAID;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/** For tests only: the code that the next orders are answered with. */
	public static void setBillingCode(int code) {
		billingCode = code;
	}

	public void setAppInfo(String appId, String appKey, int mode) {
		Log.i(TAG, "app " + appId);
	}

	/**
	 * init never calls onInitFinish in this stub, unlike the real SDK, which reports its init
	 * result through that callback.
	 */
	public void init(Context context, OnPurchaseListener listener) {
		Log.i(TAG, "init");
	}

	public void order(Context context, String payCode, int count, String orderInfo,
			boolean confirm, OnPurchaseListener listener) {
		Log.i(TAG, "order " + payCode + " x" + count + " " + orderInfo + " -> " + billingCode);
		listener.onBillingFinish(billingCode, new HashMap<String, String>());
	}
}
