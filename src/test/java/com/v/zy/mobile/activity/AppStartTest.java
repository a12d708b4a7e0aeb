/*
 * Tests the app's start-up path. On a first run the splash leads to the guide, and later starts go
 * to the main screen. A user saved in the cache is logged in automatically, and a wrong password
 * leaves the user logged out. The grade, volume and book-version lists are cached and reused when
 * the server cannot be reached. saveUser followed by AppContext.init acts as a restart that reads
 * the cache.
 */
package com.v.zy.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.VZyApplication;
import com.v.zy.mobile.util.ForbiddenUploadUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.homework.answers.R;

/**
 * The start of the app against the backend stand-in, which runs on a free port of this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends BooksTestBase {
	/**
	 * AppContext keeps these values between tests. Without clearing them, a start would show the
	 * last test's data and the waits for a load would pass at once.
	 */
	@Before
	public void resetApp() {
		AppContext.setUser(null);
		AppContext.setBookMap(new HashMap<>());
		AppContext.setGradeList(null);
		AppContext.setVolumesList(null);
		AppContext.setBookVersionList(null);
	}

	@Test
	public void guideOnFirstRunThenMainScreen() {
		VZyJumpActivity jump = Robolectric.buildActivity(VZyJumpActivity.class).setup().get();
		// Advances the main looper three seconds so the splash's delayed step runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(jump).peekNextStartedActivity();
		// On a first run the guide, not the main screen, follows the splash.
		assertEquals(VZyGuidActivity.class.getName(), started(jump));
		assertTrue(jump.isFinishing());

		// The guide is built from the very intent that the splash sent.
		VZyGuidActivity guide = Robolectric.buildActivity(VZyGuidActivity.class, next).setup().get();
		guide.findViewById(R.id.guide_start).performClick();
		assertEquals(VZyMainActivity.class.getName(), started(guide));

		// The next start taps through the splash straight to the main screen.
		VZyJumpActivity again = Robolectric.buildActivity(VZyJumpActivity.class).setup().get();
		again.findViewById(R.id.jump_root).performClick();
		assertEquals(VZyMainActivity.class.getName(), started(again));
	}

	@Test
	public void savedUserIsLoggedInWithTheServersData() throws Exception {
		saveUser("13800000001", "123456");
		VZyMainActivity main = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
		// One message from the server and one notice of the pending review result.
		await(() -> AppContext.isLoggedIn() && "消息: 2".equals(text(main, R.id.main_messages)));

		assertEquals("小明", text(main, R.id.main_user));
		assertEquals("我的书 (2)", text(main, R.id.main_book_count));
		assertEquals("积分: 12", text(main, R.id.main_score));
		assertTrue(text(main, R.id.main_books).contains("数学 八年级上册"));
		assertTrue(AppContext.freeQuestion);
		assertFalse(AppContext.directUpload);
		assertFalse(ForbiddenUploadUtil.forbidden);
		assertEquals(2, AppContext.getShareWorkList().getCount());
		// The logged-in user is saved with the password it logged in with.
		assertEquals("123456", AppContext.getLocalCache().getUser().getPassword());
	}

	@Test
	public void wrongPasswordLeavesTheUserLoggedOut() throws Exception {
		saveUser("13800000001", "000000");
		// The login failure shows only in console output, so System.out goes to a buffer for the
		// length of the test. The finally block restores it even when an assertion fails.
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			VZyMainActivity main = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
			await(() -> log.toString().contains("login task fail"));
			// Lets the main screen finish handling the failure before its text is read.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(log.toString().contains("login task fail 1002   密码错误"));
			assertFalse(AppContext.isLoggedIn());
			assertEquals("未登录", text(main, R.id.main_user));
		} finally {
			System.setOut(out);
		}
	}

	@Test
	public void referenceListsAreCachedAndUsedWithTheServerDown() throws Exception {
		VZyMainActivity first = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
		await(() -> AppContext.getGradeList() != null);
		assertEquals(1, adDialogs(first));

		// The next start applies the cached copy, then the server's (grades posted twice); the ad
		// still opens once.
		AppContext.init(RuntimeEnvironment.getApplication());
		// A one-element array, because the lambda cannot assign to a local variable; it counts the
		// posts under key 9012.
		int[] gradesSet = new int[1];
		VZyApplication.getInstance().getNotificationManager().addListener(this, "9012", (key, arg) -> gradesSet[0]++);
		VZyMainActivity second = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
		await(() -> gradesSet[0] == 2);
		assertEquals(1, adDialogs(second));

		// With the server down the cached lists are used.
		System.setProperty("zy.server.url", deadUrl());
		try {
			// Cleared so that a non-null grade list afterwards can only have come from the cache.
			AppContext.setGradeList(null);
			AppContext.init(RuntimeEnvironment.getApplication());
			Robolectric.buildActivity(VZyMainActivity.class).setup();
			assertEquals(3, AppContext.getGradeList().getCount());
			// "全部" and "全部版本" come first.
			assertEquals(3, AppContext.getVolumesList().getCount());
			assertEquals(3, AppContext.getBookVersionList().getCount());
		} finally {
			System.setProperty("zy.server.url", server.getUrl());
		}
	}

	/**
	 * Saves user 1 and initialises AppContext again, so the next main screen starts as if after a
	 * restart.
	 */
	private static void saveUser(String account, String password) {
		saveUser(1, account, password);
		// A new start reads the saved user from the cache.
		AppContext.init(RuntimeEnvironment.getApplication());
	}

	/**
	 * Idles the looper so that a pending dialog gets shown, then counts the views in the window
	 * with the text 关闭. A result of 1 means exactly one ad dialog opened.
	 */
	private static int adDialogs(VZyMainActivity activity) {
		shadowOf(Looper.getMainLooper()).idle();
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, "关闭", View.FIND_VIEWS_WITH_TEXT);
		return found.size();
	}
}
