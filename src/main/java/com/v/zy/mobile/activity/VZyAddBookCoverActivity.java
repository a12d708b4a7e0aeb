/*
 * The first step of adding a book. The user types a name and may pick a cover photo. Next opens
 * VZyAddBookCIPActivity with a new book carrying that name and, only if a cover bitmap exists, the
 * cover file path. The picked photo comes back through onActivityResult into
 * AddBookCoverImageCallback.
 */
package com.v.zy.mobile.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.model.VZyBook;

import me.homework.answers.R;

import org.prilarex.mobile.ui.utils.PhotoPicker;
import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.base.VParams;

/**
 * Add a book, step 1: its name and the cover photo (cropped to the book); step 2 is the CIP page.
 */
@VLayoutTag(R.layout.add_book_cover)
public class VZyAddBookCoverActivity extends AVUMActivity implements View.OnClickListener, DialogInterface.OnClickListener {
	ImageView coverImageView;
	/**
	 * Set when a source is chosen and filled later, so it can exist without a bitmap.
	 */
	VZyUploadImage coverImage;
	final VZyBitmapLoader bitmapLoader = new VZyBitmapLoader();
	private VParams pickParams;
	private EditText nameEdit;

	@Override
	protected void onCreateComplete() {
		super.onCreateComplete();
		coverImageView = (ImageView) findViewById(R.id.add_book_cover_image);
		nameEdit = (EditText) findViewById(R.id.add_book_name);
		coverImageView.setOnClickListener(this);
		findViewById(R.id.add_book_next).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.add_book_next) {
			// Each tap builds a fresh book, so an empty name field passes on an empty name.
			VZyBook book = new VZyBook();
			book.setName(nameEdit.getText().toString());
			VParams params = putParam(VZyAddBookCIPActivity.KEY_BOOK, book);
			// Without a decoded cover the next step gets no KEY_COVER.
			if (coverImage != null && coverImage.getBitmap() != null) {
				params.set(VZyAddBookCIPActivity.KEY_COVER, coverImage.getFilePath());
			}
			startActivity(createIntent(VZyAddBookCIPActivity.class, params));
		} else {
			VZyPhotoFiles.choose(this, this);
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Every pick reuses the fixed "cover" file path. The view is cleared until the new photo
		// arrives.
		coverImage = new VZyUploadImage(this, VZyPhotoFiles.file("cover").getPath());
		coverImageView.setImageBitmap(null);
		// The which == 0 choice and true are passed to pick; the CIP step passes false here.
		pickParams = VZyPhotoFiles.pick(this, "cover", which == 0, true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Ignored until a source has been picked, because pickParams is still null then.
		if (pickParams != null) {
			PhotoPicker.onPickResult(this, pickParams, new AddBookCoverImageCallback(this), requestCode, resultCode, data);
		}
	}
}
