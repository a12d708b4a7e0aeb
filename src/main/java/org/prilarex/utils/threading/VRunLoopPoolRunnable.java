package org.prilarex.utils.threading;

/**
 * An action for a VRunLoopPool
 */
public abstract class VRunLoopPoolRunnable implements Runnable {
}
