/*
 * Checks that VRunLoop runs queued actions in order of due time rather than order added, and that
 * removeAction cancels a delayed action before it is due.
 */
package org.prilarex.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.prilarex.utils.threading.VRunLoop;

public class VRunLoopTest {
	@Test
	public void delayedActionsRunInTimeOrderAndRemovedOnesNot() throws Exception {
		final List<String> ran = Collections.synchronizedList(new ArrayList<String>());
		final CountDownLatch done = new CountDownLatch(1);
		VRunLoop loop = new VRunLoop();
		loop.start();
		Runnable removed = () -> ran.add("removed");
		// Added with delays of 300, 100 and 50 ms and then none, so the expected order now, early,
		// late differs from the order added.
		loop.addAction(() -> { ran.add("late"); done.countDown(); }, 300);
		loop.addAction(removed, 100);
		loop.addAction(() -> ran.add("early"), 50);
		loop.addAction(() -> ran.add("now"));
		loop.removeAction(removed);
		long t0 = System.currentTimeMillis();
		done.await(3, TimeUnit.SECONDS);
		long took = System.currentTimeMillis() - t0;
		// A little more time before stopping, so an action still left to run would show up in the
		// list.
		Thread.sleep(100);
		loop.stop();
		assertEquals("[now, early, late]", ran.toString());
		// 250 rather than 300 allows some slack in timing.
		assertEquals(true, took >= 250);
	}
}
