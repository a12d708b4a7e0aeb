/*
 * Builds and shows a two-entry popup menu anchored to the activity's window. Picking an entry
 * makes the host start the advice screen or the about screen.
 */
package com.v.zy.other;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.v.zy.mobile.activity.VZyAboutActivity;
import com.v.zy.mobile.activity.VZyAdviceFragmentActivity;

import org.prilarex.mobile.ui.UiHost;

import me.homework.answers.R;

/**
 * Shows the main popup menu over the activity; each entry opens its screen from the host.
 */
public class PopupLauncher {
	public PopupLauncher(Activity activity, UiHost host) {
		// Anchored to the decor view, so the menu is placed against the whole window rather than a
		// single widget.
		PopupMenu menu = new PopupMenu(activity, activity.getWindow().getDecorView());
		// Item ids 0 and 1 are what onMenuItemClick uses to choose the screen.
		menu.getMenu().add(0, 0, 0, R.string.main_advice);
		menu.getMenu().add(0, 1, 1, R.string.main_about);
		menu.setOnMenuItemClickListener(new ItemListener(host));
		menu.show();
	}

	private static class ItemListener implements PopupMenu.OnMenuItemClickListener {
		private final UiHost host;

		ItemListener(UiHost host) {
			this.host = host;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Every id other than 0 opens the about screen; returning true marks the click as
			// handled.
			host.startNewActivity(item.getItemId() == 0 ? VZyAdviceFragmentActivity.class : VZyAboutActivity.class);
			return true;
		}
	}
}
