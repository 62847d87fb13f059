/*
 * Holds final references to the views of a purchase line layout, set once in the constructor, so
 * code that fills a line reads them without looking views up. ViewDataBinding gets the binding
 * component, the root view and the count of observed local fields; the views follow in a fixed
 * order that a subclass must pass in exactly.
 */
package com.synevik.library;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract data binding of a purchase line (PurchaseItemBinding finds the views): a fixed
 * reference to each view of the layout, in the order PurchaseItemBinding passes them.
 */
public abstract class PurchaseItemBindingBase extends ViewDataBinding {

    /**
     * Each view field is final and set only in the constructor, so a binding always points at the
     * views of the one layout it was made for.
     */
    public final TextView itemNameText;
    public final RelativeLayout headerLayout;
    public final TextView quantityText;
    public final LinearLayout detailsLayout;
    public final RelativeLayout costLayout;
    public final TextView costText;
    public final TextView totalText;
    public final TextView unitText;
    /**
     * A nested RecyclerView; only the reference is kept here, so whoever fills the line must give
     * it an adapter and a layout manager.
     */
    public final RecyclerView variantList;
    public final RelativeLayout deleteLayout;
    public final RelativeLayout rootLayout;
    public final TextView priceText;
    public final TextView titleText;
    public final TextView stockText;
    public final View divider;

    /**
     * Parameters are positional and many share a type (eight TextViews, four RelativeLayouts), so
     * swapping two in a call still compiles but binds the wrong view.
     */
    protected PurchaseItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView itemNameText, RelativeLayout headerLayout, TextView quantityText,
            LinearLayout detailsLayout, RelativeLayout costLayout, TextView costText,
            TextView totalText, TextView unitText, RecyclerView variantList,
            RelativeLayout deleteLayout, RelativeLayout rootLayout, TextView priceText,
            TextView titleText, TextView stockText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.itemNameText = itemNameText;
        this.headerLayout = headerLayout;
        this.quantityText = quantityText;
        this.detailsLayout = detailsLayout;
        this.costLayout = costLayout;
        this.costText = costText;
        this.totalText = totalText;
        this.unitText = unitText;
        this.variantList = variantList;
        this.deleteLayout = deleteLayout;
        this.rootLayout = rootLayout;
        this.priceText = priceText;
        this.titleText = titleText;
        this.stockText = stockText;
        this.divider = divider;
    }
}
