/*
 * Row view for BookListSource. onInitialized finds the views once, and onPositionSet fills them
 * for whichever book is now at the row's position, because rows are reused. The follow button is
 * set up only when the source is followable, a flag copied at construction that never changes.
 */
package com.v.zy.mobile.activity;

import android.view.View;
import android.widget.TextView;

import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyBook;

import me.homework.answers.R;

import org.prilarex.mobile.ui.ItemHolder;
import org.prilarex.mobile.ui.utils.VLayoutTag;

/**
 * One book row: its name, its grade/subject line and, in the search results, a follow button.
 */
@VLayoutTag(R.layout.books_item)
class BookItemHolder extends ItemHolder {
	final BookListSource source;
	final boolean followable;
	TextView nameView;
	TextView infoView;
	TextView followButton;

	BookItemHolder(BookListSource source) {
		this.source = source;
		this.followable = source.followable;
	}

	@Override
	protected void onInitialized() {
		nameView = (TextView) findViewById(R.id.item_name);
		infoView = (TextView) findViewById(R.id.item_info);
		followButton = (TextView) findViewById(R.id.item_follow);
		if (followable) {
			followButton.setVisibility(View.VISIBLE);
			followButton.setOnClickListener(new BookFollowClickListener(this));
		}
	}

	@Override
	public void onPositionSet(int position) {
		VZyBook book = source.bookAt(position);
		nameView.setText(book.getName());
		// A book with no press shows an empty line, which also clears text left over from the
		// row's earlier book.
		infoView.setText(book.hasPress() ? book.getPress() : "");
		if (followable) {
			// The followed state is read by id from the app's followed-books map each time the row
			// is bound, so a follow made elsewhere shows on the next redraw.
			boolean followed = AppContext.getConcernedBooks().containsKey(book.getId());
			followButton.setText(followed ? R.string.books_followed : R.string.books_follow);
			// The button is disabled once the book is followed, so the same book can't be followed
			// twice from this row.
			followButton.setEnabled(!followed);
		}
	}
}
