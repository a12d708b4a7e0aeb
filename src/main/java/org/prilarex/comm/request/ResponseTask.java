/*
 * Run-loop action that converts a received VReqData into VRespData and hands it to readRespData on
 * the requester reached through the queuing reader.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.VReqData;
import org.prilarex.comm.VRespData;

class ResponseTask implements Runnable {

	final RequestReader reader;
	final VReqData data;
	
	ResponseTask(RequestReader reader,VReqData data) {
		this.reader = reader;
		this.data = data;
	}
	
	@Override
	public void run() {
		reader.requester.readRespData((VRespData)data.convert(new VRespData()));
	}

}
