/*
 * Takes one JPEG photo with the device camera and writes it to a file the caller passes.
 * onSetupViews reads the target file, and onCreateComplete builds a full-screen preview. The
 * SurfaceHolder callback opens and configures the camera in the shared camera field once the
 * preview surface exists, and releases it when the surface goes away. The capture button or the
 * camera/search keys call takePhoto, and pictureCallback writes the bytes, sets RESULT_OK or
 * RESULT_CANCELED and finishes the activity.
 */
package org.prilarex.mobile.ui.activity;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.prilarex.mobile.ui.AVActivity;
import org.prilarex.utils.base.VParamKey;

public class VCameraActivity extends AVActivity implements SensorEventListener {
	
	/**
	 * Key under which the caller passes the File the picture is written to; its default is null.
	 */
	public static final VParamKey KEY_FILE = new VParamKey(null);
	
	private SurfaceView preview;
	
	private Button captureButton;
	
	File outputFile;
	
	SurfaceHolder holder;
	
	Camera camera;
	
	@Override
	protected void onSetupViews() {
		// With no file passed, outputFile.getPath() in pictureCallback throws inside its try
		// block, so the activity ends with RESULT_CANCELED.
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
		RelativeLayout layout = new RelativeLayout(this);
		
		preview = new SurfaceView(this);
		layout.addView(preview, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		
		captureButton = new Button(this);
		captureButton.setText("拍照");
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		layout.addView(captureButton, params);
		
		setContentView(layout);
		
		holder = preview.getHolder();
		// Registering this callback is what opens the camera, because surfaceCreated runs only
		// once the preview surface exists.
		holder.addCallback(surfaceCallback);
		preview.setOnClickListener(new PreviewClickListener(this));
		captureButton.setOnClickListener(new CaptureClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The camera key and the search key both take a picture.
		if(keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_SEARCH) {
			takePhoto();
			return true;
		}
		return super.onKeyDown(keyCode, event);		
	}
	
	/**
	 * Passes only a JPEG callback, with no shutter or raw callback; camera must already be opened
	 * by surfaceCreated.
	 */
	final void takePhoto() {
		camera.takePicture(null, null, pictureCallback);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if(camera == null) return;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	Camera.PictureCallback pictureCallback = new Camera.PictureCallback(){

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			// takePicture stops the preview, so it is restarted before the file is written.
			camera.startPreview();
			camera.cancelAutoFocus();
			try {
				FileOutputStream out = new FileOutputStream(outputFile.getPath());
				// The inner finally closes the stream even when write fails; any exception reaches
				// the outer catch and sets RESULT_CANCELED. The activity finishes on both paths.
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
		
	};	
	
	SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback(){

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			camera.setPreviewCallback(new Camera.PreviewCallback(){

				@Override
				public void onPreviewFrame(byte[] data, Camera camera) {
					
				}
				
			});
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			// The camera opened here is the one every other method in this class uses;
			// Camera.open() takes the first back-facing camera.
			camera = Camera.open();
			try {
				// A failing setPreviewDisplay is ignored, and configureCamera still starts the
				// preview.
				camera.setPreviewDisplay(holder);
			} catch (IOException e) {
			}
			configureCamera();
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			// The preview callback is cleared and the preview stopped before release, so no frames
			// arrive after the camera is released.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
		}
		
	};
	
	final void configureCamera() {
		Camera.Parameters params = camera.getParameters();
		// These parameters are applied before startPreview, so the preview and the picture use
		// JPEG, and continuous focus where the camera has it.
		params.setPictureFormat(ImageFormat.JPEG);
		// Continuous-picture focus is set only when the supported list contains it; otherwise the
		// camera keeps its default focus mode.
		if(params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
		}
		camera.setParameters(params);
		camera.startPreview();
		camera.cancelAutoFocus();
	}
	
}
