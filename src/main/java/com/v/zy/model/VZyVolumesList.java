/*
 * A list model whose createItemModel supplies a new, empty VZyVolumes for each item.
 */
package com.v.zy.model;

import org.prilarex.model.AVListModel;

public class VZyVolumesList extends AVListModel<VZyVolumes> {
	@Override
	protected VZyVolumes createItemModel() {
		return new VZyVolumes();
	}
}
