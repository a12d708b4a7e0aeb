package com.v.zy.mobile.activity;

import com.v.zy.mobile.AVUMActivity;

import org.prilarex.mobile.ui.utils.VLayoutTag;

import me.homework.answers.R;

/**
 * The terms of service.
 */
@VLayoutTag(R.layout.activity_term_of_service)
public class VZyTermOfServiceActivity extends AVUMActivity {
}
