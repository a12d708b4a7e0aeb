/*
 * Stand-in for the app's backend: deleteCatalogs (VZyRequestService.DELETE_CATALOGS), arg 0 a
 * list of {id}: those catalogs go. DeleteApplyBooksHandler does the same for apply books.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;
import com.v.zy.server.UploadStore;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VArrayModel;

@VProtocolTag(VZyRequestService.DELETE_CATALOGS)
public class DeleteCatalogsHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		StandInState state = StandInState.get();
		synchronized (state) {
			UploadStore.remove(state, listKey(), (VArrayModel) c.getModelArg(0, new VArrayModel()));
		}
		c.succeed();
	}

	protected String listKey() {
		return "catalogs";
	}
}
