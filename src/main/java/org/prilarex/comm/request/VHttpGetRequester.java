/*
 * Sends the request as a URL-encoded "req" query parameter over HTTP GET and passes the reply text
 * to the base class for deserialization; requests carrying files fail with -5002 instead.
 */
package org.prilarex.comm.request;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.prilarex.comm.VCommConfig;
import org.prilarex.utils.net.VHttpUtil;

public class VHttpGetRequester extends AVRequester {
	private String mAddress;
	public VHttpGetRequester(String address)
	{
		mAddress=address;
	}
	protected void requestContext(VReqContext context) {
		if (context.hasFiles())
		{
			this.taskFailed(context, -5002, "HttpGet不支持发送Files");
		}
		else
		{
			try {
				String charset=(String)context.getConfig(VCommConfig.CHARSET);
				String reqStr=URLEncoder.encode(context.getReqStr(), charset);
				// REQUEST_TIME_OUT is in seconds, so a value of 30 becomes 30000 ms; the reply is
				// read with a 4096-byte buffer.
				String respStr = VHttpUtil.readHttpResult(VHttpUtil.doGet(mAddress, "req="+reqStr, charset,((Integer)context.getConfig(VCommConfig.REQUEST_TIME_OUT))*1000), 4096, charset);
				this.taskFinished(context, respStr);
			} catch (UnsupportedEncodingException e) {
				this.taskFailed(context, -5003,"不支持的字符集:"+e.getMessage());
			} catch (IOException e) {
				this.taskFailed(context, -5004,"发生IO异常:"+e.getMessage());
			}
		}
	}

}
