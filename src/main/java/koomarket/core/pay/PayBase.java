/*
 * Abstract base for pay adapters. Start stores the context, indexes the pay points by pointid and
 * keeps the callback, and only then calls the subclass's Init and returns its result. Init and Pay
 * can therefore rely on all three being set.
 */
package koomarket.core.pay;

import android.content.Context;

import java.util.HashMap;

/**
 * Base of the pay SDK adapters: keeps the pay points by id and the callback, then lets the adapter
 * start its SDK.
 */
public abstract class PayBase {
	protected Context mContext;
	protected HashMap<String, PayInfoArgs> mPayArgsMap = new HashMap<String, PayInfoArgs>();
	protected PayCallBackListener mPayCallBack;

	public Boolean Start(Context context, PayInfoArgs[] payArgs, PayCallBackListener callBack) {
		mContext = context;
		for (PayInfoArgs args : payArgs) {
			// A repeated pointid keeps the last entry.
			mPayArgsMap.put(args.pointid, args);
		}
		mPayCallBack = callBack;
		return Init();
	}

	public abstract Boolean Init();

	public abstract Boolean Pay(String pointid);

	/** For adapters whose SDK needs the lifecycle. */
	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}
}
