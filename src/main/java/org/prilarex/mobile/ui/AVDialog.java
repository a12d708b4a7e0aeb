package org.prilarex.mobile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.prilarex.mobile.ui.utils.SoftKeyboardUtils;

/**
 * Fragment shown on top of the host's content; dismissSelf removes it from the host.
 */
public class AVDialog extends AVVirtualActivity implements UiState {
	private boolean backEnabled = true;
	private boolean touchBlocked = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View ret = super.onCreateView(inflater, container, savedInstanceState);
		if (ret != null) {
			// A clickable root consumes touches, so content behind the dialog gets none. Blocking
			// is on by default and only applies if set before the view is created.
			ret.setClickable(touchBlocked);
		}
		return ret;
	}

	@Override
	public void dismissSelf() {
		removeFragment(this);
	}
	
	public UiState setTouchBlocked(boolean blocked) {
		touchBlocked = blocked;
		return this;
	}

	@Override
	public boolean isBackEnabled() {
		return backEnabled;
	}

	@Override
	public void onRemoved() {
	}

	@Override
	public void detachFromHost() {
		super.detachFromHost();
		// Hides the soft keyboard after the notification listeners are removed.
		SoftKeyboardUtils.hide(getView());
	}

	@Override
	public void onHidden() {
	}
}
