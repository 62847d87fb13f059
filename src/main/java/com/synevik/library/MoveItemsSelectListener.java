/*
 * Handles the choice in the move-target list. For each item in the emptied category's snapshot it
 * writes the chosen category's id and displayed name, then removes the old row and deletes the old
 * category document.
 */
package com.synevik.library;

import android.view.View;
import android.widget.Toast;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.google.firebase.firestore.DocumentSnapshot;

public class MoveItemsSelectListener implements MaterialDialog.ListCallbackSingleChoice {

    public final MoveTargetsCallback callback;

    public MoveItemsSelectListener(MoveTargetsCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // The list opens with -1 preselected, so -1 means no target was chosen and nothing is
        // written.
        if(which != -1) {
            callback.adapter.progressDialog.p(R.string.moving);
            callback.adapter.progressDialog.show();
            // The id comes from categoryIds at the chosen index, which lines up with the displayed
            // name, because MoveTargetsCallback fills both lists together.
            for (DocumentSnapshot snap : callback.snapshots) {
                Reff.getBusinessItems(LocalSave.getSelectedBusinessId(callback.adapter.context)).S(snap.getId())
                        .z(
                                "catId", callback.categoryIds.get(which),
                                "catName", text
                        );
            }
            Toast.makeText(callback.adapter.context, callback.adapter.movedCategoryName + callback.adapter.context.getString(R.string.moved), Toast.LENGTH_LONG).show();
            // Removes the row of the emptied category, wherever it is now.
            callback.adapter.removeCategory(callback.categoryId);
            callback.adapter.notifyDataSetChanged();
            dialog.dismiss();
            callback.adapter.progressDialog.dismiss();
            // The old category document is deleted only after every item update has been issued
            // and the dialogs are closed.
            Reff.getBusinessCategory(LocalSave.getSelectedBusinessId(callback.adapter.context)).S(callback.categoryId).j();
        }
        return true;
    }

}
