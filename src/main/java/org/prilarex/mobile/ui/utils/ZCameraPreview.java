/*
 * SurfaceView tied to the back camera's life: it opens and starts the preview when the surface is
 * created, and stops and releases when the surface is destroyed. Focus and capture calls do
 * nothing when no camera is open, and their results go to the callbacks set beforehand.
 */
package org.prilarex.mobile.ui.utils;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Camera preview surface. It opens the back camera when its surface exists and releases it when the
 * surface goes; focus and pictures are answered through the callbacks set on it.
 */
public class ZCameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	private Camera camera;
	private Camera.AutoFocusCallback autoFocusCallback;
	private Camera.PictureCallback pictureCallback;

	public ZCameraPreview(Context context) {
		super(context);
		// Without this registration the surface callbacks never run and no camera opens.
		getHolder().addCallback(this);
	}

	public void setAutoFocusCallback(Camera.AutoFocusCallback callback) {
		autoFocusCallback = callback;
	}

	public void setPictureCallback(Camera.PictureCallback callback) {
		pictureCallback = callback;
	}

	/**
	 * The camera focuses on its own metering area; the point only places the cursor.
	 */
	public void focusAt(float x, float y) {
		if (camera != null) {
			// Cancelling first ends any focus run already in progress, so the new one reports to
			// the callback.
			camera.cancelAutoFocus();
			camera.autoFocus(autoFocusCallback);
		}
	}

	public void takePicture() {
		if (camera != null) {
			// Only the JPEG callback is given; shutter and raw data are not asked for.
			camera.takePicture(null, null, pictureCallback);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Camera.open() with no id opens the first back-facing camera.
		camera = Camera.open();
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			// A failed display hookup is printed and setup goes on.
			e.printStackTrace();
		}
		Camera.Parameters params = camera.getParameters();
		// JPEG, to match what the picture callback receives.
		params.setPictureFormat(ImageFormat.JPEG);
		camera.setParameters(params);
		camera.startPreview();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			// Clearing the field makes focusAt and takePicture do nothing until the surface
			// returns.
			camera = null;
		}
	}
}
