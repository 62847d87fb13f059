/*
 * Handles the Save button of the edit-item sheet: it copies the pending quantity from the adapter
 * into the item, closes the sheet, refreshes the list and recomputes totals.
 */
package com.synevik.library;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldevio.pos.storefront.activity.SfOrderEditActivity;

public class SaveClickListener implements View.OnClickListener {

    private final EditItemClickListener listener;
    private final BottomSheetDialog sheet;
    public SaveClickListener(EditItemClickListener listener, BottomSheetDialog sheet) {
        this.listener = listener;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {

        // An unbound row skips the copy, but the sheet still closes. A quantity of 0 is saved as
        // it is, and the line stays in the list.
        if (listener.holder.getAdapterPosition() != -1) {
            if (listener.item.getIsFraction()) {
                listener.item.setQty(listener.adapter.fractionQty);
            } else {
                listener.item.setQty(listener.adapter.integerQty);
            }
        }
        sheet.dismiss();
        listener.adapter.notifyDataSetChanged();
        ((SfOrderEditActivity) CartItemsAdapter2.getContext(listener.adapter)).computeTotals(listener.adapter.items);
    }
}
