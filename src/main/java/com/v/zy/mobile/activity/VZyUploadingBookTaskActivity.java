/*
 * Lists the apply books under review as check rows, lets the user toggle rows, and deletes the
 * checked ones after a confirm dialog. The list is copied from AppContext.getAuditingApplyBooks on
 * create and again on each "9023" notification. refreshList clears the selection and starts
 * UploadingBookRefreshThread. selectedPositions holds list positions, not ids, which is why it is
 * dropped whenever the list reloads.
 */
package com.v.zy.mobile.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyApplyBook;
import com.v.zy.model.VZyBook;

import java.util.ArrayList;
import java.util.List;

import me.homework.answers.R;

import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.notification.IVNotificationListener;

/**
 * The apply books under review: new books the user applied (cover and CIP sent) and catalogs sent
 * for review from the catalog screen, each named by its book; tapping rows selects them for
 * deleting.
 */
@VLayoutTag(R.layout.upload_list)
public class VZyUploadingBookTaskActivity extends AVUMActivity implements View.OnClickListener, AdapterView.OnItemClickListener, IVNotificationListener {
	final Handler handler = new Handler();
	final List<VZyApplyBook> applyBooks = new ArrayList<VZyApplyBook>();
	/**
	 * Positions of the checked rows; getView reads it to draw each row's check mark.
	 */
	final List<Integer> selectedPositions = new ArrayList<Integer>();
	ListView listView;

	@Override
	protected void onCreateComplete() {
		super.onCreateComplete();
		((TextView) findViewById(R.id.upload_list_title)).setText("新书申请");
		listView = (ListView) findViewById(R.id.upload_list);
		applyBooks.addAll(AppContext.getAuditingApplyBooks().values());
		listView.setAdapter(new ApplyBookAdapter());
		listView.setOnItemClickListener(this);
		findViewById(R.id.upload_delete_bar).setVisibility(View.VISIBLE);
		findViewById(R.id.upload_delete).setOnClickListener(this);
		addNotificationListener("9023", this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Integer.valueOf makes this remove(Object); remove(int) would remove by index instead. A
		// tap on a checked row unchecks it, and a tap on an unchecked row checks it.
		if (!selectedPositions.remove(Integer.valueOf(position))) {
			selectedPositions.add(position);
		}
		((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// The dialog confirms first; UploadingBookDeleteClickListener runs only if delete is
		// pressed.
		new AlertDialog.Builder(this).setMessage("删除所选的申请?").setPositiveButton("删除", new UploadingBookDeleteClickListener(this))
				.setNegativeButton("取消", null).show();
	}

	@Override
	public void onNotify(String key, Object params) {
		applyBooks.clear();
		applyBooks.addAll(AppContext.getAuditingApplyBooks().values());
		refreshList();
	}

	void refreshList() {
		// Once the list changes, old positions would point at different apply books, so the
		// selection is dropped.
		selectedPositions.clear();
		new UploadingBookRefreshThread(this).start();
	}

	class ApplyBookAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return applyBooks.size();
		}

		@Override
		public Object getItem(int position) {
			return applyBooks.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position is the row id, since no other stable key is used here.
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// Reuses the recycled row when there is one; every row uses the multiple-choice check
			// layout.
			CheckedTextView row = view != null ? (CheckedTextView) view
					: (CheckedTextView) View.inflate(VZyUploadingBookTaskActivity.this, android.R.layout.simple_list_item_multiple_choice, null);
			VZyApplyBook applyBook = applyBooks.get(position);
			// A catalog sent for review by its book as the centre loaded it, else by the name the
			// server sent (kept among the fields VZyApplyBook does not take).
			VZyBook book = applyBook.hasCatalogInfo() ? AppContext.getCentreBooks().get(applyBook.getId()) : null;
			book = book != null ? book : (VZyBook) applyBook.convert(new VZyBook());
			// An apply book with id 42 and no name shows 新书申请 #42.
			row.setText(book.hasName() ? book.getName() : "新书申请 #" + applyBook.getId());
			row.setChecked(selectedPositions.contains(position));
			return row;
		}
	}
}
