/*
 * Receives the county list for the selected city. When a located district is available, it stores
 * the id of the matching county, or of the first county, on the user being completed.
 */
package com.v.zy.mobile.activity;

import android.text.TextUtils;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;
import org.prilarex.model.VArrayModel;

/**
 * 区县集合回调处理
 * 
 */
class CountyListCallback extends AsyncRequestCallback {

	CountyListCallback(VZyCompleteUserActivity activity, UiRunner parent) {
		super(parent);
		this.activity = activity;
	}

	/**
	 * Needs a located district to match against; otherwise countyId is left untouched. With no
	 * match the first county is taken.
	 */
	@Override
	protected void taskSucceed(VReqResultContext resultObj) {
		VArrayModel list = resultObj.getModelArg(0, new VArrayModel());
		if (AppContext.hasLocation()
				&& !TextUtils.isEmpty(AppContext.getLocation().getDistrict())) {
			// 如果同意使用位置信息,并且用户定位区县不为空
			int count = list.getCount();
			// Resetting to 0 before the search means a missed match falls back to the first county
			// rather than to a stale index.
			activity.countyIndex = 0;
			for (int i = 0; i < count; i++) {
				// Matching tests containment, so the located district text may be longer than the
				// list name, for example by a suffix.
				if (AppContext.getLocation().getDistrict()
						.contains(list.getObjectModel(i).getString("name"))) {
					activity.countyIndex = i;
					break;
				}
			}

			activity.userInfo
					.setCountyId(list.getObjectModel(activity.countyIndex).getLong("id"));
		}
	}

	final VZyCompleteUserActivity activity;

}
