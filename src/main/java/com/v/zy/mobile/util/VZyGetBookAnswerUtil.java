/*
 * loadBookAnswer fills a BookAnswerTask with the book id and the listener, then hands it to the
 * service's getBookAnswers request. On success the task reads the two answer lists from model args
 * 0 and 1, saves both in the local cache under the book id and passes them to the listener. On
 * failure it passes only the detail text.
 */
package com.v.zy.mobile.util;

import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyStandardAnswerList;
import com.v.zy.model.VZyUserAnswerList;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;
import org.prilarex.mobile.ui.listener.BaseResultListener;

/**
 * Loads a book's standard and user answers from the server; BookAnswerTask caches them
 * and tells the listener on the runner's UI thread.
 */
public class VZyGetBookAnswerUtil {
	public interface IGetBookAnswerListener {
		public void onLoaded(VZyStandardAnswerList standardAnswers, VZyUserAnswerList userAnswers);

		public void onFailed(String detail);
	}

	public static void loadBookAnswer(long bookId, UiRunner uiRunner, IGetBookAnswerListener listener) {
		BookAnswerTask task = new BookAnswerTask(uiRunner);
		task.bookId = bookId;
		task.listener = listener;
		AppContext.getService().getBookAnswers("h", bookId, task);
	}

	/**
	 * bookId and listener must be set before the request runs, because taskSucceed and taskFailed both
	 * call listener without a null check.
	 */
	static final class BookAnswerTask extends BaseResultListener {
		/**
		 * Zero until loadBookAnswer sets it; a task left at 0 passes book 0 to the cache.
		 */
		long bookId = 0;
		VZyGetBookAnswerUtil.IGetBookAnswerListener listener = null;

		@Override
		protected void taskSucceed(VReqResultContext context) {
			VZyStandardAnswerList standardAnswers = 
					context.getModelArg(0, new VZyStandardAnswerList());
			VZyUserAnswerList userAnswers = 
					context.getModelArg(1, new VZyUserAnswerList());
			// Both answer lists are cached under bookId before the listener hears of them.
			AppContext.getLocalCache().saveStandardAnswerList(standardAnswers, bookId);
			AppContext.getLocalCache().saveUserAnswers(userAnswers, bookId);
			listener.onLoaded(standardAnswers, userAnswers);
		}
		
		@Override
		protected void taskFailed(int err, String detail, VReqResultContext context) {
			listener.onFailed(detail);
		}
		
		@Override
		public void taskStarted() {
		}

		protected BookAnswerTask(UiRunner uiRunner) {
			super(uiRunner);
		}
	}
}
