/*
 * Launches an image source (the in-app camera, the system camera or the gallery) and turns the
 * picked photo into a bitmap, optionally passing it through a crop screen, a JPEG re-encode and a
 * downscale by width. Callers call pickImage with a VParams holding the keys below, then forward
 * the host's activity result to onPickResult with the same VParams and a PickerCallback. Request
 * codes tie the two halves together: 1 for either camera, 2 for the gallery and 3 for the cropper.
 * A crop result re-enters onPickResult, which then runs the compress and scale steps that
 * processImage skipped.
 */
package org.prilarex.mobile.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.prilarex.mobile.ui.UiRunner;
import org.prilarex.mobile.ui.activity.VCropperActivity;
import org.prilarex.mobile.ui.activity.ZCameraActivity;
import org.prilarex.utils.base.VParamKey;
import org.prilarex.utils.base.VParams;

/**
 * 从相机、图库获取图片的封装辅助类
 */
public class PhotoPicker
{
	
	/**是否使用内置照相机*/
	public static final VParamKey useCamera = new VParamKey(false);
	
	/**是否启动相机*/
	public static final VParamKey useZCamera = new VParamKey(true);
	
	/**是否允许裁剪*/
	public static final VParamKey cropEnabled = new VParamKey(false);
	
	/**是否允许缩放*/
	public static final VParamKey scaleEnabled = new VParamKey(true);
	
	/**是否为正方形*/
	public static final VParamKey cropSquare = new VParamKey(false);
	
	/**是否进行压缩*/
	public static final VParamKey compressEnabled = new VParamKey(true);
	
	/**相机照片输出文件*/
	public static final VParamKey cameraOutputFile = new VParamKey(null);
	
	/**裁剪宽度*/
	public static final VParamKey cropWidth = new VParamKey(0);
	
	/**裁剪高度*/
	public static final VParamKey cropHeight = new VParamKey(0);
	
	/**裁剪输出文件*/
	public static final VParamKey cropOutputFile = new VParamKey(null);
	
	/**缩放大小，按宽度*/
	public static final VParamKey scaleSize = new VParamKey(0);
	
	/**压缩比率*/
	public static final VParamKey compressRatio = new VParamKey(0);
	
	/**压缩后输出文件*/
	public static final VParamKey compressedFile = new VParamKey(null);
	
	/**jpeg压缩比*/
	public static final VParamKey jpegQuality = new VParamKey(8);

	/**当前照片文件*/
	private static final VParamKey currentFile = new VParamKey(null);
	
	/**
	 * onCancel receives the request code (1, 2 or 3) that was cancelled, onError a user-facing
	 * message, and onBitmapReady the scaled bitmap, or null when scaling is turned off.
	 */
	public static interface PickerCallback
	{
		void onCancel(int type);
		void onError(String msg);
		void onBitmapReady(Bitmap bitmap);
	}
	
	/**
	 * useZCamera chooses camera versus gallery; inside the camera branch useCamera chooses
	 * ZCameraActivity versus the system capture intent. Both camera paths need cameraOutputFile,
	 * because the result handler reads the photo back from it.
	 */
	public static void pickImage(UiRunner runner, VParams params)
	{
		if((Boolean)params.get(useZCamera) == true)
		{
			if((Boolean)params.get(useCamera) == true)
			{
				startZCamera(runner, (File)params.get(cameraOutputFile));
			}
			else
				startSystemCamera(runner, (File)params.get(cameraOutputFile));
		}
		else
			startGalleryPick(runner);
	}
	
	/**
	 * With cropping on, this only launches the cropper, and the work resumes when request code 3
	 * returns; otherwise it compresses and then scales at once, skipping the scale if compression
	 * reported an error.
	 */
	private static void processImage(UiRunner runner, VParams params, PickerCallback callback, File imageFile)
	{
		params.set(currentFile, imageFile);
		if((Boolean)params.get(cropEnabled) == true)
		{
			startCrop(runner, imageFile, (File)params.get(cropOutputFile), 
					(Boolean)params.get(cropSquare), (Integer)params.get(cropWidth), (Integer)params.get(cropHeight));
		}
		else
		{
			if(compressImage(params, callback, imageFile))
			{
				scaleImage(params, callback, imageFile);
			}
		}
	}
	
