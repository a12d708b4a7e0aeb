/*
 * A fragment that behaves as a UI host by forwarding almost every call to the host given in
 * attachHost. On first creation, onCreate makes the pending-task queue and calls onCreateComplete.
 * onCreateView fetches the notification manager and runs both injectors. onViewCreated runs the
 * queued tasks, then calls onViewReady. The content view is kept across view re-creation and moved
 * out of its old parent before it is returned again.
 */
package org.prilarex.mobile.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.LinkedList;

import org.prilarex.mobile.ui.utils.HostInjector;
import org.prilarex.mobile.ui.utils.ViewInjector;
import org.prilarex.utils.base.VParamKey;
import org.prilarex.utils.base.VParams;
import org.prilarex.utils.notification.IVNotificationListener;
import org.prilarex.utils.notification.VNotificationManager;

public class AVVirtualActivity extends Fragment implements VirtualHost {
	private boolean initialized;

	/**
	 * This is set only by attachHost, and nearly every method here dereferences it, so it must be
	 * attached before use.
	 */
	private UiHost host;
	/**
	 * This is inflated through the host by setContentView and returned by every onCreateView.
	 */
	private View contentView;
	private VParams params;

	private VNotificationManager notificationManager;
	private LinkedList pendingActions;

	public void markInitialized() {
		initialized = true;
	}

	@Override
	public UiApplication getApp() {
		return host.getApp();
	}

	@Override
	public void setParentHost(UiHost parentHost) {
		host.setParentHost(parentHost);
	}

	@Override
	public UiHost getParentHost() {
		return host.getParentHost();
	}

	@Override
	public void setResultTarget(UiHost target) {
		host.setResultTarget(target);
	}

	@Override
	public UiHost getRootHost() {
		return host.getRootHost();
	}

	@Override
	public void finish() {
		host.finish();
	}

	@Override
	public VParams createParams() {
		return host.createParams();
	}

	@Override
	public VParams putParam(VParamKey key, Object value) {
		return host.putParam(key, value);
	}

	@Override
	public Intent createIntent(Class cls, VParams params) {
		return host.createIntent(cls, params);
	}

	@Override
	public Intent createIntent(Class cls, VParamKey key, Object value) {
		return host.createIntent(cls, key, value);
	}

	@Override
	public void startNewActivity(Class cls) {
		host.startNewActivity(cls);
	}

	@Override
	public void startActivity(Intent intent) {
		host.startActivity(intent);
	}

	@Override
	public Fragment createFragment(VirtualHost fragment) {
		return host.createFragment(fragment);
	}

	@Override
	public void showFragment(UiState state) {
		host.showFragment(state);
	}

	@Override
	public void showFragment(UiState state, VParams params) {
		host.showFragment(state, params);
	}

	@Override
	public void removeFragment(UiState state) {
		host.removeFragment(state);
	}

	@Override
	public void showToast(String toast) {
		host.showToast(toast);
	}

	@Override
	public void runOnUi(Runnable action) {
		host.runOnUi(action);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		System.out.println(this + "onCreate");
		// onCreateComplete runs before the base onCreate, and only when markInitialized has not
		// been called.
		if (!initialized) {
			pendingActions = new LinkedList();
			onCreateComplete();
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (!initialized) {
			System.out.println(this + "onCreateView");
			if (contentView == null) {
				System.out.println(this + "onCreateView");
				// The notification manager is fetched here, so listener methods need the view to
				// have been created first.
				notificationManager = host.getApp().getNotificationManager();
				ViewInjector.inject(this);
				HostInjector.inject(this);
			} else {
				// Reuse the existing view after detaching it from its old parent
				System.out.println(this + "removeView");
				// A view that still has a parent cannot be added to another container, so it is
				// removed from the old one first.
				ViewParent parent = contentView.getParent();
				if (parent instanceof ViewGroup) {
					((ViewGroup) parent).removeView(contentView);
				}
			}
		}
		return contentView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The queue exists only from onCreate to the first onViewCreated, so queued tasks and
		// onViewReady run once.
		if (!initialized && (pendingActions != null)) {
			for (Runnable task : (LinkedList<Runnable>) pendingActions) {
				task.run();
			}
			pendingActions.clear();
			pendingActions = null;
			onViewReady();
		}
	}

	protected void onCreateComplete() {
	}

	protected void onViewReady() {
	}

	@Override
	public void runWhenReady(Runnable task) {
		// Tasks given before onCreate or after the view is ready are dropped.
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
		// This only works after setContentView, because it searches only the kept content view.
		return contentView.findViewById(id);
	}

	@Override
	public View inflateView(int layoutResID) {
		return host.inflateView(layoutResID);
	}

	@Override
	public UiRunner getHost() {
		return host.getHost();
	}

	@Override
	public void addNotificationListener(String variable,
			IVNotificationListener listener) {
		// This works only after onCreateView has fetched the notification manager.
		notificationManager.addListener(this, variable, listener);
	}

	public void postNotification(String variable, Object arg) {
		notificationManager.notifyListener(variable, arg);
	}

	public void removeNotificationListeners() {
		if (notificationManager != null) {
			notificationManager.removeListeners(this);
		}
	}

	@Override
	public void attachHost(UiHost host, VParams params) {
		// This must precede onCreate and onCreateView, which reach the application through the
		// host.
		this.host = host;
		this.params = params;
	}

	@Override
	public void detachFromHost() {
		// The host reference is kept, so delegated calls still reach it after detaching.
		removeNotificationListeners();
	}

	@Override
	public Fragment asFragment() {
		return this;
	}
}
