// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), a sign-in and share service that can't be
// had here: the app's handle on WeChat. Only the members the project calls.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
	boolean registerApp(String appId);

	boolean sendReq(BaseReq req);

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
