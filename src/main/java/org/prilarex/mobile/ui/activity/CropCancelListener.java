/*
 * Click listener that closes the cropper with RESULT_CANCELED, so the caller knows no image was
 * produced.
 */
package org.prilarex.mobile.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * Leaves the cropper without a result.
 */
class CropCancelListener implements View.OnClickListener {
	final VCropperActivity activity;

	CropCancelListener(VCropperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
