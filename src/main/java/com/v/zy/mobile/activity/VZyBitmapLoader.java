/*
 * Decodes a picture from a content Uri in two passes. The first reads only its bounds, and the
 * second decodes it with a power-of-two sample size chosen from those bounds and the target size.
 */
package com.v.zy.mobile.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a picture sampled down to about the size it is shown at (a size of 0 keeps it whole).
 */
class VZyBitmapLoader {
	Bitmap decodeScaled(Context context, Uri uri, int width, int height) throws FileNotFoundException {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// This pass fills outWidth and outHeight without decoding any pixels.
		opts.inJustDecodeBounds = true;
		decode(context, uri, opts);
		int sample = 1;
		// The sample doubles while the image, halved again, still covers both targets. For a
		// 4000x3000 picture and a 1000x750 target the sample goes 1, 2, 4; then 4000/8 = 500 <
		// 1000 stops it, so it decodes to 1000x750.
		while (width > 0 && height > 0 && opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		BitmapFactory.Options out = new BitmapFactory.Options();
		out.inSampleSize = sample;
		return decode(context, uri, out);
	}

	private Bitmap decode(Context context, Uri uri, BitmapFactory.Options opts) throws FileNotFoundException {
		// Each pass opens its own stream and closes it in the finally block, even when decoding
		// throws.
		InputStream in = context.getContentResolver().openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in, null, opts);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
