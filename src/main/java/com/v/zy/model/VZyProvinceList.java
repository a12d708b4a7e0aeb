/*
 * List model that creates each of its items as a new, empty VZyProvince.
 */
package com.v.zy.model;

import org.prilarex.model.AVListModel;

public class VZyProvinceList extends AVListModel<VZyProvince> {
	@Override
	protected VZyProvince createItemModel() {
		return new VZyProvince();
	}
}
