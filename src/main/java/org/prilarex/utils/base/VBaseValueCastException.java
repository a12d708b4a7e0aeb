/*
 * Unchecked error; message gives the value's simple class name and text (or null), an arrow, and
 * the target type.
 */
package org.prilarex.utils.base;

/**
 * Thrown when a value can't be read as the asked type.
 */
public class VBaseValueCastException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public VBaseValueCastException(Object value, String type) {
		super((value == null ? "null" : value.getClass().getSimpleName() + " " + value) + " -> " + type);
	}
}
