/*
 * Starts the MarketLogic singleton with this activity as its context and hands it pause, resume
 * and destroy. onSuccess and onFail show pay messages as short toasts, and setBpid keeps the last
 * pay point in a static field that the tests read.
 */
package cn.quarovo.ui;

import android.os.Bundle;
import android.widget.Toast;

import cn.quarovo.market.MarketLogic;

import com.quarovo.framework.KooFrameWorkActivity;

/**
 * The app's launcher: starts the market layer, hands it the lifecycle and tells the player the pay
 * results.
 */
public class KooUiActivity extends KooFrameWorkActivity {
	/** The last pay point. */
	static String bpid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MarketLogic.getInstance().init(this);
	}

	public static void setBpid(String pointid) {
		bpid = pointid;
	}

	public void onSuccess(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/** An empty pay point fails with no message of its own. */
	public void onFail(String msg) {
		Toast.makeText(this, msg == null ? "支付失败" : msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MarketLogic.getInstance().onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MarketLogic.getInstance().onResume();
	}

	@Override
	protected void onDestroy() {
		// The market layer is torn down before super.onDestroy, so its modules still see a live
		// activity.
		MarketLogic.getInstance().onDestroy();
		super.onDestroy();
	}
}
