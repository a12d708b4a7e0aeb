/*
 * Background reader for a VLSocketRequester: it reads UTF-8 text messages from the requester's
 * input stream and deserializes each into VReqData. Responses are queued on the requester's run
 * loop, and other messages go to the listener on this thread.
 */
package org.prilarex.comm.request;

import java.io.IOException;

import org.prilarex.comm.VCommUtil;
import org.prilarex.comm.VReqData;
import org.prilarex.model.serialize.json.VJSONSerializeFactory;
import org.prilarex.utils.net.VSocketUtil;

class RequestReader extends Thread {
	
	final VLSocketRequester requester;
	
	RequestReader(VLSocketRequester requester) {
		this.requester = requester;
	}

	@Override
	public void run() {
		super.run();
		//当前连接没有断开循环读取
		while (requester.mRun) {
			try {
				String resp = VSocketUtil.readText(
						requester.mInputStream, "UTF-8");
				VReqData reqData = (VReqData)VJSONSerializeFactory
						.getInstance().deserialize(resp, new VReqData());
				// Response-type messages are queued as ResponseTask actions rather than handled
				// here, so readRespData runs wherever mRunLoop executes its actions.
				if (reqData.getType() == VCommUtil.TYPE_RESPONSE)
					requester.mRunLoop.addAction(new ResponseTask(this, reqData));
				else {
					if (requester.mListener != null)
						requester.mListener.onRequest(reqData);
				}
			} catch (IOException e) {
				e.printStackTrace();
				requester.interrupt();
			}
		}
	}
	
}
