/*
 * Shows one book passed in under KEY_BOOK: its chapters, the praise and report buttons, the answer
 * download and the question upload. Chapters come from the local cache when it has them; otherwise
 * ChapterListLoadListener is given the book id. Either way, chapterList must be set and shown
 * before a tap, since onItemClick indexes into it. complaints carries the book id into the praise
 * and report requests, and onPraised reads the praise count from it.
 */
package com.v.zy.mobile.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.util.ForbiddenUploadUtil;
import com.v.zy.mobile.util.VZyComplainsRequestUtil;
import com.v.zy.mobile.util.VZyGetBookAnswerUtil;
import com.v.zy.mobile.util.VZyGetChapterListUtil;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookComplaints;
import com.v.zy.model.VZyChapter;
import com.v.zy.model.VZyChapterList;

import me.homework.answers.R;

import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.base.VParamKey;

/**
 * A book's chapters (from the local cache when it holds them); a chapter opens its questions. The
 * book can be praised and reported, and its answers downloaded.
 */
@VLayoutTag(R.layout.books_practice)
public class VZyPracticePageActivity extends AVUMActivity implements AdapterView.OnItemClickListener, View.OnClickListener,
		VZyComplainsRequestUtil.IActionPraiseCallback, VZyComplainsRequestUtil.IActionReportCallback {
	public static final VParamKey KEY_BOOK = new VParamKey(null);

	VZyBook book;
	VZyChapterList chapterList;
	Handler handler;
	boolean specialMode;
	VZyBookComplaints complaints;
	ArrayAdapter<String> chapterAdapter;
	TextView praiseButton;
	TextView reportButton;
	TextView downloadButton;

	@Override
	protected void onCreateComplete() {
		handler = new Handler();
		// The caller has to put a VZyBook under KEY_BOOK, as the search screen does; a missing one
		// fails at getName just below.
		book = (VZyBook) getParam(KEY_BOOK);
		((TextView) findViewById(R.id.practice_title)).setText(book.getName());
		complaints = new VZyBookComplaints();
		complaints.setId(book.getId());
		praiseButton = (TextView) findViewById(R.id.practice_praise);
		reportButton = (TextView) findViewById(R.id.practice_report);
		praiseButton.setOnClickListener(this);
		reportButton.setOnClickListener(this);
		findViewById(R.id.practice_upload_question).setOnClickListener(this);
		downloadButton = (TextView) findViewById(R.id.practice_download);
		downloadButton.setOnClickListener(this);
		// The button shows as downloaded only when the cache holds both standard and user-type
		// downloads for this book; one kind alone leaves it enabled.
		if (AppContext.getLocalCache().countStandardDownload(book.getId()) > 0
				&& AppContext.getLocalCache().countUserTypeDownload(book.getId()) > 0) {
			showDownloaded();
		}
		chapterAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		ListView listView = (ListView) findViewById(R.id.practice_chapters);
		listView.setAdapter(chapterAdapter);
		listView.setOnItemClickListener(this);
		if (AppContext.getLocalCache().hasChapters(book.getId())) {
			chapterList = AppContext.getLocalCache().getChapters(book.getId());
			showChapters();
		} else {
			VZyGetChapterListUtil.loadChapterList(book, this, new ChapterListLoadListener(this, book.getId()));
		}
	}

	void showChapters() {
		// Cleared first, so a second call doesn't list the chapters twice.
		chapterAdapter.clear();
		for (VZyChapter chapter : chapterList) {
			chapterAdapter.add(chapter.getName());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions map straight onto chapterList, since showChapters adds one row per chapter in
		// order.
		VZyChapter chapter = chapterList.get(position);
		AppContext.getService().getQuestionList("h", chapter, new QuestionListLoadListener(this, this, chapter));
	}

	@Override
	public void onClick(View v) {
		if (v == praiseButton) {
			VZyComplainsRequestUtil.praise(this, complaints, 1, this);
		} else if (v == reportButton) {
			VZyComplainsRequestUtil.report(this, complaints, 1, this);
		} else if (v == downloadButton) {
			// When logged out, the tap opens the login screen instead of downloading.
			if (AppContext.isLoggedIn()) {
				VZyGetBookAnswerUtil.loadBookAnswer(book.getId(), this, new AnswersDownloadListener(this));
			} else {
				startNewActivity(VZyOtherLoginActivity.class);
			}
		} else {
			// Any other click is the upload-question button; ForbiddenUploadUtil decides whether
			// the upload screen opens with this book.
			ForbiddenUploadUtil.startIfAllowed(this, ForbiddenUploadUtil.QUESTION, putParam(VZyUploadQuestionActivity.KEY_BOOK, book));
		}
	}

	@Override
	public void onPraised() {
		praiseButton.setText(getString(R.string.books_praise) + " " + complaints.getPraiseCount());
		// Disabled after one praise, so a second tap on this screen can't send another.
		praiseButton.setEnabled(false);
	}

	@Override
	public void onReported() {
		// The report button is likewise disabled after the first successful report.
		reportButton.setEnabled(false);
		showToast("举报成功");
	}

	void showDownloaded() {
		downloadButton.setText(R.string.books_downloaded);
		downloadButton.setEnabled(false);
	}
}
