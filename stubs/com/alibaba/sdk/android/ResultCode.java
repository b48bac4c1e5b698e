package com.alibaba.sdk.android;

/**
 * Stand-in for the Baichuan SDK's result codes.
 */
public enum ResultCode {

	QUERY_ORDER_RESULT_EXCEPTION(10010);

	public final int code;

	ResultCode(int code) {
		this.code = code;
	}
}
