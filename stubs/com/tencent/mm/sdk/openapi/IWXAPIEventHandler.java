// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), a sign-in and share service that can't be
// had here: what receives WeChat's requests and answers.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
