/*
 * Handles the city list fetched for a chosen province while a profile is completed. It picks the
 * city matching the device location and stores its id on the user. It then either loads that
 * city's counties or, when the entry is itself a county, stores it as the county too. Nothing is
 * chosen when location use is not allowed.
 */
package com.v.zy.mobile.activity;

import com.v.zy.model.VZyCityList;
import com.v.zy.model.VZyProvince;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

/**
 * 城市集合回调处理
 * 
 */
class CityListCallback extends AsyncRequestCallback {

	CityListCallback(VZyCompleteUserActivity activity, UiRunner parent, VZyProvince selectProvince) {
		super(parent);
		this.activity = activity;
		this.province = selectProvince;
	}

	@Override
	protected void taskSucceed(VReqResultContext resultObj) {
		VZyCityList list = resultObj.getModelArg(0, new VZyCityList());
		if (!AppContext.hasLocation()) {
			// 如果没有同意使用位置信息，直接返回
			return;
		}

		int count = list.getCount();
		int location = -1;// 保存定位的城市位置
		for (int i = 0; i < count; i++) {
			// For each entry, a type-1 province compares the located district first and then the
			// located city, and the first name contained in either wins.
			if ((province.getType() == 1)
					&& AppContext.getLocation().getDistrict() // 直辖市,区县列表
							// 对应城市就是定位城市
							.contains(list.get(i).getName())) {
				activity.cityIndex = i;
				location = i;
				break;
			}
			if (AppContext.getLocation().getCity() // 省,城市列表
					.contains(list.get(i).getName())) {
				activity.cityIndex = i;
				location = i;
				break;
			}
		}

		if (location == -1) {
			// 如果没有在城市列表找到对应的定位城市
			activity.cityIndex = 0;
		}
		activity.userInfo.setCityId(list.get(activity.cityIndex).getId());

		if (list.get(activity.cityIndex).getType() == 0) {
			// 查询该城市下的区县
			activity.loadCounties(list.get(activity.cityIndex));
		} else {
			// 当前项即为区县，直接设置区县ID
			activity.countyIndex = activity.cityIndex;
			activity.userInfo.setCountyId(list.get(activity.countyIndex).getId());
		}
	}

	final VZyCompleteUserActivity activity;

	/** 对应的省 */
	final VZyProvince province;

}
