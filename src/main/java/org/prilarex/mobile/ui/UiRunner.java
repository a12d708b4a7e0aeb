/*
 * Lists the UI actions a host offers: notifications, parameter passing, starting activities,
 * showing fragment states, toasts and running on the UI thread.
 */
package org.prilarex.mobile.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import org.prilarex.utils.base.VParamKey;
import org.prilarex.utils.base.VParams;
import org.prilarex.utils.notification.IVNotificationListener;

/**
 * UiRunner为UI事件提供一些基础支持方法，如启动Activity、显示Fragment、
 * 显示提示及在UI线程运行任务。
 * 
 */
public interface UiRunner extends ContentHost {

	public void addNotificationListener(String variable,
			IVNotificationListener listener);

	public VParams createParams();

	public VParams putParam(VParamKey key, Object value);

	public Intent createIntent(Class cls, VParams params);

	public Intent createIntent(Class cls, VParamKey key, Object value);

	/**
	 * Both activity and fragment hosts already provide this through the platform classes.
	 */
	public void startActivityForResult(Intent intent, int requestCode);

	public void startNewActivity(Class cls);

	public void startActivity(Intent intent);

	/**
	 * AVActivity shows the state in the current root host, not necessarily in itself.
	 */
	public void showFragment(UiState state);

	public void showFragment(UiState state, VParams params);

	public void removeFragment(UiState state);

	public void showToast(String toast);

	public Fragment createFragment(VirtualHost fragment);

	public void runOnUi(Runnable action);

}
