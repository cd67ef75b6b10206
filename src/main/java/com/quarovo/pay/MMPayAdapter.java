/*
 * Payment back end that places orders through the MM purchase SDK for pay points stored in the
 * base class map. Init must run before Pay, because Init is the only place that obtains the
 * Purchase instance and sets the app ID and key. Pay looks up the point's MMPayInfoArgs and
 * remembers it in infoArgs, and the IAPListener callback later reads its money. The callback maps
 * the SDK result code to a success or failure result for mPayCallBack. It then reports the raw
 * code to the kootga channel module.
 */
package com.quarovo.pay;

import android.util.Log;

import java.util.HashMap;

import kooframework.core.KooSysInfo;

import koomarket.core.pay.PayBase;
import koomarket.core.pay.PayInfoArgs;
import koomarket.export.ChannelExport;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MMPayAdapter extends PayBase {
	private static final String TAG = MMPayAdapter.class.getSimpleName();
	// 计费应用的Appid信息
	private String appId;
	// 计费应用的AppKey信息(需与appId对应)
	private String appKey;
	private String sdkName = "MM";
	
	/**
	 * Null until Init runs, so calling Pay earlier fails at the order call.
	 */
	private Purchase purchase;
	
    /**
     * 内置类，专业存储支付点信息的类
     */
    public static class MMPayInfoArgs extends PayInfoArgs{
    	/**
    	 * 支付点ID
    	 * */
        private String payId;
    	/**
    	 * @param payId 支付点ID
    	 * */
        public MMPayInfoArgs(String pointid,String money,String payId)
        {
        	super(pointid,money);
        	this.payId=payId;
        }
    }
    
    /**
     * Holds the last ordered point; a second Pay before the callback replaces it, and the callback
     * then reports the newer point's money.
     */
    private MMPayInfoArgs infoArgs;
    /** 构造器
     * 
     * @param appId 计费应用的Appid信息
     * @param appKey 计费应用的Key信息
     */
	public MMPayAdapter(String appId,String appKey){
		this.appId = appId;
		this.appKey = appKey;
	}
	
	@Override
	public Boolean Pay(String pointid) {
		// The cast assumes every entry registered in mPayArgsMap is an MMPayInfoArgs.
		infoArgs = (MMPayInfoArgs) mPayArgsMap.get(pointid);
		if(infoArgs!=null)
		{
			// Orders one unit of the SDK pay code, with the padded order string from
			// formatOrderInfo4 attached.
			purchase.order(mContext, infoArgs.payId, 1, formatOrderInfo4(), true, new IAPListener());	
		}else{
			Log.e(TAG, " can't find PayInfoArgs by id :"+pointid);
		}
		// Returns true even when the point is missing, so callers cannot tell a lookup failure
		// from a started order.
		return true;
	}
   /**
    * 支付统计2TG
    * @param code 
    */
	private void upData2TG(int code){
		// Produces {"eventId":"MMsdk3.1.3","Map":[{"key":"V<version>","value":"<code>"}]}; for
		// version 2 and code 102 the entry is key "V2", value "102".
		JSONObject root = new JSONObject();
    	JSONObject mapObject = new JSONObject();
    	JSONArray mapArray = new JSONArray();
    	
    	try {
			mapObject.put("key", "V"+KooSysInfo.GetVersion(mContext));
			mapObject.put("value", code + "");
			mapArray.put(mapObject);
			root.put("eventId", "MMsdk3.1.3");
			root.put("Map", mapArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Sent through the channel export to the kootga module's onevent handler with an empty
		// callback.
		ChannelExport.SharedChannelExport().RequestChannel("kootga", "onevent", root.toString(), "");	
	}
	
	
	/** 初始化 */
	@Override
	public Boolean Init() {
		purchase = Purchase.getInstance();  //获得MM.purchase对象实例
		//初始化计费.
		try {
			purchase.setAppInfo(appId, appKey,2); //设置计费应用基本信息
			purchase.init(mContext, new IAPListener());   //进行初始化操作
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
	 /**
	  * Codes 102, 104 and 1001 count as success, 242 (item already delivered) also reports status
	  * 1, and any other code reports status 0 and is logged.
	  */
	 private class IAPListener implements OnPurchaseListener {		//实现OnPurchaseListener 才能回调状态 
			//  结束计费流程
	    @Override
	    public void onBillingFinish(int code, HashMap arg1) {
	    	
		    //  判断code 进行相应操作
	    	if(code == 102 || code == 104 || code == 1001){
	    		/*计费相关操作*/
				mPayCallBack.HandlePayResult(sdkName, infoArgs.money, 1, "支付成功");
				
	    	}else if (code==242) {
	    		mPayCallBack.HandlePayResult(sdkName, infoArgs.money,1, "道具已发");
			}else {
				mPayCallBack.HandlePayResult(sdkName, infoArgs.money, 0, "支付失败");
				Log.e(TAG, "支付失败 :错误代码-> "+code);
			}
	    	// Every result code is reported to TGA, whether the payment succeeded or failed.
	    	upData2TG(code);
	    }

   //  结束初始化,暂时不需要相应操作
	    @Override
	    public void onInitFinish(int arg0) {
	    }
	    
	    //结束退订,暂时不需要相应操作	    
	    @Override
	    public void onUnsubscribeFinish(int arg0) {
	    	
	    }
	    
	    //结束查询,暂时不需要相应操作	    
	    @Override
	    public void onQueryFinish(int arg0,HashMap arg1) {
	    }
	    
	    //暂时不需要相应操作
	    @Override
	    public void onAfterApply() {
	    }
	    
	    //暂时不需要相应操作
	    @Override
	    public void onAfterDownload() {
	    }
	    
	    //暂时不需要相应操作
	    @Override
	    public void onBeforeApply() {
	    }
	    
	    //暂时不需要相应操作
	    @Override
	    public void onBeforeDownload() {
	    }
	}

	 /**
	  * Example: game ID "1001" and channel "7" give "1001A0AAA7", ten characters, padded with six
	  * A's to "1001A0AAA7AAAAAA"; a string already 16 or longer is kept unchanged.
	  */
	 public String formatOrderInfo4(){
		//游戏ID + A0AAA + 渠道ID, 不足16位时以A补齐
		 StringBuilder sbl = new StringBuilder();
		sbl.append(KooSysInfo.GetGameID(mContext, "GAME_ID")+"A0AAA"+KooSysInfo.GetChannelID(mContext, "TD_CHANNEL_ID"));
			while (sbl != null && sbl.length() < 16) {
				sbl.append("A");
			}
			return sbl.toString();
	 }
}
