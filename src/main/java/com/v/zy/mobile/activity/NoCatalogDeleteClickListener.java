/*
 * Confirms deletion of the selected no-catalog books. For each selected position it keeps the book
 * and builds a bare catalog that carries only that book's catalog id. It then sends the ids to
 * deleteCatalogs, with a NoCatalogDeleteResponse that gets the kept books for local cleanup.
 */
package com.v.zy.mobile.activity;

import android.content.DialogInterface;

import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZyCatalog;
import com.v.zy.model.VZyCatalogList;

class NoCatalogDeleteClickListener implements DialogInterface.OnClickListener {
    final VZyUploadNoCataLogTaskActivity activity ;

    NoCatalogDeleteClickListener(VZyUploadNoCataLogTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        VZyCatalogList catalogs = new VZyCatalogList() ;
        VZyBookList books = new VZyBookList() ;
        for ( Integer i : activity.selectedPositions ){
            VZyCatalog catalog = new VZyCatalog() ;
            books.add( activity.books.get(i) ) ;
            // Each selected book must carry catalog info, since its id is read here without a
            // check.
            catalog.setId(activity.books.get(i).getCatalogInfo().getId());
            catalogs.add( catalog ) ;
        }
        AppContext.getService().deleteCatalogs("h", catalogs, new NoCatalogDeleteResponse(this, activity, books));

    }
}
