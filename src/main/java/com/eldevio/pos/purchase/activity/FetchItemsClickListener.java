/*
 * Click handler for the variant sheet's refresh control. It keeps the activity, context, item,
 * adapter and sheet dialog, and on click reads the item document by its oId from the Firestore
 * cache only, using the business id selected for the context. FetchItemsCallback receives the
 * result and reads these fields back to update the adapter, the activity and the dialog.
 */
package com.eldevio.pos.purchase.activity;

import android.content.Context;
import android.view.View;

import com.synevik.library.BottomSheetDialog;
import com.synevik.library.cn3;
import com.google.firebase.firestore.Source;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Items;

public class FetchItemsClickListener implements View.OnClickListener {
    public final AddPurchaseActivity activity;
    public final Context context;
    public final Items items;
    public final cn3 adapter;
    public final BottomSheetDialog dialog;

    public FetchItemsClickListener(AddPurchaseActivity activity, Context context, Items items, cn3 adapter, BottomSheetDialog dialog) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Read the item from the cache and hand its matching variant to the adapter.
        Reff.getBusinessItems(LocalSave.getSelectedBusinessId(this.context)).S(items.getoId()).m(Source.CACHE).addOnSuccessListener(new FetchItemsCallback(this));
    }
}
