/*
 * Immutable pair of a key and a listener, fixed at construction and readable only within this
 * package.
 */
package org.prilarex.utils.notification;

/**
 * A listener an owner added under a key
 */
class VNotifierListenerPacket {
	private final String mKey;
	private final IVNotificationListener mListener;

	VNotifierListenerPacket(String key, IVNotificationListener listener) {
		mKey = key;
		mListener = listener;
	}

	String getKey() {
		return mKey;
	}

	IVNotificationListener getListener() {
		return mListener;
	}
}
