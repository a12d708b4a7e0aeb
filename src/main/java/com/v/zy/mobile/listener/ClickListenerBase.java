/*
 * Routes every View click to the abstract onViewClick, which subclasses implement with the clicked
 * view.
 */
package com.v.zy.mobile.listener;

import android.view.View;

/**
 * Click listener base: each click goes to onViewClick.
 */
public abstract class ClickListenerBase implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		onViewClick(v);
	}

	protected abstract void onViewClick(View v);
}
