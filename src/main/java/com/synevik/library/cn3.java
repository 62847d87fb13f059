package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;

import java.util.List;

/**
 * The item picker of the purchase form (PurchaseItemAdapter) under the obfuscated name its callers
 * use (SelectItemButtomFragment, AddPurchaseActivity, FetchItemsCallback); the short names hand on
 * to its members.
 */
public class cn3 extends PurchaseItemAdapter {

    public cn3(Context context, List<Items> items) {
        super(context, items);
    }

    /** filter */
    public void R(String text) {
        filter(text);
    }

    /** updateVariant */
    public void W(String itemId, FirestoreVariant variant) {
        updateVariant(itemId, variant);
    }

    /** notifyDataSetChanged */
    public void u() {
        notifyDataSetChanged();
    }
}
