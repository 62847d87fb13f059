/*
 * Receives the cached category list for the move dialog and splits it. Every category other than
 * the one being emptied adds its name and id to the shared lists, while the emptied one's name
 * goes into the adapter's movedCategoryName. With at least one target, it opens a single-choice
 * list handled by MoveItemsSelectListener; with none, it shows a toast and opens the add-category
 * screen.
 */
package com.synevik.library;

import com.google.android.gms.tasks.OnSuccessListener;
import android.widget.Toast;

import com.eldevio.com.inventory.activity.InventoryMainActivity;
import com.eldevio.pos.common.model.Category;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import java.util.List;

public class MoveTargetsCallback implements OnSuccessListener<QuerySnapshot> {

    public final CategoryAdapter adapter;
    public final String categoryId;
    /**
     * Raw lists created in CategoryAdapter.showMoveTargets; names and ids stay index-aligned.
     */
    public final List categoryNames;
    public final List categoryIds;
    public final QuerySnapshot snapshots;
    public final int position;

    public MoveTargetsCallback(CategoryAdapter adapter, String categoryId, List categoryNames, List categoryIds, QuerySnapshot snapshots, int position) {
        this.adapter = adapter;
        this.categoryId = categoryId;
        this.categoryNames = categoryNames;
        this.categoryIds = categoryIds;
        this.snapshots = snapshots;
        this.position = position;
    }

    @Override
    public void onSuccess(QuerySnapshot documentSnapshots) {
        adapter.progressDialog.dismiss();
        for (DocumentSnapshot snap : documentSnapshots) {
            // Ids are compared ignoring case. With categories A, B and C and B being emptied,
            // names become A and C, ids become those of A and C, and movedCategoryName becomes B's
            // name.
            if (!snap.getId().equalsIgnoreCase(categoryId)) {
                categoryNames.add(snap.toObject(Category.class).getName());
                categoryIds.add(snap.toObject(Category.class).getoId());
            }
            else {
                adapter.movedCategoryName = snap.toObject(Category.class).getName();
            }
        }
        if (categoryNames.size() > 0) {
            new MaterialDialog.Builder(adapter.context)
                    .H(R.string.category_move_targets)
                    .r(categoryNames)
                    .L("lato_bold.ttf", "lato_regular.ttf").K(R.color.dialog_accent)
                    .t(-1, new MoveItemsSelectListener(this))
                    .C(R.string.ok_move)
                    .v(R.string.cancel)
                    .G();
        }
        else {
            Toast.makeText(adapter.context, R.string.no_categories_available, Toast.LENGTH_LONG).show();
            ((InventoryMainActivity) adapter.context).openAddCategory(null);
        }
    }

}
