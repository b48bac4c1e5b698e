/*
 * Both item pages ignore activity, uiSettings, itemType and exParams, answering through
 * TradeService.answer.
 */
package com.alibaba.sdk.android.trade;

import java.util.Map;

import android.app.Activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;

/**
 * Stand-in for the Baichuan SDK's item pages; they answer as TradeService does.
 */
public class ItemService {

	public void showTaokeItemDetailByItemId(Activity activity, TradeProcessCallback callback, Object uiSettings, long itemId, int itemType, Map<String, String> exParams, TaokeParams taokeParams) {
		TradeService.answer(callback, "item " + itemId, taokeParams);
	}

	public void showTaokeItemDetailByOpenItemId(Activity activity, TradeProcessCallback callback, Object uiSettings, String openItemId, int itemType, Map<String, String> exParams, TaokeParams taokeParams) {
		TradeService.answer(callback, "open item " + openItemId, taokeParams);
	}
}
