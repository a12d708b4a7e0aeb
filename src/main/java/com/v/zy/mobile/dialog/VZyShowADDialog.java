/*
 * Holds an ad url. When the dialog is created, it inflates dialog_show_ad, loads the url into its
 * WebView and wires the close button to dismiss. getUrl lets callers read which ad the dialog
 * shows.
 */
package com.v.zy.mobile.dialog;

import android.view.View;
import android.webkit.WebView;

import org.prilarex.mobile.ui.AVDialog;

import me.homework.answers.R;

/**
 * The launch ad: the page at the ad's url over the screen, closed with its close button.
 */
public class VZyShowADDialog extends AVDialog {
	private final String url;

	public VZyShowADDialog(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	@Override
	protected void onCreateComplete() {
		// The layout is set here rather than through a layout tag, so the views exist only after
		// this call.
		setContentView(R.layout.dialog_show_ad);
		((WebView) findViewById(R.id.ad_web)).loadUrl(url);
		findViewById(R.id.ad_close).setOnClickListener(new CloseClickListener(this));
	}

	private static class CloseClickListener implements View.OnClickListener {
		private final VZyShowADDialog dialog;

		CloseClickListener(VZyShowADDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismissSelf();
		}
	}
}
