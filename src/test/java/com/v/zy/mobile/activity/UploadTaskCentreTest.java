/*
 * Opens the upload task centre before each test and checks its six counts and the lists behind
 * them against StandInState's records for the user. Tests submit catalogs, delete rows from three
 * lists, and open the answer upload from the uploaded list. Counts fill in asynchronously, so
 * setup waits until every count label starts with the count prefix, and later count changes are
 * awaited the same way. Rows are selected by swiping or tapping, and confirmDelete then presses
 * delete and confirms.
 */
package com.v.zy.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.v.zy.mobile.AppContext;
import com.v.zy.server.StandInState;
import com.v.zy.server.UploadStore;

import me.homework.answers.R;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilarex.model.VArrayModel;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The upload task centre's counts and its lists, against the uploads the stand-in holds for the user. */
@RunWith(RobolectricTestRunner.class)
public class UploadTaskCentreTest extends UploadTestBase {
	private VZyUploadTaskActivity centre;

	@Before
	public void openTheCentre() throws Exception {
		centre = openCentre();
		// Five of the six counts are shown by five threads.
		await(() -> IntStream.of(R.id.task_uploading_count, R.id.task_local_count, R.id.task_no_catalog_count,
				R.id.task_catalog_count, R.id.task_uploaded_count, R.id.task_apply_books_count).allMatch(id -> text(centre, id).startsWith("共")));
	}

	@Test
	public void countsFollowTheUploadsStates() {
		// Catalogs 301 to 303 have no catalog yet and 304 and 305 are uploading, which gives
		// counts of 3 and 2.
		assertEquals("共3册", text(centre, R.id.task_no_catalog_count));
		assertEquals("共2册", text(centre, R.id.task_uploading_count));
		assertEquals("共1册", text(centre, R.id.task_catalog_count));
		assertEquals("共1册", text(centre, R.id.task_uploaded_count));
		// The homework sync's apply books under review: two new books and a catalog.
		assertEquals("共3册", text(centre, R.id.task_apply_books_count));
		// The user's own books from the login, in the local store.
		assertEquals("共2册", text(centre, R.id.task_local_count));
	}

	@Test
	public void noCatalogBookWithPagesSubmitsAndOneWithoutIsRefused() throws Exception {
		centre.findViewById(R.id.task_no_catalog).performClick();
		VZyUploadNoCataLogTaskActivity list = next(VZyUploadNoCataLogTaskActivity.class);
		// Catalog 301 has no answer pages, so its submit is refused with a toast and it stays at
		// status 1.
		clickRowButton(list.swipeListView, rowOf(list.books, 301), R.id.upload_book_submit);
		assertEquals("请至少上传一页答案!", toast());

		clickRowButton(list.swipeListView, rowOf(list.books, 302), R.id.upload_book_submit);
		// Catalog 302 has pages, so it is submitted with status 4. It joins the uploading catalog
		// books and leaves the list, which goes from 3 rows to 2; the centre's counts change
		// accordingly (catalog 1 to 2, no catalog 3 to 2).
		await(() -> remindShown(list));
		assertEquals(4, record("catalogs", 302).getInt("status"));
		assertEquals(1, record("catalogs", 301).getInt("status"));
		assertNotNull(AppContext.getUploadingCatalogBooks().get(302L));
		assertEquals(2, list.books.size());
		await(() -> "共2册".equals(text(centre, R.id.task_catalog_count)) && "共2册".equals(text(centre, R.id.task_no_catalog_count)));
	}

	@Test
	public void deletingTwoInEachListRemovesThemOnTheStandIn() throws Exception {
		centre.findViewById(R.id.task_no_catalog).performClick();
		VZyUploadNoCataLogTaskActivity noCatalog = next(VZyUploadNoCataLogTaskActivity.class);
		// Swiping rows 0 and 2 open selects them, which switches the edit button to its cancel
		// text and shows the delete bar.
		swipe(noCatalog.swipeListView, 0, 10);
		swipe(noCatalog.swipeListView, 2, 10);
		assertEquals("取消", noCatalog.editButton.getText().toString());
		assertEquals(View.VISIBLE, noCatalog.deleteBar.getVisibility());
		// The id of the unselected middle row is kept, so the test can check that it is the one
		// row left after the delete.
		long kept = noCatalog.books.get(1).getCatalogInfo().getId();
		confirmDelete(noCatalog);
		await(() -> noCatalog.books.size() == 1);
		assertEquals(kept, noCatalog.books.get(0).getCatalogInfo().getId());

		centre.findViewById(R.id.task_uploading).performClick();
		VZyUploadingTaskActivity uploading = next(VZyUploadingTaskActivity.class);
		// The delete bar shows while a row is open; the edit button closes them and it.
		assertEquals(View.GONE, uploading.deleteBar.getVisibility());
		swipe(uploading.swipeListView, 0, 10);
		assertEquals("取消", uploading.editButton.getText().toString());
		assertEquals(View.VISIBLE, uploading.deleteBar.getVisibility());
		uploading.editButton.performClick();
		// The edit button clears the selection, restores the button text and hides the delete bar.
		assertTrue(uploading.selectedPositions.isEmpty());
		assertEquals("删除", uploading.editButton.getText().toString());
		assertEquals(View.GONE, uploading.deleteBar.getVisibility());
		swipe(uploading.swipeListView, 0, 10);
		swipe(uploading.swipeListView, 1, 10);
		confirmDelete(uploading);
		await(uploading.books::isEmpty);
		// Catalogs 301-303 were without a catalog, 304 and 305 under upload: one of the first three is left.
		assertEquals(3, catalogCount());
		await(() -> "共1册".equals(text(centre, R.id.task_no_catalog_count)) && "共0册".equals(text(centre, R.id.task_uploading_count)));

		centre.findViewById(R.id.task_apply_books).performClick();
		VZyUploadingBookTaskActivity apply = next(VZyUploadingBookTaskActivity.class);
		// In the apply list rows are selected by tapping, not swiping; rows 0 and 2 are chosen.
		apply.listView.performItemClick(null, 0, 0);
		apply.listView.performItemClick(null, 2, 2);
		confirmDelete(apply);
		await(() -> apply.applyBooks.size() == 1);
		// Of the three under review one is left, and the audited book stays.
		VArrayModel left = StandInState.get().getList(UploadStore.APPLY_BOOKS);
		assertEquals(2, left.getCount());
		// The remaining row's book comes first in StandInState's list, ahead of the audited book
		// that the list does not show.
		assertEquals(apply.applyBooks.get(0).getId(), left.getObjectModel(0).getObjectModel("item").getLong("id"));
		await(() -> "共1册".equals(text(centre, R.id.task_apply_books_count)));
	}

