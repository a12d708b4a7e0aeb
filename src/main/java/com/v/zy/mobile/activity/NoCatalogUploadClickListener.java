/*
 * Click handler that submits a no-catalog book's catalog to the server, but only once the book
 * holds some answer content.
 */
package com.v.zy.mobile.activity;

import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyBook;

class NoCatalogUploadClickListener implements View.OnClickListener {
    final VZyUploadNoCataLogTaskActivity.BookAdapter holder ;
    final VZyBook book ;

    NoCatalogUploadClickListener(VZyUploadNoCataLogTaskActivity.BookAdapter holder, VZyBook book) {
        this.holder = holder ;
        this.book = book ;
    }

    @Override
    public void onClick(View v) {
        LogUtils.e(book + "");
        // The book needs catalog info whose catalog text is present and non-empty; otherwise a
        // toast asks for at least one answer page and nothing is sent.
        if (!book.hasCatalogInfo() || !book.getCatalogInfo().hasCatalog() || TextUtils.isEmpty(book.getCatalogInfo().getCatalog())){
            holder.activity.showToast("请至少上传一页答案!");
            return;
        }
        // The reply goes to NoCatalogCatalogResponse, which moves the book into the
        // uploading-catalog map.
        AppContext.getService().updateCatalog("h", 4, book.getCatalogInfo(), null, -1, new NoCatalogCatalogResponse(this, holder.activity));
    }
}
