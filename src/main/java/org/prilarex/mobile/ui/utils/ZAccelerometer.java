/*
 * Registers for the default accelerometer at UI rate in the constructor. Each reading is compared
 * with the one before, and when a moving phase ends, onSteady is called once.
 */
package org.prilarex.mobile.ui.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer from construction on and tells its listener when the device comes to
 * rest after it was moved.
 */
public class ZAccelerometer implements SensorEventListener {
	/** A change of more than this (m/s², summed over the axes) between readings is movement. */
	private static final float MOVE_THRESHOLD = 1.5f;

	public static interface SteadyListener {
		void onSteady();
	}

	private final SteadyListener listener;
	/**
	 * Null until the first event, so the first reading only sets a baseline.
	 */
	private float[] last;
	private boolean moving;

	public ZAccelerometer(Context context, SteadyListener listener) {
		this.listener = listener;
		SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] v = event.values;
		if (last != null) {
			// Readings (0, 9.8, 0) then (1, 9.8, 0.8) give 1 + 0 + 0.8 = 1.8 > 1.5, which counts
			// as moving.
			float delta = Math.abs(v[0] - last[0]) + Math.abs(v[1] - last[1])
					+ Math.abs(v[2] - last[2]);
			if (delta > MOVE_THRESHOLD) {
				moving = true;
			} else if (moving) {
				moving = false;
				listener.onSteady();
			}
		}
		// The three axes are copied, so the next comparison does not depend on the event's array.
		last = new float[] { v[0], v[1], v[2] };
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
