/*
 * Holds the views of one cart line, looked up by id in the inflated cart_item_sale layout:
 * quantity, title, price, amount, a discount block with its name and amount, a tax label, a
 * modifier list and a stock indicator. inflate creates the layout without attaching it and adds
 * the root to the parent only when asked and a parent is given. It then builds the binding with no
 * binding component. findViewById leaves a field null for any id the layout lacks.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one line of the cart (layout cart_item_sale).
 */
public class ItemSaleBinding extends ViewDataBinding {

    @NonNull
    public final View itemContainer;

    @NonNull
    public final TextView quantityLabel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final View discountLayout;

    @NonNull
    public final TextView discountNameText;

    @NonNull
    public final TextView discountAmountText;

    @NonNull
    public final View taxLabel;

    @NonNull
    public final RecyclerView modifiersList;

    @NonNull
    public final View stockIndicator;

    public ItemSaleBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields tracked; the binding tracks none, so it never
        // rebinds by itself.
        super(bindingComponent, root, 0);
        // itemContainer is a child found by id, not the root that ViewDataBinding already holds.
        this.itemContainer = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_item_container);
        this.quantityLabel = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_item_quantity);
        this.titleText = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_item_title);
        this.priceText = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_item_price);
        this.amountText = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_item_amount);
        // The discount block and its two texts are separate fields, so callers can hide the whole
        // block or fill the texts alone.
        this.discountLayout = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_item_discount_layout);
        this.discountNameText = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_item_discount_name);
        this.discountAmountText = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_item_discount_amount);
        this.taxLabel = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_item_tax_label);
        this.modifiersList = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_item_modifiers);
        this.stockIndicator = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_item_stock);
    }

    /** Inflates layout cart_item_sale and binds it. */
    @NonNull
    public static ItemSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned view the row's root; the parent
        // only supplies layout params.
        View root = inflater.inflate(com.elnevia.cjbem.pos.R.layout.cart_item_sale, parent, false);
        // A null parent with attachToParent true leaves the row unattached instead of failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemSaleBinding(null, root);
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since the binding sets no variables that would need rebinding.
        return false;
    }
}
