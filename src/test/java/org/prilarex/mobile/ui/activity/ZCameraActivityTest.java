/*
 * Checks ZCameraActivity's accelerometer-driven refocus and VCameraActivity's choice of focus
 * mode. FocusCounter counts focusAt calls on top of the real behavior. The sensor test first shows
 * that no listener is registered without the camera feature. It then feeds four readings and
 * expects exactly one refocus: the first two are close together, the third jumps, and focus
 * follows only once the fourth is again close to the third.
 */
package org.prilarex.mobile.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilarex.mobile.ui.UiApplication;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = UiApplication.class)
public class ZCameraActivityTest {
	public static class FocusCounter extends ZCameraActivity {
		int focused;

		@Override
		public void focusAt(float x, float y) {
			focused++;
			super.focusAt(x, y);
		}
	}

	@Test
	public void accelerometerRefocusesWhenDeviceSettles() {
		Context app = RuntimeEnvironment.getApplication();
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
		sensors.addSensor(accelerometer);
		Robolectric.buildActivity(FocusCounter.class).setup();
		// Without FEATURE_CAMERA, the activity registers no sensor listener at all.
		assertEquals("no camera, no accelerometer watch", 0, sensors.getListeners().size());

		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		FocusCounter activity = Robolectric.buildActivity(FocusCounter.class).setup().get();
		// With the feature turned on, the new activity registers exactly one listener, which
		// receives the readings below.
		assertEquals(1, sensors.getListeners().size());
		float[][] readings = { { 0, 0, 9.8f }, { 0, 0, 9.9f }, { 4, 1, 9 }, { 4, 1, 9.1f } };
		// The expected focus count after each reading in turn; only the settled fourth reading
		// triggers focusAt.
		int[] focusedAfter = { 0, 0, 0, 1 };
		for (int i = 0; i < readings.length; i++) {
			sensors.sendSensorEventToListeners(
					SensorEventBuilder.newBuilder(accelerometer, readings[i]).build());
			assertEquals(focusedAfter[i], activity.focused);
		}
	}

	@Test
	public void builtInCameraUsesOnlyFocusModesItHas() {
		VCameraActivity activity = Robolectric.buildActivity(VCameraActivity.class).setup().get();
		// Calls the surface callback directly so the camera opens, then reads back the focus mode
		// it was given.
		activity.surfaceCallback.surfaceCreated(activity.holder);
		assertEquals("this camera focuses only on request", Camera.Parameters.FOCUS_MODE_AUTO,
				activity.camera.getParameters().getFocusMode());
	}
}
