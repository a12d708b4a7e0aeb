/*
 * Sends a like or a report on a complaint entry for the signed-in user. On success it updates the
 * in-memory entry and then calls the optional callback. When nobody is signed in, both methods
 * open the login screen instead. The context must be an AVUMActivity on both paths, since it is
 * cast to one.
 */
package com.v.zy.mobile.util;

import android.content.Context;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.activity.VZyOtherLoginActivity;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyBookComplaints;
import com.v.zy.model.VZyBookComplaintsPraise;
import com.v.zy.model.VZyBookComplaintsReport;

import org.prilarex.comm.request.VReqResultContext;

public class VZyComplainsRequestUtil {
	public interface IActionPraiseCallback {
		public void onPraised();
	}
	public interface IActionReportCallback {
		public void onReported();
	}
	
	public static void praise(final Context context, final VZyBookComplaints complaints, final int type, final IActionPraiseCallback callback) {
		if (AppContext.isLoggedIn()) {
			VZyBookComplaintsPraise complaintsPraise = new VZyBookComplaintsPraise();
			complaintsPraise.setUserId(AppContext.getUser().getId());
			complaintsPraise.setBookComplaintsId(complaints.getId());
			complaintsPraise.setType(type);
			AppContext.getService().praise("h", complaintsPraise, new AsyncRequestCallback((AVUMActivity) context) {
				@Override
				protected void taskSucceed(VReqResultContext result) {
					complaints.setIsPraise(true);
					// A missing count is read as zero, so the first like sets it to 1, and a count
					// of 4 becomes 5. The local model changes only when the request succeeds.
					complaints.setPraiseCount((complaints.hasPraiseCount() ? complaints.getPraiseCount() : 0) + 1);
					if (callback != null) {
						callback.onPraised();
					}
				}
			});
		} else {
			((AVUMActivity) context).startNewActivity(VZyOtherLoginActivity.class);
		}
	}
	public static void report(final Context context, final VZyBookComplaints complaints, final int type, final IActionReportCallback callback) {
		if (AppContext.isLoggedIn()) {
			VZyBookComplaintsReport complaintsReport = new VZyBookComplaintsReport();
			complaintsReport.setUserId(AppContext.getUser().getId());
			complaintsReport.setBookComplaintsId(complaints.getId());
			complaintsReport.setType(type);
			AppContext.getService().report("h", complaintsReport, new AsyncRequestCallback((AVUMActivity) context) {
				@Override
				protected void taskSucceed(VReqResultContext result) {
					// Unlike praise, no count is kept here; only the reported flag is set before
					// the callback runs.
					complaints.setReport(true);
					if (callback != null) {
						callback.onReported();
					}
				}
			});
		} else {
			((AVUMActivity) context).startNewActivity(VZyOtherLoginActivity.class);
		}
	}
}
