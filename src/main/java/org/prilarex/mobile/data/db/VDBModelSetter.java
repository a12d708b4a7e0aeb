/*
 * Turns selected model fields into an ordered array of SQL arguments. For each integer field id,
 * fill marks that id and passes this setter to model.obtainField. The value callbacks below append
 * what the model reports to mArgs. When a field id is followed by a nested array, that field is
 * treated as a child model, and fill recurses into it with the nested ids.
 */
package org.prilarex.mobile.data.db;

import java.util.ArrayList;
import java.util.Collections;

import org.prilarex.model.AVField;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.utils.base.VBaseValue;

public class VDBModelSetter extends AVField implements IVFieldSetter {
	/**
	 * The constructor is private, and fillArgs makes a new instance per call, because mArgs keeps
	 * growing across fill calls on one instance.
	 */
	private VDBModelSetter() {
	}

	private ArrayList mArgs = new ArrayList();
	/**
	 * These are the nested field ids for the child model being obtained. They are set just before
	 * obtainField and cleared once setModelValue has used them.
	 */
	private Object[] mChildModelFields;

	public static Object[] fillArgs(IVModel model, Object[] modelFields,
			Object[] extraArgs) {
		VDBModelSetter setter = new VDBModelSetter();
		return setter.fill(model, modelFields, extraArgs);
	}

	public Object[] fill(IVModel model, Object[] modelFields, Object[] extraArgs) {
		int len = modelFields.length;
		int last = len - 1;
		// Entries that are not Integer are skipped, unless they directly follow an id as its child
		// field list.
		for (int i = 0; i < len; i++) {
			Object field = modelFields[i];
			if (field instanceof Integer) {
				int fieldId = (Integer) field;
				if (i < last) {
					Object nextField = modelFields[i + 1];
					// For example, with {1, 2, {5}}: id 1 is obtained, id 2 is obtained as a child
					// model whose field 5 is appended, and then the loop stops. The result is
					// [value1, child.value5, extras...].
					if (nextField instanceof Object[]) {
						mChildModelFields = (Object[]) nextField;
						setMark(false, fieldId, null);
						model.obtainField(this);
						break;
					}
				}
				setMark(false, fieldId, null);
				model.obtainField(this);
			}
		}
		if (extraArgs != null) {
			// Extra arguments always come after all model values, matching placeholders that
			// follow the model's columns in the SQL.
			Collections.addAll(mArgs, extraArgs);
		}
		return mArgs.toArray();
	}

	@Override
	public void setIntValue(boolean has, String name, int value) {
		mArgs.add(value);
	}

	@Override
	public void setLongValue(boolean has, String name, long value) {
		mArgs.add(value);
	}

	@Override
	public void setFloatValue(boolean has, String name, float value) {
		mArgs.add(value);
	}

	@Override
	public void setDoubleValue(boolean has, String name, double value) {
		mArgs.add(value);
	}

	@Override
	public void setBooleanValue(boolean has, String name, boolean value) {
		// Booleans are stored as 1 or 0, since the arguments are bound as SQLite values.
		mArgs.add(value ? 1 : 0);
	}

	/**
	 * Base and object values add nothing, so fields reported this way leave no argument.
	 */
	@Override
	public void setBaseValue(String name, VBaseValue value) {
	}

	@Override
	public void setStringValue(String name, String value) {
		mArgs.add(value);
	}

	@Override
	public void setModelValue(String name, IVModel value) {
		// The child's values go into the same mArgs. Passing null extras keeps extra arguments
		// only at the end of the top-level call.
		fill(value, mChildModelFields, null);
		mChildModelFields = null;
	}

	@Override
	public void setObjectValue(String name, Object value) {
	}

	@Override
	public void setIntValue(int value) {
		mArgs.add(value);
	}

	@Override
	public void setLongValue(long value) {
		mArgs.add(value);
	}

	@Override
	public void setFloatValue(float value) {
		mArgs.add(value);
	}

	@Override
	public void setDoubleValue(double value) {
		mArgs.add(value);
	}

	@Override
	public void setBooleanValue(boolean value) {
		mArgs.add(value ? 1 : 0);
	}

	@Override
	public void setBaseValue(VBaseValue value) {

	}

	@Override
	public void setStringValue(String value) {
		mArgs.add(value);
	}

	@Override
	public void setModelValue(IVModel value) {
		fill(value, mChildModelFields, null);
		mChildModelFields = null;
	}

	@Override
	public void setObjectValue(Object value) {
	}
}
