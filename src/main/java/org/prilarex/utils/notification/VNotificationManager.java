package org.prilarex.utils.notification;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Notification manager - emitter/listener pattern. Listeners can transmit
 * message objects.
 * 
 * Example:
 * 
 * VNotificationManager notifier = VNotificationManager.getDefaultManager();
 * notifier.addListener(this, "MyNotification", new IVNotificationListener() {
 * 
 * public void onNotify(String key, Object params) {
 *    //do your job here
 * }
 * });
 * 
 * later in your code...
 * 
 * notifier.notifyListener("MyNotification", someObject);
 * 
 * 
 * 
 */

public class VNotificationManager {
	
	private static VNotificationManager DEFAULT_NOTIFIER;
	
	/**
	 * The shared instance is created on first call and has no handler, so it notifies
	 * synchronously.
	 */
	public static VNotificationManager getDefaultManager() {
		if (DEFAULT_NOTIFIER == null) {
			DEFAULT_NOTIFIER = new VNotificationManager();
		}
		return DEFAULT_NOTIFIER;
	}
	
	public static VNotificationManager createManager(IVNotificationHandler handler) {
		return new VNotificationManager().setHandler(handler);
	}
	
	/** Internal handler, may be null*/
	private IVNotificationHandler mHandler;

	/** Listeners by notification key */
	private final HashMap mListeners;
	
	/** Listener packets by owner object */
	private final HashMap mPackets;
	
	private VNotificationManager() {
		mListeners = new HashMap();
		mPackets = new HashMap();
	}
	
	/**
	 * Add optional handler for listeners
	 * @param handler Handler to redirect the single listener call
	 * @return VNotificationManager for chain methods calls
	 */
	public VNotificationManager setHandler(IVNotificationHandler handler) {
		mHandler = handler;
		return this;
	}
	
	/**
	 * Add notification listener.
	 * 
	 * @param listenerOwner Some existing object. This 
	 * object will be used for removeListeners
	 * @param key Notification key
	 * @param listener Listener instance
	 */
	public void addListener(Object listenerOwner, String key,
			IVNotificationListener listener) {
		// Adding the same listener twice gives two entries, and it is called twice per
		// notification.
		ArrayList list = (ArrayList) mListeners.get(key);
		if (list == null) {
			list = new ArrayList();
			mListeners.put(key, list);
		}
		list.add(listener);
		
		// Owners are map keys, so lookup uses the owner's equals and hashCode.
		ArrayList packets = (ArrayList) mPackets.get(listenerOwner);
		if (packets == null) {
			packets = new ArrayList();
			mPackets.put(listenerOwner, packets);
		}
		packets.add(new VNotifierListenerPacket(key, listener));
	}

	/**
	 * Notificate all listeners under key
	 * 
	 * @param key Notification key
	 * @param params Params class instance
	 */
	public void notifyListener(String key, Object params) {
		ArrayList list = (ArrayList) mListeners.get(key);
		if (list != null) {
			// Listeners are iterated over a copy, so one that adds or removes listeners during
			// dispatch does not change the current round.
			ArrayList listeners = new ArrayList(list);
			if (mHandler != null) {
				// With a handler set, the calls run in whatever the handler does with the posted
				// task, not before this method returns.
				mHandler.post(new NotifyTask(this, listeners, key, params));
			} else {
				for (IVNotificationListener l : (ArrayList<IVNotificationListener>) listeners) {
					l.onNotify(key, params);
				}						
			}
		}
	}

	/**
	 * Remove all listeners under listener owner
	 * 
	 * @param listenerOwner Listener owner object
	 */
	public void removeListeners(Object listenerOwner) {
		ArrayList packets = (ArrayList) mPackets.get(listenerOwner);
		if (packets != null) {
			for (VNotifierListenerPacket p : (ArrayList<VNotifierListenerPacket>) packets) {
				ArrayList list = (ArrayList) mListeners.get(p.getKey());
				if (list != null) {
					// Only this owner's listener is removed; a list left empty is dropped with its
					// key, so mListeners holds no empty lists.
					list.remove(p.getListener());
					if (list.isEmpty()) {
						mListeners.remove(p.getKey());
					}
				}
			}
			mPackets.remove(listenerOwner);
		}
	}

	/**
	 * Clear all listeners without exception
	 * 
	 */
	public void clearListeners() {
		// Owner packets go too, so a later removeListeners finds none of the cleared listeners.
		mListeners.clear();
		mPackets.clear();
	}

}