	/**
	 * 压缩图片
	 */
	public static boolean compressImage(VParams params, PickerCallback callback, File imageFile)
	{
		boolean compressEnabled = (Boolean)params.get(PhotoPicker.compressEnabled);
		try
		{
			if(compressEnabled)
			{
				File compressedFile = (File)params.get(PhotoPicker.compressedFile);
				// An existing file is reused and overwritten by the stream below; creation is only
				// tried when it is missing.
				if(!compressedFile.exists() && !compressedFile.createNewFile())
				{
					callback.onError("生成缩放图片失败");
					return false;
				}
				FileOutputStream fOut = new FileOutputStream(compressedFile);
				try
				{
					BitmapFactory.Options opts = new BitmapFactory.Options();
					opts.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(imageFile.getPath(), opts);
					int maxSize = opts.outWidth > opts.outHeight ? opts.outWidth : opts.outHeight;
					
					// The sample size is the longer side divided by compressRatio: a 4000x3000
					// photo with a ratio of 1000 gives 4, so it is decoded at 1000x750 before
					// being written as JPEG.
					Bitmap bitmap = decodeSampledBitmap((int)(maxSize / (float)(Integer)params.get(PhotoPicker.compressRatio)), imageFile);
					if(bitmap == null)
						throw new IOException("cannot decode " + imageFile);
					bitmap.compress(Bitmap.CompressFormat.JPEG, (Integer)params.get(PhotoPicker.jpegQuality), fOut);
					bitmap.recycle();
					fOut.flush();
				}
				finally
				{
					fOut.close();
				}
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			callback.onError("写入缩放图片失败");
			return false;
		}
		return true;
	}
	
	/**
	 * Decodes the file downsampled toward scaleSize, then resizes it to exactly scaleSize pixels
	 * wide, with the height keeping the aspect ratio.
	 */
	public static boolean scaleImage(VParams params, PickerCallback callback, File imageFile)
	{
		if((Boolean)params.get(PhotoPicker.scaleEnabled) == true)
		{
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imageFile.getPath(), opts);
			
			int maxSize = opts.outWidth > opts.outHeight ? opts.outWidth : opts.outHeight;
			Bitmap bitmap = decodeSampledBitmap((int)(maxSize / (float)(Integer)params.get(PhotoPicker.scaleSize)), imageFile);
			if(bitmap == null)
			{
				callback.onError("生成缩放图片失败");
				return false;
			}
			
			// Example: a 4000x3000 file with scaleSize 720 gets sample size 5, which the decoder
			// rounds down to 4, giving 1000x750; the height is 720 / 1000 * 750 = 540.
			int bmpHeight = (int)(((float)(Integer)params.get(PhotoPicker.scaleSize)) / bitmap.getWidth() * bitmap.getHeight());
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (Integer)params.get(PhotoPicker.scaleSize), bmpHeight, false);
			// createScaledBitmap may hand back the source itself when the size is unchanged
			if(scaledBitmap != bitmap)
				bitmap.recycle();
			
			callback.onBitmapReady(scaledBitmap);
		}
		else
			callback.onBitmapReady(null);
		
		// Failures surface through the callback; false means the file could not be decoded.
		return true;
	}
	
	/**
	 * Request codes other than 1, 2 and 3 are ignored; result codes other than OK and CANCELED are
	 * reported as errors for the matching source.
	 */
	public static void onPickResult(UiRunner runner, VParams params, PickerCallback callback, int requestCode, int resultCode, Intent intent)
	{
		if(resultCode == Activity.RESULT_OK)
		{
			// Both cameras were told to write to cameraOutputFile, so the photo is read from there
			// and not from the result intent.
			if(requestCode == 1)
			{
				File imageFile = (File)params.get(cameraOutputFile);
				processImage(runner, params, callback ,imageFile);
			}
			else if(requestCode == 2)
			{
				// The gallery returns a content Uri, and its DATA column is queried for a file
				// path because the rest of the pipeline works on Files.
				Uri selectedImage = intent.getData();

				String[] filePathColumn = { MediaStore.Images.Media.DATA };

				Cursor cursor = runner.getHostContext().getContentResolver()
						.query(selectedImage, filePathColumn, null, null, null);
				cursor.moveToFirst();

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String imagePath = cursor.getString(columnIndex);
				cursor.close();
				
				File imageFile = new File(imagePath);
				processImage(runner, params, callback, imageFile);
			}
			else if(requestCode == 3)
			{
				// The cropper wrote to cropOutputFile, so compression and scaling run on that file
				// instead of the original.
				File imageFile = (File)params.get(cropOutputFile);
				if(compressImage(params, callback, imageFile))
				{
					scaleImage(params, callback, imageFile);
				}
			}
		}
		else if(resultCode == Activity.RESULT_CANCELED)
		{
			if(requestCode == 1 || requestCode == 2 || requestCode == 3)
			{
				callback.onCancel(requestCode);
			}
		}
		else
		{
			if(requestCode == 1)
				callback.onError("拍照失败");
			else if(requestCode == 2)
				callback.onError("相册选择失败");
			else if(requestCode == 3)
				callback.onError("裁剪图片失败");
		}
	}
	
	/**
	 * Values of 1 or less decode at full size; larger values are rounded down to a power of two by
	 * the decoder.
	 */
	private static Bitmap decodeSampledBitmap(int sampleSize, File imageFile)
	{
		System.out.println("zoomInBitmap:" + sampleSize);
		
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(imageFile.getPath(), opts);
	}
	
	private static void startZCamera(UiRunner runner, File outputFile)
	{
		Intent cameraIntent = runner.createIntent(ZCameraActivity.class, ZCameraActivity.KEY_FILE, outputFile);
		runner.startActivityForResult(cameraIntent, 1);
	}
	
	private static void startSystemCamera(UiRunner runner, File outputFile)
	{
		Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
		cameraIntent.putExtra("orientation", 0);
		runner.startActivityForResult(cameraIntent, 1);

	}
	
	private static void startGalleryPick(UiRunner runner)
	{
		Intent i = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		runner.startActivityForResult(i, 2);
	}
	
	/**
	 * Target size and the square flag travel to VCropperActivity in a VParams bundle; its result
	 * returns as request code 3.
	 */
	private static void startCrop(UiRunner runner, File sourceFile, File outputFile, boolean isSquare, int width, int height)
	{
		System.out.println("start crop");
		
		VParams params = runner.createParams();
		params.set(VCropperActivity.KEY_SOURCE, sourceFile);
		params.set(VCropperActivity.KEY_OUTPUT, outputFile);
		params.set(VCropperActivity.KEY_SQUARE, isSquare);
		params.set(VCropperActivity.KEY_WIDTH, width);
		params.set(VCropperActivity.KEY_HEIGHT, height);
		
		Intent intent = runner.createIntent(VCropperActivity.class, params);
		runner.startActivityForResult(intent, 3);
	}
}
