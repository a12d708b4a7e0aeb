/*
 * Drives PhotoPicker through its three request codes under Robolectric: 1 for the camera, 2 for
 * the gallery pick and 3 for the cropper. Each answer goes back through onPickResult with the host
 * and the same params. setUp puts the output files in the cache dir and sets scaleSize 100, so
 * results are 100 wide: a 400×300 photo scales to 75 high and a square crop to 100. Gallery is
 * registered for the authority test.gallery and answers every query with one row holding the path
 * in its static field. Failure paths expect an error message and no bitmap.
 */
package org.prilarex.mobile.ui.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilarex.mobile.ui.AVActivity;
import org.prilarex.mobile.ui.AVActivityTest;
import org.prilarex.mobile.ui.UiApplication;
import org.prilarex.mobile.ui.activity.VCameraActivity;
import org.prilarex.mobile.ui.activity.VCropperActivity;
import org.prilarex.mobile.ui.activity.ZCameraActivity;
import org.prilarex.utils.base.VParams;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = UiApplication.class)
public class PhotoPickerTest {
	/** The gallery (the app's upload tests use it too): answers the media DATA column with the path of its one picture. */
	public static class Gallery extends ContentProvider {
		/**
		 * Static, so the provider instance Robolectric creates sees the path a test assigns before
		 * picking.
		 */
		public static String path;

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] columns, String sel, String[] args, String order) {
			// One row with one DATA column, whatever the URI or selection, so any content URI
			// under this authority resolves to path.
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		public String getType(Uri uri) {
			return "image/jpeg";
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String sel, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String sel, String[] args) {
			return 0;
		}
	}

	/**
	 * Keeps the last value each callback delivered; nothing resets them between calls within a
	 * test.
	 */
	static class Result implements PhotoPicker.PickerCallback {
		Bitmap bitmap;
		int cancelled;
		String error;

		public void onCancel(int type) {
			// Stores the request code passed to onCancel; 3 means the crop was cancelled.
			cancelled = type;
		}

		public void onError(String msg) {
			error = msg;
		}

		public void onBitmapReady(Bitmap bitmap) {
			this.bitmap = bitmap;
		}
	}

	private AVActivity host;
	private File dir;
	private VParams params;
	private final Result result = new Result();

	@Before
	public void setUp() {
		host = Robolectric.buildActivity(AVActivityTest.HostActivity.class).setup().get();
		dir = host.getCacheDir();
		Robolectric.setupContentProvider(Gallery.class, "test.gallery");
		// compressRatio and jpegQuality are passed through as they are; scaleSize 100 is the width
		// assertScaled checks.
		params = host.createParams().set(PhotoPicker.cameraOutputFile, new File(dir, "camera.jpg"))
				.set(PhotoPicker.compressedFile, new File(dir, "compressed.jpg"))
				.set(PhotoPicker.compressRatio, 200).set(PhotoPicker.jpegQuality, 90)
				.set(PhotoPicker.scaleSize, 100).set(PhotoPicker.cropOutputFile, new File(dir, "crop.jpg"));
	}

	/**
	 * Writes a blank JPEG of the given size through a temp file and returns its bytes, giving
	 * tests data that decodes.
	 */
	private static byte[] jpeg(int width, int height) throws Exception {
		File f = File.createTempFile("pic", ".jpg");
		FileOutputStream out = new FileOutputStream(f);
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return java.nio.file.Files.readAllBytes(f.toPath());
	}

	/**
	 * Takes the next startActivityForResult call off the host and checks its request code, so each
	 * step proves which stage was reached.
	 */
	private IntentForResult started(int requestCode) {
		IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
		assertEquals(requestCode, started.requestCode);
		return started;
	}

	/**
	 * The width must be 100; the height may be off by one for rounding, for example 300 × 100 /
	 * 400 = 75.
	 */
	private void assertScaled(int height) {
		assertNull(result.error);
		assertEquals(100, result.bitmap.getWidth());
		assertEquals(height, result.bitmap.getHeight(), 1);
		// The compressed copy must also exist and decode.
		assertNotNull(BitmapFactory.decodeFile(new File(dir, "compressed.jpg").getPath()));
	}

	@Test
	public void cameraPictureIsCompressedAndScaled() throws Exception {
		params.set(PhotoPicker.useCamera, true);
		PhotoPicker.pickImage(host, params);
		// Request code 1 starts ZCameraActivity with the intent the picker built.
		ZCameraActivity camera = Robolectric.buildActivity(ZCameraActivity.class, started(1).intent)
				.setup().get();
		// the device's camera hands over its JPEG
		camera.onPictureTaken(jpeg(400, 300), null);
		// After the picture is taken the camera finishes with a result code, which is handed back
		// unchanged with null data; the picture is expected at cameraOutputFile.
		assertTrue(camera.isFinishing());
		PhotoPicker.onPickResult(host, params, result, 1, shadowOf(camera).getResultCode(), null);
		assertScaled(75);
	}

	private VCropperActivity pickFromGalleryToCrop() throws Exception {
		File picture = new File(dir, "gallery.jpg");
		// A 300×400 portrait image, so the square crop has to cut its height.
		java.nio.file.Files.write(picture.toPath(), jpeg(300, 400));
		Gallery.path = picture.getPath();
		// Without useCamera the pick goes to the gallery as ACTION_PICK under code 2, and cropping
		// is requested as a square.
		params.set(PhotoPicker.useZCamera, false).set(PhotoPicker.cropEnabled, true)
				.set(PhotoPicker.cropSquare, true);
		PhotoPicker.pickImage(host, params);
		assertEquals(Intent.ACTION_PICK, started(2).intent.getAction());
		// The gallery's answer is a content URI under test.gallery, which the picker resolves
		// through Gallery before starting the cropper with code 3.
		PhotoPicker.onPickResult(host, params, result, 2, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://test.gallery/images/1")));
		VCropperActivity cropper = Robolectric.buildActivity(VCropperActivity.class, started(3).intent)
				.setup().get();
		// Idling runs the cropper's posted work before any button is clicked.
		shadowOf(Looper.getMainLooper()).idle();
		return cropper;
	}

	/**
	 * Clicks a button by index in the second child of the cropper's root view: 0 confirms the crop
	 * and 1 cancels it.
	 */
	private static void click(VCropperActivity cropper, int button) {
		ViewGroup root = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
		((ViewGroup) root.getChildAt(1)).getChildAt(button).performClick();
	}

	@Test
	public void galleryPictureIsCroppedSquare() throws Exception {
		VCropperActivity cropper = pickFromGalleryToCrop();
		click(cropper, 0);
		assertTrue(cropper.isFinishing());
		PhotoPicker.onPickResult(host, params, result, 3, shadowOf(cropper).getResultCode(), null);
		// The square crop scales to 100 by 100.
		assertScaled(100);
	}

	@Test
	public void cancelledAndFailedCropsReachCallback() throws Exception {
		click(pickFromGalleryToCrop(), 1);
		// A cancelled crop reaches onCancel with request code 3.
		PhotoPicker.onPickResult(host, params, result, 3, Activity.RESULT_CANCELED, null);
		assertEquals(3, result.cancelled);

		// The crop output points into a directory that does not exist, so writing fails and the
		// callback gets the crop error with no bitmap.
		params.set(PhotoPicker.cropOutputFile, new File(dir, "no/such/dir/crop.jpg"));
		VCropperActivity cropper = pickFromGalleryToCrop();
		click(cropper, 0);
		PhotoPicker.onPickResult(host, params, result, 3, shadowOf(cropper).getResultCode(), null);
		assertEquals("裁剪图片失败", result.error);
		assertNull(result.bitmap);
	}

	@Test
	public void undecodablePictureIsReportedAsError() throws Exception {
		// as on a device, a file that holds no picture decodes to null
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		// Writes text where the camera picture is expected, then feeds request 1 straight to
		// onPickResult without starting the camera.
		java.nio.file.Files.write(new File(dir, "camera.jpg").toPath(), "not a picture".getBytes());
		PhotoPicker.onPickResult(host, params, result, 1, Activity.RESULT_OK, null);
		// With compression on, the bad file fails at the compress step. With compressEnabled false
		// it fails at scaling, with a different message.
		assertEquals("写入缩放图片失败", result.error);
		params.set(PhotoPicker.compressEnabled, false);
		PhotoPicker.onPickResult(host, params, result, 1, Activity.RESULT_OK, null);
		assertEquals("生成缩放图片失败", result.error);
		// With cropping on, request 1 starts the cropper instead, and its result fails with the
		// same message as a failed crop.
		params.set(PhotoPicker.cropEnabled, true);
		PhotoPicker.onPickResult(host, params, result, 1, Activity.RESULT_OK, null);
		VCropperActivity cropper = Robolectric.buildActivity(VCropperActivity.class, started(3).intent)
				.setup().get();
		PhotoPicker.onPickResult(host, params, result, 3, shadowOf(cropper).getResultCode(), null);
		assertEquals("裁剪图片失败", result.error);
		assertNull(result.bitmap);
	}

	@Test
	public void builtInCameraCapturesToFile() {
		File out = new File(dir, "v.jpg");
		// KEY_FILE in the intent names the file the camera writes to.
		VCameraActivity camera = Robolectric.buildActivity(VCameraActivity.class,
				host.createIntent(VCameraActivity.class, VCameraActivity.KEY_FILE, out)).setup().get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(0);
		android.view.SurfaceView preview = (android.view.SurfaceView) layout.getChildAt(0);
		// Robolectric does not create the surface itself, so the test calls each registered
		// callback to open the camera.
		for (android.view.SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			cb.surfaceCreated(preview.getHolder());
		}
		// The second child of the layout is the shutter. The test expects a click to take the
		// picture, write it to out and finish with RESULT_OK.
		layout.getChildAt(1).performClick();
		assertTrue(camera.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
		assertTrue(out.isFile());
	}
}
