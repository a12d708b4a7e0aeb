/*
 * Names the picture files used by the upload screens and sets up the picker parameters. Every file
 * lives in the vzy directory under AppContext.storagePath, created on demand, with a .jpg suffix.
 * pick derives three files from one name.
 */
package com.v.zy.mobile.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.util.VZyGetPhotoConfig;

import java.io.File;

import org.prilarex.mobile.ui.UiRunner;
import org.prilarex.mobile.ui.utils.PhotoPicker;
import org.prilarex.utils.base.VParams;

/**
 * The upload screens' picture files (under storagePath/vzy) and their camera-or-gallery choice.
 */
final class VZyPhotoFiles {
	static final int SCALE_SIZE = 600;

	private VZyPhotoFiles() {
	}

	static File file(String name) {
		File dir = new File(AppContext.storagePath, "vzy");
		// The result of mkdirs is ignored; it also returns false when the directory already
		// exists.
		dir.mkdirs();
		return new File(dir, name + ".jpg");
	}

	/** Item 0 takes a photo, item 1 picks from the gallery. */
	static void choose(Context context, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(context).setItems(new String[] { "拍照", "从相册选择" }, listener).show();
	}

	/** Starts the pick; the compressed picture ends in file(name). */
	static VParams pick(UiRunner ui, String name, boolean camera, boolean crop) {
		// For the name "q", the camera writes q_camera.jpg, the crop writes q_crop.jpg and the
		// final picture is q.jpg, with SCALE_SIZE passed as the size.
		VParams params = VZyGetPhotoConfig.buildPhotoParams(ui, file(name + "_camera"), file(name + "_crop"), file(name), camera, SCALE_SIZE);
		if (crop) {
			params.set(PhotoPicker.cropEnabled, true);
			params.set(PhotoPicker.cropOutputFile, file(name + "_crop"));
		}
		return params;
	}
}
