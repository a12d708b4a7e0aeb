/*
 * List model whose items are each created as a new, empty VZyConcern.
 */
package com.v.zy.model;

import org.prilarex.model.AVListModel;

public class VZyConcernList extends AVListModel<VZyConcern> {
	@Override
	protected VZyConcern createItemModel() {
		return new VZyConcern();
	}
}
