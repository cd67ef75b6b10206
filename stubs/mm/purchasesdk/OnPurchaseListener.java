/*
 * Stand-in for the MM billing SDK's listener, which can't be had here: the eight callbacks that
 * MMPayAdapter's IAPListener overrides.
 */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onBillingFinish(int code, HashMap info);

	void onInitFinish(int code);

	void onUnsubscribeFinish(int code);

	void onQueryFinish(int code, HashMap info);

	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();
}
