/*
 * Shared fixture and helpers for the Robolectric activity tests. One StandInServer per test class
 * runs on a free port, and its URL goes into the zy.server.url system property. StandInState is
 * reset before every test. The helpers save or log in user 1 and give a URL where no server
 * listens. They also run the main looper until a condition holds, start the activity the app asked
 * for, read texts, confirm dialogs and draw touches over list rows.
 */
package com.v.zy.mobile.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyUser;
import com.v.zy.server.StandInServer;
import com.v.zy.server.StandInState;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.v.zy.model.VZyBook;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.prilarex.mobile.ui.utils.TransmitStore;
import org.prilarex.utils.base.VParamKey;
import org.prilarex.utils.base.VParams;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The stand-in server for the books tests, a logged-in user and waits for the replies. */
abstract class BooksTestBase {
	/**
	 * Static, so the class-level start and stop and the tests that restart the server all share
	 * it; each startServer call replaces it with a new instance.
	 */
	static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new StandInServer();
		// Port 0 lets the system pick a free port, so the URL is read only after start.
		server.start(0);
		System.setProperty("zy.server.url", server.getUrl());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void resetState() {
		// JUnit runs this before the subclasses' own @Before methods.
		StandInState.reset();
	}

	/** Saves a user in the cache, as a former login left it; the next start logs it in. */
	static VZyUser saveUser(long id, String account, String password) {
		VZyUser user = new VZyUser();
		user.setId(id);
		user.setAccount(account);
		user.setPassword(password);
		AppContext.getLocalCache().saveUser(user);
		return user;
	}

	static void logIn() {
		// Also makes the saved user the current one, so a test is logged in without sending a
		// request.
		AppContext.setUser(saveUser(1, "13800000001", "123456"));
	}

	/** An address on this machine where nothing listens: the server is down. */
	static String deadUrl() throws IOException {
		// Binds a free port and closes the socket on return, so nothing is listening there
		// afterwards.
		try (ServerSocket socket = new java.net.ServerSocket(0)) {
			return "http://127.0.0.1:" + socket.getLocalPort() + "/";
		}
	}

	/** Runs the main looper until cond holds (a reply has arrived and been shown), for up to 30 s. */
	static void await(BooleanSupplier cond) throws InterruptedException {
		// Alternates 20 ms of looper time with 5 ms of real sleep, because replies arrive on other
		// threads in real time and are then posted to the main looper. After 30 s the loop ends
		// and the final assert fails the test.
		for (long end = System.currentTimeMillis() + 30000; !cond.getAsBoolean() && System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(5);
		}
		// One more idle runs whatever the last reply posted before the condition is checked a
		// final time.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(cond.getAsBoolean());
	}

	/** Starts the activity that the app last asked to start. */
	static <T extends Activity> T next(Class<T> cls) throws InterruptedException {
		// Reads the application's queue, so the intent is found whichever activity started it.
		// getNextStartedActivity removes it, so the next call sees the following one.
		await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertTrue(intent.getComponent().getClassName().equals(cls.getName()));
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The class of the screen that from last started, or null. */
	static String started(Activity from) {
		// Takes the intent off the queue, so a second call returns the next intent or null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Confirms the dialog shown last. */
	static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** Starts cls with one param, as the app's screens start each other. */
	static <T extends Activity> T open(Class<T> cls, VParamKey key, Object value) {
		// A bare, created Activity serves as the context that TransmitStore needs to build the
		// intent.
		Activity host = Robolectric.buildActivity(Activity.class).create().get();
		return Robolectric.buildActivity(cls, TransmitStore.createIntent(host, cls, new VParams().set(key, value))).setup().get();
	}

	static VZyBook book(long id) {
		VZyBook book = new VZyBook();
		book.setId(id);
		book.setName("书" + id);
		return book;
	}

	/** A finger drawn over the list row, from x 300 (or fromX) to toX. */
	static void swipe(ListView list, int position, int toX) {
		swipe(list, position, 300, toX);
	}

	static void swipe(ListView list, int position, int fromX, int toX) {
		// getChildAt counts from the first visible row, so the position is shifted by it; a row
		// scrolled out of view gives null here.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// A DOWN at fromX and an UP at toX, 100 ms apart at the row's vertical centre, with no
		// MOVE events in between; equal x values make a tap.
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
	}

	static String rowText(ListView list, int position) {
		// Builds a fresh row view from the adapter, so it also works for rows that are not on
		// screen.
		View row = list.getAdapter().getView(position, null, list);
		return textOf(row);
	}

	static String textOf(View view) {
		// Collects the text of every TextView under the view, depth first, each followed by a
		// space; views of other kinds add nothing.
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder text = new StringBuilder();
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				text.append(textOf(group.getChildAt(i))).append(' ');
			}
		}
		return text.toString();
	}
}
