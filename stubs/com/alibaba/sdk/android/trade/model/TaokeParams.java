package com.alibaba.sdk.android.trade.model;

/**
 * Stand-in for the Baichuan SDK's Taoke (affiliate) parameters.
 */
public class TaokeParams {

	public String pid;
}
