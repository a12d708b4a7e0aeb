/*
 * Base activity acting as a UI host, linked into a chain of hosts. onCreate reads the parent
 * passed in by createIntent, runs subclass view setup and injection, then runs tasks queued
 * meanwhile through runWhenReady. Hosts form a doubly linked list through parentHost and
 * resultTarget, and finish splices this activity out of it. Fragment states shown through
 * showFragment go to the current root host and sit on a stack, whose top the back key hides.
 * Notifications, parameters and intents are delegated to the application's notification manager
 * and to TransmitStore.
 */
package org.prilarex.mobile.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedList;

import org.prilarex.mobile.ui.utils.HostInjector;
import org.prilarex.mobile.ui.utils.SoftKeyboardUtils;
import org.prilarex.mobile.ui.utils.TransmitStore;
import org.prilarex.mobile.ui.utils.ViewInjector;
import org.prilarex.utils.base.VParamKey;
import org.prilarex.utils.base.VParams;
import org.prilarex.utils.notification.IVNotificationListener;
import org.prilarex.utils.notification.VNotificationManager;

public class AVActivity extends FragmentActivity implements UiHost {
	/**
	 * createIntent stores the creating activity under this key, and onCreate reads it back to link
	 * this activity to its parent host.
	 */
	public final static VParamKey PARENT_KEY = new VParamKey(null);

	/**
	 * Once set, finish does nothing more, and getRootHost skips this activity in favour of its
	 * parent.
	 */
	private boolean finished;
	private FrameLayout contentFrame;
	/**
	 * parentHost points up the chain and resultTarget points to the child. For example, A starts B
	 * starts C, then B finishes: A's target becomes C and C's parent becomes A.
	 */
	private UiHost parentHost;
	private UiHost resultTarget;

	private boolean initialized;

	private Handler handler;

	/**
	 * This holds the UiStates shown in this activity, with the newest last. The back key acts on
	 * the last one.
	 */
	private ArrayList fragmentStack;
	/**
	 * Fragments created through createFragment are detached from this host when the activity
	 * finishes.
	 */
	private ArrayList attachedFragments;
	private VNotificationManager notificationManager;
	private UiApplication app;

	/**
	 * The queue exists only during onCreate setup, and is set to null afterwards.
	 */
	private LinkedList pendingActions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		handler = new Handler();
		fragmentStack = new ArrayList();
		attachedFragments = new ArrayList();

		pendingActions = new LinkedList();

