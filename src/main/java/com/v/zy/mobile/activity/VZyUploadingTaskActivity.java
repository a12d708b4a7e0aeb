/*
 * Lists the books whose answers are under review, in the swipe list from UploadSwipeListActivity,
 * copied once from AppContext.getUploadingBooks. The edit button passes selectedPositions to the
 * swipe list's touch listener, any other click asks for confirmation before deleting, and
 * refreshList redraws after the list changes.
 */
package com.v.zy.mobile.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.BaseAdapter;

import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyBook;

import java.util.ArrayList;
import java.util.List;

import me.homework.answers.R;

import org.prilarex.mobile.ui.utils.VLayoutTag;

/**
 * Books whose answers are under review; rows swiped open are selected for deleting.
 */
@VLayoutTag(R.layout.upload_swipe_list)
public class VZyUploadingTaskActivity extends UploadSwipeListActivity {
	final List<VZyBook> books = new ArrayList<VZyBook>();

	@Override
	protected void onCreateComplete() {
		super.onCreateComplete();
		initSwipeList("答案审核中");
		books.addAll(AppContext.getUploadingBooks().values());
		// The base UploadBookAdapter is used directly; unlike the no-catalog screen, no subclass
		// binds extra row buttons.
		swipeListView.setAdapter(new UploadBookAdapter(this, books));
	}

	@Override
	public void onClick(View v) {
		if (v == editButton) {
			swipeListView.getTouchListener().a(selectedPositions);
		} else {
			new AlertDialog.Builder(this).setMessage("删除所选的书?").setPositiveButton("删除", new UploadingTaskDeleteClickListener(this))
					.setNegativeButton("取消", null).show();
		}
	}

	void refreshList() {
		((BaseAdapter) swipeListView.getAdapter()).notifyDataSetChanged();
	}
}
