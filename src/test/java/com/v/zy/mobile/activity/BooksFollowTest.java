/*
 * Tests followed books, downloaded answers, homework sync and concern messages end to end against
 * the StandInServer. Most tests log in user 1 and then clear the current user, so the main
 * screen's start performs the login itself. They then wait for the homework tab's list to reflect
 * each change, and check the server side through StandInState and StandInLists. Row gestures go
 * through BooksTestBase.swipe: a down and up at the same x is a tap that opens the row, short
 * swipes mark rows for the delete bar, and confirm accepts the delete dialog. The server-down
 * phases point zy.server.url at deadUrl and initialise AppContext again, so the app works from its
 * cache.
 */
package com.v.zy.mobile.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.util.NotifyUserConcernUtils;
import com.v.zy.server.StandInLists;
import com.v.zy.server.StandInServer;
import com.v.zy.server.StandInState;

import java.io.File;
import java.nio.file.Files;

import me.homework.answers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BooksFollowTest extends BooksTestBase {
	@Test
	public void followedBooksShowInTheHomeworkTabAndUnfollowTwoOfThree() throws Exception {
		logIn();
		// Leaves only the cached user, so the main screen's start logs in and loads the follows
		// itself.
		AppContext.setUser(null);
		VZyMainActivity main = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
		// The login brings the book the user follows on the stand-in into the homework tab.
		ListView tab = homeworkTab(main);

		VZyKeyWordSearchActivity search = Robolectric.buildActivity(VZyKeyWordSearchActivity.class).setup().get();
		search.search("八年级");
		ListView results = (ListView) search.findViewById(R.id.search_list);
		await(() -> results.getAdapter().getCount() > 2);
		// Follows rows 1 and 2; with the book already followed, the tab reaches three.
		for (int i = 1; i < 3; i++) {
			results.getAdapter().getView(i, null, results).findViewById(R.id.item_follow).performClick();
		}
		await(() -> tab.getAdapter().getCount() == 3);
		assertEquals(3, StandInLists.concernedBooks(StandInState.get(), 1).getCount());

		main.findViewById(R.id.homework_attention).performClick();
		VZyMyAttendionBookActivity follows = next(VZyMyAttendionBookActivity.class);
		ListView list = (ListView) follows.findViewById(R.id.swipe_list);
		await(() -> list.getChildCount() == 3);
		// Row 2 is read before the deletes because it is the row that stays.
		String kept = rowText(list, 2);
		// From x 300 to x 300 is a tap, which opens the book's practice page.
		swipe(list, 1, 300);
		showsChapters(next(VZyPracticePageActivity.class));

		// Two short swipes mark rows 0 and 1, and the delete bar appears.
		swipe(list, 0, 50);
		swipe(list, 1, 50);
		assertEquals(View.VISIBLE, follows.findViewById(R.id.swipe_bar).getVisibility());
		follows.findViewById(R.id.swipe_delete).performClick();
		confirm();
		await(() -> list.getAdapter().getCount() == 1);
		assertEquals(kept, rowText(list, 0));
		assertEquals(View.GONE, follows.findViewById(R.id.swipe_bar).getVisibility());
		assertEquals(1, StandInLists.concernedBooks(StandInState.get(), 1).getCount());
		await(() -> tab.getAdapter().getCount() == 1);

		// Started again with the server down: the cache holds the one book still followed, and a
		// swiped row's delete closes the row and asks for a login.
		System.setProperty("zy.server.url", deadUrl());
		// AppContext.init runs while the URL is dead, so the requester it makes points there;
		// restoring the property afterwards does not change that requester.
		AppContext.init(RuntimeEnvironment.getApplication());
		System.setProperty("zy.server.url", server.getUrl());
		// With no current user, deleting in the offline tab asks for a login.
		AppContext.setUser(null);
		VZyMainActivity offline = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
		ListView cached = homeworkTab(offline);
		swipe(cached, 0, 250, 50);
		offline.findViewById(R.id.swipe_delete).performClick();
		assertEquals(View.GONE, offline.findViewById(R.id.swipe_bar).getVisibility());
		// Takes the login intent off the queue so it can be used again below.
		Intent loginIntent = shadowOf(offline).getNextStartedActivity();
		assertEquals(VZyOtherLoginActivity.class.getName(), loginIntent.getComponent().getClassName());

		// Back online (the requester is made again for the stand-in), the QQ user, who follows no
		// book, logs in: the tab shows the QQ user's follows.
		AppContext.init(RuntimeEnvironment.getApplication());
		VZyOtherLoginActivity login = Robolectric.buildActivity(VZyOtherLoginActivity.class, loginIntent).setup().get();
		login.findViewById(R.id.other_login_qq).performClick();
		await(login::isFinishing);
		// The list of the offline main screen, still the same view, empties once the QQ user's
		// follows arrive.
		await(() -> cached.getAdapter().getCount() == 0);
	}

	@Test
	public void unfollowingTheLastBookInTheHomeworkTabLeavesDeleteMode() throws Exception {
		logIn();
		AppContext.setUser(null);
		VZyMainActivity main = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
		ListView tab = homeworkTab(main);
		swipe(tab, 0, 250, 50);
		main.findViewById(R.id.swipe_delete).performClick();
		confirm();
		await(() -> tab.getAdapter().getCount() == 0);
		assertEquals(View.GONE, main.findViewById(R.id.swipe_bar).getVisibility());
		// A restart reads the follows from the cache: the book stays unfollowed.
		AppContext.init(RuntimeEnvironment.getApplication());
		assertTrue(AppContext.getConcernedBooks().isEmpty());

		// A book followed afterwards shows in the tab.
		VZyKeyWordSearchActivity search = Robolectric.buildActivity(VZyKeyWordSearchActivity.class).setup().get();
		search.search("八年级");
		ListView results = (ListView) search.findViewById(R.id.search_list);
		await(() -> results.getAdapter().getCount() > 0);
		results.getAdapter().getView(0, null, results).findViewById(R.id.item_follow).performClick();
		// The main screen's tab updates without a restart when a book is followed on another
		// screen.
		await(() -> tab.getAdapter().getCount() == 1);
	}

	/** The main screen's homework tab, once it shows its one followed book. */
	private static ListView homeworkTab(VZyMainActivity main) throws InterruptedException {
		ListView tab = (ListView) main.findViewById(R.id.swipe_list);
		// The adapter is checked for null before its rows are counted, since the list may have
		// none until it is loaded.
		await(() -> tab.getAdapter() != null && tab.getAdapter().getCount() == 1);
		return tab;
	}

	private static void showsChapters(VZyPracticePageActivity page) throws Exception {
		ListView chapters = (ListView) page.findViewById(R.id.practice_chapters);
		await(() -> chapters.getAdapter().getCount() > 0);
	}

	@Test
	public void homeworkSyncLoadsUploadStatesAndOpensTheTaskCentre() throws Exception {
		logIn();
		VZyMainActivity main = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
		// Waits until the sync view exists before clicking it.
		await(() -> main.findViewById(R.id.homework_sync) != null);
		main.findViewById(R.id.homework_sync).performClick();
		// Sync fills three maps keyed by book id: audited books, applications under audit, and
		// failed applications.
		await(() -> AppContext.getAuditedBooks().containsKey(102L));
		assertTrue(AppContext.getAuditingApplyBooks().containsKey(501L));
		assertTrue(AppContext.getFailedApplyBooks().isEmpty());
		assertEquals(VZyUploadTaskActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void downloadedAnswersOfTwoBooksAreListedOpenedAndOneDeleted() throws Exception {
		logIn();
		// Downloads books 101 and 102 in turn; a disabled download button is taken as the sign
		// that the download has been handled.
		for (long id : new long[] { 101, 102 }) {
			TextView download = (TextView) open(VZyPracticePageActivity.class, VZyPracticePageActivity.KEY_BOOK, book(id))
					.findViewById(R.id.practice_download);
			download.performClick();
			await(() -> !download.isEnabled());
		}
		// The pictures the answers name, fetched from the stand-in; the book's user answers are kept.
		byte[] picture = StandInServer.class.getResourceAsStream("pictures/answer.png").readAllBytes();
		// Each book gets one directory under storagePath, named by a key plus the book id. Book
		// 101 gets both standard and user answer copies of the picture; for 102 only the standard
		// copy is checked.
		File standard = new File(AppContext.storagePath, VZyDownloadAnswersActivity.STANDARD_ANSWERS_KEY + 101);
		File user = new File(AppContext.storagePath, VZyDownloadAnswersActivity.USER_ANSWERS_KEY + 101);
		File other = new File(AppContext.storagePath, VZyDownloadAnswersActivity.STANDARD_ANSWERS_KEY + 102 + "/answer.png");
		for (File f : new File[] { new File(standard, "answer.png"), new File(user, "answer.png"), other }) {
			assertArrayEquals(picture, Files.readAllBytes(f.toPath()));
		}
		assertEquals(2, AppContext.getLocalCache().loadUserAnswerDown(101).getCount());
		assertEquals("已下载", text(open(VZyPracticePageActivity.class, VZyPracticePageActivity.KEY_BOOK, book(101)), R.id.practice_download));

		VZyDownloadAnswersActivity downloads = Robolectric.buildActivity(VZyDownloadAnswersActivity.class).setup().get();
		ListView list = (ListView) downloads.findViewById(R.id.swipe_list);
		await(() -> list.getChildCount() == 2);
		// A tap on row 0 opens the practice page of book 101.
		swipe(list, 0, 300);
		assertEquals("书101", text(next(VZyPracticePageActivity.class), R.id.practice_title));

		// A short swipe marks row 0, book 101, for deletion.
		swipe(list, 0, 50);
		downloads.findViewById(R.id.swipe_delete).performClick();
		confirm();
		await(() -> list.getAdapter().getCount() == 1);
		// Deleting book 101 removes its cached entry, its user answers and both of its
		// directories, while book 102's file stays.
		assertEquals(102, AppContext.getLocalCache().loadDownloadBooks().get(0).getId());
		assertEquals(0, AppContext.getLocalCache().loadUserAnswerDown(101).getCount());
		assertFalse(standard.exists() || user.exists());
		assertTrue(other.exists());
		assertEquals(View.GONE, downloads.findViewById(R.id.swipe_bar).getVisibility());
	}

	@Test
	public void concernMessagesShowTheUpdatesTheStandInHolds() throws Exception {
		logIn();
		VZyConcernListActivity concerns = Robolectric.buildActivity(VZyConcernListActivity.class).setup().get();
		ListView list = (ListView) concerns.findViewById(R.id.concern_list);
		await(() -> list.getAdapter().getCount() == 1);
		assertTrue(String.valueOf(list.getAdapter().getItem(0)).contains("数学 八年级上册"));

		// New answers for a followed book leave the follower a message; scrolling to the top reloads.
		NotifyUserConcernUtils.notifyConcern(book(101), concerns);
		await(() -> StandInState.get().getList("concern_messages").getCount() == 2);
		// Calls the scroll listener directly with SCROLL_STATE_IDLE, as at the end of a scroll;
		// with the list at its top this reloads.
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		await(() -> list.getAdapter().getCount() == 2);
		assertEquals("2条更新", ((TextView) concerns.findViewById(R.id.concern_notifier)).getText().toString());
	}
}
