/*
 * Holds one outgoing request, its configs and the listener that hears about it. The listener gets
 * exactly one result, because a race between a reply and a timeout is settled under the context's
 * lock.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.VCommContext;
import org.prilarex.comm.VReqData;
import org.prilarex.comm.VRespData;
import org.prilarex.utils.base.VParams;

/**
 * One request on its way: its data, the configs it is sent with and the listener that gets the
 * result, once.
 */
public class VReqContext extends VCommContext {
	private final IVReqTaskListener mListener;

	public VReqContext(VReqData reqData, VParams configs, IVReqTaskListener listener) {
		setReqData(reqData);
		setConfigs(configs);
		mListener = listener;
	}

	/**
	 * Marks the context begun before the listener hears of it, so state is set by the time the
	 * listener runs.
	 */
	public void listenerStarted() {
		handleBegin();
		mListener.taskStarted();
	}

	/**
	 * Delivers the first response only; a later one (e.g. a timeout after the reply) is dropped.
	 */
	public void listenerFinished(VRespData respData) {
		// The check and the mark happen under one lock, so of two racing callers only the first
		// gets past; the listener is then called outside the lock.
		synchronized (this) {
			if (isHandled()) {
				return;
			}
			handleFinish();
		}
		// The result carries the request's configs, so the listener can still read the options the
		// request was sent with.
		VReqResultContext result = new VReqResultContext(respData);
		result.setConfigs(getConfigs());
		mListener.taskFinished(result);
	}
}
