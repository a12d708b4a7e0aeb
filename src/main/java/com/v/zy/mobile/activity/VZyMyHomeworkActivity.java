/*
 * Runs as a virtual activity inside the main screen, showing the followed books and the entries to
 * related screens. onCreateComplete starts HomeworkLoaderThread, and the content may be inflated
 * before or after onCreateView makes the frame; whichever comes second attaches content to the
 * frame. findViewById is redirected to that content. Notifications reload the list from
 * AppContext.getConcernedBooks(), and on login the server's list is fetched.
 */
package com.v.zy.mobile.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyBook;

import java.util.ArrayList;
import java.util.List;

import me.homework.answers.R;

import org.prilarex.mobile.ui.AVActivity;
import org.prilarex.mobile.ui.AVVirtualActivity;
import org.prilarex.mobile.ui.UiRunner;
import org.prilarex.mobile.ui.adapter.ItemAdapter;
import org.prilarex.utils.notification.IVNotificationListener;

/**
 * The main screen's homework tab: the followed books in a swipe list (a tap opens a book,
 * swiped-open books are unfollowed together), and the entries to the followed books, their update
 * messages, the downloaded answers and the upload tasks.
 */
public class VZyMyHomeworkActivity extends AVVirtualActivity implements View.OnClickListener, IVNotificationListener {
	Handler handler;
	SwipeListView swipeListView;
	TextView deleteText;
	View deleteBar;
	View emptyView;
	/**
	 * While true, loadBooks leaves books alone, so the opened positions keep pointing at the same
	 * rows.
	 */
	boolean isDeleteMode;
	List<VZyBook> books = new ArrayList<VZyBook>();
	List<Integer> selectedPositions;
	View content;
	FrameLayout frame;

	@Override
	protected void onCreateComplete() {
		handler = new Handler();
		new HomeworkLoaderThread(this).start();
	}

	int createContentView() {
		return R.layout.books_homework;
	}

	/** The content arrives from the loader thread, before or after the tab's view is made. */
	@Override
	public void setContentView(int layoutResID) {
		content = inflateView(layoutResID);
		swipeListView = (SwipeListView) findViewById(R.id.swipe_list);
		deleteText = (TextView) findViewById(R.id.swipe_edit);
		deleteBar = findViewById(R.id.swipe_bar);
		emptyView = findViewById(R.id.swipe_empty);
		selectedPositions = swipeListView.getOpenedPositions();
		swipeListView.setAdapter(new ItemAdapter(new BookListSource(getHost(), false, () -> books), swipeListView));
		swipeListView.setSwipeListViewListener(new HomeworkSwipeListener(this));
		swipeListView.post(new HomeworkOffsetRunnable(this));
		// All six buttons share onClick, which tells them apart by id.
		for (int id : new int[] { R.id.swipe_edit, R.id.swipe_delete, R.id.homework_attention, R.id.homework_concern,
				R.id.homework_download, R.id.homework_sync }) {
			findViewById(id).setOnClickListener(this);
		}
		loadBooks();
		// If onCreateView has already run, its frame is waiting empty and takes the content now;
		// otherwise onCreateView attaches it later.
		if (frame != null) {
			frame.addView(content);
		}
	}

	@Override
	public View findViewById(int id) {
		// Looks only inside the inflated content, so it must not be called before setContentView
		// has set content.
		return content.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		frame = new FrameLayout(inflater.getContext());
		if (content != null) {
			// A recreated view gets a new frame, and a view can have only one parent, so the
			// content is first detached from the old frame.
			if (content.getParent() != null) {
				((ViewGroup) content.getParent()).removeView(content);
			}
			frame.addView(content);
		}
		return frame;
	}

	@Override
	protected void onViewReady() {
		// 9026: the followed books changed; 9003 and 9021: a user logged in or out.
		addNotificationListener("9026", this);
		addNotificationListener("9003", this);
		addNotificationListener("9021", this);
		if (AppContext.isLoggedIn()) {
			// When a user is already logged in as the tab appears, the 9003 path runs straight
			// away to fetch the followed books.
			onNotify("9003", null);
		}
	}

	@Override
	public void onNotify(String key, Object params) {
		if ("9003".equals(key)) {
			// Logged in: the followed books the server keeps for the user replace the cached ones.
			AppContext.getService().getConcernBooks("h", AppContext.getUser().getId(),
					new ConcernBooksLoadListener((AVActivity) getActivity()));
			return;
		}
		// Called on the UI thread by the notification manager.
		("9026".equals(key) ? new HomeworkRefreshRunnable(this) : new HomeworkReloadRunnable(this)).run();
	}

	void loadBooks() {
		// Skipped until the content exists, and while in delete mode, where replacing the list
		// would shift the opened positions.
		if (content != null && !isDeleteMode) {
			books = new ArrayList<VZyBook>(AppContext.getConcernedBooks().values());
			refreshList();
		}
	}

	void refreshList() {
		showEmptyView();
		((ItemAdapter) swipeListView.getAdapter()).notifyDataSetChanged();
	}

	void showEmptyView() {
		emptyView.setVisibility(books.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.swipe_edit) {
			swipeListView.getTouchListener().a(selectedPositions);
		} else if (!AppContext.isLoggedIn()) {
			swipeListView.getTouchListener().a(selectedPositions);
			startNewActivity(VZyOtherLoginActivity.class);
		} else if (id == R.id.swipe_delete) {
			BookListSource.confirmDelete(getActivity(), new HomeworkDeleteClickListener(this));
		} else if (id == R.id.homework_attention) {
			startNewActivity(VZyMyAttendionBookActivity.class);
		} else if (id == R.id.homework_concern) {
			startNewActivity(VZyConcernListActivity.class);
		} else if (id == R.id.homework_download) {
			startNewActivity(VZyDownloadAnswersActivity.class);
		} else {
			AppContext.getService().syncHomework("h", AppContext.getUser().getId(), new HomeworkSyncResultListener(this, (UiRunner) getActivity()));
		}
	}

}
