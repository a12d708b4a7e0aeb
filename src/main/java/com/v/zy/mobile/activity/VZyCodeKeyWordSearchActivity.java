/*
 * Searches books and lists them through a BookListSource. The search runs either by an example
 * book carrying a scanned bar code passed in KEY_CODE, or by the typed keyword. Search callbacks
 * fill bookList, totalCount and loadFinished, then call updateListView and completeLoading. The
 * more button then requests the next page with the same book or keyword, and a tapped row opens
 * that book's practice page.
 */
package com.v.zy.mobile.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import me.homework.answers.R;

import org.prilarex.mobile.ui.adapter.ItemAdapter;
import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.base.VParamKey;

/**
 * The books with a scanned bar code (KEY_CODE), or with a typed keyword, 200 a page.
 */
@VLayoutTag(R.layout.books_search)
public class VZyCodeKeyWordSearchActivity extends AVUMActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	public static final VParamKey KEY_CODE = new VParamKey(null);

	/**
	 * The example book that paging reuses. A keyword search clears it, so later pages follow the
	 * keyword instead.
	 */
	VZyBook currentBook;
	VZyBookList bookList = new VZyBookList();
	/**
	 * The server's total match count shown in countView, which can exceed the rows loaded so far.
	 */
	int totalCount;
	/**
	 * Once true, the more button is hidden and its taps do nothing.
	 */
	boolean loadFinished;
	/**
	 * The 1-based page last requested. It is reset to 1 by each new search.
	 */
	int pageIndex;
	String keyword;

	EditText keywordEdit;
	TextView countView;
	TextView noResultView;
	View loadMoreButton;
	BookListSource source;
	ItemAdapter listAdapter;

	@Override
	protected void onCreateComplete() {
		keywordEdit = (EditText) findViewById(R.id.search_edit);
		countView = (TextView) findViewById(R.id.search_total);
		noResultView = (TextView) findViewById(R.id.search_empty);
		loadMoreButton = findViewById(R.id.search_more);
		ListView resultList = (ListView) findViewById(R.id.search_list);
		// The supplier reads bookList on every call, so the adapter sees a replaced list without
		// being rebuilt.
		source = new BookListSource(this, true, () -> bookList.getValues());
		listAdapter = new ItemAdapter(source, resultList);
		resultList.setAdapter(listAdapter);
		resultList.setOnItemClickListener(this);
		findViewById(R.id.search_button).setOnClickListener(this);
		loadMoreButton.setOnClickListener(this);
		String code = (String) getParam(KEY_CODE);
		// With a scanned code, the search runs by a book with that bar code at once, and the code
		// is shown in the search field.
		if (code != null) {
			VZyBook book = new VZyBook();
			book.setBarCode(code);
			keywordEdit.setText(code);
			startSearch(book, null);
		}
	}

	/** A first page, by the example book or by keyword. */
	void startSearch(VZyBook book, String word) {
		// A new search restarts paging, so a finished earlier search does not hide the more
		// button.
		loadFinished = false;
		pageIndex = 1;
		keyword = word;
		if (book != null) {
			AppContext.getService().searchBooksByBook("h", book, pageIndex, new KeyWordSearchBookCallback(this, this, book));
		} else {
			// Only the keyword path clears currentBook here. The book path hands its book to
			// KeyWordSearchBookCallback.
			currentBook = null;
			AppContext.getService().searchBooks("h", word, pageIndex, new KeyWordSearchResultCallback(this, this));
		}
	}

	void updateListView() {
		countView.setText(getString(R.string.books_search_total, totalCount));
		// The empty note depends on the rows loaded, not on totalCount.
		noResultView.setVisibility(bookList.getCount() == 0 ? View.VISIBLE : View.GONE);
		listAdapter.notifyDataSetChanged();
	}

	void completeLoading() {
		loadMoreButton.setVisibility(loadFinished ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.search_button) {
			// The keyword is trimmed, so "  math " is sent as "math".
			startSearch(null, keywordEdit.getText().toString().trim());
		} else if (!loadFinished) {
			// The page number rises before the request; after page 1, the next tap asks for page
			// 2.
			pageIndex++;
			KeyWordSearchMoreCallback callback = new KeyWordSearchMoreCallback(this, this);
			if (currentBook != null) {
				AppContext.getService().searchBooksByBook("h", currentBook, pageIndex, callback);
			} else {
				AppContext.getService().searchBooks("h", keyword, pageIndex, callback);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position is mapped to a book through the same source that fills the list.
		startActivity(createIntent(VZyPracticePageActivity.class, putParam(VZyPracticePageActivity.KEY_BOOK, source.bookAt(position))));
	}

}
