/*
 * A list model whose createItemModel supplies a new, empty VZyStatisticsDay for each item.
 */
package com.v.zy.model;

import org.prilarex.model.AVListModel;

public class VZyStatisticsDayList extends AVListModel<VZyStatisticsDay> {
	@Override
	protected VZyStatisticsDay createItemModel() {
		return new VZyStatisticsDay();
	}
}
