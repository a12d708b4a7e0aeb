/*
 * Drives the real app under Robolectric. Optional system properties seed client state first. It
 * then follows activities from the launch intent until one starts no other, and prints the visible
 * text of that last screen. Each screen is created, set up and idled, then asked which activity it
 * started.
 */
package com.v.zy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.model.VZyUser;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host (not part of the test run; see README): Robolectric launches the
 * manifest's launcher activity, follows the screens it starts and prints the one it reaches.
 * Options: -Dzy.server.url, -Dapp.guideShown=true, -Dapp.account and -Dapp.password (a saved user).
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
	@Test
	public void run() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Boolean.getBoolean is true only when the property equals "true", ignoring case.
		if (Boolean.getBoolean("app.guideShown")) {
			ClientInfo.getInstance().setGuideShown(true);
		}
		if (System.getProperty("app.account") != null) {
			// A saved user is built only when an account is given. The password defaults to empty,
			// and init runs after the save.
			VZyUser user = new VZyUser();
			user.setId(0);
			user.setAccount(System.getProperty("app.account"));
			user.setPassword(System.getProperty("app.password", ""));
			AppContext.getLocalCache().saveUser(user);
			AppContext.init(app);
		}
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = null;
		while (intent != null) {
			Class cls = Class.forName(intent.getComponent().getClassName());
			screen = (Activity) Robolectric.buildActivity(cls, intent).setup().get();
			System.out.println("== " + cls.getSimpleName());
			// Runs the screen's delayed tasks and lets its requests come back.
			for (int i = 0; i < 30; i++) {
				// idleFor moves the fake main-looper clock and runs the tasks that are due. The
				// real sleep gives background threads wall time, so each screen gets about three
				// seconds.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(100);
			}
			// Null when the screen started nothing, which ends the loop.
			intent = shadowOf(screen).getNextStartedActivity();
		}
		print(screen.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		// Invisible or gone views are skipped together with their whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Each level adds two spaces of indent, showing the nesting.
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
