/*
 * Walks the screens the upload task centre opens. These are the two-step new book (cover, then CIP
 * picture), answer pages for a book without a catalog, a question from the centre and from a
 * practice page, and a user whose uploads are forbidden. Pictures are supplied through the base
 * class's takePhoto, pickFromGallery and cancelPhoto. Results are checked through the records
 * StandInState keeps, and through assertSameFile, which compares a VZyPhotoFiles file with the
 * stored copy under UploadStore.DIR.
 */
package com.v.zy.mobile.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.util.ForbiddenUploadUtil;
import com.v.zy.server.StandInState;
import com.v.zy.server.UploadStore;

import java.io.File;
import java.nio.file.Files;

import me.homework.answers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilarex.model.VObjectModel;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Adding a book, answer pages with the catalog submit, a question, and forbidden uploads. */
@RunWith(RobolectricTestRunner.class)
public class UploadScreensTest extends UploadTestBase {
	@Test
	public void newBookWithCoverAndCipIsStoredAndNotified() throws Exception {
		VZyUploadTaskActivity centre = openCentre();
		centre.findViewById(R.id.task_add_book).performClick();
		VZyAddBookCoverActivity cover = next(VZyAddBookCoverActivity.class);
		((EditText) cover.findViewById(R.id.add_book_name)).setText("数学 九年级上册");
		cover.coverImageView.performClick();
		takePhoto(cover);
		// The taken photo is shown as the cover bitmap.
		assertNotNull(cover.coverImage.getBitmap());
		// A cancelled re-take leaves no picture on screen, as none is sent.
		cover.coverImageView.performClick();
		cancelPhoto(cover);
		assertNull(((BitmapDrawable) cover.coverImageView.getDrawable()).getBitmap());
		cover.coverImageView.performClick();
		takePhoto(cover);
		// The third click takes a photo again, so a cover is present when the next step starts.
		cover.findViewById(R.id.add_book_next).performClick();

		VZyAddBookCIPActivity cip = next(VZyAddBookCIPActivity.class);
		cip.cipImageView.performClick();
		pickFromGallery(cip);
		assertNotNull(cip.cipImage.getBitmap());
		cip.cipImageView.performClick();
		cancelPhoto(cip);
		assertNull(((BitmapDrawable) cip.cipImageView.getDrawable()).getBitmap());
		cip.cipImageView.performClick();
		pickFromGallery(cip);
		cip.findViewById(R.id.add_book_submit).performClick();
		await(cip::isFinishing);

		// Apply-book record 502 names the stored cover and CIP files; each is resolved under
		// UploadStore.DIR and compared by content.
		VObjectModel apply = record(UploadStore.APPLY_BOOKS, 502);
		assertEquals("数学 九年级上册", apply.getString("name"));
		assertSameFile(VZyPhotoFiles.file("cover"), new File(UploadStore.DIR, apply.getString("cover")));
		assertSameFile(VZyPhotoFiles.file("cip"), new File(UploadStore.DIR, apply.getString("cip")));
		// The progress label counts pictures, so two uploads end at 2 of 2 at 100%.
		assertEquals("上传第2/2张 100%", text(cip, R.id.upload_progress));
		// Book 502 is now among AppContext's auditing apply books, and the cover screen has closed
		// along with the CIP screen.
		assertTrue(AppContext.getAuditingApplyBooks().containsKey(502L));
		assertTrue(cover.isFinishing());
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// The reply notice is posted as notification 1 with the reply title.
		Notification n = shadowOf(nm).getNotification(1);
		assertEquals("作业小互回复", shadowOf(n).getContentTitle());
		// The notice is stored as a message; the main screen's count follows at once.
		assertEquals("消息: 3", text(main, R.id.main_messages));
	}

