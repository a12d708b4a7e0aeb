/*
 * Lets the user pick answer-page pictures for the catalog given under KEY_CATALOG and upload them.
 * A tap on the add slot records its position and opens the choose dialog. The dialog's choice
 * inserts a new page there and starts the photo pick, whose result comes through onActivityResult
 * to AnswerNewImageCallback. The grid reads answerPages through the ListSource methods, so the
 * list must change before the adapter is notified. Upload gathers the pages that have pictures,
 * shows progress through VZyUploadProgress and finishes with RESULT_OK on success.
 */
package com.v.zy.mobile.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyCatalog;

import java.util.ArrayList;
import java.util.List;

import me.homework.answers.R;

import org.prilarex.comm.VFilesData;
import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.ItemHolder;
import org.prilarex.mobile.ui.UiRunner;
import org.prilarex.mobile.ui.adapter.ItemAdapter;
import org.prilarex.mobile.ui.datasource.ListSource;
import org.prilarex.mobile.ui.utils.PhotoPicker;
import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.base.VParamKey;
import org.prilarex.utils.base.VParams;

/**
 * Up to two answer pages for a catalog: the last entry of answerPages is the "add" slot until the
 * second page is picked. Upload sends the pages as files added to the catalog.
 */
@VLayoutTag(R.layout.upload_answer_new)
public class VZyUploadAnswerNewActivity extends AVUMActivity implements ListSource, AdapterView.OnItemClickListener, View.OnClickListener, DialogInterface.OnClickListener {
	public static final VParamKey KEY_CATALOG = new VParamKey(null);

	/**
	 * Shared by the grid, the pick steps and the upload; addEntry is the one entry built without a
	 * file path.
	 */
	final List<VZyUploadImage> answerPages = new ArrayList<VZyUploadImage>();
	final VZyUploadImage addEntry = new VZyUploadImage(this, null);
	/**
	 * Position of the slot being filled: set on tap, then read by the dialog handler and
	 * cancelImagePick.
	 */
	int selectedPage;
	GridView answerPageView;
	private VParams pickParams;
	private TextView progressText;

	@Override
	protected void onCreateComplete() {
		super.onCreateComplete();
		// The list starts with only the add slot, so the grid shows a single tile.
		answerPages.add(addEntry);
		answerPageView = (GridView) findViewById(R.id.answer_pages);
		progressText = (TextView) findViewById(R.id.upload_progress);
		ItemAdapter adapter = new ItemAdapter(this, answerPageView);
		answerPageView.setAdapter(adapter);
		answerPageView.setOnItemClickListener(this);
		findViewById(R.id.answer_upload).setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the add slot opens the chooser; taps on pages already picked do nothing.
		if (answerPages.get(position) == addEntry) {
			selectedPage = position;
			VZyPhotoFiles.choose(this, this);
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The name uses the zero-based position, so the first page is picked into "page0".
		String name = "page" + selectedPage;
		// Inserting at selectedPage pushes the add slot down one place, so [add] becomes [page,
		// add]; the new page has no bitmap until the pick succeeds.
		answerPages.add(selectedPage, new VZyUploadImage(this, VZyPhotoFiles.file(name).getPath()));
		// Whether the dialog's first choice (which 0) was taken is passed on as a flag.
		pickParams = VZyPhotoFiles.pick(this, name, which == 0, false);
	}

	/** The page being picked goes again if it has no picture, giving its place back to the "add" slot. */
	void cancelImagePick() {
		// A page without a bitmap is one whose pick gave nothing; removing it puts the add slot
		// back at selectedPage. The add slot itself is never removed here.
		if (answerPages.get(selectedPage) != addEntry && answerPages.get(selectedPage).getBitmap() == null) {
			answerPages.remove(selectedPage);
		}
		((ItemAdapter) answerPageView.getAdapter()).notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		VFilesData files = new VFilesData();
		// Keys count list positions from one, so pages at positions 0 and 1 become page1 and
		// page2. The add slot is skipped while it has no bitmap.
		for (int i = 0; i < answerPages.size(); i++) {
			if (answerPages.get(i).getBitmap() != null) {
				files.add("page" + (i + 1), answerPages.get(i).getFilePath());
			}
		}
		// Nothing is sent unless the first position holds a picture.
		if (!files.has("page1")) {
			showToast("请至少上传一页答案!");
			return;
		}
		VZyCatalog catalog = (VZyCatalog) getParam(KEY_CATALOG);
		// Watching starts before the request, so the uploader's first callbacks reach the text
		// view.
		VZyUploadProgress.watch(this, progressText);
		// The catalog is sent with its own current status; the pages go as the files.
		AppContext.getService().updateCatalog("h", catalog.getStatus(), catalog, files, -1, new AnswerPagesUploadResponse(this, this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results that arrive before any pick, while pickParams is still null, are ignored; each
		// result gets a new callback bound to this activity.
		if (pickParams != null) {
			PhotoPicker.onPickResult(this, pickParams, new AnswerNewImageCallback(this), requestCode, resultCode, data);
		}
	}

	@Override
	public UiRunner getUiRunner() {
		return this;
	}

	@Override
	public int getCount(View parent) {
		return answerPages.size();
	}

	@Override
	public ItemHolder createItem(View parent, int position, int viewType) {
		return new AnswerPageHolder();
	}

	@VLayoutTag(R.layout.answer_page_item)
	class AnswerPageHolder extends ItemHolder {
		@Override
		public void onPositionSet(int position) {
			VZyUploadImage page = answerPages.get(position);
			((ImageView) findViewById(R.id.answer_page_image)).setImageBitmap(page.getBitmap());
			((TextView) findViewById(R.id.answer_page_text)).setText(page == addEntry ? "+ 添加答案页" : "第" + (position + 1) + "页");
		}
	}

	/** The pages are on the server: the catalog screen reloads the catalog. */
	static class AnswerPagesUploadResponse extends AsyncRequestCallback {
		final VZyUploadAnswerNewActivity activity;

		AnswerPagesUploadResponse(VZyUploadAnswerNewActivity activity, UiRunner runner) {
			super(runner);
			this.activity = activity;
		}

		@Override
		protected void taskSucceed(VReqResultContext result) {
			activity.showToast("答案已上传");
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}
}
