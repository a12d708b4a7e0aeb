/*
 * Runs each request asynchronously and funnels its outcome through a single listener call. request
 * wraps the data, configs and listener in a VReqContext, signals start, and queues a RequestTask
 * that calls the subclass's requestContext. The task runs on a VRunLoop when start() created one,
 * and otherwise on a new thread per request. Subclasses report back through taskFinished or
 * taskFailed, which deliver a result only while the context is not yet handled.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.VCommConfig;
import org.prilarex.comm.VCommUtil;
import org.prilarex.comm.VReqData;
import org.prilarex.comm.VRespData;
import org.prilarex.model.serialize.IVSerializeFactory;
import org.prilarex.utils.base.VParams;
import org.prilarex.utils.threading.VRunLoop;

public abstract class AVRequester implements IVRequester {
	public AVRequester()
	{		
	}
	
	private boolean mUseRunLoop;
	
	public void setUseRunLoop(boolean useRunLoop)
	{
		mUseRunLoop = useRunLoop;
	}
	
	public boolean useRunLoop()
	{
		return mUseRunLoop;
	}
	
	public void request(VReqData reqData, VParams configs, IVReqTaskListener listener) {
		VReqContext context=new VReqContext(reqData, configs, listener);
		context.listenerStarted();
		Runnable r = new RequestTask(context);
		// When the run loop is off, or after stop() has cleared it, each request gets its own
		// thread.
		if (mRunLoop != null)
		{
			mRunLoop.addAction(r);
		}
		else
		{
			(new Thread(r)).start();
		}
	}
	
	private class RequestTask implements Runnable
	{
		private VReqContext context;
		private RequestTask(VReqContext reqContext)
		{
			this.context=reqContext;
		}
		public void run() {
			taskDo(this.context);
		}
	}
	
	private VRunLoop mRunLoop;
	public void start() {
		if (useRunLoop())
		{
			mRunLoop = new VRunLoop();
			mRunLoop.start();
		}
	}
	public void stop() {
		if (mRunLoop != null)
		{
			mRunLoop.stop();
			mRunLoop = null;
		}
	}
	
	protected void taskDo(VReqContext context)
	{		
		try{
			requestContext(context);
		}catch(Exception e)	{
			taskFailed(context, -5001, "request时发生未知异常:"+e.getMessage());
		}
	}
	protected void taskFailed(VReqContext context, int errorCode, String description) {
		if (!context.isHandled())
		{
			context.listenerFinished(VCommUtil.createRespData(context.getReqData(), errorCode, description, null));	
		}
	}
	protected void taskFinished(VReqContext context, String str) {
		if (!context.isHandled())
		{
			// The reply text is deserialized into a fresh VRespData by the factory stored under
			// SERIALIZE_FACTORY in this request's configs.
			IVSerializeFactory f = (IVSerializeFactory)context.getConfig(VCommConfig.SERIALIZE_FACTORY);
			VRespData respData = (VRespData)f.deserialize(str, new VRespData());
			context.listenerFinished(respData);
		}
	}
	
	protected void taskFinished(VReqContext context, VRespData respData) {
		if (!context.isHandled())
		{
			context.listenerFinished(respData);
		}
	}
	
	protected abstract void requestContext(VReqContext context);
}
