/*
 * Checks AVActivity as a host of dialog states, parameters and notifications under Robolectric,
 * idling the main looper after steps so that posted work runs. Dialogs shown with showFragment
 * stack up. Back hides the top one unless it refuses, and finishes the activity only when none is
 * left. Intents from createIntent carry VParamKey values and the parent host to started
 * activities, and finishUntil closes the chain up to a given class. Notifications posted from any
 * thread reach listeners of live hosts on the main thread.
 */
package org.prilarex.mobile.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.base.VParamKey;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = UiApplication.class)
public class AVActivityTest {
	public static class HostActivity extends AVActivity {
	}

	/**
	 * The layout tag makes the activity use that platform layout as its content view, which the
	 * test checks through text1.
	 */
	@VLayoutTag(android.R.layout.simple_list_item_1)
	public static class LayoutActivity extends AVActivity {
	}

	public static class ChildActivity extends AVActivity {
	}

	public static class StateDialog extends AVDialog {
		/**
		 * Lets a test make this dialog refuse the back key.
		 */
		boolean backEnabled = true;
		/**
		 * Counts onHidden calls, so the test can tell a back-key hide from a direct dismissSelf.
		 */
		int hidden;

		@Override
		public boolean isBackEnabled() {
			return backEnabled;
		}

		@Override
		public void onHidden() {
			hidden++;
		}
	}

	@VLayoutTag(android.R.layout.simple_list_item_1)
	public static class LayoutDialog extends AVDialog {
	}

	/**
	 * The test expects this constructor argument back from getParam when no value was passed, as
	 * the ChildActivity check shows.
	 */
	static final VParamKey KEY = new VParamKey("none");

	/**
	 * Sends a back key-down, then runs queued main-thread work, and returns whether the activity
	 * consumed the key.
	 */
	private static boolean back(AVActivity activity) {
		boolean handled = activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		return handled;
	}

	@Test
	public void backKeyHidesTopStateThenFinishes() {
		HostActivity a = Robolectric.buildActivity(HostActivity.class).setup().get();
		StateDialog open = new StateDialog();
		StateDialog locked = new StateDialog();
		locked.backEnabled = false;
		a.showFragment(open);
		a.showFragment(locked);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(open.isAdded() && locked.isAdded());

		// The locked dialog is on top and refuses back, so the key is consumed but nothing is
		// hidden.
		assertTrue(back(a));
		assertTrue("back is consumed but the state stays", locked.isAdded());
		locked.dismissSelf();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(locked.isAdded());
		// hidden stays 0 after dismissSelf, while the back key below raises open.hidden to 1.
		assertEquals(0, locked.hidden);

		assertTrue(back(a));
		assertFalse(open.isAdded());
		assertEquals(1, open.hidden);
		assertFalse(a.isFinishing());

		// With no dialog state left, the third back finishes the activity.
		assertTrue(back(a));
		assertTrue(a.isFinishing());
	}

	@Test
	public void touchBlockedDialogConsumesTouches() {
		HostActivity a = Robolectric.buildActivity(HostActivity.class).setup().get();
		LayoutDialog dialog = new LayoutDialog();
		// Blocking is set before the dialog is shown; the check is that the inflated root becomes
		// clickable.
		dialog.setTouchBlocked(true);
		a.showFragment(dialog);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("its root takes the touches", dialog.findViewById(android.R.id.text1).isClickable());
	}

	@Test
	public void paramsReachStartedActivityAndFinishUntilStopsAtClass() {
		HostActivity a = Robolectric.buildActivity(HostActivity.class).setup().get();
		// createIntent puts the KEY value into the intent, and Robolectric's next started intent
		// builds b from it.
		a.startActivity(a.createIntent(LayoutActivity.class, KEY, "value"));
		LayoutActivity b = Robolectric
				.buildActivity(LayoutActivity.class, shadowOf(a).getNextStartedActivity()).setup()
				.get();
		assertEquals("value", b.getParam(KEY));
		assertSame(a, b.getParentHost());
		assertNotNull("@VLayoutTag set the content view", b.findViewById(android.R.id.text1));

		List<Object> heard = new ArrayList<Object>();
		b.addNotificationListener("event", (key, params) -> heard.add(params));
		// This is the one notification heard. By the second post, b is finished and must not hear
		// it.
		a.postNotification("event", 1);

		b.startNewActivity(ChildActivity.class);
		ChildActivity c = Robolectric
				.buildActivity(ChildActivity.class, shadowOf(b).getNextStartedActivity()).setup()
				.get();
		assertSame(b, c.getParentHost());
		// c was started without KEY, so getParam yields the key's default.
		assertEquals("none", c.getParam(KEY));

		// Finishes c and b, stopping at the first HostActivity up the parent chain, which stays
		// open.
		c.finishUntil(HostActivity.class);
		assertTrue(c.isFinished() && b.isFinished());
		assertFalse(a.isFinished());
		assertSame(a, c.getRootHost());

		a.postNotification("event", 2);
		assertEquals("a finished host hears nothing more", List.of(1), heard);
	}

	@Test
	public void notificationsFromOtherThreadsArriveOnMainThread() throws Exception {
		HostActivity a = Robolectric.buildActivity(HostActivity.class).setup().get();
		List<Thread> threads = new ArrayList<Thread>();
		a.addNotificationListener("event", (key, params) -> threads.add(Thread.currentThread()));
		// A post from another thread queues delivery on the main looper. Nothing is heard until
		// the looper idles, then exactly once, on the main thread.
		Thread poster = new Thread(() -> a.postNotification("event", null));
		poster.start();
		poster.join();
		assertTrue(threads.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(Looper.getMainLooper().getThread()), threads);
	}
}
