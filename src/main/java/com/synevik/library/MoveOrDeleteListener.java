/*
 * Handles the positive button: when the snapshot holds items, it reopens the progress dialog and
 * loads the move targets; when it is empty, it deletes the category directly.
 */
package com.synevik.library;

import com.google.firebase.firestore.QuerySnapshot;

public class MoveOrDeleteListener implements MaterialDialog.SingleButtonCallback {

    public final DeleteCategoryCallback callback;
    public final QuerySnapshot items;

    public MoveOrDeleteListener(DeleteCategoryCallback callback, QuerySnapshot items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // This is the same size test DeleteCategoryCallback used when it labelled the button.
        if (items.size() > 0) {
            callback.adapter.progressDialog.show();
            callback.adapter.showMoveTargets(items, callback.categoryId, callback.holder);
        }
        else {
            callback.adapter.deleteCategory(callback.categoryId, callback.holder);
        }
    }

}
