package com.alibaba.sdk.android.trade.callback;

import com.alibaba.sdk.android.trade.model.TradeResult;

/**
 * Stand-in for the Baichuan SDK's trade page callback.
 */
public interface TradeProcessCallback {

	void onPaySuccess(TradeResult tradeResult);

	void onFailure(int code, String message);
}
