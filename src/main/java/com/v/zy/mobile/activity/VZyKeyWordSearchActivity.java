/*
 * Runs keyword searches and grade-and-subject searches against the service and pages through their
 * results in one list. search and searchByBook reset the paging state and ask for page 1. loadMore
 * repeats whichever query was set last, using the book query when it is non-null and the keyword
 * otherwise, with the next page number. The books list backs the adapter through BookListSource's
 * supplier, and updateList redraws the total, the empty text, the more button and the rows from
 * these fields.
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

/**
 * Keyword book search, 200 books a page. A tap opens the book, a long press searches the books of
 * the same grade and subject, and each row can be followed.
 */
@VLayoutTag(R.layout.books_search)
public class VZyKeyWordSearchActivity extends AVUMActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	VZyBook selectedBook;
	VZyBookList books = new VZyBookList();
	int totalCount;
	/**
	 * Read by updateList, which hides the more button when it is set, and by onClick, which then
	 * ignores more taps.
	 */
	boolean allLoaded;
	int page;
	String keyword;
	/**
	 * Non-null only while the list shows a grade-and-subject search; it picks which request
	 * loadMore repeats.
	 */
	VZyBook query;

	EditText searchEdit;
	TextView totalView;
	TextView emptyView;
	View moreButton;
	ListView listView;
	BookListSource source;
	ItemAdapter adapter;

	@Override
	protected void onCreateComplete() {
		searchEdit = (EditText) findViewById(R.id.search_edit);
		totalView = (TextView) findViewById(R.id.search_total);
		emptyView = (TextView) findViewById(R.id.search_empty);
		moreButton = findViewById(R.id.search_more);
		listView = (ListView) findViewById(R.id.search_list);
		source = new BookListSource(this, true, () -> books.getValues());
		adapter = new ItemAdapter(source, listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		findViewById(R.id.search_button).setOnClickListener(this);
		moreButton.setOnClickListener(this);
	}

	void search(String word) {
		keyword = word;
		// Clearing the book query makes loadMore page through this keyword rather than through the
		// last book search.
		query = null;
		page = 1;
		allLoaded = false;
		AppContext.getService().searchBooks("h", keyword, page, new KeyWordSearchListener(this, this));
	}

	void searchByBook(VZyBook book) {
		query = book;
		page = 1;
		allLoaded = false;
		AppContext.getService().searchBooksByBook("h", book, page, new BookSearchListener(this, this, book));
	}

	void loadMore() {
		// The page is raised before the request, so the first tap on more after a new search asks
		// for page 2.
		page++;
		if (query != null) {
			AppContext.getService().searchBooksByBook("h", query, page, new KeyWordSearchMoreListener(this, this));
		} else {
			AppContext.getService().searchBooks("h", keyword, page, new KeyWordSearchMoreListener(this, this));
		}
	}

	void updateList() {
		totalView.setText(getString(R.string.books_search_total, totalCount));
		emptyView.setVisibility(books.getCount() == 0 ? View.VISIBLE : View.GONE);
		moreButton.setVisibility(allLoaded ? View.GONE : View.VISIBLE);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.search_button) {
			search(searchEdit.getText().toString().trim());
		} else if (!allLoaded) {
			loadMore();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		startActivity(createIntent(VZyPracticePageActivity.class, putParam(VZyPracticePageActivity.KEY_BOOK, source.bookAt(position))));
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		VZyBook chosen = source.bookAt(position);
		// The search book carries only the grade and subject ids, so the results are every book
		// sharing those two values, not just the tapped one.
		VZyBook book = new VZyBook();
		book.setGradeId(chosen.getGradeId());
		book.setSubjectId(chosen.getSubjectId());
		searchByBook(book);
		return true;
	}

}
