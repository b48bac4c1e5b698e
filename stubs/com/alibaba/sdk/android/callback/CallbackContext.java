package com.alibaba.sdk.android.callback;

import android.content.Intent;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.login.LoginService;

/**
 * Stand-in for the Baichuan SDK's activity result hook: hands the login page's answer to the
 * sign-in service.
 */
public class CallbackContext {

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == LoginService.LOGIN_REQUEST_CODE) {
			AlibabaSDK.getService(LoginService.class).onLoginResult(resultCode, data);
		}
	}
}