	@Test
	public void answerPagesAndCatalogSubmitGoUnderReview() throws Exception {
		VZyUploadTaskActivity centre = openCentre();
		// Book 301 must be in the no-catalog map before the list opens, so that rowOf can find its
		// row.
		await(() -> AppContext.getNoCatalogBooks().containsKey(301L));
		centre.findViewById(R.id.task_no_catalog).performClick();
		VZyUploadNoCataLogTaskActivity list = next(VZyUploadNoCataLogTaskActivity.class);
		clickRowButton(list.swipeListView, rowOf(list.books, 301), R.id.upload_book_answer);
		// The controller is kept so the screen can be paused and resumed later, which reloads its
		// page count.
		ActivityController<VZyAddBookAnswerWorkActivity> workScreen = Robolectric.buildActivity(VZyAddBookAnswerWorkActivity.class, shadowOf(list).getNextStartedActivity()).setup();
		VZyAddBookAnswerWorkActivity work = workScreen.get();
		await(() -> "已上传0页答案".equals(text(work, R.id.answer_work_pages)));
		// Empty submits are refused on both screens.
		work.findViewById(R.id.answer_work_submit).performClick();
		assertEquals("请至少上传一页答案!", toast());

		work.findViewById(R.id.answer_work_add).performClick();
		// The pages screen is started for a result. It is built from that intent, and its result
		// is handed back by hand further down.
		ShadowActivity.IntentForResult add = shadowOf(work).getNextStartedActivityForResult();
		VZyUploadAnswerNewActivity pages = Robolectric.buildActivity(VZyUploadAnswerNewActivity.class, add.intent).setup().get();
		// A cancelled pick gives the place back to the "add" entry.
		pages.answerPageView.performItemClick(null, 0, 0);
		cancelPhoto(pages);
		assertEquals("您取消了拍照", toast());
		// After the cancel only the add entry is left, so uploading is refused.
		assertEquals(1, pages.answerPages.size());
		pages.findViewById(R.id.answer_upload).performClick();
		assertEquals("请至少上传一页答案!", toast());
		pages.answerPageView.performItemClick(null, 0, 0);
		pickFromGallery(pages);
		// The first picked page now holds index 0, which moves the add entry to index 1.
		pages.answerPageView.performItemClick(null, 1, 1);
		takePhoto(pages);
		// The second page takes the "add" entry's place.
		assertEquals(2, pages.answerPages.size());
		pages.findViewById(R.id.answer_upload).performClick();
		await(pages::isFinishing);
		// The catalog field lists the stored file names in page order, separated by commas. The
		// names are numbered from 1 (-page1, -page2), while the local files are page0 and page1.
		String[] stored = record("catalogs", 301).getString("catalog").split(",");
		assertSameFile(VZyPhotoFiles.file("page0"), new File(UploadStore.DIR, stored[0]));
		assertSameFile(VZyPhotoFiles.file("page1"), new File(UploadStore.DIR, stored[1]));
		assertTrue(stored[0].endsWith("-page1.jpg") && stored[1].endsWith("-page2.jpg"));

		// The result is passed back by hand. The pause and resume make the screen read its count
		// again, so it goes from 0 to 2 pages.
		shadowOf(work).receiveResult(add.intent, shadowOf(pages).getResultCode(), null);
		workScreen.pause().resume();
		await(() -> "已上传2页答案".equals(text(work, R.id.answer_work_pages)));
		work.findViewById(R.id.answer_work_submit).performClick();
		await(() -> remindShown(work));
		// After submitting, catalog 301 has status 3 and moves from the no-catalog map to the
		// auditing apply books.
		assertEquals(3, record("catalogs", 301).getInt("status"));
		assertNull(AppContext.getNoCatalogBooks().get(301L));
		assertTrue(AppContext.getAuditingApplyBooks().containsKey(301L));
	}

	@Test
	public void questionWithTwoPicturesIsSubmitted() throws Exception {
		VZyUploadTaskActivity centre = openCentre();
		centre.findViewById(R.id.task_add_question).performClick();
		VZyUploadQuestionActivity question = next(VZyUploadQuestionActivity.class);
		question.findViewById(R.id.question_image).performClick();
		takePhoto(question);
		question.findViewById(R.id.question_answer_image).performClick();
		pickFromGallery(question);
		question.findViewById(R.id.question_submit).performClick();
		await(question::isFinishing);
		assertEquals("题目已提交审核", toast());
		VObjectModel stored = record("questions", 1);
		// The question is stored as record 1 under user 1, with both pictures stored by content.
		assertEquals(1, stored.getLong("user_id"));
		assertSameFile(VZyPhotoFiles.file("question"), new File(UploadStore.DIR, stored.getString("question")));
		assertSameFile(VZyPhotoFiles.file("answer"), new File(UploadStore.DIR, stored.getString("answer")));
	}

	@Test
	public void questionFromAPracticePageClosesAndIsConfirmedThere() throws Exception {
		VZyPracticePageActivity practice = open(VZyPracticePageActivity.class, VZyPracticePageActivity.KEY_BOOK, book(101));
		practice.findViewById(R.id.practice_upload_question).performClick();
		VZyUploadQuestionActivity question = next(VZyUploadQuestionActivity.class);
		question.findViewById(R.id.question_image).performClick();
		takePhoto(question);
		question.findViewById(R.id.question_submit).performClick();
		await(question::isFinishing);
		// The question screen closes, and the confirmation text appears in the practice page's
		// window. The record carries book 101.
		assertNotNull(find(practice.getWindow().getDecorView(), "恭喜你，您的问题提交成功"));
		assertEquals(1, StandInState.get().getList("questions").getCount());
		assertEquals(101, record("questions", 1).getLong("book_id"));
	}

	@Test
	public void forbiddenUploadsOpenNoScreen() throws Exception {
		// User 3's uploads are forbidden; the flag is set asynchronously after the login, so it is
		// awaited.
		startAs(3, "13800000003");
		await(() -> ForbiddenUploadUtil.forbidden);

		VZyUploadTaskActivity centre = openCentre();
		centre.findViewById(R.id.task_add_book).performClick();
		// Neither the book button nor the question button starts a screen.
		assertNull(shadowOf(centre).getNextStartedActivity());
		assertEquals("您的上传功能已被禁止，请联系客服", toast());
		centre.findViewById(R.id.task_add_question).performClick();
		assertNull(shadowOf(centre).getNextStartedActivity());
	}

	static void assertSameFile(File expected, File actual) throws Exception {
		// Reads both files whole and compares them byte by byte; a missing file fails with an
		// exception.
		assertArrayEquals(Files.readAllBytes(expected.toPath()), Files.readAllBytes(actual.toPath()));
	}
}
