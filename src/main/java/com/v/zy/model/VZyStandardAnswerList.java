/*
 * A list model whose createItemModel supplies a new, empty VZyStandardAnswer for each item.
 */
package com.v.zy.model;

import org.prilarex.model.AVListModel;

public class VZyStandardAnswerList extends AVListModel<VZyStandardAnswer> {
	@Override
	protected VZyStandardAnswer createItemModel() {
		return new VZyStandardAnswer();
	}
}
