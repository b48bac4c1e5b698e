package com.alibaba.sdk.android.trade.page;

/**
 * Stand-in for the Baichuan SDK's "my orders" page.
 */
public class MyOrdersPage {

	private int status;
	private boolean allOrders;

	public MyOrdersPage(int status, boolean allOrders) {
		this.status = status;
		this.allOrders = allOrders;
	}

	@Override
	public String toString() {
		return "my orders, status " + status + (allOrders ? ", all orders" : "");
	}
}
