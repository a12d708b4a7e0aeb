/*
 * Host injection step; inject leaves the host unchanged.
 */
package org.prilarex.mobile.ui.utils;

import org.prilarex.mobile.ui.UiHost;

/**
 * Host injection step of the host setup. No host class declares anything for it to inject.
 */
public class HostInjector {
	public static void inject(UiHost host) {
	}
}
