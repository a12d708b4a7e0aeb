/*
 * ListView adapter for upload lists. getView reuses a recycled row when it gets one, fills in the
 * name and a page count from the book's catalog, then calls bind, which does nothing here. Lists
 * that need the row buttons override bind and use show to make a button visible with its listener.
 */
package com.v.zy.mobile.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyCatalog;

import java.util.List;

import me.homework.answers.R;

/**
 * A row per book of an upload list: its name and how many answer pages its catalog has; the two
 * row buttons are hidden unless a list binds them.
 */
class UploadBookAdapter extends BaseAdapter {
	final Context context;
	final List<VZyBook> books;

	UploadBookAdapter(Context context, List<VZyBook> books) {
		this.context = context;
		this.books = books;
	}

	@Override
	public int getCount() {
		return books.size();
	}

	@Override
	public Object getItem(int position) {
		return books.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Rows are identified by position only.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = View.inflate(context, R.layout.upload_book_item, null);
		}
		VZyBook book = books.get(position);
		((TextView) view.findViewById(R.id.upload_book_name)).setText(book.hasName() ? book.getName() : "");
		((TextView) view.findViewById(R.id.upload_book_pages)).setText(pageCount(book.hasCatalogInfo() ? book.getCatalogInfo() : null) + "页答案");
		// bind runs after the texts are set, so an override sees a filled row. Because rows are
		// reused, an override that shows a button for one book also has to hide it for books that
		// shouldn't have it.
		bind(view, book);
		return view;
	}

	/** A catalog's answer pages are its "catalog", picture names joined by ",". */
	static int pageCount(VZyCatalog catalog) {
		String pages = catalog != null && catalog.hasCatalog() ? catalog.getCatalog() : "";
		// split always returns at least one element, so a catalog with no pages is caught by the
		// length check and counts 0. "a.png,b.png,c.png" counts 3, and "a.png," counts 1 because
		// trailing empty parts are dropped.
		return pages.length() == 0 ? 0 : pages.split(",").length;
	}

	void bind(View row, VZyBook book) {
	}

	static void show(View button, View.OnClickListener listener) {
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(listener);
	}
}
