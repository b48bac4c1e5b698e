/*
 * Drives the Alibaichuan module through AlibaichuanExample, which setUp starts fresh for each
 * test, and compares the replies each call's UZModuleContext collected against fixed JSON answers.
 * Login answers come from the example's login extras, and the trade pages answer through
 * TradeService, which stays unpaid unless paidForTest is set. One test drives a second module by
 * hand to see how calls made before its init has run are answered.
 */
package com.dorbeza.life.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.trade.TradeService;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The module's JS methods, joined as the engine joins them (see AlibaichuanExample).
 */
@RunWith(RobolectricTestRunner.class)
public class AlibaichuanTest {

	/**
	 * The replies list's toString is compared, so one reply reads "[kind json]" and no reply reads
	 * "[]".
	 */
	private static final String SUCCESS = "[success {\"code\":0,\"message\":\"success\"}]";
	private static final String NOT_LOGIN = "[error {\"code\":90000,\"message\":\"Not logged in\"}]";
	private static final String PARA_EMPTY = "[error {\"code\":90001,\"message\":\"Parameter is null\"}]";
	private static final String[] TRADE = {"openMyCart", "myOrdersPage", "showTaokeItemById", "showTaokeItemByOpenId"};
	private static final String IDS = "{itemid:'524035810985',openid:'AAGMLk9F',mmpid:'mm_1_2_3'}";

	private AlibaichuanExample engine = new AlibaichuanExample();

	@Before
	public void setUp() {
		engine.start();
	}

	/**
	 * All replies are compared as one string, so a call that answers twice fails these equality
	 * checks too.
	 */
	private String call(String method, String param, String login) throws Exception {
		return engine.call(method, param, login).replies.toString();
	}

	@Test
	public void initAnswersSuccess() throws Exception {
		assertEquals(SUCCESS, call("initTaeSDK", null, null));
	}

	@Test
	public void loginIsKeptForGetUserInfoUntilLogout() throws Exception {
		// The login extras become the answer's nick and userId, and only the reply's start and end
		// are checked, which leaves the fields between them unchecked.
		String login = call("showLogin", null, "{nick:'tb_buyer',userId:'42'}");
		assertTrue(login, login.startsWith("[success {\"userNick\":\"tb_buyer\"") && login.endsWith("\"userId\":\"42\",\"isLogin\":true}]"));
		assertEquals(login, call("getUserInfo", null, null));
		assertEquals(SUCCESS, call("logout", null, null));
		// After logout, getUserInfo answers 90000, and so does a second logout, so logout needs a
		// logged-in user.
		assertEquals(NOT_LOGIN, call("getUserInfo", null, null));
		assertEquals(NOT_LOGIN, call("logout", null, null));
	}

	@Test
	public void cancelledLoginAnswersErrorAndKeepsNoUser() throws Exception {
		// Without login extras the example cancels the login page, and LoginService answers that
		// with 10004.
		assertEquals("[error {\"code\":10004,\"message\":\"login cancelled\"}]", call("showLogin", null, null));
		assertEquals(NOT_LOGIN, call("getUserInfo", null, null));
	}

	@Test
	public void tradePagesAnswerUnpaidWithWhatTheyWereAskedFor() throws Exception {
		// Cart and orders pass no TaokeParams, so their pid falls back to
		// TradeConfigs.defaultTaokePid (here YOUR_DEFAULT_TAOKE_PID), while the item pages carry
		// the mmpid mm_1_2_3 from IDS.
		String[] pages = {"cart, pid YOUR_DEFAULT_TAOKE_PID", "my orders, status 0, pid YOUR_DEFAULT_TAOKE_PID",
				"item 524035810985, pid mm_1_2_3", "open item AAGMLk9F, pid mm_1_2_3"};
		for (int i = 0; i < TRADE.length; i++) {
			assertEquals("[error {\"code\":10010,\"message\":\"" + pages[i] + ": not paid\"}]", call(TRADE[i], IDS, null));
		}
	}

	@Test
	public void paidTradePagesAnswerSuccess() throws Exception {
		// The flag is static, so finally clears it to keep later tests unpaid.
		TradeService.paidForTest = true;
		try {
			for (String method : TRADE) {
				assertEquals(method, SUCCESS, call(method, IDS, null));
			}
		} finally {
			TradeService.paidForTest = false;
		}
	}

	@Test
	public void itemPagesNeedEveryIdAndADecimalItemId() throws Exception {
		// An empty or missing id, or a missing mmpid, gives 90001 "Parameter is null"; a
		// non-decimal itemid such as '52403581098x' gives 90001 with its own message.
		assertEquals(PARA_EMPTY, call("showTaokeItemById", "{itemid:'',mmpid:'mm_1'}", null));
		assertEquals(PARA_EMPTY, call("showTaokeItemById", "{itemid:'1'}", null));
		assertEquals("[error {\"code\":90001,\"message\":\"itemid is not a number\"}]", call("showTaokeItemById", "{itemid:'52403581098x',mmpid:'mm_1'}", null));
		assertEquals(PARA_EMPTY, call("showTaokeItemByOpenId", "{openid:'',mmpid:'mm_1'}", null));
		assertEquals(PARA_EMPTY, call("showTaokeItemByOpenId", "{openid:'AAGMLk9F'}", null));
	}

	@Test
	public void gatedCallsWaitAndOnlyTheLatestPendingCallIsAnsweredOnce() throws Exception {
		// Init of this new module is still queued on the main looper, because nothing has idled
		// since it was built.
		engine.module = new Alibaichuan(new UZWebView(engine.host));
		UZModuleContext[] calls = new UZModuleContext[TRADE.length + 1];
		calls[0] = engine.invoke("showLogin", null);
		for (int i = 0; i < TRADE.length; i++) {
			calls[i + 1] = engine.invoke(TRADE[i], IDS);
		}
		// Before init runs, no call has started an activity and none is answered.
		assertNull(shadowOf(engine.host).getNextStartedActivityForResult());
		for (UZModuleContext call : calls) {
			assertEquals("[]", call.replies.toString());
		}
		shadowOf(Looper.getMainLooper()).idle();
		engine.module.onActivityResult(Alibaichuan.ACTIVITY_REQUEST_CODE_A, Activity.RESULT_OK,
				new Intent().putExtra("type", "success").putExtra("result", "{}"));
		// The showLogin call stays unanswered, while the last call (showTaokeItemByOpenId) gets
		// success, and no user is kept afterwards.
		assertEquals("[]", calls[0].replies.toString());
		assertEquals(SUCCESS, calls[TRADE.length].replies.toString());
		assertEquals(NOT_LOGIN, call("getUserInfo", null, null));
	}

	@Test
	public void failureCodeZeroAndNullMessageAreReplaced() {
		// A failure code of 0 becomes 999, and a null message becomes an empty string.
		assertEquals("{\"code\":999,\"message\":\"\"}", new AliErrorCode().setFailureCode(0, null).toString());
	}
}
