/*
 * Contract for a named channel module: string request handling plus pause, resume and destroy.
 */
package koomarket.export;

import android.content.Context;

/**
 * A module that ChannelExport keeps by name and hands requests and the lifecycle to.
 */
public interface ChannelModule {
	String Request(String function, String args, String callback);

	void onPause(Context context);

	void onResume(Context context);

	void onDestroy();
}
