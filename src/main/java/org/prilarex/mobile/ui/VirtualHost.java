/*
 * A fragment that works as a UI host by binding to a real host through attachHost.
 */
package org.prilarex.mobile.ui;

import android.support.v4.app.Fragment;

import org.prilarex.utils.base.VParams;

/**
 * 虚拟视图容持接口，与实际视图容器在使用上将相一致。 一个虚拟的内容视图提供方法供其宿主事件处理过程中调用。
 * 
 */
public interface VirtualHost extends UiHost {
	/**
	 * This must be called before the fragment enters its lifecycle, since delegated calls go
	 * through the given host.
	 */
	public void attachHost(UiHost host, VParams params);

	public void detachFromHost();

	public Fragment asFragment();
}
