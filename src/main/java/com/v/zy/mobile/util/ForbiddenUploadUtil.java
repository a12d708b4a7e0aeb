/*
 * Guards the three upload screens behind one static flag: startIfAllowed shows a toast and stops
 * when forbidden is set, and otherwise picks the activity for kind and starts it with the given
 * params.
 */
package com.v.zy.mobile.util;

import com.v.zy.mobile.activity.VZyAddBookAnswerWorkActivity;
import com.v.zy.mobile.activity.VZyAddBookCoverActivity;
import com.v.zy.mobile.activity.VZyUploadQuestionActivity;

import org.prilarex.mobile.ui.UiRunner;
import org.prilarex.utils.base.VParams;

/**
 * Whether the server forbids this user's uploads (login arg 6, register arg 1): then no upload
 * screen opens.
 */
public class ForbiddenUploadUtil {
	public static final int ADD_BOOK = 0;
	public static final int ANSWER_WORK = 1;
	public static final int QUESTION = 2;

	public static boolean forbidden;

	public static void startIfAllowed(UiRunner runner, int kind, VParams params) {
		if (forbidden) {
			runner.showToast("您的上传功能已被禁止，请联系客服");
			return;
		}
		// Any kind other than ANSWER_WORK or QUESTION, including ADD_BOOK, opens the cover screen.
		Class<?> cls = kind == ANSWER_WORK ? VZyAddBookAnswerWorkActivity.class
				: kind == QUESTION ? VZyUploadQuestionActivity.class : VZyAddBookCoverActivity.class;
		// Null params are replaced with fresh ones from the runner.
		runner.startActivity(runner.createIntent(cls, params != null ? params : runner.createParams()));
	}
}
