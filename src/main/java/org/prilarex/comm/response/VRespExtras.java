/*
 * Key-value store for extra response info whose map is created on the first put. get falls back to
 * the given default when the key is absent or maps to null, while has reports whether the key is
 * present even if its value is null.
 */
package org.prilarex.comm.response;

import java.util.HashMap;

public class VRespExtras {
	
	private HashMap mInfoMap;

	public VRespExtras put(String key, Object value) {
		getInfoMap().put(key, value);
		return this;
	}

	public Object get(String key, Object value) {
		if (mInfoMap != null) {
			Object obj = mInfoMap.get(key);
			if (obj != null)
				value = obj;
		}
		return value;
	}

	private HashMap getInfoMap() {
		if (mInfoMap == null)
			mInfoMap = new HashMap();
		return mInfoMap;
	}

	public boolean has(String key) {
		return mInfoMap != null ? mInfoMap.containsKey(key) : false;
	}
}
