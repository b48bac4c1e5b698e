package com.alibaba.sdk.android.trade.model;

/**
 * Stand-in for the Baichuan SDK's result of a paid trade.
 */
public class TradeResult {
}
