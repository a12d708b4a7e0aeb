/*
 * Helpers for the upload tests. The main activity is started with a saved user, and the test
 * blocks until that user is logged in. Further helpers drive the picture dialog by camera, cancel
 * or gallery, find views by their text, click buttons inside list rows and read what the server
 * state recorded. The dialog helpers act on the latest alert dialog and feed results to the
 * activity passed in, so each one must run after that screen has opened its dialog.
 */
package com.v.zy.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyBook;
import com.v.zy.server.StandInState;
import com.v.zy.server.UploadStore;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import me.homework.answers.R;

import org.junit.Before;
import org.prilarex.mobile.ui.activity.VCropperActivity;
import org.prilarex.mobile.ui.utils.PhotoPickerTest;
import org.prilarex.model.VObjectModel;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The upload tests: the user logged in from the app's start, pictures taken by the camera or
 * picked from the gallery, and what the stand-in stored.
 */
abstract class UploadTestBase extends BooksTestBase {
	/** The main screen logs the saved user in, as at the app's start. */
	VZyMainActivity main;

	@Before
	public void logInAtStart() throws Exception {
		// Runs before every test, so each subclass test starts with user 1 logged in; a test can
		// call startAs again to log in as another user.
		startAs(1, "13800000001");
	}

	void startAs(long id, String account) throws Exception {
		saveUser(id, account, "123456");
		AppContext.init(RuntimeEnvironment.getApplication());
		// The in-memory user is cleared before the main activity is built, so the login the wait
		// below sees comes from the saved user.
		AppContext.setUser(null);
		main = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
		// Checking the id as well keeps an earlier user's login from ending the wait.
		await(() -> AppContext.isLoggedIn() && AppContext.getUser().getId() == id);
	}

	/** The homework tab's sync opens the upload task centre. */
	VZyUploadTaskActivity openCentre() throws Exception {
		main.findViewById(R.id.homework_sync).performClick();
		return next(VZyUploadTaskActivity.class);
	}

	static String toast() {
		return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
	}

	/** Chooses the camera in the picture dialog and takes a picture (cropped when asked). */
	static void takePhoto(Activity activity) throws Exception {
		// Item 0 of the picture dialog is the camera; pickFromGallery uses item 1 for the gallery.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The image must exist at the EXTRA_OUTPUT path before the result arrives, because the
		// result is delivered with null data.
		writeImage(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
		// Peek rather than get: the next start is only inspected, and when it is not the cropper
		// it stays queued for the test.
		ShadowActivity.IntentForResult crop = shadowOf(activity).peekNextStartedActivityForResult();
		// An implicit intent has no component, so the null check comes before getClassName; only
		// an explicit start of VCropperActivity is run through the cropper.
		if (crop != null && crop.intent.getComponent() != null && crop.intent.getComponent().getClassName().equals(VCropperActivity.class.getName())) {
			// The framework's crop screen crops it and saves it.
			VCropperActivity cropper = Robolectric.buildActivity(VCropperActivity.class, crop.intent).setup().get();
			find(cropper.getWindow().getDecorView(), "保存").performClick();
			// The cropper's own result code and intent are passed back, so whatever the cropper
			// answered reaches the activity.
			shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
		}
	}

	/** Chooses the camera in the picture dialog and cancels it. */
	static void cancelPhoto(Activity activity) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// Consumes the camera start and answers it with RESULT_CANCELED and no data, and writes no
		// image.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
	}

	/** The view showing text (a prefix of it), or null. */
	static View find(View view, String text) {
		// Matching is by prefix, depth first, with the view itself tested before its children; the
		// first match wins.
		if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
			return view;
		}
		// The instanceof test in the loop condition makes a plain view run the loop zero times and
		// fall through to null.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The remind dialog's text, shown over the screen after a submit. */
	static boolean remindShown(Activity activity) {
		return find(activity.getWindow().getDecorView(), "提交成功，正在审核中") != null;
	}

	/** Chooses the gallery in the picture dialog and picks a picture there. */
	static void pickFromGallery(Activity activity) throws Exception {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File picture = File.createTempFile("gallery", ".jpg");
		writeImage(picture);
		// Gallery.path must be set and the provider registered under authority media before the
		// result arrives, since the returned content uri points at that authority.
		PhotoPickerTest.Gallery.path = picture.getPath();
		Robolectric.setupContentProvider(PhotoPickerTest.Gallery.class, "media");
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
	}

	static void writeImage(File file) throws Exception {
		// A blank 300 by 400 RGB image written as JPEG, enough to be a readable picture file.
		ImageIO.write(new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "jpg", file);
	}

	/** The row of the book whose catalog has this id. */
	static int rowOf(List<VZyBook> books, long catalogId) {
		// Returns the first matching row, and throws AssertionError instead of returning -1, so a
		// missing book fails right here.
		for (int i = 0; i < books.size(); i++) {
			if (books.get(i).getCatalogInfo().getId() == catalogId) {
				return i;
			}
		}
		throw new AssertionError("no row for catalog " + catalogId);
	}

	static void clickRowButton(ListView list, int position, int id) {
		// getView with a null convertView builds a fresh row, so the button can be clicked without
		// the row being on screen.
		list.getAdapter().getView(position, null, list).findViewById(id).performClick();
	}

	/** The stand-in's record of key with this id (for UploadStore.APPLY_BOOKS, the apply book). */
	static VObjectModel record(String key, long id) {
		VObjectModel entry = UploadStore.find(StandInState.get(), key, id);
		// When the entry wraps its data under item, the inner model is returned; otherwise the
		// entry itself, or null when the store has no such id.
		return entry != null && entry.has("item") ? entry.getObjectModel("item") : entry;
	}
}
