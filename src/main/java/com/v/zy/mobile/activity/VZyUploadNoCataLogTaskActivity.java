/*
 * Lists the books without a submitted catalog, in the swipe list set up by
 * UploadSwipeListActivity. The list is copied from AppContext.getNoCatalogBooks on create and
 * copied again on every "9052" notification, after which the adapter redraws. Each row gets an
 * answer button and a submit button bound to its book. The edit button hands selectedPositions to
 * the swipe list's touch listener, and any other click asks for confirmation before deleting the
 * selected books.
 */
package com.v.zy.mobile.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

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
public class VZyUploadNoCataLogTaskActivity extends UploadSwipeListActivity implements IVNotificationListener {
	/**
	 * The adapter is given this same list, so clearing and refilling it in place is what the
	 * adapter then draws.
	 */
	final List<VZyBook> books = new ArrayList<VZyBook>();

	@Override
	protected void onCreateComplete() {
		super.onCreateComplete();
		initSwipeList("待提交目录");
		books.addAll(AppContext.getNoCatalogBooks().values());
		swipeListView.setAdapter(new BookAdapter(this));
		addNotificationListener("9052", this);
	}

	@Override
	public void onClick(View v) {
		// editButton, selectedPositions and swipeListView are inherited from
		// UploadSwipeListActivity.
		if (v == editButton) {
			swipeListView.getTouchListener().a(selectedPositions);
		} else {
			// Books are deleted only if the dialog's delete button is pressed; cancel just closes
			// the dialog.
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
