/*
 * Lets the user build and submit one book's answers. The catalog is loaded first, and every button
 * stays inert until it arrives. Adding pages opens VZyUploadAnswerNewActivity and reloads the
 * catalog when that screen returns OK. Submitting sends the catalog with a status chosen from
 * where the screen was opened.
 */
package com.v.zy.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyApplyBook;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyCatalog;

import me.homework.answers.R;

import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.base.VParamKey;

/**
 * A book's answer catalog: loads it, adds answer pages (VZyUploadAnswerNewActivity) and submits it
 * for review. KEY_SOURCE 3 comes from the no-catalog list (submit status 3), 1 from the uploaded
 * list (submit status 2).
 */
@VLayoutTag(R.layout.add_book_answer_work)
public class VZyAddBookAnswerWorkActivity extends AVUMActivity implements View.OnClickListener {
	public static final VParamKey KEY_BOOK = new VParamKey(null);
	/**
	 * Defaults to 1, so a caller that sets no source submits with status 2.
	 */
	public static final VParamKey KEY_SOURCE = new VParamKey(1);
	/**
	 * Request code that ties onActivityResult back to the add-pages screen.
	 */
	private static final int PICK_PAGES = 10;

	VZyBook book;
	Integer submitStatus;
	/**
	 * Only its id is set here, copied from each loaded catalog.
	 */
	final VZyApplyBook applyBook = new VZyApplyBook();
	private VZyCatalog catalog;
	private TextView pagesText;

	@Override
	protected void onCreateComplete() {
		super.onCreateComplete();
		book = (VZyBook) getParam(KEY_BOOK);
		// For example, source 3 gives status 3, while 1 or any other value gives 2.
		submitStatus = ((Integer) getParam(KEY_SOURCE)).intValue() == 3 ? 3 : 2;
		pagesText = (TextView) findViewById(R.id.answer_work_pages);
		((TextView) findViewById(R.id.answer_work_name)).setText(book.hasName() ? book.getName() : "");
		findViewById(R.id.answer_work_add).setOnClickListener(this);
		findViewById(R.id.answer_work_submit).setOnClickListener(this);
		loadCatalog();
	}

	/**
	 * Runs on create and again after pages are added, so the count shown reflects what the server
	 * now holds.
	 */
	private void loadCatalog() {
		AppContext.getService().loadCatalog("h", book, AppContext.getUser().getId(), new CatalogLoadListener(this, this));
	}

	/**
	 * Until this first runs, catalog is null and onClick ignores every tap. Each reload also
	 * refreshes the book's catalog info and applyBook's id.
	 */
	void onCatalogLoaded(VZyCatalog catalog) {
		this.catalog = catalog;
		book.setCatalogInfo(catalog);
		applyBook.setId(catalog.getId());
		pagesText.setText("已上传" + UploadBookAdapter.pageCount(catalog) + "页答案");
	}

	@Override
	public void onClick(View v) {
		if (catalog == null) {
			return;
		}
		if (v.getId() == R.id.answer_work_add) {
			startActivityForResult(createIntent(VZyUploadAnswerNewActivity.class, putParam(VZyUploadAnswerNewActivity.KEY_CATALOG, catalog)), PICK_PAGES);
		} else if (UploadBookAdapter.pageCount(catalog) == 0) {
			showToast("请至少上传一页答案!");
		} else {
			AppContext.getService().updateCatalog("h", submitStatus.intValue(), catalog, null, -1, new AnswerWorkCatalogListener(this, this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled add-pages screen does not reload, so the catalog stays as it was.
		if (requestCode == PICK_PAGES && resultCode == Activity.RESULT_OK) {
			loadCatalog();
		}
	}
}
