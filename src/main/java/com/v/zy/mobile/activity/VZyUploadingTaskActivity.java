package com.v.zy.mobile.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.v.zy.mobile.AVUMActivity;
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
public class VZyUploadingTaskActivity extends AVUMActivity implements View.OnClickListener {
	final List<VZyBook> books = new ArrayList<VZyBook>();
	List<Integer> selectedPositions;
	SwipeListView swipeListView;

	@Override
	protected void onCreateComplete() {
		super.onCreateComplete();
		((TextView) findViewById(R.id.upload_list_title)).setText("答案审核中");
		swipeListView = (SwipeListView) findViewById(R.id.upload_list);
		selectedPositions = swipeListView.getOpenedPositions();
		books.addAll(AppContext.getUploadingBooks().values());
		swipeListView.setAdapter(new UploadBookAdapter(this, books));
		findViewById(R.id.upload_list_edit).setOnClickListener(this);
		findViewById(R.id.upload_delete_bar).setVisibility(View.VISIBLE);
		findViewById(R.id.upload_delete).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.upload_list_edit) {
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
