package com.aliyun.alink.business.login;

/**
 * Stand-in for the Alink SDK's Taobao login adaptor interface.
 */
public interface ITaoLoginAdaptor {

	String getTaobaoNick();

	String getTaobaoSID();

	String getTaobaoUserID();

	boolean isLogin();

	void needRefreshLoginInfo();
}
