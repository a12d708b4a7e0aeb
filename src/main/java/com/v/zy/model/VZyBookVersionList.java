/*
 * List model of VZyBookVersion; createItemModel returns a new, empty VZyBookVersion.
 */
package com.v.zy.model;

import org.prilarex.model.AVListModel;

public class VZyBookVersionList extends AVListModel<VZyBookVersion> {
	@Override
	protected VZyBookVersion createItemModel() {
		return new VZyBookVersion();
	}
}
