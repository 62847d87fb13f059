/*
 * Runs when the cached item query for a category succeeds. It closes the wait dialog and opens a
 * confirmation dialog whose buttons depend on whether the category still holds items. The positive
 * button goes to MoveOrDeleteListener and the negative one to DeleteWithItemsListener; both are
 * built with this callback, so they can reach its adapter, id and holder.
 */
package com.synevik.library;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.android.gms.tasks.OnSuccessListener;

public class DeleteCategoryCallback implements OnSuccessListener<QuerySnapshot> {

    public final CategoryAdapter adapter;
    public final String categoryName;
    public final String categoryId;
    public final CategoryAdapter.CategoryViewHolder holder;

    public DeleteCategoryCallback(CategoryAdapter adapter, String categoryName, String categoryId, CategoryAdapter.CategoryViewHolder holder) {
        this.adapter = adapter;
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        this.holder = holder;
    }

    @Override
    public void onSuccess(QuerySnapshot items) {
        adapter.progressDialog.dismiss();
        String positive = "";
        String neutral = "";
        String negative = "";
        String content = "";
        // With items, positive means move and negative means delete everything, and the message is
        // the not-empty text, the count and the items text joined by spaces; with none, positive
        // deletes and neutral cancels.
        if(items.size() > 0){
            positive = adapter.context.getString(R.string.yes_move);
            negative = adapter.context.getString(R.string.yes_delete);
            content = adapter.context.getString(R.string.folder_is_not_empty)+" "+items.size()+" "+ adapter.context.getString(R.string.items);
        }
        else {
            positive = adapter.context.getString(R.string.ok_delete);
            neutral = adapter.context.getString(R.string.cancel);
            content = adapter.context.getString(R.string.delete_confirm);
        }
        // The title is the delete_category text plus the category name, all upper case.
        new MaterialDialog.Builder(adapter.context)
                .I((adapter.context.getString(R.string.delete_category) + " " + categoryName).toUpperCase())
                .h(content)
                .L("lato_bold.ttf", "lato_regular.ttf").K(R.color.dialog_accent)
                .D(positive).B(new MoveOrDeleteListener(this, items))
                .w(neutral)
                .y(negative).A(new DeleteWithItemsListener(this, items))
                .G();
    }

}
