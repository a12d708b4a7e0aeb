/*
 * List model that makes each item as an empty VZyChapter when it is filled.
 */
package com.v.zy.model;

import org.prilarex.model.AVListModel;

public class VZyChapterList extends AVListModel<VZyChapter> {
	@Override
	protected VZyChapter createItemModel() {
		return new VZyChapter();
	}
}
