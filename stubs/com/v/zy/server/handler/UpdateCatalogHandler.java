/*
 * Stand-in for the app's backend: updateCatalog (VZyRequestService.UPDATE_CATALOG), args status,
 * catalog {id}, index. The received files page1, page2, ... are stored in that order and their names
 * go into the catalog's page list ("catalog", names joined by ","), replacing page index or, for
 * -1, added at the end; the catalog takes the status. Status 2 or 3 sends it for review from the
 * catalog screen: it becomes one of the uploader's apply books under review (UploadStore.apply), once.
 * The reply is the catalog.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;
import com.v.zy.server.UploadStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VObjectModel;

@VProtocolTag(VZyRequestService.UPDATE_CATALOG)
public class UpdateCatalogHandler extends AVRespHandler {
	public final static int NO_CATALOG = 2002;

	@Override
	protected void handleContext(VRespContext c) {
		int status = c.getIntArg(0);
		long id = ((VObjectModel) c.getModelArg(1, new VObjectModel())).getLong("id");
		int index = c.getIntArg(2);
		StandInState state = StandInState.get();
		synchronized (state) {
			VObjectModel catalog = UploadStore.find(state, "catalogs", id);
			if (catalog == null) {
				c.failed(NO_CATALOG, "目录不存在");
			}
			String text = catalog.has("catalog") ? catalog.getString("catalog") : "";
			List<String> pages = new ArrayList<String>(text.length() == 0 ? new ArrayList<String>() : Arrays.asList(text.split(",")));
			if (c.hasFiles()) {
				for (int page = 1; c.getFiles().has("page" + page); page++) {
					try {
						String name = UploadStore.save(c.getFiles().get("page" + page), "page" + page);
						if (index >= 0 && index < pages.size()) {
							pages.set(index++, name);
						} else {
							pages.add(name);
						}
					} catch (IOException e) {
						c.failed(-6005, "保存图片失败");
					}
				}
			}
			catalog.put("catalog", String.join(",", pages));
			catalog.put("status", status);
			if ((status == 2 || status == 3) && UploadStore.applicationOf(state, id) == null) {
				VObjectModel apply = new VObjectModel();
				apply.put("id", id);
				apply.put("name", state.findItem("books", catalog.getLong("book_id")).getString("name"));
				apply.put("catalog_info", UploadStore.copy(catalog));
				UploadStore.apply(state, catalog.getLong("uploader"), apply);
			}
			c.succeed(catalog);
		}
	}
}
