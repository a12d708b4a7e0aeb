/*
 * Declares shared VParamKey constants for communication settings, each wrapping an initial value:
 * UTF-8 charset, the JSON serialize factory instance, and a request timeout of 5.
 */
package org.prilarex.comm;

import org.prilarex.model.serialize.json.VJSONSerializeFactory;
import org.prilarex.utils.base.VParamKey;

public class VCommConfig {
	
	/**
	 * 编码方式
	 */
	public static final VParamKey CHARSET = new VParamKey("UTF-8");
	
	/**
	 * 序列化工厂
	 */
	public static final VParamKey SERIALIZE_FACTORY = new VParamKey(VJSONSerializeFactory.getInstance());
	
	/**
	 * 请求超时时间
	 */
	public static final VParamKey REQUEST_TIME_OUT = new VParamKey(5);
}
