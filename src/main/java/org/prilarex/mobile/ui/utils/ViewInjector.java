/*
 * Walks a host's class chain and sets the first @VLayoutTag layout found as its content view.
 */
package org.prilarex.mobile.ui.utils;

import org.prilarex.mobile.ui.ContentHost;

/**
 * Sets the content view of a host from the @VLayoutTag of its class, or of the nearest superclass
 * that has one.
 */
public class ViewInjector {
	public static void inject(ContentHost host) {
		for (Class c = host.getClass(); c != null; c = c.getSuperclass()) {
			VLayoutTag tag = (VLayoutTag) c.getAnnotation(VLayoutTag.class);
			if (tag != null) {
				host.setContentView(tag.value());
				// The nearest tag wins, so a subclass's layout takes the place of its parent's;
				// with no tag at all, the content view is left unset.
				return;
			}
		}
	}
}
