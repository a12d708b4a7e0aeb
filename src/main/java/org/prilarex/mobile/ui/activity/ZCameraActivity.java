/*
 * Camera screen that hands preview, focus and capture to ZCameraPreview and puts a ZCameraCursor
 * overlay on top. The activity registers itself as the preview's autofocus and picture callback
 * and as the capture button's listener. A touch-down focuses at the cursor's center, and
 * onAutoFocus shows the cursor only on success. A button click calls preview.takePicture, and
 * onPictureTaken writes the bytes to the KEY_FILE file, sets RESULT_OK or RESULT_CANCELED and
 * finishes. An accelerometer listener is attached only when the device has both a camera and an
 * accelerometer.
 */
package org.prilarex.mobile.ui.activity;

import android.hardware.Camera;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.prilarex.mobile.ui.AVActivity;
import org.prilarex.mobile.ui.utils.DeviceChecks;
import org.prilarex.mobile.ui.utils.ZAccelerometer;
import org.prilarex.mobile.ui.utils.ZCameraCursor;
import org.prilarex.mobile.ui.utils.ZCameraPreview;
import org.prilarex.utils.base.VParamKey;

public class ZCameraActivity extends AVActivity implements Camera.AutoFocusCallback, Camera.PictureCallback, View.OnClickListener {

	public static final VParamKey KEY_FILE = new VParamKey(null);
	
	private ZCameraPreview preview;
	
	/**
	 * True between a touch-down and touch-up, as set by onTouchEvent.
	 */
	private boolean touching;
	
	private Button captureButton;

	ZCameraCursor cursor;
	
	private File outputFile;
	
	@Override
	protected void onSetupViews() {
		outputFile = (File)getParam(KEY_FILE);
	}

	@Override
	protected void onCreateComplete() {
		super.onCreateComplete();
		setupUi();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void setupUi() {
		// Reads the same key as onSetupViews, so outputFile holds the caller's file again here.
		outputFile = (File)getParam(KEY_FILE);

		RelativeLayout layout = new RelativeLayout(this);
		
		setContentView(layout);
		
		preview = new ZCameraPreview(this);
		cursor = new ZCameraCursor(this);
		
		preview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		cursor.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		layout.addView(preview);
		// The cursor is added after the preview, so it draws on top of it.
		layout.addView(cursor);
		
		RelativeLayout.LayoutParams captureParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		captureParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		captureParams.addRule(RelativeLayout.CENTER_VERTICAL);
				
		captureButton = new Button(this);
		captureButton.setText("拍照");
		captureButton.setLayoutParams(captureParams);
		layout.addView(captureButton);
		
		preview.setAutoFocusCallback(this);
		preview.setPictureCallback(this);
		captureButton.setOnClickListener(this);
		
		if(DeviceChecks.isCameraSupported(this) && DeviceChecks.isAccelerometerSupported(this)) {
			// Created only when both checks pass; no reference to it is kept here.
			new ZAccelerometer(this, new AccelerometerListener(this));
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			Log.i("OnTouch", "ACTION_DOWN");
			touching = true;
			// Focus always goes to the middle of the cursor view, not to the touch point; touch
			// coordinates reach only trackTouch, on moves.
			focusAt(cursor.getWidth() / 2, cursor.getHeight() / 2);
		}
		else if(event.getAction() == MotionEvent.ACTION_MOVE) {
			Log.i("OnTouch", "ACTION_MOVE");
			trackTouch(event.getX(), event.getY());
		}
		else if(event.getAction() == MotionEvent.ACTION_UP) {
			Log.i("OnTouch", "ACTION_UP");
			touching = false;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Moves the cursor and asks the preview to focus at the same point; the outcome arrives later
	 * in onAutoFocus.
	 */
	public void focusAt(float x, float y) {
		cursor.moveTo(x, y);
		preview.focusAt(x, y);
	}
	
	public void trackTouch(float x, float y) {
		
	}

	public void showFocus(boolean success) {
		// The cursor stays visible only after a successful focus and is hidden after a failed one.
		cursor.setVisible(success);
	}
	
	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		Log.i("ZCameraActivity", "onAutoFocus");
		showFocus(success);
		if(touching) {
		}
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		Log.i("ZCameraActivity", "onPictureTaken");
		try {
			// A null outputFile makes getPath throw inside the try, so the activity ends with
			// RESULT_CANCELED.
			FileOutputStream out = new FileOutputStream(outputFile.getPath());
			try {
				out.write(data);
			} finally {
				out.close();
			}
			setResult(RESULT_OK);
		}
		catch(Exception e) {
			e.printStackTrace();
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		// Only the capture button starts a picture.
		if(v == captureButton) {
			preview.takePicture();
		}
	}

}
