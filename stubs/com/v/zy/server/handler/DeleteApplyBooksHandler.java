/*
 * Stand-in for the app's backend: deleteApplyBooks (VZyRequestService.DELETE_APPLY_BOOKS), arg 0 a
 * list of {id}: those apply books under review go.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.UploadStore;

import org.prilarex.comm.response.VProtocolTag;

@VProtocolTag(VZyRequestService.DELETE_APPLY_BOOKS)
public class DeleteApplyBooksHandler extends DeleteCatalogsHandler {
	@Override
	protected String listKey() {
		return UploadStore.APPLY_BOOKS;
	}
}
