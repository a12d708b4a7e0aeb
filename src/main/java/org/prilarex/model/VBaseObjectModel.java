/*
 * Model for JSON-style objects; createModel makes an object or array child by the flag.
 */
package org.prilarex.model;

/**
 * Object model ('{...}'); fields it doesn't take are kept as getters.
 */
public class VBaseObjectModel extends AVBaseModel {
	@Override
	public boolean isObject() {
		return true;
	}

	@Override
	public IVModel createModel(boolean arrayMember, int mark, boolean object) {
		// arrayMember and mark are not used; only the object flag picks the type.
		return object ? new VBaseObjectModel() : new VBaseArrayModel();
	}
}
