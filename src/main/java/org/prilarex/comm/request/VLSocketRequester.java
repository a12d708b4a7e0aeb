/*
 * Multiplexes requests over one long-lived socket. The first request opens the connection, starts
 * a second VRunLoop for the heartbeat and reply timeouts, and starts a RequestReader thread. Each
 * request is tagged with a fresh UUID and kept in mContextMap until a reply with that tag, its
 * timeout or a dropped connection removes it through the overridden taskFinished and taskFailed.
 * interrupt tears the connection down and fails whatever is still pending, and the next request
 * reconnects.
 */
package org.prilarex.comm.request;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.prilarex.comm.VCommConfig;
import org.prilarex.comm.VRespData;
import org.prilarex.utils.VUUIDUtil;
import org.prilarex.utils.net.VSocketUtil;
import org.prilarex.utils.threading.VRunLoop;

public class VLSocketRequester extends AVRequester {
	private final Object mLock = new Object();
	private Socket mClient;
	private String mHost;
	private int mPort;
	public VLSocketRequester(String host, int port, int heartbeatInterval, IVLSocketRequesterListener listener)
	{
		this.mHost = host;
		this.mPort = port;
		this.mHeartbeatInterval = heartbeatInterval;
		this.mListener = listener;
		this.mHeartbeatAction = new HeartbeatAction(this);
		// Request tasks therefore run on the base class's loop rather than on one thread each.
		this.setUseRunLoop(true);
	}
	
	private DataOutputStream mOutputStream;
	DataInputStream mInputStream;
	IVLSocketRequesterListener mListener;
	int mHeartbeatInterval;
	
	boolean mRun;
	/**
	 * Replies whose tag is no longer in the map, such as ones arriving after a timeout, are
	 * dropped.
	 */
	final void readRespData(VRespData respData)
	{
		String tag=respData.getTag();
		VReqContext context=this.getContext(tag);
		if (context!=null)
		{
			this.taskFinished(context, respData);
		}
	}
	
	final void waitTimeout(VReqContext context)
	{
		this.taskFailed(context, -5006,"响应结果超时");
	}
	
	private boolean mClosed;
	/**
	 * Distinct from the base class's private loop that runs request tasks; this one carries the
	 * heartbeat and per-request timeout actions.
	 */
	VRunLoop mRunLoop;
	
	private void open(VReqContext context) throws IOException
	{
		if (mClient == null)
		{
			mClient=new Socket(mHost, mPort);
			// The read timeout comes from the request that opened the socket and stays for the
			// connection's lifetime.
			mClient.setSoTimeout(((Integer)context.getConfig(VCommConfig.REQUEST_TIME_OUT))*1000);
			mInputStream=new DataInputStream(mClient.getInputStream());
			mOutputStream=new DataOutputStream(mClient.getOutputStream());
			// Resetting mClosed and mRun lets a requester that was stopped or interrupted
			// reconnect and be interrupted again.
			mClosed = false;
			mRun=true;
			mRunLoop = new VRunLoop();
			mRunLoop.start();
			this.mRunLoop.addAction(this.mHeartbeatAction, this.mHeartbeatInterval * 1000);
			runRead();
		}
	}
	
	/**
	 * mRun makes repeat calls do nothing. Clearing mClient lets the next request reconnect.
	 * Requests still waiting for replies fail, since their timeouts stop with the loop.
	 * onInterrupt fires only for drops that stop() did not start.
	 */
	protected void interrupt()
	{
		if (!this.mRun)
			return;
		
		this.mRun = false;
		if (mRunLoop != null)
		{
			mRunLoop.stop();
			mRunLoop = null;
		}
		if (mClient != null)
		{
			synchronized(mLock)
			{
				try
				{
					mInputStream.close();
					mOutputStream.close();
					mClient.close();
					mClient=null;
				}
				catch(IOException ex)
				{
					mClient=null;
					mOutputStream=null;
					mInputStream=null;
				}
			}
		}
		// Values are copied to an array first because taskFailed removes each entry from the map
		// during the loop.
		for (Object c : mContextMap.values().toArray())
			this.taskFailed((VReqContext) c, -5004, "发生IO异常:连接已断开");
		if (!mClosed && mListener != null)
			mListener.onInterrupt();
	}
	
	
	protected void requestContext(VReqContext context)
	{
		String tag=VUUIDUtil.getUUID();
		context.getReqData().setTag(tag);
		// The context is registered before the send so that a fast reply can already find it by
		// tag.
		mContextMap.put(tag, context);
		try {
			this.open(context);
			VSocketUtil.writeTextNotReturn(mOutputStream, context.getReqStr(), (String)context.getConfig(VCommConfig.CHARSET));
			mRunLoop.addAction(new RequestTimeoutAction(this, context), ((Integer)context.getConfig(VCommConfig.REQUEST_TIME_OUT)) * 1000);
		} catch (Exception e) {
			this.taskFailed(context, -5004, "发生IO异常:"+e.getMessage());
			// A failed send drops the whole connection, which also fails the other pending
			// requests.
			this.interrupt();
		}
	}
	
	// The sending, reader and loop threads all use this map.
	private Map mContextMap=Collections.synchronizedMap(new HashMap());
	
	private void runRead()
	{
		RequestReader r=new RequestReader(this);
		r.start();
	}
	
	public void stop()
	{
		synchronized(this)
		{
			super.stop();
			mClosed = true;
			this.interrupt();
			
			// onClose is called on every stop, even when no connection was ever opened.
			if (mListener != null)
				mListener.onClose();
		}
	}
	
	protected VReqContext getContext(String tag)
	{
		if (mContextMap.containsKey(tag) == true)
			return (VReqContext) mContextMap.get(tag);
		
		return null;
	}

	protected Runnable mHeartbeatAction;
	
	protected void taskFailed(VReqContext context, int code, String description) {
		super.taskFailed(context, code, description);
		mContextMap.remove(context.getReqTag());
	}

	protected void taskFinished(VReqContext context,String str)
	{
		super.taskFinished(context, str);
		mContextMap.remove(context.getReqTag());
	}
	
	protected void taskFinished(VReqContext context, VRespData respData)
	{
		super.taskFinished(context, respData);
		mContextMap.remove(context.getReqTag());
	}
}
