package com.synevik.library;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The sheet in which BarcodeActivity takes the quantity of a variant sold in fractions, under its
 * obfuscated name: the views of its twin {@link QuantityDialogBinding} (layout quantity_dialog)
 * under the short names the screen and its listeners use.
 */
public final class vj1 {
    /** The sheet's root (rootLayout). */
    public final LinearLayout B;

    /** Close icon (closeButton). */
    public final ImageView w;

    /** The quantity typed (quantityInput). */
    public final EditText D;

    private vj1(QuantityDialogBinding binding) {
        this.B = binding.rootLayout;
        this.w = binding.closeButton;
        this.D = binding.quantityInput;
    }

    public LinearLayout getRoot() {
        return B;
    }

    /** inflate */
    public static vj1 y(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new vj1(QuantityDialogBinding.inflate(inflater, parent, attachToParent));
    }
}
