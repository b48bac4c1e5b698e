package com.alibaba.sdk.android.trade;

import android.app.Activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;

/**
 * Stand-in for the Baichuan SDK's cart page; it answers as TradeService does.
 */
public class CartService {

	public void showCart(Activity activity, TradeProcessCallback callback) {
		TradeService.answer(callback, "cart", null);
	}
}
