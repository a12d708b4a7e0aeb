package com.v.zy.mobile;

import android.os.Bundle;

import com.cztap.analytics.MobclickAgent;
import com.v.zy.mobile.listener.DefaultTaskListener;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.AVActivity;
import org.prilarex.model.IVModel;

/**
 * The app's activity base: reports each screen to the analytics agent, gives WXEntryActivity its
 * initWxApi hook and owns the screen's plain dialogs.
 */
public class AVUMActivity extends AVActivity {
	private final VZyDialogManager dialogManager = new VZyDialogManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initWxApi();
	}

	/** Called from onCreate; WXEntryActivity registers with WeChat here. */
	protected void initWxApi() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		dialogManager.dismissAll();
		super.onDestroy();
	}

	public VZyDialogManager getDialogManager() {
		return dialogManager;
	}

	/**
	 * Sends arg to the server under the protocol number given as text (e.g. "9022"); the reply is
	 * not waited for.
	 */
	public void sendRequest(String protocol, Object arg) {
		AppContext.getService().send("h", Integer.parseInt(protocol), (IVModel) arg, new DefaultTaskListener() {
			@Override
			protected void taskSucceed(VReqResultContext context) {
			}

			@Override
			protected void taskFailed(int code, String description, VReqResultContext context) {
			}
		});
	}
}
