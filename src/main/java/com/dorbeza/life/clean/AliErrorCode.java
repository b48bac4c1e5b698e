/*
 * Builds the JSON error objects of the form {code, message} that the login activity and the module
 * send back to JavaScript. Each construction refills three shared static presets. setFailureCode
 * builds a fresh per-instance object from an SDK failure code.
 */
package com.dorbeza.life.clean;

import org.json.JSONException;
import org.json.JSONObject;

public class AliErrorCode {

	public JSONObject _ONFAILURE;
	public static JSONObject _PARA_EMPTY;
	public static JSONObject _SUCCESS;
	public static JSONObject _NOT_LOGIN;
	
	public JSONObject setFailureCode(int code, String message) {
		
		// Code 0 is the success code in _SUCCESS, so an error never carries it. For example, (0,
		// "x") gives {"code":999,"message":"x"}.
		if (code == 0) {
			code = 999;
		}
		
		// A null message would leave out the "message" key, because JSONObject.put drops null
		// values; "" keeps the key present.
		if (message == null || message.equals("")) {
			message = "";
		}
		try{
			// A new object is made on each call, so objects returned earlier keep their values
			// when the field is overwritten.
			_ONFAILURE = new JSONObject();
			_ONFAILURE.put("code", code);
			_ONFAILURE.put("message", message);
		}catch (JSONException e) {
			e.printStackTrace();
		}
		
		return _ONFAILURE;
	}
	
	public AliErrorCode()
	{
		try{
			_PARA_EMPTY = new JSONObject("{\"code\":90001,\"message\":\"Parameter is null\"}");	
			_SUCCESS = new JSONObject("{\"code\":0,\"message\":\"success\"}");
			_NOT_LOGIN = new JSONObject("{\"code\":90000,\"message\":\"Not logged in\"}");
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
