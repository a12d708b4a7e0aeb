/*
 * Click handler that writes the crop at full JPEG quality to the activity's outputFile. The result
 * code tells the caller whether the file is usable.
 */
package org.prilarex.mobile.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.edmodo.cropper.CropImageView;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the cropped area as a JPEG to the output file and finishes with RESULT_OK, or with
 * RESULT_FIRST_USER when the file can't be written.
 */
class CropConfirmListener implements View.OnClickListener {
	final VCropperActivity activity;
	final CropImageView cropImageView;

	CropConfirmListener(VCropperActivity activity, CropImageView cropImageView) {
		this.activity = activity;
		this.cropImageView = cropImageView;
	}

	@Override
	public void onClick(View v) {
		Bitmap cropped = cropImageView.getCroppedImage();
		try {
			FileOutputStream out = new FileOutputStream(activity.outputFile);
			// Quality 100 keeps the least lossy JPEG.
			cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			activity.setResult(Activity.RESULT_OK);
		} catch (IOException e) {
			e.printStackTrace();
			// RESULT_FIRST_USER marks a failed write, apart from a cancel.
			activity.setResult(Activity.RESULT_FIRST_USER);
		}
		// The activity finishes in both cases, after the result is set.
		activity.finish();
	}
}
