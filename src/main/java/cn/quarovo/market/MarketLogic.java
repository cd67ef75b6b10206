/*
 * Routes purchase requests from the game to a payment adapter, then reports each outcome to the
 * activity and to the analytics service. init must run first: it casts the context to
 * KooUiActivity, starts the channel and analytics modules, and builds the MMPayAdapter with the
 * InfoArgs table and the callback. marketLogic filters a requested id and posts it to mHandler,
 * which calls pay on the singleton. The adapter's result comes back through callback into
 * payCallback and payDataUp. pointid, mMoney and sdkName are fields shared across these steps, so
 * each report reflects the latest pay call and adapter result.
 */
package cn.quarovo.market;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.quarovo.android.NumberDialog;
import cn.quarovo.ui.KooUiActivity;

import com.quarovo.pay.MMPayAdapter;

import kooframework.core.KooSysInfo;

import koomarket.core.KooDataAdapter;
import koomarket.core.pay.PayBase;
import koomarket.core.pay.PayCallBackListener;
import koomarket.export.ChannelExport;

import kootga.export.KooTGAAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketLogic {

	/**
	 * The no-argument Handler binds to the Looper of the thread that first loads this class. pay
	 * therefore runs on that thread, not on the thread that called marketLogic.
	 */
	public static final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_PAYCHID:
				String pointId = (String) msg.obj;
				MarketLogic.getInstance().pay(pointId);
				break;

			default:
				break;
			}
		}
	};
	private static final int MSG_PAYCHID = 100;
	private static MarketLogic marketLogic;
	private KooUiActivity activity;
	String pointid;
	public static NumberDialog mNumberDialog = null;

	/**
	 * The handler and the adapter callback both reach state through this one instance, so init
	 * must be called on it before any payment.
	 */
	public static MarketLogic getInstance() {
		if (marketLogic == null) {
			marketLogic = new MarketLogic();
		}
		return marketLogic;
	}

	PayBase payBase = null;

	/**
	 * Throws ClassCastException unless the context is a KooUiActivity. Until payBase is set, pay
	 * reports failure instead of paying.
	 */
	public void init(Context sAppContext) {
		activity = (KooUiActivity) sAppContext;

		koodataUP();

		payBase = new MMPayAdapter("YOUR_MM_APP_ID","YOUR_MM_APP_KEY");
		payBase.Start(activity, InfoArgs.mmInfoArgs, callback);
	}

	/**
	 * Stores money and the SDK name before calling payCallback so that payDataUp reads the new
	 * values. The id comes from the last pay call, not from the adapter. Always returns null.
	 */
	final PayCallBackListener callback = new PayCallBackListener() {

		@Override
		public Boolean HandlePayResult(String PaySDK, String money, int Result,
				String Exts) {
			mMoney = money;
			sdkName = PaySDK;
			payCallback(pointid, Result, Exts);
			return null;
		}
	};

	private void koodataUP() {
		ChannelExport.SharedChannelExport().Start(activity, null);

		// 初始化TG
		KooTGAAdapter kooTGAAdapter = new KooTGAAdapter();
		kooTGAAdapter.Start(activity, KooSysInfo.GetMetaDataString(activity,
				"TD_APP_ID"), KooSysInfo.GetChannelID(activity,
				"TD_CHANNEL_ID"));
		ChannelExport.SharedChannelExport().RegisterModule(
				kooTGAAdapter.GetModuleName(), kooTGAAdapter);

		// 初始化KooData数据收集
		KooDataAdapter.SharedKooDataAdapter().Start(activity,
				KooSysInfo.GetGameID(activity, "GAME_ID"),
				KooSysInfo.GameVersion(activity),
				KooSysInfo.GetChannelID(activity, "TD_CHANNEL_ID"),
				KooSysInfo.getIMEI(activity), KooSysInfo.getIMSI(activity));
		KooDataAdapter.SharedKooDataAdapter().onLogin("-1", "other", "sp");
	}

	public void marketLogic(String pointid) {
		// A null or empty id is reported as failure (code 0, null message), while "98" and "80"
		// return with no payment and no callback.
		if (pointid == null || "".equals(pointid)) {
			payCallback("", 0, null);
		} else if (pointid.equals("98") || pointid.equals("80")) {
			// 这两个支付点不发起支付
		} else {
			Message msg = mHandler.obtainMessage();
			msg.what = MSG_PAYCHID;
			msg.obj = pointid;
			mHandler.sendMessage(msg);
		}
	}

	public void pay(String pointid) {

		// For "4001#x", the index is 4, so "4001" is kept. A missing '#' (-1) or one at position 0
		// keeps the whole string.
		int index = pointid.indexOf("#");
		if (index > 0) {
			this.pointid = pointid.substring(0, index);
		} else {
			this.pointid = pointid;
		}
		if (payBase != null) {
			payBase.Pay(this.pointid);
		} else {
			payCallback(this.pointid, 0, "支付失败");
		}
	}

	/**
	 * 0 calls onFail and 1 calls onSuccess. Any other code only sets the id and uploads.
	 */
	public void payCallback(String pointid, int payResult, String msg) {

		KooUiActivity.setBpid(pointid);
		switch (payResult) {
		case 0:
			getInstance().activity.onFail(msg);
			break;
		case 1:
			getInstance().activity.onSuccess(msg);
			break;
		default:
			break;
		}
		payDataUp(payResult + "");
	}

	private String mMoney = "0";
	private String sdkName = "-1";
	private String sdkMethod = "sms";

	/**
	 * Uploads the pointid field, not the payCallback argument. Before the first callback, price is
	 * "0" and payUse is "-1".
	 */
	private void payDataUp(String payResult) {
		JSONObject PayData = new JSONObject();
		try {
			PayData.put("payResult", payResult);
			PayData.put("pointInfo", pointid);
			PayData.put("price", mMoney);
			PayData.put("payUse", sdkName);
			PayData.put("payMethod", sdkMethod);

			KooDataAdapter.SharedKooDataAdapter().onPay(PayData.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Forwards the lifecycle event to the channel export and, once it exists, to the payment
	 * adapter; onResume and onDestroy below do the same.
	 */
	public void onPause() {
		ChannelExport.SharedChannelExport().onPause(activity);
		if (payBase != null) {
			payBase.onPause();
		}
	}

	public void onResume() {
		ChannelExport.SharedChannelExport().onResume(activity);
		if (payBase != null) {
			payBase.onResume();
		}
	}

	public void onDestroy() {
		ChannelExport.SharedChannelExport().onDestroy();
		if (payBase != null) {
			payBase.onDestroy();
		}
	}

	/**
	 * Returns the channel export's answer unchanged.
	 */
	public String Operator(String module, String function, String args, String callback) {
		return ChannelExport.SharedChannelExport().RequestChannel(module, function, args, callback);
	}
}
