/*
 * Lets the user crop a picture file to a free or fixed aspect ratio. onCreate reads the source and
 * output files and the shape keys, decodes the source downsampled to fit the screen, and shows it
 * in a CropImageView. The save and cancel buttons below it are wired to CropConfirmListener and
 * CropCancelListener, which receive this activity, with the crop view also passed to the save
 * listener. A source that cannot be decoded ends the activity at once with RESULT_FIRST_USER.
 */
package org.prilarex.mobile.ui.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.edmodo.cropper.CropImageView;

import java.io.File;

import org.prilarex.mobile.ui.AVActivity;
import org.prilarex.mobile.ui.utils.ScreenSize;
import org.prilarex.utils.base.VParamKey;

public class VCropperActivity extends AVActivity {
	
	public static final VParamKey KEY_SOURCE = new VParamKey(null);
	
	public static final VParamKey KEY_OUTPUT = new VParamKey(null);
	
	/**
	 * A true value forces a 1:1 crop window and takes precedence over KEY_WIDTH and KEY_HEIGHT.
	 */
	public static final VParamKey KEY_SQUARE = new VParamKey(false);
	
	/**
	 * Width and height default to 0, which leaves the crop ratio free unless KEY_SQUARE is set.
	 */
	public static final VParamKey KEY_WIDTH = new VParamKey(0);
	
	public static final VParamKey KEY_HEIGHT = new VParamKey(0);
	
	private File sourceFile;
	
	File outputFile;
	
	ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sourceFile = (File)getParam(KEY_SOURCE);
		outputFile = (File)getParam(KEY_OUTPUT);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		CropImageView cropImageView = new CropImageView(this);
		
		int screenW = ScreenSize.getWidth(this);
		int screenH = ScreenSize.getHeight(this);
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without allocating pixels. If the file
		// cannot be read, both stay -1, neither size check passes, and the full decode below
		// returns null.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(sourceFile.getPath(), options);
		
		// Downsample along the longer side so the image fits the screen.
		boolean landscape = options.outWidth > options.outHeight;
		
		BitmapFactory.Options outOptions = new BitmapFactory.Options();
		if(landscape) {			
			if(options.outWidth > screenW) {
				// Integer division: a 4000x3000 source on a 1080-wide screen gives 4000 / 1080 =
				// 3, which BitmapFactory rounds down to a power of two, 2, so the bitmap is
				// decoded at 2000x1500. A source no larger than the screen keeps the default
				// sample size and is decoded at full size.
				outOptions.inSampleSize = options.outWidth / screenW;
			}
		}
		else {
			if(options.outHeight > screenH) {
				outOptions.inSampleSize = options.outHeight / screenH;
			}
		}
		
		
		Bitmap bmp = BitmapFactory.decodeFile(sourceFile.getPath(), outOptions);
		if(bmp == null) {
			// A source that is no picture fails the crop, as an unwritable output does.
			setResult(RESULT_FIRST_USER);
			finish();
			return;
		}
		cropImageView.setImageBitmap(bmp);
		// The crop window keeps the shape the picker asked for: a square, or width by height.
		int width = (Integer)getParam(KEY_WIDTH);
		int height = (Integer)getParam(KEY_HEIGHT);
		if((Boolean)getParam(KEY_SQUARE)) {
			cropImageView.setAspectRatio(1, 1);
			cropImageView.setFixedAspectRatio(true);
		}
		else if(width > 0 && height > 0) {
			// For example, width 16 and height 9 lock the crop window to 16:9; a zero or negative
			// value on either side leaves the ratio free.
			cropImageView.setAspectRatio(width, height);
			cropImageView.setFixedAspectRatio(true);
		}
		// A height of 0 with weight 1 makes the cropper fill all space above the wrap-content
		// button row.
		layout.addView(cropImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout buttonRow = new LinearLayout(this);
		Button saveButton = new Button(this);
		saveButton.setText("保存");
		saveButton.setOnClickListener(new CropConfirmListener(this, cropImageView));
		Button cancelButton = new Button(this);
		cancelButton.setText("取消");
		cancelButton.setOnClickListener(new CropCancelListener(this));
		buttonRow.addView(saveButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		buttonRow.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		layout.addView(buttonRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(layout);
	}

}
