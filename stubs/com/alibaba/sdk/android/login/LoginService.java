package com.alibaba.sdk.android.login;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.alibaba.sdk.android.session.SessionListener;
import com.alibaba.sdk.android.session.model.Session;

/**
 * Stand-in for the Baichuan SDK's sign-in service. Its login page is an ACTION_LOGIN intent that
 * nothing here shows: whoever answers it plays the person at the page, with RESULT_OK and the
 * "nick" and "userId" extras ("avatarUrl" and "otherInfo" may follow), or RESULT_CANCELED.
 */
public class LoginService {

	public static final String ACTION_LOGIN = "com.alibaba.sdk.android.login.SHOW_LOGIN";
	public static final int LOGIN_REQUEST_CODE = 5001;
	private static final int LOGIN_CANCELLED = 10004;

	private LoginCallback pending;
	private SessionListener listener;

	public void showLogin(Activity activity, LoginCallback callback) {
		pending = callback;
		activity.startActivityForResult(new Intent(ACTION_LOGIN), LOGIN_REQUEST_CODE);
	}

	/**
	 * The login page's answer, handed on by CallbackContext.
	 */
	public void onLoginResult(int resultCode, Intent data) {
		LoginCallback callback = pending;
		pending = null;
		String nick = extra(data, "nick");
		if (resultCode != Activity.RESULT_OK || nick.equals("")) {
			if (callback != null) {
				callback.onFailure(LOGIN_CANCELLED, "login cancelled");
			}
			return;
		}
		Session session = new Session(nick, extra(data, "avatarUrl"), extra(data, "userId"), extra(data, "otherInfo"));
		stateChanged(session);
		if (callback != null) {
			callback.onSuccess(session);
		}
	}

	public void logout(Activity activity, LogoutCallback callback) {
		stateChanged(new Session());
		callback.onSuccess();
	}

	public void setSessionListener(SessionListener listener) {
		this.listener = listener;
	}

	private void stateChanged(Session session) {
		if (listener != null) {
			listener.onStateChanged(session);
		}
	}

	private static String extra(Intent data, String name) {
		String value = data.getStringExtra(name);
		return value == null ? "" : value;
	}
}
