/*
 * A list model whose createItemModel supplies a new, empty VZySubject for each item.
 */
package com.v.zy.model;

import org.prilarex.model.AVListModel;

public class VZySubjectList extends AVListModel<VZySubject> {
	@Override
	protected VZySubject createItemModel() {
		return new VZySubject();
	}
}
