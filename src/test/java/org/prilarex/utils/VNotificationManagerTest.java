/*
 * Tests VNotificationManager: listeners are registered per owner and key, notifyListener is
 * expected to go through the handler given to createManager when there is one, and removeListeners
 * to drop only that owner's registrations.
 */
package org.prilarex.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.prilarex.utils.notification.IVNotificationListener;
import org.prilarex.utils.notification.VNotificationManager;

public class VNotificationManagerTest {
	@Test
	public void deliversAndRemovesByOwner() {
		final List<String> got = new ArrayList<String>();
		final List<Runnable> posted = new ArrayList<Runnable>();
		VNotificationManager m = VNotificationManager.createManager(posted::add);
		Object a = new Object(), b = new Object();
		m.addListener(a, "k", (key, p) -> got.add("a:" + p));
		m.addListener(b, "k", (key, p) -> got.add("b:" + p));
		m.notifyListener("k", 1);
		assertEquals(0, got.size());
		// Nothing is delivered until the posted Runnable runs, here by hand, and then every
		// listener of k runs in the order added.
		posted.get(0).run();
		assertEquals("[a:1, b:1]", got.toString());

		m.removeListeners(a);
		// With no handler, delivery is expected to happen at once.
		m.setHandler(null);
		m.notifyListener("k", 2);
		assertEquals("[a:1, b:1, b:2]", got.toString());
	}

	@Test
	public void removingAnOwnerKeepsAnotherOwnersOnlyListener() {
		final List<String> got = new ArrayList<String>();
		VNotificationManager m = VNotificationManager.createManager(null);
		Object a = new Object(), b = new Object();
		IVNotificationListener l = (key, p) -> got.add("l");
		m.addListener(a, "k", l);
		m.clearListeners();
		m.addListener(b, "k", l);
		// The same listener object is registered for a, cleared, then registered for b; removing a
		// must keep b's registration.
		m.removeListeners(a);
		m.notifyListener("k", null);
		assertEquals("[l]", got.toString());
	}
}
