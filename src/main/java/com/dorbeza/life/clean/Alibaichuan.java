/*
 * Exposes Alibaba trade SDK features to JavaScript as jsmethod_ calls: init, login, logout, cart,
 * orders, item pages and user info. Each call stores its UZModuleContext in mJsCallback.
 * execCallBack later answers that context once, with success or error, and clears it, so only the
 * latest call gets an answer. Most actions require initTag, which is set only when asynchronous
 * SDK init succeeds; before that they return without answering. Login runs in AliBaiChuanActivity,
 * whose result arrives through onActivityResult. userSession holds the latest user info from login
 * or the session listener and is cleared on logout.
 */
package com.dorbeza.life.clean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.alibaba.sdk.android.session.SessionListener;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.trade.CartService;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.TradeConfigs;
import com.alibaba.sdk.android.trade.TradeService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.trade.page.MyOrdersPage;
import com.taobao.tae.sdk.callback.InitResultCallback;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class Alibaichuan extends UZModule {

    private AliErrorCode alicode = new AliErrorCode();
    /**
     * Null means not logged in; while it is null, jsmethod_logout and jsmethod_getUserInfo answer
     * _NOT_LOGIN.
     */
    private JSONObject userSession = null;
    private boolean initTag=false;    
    /**
     * Holds the one pending JS callback. A second call made before the first is answered replaces
     * it, and the first then gets no answer.
     */
    private UZModuleContext mJsCallback=null;
    /**
     * Read during field initialization, before the constructor body runs. Logout, cart, orders and
     * item pages cast it to Activity, so it must be one.
     */
    private Context context=getContext();
    
    /**
     * Built once in the constructor and reused by every showLogin call.
     */
    private Intent intent;
	/**
	 * Marks the login activity's result in onActivityResult.
	 */
	final static int ACTIVITY_REQUEST_CODE_A = 100;

	public Alibaichuan(UZWebView webView) {
		super(webView);
		// Init starts during construction, when no JS callback is pending. When it completes,
		// execCallBack answers whichever callback is pending at that time, if any.
		initTaeSDK();
		intent = new Intent(context, AliBaiChuanActivity.class);
	}

	public void jsmethod_initTaeSDK(UZModuleContext moduleContext) {
		mJsCallback=moduleContext;
		// Calling this again reruns asyncInit; each success registers the session listener again.
		initTaeSDK();
	}
	
	public void jsmethod_showLogin(UZModuleContext moduleContext) {
		mJsCallback=moduleContext;
		// Until init succeeds, this returns without answering.
		if(initTag)
			startActivityForResult(intent, ACTIVITY_REQUEST_CODE_A);
	}
	
	public void jsmethod_logout(UZModuleContext moduleContext) {
		mJsCallback=moduleContext;
		if(userSession==null)
		{
			execCallBack("error", AliErrorCode._NOT_LOGIN);
			return;
		}
		// The answer comes from InternalLogoutCallback.
		logout();
	}
	
	public void jsmethod_openMyCart(UZModuleContext moduleContext) {
		mJsCallback=moduleContext;
		if(initTag)
			openMyCart();		
	}
	
	
	public void jsmethod_myOrdersPage(UZModuleContext moduleContext) {
		mJsCallback=moduleContext;
		if(initTag)
			myOrdersPage();
	}
	
	public void jsmethod_showTaokeItemById(UZModuleContext moduleContext) {
		mJsCallback=moduleContext;
		if(initTag)
		{
			String itemid=moduleContext.optString("itemid");
			String mmpid=moduleContext.optString("mmpid");
			// If either parameter is empty, the call answers _PARA_EMPTY and nothing is opened.
			if(itemid.equals("") || itemid==null || mmpid.equals("") || mmpid==null){
				execCallBack("error", AliErrorCode._PARA_EMPTY);
				return;
			}
			try {
				showTaokeItemDetail(itemid,mmpid);
			} catch (NumberFormatException e) {
				// Reuses code 90001 from _PARA_EMPTY, but with its own message.
				execCallBack("error", alicode.setFailureCode(90001, "itemid is not a number"));
			}
			
		}
	}
	
	public void jsmethod_showTaokeItemByOpenId(UZModuleContext moduleContext){
		mJsCallback=moduleContext;
		if(initTag)
		{
			String openid=moduleContext.optString("openid");
			String mmpid=moduleContext.optString("mmpid");
			if(openid.equals("") || openid==null || mmpid.equals("") || mmpid==null){
				execCallBack("error", AliErrorCode._PARA_EMPTY);
				return;
			}
			// The open id is passed on as a string and is not parsed as a number.
			openItemByOpenID(openid,mmpid);
			
		}
	}
	
	
	public void jsmethod_getUserInfo(UZModuleContext moduleContext)
	{
		mJsCallback=moduleContext;
		if(userSession==null)
		{
			execCallBack("error", AliErrorCode._NOT_LOGIN);
			return;
		}
		else
		{
			execCallBack("success", userSession);
		}
	}

	/**
	 * The result, and the clearing of userSession on success, are handled in
	 * InternalLogoutCallback.
	 */
	private void logout() {
		LoginService loginService = AlibabaSDK.getService(LoginService.class);
		loginService.logout((Activity)context, new InternalLogoutCallback());
	}

	/**
	 * 通过item id打开商品
	 * @param itemid 阿里商品ID
	 * @param mmpid 阿里联盟ID
	 */
	private void showTaokeItemDetail(String itemid, String mmpid) {
		if(itemid.equals("") || itemid==null){
			itemid = "524035810985";
		}
		
		if(mmpid.equals("") || mmpid==null){
			mmpid = "YOUR_TAOKE_PID";
		}
			
        TaokeParams taokeParams = new TaokeParams();
        // Sets the affiliate pid for this item request only; the default pid is set in initTaeSDK.
        taokeParams.pid = mmpid;
		// itemid must be a decimal number: Long.valueOf throws NumberFormatException otherwise,
		// which jsmethod_showTaokeItemById answers as a parameter error.
		AlibabaSDK.getService(ItemService.class).showTaokeItemDetailByItemId((Activity)context, new TradeProcessCallback() {

			@Override
			public void onPaySuccess(TradeResult tradeResult) {
				execCallBack("success",AliErrorCode._SUCCESS);
			}
			

			@Override
			public void onFailure(int code, String msg) {
				// Both branches send the same object, built from the SDK's code and msg.
				if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
				    execCallBack("error",alicode.setFailureCode(code, msg));
				} else {
					execCallBack("error",alicode.setFailureCode(code, msg));
				}
				
			}
		}, null, Long.valueOf(itemid), 1, null, taokeParams);
	}
	
	/**
	 * 根据open item id打开sku
	 * @param openid  阿里商品ID
	 * @param mmpid   阿里联盟ID
	 */
	private void openItemByOpenID(String openid, String mmpid) {
		if(openid.equals("") || openid==null){
			openid = "AAGMLk9FACJvEVXfLXXUtbjt";
		}
		if(mmpid.equals("") || mmpid==null){
			mmpid = "YOUR_TAOKE_PID";
		}
		TaokeParams taokeParams = new TaokeParams();
        taokeParams.pid = mmpid;
        // Works like showTaokeItemDetail, but the item is looked up by open item id.
        AlibabaSDK.getService(ItemService.class).showTaokeItemDetailByOpenItemId((Activity)context, new TradeProcessCallback() {
			
			@Override
			public void onPaySuccess(TradeResult trade) {
				execCallBack("success", AliErrorCode._SUCCESS);
			}
			
			@Override
			public void onFailure(int code, String msg) {
				if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
				    execCallBack("error",alicode.setFailureCode(code, msg));
				} else {
					execCallBack("error",alicode.setFailureCode(code, msg));
				}
				
			}
		}, null, openid, 1, null, taokeParams);
	}
	
	
	private void openMyCart() {
		CartService cartService = AlibabaSDK.getService(CartService.class);
		// A success or a failure from the cart screen answers the pending JS callback.
		cartService.showCart((Activity)context, new TradeProcessCallback() {

			@Override
			public void onFailure(int code, String msg) {
				if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
				    execCallBack("error",alicode.setFailureCode(code, msg));
				} else {
					execCallBack("error",alicode.setFailureCode(code, msg));
				}
			}

			@Override
			public void onPaySuccess(TradeResult trade) {
				execCallBack("success",AliErrorCode._SUCCESS);
			}
			
		});
	}
	
	public void myOrdersPage() {
        TradeService tradeService = AlibabaSDK.getService(TradeService.class);
        
        MyOrdersPage myOrdersPage = new MyOrdersPage(0, false);
        // A success answers with the preset _SUCCESS; a failure answers with the SDK's code and
        // message.
        tradeService.show(myOrdersPage, null, (Activity)context, null, new TradeProcessCallback() {
			
			@Override
			public void onPaySuccess(TradeResult trade) {
				execCallBack("success",AliErrorCode._SUCCESS);			
			}
			
			@Override
			public void onFailure(int code, String msg) {
				execCallBack("error",alicode.setFailureCode(code, msg));
			}
		});
	}	    
	
	public void initTaeSDK()
	{
		AlibabaSDK.turnOnDebug();
		// Assigned before asyncInit starts.
		TradeConfigs.defaultTaokePid = "YOUR_DEFAULT_TAOKE_PID";
        AlibabaSDK.asyncInit(context, new InitResultCallback() {
            @Override
            public void onSuccess() {
            	// Set before the success answer goes out, so gated methods already work once JS
            	// sees it.
            	initTag=true;
                // Registers the listener that keeps userSession in step with later login-state
                // changes.
                getUserInfoBySession();
                execCallBack("success", AliErrorCode._SUCCESS);
            }

            @Override
            public void onFailure(int code, String message) {
        		// Failure leaves initTag false, so gated methods keep returning without an answer.
        		execCallBack("error",alicode.setFailureCode(code, message));
            }
        });
	}
	
    private void getUserInfoBySession() {
        LoginService  loginService = AlibabaSDK.getService(LoginService.class);
        loginService.setSessionListener(new SessionListener() {
            @Override
            public void onStateChanged(Session session) {
                // When the session changes to logged out, userSession is left as it was; only
                // jsmethod_logout's success clears it.
                if (session.isLogin()) {
                	JSONObject userInfo = new JSONObject();
                	try {
                		// Uses the same keys as AliBaiChuanActivity, so getUserInfo returns the
                		// same shape whichever path filled it.
                		userInfo.put("userNick", session.getUser().nick);
                		userInfo.put("avatarUrl", session.getUser().avatarUrl);
                		userInfo.put("authCode", session.getAuthorizationCode());
                		userInfo.put("loginTime", session.getLoginTime());
                		userInfo.put("otherInfo", session.getOtherInfo());
                		userInfo.put("userId", session.getUserId());
                		userInfo.put("isLogin", session.isLogin());
                		userSession = userInfo;
                	} catch (JSONException e) {
						e.printStackTrace();
					}
                }

            }
        });

    }
    
	/**
	 * 获取 AliBaiChuanActivity 的操作结果
	 */
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent){
    	// Any other result code or request code is ignored, and the pending callback stays
    	// unanswered.
    	if (resultCode == Activity.RESULT_OK ) {
    		if(requestCode ==ACTIVITY_REQUEST_CODE_A){
    			String result = intent.getStringExtra("result");
    			String type = intent.getStringExtra("type");
    			// With no pending callback, the result is dropped and userSession is not updated.
    			if (result != null && mJsCallback != null){
    				try {
    					JSONObject userInfo = new JSONObject(result);
    					// Only a successful login's user info is kept for getUserInfo.
    					if ("success".equals(type))
    						userSession = userInfo;
    					execCallBack(type,userInfo);
					} catch (JSONException e) {
						e.printStackTrace();
					}
    			}
    		}
    	}
    }
	
    /**
     * 回调
     * @param type  回调类别
     * @param obj   json参数
     */
	private void execCallBack(String type, JSONObject obj){
    	if(mJsCallback!=null)
    	{
	       	if(type.equals("success"))
	       	{
	       		mJsCallback.success(obj,true);
	       	}
	       	else{
	       		mJsCallback.error(null,obj,true);
       		}
    		// Cleared after each answer, so later SDK callbacks with nothing pending have no
    		// effect.
    		mJsCallback=null;
    	}
    }
    	
    private class InternalLogoutCallback implements LogoutCallback{

		@Override
		public void onFailure(int code, String message) {
			execCallBack("error",alicode.setFailureCode(code, message));
		}

		@Override
		public void onSuccess() {
			// The answer is sent first, and userSession is cleared in the same callback.
			execCallBack("success", AliErrorCode._SUCCESS);
			userSession=null;
		}
    	
    }
}
