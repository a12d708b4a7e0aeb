/*
 * List model whose items are created as empty VZyApplyBook objects when it is filled.
 */
package com.v.zy.model;

import org.prilarex.model.AVListModel;

public class VZyApplyBookList extends AVListModel<VZyApplyBook> {
	@Override
	protected VZyApplyBook createItemModel() {
		return new VZyApplyBook();
	}
}
