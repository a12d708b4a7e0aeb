/*
 * Carries a numeric code and a description, both also combined into the exception message.
 */
package org.prilarex.comm;

/**
 * A failure with a code and description that a response carries back
 */
public class VCommException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private final int mCode;
	private final String mDescription;

	public VCommException(int code, String description) {
		// The message is the code, a colon and the description; for example, code 3 with "busy"
		// gives "3:busy".
		super(code + ":" + description);
		mCode = code;
		mDescription = description;
	}

	public int getCode() {
		return mCode;
	}

	public String getDescription() {
		return mDescription;
	}
}
