/*
 * Runs on the runner it was given once the add-book request succeeds. It stores the apply book,
 * notifies, posts event 9023 and then closes the screens. The cover screen is reached through the
 * CIP screen's parent host, so it is taken before this screen finishes.
 */
package com.v.zy.mobile.activity;

import android.app.NotificationManager;
import android.content.Context;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.mobile.util.VZyNotificationUtil;
import com.v.zy.model.VZyApplyBook;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiHost;
import org.prilarex.mobile.ui.UiRunner;

/**
 * The new book was received: it joins the apply books under upload, the user is told by a
 * notification, and both add-book steps close.
 */
class AddBookSubmitResponse extends AsyncRequestCallback {
	final VZyAddBookCIPActivity activity;

	AddBookSubmitResponse(VZyAddBookCIPActivity activity, UiRunner runner) {
		super(runner);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext result) {
		VZyApplyBook applyBook = result.getModelArg(0, new VZyApplyBook());
		// The map is keyed by the apply book's id, so a second reply for the same id replaces the
		// entry instead of adding another.
		AppContext.getAuditingApplyBooks().put(applyBook.getId(), applyBook);
		VZyNotificationUtil.showNotification(activity, (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
		activity.postNotification("9023", null);
		// The parent host is taken before finish. It is only finished when it is the cover screen,
		// so a CIP screen opened from anywhere else closes alone.
		UiHost cover = activity.getParentHost();
		activity.finish();
		if (cover instanceof VZyAddBookCoverActivity) {
			cover.finish();
		}
	}
}
