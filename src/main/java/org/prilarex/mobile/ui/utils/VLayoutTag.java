/*
 * Runtime class annotation that names the layout resource id a host shows.
 */
package org.prilarex.mobile.ui.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The layout a host class shows; ViewInjector sets it as the host's content view.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface VLayoutTag {
	/**
	 * A layout resource id, passed to setContentView.
	 */
	int value();
}
