package com.uzmap.pkg.uzcore;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the APICloud engine's page web view, as modules see it: built on the host Activity,
 * which it hands on as the context.
 */
public class UZWebView extends WebView {

	public UZWebView(Context context) {
		super(context);
	}
}
