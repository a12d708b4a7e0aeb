/*
 * Base server-side handler whose contexts are plain VRespContext instances.
 */
package org.prilarex.comm.response;

/**
 * 响应处理类,作为服务端接收命令请求使用
 */
public abstract class AVRespHandler extends AVBaseRespHandler {
	
	@Override
	protected VRespContext createContext() {
		return new VRespContext();
	}
	
}
