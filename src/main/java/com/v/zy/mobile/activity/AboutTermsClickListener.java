/*
 * Click handler that opens the terms-of-service screen through the about activity's
 * startNewActivity method.
 */
package com.v.zy.mobile.activity;

import android.view.View;

class AboutTermsClickListener implements View.OnClickListener {

	AboutTermsClickListener(VZyAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startNewActivity(VZyTermOfServiceActivity.class);
	}

	final VZyAboutActivity activity;

}
