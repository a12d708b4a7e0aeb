/*
 * Shows the followed books in a SwipeListView and unfollows the selected ones. The books field is
 * a copy of AppContext.getConcernedBooks() that the adapter reads through a supplier, so replacing
 * the field changes what the next refresh shows. Refreshes come from onCreateComplete and from the
 * 9026 notification.
 */
package com.v.zy.mobile.activity;

import android.view.View;
import android.widget.TextView;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyBook;

import java.util.ArrayList;
import java.util.List;

import me.homework.answers.R;

import org.prilarex.mobile.ui.adapter.ItemAdapter;
import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.notification.IVNotificationListener;

/**
 * The followed books in a swipe list: a tap opens a book; swiped-open books are selected and
 * unfollowed together.
 */
@VLayoutTag(R.layout.books_swipe)
public class VZyMyAttendionBookActivity extends AVUMActivity implements View.OnClickListener, IVNotificationListener {
	SwipeListView listView;
	TextView deleteButton;
	View deletePanel;
	View emptyView;
	boolean multiChoiceMode;
	List<VZyBook> books;
	List<Integer> selectedPositions;

	@Override
	protected void onCreateComplete() {
		listView = (SwipeListView) findViewById(R.id.swipe_list);
		deleteButton = (TextView) findViewById(R.id.swipe_edit);
		deletePanel = findViewById(R.id.swipe_bar);
		emptyView = findViewById(R.id.swipe_empty);
		// This is the swipe view's own opened-positions list, kept by reference, so it follows
		// which rows are opened without being read again.
		selectedPositions = listView.getOpenedPositions();
		books = new ArrayList<VZyBook>(AppContext.getConcernedBooks().values());
		listView.setAdapter(new ItemAdapter(new BookListSource(this, false, () -> books), listView));
		listView.setSwipeListViewListener(new AttentionSwipeListener(this));
		listView.post(new AttentionLayoutTask(this));
		deleteButton.setOnClickListener(this);
		findViewById(R.id.swipe_delete).setOnClickListener(this);
		addNotificationListener("9026", this);
		refreshList();
	}

	void refreshList() {
		emptyView.setVisibility(books.isEmpty() ? View.VISIBLE : View.GONE);
		runOnUiThread(new AttentionAdapterRefresher(this));
	}

	@Override
	public void onNotify(String key, Object params) {
		// Another screen followed or unfollowed a book.
		if (!multiChoiceMode) {
			// While rows are being selected, the list isn't replaced, so the selected positions
			// keep pointing at the same books.
			books = new ArrayList<VZyBook>(AppContext.getConcernedBooks().values());
			refreshList();
		}
	}

	@Override
	public void onClick(View v) {
		// The edit button hands the opened positions to the swipe touch listener. The only other
		// clickable view, the delete button, first asks for confirmation.
		if (v == deleteButton) {
			listView.getTouchListener().a(selectedPositions);
		} else {
			BookListSource.confirmDelete(this, new DeleteAttentionConfirmListener(this));
		}
	}

}
