package com.v.zy.model;

import org.prilarex.model.AVListModel;

public class VZyCatalogList extends AVListModel {
	@Override
	protected VZyCatalog createItemModel() {
		return new VZyCatalog();
	}
}
