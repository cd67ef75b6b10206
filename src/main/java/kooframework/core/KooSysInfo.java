/*
 * Static helpers that read the app's own settings through PackageManager and TelephonyManager:
 * meta-data values as text, the package versionName, and the IMEI and IMSI. Every failed lookup
 * logs and returns null instead of throwing, so startup can go on without the value. The channel,
 * game id and version getters only delegate.
 */
package kooframework.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * Reads the app's own settings: the application's meta-data, the package version and the phone ids.
 */
public class KooSysInfo {
	private static final String TAG = KooSysInfo.class.getSimpleName();

	/** A meta-data value as text; aapt stores a numeric value as an Integer, given back as its digits. */
	public static String GetMetaDataString(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// metaData is null when the application declares no meta-data at all, and a missing
			// key also gives null.
			Object value = info.metaData == null ? null : info.metaData.get(name);
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "no package info", e);
			return null;
		}
	}

	public static String GetChannelID(Context context, String name) {
		return GetMetaDataString(context, name);
	}

	public static String GetGameID(Context context, String name) {
		return GetMetaDataString(context, name);
	}

	/** The package's versionName. */
	public static String GetVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "no package info", e);
			return null;
		}
	}

	public static String GameVersion(Context context) {
		return GetVersion(context);
	}

	/** Android 10 and later refuse the phone ids to ordinary apps: then null. */
	public static String getIMEI(Context context) {
		try {
			// Without READ_PHONE_STATE this throws SecurityException, which KooUiActivityTest
			// provokes. The null then reaches the data log as imei=null.
			return telephony(context).getDeviceId();
		} catch (SecurityException e) {
			Log.w(TAG, "IMEI refused: " + e.getMessage());
			return null;
		}
	}

	/**
	 * Handles a refusal the same way as getIMEI, for the subscriber id.
	 */
	public static String getIMSI(Context context) {
		try {
			return telephony(context).getSubscriberId();
		} catch (SecurityException e) {
			Log.w(TAG, "IMSI refused: " + e.getMessage());
			return null;
		}
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
