package com.alibaba.sdk.android;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.taobao.tae.sdk.callback.InitResultCallback;

/**
 * Stand-in for the entry point of the Alibaba Baichuan (TAE) SDK, a sign-in and trade service with
 * no Taobao servers here. It keeps one instance of each service.
 */
public class AlibabaSDK {

	private static final int INIT_NO_CONTEXT = 10001;
	private static final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();
	private static boolean debug = false;

	public static void turnOnDebug() {
		debug = true;
	}

	/**
	 * Answers on the main thread, as an asynchronous init would.
	 */
	public static void asyncInit(final Context context, final InitResultCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (debug) {
					Log.d("AlibabaSDK", "init with " + context);
				}
				if (context == null) {
					callback.onFailure(INIT_NO_CONTEXT, "no context");
				} else {
					callback.onSuccess();
				}
			}
		});
	}

	public static synchronized <T> T getService(Class<T> type) {
		Object service = services.get(type);
		if (service == null) {
			try {
				service = type.newInstance();
			} catch (Exception e) {
				throw new IllegalArgumentException("no service " + type.getName(), e);
			}
			services.put(type, service);
		}
		return type.cast(service);
	}
}
