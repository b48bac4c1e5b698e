package com.uzmap.pkg.uzcore.uzmodule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in for the APICloud engine's context of one JS call: made from the call's params, it keeps
 * each answer ("success " or "error " and the JSON) for the side that plays the page's JavaScript.
 */
public class UZModuleContext {

	private JSONObject params;
	public final List<String> replies = new ArrayList<String>();

	public UZModuleContext(JSONObject params) {
		this.params = params;
	}

	public String optString(String name) {
		return params.optString(name);
	}

	public void success(JSONObject ret, boolean delete) {
		replies.add("success " + ret);
	}

	public void error(JSONObject ret, JSONObject err, boolean delete) {
		replies.add("error " + err);
	}
}
