/*
 * Finishes the cache read started by FetchItemsClickListener. In the item document it finds the
 * variant whose id matches the activity's selectedVariant, ignoring case, and hands it with the
 * item's oId to the adapter's W. If none matches, it hands over the activity's own variant
 * instead. It then removes that variant's line from prePurchaseMap, sets dismissHandled so the
 * sheet does not store the line again, and closes the sheet. A null snapshot does nothing.
 */
package com.eldevio.pos.purchase.activity;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.android.gms.tasks.OnSuccessListener;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;

public class FetchItemsCallback implements OnSuccessListener<DocumentSnapshot> {
    public final FetchItemsClickListener listener;

    public FetchItemsCallback(FetchItemsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(DocumentSnapshot documentSnapshot) {
        if (documentSnapshot != null) {
            boolean newSelected = false;
            for (FirestoreVariant variant : documentSnapshot.toObject(Items.class).getPrice_unit()) {
                if (variant.getId().equalsIgnoreCase(listener.activity.selectedVariant.getId())) {
                    listener.adapter.W(listener.items.getoId(), variant);
                    newSelected = true;
                    break;
                }
            }
            if (!newSelected) {
                listener.adapter.W(listener.items.getoId(), listener.activity.selectedVariant);
            }
            listener.activity.prePurchaseMap.remove(listener.items.getoId() + ":::" + listener.activity.selectedVariant.getId());
            listener.activity.dismissHandled = true;
            listener.dialog.dismiss();
        }
    }
}
