/*
 * List model of VZyCity items, each created empty for the reader to fill.
 */
package com.v.zy.model;

import org.prilarex.model.AVListModel;

public class VZyCityList extends AVListModel<VZyCity> {
	@Override
	protected VZyCity createItemModel() {
		return new VZyCity();
	}
}
