/*
 * Write side of a model's fields. The has flag lets a primitive field report that it is absent,
 * since primitives can't be null. Named forms carry the member name for object members; unnamed
 * forms append array members in order.
 */
package org.prilarex.model;

import org.prilarex.utils.base.VBaseValue;

/**
 * Receives the fields a model pushes out in obtainField. The named forms are for object members,
 * the unnamed forms for array members. The first boolean of the primitive forms tells whether the
 * field has a value.
 */
public interface IVFieldSetter {
	int getMark();

	boolean isIndexMark();

	void setIntValue(boolean has, String name, int value);

	void setLongValue(boolean has, String name, long value);

	void setFloatValue(boolean has, String name, float value);

	void setDoubleValue(boolean has, String name, double value);

	void setBooleanValue(boolean has, String name, boolean value);

	/**
	 * Passes a packed primitive as it is, without picking a typed setter.
	 */
	void setBaseValue(String name, VBaseValue value);

	void setStringValue(String name, String value);

	void setModelValue(String name, IVModel value);

	void setObjectValue(String name, Object value);

	/**
	 * Array-member forms: position comes from call order, not from a name.
	 */
	void setIntValue(int value);

	void setLongValue(long value);

	void setFloatValue(float value);

	void setDoubleValue(double value);

	void setBooleanValue(boolean value);

	void setBaseValue(VBaseValue value);

	void setStringValue(String value);

	void setModelValue(IVModel value);

	void setObjectValue(Object value);
}
