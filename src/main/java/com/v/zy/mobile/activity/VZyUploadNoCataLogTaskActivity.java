package com.v.zy.mobile.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyBook;

import java.util.ArrayList;
import java.util.List;

import me.homework.answers.R;

import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.notification.IVNotificationListener;

/**
 * Books whose catalog is not submitted yet: add answer pages, submit the catalog, or swipe rows
 * open to select them and delete.
 */
@VLayoutTag(R.layout.upload_swipe_list)
public class VZyUploadNoCataLogTaskActivity extends AVUMActivity implements View.OnClickListener, IVNotificationListener {
	final List<VZyBook> books = new ArrayList<VZyBook>();
	List<Integer> selectedPositions;
	SwipeListView swipeListView;
	TextView editButton;
	View deleteBar;
	boolean editing;

	@Override
	protected void onCreateComplete() {
		super.onCreateComplete();
		((TextView) findViewById(R.id.upload_list_title)).setText("待提交目录");
		swipeListView = (SwipeListView) findViewById(R.id.upload_list);
		selectedPositions = swipeListView.getOpenedPositions();
		editButton = (TextView) findViewById(R.id.upload_list_edit);
		deleteBar = findViewById(R.id.upload_delete_bar);
		books.addAll(AppContext.getNoCatalogBooks().values());
		swipeListView.setAdapter(new BookAdapter(this));
		swipeListView.setSwipeListViewListener(new NoCatalogSwipeListener(this));
		swipeListView.post(new NoCatalogOffsetRunnable(this));
		editButton.setOnClickListener(this);
		findViewById(R.id.upload_delete).setOnClickListener(this);
		addNotificationListener("9052", this);
	}

	@Override
	public void onClick(View v) {
		if (v == editButton) {
			swipeListView.getTouchListener().a(selectedPositions);
		} else {
			new AlertDialog.Builder(this).setMessage("删除所选的书?").setPositiveButton("删除", new NoCatalogDeleteClickListener(this))
					.setNegativeButton("取消", null).show();
		}
	}

	/** Another screen changed the no-catalog books. */
	@Override
	public void onNotify(String key, Object params) {
		books.clear();
		books.addAll(AppContext.getNoCatalogBooks().values());
		refreshList();
	}

	void refreshList() {
		((BookAdapter) swipeListView.getAdapter()).notifyDataSetChanged();
	}

	static class BookAdapter extends UploadBookAdapter {
		final VZyUploadNoCataLogTaskActivity activity;

		BookAdapter(VZyUploadNoCataLogTaskActivity activity) {
			super(activity, activity.books);
			this.activity = activity;
		}

		@Override
		void bind(View row, VZyBook book) {
			show(row.findViewById(R.id.upload_book_answer), new NoCatalogAnswerClickListener(this, book));
			show(row.findViewById(R.id.upload_book_submit), new NoCatalogUploadClickListener(this, book));
		}
	}
}
