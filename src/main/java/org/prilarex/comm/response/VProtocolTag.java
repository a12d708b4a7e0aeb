/*
 * Type annotation that tags a response handler class with the protocol number it serves.
 */
package org.prilarex.comm.response;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The protocol number a response handler serves
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface VProtocolTag {
	/**
	 * Kept at runtime, so the number can be read from the class by reflection.
	 */
	int value();
}
