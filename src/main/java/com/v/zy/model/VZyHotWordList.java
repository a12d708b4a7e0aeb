/*
 * List model that creates each of its items as a new, empty VZyHotWord.
 */
package com.v.zy.model;

import org.prilarex.model.AVListModel;

public class VZyHotWordList extends AVListModel<VZyHotWord> {
	@Override
	protected VZyHotWord createItemModel() {
		return new VZyHotWord();
	}
}
