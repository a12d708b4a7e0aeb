/*
 * Receives one book's chapter list, caches it locally under bookId, stores it on
 * VZyPracticePageActivity and posts a runnable to the activity's handler to display it.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.util.VZyGetChapterListUtil;
import com.v.zy.model.VZyChapterList;

import org.prilarex.comm.request.VReqResultContext;

class ChapterListLoadListener implements VZyGetChapterListUtil.IGetChapterListListener {
    final VZyPracticePageActivity activity;
    final long bookId;

    ChapterListLoadListener(VZyPracticePageActivity activity, long bookId) {
        this.activity = activity;
        this.bookId = bookId;
    }

    @Override
    public void onSucceeded(VZyChapterList chapters) {
        AppContext.getLocalCache().saveChapters(chapters, bookId);
        activity.chapterList = chapters;
        // chapterList is assigned before the post, so the runnable reads the new list when the
        // handler runs it.
        activity.handler.post(new ChapterListLoadedRunnable(this));
    }

    /**
     * Failures are ignored, so nothing is cached and the chapter view is not refreshed.
     */
    @Override
    public void onFailed(int errorCode, String errorMsg, VReqResultContext context) {

    }
}
