/*
 * An analytics module that ChannelExport can route to, logging everything under the tag KooTGA.
 * Start keeps the app and channel ids, Request turns an "onevent" JSON payload into a readable
 * event line, and each lifecycle call becomes a log line. Nothing is kept between events except
 * the two ids.
 */
package kootga.export;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import koomarket.export.ChannelModule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The analytics (TGA) module. The analytics server is not part of this app: each event goes to
 * android.util.Log, with the ids given at Start.
 */
public class KooTGAAdapter implements ChannelModule {
	private static final String TAG = "KooTGA";
	private String appId;
	private String channelId;

	public void Start(Context context, String appId, String channelId) {
		this.appId = appId;
		this.channelId = channelId;
		record("start", "");
	}

	public String GetModuleName() {
		return "kootga";
	}

	/** "onevent" takes {"eventId":…,"Map":[{"key":…,"value":…}]} and answers the event recorded. */
	@Override
	public String Request(String function, String args, String callback) {
		if (!"onevent".equals(function)) {
			Log.w(TAG, "unknown function " + function);
			return null;
		}
		try {
			JSONObject root = new JSONObject(args);
			JSONArray mapArray = root.optJSONArray("Map");
			Map<String, String> map = new LinkedHashMap<String, String>();
			// A missing "Map" gives an empty map. An entry that lacks key or value makes getString
			// throw, which drops the whole event. A repeated key keeps its last value.
			for (int i = 0; mapArray != null && i < mapArray.length(); i++) {
				JSONObject entry = mapArray.getJSONObject(i);
				map.put(entry.getString("key"), entry.getString("value"));
			}
			// For example, eventId "level" with stage=3 gives "level {stage=3}"; the LinkedHashMap
			// keeps the entries in array order.
			String event = root.getString("eventId") + " " + map;
			record("event", event);
			return event;
		} catch (JSONException e) {
			Log.e(TAG, "bad event " + args, e);
			return null;
		}
	}

	@Override
	public void onPause(Context context) {
		record("pause", "");
	}

	@Override
	public void onResume(Context context) {
		record("resume", "");
	}

	@Override
	public void onDestroy() {
		record("destroy", "");
	}

	private void record(String what, String data) {
		Log.i(TAG, what + " appId=" + appId + " channelId=" + channelId + " " + data);
	}
}
