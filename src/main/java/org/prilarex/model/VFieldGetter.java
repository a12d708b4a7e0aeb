/*
 * Concrete field getter that keeps one mark and one value object. Numbers are read through
 * VBaseValue, so a String field is parsed to a number when asked for one. Model values are only
 * given back as models.
 */
package org.prilarex.model;

import org.prilarex.utils.base.VBaseValue;
import org.prilarex.utils.base.VBaseValueCastException;

/**
 * A field getter holding a VBaseValue, a String or an IVModel. The typed getters convert between
 * numbers; a conversion that can't be made throws VBaseValueCastException.
 */
public class VFieldGetter extends AVField implements IVFieldGetter {
	private Object mValue;

	public static VFieldGetter create(int index, Object value) {
		VFieldGetter getter = new VFieldGetter();
		// Index form: the mark is a position and sMark is null.
		getter.reset(true, index, null, value);
		return getter;
	}

	public static VFieldGetter create(int mark, String sMark, Object value) {
		VFieldGetter getter = new VFieldGetter();
		// Key form: the mark is taken as the hash that goes with sMark.
		getter.reset(false, mark, sMark, value);
		return getter;
	}

	public static VFieldGetter create(IVFieldGetter src, IVModel value) {
		VFieldGetter getter = new VFieldGetter();
		// Keeps the source's mark and kind but puts in a new model value.
		getter.reset(src.isIndexMark(), src.getMark(), src.getSMark(), value);
		return getter;
	}

	@Override
	public void reset(boolean isIndex, int mark, String sMark, Object value) {
		setMark(isIndex, mark, sMark);
		mValue = value;
	}

	private VBaseValue getBase() {
		if (mValue instanceof VBaseValue) {
			return (VBaseValue) mValue;
		}
		if (mValue instanceof String) {
			// A String is parsed again on every typed read; nothing is cached.
			return VBaseValue.parse((String) mValue);
		}
		// Models and null are not base values, so any numeric read on them throws.
		throw new VBaseValueCastException(mValue, "base value");
	}

	@Override
	public int getIntValue() {
		return getBase().getInt();
	}

	@Override
	public long getLongValue() {
		return getBase().getLong();
	}

	@Override
	public float getFloatValue() {
		return getBase().getFloat();
	}

	@Override
	public double getDoubleValue() {
		return getBase().getDouble();
	}

	@Override
	public boolean getBooleanValue() {
		return getBase().getBoolean();
	}

	@Override
	public String getStringValue() {
		if (mValue instanceof String) {
			return (String) mValue;
		}
		if (mValue instanceof VBaseValue) {
			// A base value reads as its own text, so a number field can be read as a string.
			return mValue.toString();
		}
		throw new VBaseValueCastException(mValue, "String");
	}

	@Override
	public IVModel getModelValue() {
		if (mValue instanceof IVModel) {
			return (IVModel) mValue;
		}
		throw new VBaseValueCastException(mValue, "model");
	}

	@Override
	public Object getObjectValue() {
		return mValue;
	}

	@Override
	public boolean isModelValue() {
		return mValue instanceof IVModel;
	}

	@Override
	public IVFieldGetter cloneGetter() {
		VFieldGetter getter = new VFieldGetter();
		// The clone has its own mark state but shares the same value object.
		getter.reset(isIndexMark(), getMark(), getSMark(), mValue);
		return getter;
	}
}
