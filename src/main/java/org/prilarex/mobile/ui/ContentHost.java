/*
 * Lets views be inflated, looked up and given setup tasks without knowing whether the holder is an
 * activity, a fragment or a list item.
 */
package org.prilarex.mobile.ui;

import android.content.Context;
import android.view.View;

/**
 * 视图宿主用于持有视图、加载视图。
 * 
 * 通常为Activity等。
 * 
 */
public interface ContentHost {

	/**
	 * The implementations shown queue the task until their setup finishes, and ignore it at other
	 * times.
	 */
	public void runWhenReady(Runnable task);

	public View inflateView(int layoutResID);

	public View findViewById(int id);

	public Context getHostContext();

	/**
	 * 获得可以响应UI事件的宿主。
	 */
	public UiRunner getHost();

	public void setContentView(int layoutResID);

}
