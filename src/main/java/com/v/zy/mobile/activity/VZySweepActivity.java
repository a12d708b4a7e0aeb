/*
 * Reads a bar code from a picture. A tap on the button builds the photo parameters; the picture
 * comes back through onActivityResult to PhotoPicker, and the resulting bitmap is decoded with
 * ZXing. A decoded code is shown and passed under KEY_CODE to VZyCodeKeyWordSearchActivity, and no
 * code shows the failure text. photoParams ties the tap to the result, so activity results that
 * arrive before any tap are ignored.
 */
package com.v.zy.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.util.VZyGetPhotoConfig;

import java.util.EnumMap;
import java.util.Map;

import me.homework.answers.R;

import org.prilarex.mobile.ui.utils.PhotoPicker;
import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.base.VParams;

/**
 * Scans a book's bar code from a camera picture and opens the books that carry it.
 */
@VLayoutTag(R.layout.books_sweep)
public class VZySweepActivity extends AVUMActivity implements View.OnClickListener, PhotoPicker.PickerCallback {
	VParams photoParams;
	TextView resultView;

	@Override
	protected void onCreateComplete() {
		resultView = (TextView) findViewById(R.id.sweep_result);
		findViewById(R.id.sweep_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each tap rebuilds the params, replacing any earlier ones; true and 800 are passed on
		// unchanged.
		photoParams = VZyGetPhotoConfig.buildPhotoParams(this, VZyPhotoFiles.file("sweep"), VZyPhotoFiles.file("sweep_crop"),
				VZyPhotoFiles.file("sweep_small"), true, 800);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (photoParams != null) {
			PhotoPicker.onPickResult(this, photoParams, this, requestCode, resultCode, data);
		}
	}

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		String code = decode(bitmap);
		if (code == null) {
			resultView.setText(R.string.books_sweep_failed);
			return;
		}
		resultView.setText(code);
		startActivity(createIntent(VZyCodeKeyWordSearchActivity.class, putParam(VZyCodeKeyWordSearchActivity.KEY_CODE, code)));
	}

	/** The bar code's text, or null when the picture shows none. */
	static String decode(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		// Every pixel is copied row by row into one array, with the stride equal to the width; a
		// 640×480 picture gives 307,200 ints.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		// TRY_HARDER makes ZXing spend more time searching for a code.
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		try {
			// HybridBinarizer turns luminance into black and white by local thresholds, and
			// MultiFormatReader tries each supported format with the hints; the result is the
			// code's text.
			return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints).getText();
		} catch (NotFoundException e) {
			return null;
		}
	}

	@Override
	public void onCancel(int type) {
		// Cancelling clears any earlier result text.
		resultView.setText("");
	}

	@Override
	public void onError(String msg) {
		showToast("操作失败: " + msg);
	}
}
