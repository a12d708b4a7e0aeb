/*
 * Supplies a book list's rows. The books are read through the supplier on every call, so the
 * screen can swap its list and the rows follow on the next redraw without a new source. Each row
 * holder keeps the source and takes its followable flag and its book from it.
 */
package com.v.zy.mobile.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.v.zy.model.VZyBook;

import java.util.List;
import java.util.function.Supplier;

import me.homework.answers.R;

import org.prilarex.mobile.ui.ItemHolder;
import org.prilarex.mobile.ui.UiRunner;
import org.prilarex.mobile.ui.datasource.ListSource;

/**
 * The rows of a book list screen: one BookItemHolder per book of the screen's current list.
 */
class BookListSource implements ListSource {
	final UiRunner runner;
	final boolean followable;
	final Supplier<List<VZyBook>> books;

	BookListSource(UiRunner runner, boolean followable, Supplier<List<VZyBook>> books) {
		this.runner = runner;
		this.followable = followable;
		this.books = books;
	}

	VZyBook bookAt(int position) {
		// The list is fetched again on each lookup, so a position must be inside whatever list the
		// supplier returns at that moment.
		return books.get().get(position);
	}

	@Override
	public UiRunner getUiRunner() {
		return runner;
	}

	@Override
	public int getCount(View parent) {
		return books.get().size();
	}

	@Override
	public ItemHolder createItem(View parent, int position, int viewType) {
		return new BookItemHolder(this);
	}

	/** Asks before the selected books go; confirm runs on 确定. */
	static void confirmDelete(Context context, DialogInterface.OnClickListener confirm) {
		new AlertDialog.Builder(context).setMessage(R.string.books_delete_confirm).setPositiveButton(R.string.books_ok, confirm)
				.setNegativeButton(R.string.books_cancel, null).show();
	}
}
