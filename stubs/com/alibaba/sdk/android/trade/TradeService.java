package com.alibaba.sdk.android.trade;

import java.util.Map;

import android.app.Activity;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.trade.page.MyOrdersPage;

/**
 * Stand-in for the Baichuan SDK's trade pages, a billing service: nothing is paid here, so each
 * page answers onFailure with what it was asked for.
 */
public class TradeService {

	/**
	 * Set only by a test's own call, to make the pages answer paid; no start, setting or example
	 * sets it.
	 */
	public static boolean paidForTest = false;

	public void show(MyOrdersPage page, TaokeParams taokeParams, Activity activity, Map<String, String> exParams, TradeProcessCallback callback) {
		answer(callback, page.toString(), taokeParams);
	}

	static void answer(TradeProcessCallback callback, String page, TaokeParams taokeParams) {
		String pid = taokeParams == null ? TradeConfigs.defaultTaokePid : taokeParams.pid;
		if (paidForTest) {
			callback.onPaySuccess(new TradeResult());
		} else {
			callback.onFailure(ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code, page + ", pid " + pid + ": not paid");
		}
	}
}
