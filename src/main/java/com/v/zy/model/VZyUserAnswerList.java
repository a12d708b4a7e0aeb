/*
 * A list model whose createItemModel supplies a new, empty VZyUserAnswer for each item.
 */
package com.v.zy.model;

import org.prilarex.model.AVListModel;

public class VZyUserAnswerList extends AVListModel<VZyUserAnswer> {
	@Override
	protected VZyUserAnswer createItemModel() {
		return new VZyUserAnswer();
	}
}
