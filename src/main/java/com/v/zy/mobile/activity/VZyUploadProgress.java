/*
 * Listens to the shared uploader and writes "上传第index/count张 percent%" into a text view. watch
 * replaces the uploader's listener with a new instance; the uploader's callbacks set the counters,
 * and run() draws them on the UI thread through the runner.
 */
package com.v.zy.mobile.activity;

import android.widget.TextView;

import com.app.zy.upload.UploadListener;
import com.v.zy.mobile.AppContext;

import org.prilarex.mobile.ui.UiRunner;

/**
 * Shows the multipart uploader's progress ("上传第1/2张 50%") in an upload screen's text view.
 */
class VZyUploadProgress implements UploadListener, Runnable {
	private final UiRunner runner;
	private final TextView view;
	private int count;
	private int index;
	private int percent;

	private VZyUploadProgress(UiRunner runner, TextView view) {
		this.runner = runner;
		this.view = view;
	}

	static void watch(UiRunner runner, TextView view) {
		AppContext.getUploader().setListener(new VZyUploadProgress(runner, view));
	}

	@Override
	public void onFileCount(int count) {
		this.count = count;
	}

	@Override
	public void onFileIndex(int index) {
		this.index = index;
		// Each new file starts at 0%.
		percent = 0;
		runner.runOnUi(this);
	}

	@Override
	public void onProgress(int sent, long total) {
		// For example, 512 of 2048 bytes gives 25. The long product keeps the multiplication from
		// overflowing, and a total of 0 counts as done.
		percent = total > 0 ? (int) (sent * 100L / total) : 100;
		runner.runOnUi(this);
	}

	@Override
	public void run() {
		// Reads the fields at draw time, so it can show values newer than those present when it
		// was queued.
		view.setText("上传第" + index + "/" + count + "张 " + percent + "%");
	}
}
