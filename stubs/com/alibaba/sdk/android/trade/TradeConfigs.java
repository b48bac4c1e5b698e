package com.alibaba.sdk.android.trade;

/**
 * Stand-in for the Baichuan SDK's trade settings.
 */
public class TradeConfigs {

	/**
	 * The Taoke pid of pages opened without TaokeParams.
	 */
	public static String defaultTaokePid;
}
