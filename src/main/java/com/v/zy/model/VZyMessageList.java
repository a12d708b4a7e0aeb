/*
 * List model that creates each of its items as a new, empty VZyMessage.
 */
package com.v.zy.model;

import org.prilarex.model.AVListModel;

public class VZyMessageList extends AVListModel<VZyMessage> {
	@Override
	protected VZyMessage createItemModel() {
		return new VZyMessage();
	}
}
