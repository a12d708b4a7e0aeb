package com.v.zy.mobile.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyUser;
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
		StandInState.reset();
		AppContext.setUser(null);
		AppContext.signedIn = false;
		AppContext.channel1Shared = AppContext.channel2Shared = false;
		AppContext.channel3Shared = AppContext.channel4Shared = false;
		AppSession.getInstance().onlineData = null;
	}

	static String started(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	static VZyMainActivity mainWithUser() throws InterruptedException {
		VZyUser user = new VZyUser();
		user.setId(1);
		user.setAccount("13800000001");
		user.setPassword("123456");
		AppContext.getLocalCache().saveUser(user);
		// From the app's start: the splash, tapped, leads to the guide (first run), then the main screen.
		VZyJumpActivity jump = Robolectric.buildActivity(VZyJumpActivity.class).setup().get();
		jump.findViewById(R.id.jump_root).performClick();
		VZyGuidActivity guide = Robolectric.buildActivity(VZyGuidActivity.class, shadowOf(jump).getNextStartedActivity())
				.setup().get();
		guide.findViewById(R.id.guide_start).performClick();
		VZyMainActivity main = Robolectric.buildActivity(VZyMainActivity.class, shadowOf(guide).getNextStartedActivity())
				.setup().get();
		await(() -> AppContext.isLoggedIn()
				&& "小明".equals(((TextView) main.findViewById(R.id.main_user)).getText().toString()));
		return main;
	}
}
