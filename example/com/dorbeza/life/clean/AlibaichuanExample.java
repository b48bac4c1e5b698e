package com.dorbeza.life.clean;

import static org.robolectric.Shadows.shadowOf;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Plays the APICloud engine's part under Robolectric: builds the module on a page's UZWebView and
 * makes the JS calls of a calls file (-Dcalls=FILE, a JSON array of {"method", "param", "login"}),
 * printing each call's reply. Where the module starts AliBaiChuanActivity, it starts it as Android
 * would, answers the SDK's login page from the entry's "login" extras (none cancels the page) and
 * hands the activity's result to the module.
 */
@RunWith(RobolectricTestRunner.class)
public class AlibaichuanExample {

	Activity host;
	Alibaichuan module;

	/**
	 * Builds the module as the engine does on api.require('alibaichuan'), and lets its init run.
	 */
	AlibaichuanExample start() {
		host = Robolectric.buildActivity(Activity.class).setup().get();
		module = new Alibaichuan(new UZWebView(host));
		shadowOf(Looper.getMainLooper()).idle();
		return this;
	}

	/**
	 * Makes one JS call as the engine maps it, from its params as JSON text (null for none).
	 */
	UZModuleContext invoke(String method, String param) throws Exception {
		UZModuleContext moduleContext = new UZModuleContext(new JSONObject(param == null ? "{}" : param));
		Alibaichuan.class.getMethod("jsmethod_" + method, UZModuleContext.class).invoke(module, moduleContext);
		return moduleContext;
	}

	/**
	 * Makes the call, lets the main looper run and plays the activity that the module started.
	 */
	UZModuleContext call(String method, String param, String login) throws Exception {
		UZModuleContext moduleContext = invoke(method, param);
		shadowOf(Looper.getMainLooper()).idle();
		IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
		if (started != null) {
			Activity activity = Robolectric.buildActivity(AliBaiChuanActivity.class, started.intent).setup().get();
			Intent answer = new Intent();
			if (login != null) {
				JSONObject extras = new JSONObject(login);
				for (Iterator<String> names = extras.keys(); names.hasNext();) {
					String name = names.next();
					answer.putExtra(name, extras.getString(name));
				}
			}
			Intent page = shadowOf(activity).getNextStartedActivityForResult().intent;
			shadowOf(activity).receiveResult(page, login == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
			module.onActivityResult(started.requestCode, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
		}
		return moduleContext;
	}

	@Test
	public void run() throws Exception {
		JSONArray calls = new JSONArray(new String(Files.readAllBytes(Paths.get(System.getProperty("calls", "example/calls.json"))), "UTF-8"));
		start();
		for (int i = 0; i < calls.length(); i++) {
			JSONObject entry = calls.getJSONObject(i);
			String method = entry.getString("method");
			try {
				List<String> replies = call(method, entry.optString("param", null), entry.optString("login", null)).replies;
				System.out.println(method + ": " + (replies.isEmpty() ? "no reply" : String.join(" ", replies)));
			} catch (ReflectiveOperationException e) {
				System.out.println(method + ": failed, " + (e.getCause() == null ? e : e.getCause()));
			}
		}
	}
}
