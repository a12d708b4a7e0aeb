/*
 * Turns a model into JSON text by letting the model call back into this object's setters.
 * serialize resets the buffer and the ignore list, then writeModel writes the brackets and, for
 * each position, marks the index and calls obtainField with this object as the setter. Each setter
 * call appends one member or element through begin. Nested models recurse through writeModel.
 * Because all state is kept in fields, one instance writes one model at a time.
 */
package org.prilarex.model.serialize.json;

import org.prilarex.model.AVField;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.utils.base.VBaseValue;

/**
 * Serializer for VModel: asks the model for each field by position and writes '{...}' for object
 * models and '[...]' for array models. Absent values (presence flag false, null) are left out.
 */
public class VJSONSerializer extends AVField implements IVFieldSetter {
	private StringBuilder mOut;
	private Object[] mIgnores;
	/**
	 * Whether the model being written is an object, and where its first member starts
	 */
	private boolean mObject;
	private int mStart;

	public String serialize(IVModel model) {
		return serialize(model, null);
	}

	public String serialize(IVModel model, Object[] objIgnores) {
		mOut = new StringBuilder();
		mIgnores = objIgnores;
		writeModel(model);
		return mOut.toString();
	}

	private void writeModel(IVModel model) {
		// Saves the enclosing level's flag and start so a nested call can overwrite them. For
		// example, after writing {"a":[ the array's start is 6; restoring the outer start of 1
		// gives the next outer member its comma.
		boolean object = mObject;
		int start = mStart;

		mObject = model.isObject();
		mOut.append(mObject ? '{' : '[');
		mStart = mOut.length();
		for (int i = 0, n = model.getCount(); i < n; i++) {
			setMark(true, i, null);
			model.obtainField(this);
		}
		mOut.append(mObject ? '}' : ']');

		mObject = object;
		mStart = start;
	}

	/**
	 * Matches by reference with ==, so an equal but distinct string or model is still written.
	 * Only base, string and model values are checked against the list.
	 */
	private boolean ignored(Object value) {
		if (mIgnores != null) {
			for (Object o : mIgnores) {
				if (o == value) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Writes the separator and, in an object, the key
	 */
	private void begin(String name) {
		// Any text after the opening bracket means an earlier member was written, so this one
		// needs a comma first.
		if (mOut.length() > mStart) {
			mOut.append(',');
		}
		// Arrays get no key, which is why the unnamed setters pass a null name.
		if (mObject) {
			writeString(name);
			mOut.append(':');
		}
	}

	private void writeString(String s) {
		mOut.append('"');
		for (int i = 0, n = s.length(); i < n; i++) {
			char c = s.charAt(i);
			switch (c) {
			case '"':
			case '\\':
				mOut.append('\\').append(c);
				break;
			case '\n':
				mOut.append("\\n");
				break;
			case '\r':
				mOut.append("\\r");
				break;
			case '\t':
				mOut.append("\\t");
				break;
			case '\b':
				mOut.append("\\b");
				break;
			case '\f':
				mOut.append("\\f");
				break;
			default:
				// Any other control character becomes a backslash, the letter u and four hex
				// digits; char 1 gives 0001. Everything from 0x20 up, non-ASCII included, is
				// copied as is.
				if (c < 0x20) {
					mOut.append(String.format("\\u%04x", (int) c));
				} else {
					mOut.append(c);
				}
				break;
			}
		}
		mOut.append('"');
	}

	private void writeLiteral(boolean has, String name, String literal) {
		// A false presence flag writes nothing, not even a comma.
		if (has) {
			begin(name);
			mOut.append(literal);
		}
	}

	@Override
	public void setIntValue(boolean has, String name, int value) {
		writeLiteral(has, name, Integer.toString(value));
	}

	@Override
	public void setLongValue(boolean has, String name, long value) {
		writeLiteral(has, name, Long.toString(value));
	}

	@Override
	public void setFloatValue(boolean has, String name, float value) {
		writeLiteral(has, name, Float.toString(value));
	}

	@Override
	public void setDoubleValue(boolean has, String name, double value) {
		writeLiteral(has, name, Double.toString(value));
	}

	@Override
	public void setBooleanValue(boolean has, String name, boolean value) {
		writeLiteral(has, name, value ? "true" : "false");
	}

	@Override
	public void setBaseValue(String name, VBaseValue value) {
		if (value != null && !ignored(value)) {
			writeLiteral(true, name, value.toString());
		}
	}

	@Override
	public void setStringValue(String name, String value) {
		if (value != null && !ignored(value)) {
			begin(name);
			writeString(value);
		}
	}

	@Override
	public void setModelValue(String name, IVModel value) {
		if (value != null && !ignored(value)) {
			begin(name);
			writeModel(value);
		}
	}

	@Override
	public void setObjectValue(String name, Object value) {
		// Models and base values keep their own form; any other non-null object is written as its
		// toString in quotes, and null writes nothing.
		if (value instanceof IVModel) {
			setModelValue(name, (IVModel) value);
		} else if (value instanceof VBaseValue) {
			setBaseValue(name, (VBaseValue) value);
		} else if (value != null) {
			setStringValue(name, value.toString());
		}
	}

	@Override
	public void setIntValue(int value) {
		setIntValue(true, null, value);
	}

	@Override
	public void setLongValue(long value) {
		setLongValue(true, null, value);
	}

	@Override
	public void setFloatValue(float value) {
		setFloatValue(true, null, value);
	}

	@Override
	public void setDoubleValue(double value) {
		setDoubleValue(true, null, value);
	}

	@Override
	public void setBooleanValue(boolean value) {
		setBooleanValue(true, null, value);
	}

	@Override
	public void setBaseValue(VBaseValue value) {
		setBaseValue(null, value);
	}

	@Override
	public void setStringValue(String value) {
		setStringValue(null, value);
	}

	@Override
	public void setModelValue(IVModel value) {
		setModelValue(null, value);
	}

	@Override
	public void setObjectValue(Object value) {
		setObjectValue(null, value);
	}
}
