// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), a sign-in and share service that can't be
// had here: a request the app hands to WeChat. Only the members the project uses.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
	public String transaction;
}
