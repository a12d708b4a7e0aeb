/*
 * Lists the books whose answers were downloaded, taken from the local cache, in a swipe list.
 * updateEditState copies the touch listener's g() flag into the edit label and the bottom bar. The
 * edit button passes the opened positions to the touch listener's a. The delete button asks for
 * confirmation through DeleteAnswersDialogListener, which receives both storage key prefixes.
 */
package com.v.zy.mobile.activity;

import android.view.View;
import android.widget.TextView;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import java.util.List;

import me.homework.answers.R;

import org.prilarex.mobile.ui.adapter.ItemAdapter;
import org.prilarex.mobile.ui.utils.VLayoutTag;

/**
 * The books whose answers were downloaded, in a swipe list: a tap opens a book; swiped-open books
 * are deleted together with their stored answers.
 */
@VLayoutTag(R.layout.books_swipe)
public class VZyDownloadAnswersActivity extends AVUMActivity implements View.OnClickListener {
	/** Where the standard and the user answers of a book are stored, before the book's id. */
	static final String STANDARD_ANSWERS_KEY = "download/standard_";
	static final String USER_ANSWERS_KEY = "download/user_";

	/**
	 * Loaded once on create; the list source reads this field each time it is asked.
	 */
	VZyBookList books;
	/**
	 * The live list from getOpenedPositions, shared with the touch listener.
	 */
	List<Integer> selectedPositions;
	SwipeListView swipeListView;
	TextView deleteButton;
	View bottomBar;
	View emptyView;
	boolean editMode;

	@Override
	protected void onCreateComplete() {
		swipeListView = (SwipeListView) findViewById(R.id.swipe_list);
		deleteButton = (TextView) findViewById(R.id.swipe_edit);
		bottomBar = findViewById(R.id.swipe_bar);
		emptyView = findViewById(R.id.swipe_empty);
		selectedPositions = swipeListView.getOpenedPositions();
		books = AppContext.getLocalCache().loadDownloadBooks();
		swipeListView.setAdapter(new ItemAdapter(new BookListSource(this, false, () -> books.getValues()), swipeListView));
		swipeListView.setSwipeListViewListener(new DownloadSwipeListener(this));
		swipeListView.post(new DownloadOffsetRunnable(this));
		deleteButton.setOnClickListener(this);
		findViewById(R.id.swipe_delete).setOnClickListener(this);
		updateEmptyView();
	}

	void updateEmptyView() {
		// Shown only when the cache held no books, or after deletion left none.
		emptyView.setVisibility(books.getCount() == 0 ? View.VISIBLE : View.GONE);
	}

	void updateEditState() {
		// The flag is kept in editMode and also picks the label and the bar's visibility.
		editMode = swipeListView.getTouchListener().g();
		deleteButton.setText(editMode ? "取消" : "删除");
		bottomBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v == deleteButton) {
			swipeListView.getTouchListener().a(selectedPositions);
		} else {
			// Any other click is the delete bar's button, and it always asks for confirmation
			// before anything is removed.
			BookListSource.confirmDelete(this, new DeleteAnswersDialogListener(this, STANDARD_ANSWERS_KEY, USER_ANSWERS_KEY));
		}
	}

}
