/*
 * Base for tests that run the app against StandInState. resetApp clears the backend state and the
 * static fields of AppContext and AppSession before every test, because static fields stay set
 * across tests in one process. mainWithUser saves user 1, then walks the start screens through to
 * the main screen and waits for the login.
 */
package com.v.zy.mobile.activity;

import static org.robolectric.Shadows.shadowOf;

import com.v.zy.mobile.AppContext;
import com.v.zy.other.AppSession;
import com.v.zy.server.StandInState;

import org.junit.Before;
import org.robolectric.Robolectric;

import me.homework.answers.R;

/**
 * The app against the backend stand-in (BooksTestBase); each test starts logged out, with no online
 * data and no sign-in or share flags.
 */
abstract class StandInAppTest extends BooksTestBase {
	@Before
	public void resetApp() {
		// Clears the backend data so counts such as the shares list start from the seeded state.
		StandInState.reset();
		AppContext.setUser(null);
		AppContext.signedIn = false;
		AppContext.wechatShared = AppContext.momentsShared = false;
		AppContext.qqShared = AppContext.qzoneShared = false;
		AppSession.getInstance().onlineData = null;
	}

	static VZyMainActivity mainWithUser() throws InterruptedException {
		// The user is saved before the splash starts, so the app logs in as user 1 from the local
		// store.
		saveUser(1, "13800000001", "123456");
		// From the app's start: the splash, tapped, leads to the guide (first run), then the main screen.
		VZyJumpActivity jump = Robolectric.buildActivity(VZyJumpActivity.class).setup().get();
		jump.findViewById(R.id.jump_root).performClick();
		VZyGuidActivity guide = Robolectric.buildActivity(VZyGuidActivity.class, shadowOf(jump).getNextStartedActivity())
				.setup().get();
		guide.findViewById(R.id.guide_start).performClick();
		VZyMainActivity main = Robolectric.buildActivity(VZyMainActivity.class, shadowOf(guide).getNextStartedActivity())
				.setup().get();
		// Returns only once the login is done and the name label shows user 1's name.
		await(() -> AppContext.isLoggedIn()
				&& "小明".equals(text(main, R.id.main_user)));
		return main;
	}
}
