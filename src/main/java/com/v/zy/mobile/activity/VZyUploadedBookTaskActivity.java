/*
 * Lists the uploaded books in a plain list titled 已上传, and each row gets an add-answer button
 * bound to its book. The adapter takes its books from AppContext.getUploadedBooks when the screen
 * is created; nothing on this screen reloads them.
 */
package com.v.zy.mobile.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyBook;

import java.util.ArrayList;

import me.homework.answers.R;

import org.prilarex.mobile.ui.utils.VLayoutTag;

/**
 * Books whose answers passed review; more answers can be added to each.
 */
@VLayoutTag(R.layout.upload_list)
public class VZyUploadedBookTaskActivity extends AVUMActivity {
	ListView listView;

	@Override
	protected void onCreateComplete() {
		super.onCreateComplete();
		((TextView) findViewById(R.id.upload_list_title)).setText("已上传");
		listView = (ListView) findViewById(R.id.upload_list);
		listView.setAdapter(new BookAdapter(this));
	}

	static class BookAdapter extends UploadBookAdapter {
		final VZyUploadedBookTaskActivity activity;

		BookAdapter(VZyUploadedBookTaskActivity activity) {
			// A new ArrayList copy, so later changes to the map do not reach this list.
			super(activity, new ArrayList<VZyBook>(AppContext.getUploadedBooks().values()));
			this.activity = activity;
		}

		@Override
		void bind(View row, VZyBook book) {
			show(row.findViewById(R.id.upload_book_answer), new UploadedBookAnswerClickListener(this, book));
		}
	}
}
