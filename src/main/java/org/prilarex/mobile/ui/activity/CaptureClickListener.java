/*
 * Click listener that makes the camera activity take a picture.
 */
package org.prilarex.mobile.ui.activity;

import android.view.View;

/**
 * The capture button takes the picture.
 */
class CaptureClickListener implements View.OnClickListener {
	final VCameraActivity activity;

	CaptureClickListener(VCameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.takePhoto();
	}
}
