/*
 * Shows the Taobao login screen as soon as it is created and hands the outcome back to whoever
 * started it. On success, the session's user fields are packed into a JSON object. On failure, the
 * SDK code and message become a JSON object through AliErrorCode. Either way callbackLogin returns
 * the result with a "result" extra (the JSON text) and a "type" extra ("success" or "error"), then
 * finishes. onActivityResult forwards results from screens the login SDK opens to CallbackContext,
 * so the login callback can fire.
 */
package com.dorbeza.life.clean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.CallbackContext;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.diyshuo.app.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AliBaiChuanActivity extends Activity {

	/**
	 * Its constructor also refills the shared static preset error objects.
	 */
	private AliErrorCode alicode = new AliErrorCode();
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.float_activity);
        login();
    }

	/**
	 * 淘宝手淘登录
	 */
	public void login() {
        LoginService loginService = AlibabaSDK.getService(LoginService.class);
        loginService.showLogin(this, new InternalLoginCallback());
    }
	
	/**
	 * 登录的回调接口
	 */
	private class InternalLoginCallback implements LoginCallback {
        @Override
        public void onSuccess(Session session) {
        	JSONObject userInfo = new JSONObject();
        	// If any put throws, callbackLogin is never reached, so no result is set and the
        	// activity is not finished here.
        	try {
        		userInfo.put("userNick", session.getUser().nick);
        		userInfo.put("avatarUrl", session.getUser().avatarUrl);
        		userInfo.put("authCode", session.getAuthorizationCode());
        		userInfo.put("loginTime", session.getLoginTime());
        		userInfo.put("otherInfo", session.getOtherInfo());
        		userInfo.put("userId", session.getUserId());
        		userInfo.put("isLogin", session.isLogin());
				
				callbackLogin("success",userInfo);
        	} catch (JSONException e) {
				e.printStackTrace();
			}
        }

        @Override
        public void onFailure(int code, String message) {
        	// For example, code 0 with a null message is sent as {"code":999,"message":""}.
        	callbackLogin("error",alicode.setFailureCode(code, message));
        }
    }
	
	
	/**
	 * 以intent的形式返回给回调处理
	 * @param type 回调类别字符串
	 * @param obj  json对象
	 */
	private void callbackLogin(String type, JSONObject obj) {
    	Intent intent = new Intent();
    	intent.putExtra("result",obj.toString());
    	intent.putExtra("type", type);
    	// RESULT_OK is sent for failures too, so the caller must read the "type" extra to tell
    	// success from error.
    	setResult(Activity.RESULT_OK, intent);
    	finish();  	
	}
	
	/**
	 * 如果intent传回回调的处理
	 */
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that come back without an Intent are not forwarded.
        if (data != null) {
            CallbackContext.onActivityResult(requestCode, resultCode, data);
        }
    }
}
