/*
 * Model for JSON-style arrays; createModel makes an object or array child by the flag.
 */
package org.prilarex.model;

/**
 * Array model ('[...]'); members it doesn't take are kept as getters.
 */
public class VBaseArrayModel extends AVBaseModel {
	@Override
	public boolean isObject() {
		return false;
	}

	@Override
	public IVModel createModel(boolean arrayMember, int mark, boolean object) {
		// arrayMember and mark are not used; only the object flag picks the type.
		return object ? new VBaseObjectModel() : new VBaseArrayModel();
	}
}
