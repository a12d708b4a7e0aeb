/*
 * Holds a picked picture's file path and its bitmap. The bitmap starts null and is set later
 * through setBitmap, and a null bitmap is how the upload screens tell a slot that has no picture.
 */
package com.v.zy.mobile.activity;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * One picked picture: the file PhotoPicker wrote and the bitmap shown for it.
 */
class VZyUploadImage {
	private final Context context;
	private final String filePath;
	private Bitmap bitmap;

	VZyUploadImage(Context context, String filePath) {
		this.context = context;
		this.filePath = filePath;
	}

	Context getContext() {
		return context;
	}

	String getFilePath() {
		return filePath;
	}

	Bitmap getBitmap() {
		return bitmap;
	}

	void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
