package org.prilarex.utils.base;

import java.util.HashMap;

/**
 * Param set with optional default values
 *
 */
public class VParams {
	
	private HashMap mParams;
	
	public VParams() {
		mParams = new HashMap();
	}
	
	/**
	 * @param pk Param key
	 * @return Param value or default value if not present
	 */
	public Object get(VParamKey pk) {
		// containsKey is checked rather than a null result, so a key explicitly set to null yields
		// null, not the default.
		return mParams.containsKey(pk) ? mParams.get(pk) : pk.getDefaultParam();
	}

	/**
	 * Returns this so calls can be chained, e.g. params.set(a, 1).set(b, 2).
	 */
	public VParams set(VParamKey pk, Object v) {
		mParams.put(pk, v);
		return this;
	}
}
