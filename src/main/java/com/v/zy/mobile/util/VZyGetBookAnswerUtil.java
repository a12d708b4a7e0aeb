package com.v.zy.mobile.util;

import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyStandardAnswerList;
import com.v.zy.model.VZyUserAnswerList;

import org.prilarex.mobile.ui.UiRunner;

/**
 * Loads a book's standard and user answers from the server; VZyGetBookAnswerUtil$1 caches them
 * and tells the listener on the runner's UI thread.
 */
public class VZyGetBookAnswerUtil {
	public interface IGetBookAnswerListener {
		public void onLoaded(VZyStandardAnswerList standardAnswers, VZyUserAnswerList userAnswers);

		public void onFailed(String detail);
	}

	public static void loadBookAnswer(long bookId, UiRunner uiRunner, IGetBookAnswerListener listener) {
		VZyGetBookAnswerUtil$1 task = new VZyGetBookAnswerUtil$1(uiRunner);
		task.bookId = bookId;
		task.listener = listener;
		AppContext.getService().getBookAnswers("h", bookId, task);
	}
}
