package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.uzmap.pkg.uzcore.UZWebView;

/**
 * Stand-in for the APICloud engine's module base class. The engine builds a module on the page's
 * web view and hands it the results of the activities it started.
 */
public class UZModule {

	private Context context;

	public UZModule(UZWebView webView) {
		context = webView.getContext();
	}

	public Context getContext() {
		return context;
	}

	public void startActivityForResult(Intent intent, int requestCode) {
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	/**
	 * Called by the engine with the result of an activity that this module started.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
