/*
 * One object serves as both callbacks. The answer loader's onLoaded starts the work, and each
 * finished download calls next, which starts the following one, so the pictures are fetched
 * strictly one after another. A failed copy or download stops the downloader and ends the chain,
 * leaving the book unmarked.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.util.VZyGetBookAnswerUtil;
import com.v.zy.model.VZyStandardAnswer;
import com.v.zy.model.VZyStandardAnswerList;
import com.v.zy.model.VZyUserAnswerList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.prilarex.mobile.data.file.IVDownloadListener;
import org.prilarex.mobile.data.file.VDownloader;

/**
 * Downloads the answers of the practice page's book: keeps its user answers, fetches one by one the
 * pictures its answers name (an answer whose text is a .png or .jpg path on the server) into the two
 * places the download list deletes, then marks the book downloaded.
 */
class AnswersDownloadListener implements VZyGetBookAnswerUtil.IGetBookAnswerListener, IVDownloadListener {
	final VZyPracticePageActivity activity;
	/**
	 * urls and targets are parallel queues. Index 0 of each always belongs to the download under
	 * way, and both are removed together.
	 */
	final ArrayList<String> urls = new ArrayList<String>();
	final ArrayList<File> targets = new ArrayList<File>();
	VDownloader downloader;

	AnswersDownloadListener(VZyPracticePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded(VZyStandardAnswerList standardAnswers, VZyUserAnswerList userAnswers) {
		AppContext.getLocalCache().saveUserAnswerDown(userAnswers, activity.book.getId());
		addPictures(standardAnswers, VZyDownloadAnswersActivity.STANDARD_ANSWERS_KEY);
		addPictures(userAnswers, VZyDownloadAnswersActivity.USER_ANSWERS_KEY);
		// The downloader starts only after both queues are filled, so next sees the whole list.
		downloader = new VDownloader(activity);
		downloader.start();
		next();
	}

	private void addPictures(Iterable<? extends VZyStandardAnswer> answers, String key) {
		for (VZyStandardAnswer answer : answers) {
			// The whole answer text must be one run of non-space characters ending in .png or
			// .jpg. "img/a1.png" is queued, while "see a1.png" or any other text is skipped.
			if (answer.getAnswers().matches("\\S+\\.(png|jpg)")) {
				urls.add(AppContext.config.getServerUrl() + answer.getAnswers());
				// Only the last path segment is kept as the file name. For "/img/q/7.png" and book
				// 42, the target is storagePath/<key>42/7.png.
				targets.add(new File(AppContext.storagePath, key + activity.book.getId() + "/" + new File(answer.getAnswers()).getName()));
			}
		}
	}

	/** Fetches the next picture; once all are in, marks the book on the UI thread. */
	private void next() {
		if (!urls.isEmpty()) {
			downloader.download(urls.get(0), this);
			return;
		}
		// Both the standard and user downloads are marked only after every picture has been
		// copied. When no answer names a picture, this runs at once.
		activity.runOnUi(() -> {
			downloader.stop();
			AppContext.getLocalCache().saveDownloadBookStandard(activity.book);
			AppContext.getLocalCache().saveDownloadBookUser(activity.book);
			activity.showDownloaded();
			activity.showToast("下载完成");
		});
	}

	@Override
	public void onDownloaded(String url, File file) {
		// The head of both queues is removed before copying, so the queues stay aligned even when
		// the copy below fails.
		urls.remove(0);
		File target = targets.remove(0);
		// Creates the book's folder on first use.
		target.getParentFile().mkdirs();
		try (FileInputStream in = new FileInputStream(file); FileOutputStream out = new FileOutputStream(target)) {
			// Copies the downloaded file into its target through file channels. Any IOException is
			// turned into the same path as a failed download.
			in.getChannel().transferTo(0, file.length(), out.getChannel());
		} catch (IOException e) {
			onDownloadFailed(url, e.toString());
			return;
		}
		next();
	}

	@Override
	public void onDownloadFailed(String url, String msg) {
		activity.runOnUi(() -> {
			downloader.stop();
			activity.showToast(msg);
		});
	}

	@Override
	public void onFailed(String detail) {
		activity.showToast(detail);
	}
}
