/*
 * The second step of adding a book. The user may pick a photo of the CIP page, and submit then
 * uploads the book, with the current user as uploader, plus the cover path from step 1 and the CIP
 * photo if one exists. Both go in a single addBook call, and VZyUploadProgress shows the upload's
 * progress in progressText.
 */
package com.v.zy.mobile.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyBook;

import me.homework.answers.R;

import org.prilarex.comm.VFilesData;
import org.prilarex.mobile.ui.utils.PhotoPicker;
import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.base.VParamKey;
import org.prilarex.utils.base.VParams;

/**
 * Add a book, step 2: the CIP (copyright) page photo, then the book and both pictures go to the
 * server in one multipart upload.
 */
@VLayoutTag(R.layout.add_book_cip)
public class VZyAddBookCIPActivity extends AVUMActivity implements View.OnClickListener, DialogInterface.OnClickListener {
	public static final VParamKey KEY_BOOK = new VParamKey(null);
	/**
	 * The cover file path from step 1. It is set only when a cover bitmap existed there, so it may
	 * be absent.
	 */
	public static final VParamKey KEY_COVER = new VParamKey(null);

	ImageView cipImageView;
	/**
	 * Created as soon as a source is chosen in the dialog, before any photo exists. Submit
	 * therefore checks getBitmap as well as null.
	 */
	VZyUploadImage cipImage;
	final VZyBitmapLoader bitmapLoader = new VZyBitmapLoader();
	private VParams pickParams;
	TextView progressText;

	@Override
	protected void onCreateComplete() {
		super.onCreateComplete();
		cipImageView = (ImageView) findViewById(R.id.add_book_cip_image);
		progressText = (TextView) findViewById(R.id.upload_progress);
		cipImageView.setOnClickListener(this);
		findViewById(R.id.add_book_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.add_book_submit) {
			VFilesData files = new VFilesData();
			files.add("cover", (String) getParam(KEY_COVER));
			// The CIP part is optional; without a decoded photo only the cover is sent.
			if (cipImage != null && cipImage.getBitmap() != null) {
				files.add("cip", cipImage.getFilePath());
			}
			VZyBook book = (VZyBook) getParam(KEY_BOOK);
			// The uploader is stamped just before sending, using the logged-in user's id.
			book.setUploader(AppContext.getUser().getId());
			// Progress is watched before the upload starts, so the text follows it from the
			// beginning.
			VZyUploadProgress.watch(this, progressText);
			AppContext.getService().addBook("h", book, files, new AddBookSubmitResponse(this, this));
		} else {
			// Every other click comes from the image view and offers a choice of photo source.
			VZyPhotoFiles.choose(this, this);
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The target file is the fixed "cip" file. The old image is cleared so a stale photo is
		// not shown while the new one is picked.
		cipImage = new VZyUploadImage(this, VZyPhotoFiles.file("cip").getPath());
		cipImageView.setImageBitmap(null);
		// The which == 0 choice and false are passed to pick; the cover step passes true in this
		// position.
		pickParams = VZyPhotoFiles.pick(this, "cip", which == 0, false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Until a source has been chosen there are no pick params, so results that arrive earlier
		// are ignored.
		if (pickParams != null) {
			PhotoPicker.onPickResult(this, pickParams, new AddBookCipImageCallback(this), requestCode, resultCode, data);
		}
	}
}
