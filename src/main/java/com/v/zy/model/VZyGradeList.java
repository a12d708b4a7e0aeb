/*
 * List model that creates each of its items as a new, empty VZyGrade.
 */
package com.v.zy.model;

import org.prilarex.model.AVListModel;

public class VZyGradeList extends AVListModel<VZyGrade> {
	@Override
	protected VZyGrade createItemModel() {
		return new VZyGrade();
	}
}
