/*
 * Stand-in for the app's backend: deleteApplyBooks (VZyRequestService.DELETE_APPLY_BOOKS), arg 0 a
 * list of {id}: those apply books under review go, and the catalogs of those that are catalogs
 * sent for review with them.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;
import com.v.zy.server.UploadStore;

import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VArrayModel;
import org.prilarex.model.VObjectModel;

@VProtocolTag(VZyRequestService.DELETE_APPLY_BOOKS)
public class DeleteApplyBooksHandler extends DeleteCatalogsHandler {
	@Override
	protected void handleContext(VRespContext c) {
		VArrayModel ids = (VArrayModel) c.getModelArg(0, new VArrayModel());
		VArrayModel catalogs = new VArrayModel();
		StandInState state = StandInState.get();
		synchronized (state) {
			for (int i = 0; i < ids.getCount(); i++) {
				VObjectModel entry = UploadStore.applicationOf(state, ids.getObjectModel(i).getLong("id"));
				if (entry != null) {
					catalogs.add(entry.getObjectModel("item").getObjectModel("catalog_info"));
				}
			}
			UploadStore.remove(state, "catalogs", catalogs);
		}
		super.handleContext(c);
	}

	@Override
	protected String listKey() {
		return UploadStore.APPLY_BOOKS;
	}
}
