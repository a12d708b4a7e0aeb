/*
 * Click listener that starts autofocus on the activity's camera when it has one.
 */
package org.prilarex.mobile.ui.activity;

import android.view.View;

/**
 * A tap on the preview focuses the camera.
 */
class PreviewClickListener implements View.OnClickListener {
	final VCameraActivity activity;

	PreviewClickListener(VCameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.camera != null) {
			// The callback is null, so the focus result is not used here.
			activity.camera.autoFocus(null);
		}
	}
}
