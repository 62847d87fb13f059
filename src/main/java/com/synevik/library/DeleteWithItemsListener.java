/*
 * Handles the negative button of the delete dialog: it shows the adapter's progress dialog again,
 * then deletes the category together with every item in the snapshot it was given.
 */
package com.synevik.library;

import com.google.firebase.firestore.QuerySnapshot;

public class DeleteWithItemsListener implements MaterialDialog.SingleButtonCallback {

    public final DeleteCategoryCallback callback;
    public final QuerySnapshot items;

    public DeleteWithItemsListener(DeleteCategoryCallback callback, QuerySnapshot items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        callback.adapter.progressDialog.show();
        callback.adapter.deleteCategoryWithItems(items, callback.categoryId, callback.holder);
    }

}
