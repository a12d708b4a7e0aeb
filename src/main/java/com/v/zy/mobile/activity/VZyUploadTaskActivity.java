/*
 * Shows a count for each upload list and opens the list a row stands for. On create it wires the
 * seven rows, listens for the "9023", "9052", "9054" and "9055" notifications, and asks the
 * service to load the user's upload tasks, with UploadTaskLoadResponse handling the reply.
 * refreshCounts starts one thread per list count and sets the apply-books count directly, and
 * every notification runs it again.
 */
package com.v.zy.mobile.activity;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.util.ForbiddenUploadUtil;
import com.v.zy.model.VZyBookList;

import me.homework.answers.R;

import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.notification.IVNotificationListener;

/**
 * The upload task centre: loads the user's upload lists and shows how many books each holds; each
 * row opens its list.
 */
@VLayoutTag(R.layout.upload_task)
public class VZyUploadTaskActivity extends AVUMActivity implements View.OnClickListener, IVNotificationListener {
	/**
	 * Built with the activity, so it is bound to the looper of the thread that creates it.
	 */
	final Handler handler = new Handler();
	TextView uploadingCountText;
	TextView localCountText;
	TextView noCatalogCountText;
	TextView catalogCountText;
	TextView uploadedCountText;
	TextView applyBooksCountText;
	VZyBookList localBooks;

	@Override
	protected void onCreateComplete() {
		super.onCreateComplete();
		uploadingCountText = (TextView) findViewById(R.id.task_uploading_count);
		localCountText = (TextView) findViewById(R.id.task_local_count);
		noCatalogCountText = (TextView) findViewById(R.id.task_no_catalog_count);
		catalogCountText = (TextView) findViewById(R.id.task_catalog_count);
		uploadedCountText = (TextView) findViewById(R.id.task_uploaded_count);
		applyBooksCountText = (TextView) findViewById(R.id.task_apply_books_count);
		for (int id : new int[] { R.id.task_uploading, R.id.task_apply_books, R.id.task_no_catalog, R.id.task_catalog, R.id.task_uploaded, R.id.task_add_book, R.id.task_add_question }) {
			findViewById(id).setOnClickListener(this);
		}
		for (String event : new String[] { "9023", "9052", "9054", "9055" }) {
			addNotificationListener(event, this);
		}
		AppContext.getService().loadUploadTasks("h", AppContext.getUser().getId(), new UploadTaskLoadResponse(this, this));
	}

	void refreshCounts() {
		// Five threads start together and may finish in any order, so the counts can appear one at
		// a time.
		new UploadTaskUploadingCountThread(this).start();
		new UploadTaskBookListThread(this).start();
		new UploadTaskNoCatalogCountThread(this).start();
		new UploadTaskCatalogCountThread(this).start();
		new UploadTaskUploadedCountThread(this).start();
		// This count is set on the calling thread; for example, three apply books under review
		// show 共3册.
		applyBooksCountText.setText("共" + AppContext.getAuditingApplyBooks().size() + "册");
	}

	@Override
	public void onNotify(String key, Object params) {
		refreshCounts();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.task_add_book) {
			// Adding a book or a question goes through ForbiddenUploadUtil, which decides whether
			// to start it; null is passed as the third argument.
			ForbiddenUploadUtil.startIfAllowed(this, ForbiddenUploadUtil.ADD_BOOK, null);
		} else if (id == R.id.task_add_question) {
			ForbiddenUploadUtil.startIfAllowed(this, ForbiddenUploadUtil.QUESTION, null);
		} else {
			// Every other row id maps to a list screen. An unmatched id falls through to
			// VZyUploadedBookTaskActivity, so task_uploaded needs no test of its own.
			startNewActivity(id == R.id.task_uploading ? VZyUploadingTaskActivity.class
					: id == R.id.task_apply_books ? VZyUploadingBookTaskActivity.class
					: id == R.id.task_no_catalog ? VZyUploadNoCataLogTaskActivity.class
					: id == R.id.task_catalog ? VZyUploadingCataLogTaskActivity.class : VZyUploadedBookTaskActivity.class);
		}
	}
}