	@Test
	public void catalogSentForReviewIsOneApplyBookBeforeAndAfterAReopenAndDeletesOnTheStandIn() throws Exception {
		centre.findViewById(R.id.task_no_catalog).performClick();
		VZyUploadNoCataLogTaskActivity noCatalog = next(VZyUploadNoCataLogTaskActivity.class);
		// Catalog 302 already has one page, so it can be submitted straight from the work screen.
		clickRowButton(noCatalog.swipeListView, rowOf(noCatalog.books, 302), R.id.upload_book_answer);
		VZyAddBookAnswerWorkActivity work = next(VZyAddBookAnswerWorkActivity.class);
		await(() -> "已上传1页答案".equals(text(work, R.id.answer_work_pages)));
		work.findViewById(R.id.answer_work_submit).performClick();
		await(() -> remindShown(work));
		applyBooksShownByTheirBooks(centre);

		// A second, freshly opened centre must show the same four apply books, so a reopen does
		// not count the catalog twice.
		VZyUploadingBookTaskActivity apply = applyBooksShownByTheirBooks(openCentre());
		// Row order is not fixed, so book 302's row is found by its id.
		int row = IntStream.range(0, apply.applyBooks.size()).filter(i -> apply.applyBooks.get(i).getId() == 302).findFirst().getAsInt();
		apply.listView.performItemClick(null, row, row);
		confirmDelete(apply);
		await(() -> apply.applyBooks.size() == 3);
		// Deleting the apply book also removes catalog record 302.
		assertNull(record(UploadStore.APPLY_BOOKS, 302));
		assertNull(record("catalogs", 302));
	}

	/** The catalog sent for review is one of the four apply books, each named by its book; 答案审核中 keeps its two. */
	private static VZyUploadingBookTaskActivity applyBooksShownByTheirBooks(VZyUploadTaskActivity centre) throws Exception {
		await(() -> "共4册".equals(text(centre, R.id.task_apply_books_count)) && "共2册".equals(text(centre, R.id.task_uploading_count)));
		centre.findViewById(R.id.task_apply_books).performClick();
		VZyUploadingBookTaskActivity apply = next(VZyUploadingBookTaskActivity.class);
		// The row texts are sorted before comparing, so the check does not depend on list order.
		assertEquals("[化学 九年级上册, 数学 九年级下册, 数学 八年级下册, 英语 九年级下册]",
				IntStream.range(0, 4).mapToObj(i -> rowText(apply.listView, i)).sorted().collect(Collectors.toList()).toString());
		return apply;
	}

	@Test
	public void uploadedListOpensTheAnswerUpload() throws Exception {
		centre.findViewById(R.id.task_uploaded).performClick();
		VZyUploadedBookTaskActivity uploaded = next(VZyUploadedBookTaskActivity.class);
		clickRowButton(uploaded.listView, 0, R.id.upload_book_answer);
		VZyAddBookAnswerWorkActivity work = next(VZyAddBookAnswerWorkActivity.class);
		// Opened from the uploaded list, the work screen has submitStatus 2, an existing page, and
		// the book's name.
		assertEquals(2, work.submitStatus.intValue());
		await(() -> "已上传1页答案".equals(text(work, R.id.answer_work_pages)));
		assertEquals("语文 八年级上册", text(work, R.id.answer_work_name));
	}

	private static int catalogCount() {
		return StandInState.get().getList("catalogs").getCount();
	}

	private static void confirmDelete(android.app.Activity list) {
		// confirm() from the base class answers the dialog that the delete button opens.
		list.findViewById(R.id.upload_delete).performClick();
		confirm();
	}
}
