package com.v.zy.mobile.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyUser;
import com.v.zy.other.AppSession;
import com.v.zy.server.StandInServer;
import com.v.zy.server.StandInState;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import me.homework.answers.R;

/**
 * The app against the backend stand-in, which runs on a free port of this machine; each test starts
 * from the stand-in's seed data and a logged-out app.
 */
abstract class StandInAppTest {
	static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new StandInServer();
		server.start(0);
		System.setProperty("zy.server.url", server.getUrl());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
		System.clearProperty("zy.server.url");
	}

	@Before
	public void resetApp() {
		StandInState.reset();
		AppContext.setUser(null);
		AppContext.signedIn = false;
		AppContext.channel1Shared = AppContext.channel2Shared = false;
		AppContext.channel3Shared = AppContext.channel4Shared = false;
		AppSession.getInstance().onlineData = null;
	}

	static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		assertTrue(condition.getAsBoolean());
	}

	static String started(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	static VZyMainActivity mainWithUser() {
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
		waitFor(() -> AppContext.isLoggedIn()
				&& "小明".equals(((TextView) main.findViewById(R.id.main_user)).getText().toString()));
		return main;
	}
}
