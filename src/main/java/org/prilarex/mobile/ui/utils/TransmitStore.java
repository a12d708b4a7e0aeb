/*
 * Passes VParams between activities by keeping them in a static map and putting only their numeric
 * id into the Intent, under the TRANSMIT_DATA_ID extra. createIntent stores the params; the
 * started activity reads them with getParam and drops them with removeParams, and until then the
 * entry stays in the map.
 */
package org.prilarex.mobile.ui.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

import org.prilarex.utils.base.VParamKey;
import org.prilarex.utils.base.VParams;

public class TransmitStore
{
	private static HashMap paramsMap = new HashMap();
	private static long lastId;
	
	private static long saveParams(VParams params)
	{
		// The id is the current time in milliseconds, or one past the last id when that is not
		// earlier, so two saves in the same millisecond get different ids.
		long id = Math.max(System.currentTimeMillis(), lastId + 1);
		lastId = id;
		putParams(id, params);
		return id;
	}
	
	private static void putParams(long id, VParams params)
	{
		paramsMap.put(id, params);
	}
	
	private static VParams getParams(long id)
	{
		return (VParams)paramsMap.get(id);
	}
	
	private static long getTransmitId(Activity act)
	{
		return act.getIntent().getLongExtra("TRANSMIT_DATA_ID", 0);
	}
	
	public static VParams createParams()
	{
		return new VParams();
	}
	
	public static VParams createParams(VParamKey key, Object value)
	{
		return new VParams().set(key, value);
	}
	
	public static void removeParams(Activity act)
	{
		paramsMap.remove(getTransmitId(act));
	}
	
	public static Intent createIntent(Activity host, Class activityClass, VParams params)
	{
		Intent intent = new Intent(host, activityClass);
		intent.putExtra("TRANSMIT_DATA_ID", saveParams(params));
		return intent;
	}
	
	/**
	 * Without an id, or once removeParams has dropped the entry, the key's default value is
	 * returned.
	 */
	public static Object getParam(Activity act, VParamKey key)
	{
		long id = getTransmitId(act);
		if(id != 0)
		{
			VParams params = getParams(id);
			if(params != null)
				return params.get(key);
			else
				key.getDefaultParam();
		}
		return key.getDefaultParam();
	}
}
