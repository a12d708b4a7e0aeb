/*
 * Runs the QQ sign-in of AuthManager under Robolectric and checks what reaches an AuthCallback.
 * Calls records each callback as text so the order of calls can be compared; a login is expected
 * to give one response of type 1 and leave a token with access token, open id and a positive
 * expiry, while AuthListener is fed a response without expires_in, text that isn't JSON, an error
 * and a cancel.
 */
package org.prilarex.oauth.listener;

import static org.junit.Assert.*;

import android.app.Activity;

import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilarex.oauth.callback.AuthCallback;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthManagerTest {
	static class Calls implements AuthCallback {
		final List<String> calls = new ArrayList<String>();

		public void onResponse(int type, Object response) {
			calls.add("response " + type);
		}

		public void onError(String msg) {
			calls.add("error " + msg);
		}

		public void onCancel() {
			calls.add("cancel");
		}
	}

	/**
	 * JUnit builds a new test object for each test, so each test gets its own manager and a token
	 * from login can't reach the other test.
	 */
	private final AuthManager manager = new AuthManager("1104",
			RuntimeEnvironment.getApplication());

	@Test
	public void loginHandsQqTokenToCallback() {
		Calls callback = new Calls();
		manager.login(Robolectric.buildActivity(Activity.class).setup().get(), "all", callback);
		assertEquals(List.of("response 1"), callback.calls);
		assertNotNull(manager.getToken().getAccessToken());
		assertNotNull(manager.getToken().getOpenId());
		assertTrue(manager.getToken().getExpiresIn() > 0);
	}

	@Test
	public void badResponsesErrorsAndCancelReachCallback() throws Exception {
		Calls callback = new Calls();
		AuthListener listener = new AuthListener(manager, callback);
		listener.onComplete(new JSONObject().put("access_token", "t").put("openid", "o"));
		listener.onComplete("not json");
		listener.onError(new UiError(-6, "network down", null));
		listener.onCancel();
		// The first response has no expires_in, so it is not expected to leave a token behind.
		assertNull("no token without expires_in", manager.getToken());
		// Four inputs are expected to give six calls, so at least one input is expected to produce
		// two.
		assertEquals(6, callback.calls.size());
		assertTrue(callback.calls.get(1).startsWith("error JSON"));
		assertEquals(List.of("response 1", "error 返回数据类型错误", "error network down", "cancel"),
				callback.calls.subList(2, 6));
	}
}
