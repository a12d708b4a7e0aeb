/*
 * Stand-in for the app's backend: a new book (VZyRequestService.ADD_BOOK) with its cover and CIP
 * pictures. Both files are stored and an apply book naming them is added, under review, to the
 * uploader's upload states; the reply is that apply book.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;
import com.v.zy.server.UploadStore;

import java.io.IOException;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VObjectModel;

@VProtocolTag(VZyRequestService.ADD_BOOK)
public class AddBookHandler extends AVRespHandler {
	public final static int MISSING_PICTURE = 2001;

	@Override
	protected void handleContext(VRespContext c) {
		VObjectModel book = (VObjectModel) c.getModelArg(0, new VObjectModel());
		if (!c.hasFile("cover") || !c.hasFile("cip")) {
			c.failed(MISSING_PICTURE, "请拍摄封面和CIP页");
		}
		VObjectModel apply = new VObjectModel();
		apply.put("name", book.has("name") ? book.getString("name") : "");
		try {
			apply.put("cover", UploadStore.save(c.getFile("cover"), "cover"));
			apply.put("cip", UploadStore.save(c.getFile("cip"), "cip"));
		} catch (IOException e) {
			c.failed(-6005, "保存图片失败");
		}
		StandInState state = StandInState.get();
		synchronized (state) {
			apply.put("id", UploadStore.nextId(state.getList(UploadStore.APPLY_BOOKS)));
			UploadStore.apply(state, book.getLong("uploader"), apply);
		}
		c.succeed(apply);
	}
}
