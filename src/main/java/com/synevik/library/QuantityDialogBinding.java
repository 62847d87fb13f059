/*
 * Holds the quantity sheet's root, close button and quantity input, each looked up by id once so
 * callers do not repeat the lookups. inflate builds the layout and adds it to the parent itself
 * when asked. bind then finds the two child views under the root.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnevia.cjbem.pos.R;

/** Binding for layout/quantity_dialog: the quantity sheet of an item sold in fractions. */
public final class QuantityDialogBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView closeButton;
    public final EditText quantityInput;

    private QuantityDialogBinding(LinearLayout rootLayout, ImageView closeButton, EditText quantityInput) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.quantityInput = quantityInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static QuantityDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and only added by hand when attachToParent is
        // true. Either way, bind receives the layout's own root view rather than the parent.
        View root = inflater.inflate(R.layout.quantity_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuantityDialogBinding bind(@NonNull View rootView) {
        // The root view must be a LinearLayout, or the cast fails. The two child views are taken
        // as found.
        return new QuantityDialogBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.close_button),
                rootView.findViewById(R.id.quantity_input));
    }
}
