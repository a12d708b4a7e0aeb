/*
 * Callback with three outcomes; a response arrives as an int type plus an untyped payload.
 */
package org.prilarex.oauth.callback;

/**
 * Receives the result of an OAuth login: the raw response first, then an error or a cancel.
 */
public interface AuthCallback {
	public void onResponse(int type, Object response);

	public void onError(String msg);

	public void onCancel();
}
