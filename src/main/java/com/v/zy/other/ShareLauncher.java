/*
 * Builds a WeChat webpage message from the loaded online data and sends it when the object is
 * constructed. It records the share channel in AppSession and whether WeChat accepted the request
 * in AppContext.sharing.
 */
package com.v.zy.other;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.v.zy.mobile.AppContext;

import org.prilarex.mobile.ui.UiHost;
import org.prilarex.model.VObjectModel;

/**
 * Sends the online data's share content to WeChat: target 1 to a friend's chat, 0 to Moments.
 * WeChat answers through the app's WXEntryActivity.
 */
public class ShareLauncher {
	public ShareLauncher(UiHost host, int target) {
		// onlineData must already be loaded; if it is null, the first getString call throws
		// NullPointerException.
		VObjectModel data = AppSession.getInstance().onlineData;
		WXWebpageObject page = new WXWebpageObject();
		page.webpageUrl = data.getString("share_url");
		WXMediaMessage message = new WXMediaMessage(page);
		message.title = data.getString("share_title");
		message.description = data.getString("share_content");
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the transaction id that tags this request.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = message;
		// Any target other than 1, not just 0, goes to Moments.
		req.scene = target == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		// Channel 1 or 2, in the numbering AppSession uses for shareChannel.
		AppSession.shareChannel = target == 1 ? 1 : 2;

		IWXAPI api = WXAPIFactory.createWXAPI(host.getHostContext(), AppContext.config.getWxAppId(), true);
		api.registerApp(AppContext.config.getWxAppId());
		// Holds sendReq's result: whether the request was handed to WeChat, not whether the share
		// completed.
		AppContext.sharing = api.sendReq(req);
	}
}
