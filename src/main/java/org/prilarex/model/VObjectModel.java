/*
 * A JSON object model that keeps named fields in a VListMap of string keys to getters. Fields from
 * the deserializer are claimed by onAssignField, so they never reach the base getter store. Member
 * index i maps to the i-th key. put wraps values in a getter marked with the key's hash, and the
 * typed getters unwrap them by key. convert copies each field into a target and rebuilds nested
 * models there.
 */
package org.prilarex.model;

import org.prilarex.utils.base.VBaseValue;
import org.prilarex.utils.base.VListMap;
import org.prilarex.utils.base.VStringUtil;

/**
 * Extends from {@link VBaseObjectModel}, a json object model
 */
public class VObjectModel extends VBaseObjectModel {
	/**
	 * Maps each key to an IVFieldGetter; index lookups and convert follow the map's key order.
	 */
	private VListMap mKeyValues = VListMap.newListMap();
	
	@Override
	public IVModel createModel(boolean arrayMember, int mark, boolean objectMember) {
		return objectMember ? new VObjectModel() : new VArrayModel();
	}

	@Override
	protected void onObtainField(int index, IVFieldSetter setter) {
		// Takes the index-th key, then that key's getter, and hands both the key and the value to
		// the setter.
		String sMark = (String)mKeyValues.getKey(index);
		
		setter.setObjectValue(sMark, ((IVFieldGetter)mKeyValues.get(sMark)).getObjectValue());
	}
	
	@Override
	protected boolean onAssignField(int mark, IVFieldGetter getter) {
		// A clone is stored because the caller may reuse the getter it passes in.
		mKeyValues.put(getter.getSMark(), getter.cloneGetter());
		
		return true;
	}
	
	@Override
	public int getMemberCount() {
		return super.getMemberCount() + mKeyValues.count();
	}

	@Override
	public IVModel convert(IVModel model) {
		// A VObjectModel target gets a new empty map first, so it loses its earlier fields and
		// keeps only the ones copied from this model.
		if (model instanceof VObjectModel) {
			((VObjectModel) model).mKeyValues = VListMap.newListMap();
		}
		for (Object key : mKeyValues.getKeys()) {
			// Every target receives each field, in key order, through assignGetter, which also
			// converts nested models, so the target shares no map or nested model with this one.
			assignGetter(model, (IVFieldGetter) mKeyValues.get(key));
		}
		
		return super.convert(model);
	}

	public VObjectModel getObjectModel(String key) {
		// Throws ClassCastException when the field holds a different model kind.
		return (VObjectModel)((IVFieldGetter) mKeyValues.get(key)).getModelValue();
	}
	
	public VArrayModel getArrayModel(String key) {
		return (VArrayModel)((IVFieldGetter) mKeyValues.get(key)).getModelValue();
	}
	
	public int getInt(String key) {
		return ((IVFieldGetter) mKeyValues.get(key)).getIntValue();
	}
	
	public long getLong(String key) {
		return ((IVFieldGetter) mKeyValues.get(key)).getLongValue();
	}
	
	public float getFloat(String key) {
		return ((IVFieldGetter) mKeyValues.get(key)).getFloatValue();
	}
	
	public double getDouble(String key) {
		return ((IVFieldGetter) mKeyValues.get(key)).getDoubleValue();
	}
	
	public boolean getBoolean(String key) {
		return ((IVFieldGetter) mKeyValues.get(key)).getBooleanValue();
	}
	
	public String getString(String key) {
		return ((IVFieldGetter) mKeyValues.get(key)).getStringValue();
	}

	public void put(String key, Object value) {
		// Wraps the value with the key and its hash as the mark; the primitive overloads below
		// first pack their value through VBaseValue.
		mKeyValues.put(key, VFieldGetter.create(VStringUtil.getHashCode(key), key, value));
	}

	public void put(String key, int value) {
		put(key, VBaseValue.packInt(value));
	}

	public void put(String key, long value) {
		put(key, VBaseValue.packLong(value));
	}

	public void put(String key, float value) {
		put(key, VBaseValue.packFloat(value));
	}

	public void put(String key, double value) {
		put(key, VBaseValue.packDouble(value));
	}

	public void put(String key, boolean value) {
		put(key, VBaseValue.packBoolean(value));
	}

	public boolean has(String key) {
		return mKeyValues.has(key);
	}

	public Iterable getKeys() {
		return mKeyValues.getKeys();
	}
}
