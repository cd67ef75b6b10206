/*
 * Keeps the game config in a lazily created singleton JSONObject, which Init replaces with the
 * parsed contents of an asset file. Until Init succeeds, the config stays an empty object.
 */
package kooframework.core;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's JSON config, read from an asset.
 */
public class QuaroVoCfg {
	private static final String TAG = QuaroVoCfg.class.getSimpleName();
	private static QuaroVoCfg sharedCfg;
	private JSONObject cfg = new JSONObject();

	public static QuaroVoCfg SharedGameCfg() {
		if (sharedCfg == null) {
			sharedCfg = new QuaroVoCfg();
		}
		return sharedCfg;
	}

	public void Init(Context context, String fileName) {
		try (InputStream in = context.getAssets().open(fileName)) {
			cfg = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			Log.i(TAG, fileName + " loaded: " + cfg);
		} catch (IOException | JSONException e) {
			Log.e(TAG, "can't read " + fileName, e);
		}
	}
}
