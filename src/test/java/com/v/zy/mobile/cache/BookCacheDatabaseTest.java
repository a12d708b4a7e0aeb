/*
 * Robolectric tests of BookCacheDatabase. Each test writes through one instance, then closes it
 * and opens a new one on the same file before reading back, so every check after a reopen proves
 * the data was persisted and not held in memory. The db field holds the current instance: reopen
 * and loggedIn replace it, and the After method closes whatever is open. loggedIn also saves a
 * user, and the tests of user data call it first. The last test builds a version 1 file by hand to
 * exercise the upgrade.
 */
package com.v.zy.mobile.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.v.zy.model.VZyAD;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZyChapter;
import com.v.zy.model.VZyChapterList;
import com.v.zy.model.VZyGrade;
import com.v.zy.model.VZyGradeList;
import com.v.zy.model.VZyStandardAnswer;
import com.v.zy.model.VZyStandardAnswerList;
import com.v.zy.model.VZyStatisticsDay;
import com.v.zy.model.VZyUser;
import com.v.zy.model.VZyUserAnswer;
import com.v.zy.model.VZyUserAnswerList;

import java.io.File;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilarex.model.VArgsBuilder;
import org.prilarex.model.VArgsModel;
import org.prilarex.model.serialize.json.VJSONSerializeFactory;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookCacheDatabaseTest {
	/**
	 * Every instance is opened on this application, so a new instance finds the file the previous
	 * one wrote.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	private BookCacheDatabase db;

	@After
	public void close() {
		// db is still null if a test failed before opening one.
		if (db != null) {
			db.close();
		}
	}

	private BookCacheDatabase reopen() {
		// Closing first keeps two instances from holding the same file at once.
		if (db != null) {
			db.close();
		}
		db = new BookCacheDatabase(context);
		return db;
	}

	private BookCacheDatabase loggedIn(long id) {
		reopen();
		VZyUser user = new VZyUser();
		user.setId(id);
		// The account is derived from the id, so id 7 gives a7; score 30 is read back after the
		// reopen.
		user.setAccount("a" + id);
		user.setScore(30);
		db.saveUser(user);
		return db;
	}

	private static VZyBook book(long id, String name) {
		VZyBook book = new VZyBook();
		book.setId(id);
		book.setName(name);
		// Every book gets grade 3, which the first test reads back to show that fields beyond id
		// and name are stored.
		book.setGradeId(3);
		return book;
	}

	@Test
	public void userLoginInfoAndBooksSurviveReopen() {
		loggedIn(7);
		VZyGradeList grades = new VZyGradeList();
		VZyGrade grade = new VZyGrade();
		grade.setId(1);
		grade.setName("一年级");
		grades.add(grade);
		VZyAD ad = new VZyAD();
		ad.setUrl("http://127.0.0.1/ad");
		// Login info is five args: three grade lists, the int 0 and an ad. The reading side takes
		// index 0 for the grades and index 4 for the ad.
		db.saveLoginInfo(new VArgsBuilder().add(grades).add(new VZyGradeList()).add(new VZyGradeList())
				.add(0).add(ad).build());
		db.saveBook(book(1, "b1"));
		db.saveBook(book(2, "b2"));
		db.addConcernBook(book(1, "b1"));
		db.addConcernBook(book(2, "b2"));
		// Removing book 2 leaves only book 1 concerned, which is checked later as a map of size 1
		// keyed by 1L.
		db.removeConcernBook(2);
		VZyBookList recommend = new VZyBookList();
		recommend.add(book(5, "r5"));
		db.setRecommendBooks(recommend);
		VZyBookList more = new VZyBookList();
		more.add(book(6, "r6"));
		// addRecommendBooks appends to the list set just before, so after the reopen there are 2
		// books and r6 is second.
		db.addRecommendBooks(more);

		reopen();
		assertEquals(7L, db.getUser().getId());
		assertEquals(30, db.getUser().getScore());
		// getLoginInfo gives back serialized text, which is turned into an arg model here.
		VArgsModel info = (VArgsModel) VJSONSerializeFactory.getInstance().deserialize(db.getLoginInfo(),
				new VArgsModel());
		VZyGradeList readGrades = (VZyGradeList) info.getModel(0, new VZyGradeList());
		assertEquals("一年级", readGrades.get(0).getName());
		assertEquals("http://127.0.0.1/ad", ((VZyAD) info.getModel(4, new VZyAD())).getUrl());
		VZyBookList own = db.getBooks();
		assertEquals(2, own.getCount());
		assertEquals(3L, own.get(0).getGradeId());
		Map<?, ?> concerned = db.getConcernBooks();
		assertEquals(1, concerned.size());
		assertEquals("b1", ((VZyBook) concerned.get(1L)).getName());
		assertTrue(db.hasRecommendBooks());
		assertEquals(2, db.getRecommendBooks().getCount());
		assertEquals("r6", db.getRecommendBooks().get(1).getName());
	}

	@Test
	public void chaptersAndAnswersSurviveReopen() {
		loggedIn(7);
		VZyChapterList chapters = new VZyChapterList();
		VZyChapter chapter = new VZyChapter();
		chapter.setId(11);
		chapter.setName("c1");
		chapters.add(chapter);
		// Chapters, the standard answer list and both user answer lists are keyed by 9; the single
		// standard answer is keyed by 100.
		db.saveChapters(chapters, 9);
		VZyStandardAnswer std = new VZyStandardAnswer();
		std.setId(21);
		std.setAnswers("s.png");
		VZyStandardAnswerList stds = new VZyStandardAnswerList();
		stds.add(std);
		db.saveStandardAnswerList(stds, 9);
		db.saveStandardAnswer(std, 100);
		VZyUserAnswer ua = new VZyUserAnswer();
		ua.setId(31);
		ua.setAnswers("u.png");
		VZyUserAnswerList uas = new VZyUserAnswerList();
		uas.add(ua);
		db.saveUserAnswers(uas, 9);
		db.saveUserAnswerDown(uas, 9);

		reopen();
		assertTrue(db.hasChapters(9));
		assertEquals("c1", db.getChapters(9).get(0).getName());
		// A key that was never saved reads as null for chapters but as an empty list for standard
		// answers, as the next asserts show.
		assertNull(db.getChapters(8));
		assertTrue(db.hasStandardAnswerList(9));
		assertEquals("s.png", db.getStandardAnswerList(9).get(0).getAnswers());
		assertEquals(0, db.getStandardAnswerList(8).getCount());
		assertTrue(db.hasStandardAnswer(100));
		assertEquals(21L, db.getStandardAnswer(100).getId());
		assertTrue(db.hasUserAnswers(9));
		assertEquals("u.png", db.getUserAnswers(9).get(0).getAnswers());
		assertEquals(31L, db.loadUserAnswerDown(9).get(0).getId());
	}

	@Test
	public void downloadedBooksCountListAndDelete() {
		loggedIn(7);
		VZyUserAnswerList uas = new VZyUserAnswerList();
		VZyUserAnswer ua = new VZyUserAnswer();
		ua.setId(31);
		uas.add(ua);
		// These downloaded user answers for book 1 are deleted along with the book, as the last
		// assert checks.
		db.saveUserAnswerDown(uas, 1);
		db.saveDownloadBookStandard(book(1, "b1"));
		db.saveDownloadBookUser(book(1, "b1"));
		// Book 1 is saved as both a standard and a user download, and book 2 only as a user
		// download. Yet countDownloadBook(1) is 1 while loadDownloadBooks lists 2, so the two
		// saves of book 1 make one downloaded book.
		db.saveDownloadBookUser(book(2, "b2"));

		assertEquals(1, db.countDownloadBook(1));
		assertEquals(1, db.countStandardDownload(1));
		assertEquals(1, db.countUserTypeDownload(1));
		assertEquals(0, db.countStandardDownload(2));
		assertEquals(2, db.loadDownloadBooks().getCount());

		db.deleteDownloadBook(1);
		reopen();
		VZyBookList left = db.loadDownloadBooks();
		assertEquals(1, left.getCount());
		assertEquals("b2", left.get(0).getName());
		assertEquals(0, db.loadUserAnswerDown(1).getCount());
	}

	@Test
	public void catalogSelectionsAndDayActives() {
		reopen();
		db.saveCatalogSelect(9, 1, 1);
		// Saving catalog 9, entry 1 a second time keeps the last value: 1 and then 0 reads back as
		// 0, while entry 2 keeps its 1.
		db.saveCatalogSelect(9, 1, 0);
		db.saveCatalogSelect(9, 2, 1);
		VZyStatisticsDay day = new VZyStatisticsDay();
		day.setDeviceId(5);
		day.setTime("2026-01-01");
		day.setType(1);
		db.saveDayActive(day);

		reopen();
		// The outer map is keyed by the Long catalog id; the inner map is read with Integer keys 1
		// and 2 and gives Integer values.
		Map<?, ?> selects = (Map<?, ?>) db.getCatalogSelects().get(9L);
		assertEquals(2, selects.size());
		assertEquals(0, selects.get(1));
		assertEquals(1, selects.get(2));
		VZyStatisticsDay read = db.loadDayActives().get(0);
		assertEquals(5L, read.getDeviceId());
		assertEquals("2026-01-01", read.getTime());
		db.clearDayActives();
		assertEquals(0, db.loadDayActives().getCount());
	}

	/** Logging out with no user changes nothing; with one, the user's rows and caches go. */
	@Test
	public void clearUserRemovesTheUsersData() {
		// clearUser with no user saved must go through without error; loggedIn then replaces this
		// instance.
		reopen().clearUser();
		loggedIn(7);
		db.saveBook(book(1, "b1"));
		db.addConcernBook(book(2, "b2"));
		db.saveChapters(new VZyChapterList(), 9);
		// One clearUser drops the user, the user's concerned books and the cached chapters.
		db.clearUser();
		assertFalse(db.hasUser());
		assertTrue(db.getConcernBooks().isEmpty());
		assertFalse(db.hasChapters(9));

		reopen();
		assertFalse(db.hasUser());
		// Logging the same id in again brings back none of the cleared books, concerned books or
		// chapters.
		loggedIn(7);
		reopen();
		assertEquals(0, db.getBooks().getCount());
		assertTrue(db.getConcernBooks().isEmpty());
		assertFalse(db.hasChapters(9));
	}

	/** A version 1 file keeps its downloaded books, marked as standard answers, after the upgrade. */
	@Test
	public void upgradeFromVersion1KeepsDownloads() {
		// The app's start (VZyApplication) already made a version 2 file.
		context.deleteDatabase("vzy_cache");
		// The file is rebuilt with only the old downloaded-books table and marked as version 1, so
		// the next open runs the upgrade.
		File file = context.getDatabasePath("vzy_cache");
		// The parent directory is created so that openOrCreateDatabase can make the file there.
		file.getParentFile().mkdirs();
		SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
		v1.execSQL("CREATE TABLE download_book_answer (down_id INTEGER primary key autoincrement,id LONG,"
				+ " name varchar(45), subject_id long, grade_id long, book_version_id long, volumes long,"
				+ "cover_photo varchar(100),cover_photo_thumbnail varchar(100),catalog text,"
				+ "catalog_thumbnail varchar,type integer,uploader long,press varchar,version varchar,"
				+ "upload_time varchar,book_type integer,bar_code varchar,concern_time varchar,user_id long);");
		// Only id, name and user_id are set; the type column is left empty.
		v1.execSQL("INSERT INTO download_book_answer (id, name, user_id) VALUES (1, 'b1', 7)");
		v1.setVersion(1);
		v1.close();

		loggedIn(7);
		// After the upgrade the old row counts as a standard download of book 1 and not as a user
		// download.
		assertEquals(1, db.countStandardDownload(1));
		assertEquals(0, db.countUserTypeDownload(1));
		assertEquals("b1", db.loadDownloadBooks().get(0).getName());
		// Saving the same book as a user download afterwards adds the user type, so the upgraded
		// table still takes new rows.
		db.saveDownloadBookUser(book(1, "b1"));
		assertEquals(1, db.countUserTypeDownload(1));
	}
}
