/*
 * Swipe-list callbacks for the downloaded-answers screen. a(int) opens the practice page for the
 * book at that position. a(int, boolean) and b(int, boolean) relabel the delete button and show or
 * hide the bottom bar according to the touch listener's g() flag.
 */
package com.v.zy.mobile.activity;

import android.view.View;
import android.widget.BaseAdapter;

import com.fortysevendeg.swipelistview.BaseSwipeListViewListener;
import com.v.zy.model.VZyBook;

import org.prilarex.utils.base.VParams;

/**
 * 用于处理item的各种拉动情况
 */
class DownloadSwipeListener extends BaseSwipeListViewListener {

	DownloadSwipeListener(final VZyDownloadAnswersActivity activity) {
		this.activity = activity;
	}

	// 打开对应书的练习页
	@Override
	public void a(int position) {
		VZyBook book = activity.books.get(position);
		VParams p = activity.putParam(
				VZyPracticePageActivity.KEY_BOOK, book);
		activity.startActivity(activity.createIntent(VZyPracticePageActivity.class, p));
	}

	@Override
	public void a(int pos, boolean toRight) {
		final boolean isEdit = activity.swipeListView.getTouchListener().g();
		activity.deleteButton.setText(isEdit ? "取消" : "删除");
		// Unlike b, this never clears edit mode or hides the bar when the flag is false; only the
		// button text changes.
		if (isEdit) {
			activity.editMode = true;
			activity.bottomBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void b(int position, boolean dismissRight) {
		// Boxing selects the remove(Object) overload, so the stored position value is removed
		// rather than whatever sits at that index.
		activity.selectedPositions.remove(Integer.valueOf(position));
		((BaseAdapter) activity.swipeListView.getAdapter())
				.notifyDataSetChanged();

		final boolean isEdit = activity.swipeListView.getTouchListener().g();
		activity.deleteButton.setText(isEdit ? "取消" : "删除");
		if (isEdit) {
			activity.editMode = true;
			activity.bottomBar.setVisibility(View.VISIBLE);
		} else {
			activity.editMode = false;
			activity.bottomBar.setVisibility(View.GONE);
		}
	}

	final VZyDownloadAnswersActivity activity;

}
