/*
 * Fetches a book's chapter list through the app service and passes either outcome to a listener,
 * with the callbacks run through the given UiRunner.
 */
package com.v.zy.mobile.util;

import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyChapterList;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;
import org.prilarex.mobile.ui.listener.BaseResultListener;

public class VZyGetChapterListUtil {
	public interface IGetChapterListListener {
		public void onSucceeded(VZyChapterList chapters);
		public void onFailed(int err, String detail, VReqResultContext context);
	}
	
	public static void loadChapterList(VZyBook book, UiRunner uiRunner,
			final IGetChapterListListener listener) {
		AppContext.getService().getChapterList("h", book, new BaseResultListener(uiRunner) {
			@Override
			public void taskStarted() {
			}
			
			@Override
			protected void taskFailed(int err, String detail, VReqResultContext context) {
				// The listener is called on both outcomes without a null check, so callers must
				// pass one.
				listener.onFailed(err, detail, context);
			}

			@Override
			protected void taskSucceed(VReqResultContext context) {
				// The first result argument holds the chapter list.
				VZyChapterList chapters = context.getModelArg(0, new VZyChapterList());
				listener.onSucceeded(chapters);
			}
		});
	}
}
