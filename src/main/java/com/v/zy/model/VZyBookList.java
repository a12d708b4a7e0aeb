/*
 * List model of VZyBook; createItemModel returns a new, empty VZyBook.
 */
package com.v.zy.model;

import org.prilarex.model.AVListModel;

public class VZyBookList extends AVListModel<VZyBook> {
	@Override
	protected VZyBook createItemModel() {
		return new VZyBook();
	}
}
