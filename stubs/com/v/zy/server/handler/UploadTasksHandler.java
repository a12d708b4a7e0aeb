/*
 * Stand-in for the app's backend: the upload task centre's lists (VZyRequestService.
 * LOAD_UPLOAD_TASKS), arg 0 the user id. They come from the catalogs the user uploaded, by
 * status: 0 under upload (answers submitted, 2 or 3), 1 catalog under review (4), 2 without a
 * submitted catalog (1), 3 uploaded (5); each is the catalog's book with catalog_info. A catalog
 * sent for review from the catalog screen (2 or 3) is in none while it is an apply book under
 * review (UploadStore.applicationOf, the homework sync's first list).
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;
import com.v.zy.server.UploadStore;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VArgsBuilder;
import org.prilarex.model.VArrayModel;
import org.prilarex.model.VObjectModel;

@VProtocolTag(VZyRequestService.LOAD_UPLOAD_TASKS)
public class UploadTasksHandler extends AVRespHandler {
	public final static int DRAFT = 1;
	public final static int PASSED = 5;

	@Override
	protected void handleContext(VRespContext c) {
		long userId = c.getLongArg(0);
		VArrayModel[] lists = { new VArrayModel(), new VArrayModel(), new VArrayModel(), new VArrayModel() };
		StandInState state = StandInState.get();
		synchronized (state) {
			VArrayModel catalogs = state.getList("catalogs");
			for (int i = 0; i < catalogs.getCount(); i++) {
				VObjectModel catalog = catalogs.getObjectModel(i);
				VObjectModel book = UploadStore.find(state, "books", catalog.getLong("book_id"));
				if (catalog.getLong("uploader") != userId || book == null || UploadStore.applicationOf(state, catalog.getLong("id")) != null) {
					continue;
				}
				int status = catalog.getInt("status");
				book = UploadStore.copy(book);
				book.put("catalog_info", UploadStore.copy(catalog));
				lists[status == 4 ? 1 : status == DRAFT ? 2 : status == PASSED ? 3 : 0].add(book);
			}
		}
		c.succeed(new VArgsBuilder().add(lists[0]).add(lists[1]).add(lists[2]).add(lists[3]));
	}
}
