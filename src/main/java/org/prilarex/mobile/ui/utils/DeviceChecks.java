/*
 * Static checks for a camera feature and an accelerometer.
 */
package org.prilarex.mobile.ui.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * What hardware the device has.
 */
public class DeviceChecks {
	public static boolean isCameraSupported(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

	public static boolean isAccelerometerSupported(Context context) {
		SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// A missing sensor service counts as no accelerometer, with no exception.
		return sm != null && sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
	}
}
