/*
 * Holds Taobao login state behind the ITaoLoginAdaptor getters: nick, session id, user id and a
 * logged-in flag, each filled through a plain setter. The fields start as empty strings and false,
 * so a fresh bean reads as logged out. Getters return null only if a setter stored null.
 * needRefreshLoginInfo does nothing. getAndroidId reads the device's Settings.Secure ANDROID_ID
 * through the given context's content resolver.
 */
package com.dorbeza.life.clean;

import android.content.Context;
import android.provider.Settings;

import com.aliyun.alink.business.login.ITaoLoginAdaptor;

public class ITaoLoginBean implements ITaoLoginAdaptor{
	public static String getAndroidId(Context context)
	{
		return Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
	}
	@Override
	public String getTaobaoNick() {
		return taobaoNick;
	}
	@Override
	public String getTaobaoSID() {
		return taobaoSID;
	}
	@Override
	public String getTaobaoUserID() {
		return taobaoUserID;
	}
	@Override
	public boolean isLogin() {
		return isLogin;
	}
	@Override
	public void needRefreshLoginInfo() {
	}

	private String taobaoNick="";
	private String taobaoSID="";
	private String taobaoUserID="";
	private boolean isLogin=false;
	
	public void setTaobaoNick(String taobaoNick) {
		this.taobaoNick = taobaoNick;
	}
	public void setTaobaoSID(String taobaoSID) {
		this.taobaoSID = taobaoSID;
	}
	public void setTaobaoUserID(String taobaoUserID) {
		this.taobaoUserID = taobaoUserID;
	}
	public void setLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}
}
