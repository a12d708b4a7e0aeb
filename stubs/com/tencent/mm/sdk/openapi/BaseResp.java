// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), a sign-in and share service that can't be
// had here: WeChat's answer to a request, with its result code. Only the members the project uses.
package com.tencent.mm.sdk.openapi;

public class BaseResp {
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}

	public int errCode;
	public String transaction;
}
