/*
 * Stand-in for the app's backend: the user's catalog of a book (VZyRequestService.LOAD_CATALOG).
 * A user without one gets a new empty catalog (status 1, no pages yet).
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;
import com.v.zy.server.UploadStore;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VArrayModel;
import org.prilarex.model.VObjectModel;

@VProtocolTag(VZyRequestService.LOAD_CATALOG)
public class LoadCatalogHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		long bookId = ((VObjectModel) c.getModelArg(0, new VObjectModel())).getLong("id");
		long userId = c.getLongArg(1);
		StandInState state = StandInState.get();
		synchronized (state) {
			VArrayModel catalogs = state.getList("catalogs");
			for (int i = 0; i < catalogs.getCount(); i++) {
				VObjectModel catalog = catalogs.getObjectModel(i);
				if (catalog.getLong("book_id") == bookId && catalog.getLong("uploader") == userId) {
					c.succeed(catalog);
					return;
				}
			}
			VObjectModel catalog = new VObjectModel();
			catalog.put("book_id", bookId);
			catalog.put("uploader", userId);
			catalog.put("catalog", "");
			catalog.put("status", UploadTasksHandler.DRAFT);
			UploadStore.add(state, "catalogs", catalog);
			c.succeed(catalog);
		}
	}
}
