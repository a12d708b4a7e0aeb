/*
 * List model of VZyBookType; createItemModel returns a new, empty VZyBookType.
 */
package com.v.zy.model;

import org.prilarex.model.AVListModel;

public class VZyBookTypeList extends AVListModel<VZyBookType> {
	@Override
	protected VZyBookType createItemModel() {
		return new VZyBookType();
	}
}
