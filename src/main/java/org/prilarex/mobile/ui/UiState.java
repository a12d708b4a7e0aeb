/*
 * A fragment host that can be shown, hidden or removed as a dismissible UI state.
 */
package org.prilarex.mobile.ui;

public interface UiState extends VirtualHost {
	public void dismissSelf();

	public boolean isBackEnabled();

	public void onRemoved();

	public void onHidden();
}
