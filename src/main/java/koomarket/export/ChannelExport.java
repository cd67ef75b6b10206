/*
 * A lazily created singleton that routes string requests to ChannelModule instances by their
 * registered name and passes the activity lifecycle to all of them. The modules live in a
 * LinkedHashMap, so lifecycle calls reach them in registration order. Start only logs the package
 * name.
 */
package koomarket.export;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The channel component: passes requests to the module registered under their name, and the
 * lifecycle to every module.
 */
public class ChannelExport {
	private static final String TAG = ChannelExport.class.getSimpleName();
	private static ChannelExport sharedExport;
	private final Map<String, ChannelModule> modules = new LinkedHashMap<String, ChannelModule>();

	public static ChannelExport SharedChannelExport() {
		if (sharedExport == null) {
			sharedExport = new ChannelExport();
		}
		return sharedExport;
	}

	public void Start(Context context, String args) {
		Log.i(TAG, "channel started in " + context.getPackageName());
	}

	public void RegisterModule(String name, ChannelModule module) {
		// Registering a name again replaces the old module but keeps that name's original place in
		// the iteration order.
		modules.put(name, module);
		Log.i(TAG, "module registered: " + name);
	}

	/** The module's answer; null when no module has that name. */
	public String RequestChannel(String module, String function, String args, String callback) {
		ChannelModule channelModule = modules.get(module);
		if (channelModule == null) {
			Log.w(TAG, "no module " + module);
			return null;
		}
		// Whatever the module returns, null included, goes straight back to the caller.
		return channelModule.Request(function, args, callback);
	}

	public void onPause(Context context) {
		for (ChannelModule module : modules.values()) {
			module.onPause(context);
		}
	}

	public void onResume(Context context) {
		for (ChannelModule module : modules.values()) {
			module.onResume(context);
		}
	}

	public void onDestroy() {
		for (ChannelModule module : modules.values()) {
			module.onDestroy();
		}
	}
}
