/*
 * List model that creates each of its items as a new, empty VZyQuestion.
 */
package com.v.zy.model;

import org.prilarex.model.AVListModel;

public class VZyQuestionList extends AVListModel<VZyQuestion> {
	@Override
	protected VZyQuestion createItemModel() {
		return new VZyQuestion();
	}
}
