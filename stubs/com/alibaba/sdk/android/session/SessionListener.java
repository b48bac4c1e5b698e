package com.alibaba.sdk.android.session;

import com.alibaba.sdk.android.session.model.Session;

/**
 * Stand-in for the Baichuan SDK's session listener, told of each login and logout.
 */
public interface SessionListener {

	void onStateChanged(Session session);
}
