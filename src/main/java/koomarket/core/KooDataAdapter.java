/*
 * A lazily created singleton that logs data events under the tag KooData. Start builds the id
 * prefix once and every later event reuses it, so events logged before Start carry an empty
 * prefix.
 */
package koomarket.core;

import android.content.Context;
import android.util.Log;

/**
 * Data collection. The data server is not part of this app: each record goes to android.util.Log,
 * with the ids given at Start.
 */
public class KooDataAdapter {
	private static final String TAG = "KooData";
	private static KooDataAdapter sharedAdapter;
	private String ids = "";

	public static KooDataAdapter SharedKooDataAdapter() {
		if (sharedAdapter == null) {
			sharedAdapter = new KooDataAdapter();
		}
		return sharedAdapter;
	}

	public void Start(Context context, String gameId, String version, String channelId,
			String imei, String imsi) {
		// Null ids are written as the text null, for example imei=null when the phone ids are
		// refused.
		ids = "gameId=" + gameId + " version=" + version + " channelId=" + channelId
				+ " imei=" + imei + " imsi=" + imsi;
		record("start", "");
	}

	public void onLogin(String accountId, String accountType, String source) {
		record("login", "accountId=" + accountId + " accountType=" + accountType + " source=" + source);
	}

	public void onPay(String payData) {
		record("pay", payData);
	}

	public void onResume(Context context) {
		record("resume", "");
	}

	public void onPause(Context context) {
		record("pause", "");
	}

	public void onDestroy() {
		record("destroy", "");
	}

	private void record(String event, String data) {
		// Each line holds the event name, the id prefix and the data, separated by spaces; the
		// tests search for these exact layouts.
		Log.i(TAG, event + " " + ids + " " + data);
	}
}
