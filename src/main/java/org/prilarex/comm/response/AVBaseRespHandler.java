/*
 * Template for response handlers: handleRespContext wraps the subclass's handleContext between
 * handleBegin and handleFinish. Any exception it throws is passed to the context's failed method.
 */
package org.prilarex.comm.response;

public abstract class AVBaseRespHandler implements IVRespHandler {

	@Override
	public VRespContext createRespContext() {
		return createContext();
	}

	protected abstract VRespContext createContext();

	@Override
	public void handleRespContext(VRespContext c) {
		c.handleBegin();
		try {
			handleContext(c);
		} catch (Exception e) {
			c.failed(e);
		}
		c.handleFinish();
	}

	protected abstract void handleContext(VRespContext c);
	
}
