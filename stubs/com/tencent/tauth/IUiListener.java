// Stand-in for the QQ SDK (com.tencent.tauth), a sign-in service that can't be had here: the listener
// the SDK answers a login with. Only the members the project calls.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
