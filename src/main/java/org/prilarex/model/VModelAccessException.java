/*
 * Unchecked error whose message is the field name, then the model's simple class name in
 * parentheses.
 */
package org.prilarex.model;

/**
 * Thrown when a field that was never set is read.
 */
public class VModelAccessException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public VModelAccessException(IVModel model, String field) {
		super(field + " (" + model.getClass().getSimpleName() + ")");
	}
}
