/*
 * Stores reply 0 of loadOnlineData in the shared AppSession, replacing any earlier value.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.listener.DefaultTaskListener;
import com.v.zy.other.AppSession;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.model.VObjectModel;

/**
 * Keeps the online data from the server (the share content); without it the share buttons say the
 * network is down.
 */
class OnlineDataListener extends DefaultTaskListener {
	@Override
	protected void taskSucceed(VReqResultContext context) {
		AppSession.getInstance().onlineData = context.getModelArg(0, new VObjectModel());
	}

	@Override
	protected void taskFailed(int code, String description, VReqResultContext context) {
	}
}
