/*
 * Steady listener that refocuses on the centre of the camera cursor.
 */
package org.prilarex.mobile.ui.activity;

import org.prilarex.mobile.ui.utils.ZAccelerometer;

/**
 * Focuses again on the cursor's centre when the device comes to rest.
 */
class AccelerometerListener implements ZAccelerometer.SteadyListener {
	final ZCameraActivity activity;

	AccelerometerListener(ZCameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSteady() {
		// Integer halves: a 1080×1920 cursor focuses at (540, 960).
		activity.focusAt(activity.cursor.getWidth() / 2, activity.cursor.getHeight() / 2);
	}
}
