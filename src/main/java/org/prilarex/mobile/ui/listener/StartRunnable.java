/*
 * When run, shows the listener's UiState as a fragment through its UiRunner.
 */
package org.prilarex.mobile.ui.listener;

class StartRunnable implements Runnable {
	
	final BaseTaskListener owner;
	
	StartRunnable(BaseTaskListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.uiRunner.showFragment(owner.state);
	}
	
}
