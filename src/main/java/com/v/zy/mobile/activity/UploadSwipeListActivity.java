/*
 * Base for the upload lists that pair a SwipeListView with an edit button and a delete bar. A
 * subclass calls initSwipeList, which fills the shared fields and then hands them to
 * UploadSwipeListener and UploadSwipeOffsetRunnable. Both of those read and change the fields
 * afterwards.
 */
package com.v.zy.mobile.activity;

import android.view.View;
import android.widget.TextView;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.v.zy.mobile.AVUMActivity;

import java.util.List;

import me.homework.answers.R;

/**
 * A task centre list whose rows swipe open to be selected for deleting: while any is open the
 * edit button reads 取消 and the delete bar shows (UploadSwipeListener); the button closes them.
 */
abstract class UploadSwipeListActivity extends AVUMActivity implements View.OnClickListener {
	/**
	 * The same list object that getOpenedPositions returns. UploadSwipeListener removes entries
	 * from it in place, so it is never copied.
	 */
	List<Integer> selectedPositions;
	SwipeListView swipeListView;
	TextView editButton;
	View deleteBar;
	boolean editing;

	/**
	 * Call this only after the layout holding these ids is set. Every field is assigned before the
	 * listener and the runnable are attached, because both of them read those fields.
	 */
	void initSwipeList(String title) {
		((TextView) findViewById(R.id.upload_list_title)).setText(title);
		swipeListView = (SwipeListView) findViewById(R.id.upload_list);
		selectedPositions = swipeListView.getOpenedPositions();
		editButton = (TextView) findViewById(R.id.upload_list_edit);
		deleteBar = findViewById(R.id.upload_delete_bar);
		swipeListView.setSwipeListViewListener(new UploadSwipeListener(this));
		// Posted rather than run here, so it runs from the list's message queue after this method
		// returns.
		swipeListView.post(new UploadSwipeOffsetRunnable(this));
		editButton.setOnClickListener(this);
		findViewById(R.id.upload_delete).setOnClickListener(this);
	}
}
