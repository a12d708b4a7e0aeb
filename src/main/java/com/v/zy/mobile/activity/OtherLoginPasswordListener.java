/*
 * Handles the login reply in VZyOtherLoginActivity. On success it takes the user from argument 0
 * with the account of the constructor's user, saves it to AppContext and the local cache, and
 * loads books, two flags, messages, review results, the upload ban and shared works from arguments
 * 1 to 7. It then posts notifications and finishes the activity. On failure, code 999 goes on to
 * avatar loading, 1003 posts a frozen-account message and other codes go to the base handler.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.mobile.util.ForbiddenUploadUtil;
import com.v.zy.mobile.util.VZyLoginUtil;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZyMessage;
import com.v.zy.model.VZyMessageList;
import com.v.zy.model.VZyPendingResult;
import com.v.zy.model.VZyPendingResultList;
import com.v.zy.model.VZyShareWorkList;
import com.v.zy.model.VZyUser;
import com.v.zy.other.ExternalLinkHelper;

import java.util.HashMap;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class OtherLoginPasswordListener extends AsyncRequestCallback {
    final VZyOtherLoginActivity activity;
    final VZyUser user;

    OtherLoginPasswordListener(VZyOtherLoginActivity activity, UiRunner runner, VZyUser user) {
        super(runner);
        this.activity = activity;
        this.user = user;
    }

    @Override
    protected void taskSucceed(VReqResultContext context) {
        activity.user.setPassword("123456");

        VZyUser loginUser = context.getModelArg(0, new VZyUser());
        // The id is read from the reply and used for every review-result notification below.
        long id = loginUser.getId();
        loginUser.setAccount(user.getAccount());
        loginUser.setPassword("123456");
        AppContext.setUser(loginUser);
        AppContext.getLocalCache().saveUser(loginUser);
        //加入内存
        VZyBookList myBooks = context.getModelArg(1, new VZyBookList());
        // The book map is rebuilt from this reply alone, and each book is also saved to the local
        // cache.
        HashMap<Long, VZyBook> allBooksMap = new HashMap<>();
        for (VZyBook book : myBooks) {
            allBooksMap.put(book.getId(), book);
            AppContext.getLocalCache().saveBook(book);
        }
        AppContext.setBookMap(allBooksMap);
        activity.postNotification("9026", null);
        AppContext.freeQuestion = context.getBooleanArg(2);
        AppContext.directUpload = context.getBooleanArg(3);
        //从服务器拉取到新的消息加入内存
        VZyMessageList messages = context.getModelArg(4, new VZyMessageList());
        for (VZyMessage message : messages) {
            AppContext.getMessageStore().addMessage(message);
        }
        VZyPendingResultList reasons = context.getModelArg(5, new VZyPendingResultList());
        for (VZyPendingResult reason : reasons) {
            // A result without a reason is reported with an empty string.
            VZyLoginUtil.notifyReviewResult(id, reason.hasReason() ? reason.getReason() : "");
        }
        // Upload is forbidden only when argument 6 is exactly 1; any other value clears the flag.
        ForbiddenUploadUtil.forbidden = context.getIntArg(6) == 1;
        //用户的资源信息
        VZyShareWorkList shareWorks = context.getModelArg(7, new VZyShareWorkList());
        AppContext.setShareWorkList(shareWorks);
        activity.postNotification("9001", null);
        activity.postNotification("9003", null);
        activity.postNotification("9021", 0);
        activity.postNotification("9005", null);
        activity.finish();
    }

    @Override
    protected void taskFailed(int errorCode, String errorMsg, final VReqResultContext context) {
        // Code 999 never reaches the base handler; the flow continues through the avatar path
        // instead.
        if (errorCode == 999) {
            activity.user.setPassword("123456");
            // The text "null" counts as no avatar, like null or an empty string, and in that case
            // onAvatarLoaded gets an empty string.
            if (activity.avatarUrl != null && !"null".equals(activity.avatarUrl) && !"".equals(activity.avatarUrl)) {
                //获得并更新头像
                ExternalLinkHelper.loadAvatar(activity, activity.avatarUrl, activity);
            } else {
                activity.onAvatarLoaded("");
            }
        } else if (errorCode == 1003) {
            // The message is shown through the activity's handler rather than directly from this
            // callback.
            activity.handler.post(new FrozenAccountRunnable(this));
        } else {
            super.taskFailed(errorCode, errorMsg, context);
        }
    }
}
