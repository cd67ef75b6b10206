/*
 * Activity whose only creation step is loading the shared game configuration from "gamecfg.json".
 */
package com.quarovo.framework;

import android.app.Activity;
import android.os.Bundle;

import kooframework.core.QuaroVoCfg;

public class KooFrameWorkActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		QuaroVoCfg.SharedGameCfg().Init(this, "gamecfg.json");
	}

}
