/*
 * Tests the book search screens. It covers a keyword search with paging and an empty result, a
 * failed next page, and a search by the long-pressed book's grade and subject. It also finds a
 * book from a photographed EAN-13 bar code, opens a book's chapters and questions first from the
 * server and then from the cache, and sends a praise and a report. The tests read the screens'
 * fields (books, page, allLoaded, selectedBook) as well as their views. They stop the
 * StandInServer around the steps that must fail and call startServer in finally, which starts a
 * new server with a new URL.
 */
package com.v.zy.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.v.zy.mobile.AppContext;
import com.v.zy.server.StandInState;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import me.homework.answers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilarex.model.VObjectModel;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class BooksSearchTest extends BooksTestBase {
	@Test
	public void keywordSearchPagesAndFindsNothing() throws Exception {
		// Adds 250 books named 练习册 0 to 249, so the search returns more than one page.
		for (int i = 0; i < 250; i++) {
			VObjectModel book = new VObjectModel();
			book.put("id", 2000L + i);
			book.put("name", "练习册 " + i);
			StandInState.get().getList("books").add(book);
		}
		VZyMainActivity main = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
		main.findViewById(R.id.main_search).performClick();
		final VZyKeyWordSearchActivity search = next(VZyKeyWordSearchActivity.class);
		ListView list = (ListView) search.findViewById(R.id.search_list);
		View more = search.findViewById(R.id.search_more);
		((TextView) search.findViewById(R.id.search_edit)).setText("练习册");
		search.findViewById(R.id.search_button).performClick();
		// The first page holds 200 rows, while the total shows all 250; the more button stays
		// visible because 50 books remain.
		await(() -> list.getAdapter().getCount() == 200);
		assertEquals("共250本", ((TextView) search.findViewById(R.id.search_total)).getText().toString());
		assertEquals(View.VISIBLE, more.getVisibility());

		// The second page brings the last 50 books and hides the more button.
		more.performClick();
		await(() -> list.getAdapter().getCount() == 250);
		assertEquals(View.GONE, more.getVisibility());
		assertTrue(rowText(list, 249).contains("练习册 249"));

		// A new search starts from its first page again.
		((TextView) search.findViewById(R.id.search_edit)).setText("没有这本书");
		search.findViewById(R.id.search_button).performClick();
		await(() -> list.getAdapter().getCount() == 0);
		assertEquals(View.VISIBLE, search.findViewById(R.id.search_empty).getVisibility());
	}

	@Test
	public void failedNextPageStepsThePageBack() throws Exception {
		VZyKeyWordSearchActivity search = Robolectric.buildActivity(VZyKeyWordSearchActivity.class).setup().get();
		search.search("数学");
		await(() -> search.books.getCount() == 2);
		// Makes the screen treat further pages as available, so loadMore sends a request even
		// though both books are loaded.
		search.allLoaded = false;
		server.stop();
		try {
			search.loadMore();
			// With the server stopped the request fails, and the test expects the page counter to
			// be back at 1.
			await(() -> search.page == 1);
		} finally {
			startServer();
		}
	}

	@Test
	public void longPressSearchesTheBooksOfTheSameGradeAndSubject() throws Exception {
		VZyKeyWordSearchActivity search = Robolectric.buildActivity(VZyKeyWordSearchActivity.class).setup().get();
		search.search("八年级上册");
		ListView list = (ListView) search.findViewById(R.id.search_list);
		await(() -> list.getAdapter().getCount() > 2);
		// Long-presses row 0 with a null view.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		// 数学 八年级上册 and 数学 八年级下册: grade 8, subject 2.
		await(() -> search.selectedBook != null);
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(rowText(list, 1).contains("数学 八年级下册"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void scannedBarcodeFindsItsBook() throws Exception {
		VZySweepActivity sweep = Robolectric.buildActivity(VZySweepActivity.class).setup().get();
		sweep.findViewById(R.id.sweep_button).performClick();
		Intent camera = shadowOf(sweep).getNextStartedActivityForResult().intent;
		assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera's picture: the bar code of the English book.
		BitMatrix code = new EAN13Writer().encode("9787107000027", BarcodeFormat.EAN_13, 600, 240);
		BufferedImage picture = new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 800; x++) {
			for (int y = 0; y < 400; y++) {
				boolean black = x >= 100 && x < 700 && y >= 80 && y < 320 && code.get(x - 100, y - 80);
				picture.setRGB(x, y, black ? 0 : 0xFFFFFF);
			}
		}
		// PNG bytes are written under the .jpg name at storagePath/vzy/sweep.jpg, which the test
		// expects the sweep screen to read.
		ImageIO.write(picture, "png", new File(AppContext.storagePath, "vzy/sweep.jpg"));
		// Returns RESULT_OK for the camera intent, which leads to the code search screen for the
		// book.
		shadowOf(sweep).receiveResult(camera, Activity.RESULT_OK, null);

		VZyCodeKeyWordSearchActivity found = next(VZyCodeKeyWordSearchActivity.class);
		ListView list = (ListView) found.findViewById(R.id.search_list);
		await(() -> list.getAdapter().getCount() == 1);
		assertTrue(rowText(list, 0).contains("英语 八年级上册"));
	}

	@Test
	public void bookShowsChaptersAndQuestionsWithAnswersThenFromCache() throws Exception {
		logIn();
		VZyCodeKeyWordSearchActivity search = Robolectric.buildActivity(VZyCodeKeyWordSearchActivity.class).setup().get();
		search.startSearch(null, "数学 八年级上册");
		ListView results = (ListView) search.findViewById(R.id.search_list);
		await(() -> results.getAdapter().getCount() == 1);
		results.performItemClick(null, 0, 0);
		// Kept so the practice page can be rebuilt from the same intent later, with the server
		// down.
		Intent open = shadowOf(search).peekNextStartedActivity();
		// Tapping the first chapter opens its question list.
		showsChapters(next(VZyPracticePageActivity.class)).performItemClick(null, 0, 0);
		showsQuestionsWithAnswers(next(VZyQuestionListActivity.class));

		// A second opening, with the stand-in down, reads the chapters and answers from the cache.
		server.stop();
		try {
			showsChapters(Robolectric.buildActivity(VZyPracticePageActivity.class, open).setup().get());
			showsQuestionsWithAnswers(Robolectric.buildActivity(VZyQuestionListActivity.class).setup().get());
		} finally {
			startServer();
		}
	}

	private static ListView showsChapters(VZyPracticePageActivity page) throws Exception {
		ListView chapters = (ListView) page.findViewById(R.id.practice_chapters);
		await(() -> chapters.getAdapter().getCount() == 2);
		// Chapter items are plain strings, compared directly.
		assertEquals("第一章 三角形", chapters.getAdapter().getItem(0));
		return chapters;
	}

	private static void showsQuestionsWithAnswers(VZyQuestionListActivity questions) throws Exception {
		ListView list = (ListView) questions.findViewById(R.id.questions_list);
		await(() -> list.getAdapter().getCount() == 3 && String.valueOf(list.getAdapter().getItem(0)).contains("答案: 180度"));
		// The third question is a user's, merged in by its number, with a user's answer.
		assertTrue(String.valueOf(list.getAdapter().getItem(2)).contains("网友答案: 90度"));
	}

	@Test
	public void praiseCountsOnceAndReportReachesTheStandIn() throws Exception {
		logIn();
		VZyPracticePageActivity page = open(VZyPracticePageActivity.class, VZyPracticePageActivity.KEY_BOOK, book(101));
		TextView praise = (TextView) page.findViewById(R.id.practice_praise);
		praise.performClick();
		// The praise button is disabled after the first praise, and the count and the server list
		// both show exactly one.
		await(() -> !praise.isEnabled());
		assertEquals("赞 1", praise.getText().toString());
		assertEquals(1, StandInState.get().getList("praises").getCount());
		page.findViewById(R.id.practice_report).performClick();
		await(() -> StandInState.get().getList("reports").getCount() == 1);
		// The report names the book by book_complaints_id, here 101.
		assertEquals(101, StandInState.get().getList("reports").getObjectModel(0).getLong("book_complaints_id"));
	}
}
