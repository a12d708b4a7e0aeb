/*
 * Signs a user in through the app service. On success it spreads the response over the app state:
 * the user, books, feature flags, messages, review results, the upload ban and shared work, then
 * posts notifications so screens refresh. Result arguments are read by fixed slot, 0 to 7, so that
 * order must match the server response.
 */
package com.v.zy.mobile.util;

import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZyMessage;
import com.v.zy.model.VZyMessageList;
import com.v.zy.model.VZyNotifierMessage;
import com.v.zy.model.VZyPendingResult;
import com.v.zy.model.VZyPendingResultList;
import com.v.zy.model.VZyShareWorkList;
import com.v.zy.model.VZyUser;

import java.util.HashMap;
import java.util.Map;

import org.prilarex.comm.request.AVReqTaskListener;
import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.AVActivity;
import org.prilarex.utils.VTimeUtil;

public class VZyLoginUtil {
	public static void login(final VZyUser user, final AVActivity activity) {
		AppContext.getService().login("h", user,
				new AVReqTaskListener() {
					@Override
					protected void taskSucceed(VReqResultContext context) {
						final VZyUser loginUser = context.getModelArg(0, new VZyUser());
						final long id = loginUser.getId();
						// The account and password are copied from the submitted user so that the
						// saved copy carries them too.
						loginUser.setAccount(user.getAccount());
						loginUser.setPassword(user.getPassword());
						AppContext.setUser(loginUser);
						AppContext.getLocalCache().saveUser(loginUser);
						final Map<Long, VZyBook> bookMap = new HashMap<Long, VZyBook>();
						VZyBookList books = context.getModelArg(1,
								new VZyBookList());
						for (VZyBook book : books) {
							// Books are keyed by id, so a repeated id keeps the later book in the
							// map, though every book is still saved to the cache.
							bookMap.put(book.getId(), book);
							AppContext.getLocalCache().saveBook(book);
						}
						AppContext.setBookMap(bookMap);
						activity.postNotification("9026", null);
						AppContext.freeQuestion = context.getBooleanArg(2);
						AppContext.directUpload = context.getBooleanArg(3);
						VZyMessageList messages = context.getModelArg(4, new VZyMessageList());
						for (VZyMessage message : messages) {
							AppContext.getMessageStore().addMessage(message);
						}
						VZyPendingResultList results = context.getModelArg(5, new VZyPendingResultList());
						for (VZyPendingResult result : results) {
							// Each pending review result becomes one local notifier message for
							// this user.
							notifyReviewResult(id, result.getReason());
						}
						// The upload ban is on only when slot 6 is exactly 1.
						ForbiddenUploadUtil.forbidden = context.getIntArg(6) == 1;
						AppContext.setShareWorkList(context.getModelArg(7, new VZyShareWorkList()));
						activity.postNotification("9001", null);
						activity.postNotification("9003", null);
						activity.postNotification("9021", 0);
						activity.postNotification("9005", null);
					}

					@Override
					public void taskStarted() {
						System.out.println("login start");
					}

					@Override
					protected void taskFailed(int err, String detail, VReqResultContext context) {
						if (err == 1003) {
							// Error 1003 clears the user and ends the process at once, so the log
							// line below is never reached for that error; other errors are only
							// logged.
							AppContext.setUser(null);
							System.exit(0);
						}
						System.out.println("login task fail " + err + "   " + detail + "    " + context.getDescription());
					}
				});
	}
	
	public static void notifyReviewResult(long userId, String reason) {
		// Builds a type 0 notifier message stamped with the current time, with the reason as its
		// content, and adds it to the message store.
		VZyNotifierMessage message = new VZyNotifierMessage();
		message.setTime(VTimeUtil.getTimeMillis());
		message.setUserId(userId);
		message.setContent(reason);
		message.setType(0);
		message.setTitle("你的问题审核有结果了!");
		AppContext.getMessageStore().addNotifierMessage(message);
	}
}
