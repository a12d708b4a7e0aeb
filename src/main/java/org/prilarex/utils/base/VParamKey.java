package org.prilarex.utils.base;

/**
 * Key for parameter with optional default value
 *
 */
public class VParamKey {
	
	/**
	 * VParamKey does not override equals or hashCode, so each instance is a distinct key compared
	 * by identity.
	 */
	private Object mDefaultParam;
	
	/**
	 * @param defaultParam Default value, may be null
	 */
	public VParamKey(Object defaultParam) {
		mDefaultParam = defaultParam;
	}
	
	public Object getDefaultParam() {
		return mDefaultParam;
	}
	
}
