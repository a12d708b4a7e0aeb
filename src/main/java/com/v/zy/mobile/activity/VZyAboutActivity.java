/*
 * A fixed screen whose one action is a click on the terms view, handed to AboutTermsClickListener
 * together with this activity.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AVUMActivity;

import org.prilarex.mobile.ui.utils.VLayoutTag;

import me.homework.answers.R;

/**
 * About the app, with the link to the terms of service.
 */
@VLayoutTag(R.layout.activity_about)
public class VZyAboutActivity extends AVUMActivity {
	@Override
	protected void onCreateComplete() {
		findViewById(R.id.about_terms).setOnClickListener(new AboutTermsClickListener(this));
	}
}
