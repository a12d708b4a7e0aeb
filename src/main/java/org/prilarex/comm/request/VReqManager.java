/*
 * Keeps named requesters, each started on add and stopped on remove, replace or clear, and routes
 * each request to one by name together with the manager's shared configs. An unknown name is
 * answered at once on the caller's thread with a -5005 result, in the same started-then-finished
 * order a requester would produce. The convenience overloads build the VReqData from a message
 * type and argument builder, attach files and optionally a channel, then route it the same way.
 */
package org.prilarex.comm.request;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.prilarex.comm.VCommUtil;
import org.prilarex.comm.VFilesData;
import org.prilarex.comm.VReqData;
import org.prilarex.model.VArgsBuilder;
import org.prilarex.utils.base.VParams;

public class VReqManager implements IVReqManager{
	/**
	 * 创建请求管理器
	 * @param configs 请求上下文配置参数列表,如VCommConfig.CHARSET
	 * @see org.prilarex.comm.VCommConfig
	 */
	public VReqManager(VParams configs)
	{
		mConfigs=configs;
	}
	public VReqManager()
	{
		this(new VParams());	
	}
	private HashMap mRequesterMap = new HashMap();
	
	private VParams mConfigs;
	
	/**
	 * 所有请求上下文配置参数列表,如VCommConfig.CHARSET
	 * @see org.prilarex.comm.VCommConfig
	 */
	public VParams getConfigs()
	{
		return mConfigs;
	}

	/**
	 * 所有请求上下文配置参数列表,如VCommConfig.CHARSET
	 * @param configs
	 * @see org.prilarex.comm.VCommConfig
	 */
	public void setConfigs(VParams configs)
	{
		mConfigs=configs;
	}
	
	
	
	/**
	 * 增加一个请求器
	 * @param name 请求器名称
	 * @param req 请求器
	 */
	public void add(String name, IVRequester req)
	{
		// Any requester already under this name is stopped before the new one is started and
		// stored.
		this.remove(name);
		req.start();
		mRequesterMap.put(name, req);
	}
	/**
	 * 删除一个请求器,如果存在的话
	 * @param name 请求器名称
	 */
	public void remove(String name)
	{
		IVRequester r = (IVRequester)mRequesterMap.remove(name);
		if (r != null)
		{
			r.stop();
		}
	}
	
	/**
	 * 清除所有请求器
	 */
	public void clear()
	{
		// Every requester is stopped before the map is emptied, so none keeps its loop or socket
		// running.
		Iterator i = mRequesterMap.entrySet().iterator();
		while (i.hasNext())
		{
			Map.Entry e = (Map.Entry) i.next();
			IVRequester r = (IVRequester)e.getValue();
			r.stop();
		}
		mRequesterMap.clear();
	}
	
	/**
	 * 请求
	 * @param requesterName 指定的请求器名称
	 * @param reqData 请求数据
	 * @param listener 请求监听者
	 */
	public void request(String requesterName, VReqData reqData, IVReqTaskListener listener) {
		IVRequester r=(IVRequester)mRequesterMap.get(requesterName);
		if (r==null)
		{
			listener.taskStarted();
			VReqResultContext context=new VReqResultContext(VCommUtil.createRespData(reqData,-5005, "该Requester找不到,先调用add方法:"+requesterName, null));
			// The synthesized result gets the same configs a requester would have received.
			context.setConfigs(mConfigs);
			listener.taskFinished(context);
		}
		else
		{
			// Configs are passed at call time, so setConfigs affects only later requests.
			r.request(reqData, mConfigs, listener);
		}
	}
	public void request(String requesterName,int msgType, VArgsBuilder argsBuilder, VFilesData filesData, IVReqTaskListener listener)
	{
		VReqData reqData = VCommUtil.createReqData(msgType, argsBuilder);
		reqData.setFiles(filesData);
		this.request(requesterName, reqData, listener);
	}
	public void request(String requesterName,int msgType, int channel, VArgsBuilder argsBuilder, VFilesData filesData, IVReqTaskListener listener)
	{
		VReqData reqData = VCommUtil.createReqData(msgType, argsBuilder);
		reqData.setChannel(channel);
		reqData.setFiles(filesData);
		this.request(requesterName, reqData, listener);
	}
}
