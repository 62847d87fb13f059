/*
 * Posts SelectAllRunnable to the fraction field on every focus change, whether focus is gained or
 * lost, so the cursor move runs after the current focus event has finished.
 */
package com.synevik.library;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class FocusSelectListener implements View.OnFocusChangeListener {
    public final SaleItemsAdapter.ViewHolder holder;
    public final SaleItemsAdapter this$0;

    public FocusSelectListener(SaleItemsAdapter.ViewHolder holder, SaleItemsAdapter saleItemsAdapter) {
        this.holder = holder;
        this.this$0 = saleItemsAdapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(v, "v");
        this.holder.getFractionEditText().post(new SelectAllRunnable(this.this$0, this.holder));
    }
}
