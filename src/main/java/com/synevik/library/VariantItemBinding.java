/*
 * Holds typed references to the views of one variant-picker row, looked up once when the binding
 * is made. inflate builds the row from its layout and can attach it to a parent, while bind wraps
 * a row that is already inflated; both paths end in the private constructor. getRoot returns the
 * row's root LinearLayout.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnevia.cjbem.pos.R;

/** Binding for layout/variant_picker_item: a row of the variant picker. */
public final class VariantItemBinding implements ViewBinding {
    public final LinearLayout container;
    public final TextView unitText;
    public final TextView priceText;
    public final TextView stockText;
    public final ImageView decrementButton;
    public final ImageView incrementButton;
    public final LinearLayout quantityLayout;
    public final EditText quantityEditText;
    public final LinearLayout fractionLayout;
    public final EditText fractionEditText;

    private VariantItemBinding(View root) {
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException; the
        // lookups below give null for any id the view does not contain.
        this.container = (LinearLayout) root;
        this.unitText = root.findViewById(R.id.unit_text);
        this.priceText = root.findViewById(R.id.price_text);
        this.stockText = root.findViewById(R.id.stock_text);
        this.decrementButton = root.findViewById(R.id.decrement_button);
        this.incrementButton = root.findViewById(R.id.increment_button);
        this.quantityLayout = root.findViewById(R.id.quantity_layout);
        this.quantityEditText = root.findViewById(R.id.quantity_edit_text);
        this.fractionLayout = root.findViewById(R.id.fraction_layout);
        this.fractionEditText = root.findViewById(R.id.fraction_edit_text);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return container;
    }

    @NonNull
    public static VariantItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VariantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated with attach set to false, so inflate returns the row itself rather
        // than the parent. A given parent still supplies the row's layout params, and addView
        // attaches the row afterwards if asked.
        View root = inflater.inflate(R.layout.variant_picker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VariantItemBinding bind(@NonNull View rootView) {
        return new VariantItemBinding(rootView);
    }
}
