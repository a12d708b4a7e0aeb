/*
 * Holds the view for one adapter item, with its adapter, position and the UI runner whose context
 * it inflates with. setHost must come before setContentView or inflateView, because inflation uses
 * the host's context. initialize runs injection and then any tasks queued during it, after which
 * onInitialized is called.
 */
package org.prilarex.mobile.ui;

import android.content.Context;
import android.view.View;

import java.util.LinkedList;

import org.prilarex.mobile.ui.adapter.ItemAdapter;
import org.prilarex.mobile.ui.utils.ViewInjector;

public class ItemHolder implements ContentHost {
	private ItemAdapter adapter;
	private int position;
	/**
	 * This runner supplies the context for inflation and getHostContext.
	 */
	private UiRunner host;

	private View contentView;
	private LinkedList pendingActions;

	public ItemAdapter getAdapter() {
		return adapter;
	}
	
	public void setAdapter(ItemAdapter adapter) {
		this.adapter = adapter;
	}
	
	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void onPositionSet(int position)
	{
	}
	
	public void setHost(UiRunner host) {
		this.host = host;
	}

	@Override
	public UiRunner getHost() {
		return host;
	}

	public void initialize() {
		// The queue exists only during this call. runWhenReady at any other time drops the task.
		pendingActions = new LinkedList();

		ViewInjector.inject(this);

		for (Runnable task : (LinkedList<Runnable>) pendingActions) {
			task.run();
		}
		pendingActions.clear();
		pendingActions = null;
		onInitialized();
	}

	protected void onInitialized() {
	}

	public View getView() {
		return contentView;
	}

	@Override
	public void runWhenReady(Runnable task) {
		if (pendingActions != null) {
			pendingActions.add(task);
		}
	}

	@Override
	public Context getHostContext() {
		return host.getHostContext();
	}

	@Override
	public void setContentView(int layoutResID) {
		contentView = inflateView(layoutResID);
	}

	@Override
	public View findViewById(int id) {
		// This works only after setContentView has inflated the content view.
		return contentView.findViewById(id);
	}

	@Override
	public View inflateView(int layoutResID) {
		// With no root, the inflated layout is not attached to any parent.
		return View.inflate(host.getHostContext(), layoutResID, null);
	}
}
