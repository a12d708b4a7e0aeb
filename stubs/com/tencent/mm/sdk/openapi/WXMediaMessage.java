// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), a sign-in and share service that can't be
// had here: the content of a share.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
	public String title;
	public String description;
	/**
	 * Only a web page here; the SDK takes any media object.
	 */
	public WXWebpageObject mediaObject;

	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
