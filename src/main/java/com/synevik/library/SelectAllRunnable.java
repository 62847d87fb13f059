/*
 * Posted by FocusSelectListener, this runs after the focus event; it moves the cursor to the text
 * length, so after "1.5" the cursor sits at position 3.
 */
package com.synevik.library;

import android.widget.EditText;
import kotlin.jvm.internal.Intrinsics;

/* Places the cursor at the end of the fraction field. */
public final class SelectAllRunnable implements Runnable {
    public final SaleItemsAdapter this$0;
    public final SaleItemsAdapter.ViewHolder holder;

    @Override
    public void run() {
        // Does nothing when the adapter was built with a null context or when the field has no
        // text object.
        if (SaleItemsAdapter.access$getContext$p(this.this$0) != null && this.holder.getFractionEditText().getText() != null) {
            EditText fractionEditText = this.holder.getFractionEditText();
            CharSequence text = this.holder.getFractionEditText().getText();
            Intrinsics.checkNotNull(text);
            fractionEditText.setSelection(text.length());
        }
    }

    public SelectAllRunnable(SaleItemsAdapter saleItemsAdapter, SaleItemsAdapter.ViewHolder holder) {
        this.this$0 = saleItemsAdapter;
        this.holder = holder;
    }
}