		// markInitialized before onCreate skips this whole setup block.
		if (!initialized) {
			contentFrame = (FrameLayout) getWindow().findViewById(
					android.R.id.content);
			app = (UiApplication) getApplication();
			notificationManager = app.getNotificationManager();

			UiHost parent = (UiHost) getParam(PARENT_KEY);
			if (parent != null) {
				// getRootHost is used so that a parent which has already finished resolves to its
				// nearest live ancestor.
				setParentHost(parent.getRootHost());
				if (parentHost != null) {
					parentHost.setResultTarget(this);
				}
			}
			onSetupViews();
			ViewInjector.inject(this);
			HostInjector.inject(this);
			// The queued tasks run after onSetupViews and both injectors, so they see injected
			// views and hosts.
			for (Runnable task : (LinkedList<Runnable>) pendingActions) {
				task.run();
			}
			pendingActions.clear();
			pendingActions = null;
			onCreateComplete();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The resumed activity becomes the application's current host, which getDefaultParent uses
		// to route showFragment.
		app.setCurrentHost(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Inside an embedding activity, key events are forwarded to that parent.
		if (getParent() != null) {
			return getParent().onKeyDown(keyCode, event);
		} else {
			if (keyCode == KeyEvent.KEYCODE_MENU
					&& event.getRepeatCount() == 0) {
				return onMenuKey();
			} else if ((keyCode == KeyEvent.KEYCODE_BACK)
					&& event.getRepeatCount() == 0) {

				if (fragmentStack.size() > 0) {
					UiState state = (UiState) fragmentStack
							.get(fragmentStack.size() - 1);
					// When the top state has back disabled, the key is still consumed, so nothing
					// happens.
					if (state.isBackEnabled()) {
						hideFragment(state);
					}
					return true;
				} else {
					if (onBackHandled()) {
						return true;
					} else {
						finish();
						return true;
					}
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void finish() {
		if (!finished) {
			finished = true;

			removeNotificationListeners();
			TransmitStore.removeParams(this);
			SoftKeyboardUtils.hide(this);

			if (parentHost != null) {
				parentHost.setResultTarget(resultTarget);
			}
			if (resultTarget != null) {
				resultTarget.setParentHost(parentHost);
			}
			// Any shown states are dropped from the stack without their hide or remove callbacks.
			fragmentStack.clear();
			for (VirtualHost fragment : (ArrayList<VirtualHost>) attachedFragments) {
				fragment.detachFromHost();
			}
			attachedFragments.clear();
			super.finish();
		}
	}

	protected boolean onMenuKey() {
		return false;
	}

	protected boolean onBackHandled() {
		return false;
	}

	@Override
	public void onBackPressed() {
		if (getParent() != null) {
			getParent().onBackPressed();
		}
	}

	protected void onCreateComplete() {
	}

	protected void onSetupViews() {
	}

	@Override
	public UiApplication getApp() {
		return app;
	}

	public UiHost getDefaultParent() {
		// A finished current host gives way to its nearest live host, as in onCreate.
		UiHost host = app.getCurrentHost();
		return host != null ? host.getRootHost() : null;
	}

	@Override
	public void setParentHost(UiHost parentHost) {
		this.parentHost = parentHost;
	}

	@Override
	public UiHost getParentHost() {
		return parentHost;
	}

	@Override
	public void setResultTarget(UiHost target) {
		resultTarget = target;
	}

	@Override
	public UiHost getRootHost() {
		// A finished activity returns its nearest unfinished ancestor, or null when none is left.
		if (!finished) {
			return this;
		} else {
			if (parentHost != null) {
				return parentHost.getRootHost();
			} else {
				return null;
			}
		}
	}

	public boolean isFinished() {
		return finished;
	}

	/**
	 * Finishes hosts up the parent chain until one is an instance of c, which is kept. finish
	 * leaves a host's own parentHost set, so the walk can continue after each finish.
	 */
	public void finishUntil(Class c) {
		UiHost host = this;
		while (!c.isInstance(host)) {
			host.finish();
			host = host.getParentHost();
			if (host == null) {
				break;
			}
		}
	}

	public void markInitialized() {
		initialized = true;
	}

	@Override
	public void showFragment(UiState state) {
		showFragment(state, createParams());
	}
	
	@Override
	public void showFragment(UiState state, VParams params) {
		// States are shown in the current root host, so a background activity opens them in the
		// foreground one. It falls back to itself when there is none.
		UiHost host = getDefaultParent();
		if (host == null) {
			host = this;
		}
		if (host == this) {
			SoftKeyboardUtils.hide(this);
			state.attachHost(this, params);
			FragmentManager sm = getSupportFragmentManager();
			FragmentTransaction ft = sm.beginTransaction();
			ft.add(android.R.id.content, state.asFragment());
			// Allowing state loss lets the transaction commit even after the activity has saved
			// its state.
			ft.commitAllowingStateLoss();
			fragmentStack.add(state);
		} else {
			host.showFragment(state, params);
		}
	}

	public Object getParam(VParamKey key) {
		return TransmitStore.getParam(this, key);
	}


	/**
	 * Same as hideFragment except for the final callback, onRemoved instead of onHidden. The back
	 * key uses hideFragment.
	 */
	@Override
	public void removeFragment(UiState state) {
		FragmentManager sm = getSupportFragmentManager();
		FragmentTransaction ft = sm.beginTransaction();
		ft.remove(state.asFragment());
		ft.commitAllowingStateLoss();
		fragmentStack.remove(state);
		state.detachFromHost();
		state.onRemoved();
	}

	public void hideFragment(UiState state) {
		FragmentManager sm = getSupportFragmentManager();
		FragmentTransaction ft = sm.beginTransaction();
		ft.remove(state.asFragment());
		ft.commitAllowingStateLoss();
		fragmentStack.remove(state);
		state.detachFromHost();
		state.onHidden();
	}

	@Override
	public void runWhenReady(Runnable task) {
		// Tasks are accepted only during onCreate setup. Later calls are dropped, not run.
		if (pendingActions != null) {
			pendingActions.add(task);
		}
	}

	@Override
	public Context getHostContext() {
		return this;
	}

	/**
	 * ContentHost needs the plain form; Activity's own is generic.
	 */
	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	public View inflateView(int layoutResID) {
		return View.inflate(this, layoutResID, null);
	}

	@Override
	public UiRunner getHost() {
		return this;
	}

	@Override
	public void addNotificationListener(String variable,
			IVNotificationListener listener) {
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
	public VParams createParams() {
		return TransmitStore.createParams();
	}

	@Override
	public VParams putParam(VParamKey key, Object value) {
		// New params holding just this pair are built through TransmitStore. No existing params
		// object is changed.
		return TransmitStore.createParams(key, value);
	}

	public Intent createIntent(Class cls) {
		return createIntent(cls, createParams());
	}

	@Override
	public Intent createIntent(Class cls, VParams params) {
		// Tagging params with this activity lets the started activity link itself into the host
		// chain in its onCreate.
		params.set(PARENT_KEY, this);
		return TransmitStore.createIntent(this, cls, params);
	}

	@Override
	public Intent createIntent(Class cls, VParamKey key, Object value) {
		return createIntent(cls, putParam(key, value));
	}

	@Override
	public void startNewActivity(Class cls) {
		Intent intent = createIntent(cls);
		startActivity(intent);
	}

	@Override
	public Fragment createFragment(VirtualHost fragment) {
		return createFragment(fragment, createParams());
	}

	public Fragment createFragment(VirtualHost fragment, VParams params) {
		// The fragment is attached before it is returned, so it has a host before its own
		// lifecycle needs it.
		fragment.attachHost(this, params);
		attachedFragments.add(fragment);
		return fragment.asFragment();
	}

	@Override
	public void showToast(String toast) {
		showToast(toast, Toast.LENGTH_SHORT);
	}

	public void showToast(String toast, int duration) {
		Toast.makeText(this, toast, duration).show();
	}

	@Override
	public void runOnUi(Runnable action) {
		runOnUiThread(action);
	}

	public void postDelayed(Runnable r, long delayMillis) {
		// The handler was created in onCreate on the main thread, so delayed tasks run there.
		handler.postDelayed(r, delayMillis);
	}
}
