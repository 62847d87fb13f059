/*
 * Handles the Remove button of the edit-item sheet: it deletes the row at the holder's current
 * position, closes the sheet, refreshes the list and has SfOrderEditActivity recompute totals.
 */
package com.synevik.library;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldevio.pos.storefront.activity.SfOrderEditActivity;

public class RemoveClickListener implements View.OnClickListener {

    private final EditItemClickListener listener;
    private final BottomSheetDialog sheet;
    public RemoveClickListener(EditItemClickListener listener, BottomSheetDialog sheet) {
        this.listener = listener;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        // At position -1 the row is unbound, so nothing is removed and the sheet stays open.
        if (listener.holder.getAdapterPosition() != -1) {
            listener.adapter.items.remove(listener.holder.getAdapterPosition());
            sheet.dismiss();
            listener.adapter.notifyDataSetChanged();
            ((SfOrderEditActivity) CartItemsAdapter2.getContext(listener.adapter)).computeTotals(listener.adapter.items);
        }
    }
}
