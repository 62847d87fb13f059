/*
 * Holds typed references to the variant picker layout's root, header icon and item list, so
 * callers find them once. inflate builds the layout and passes its root to bind, which casts the
 * root and looks up both children.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;

/** Binding for layout/variant_picker: the sheet listing the variants a barcode matches. */
public final class VariantPickerBinding implements ViewBinding {
    public final LinearLayout container;
    public final ImageView headerIcon;
    public final RecyclerView itemList;

    private VariantPickerBinding(LinearLayout container, ImageView headerIcon, RecyclerView itemList) {
        this.container = container;
        this.headerIcon = headerIcon;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return container;
    }

    @NonNull
    public static VariantPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand. So parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.variant_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VariantPickerBinding bind(@NonNull View rootView) {
        // The root view must be a LinearLayout, or the cast throws. A child whose id is missing
        // from the layout comes back null from findViewById.
        return new VariantPickerBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.header_icon),
                rootView.findViewById(R.id.item_list));
    }
}
