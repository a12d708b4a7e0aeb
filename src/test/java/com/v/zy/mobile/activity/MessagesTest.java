/*
 * Covers the message list, the tap on a message notification, and the composition hot words with
 * their votes, against StandInState. The resetApp here only clears the user and reinitialises
 * AppContext, so each test sets up its own login: a saved user followed by init, a user object set
 * directly, or logIn() partway through. openMessages waits for the login and for the message count
 * before it opens the list.
 */
package com.v.zy.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.util.VZyNotificationUtil;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyUser;
import com.v.zy.server.StandInState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilarex.model.VObjectModel;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.homework.answers.R;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends BooksTestBase {
	@Before
	public void resetApp() {
		// The user is cleared before init, so init only logs in if a saved user exists.
		AppContext.setUser(null);
		AppContext.init(RuntimeEnvironment.getApplication());
	}

	/** Starts the app with the saved user 5 and opens its messages once it is logged in. */
	private static VZyMessageActivity openMessages() throws Exception {
		VZyMainActivity main = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
		// The count label must read 3 before the click, or the messages may not have reached the
		// list yet.
		await(() -> AppContext.isLoggedIn() && "消息: 3".equals(textOf(main.findViewById(R.id.main_messages))));
		main.findViewById(R.id.main_messages).performClick();
		return next(VZyMessageActivity.class);
	}

	private static String item(ListView list, int position) {
		// The adapter holds plain strings, each a title and a body joined by a newline.
		return (String) list.getAdapter().getItem(position);
	}

	@Test
	public void messagesListAndOpenTheirBookOrTestPaperAcrossRestarts() throws Exception {
		// The user is saved before init, so init logs in as user 5 from the local store.
		saveUser(5, "13800000005", "123456");
		AppContext.init(RuntimeEnvironment.getApplication());
		VZyMessageActivity messages = openMessages();
		ListView list = (ListView) messages.findViewById(R.id.message_list);
		// Newest first: the review result, the test paper, the book.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("你的问题审核有结果了!\n你上传的问题已通过审核", item(list, 0));
		assertEquals("新试卷\n八年级数学上册期中测试卷已上传", item(list, 1));

		// Row 2, the oldest, is the book message. It opens the practice page for book 101, whose
		// chapter list then loads two rows.
		list.performItemClick(null, 2, 2);
		VZyPracticePageActivity practice = next(VZyPracticePageActivity.class);
		assertEquals(101, ((VZyBook) practice.getParam(VZyPracticePageActivity.KEY_BOOK)).getId());
		await(() -> ((ListView) practice.findViewById(R.id.practice_chapters)).getAdapter().getCount() == 2);

		// Row 1 opens the test paper screen showing that paper's name.
		list.performItemClick(null, 1, 1);
		VZyShowTestPaperActivity paper = next(VZyShowTestPaperActivity.class);
		assertEquals("八年级数学上册期中测试卷", textOf(paper.findViewById(R.id.test_paper_name)));

		// After a restart the stored messages are there once; the server hands on none again.
		AppContext.init(RuntimeEnvironment.getApplication());
		assertEquals(3, ((ListView) openMessages().findViewById(R.id.message_list)).getAdapter().getCount());
	}

	@Test
	public void notificationTapOpensMessagesOnlyWhenLoggedIn() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// A bare user with id 5 counts as logged in for the tap; no login request is made.
		VZyUser me = new VZyUser();
		me.setId(5);
		AppContext.setUser(me);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		VZyNotificationUtil.showNotification(app, nm);
		// The notification is posted under id 1, and its content intent is what a tap sends.
		PendingIntent tap = shadowOf(nm).getNotification(1).contentIntent;

		tap.send();
		shadowOf(Looper.getMainLooper()).idle();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(VZyMessageActivity.class.getName(), opened.getComponent().getClassName());

		// With the user cleared, the same tap opens nothing.
		AppContext.setUser(null);
		tap.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void hotWordsListAndVotesMoveTheCounts() throws Exception {
		VZyMainActivity main = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
		main.findViewById(R.id.main_composition).performClick();
		VZyMyCompositionActivity compositions = next(VZyMyCompositionActivity.class);
		// The list is filled asynchronously with three hot words; the first one's name is checked.
		await(() -> compositions.listView.getAdapter().getCount() == 3);
		assertEquals("我的妈妈", compositions.hotWords.get(0).getName());

		compositions.listView.performItemClick(null, 0, 0);
		VZyCompositionInfoActivity article = next(VZyCompositionInfoActivity.class);
		// The article starts with 5 praises.
		await(() -> "顶 5".equals(textOf(article.findViewById(R.id.composition_praise))));
		// Logged out, a vote asks for a login.
		article.findViewById(R.id.composition_praise).performClick();
		assertEquals(VZyOtherLoginActivity.class.getName(), started(article));
		logIn();
		article.findViewById(R.id.composition_praise).performClick();
		// A logged-in praise raises the count from 5 to 6.
		await(() -> "顶 6".equals(textOf(article.findViewById(R.id.composition_praise))));
		// Changing the vote moves it from praise to trample.
		article.findViewById(R.id.composition_trample).performClick();
		await(() -> "踩 2".equals(textOf(article.findViewById(R.id.composition_trample))));
		assertEquals("顶 5", textOf(article.findViewById(R.id.composition_praise)));

		// StandInState holds the same numbers as the screen: 5 praises and 2 tramples for article
		// 1.
		VObjectModel stored = StandInState.get().findItem("articles", 1);
		assertEquals(5, stored.getInt("praise_count"));
		assertEquals(2, stored.getInt("trample_count"));
		// Opened again, the article shows the user's vote that the server holds.
		compositions.listView.performItemClick(null, 0, 0);
		VZyCompositionInfoActivity again = next(VZyCompositionInfoActivity.class);
		// userAction 2 marks the trample vote that the server returned for this user.
		await(() -> again.userAction == 2);
		assertEquals("踩 2", textOf(again.findViewById(R.id.composition_trample)));
	}
}
