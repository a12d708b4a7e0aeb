/*
 * List model of review results. Each item it creates starts as an empty VZyPendingResult.
 */
package com.v.zy.model;

import org.prilarex.model.AVListModel;

public class VZyPendingResultList extends AVListModel<VZyPendingResult> {
	@Override
	protected VZyPendingResult createItemModel() {
		return new VZyPendingResult();
	}
}
