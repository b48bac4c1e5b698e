/*
 * Login sessions get a random UUID code and current time; the empty constructor means logged out.
 */
package com.alibaba.sdk.android.session.model;

import java.util.UUID;

/**
 * Stand-in for the Baichuan SDK's session: a login makes one with a new authorization code.
 */
public class Session {

	private User user = new User();
	private String userId;
	private String authorizationCode;
	private long loginTime;
	private String otherInfo;
	private boolean login = false;

	/**
	 * A logged-out session.
	 */
	public Session() {
	}

	public Session(String nick, String avatarUrl, String userId, String otherInfo) {
		user.nick = nick;
		user.avatarUrl = avatarUrl;
		this.userId = userId;
		this.otherInfo = otherInfo;
		authorizationCode = UUID.randomUUID().toString();
		loginTime = System.currentTimeMillis();
		login = true;
	}

	public User getUser() {
		return user;
	}

	public String getUserId() {
		return userId;
	}

	public String getAuthorizationCode() {
		return authorizationCode;
	}

	public long getLoginTime() {
		return loginTime;
	}

	public String getOtherInfo() {
		return otherInfo;
	}

	public boolean isLogin() {
		return login;
	}

	public static class User {
		public String nick;
		public String avatarUrl;
	}
}
