/*
 * A list model whose createItemModel supplies a new, empty VZyShareWork for each item.
 */
package com.v.zy.model;

import org.prilarex.model.AVListModel;

public class VZyShareWorkList extends AVListModel<VZyShareWork> {
	@Override
	protected VZyShareWork createItemModel() {
		return new VZyShareWork();
	}
}
