/*
 * Selects the province matching the device location from the fetched list, stores its id on the
 * user, and chains to loading that province's cities. Without location permission or a located
 * province it does nothing.
 */
package com.v.zy.mobile.activity;

import com.v.zy.model.VZyProvinceList;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

/**
 * 省份集合回调
 * 
 */
class ProvinceListCallback extends AsyncRequestCallback {

	ProvinceListCallback(VZyCompleteUserActivity activity, UiRunner parent) {
		super(parent);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext resultObj) {
		// 获取省份数据
		VZyProvinceList list = resultObj.getModelArg(0,
				new VZyProvinceList());
		int count = list.getCount();
		if (AppContext.hasLocation() && AppContext.getLocation().hasProvince()){
			for (int i = 0; i < count; i++) {
				if (AppContext.getLocation().getProvince()
						.contains(list.get(i).getName())) {
					activity.provinceIndex = i;
					break;
				}
			}
		} else {
			// 如果不是同意过用户同意使用位置信息
			return;
		}

		// If no name matched, provinceIndex keeps its earlier value, so the province at that index
		// is used.
		activity.userInfo.setProvinceId(list.get(activity.provinceIndex).getId());
		// 找到对应的省份，再去查询
		activity.loadCities(list, activity.provinceIndex);
	}

	final VZyCompleteUserActivity activity;
}
