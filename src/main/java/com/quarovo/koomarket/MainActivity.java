/*
 * Entry activity that wires up the channel layer, a TGA analytics module and the data-collection
 * adapter, then relays lifecycle events to the data adapter. The channel export is started first,
 * because the TGA module is registered with it right afterwards. The data adapter singleton is
 * started with device and game identifiers and immediately told of a login. Operator passes
 * generic module and function requests through the channel export.
 */
package com.quarovo.koomarket;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

import kooframework.core.KooSysInfo;

import koomarket.core.KooDataAdapter;
import koomarket.export.ChannelExport;

import kootga.export.KooTGAAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化渠道组件
        ChannelExport.SharedChannelExport().Start(this, null);
        // Started with the TD_APP_ID metadata and channel ID before registration, so requests
        // routed to its module name find a ready instance.
        KooTGAAdapter kooTGAAdapter = new KooTGAAdapter();
        kooTGAAdapter.Start(this, KooSysInfo.GetMetaDataString(this, "TD_APP_ID"), KooSysInfo.GetChannelID(this, "TD_CHANNEL_ID"));
        ChannelExport.SharedChannelExport().RegisterModule(kooTGAAdapter.GetModuleName(),kooTGAAdapter);
        //初始化数据采集组件
        KooDataAdapter.SharedKooDataAdapter().Start(this,KooSysInfo.GetGameID(this, "GAME_ID"),KooSysInfo.GameVersion(this), KooSysInfo.GetChannelID(this, "TD_CHANNEL_ID"),KooSysInfo.getIMEI(this),KooSysInfo.getIMSI(this));
        // Reports a login right after Start, so the data adapter has a session before any other
        // event.
        KooDataAdapter.SharedKooDataAdapter().onLogin("-1", "other", "sp");
 	}
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    
    
    //按照支付结果组装数据并上报
    private void payDataUp(String payResult){
    	// Builds the pay event as a JSON string; a JSONException skips the onPay report entirely.
    	JSONObject PayData = new JSONObject();
		try {
			PayData.put("payResult", payResult);
			PayData.put("pointInfo", "mPropId");
			PayData.put("price", "mMoney");
			PayData.put("payUse", "sdkName");
			PayData.put("payMethod", "sms");
			KooDataAdapter.SharedKooDataAdapter().onPay(PayData.toString());				
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
    
	@Override
	public void onDestroy() {
		// The data adapter is shut down before the activity's own teardown runs.
		KooDataAdapter.SharedKooDataAdapter().onDestroy();
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
		KooDataAdapter.SharedKooDataAdapter().onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		KooDataAdapter.SharedKooDataAdapter().onPause(this);
	}
	
	/**
	 * Forwards module, function, args and callback unchanged and returns whatever the channel
	 * export answers.
	 */
	public String Operator(String module,String function,String args,String callback)
	{
		return ChannelExport.SharedChannelExport().RequestChannel(module, function, args, callback);
	}
}
