package com.synevik.library;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The sheet listing the variants a barcode matches (BarcodeActivity) under its obfuscated name:
 * the views of its twin {@link VariantPickerBinding} (layout variant_picker) under the short names
 * the screen uses.
 */
public final class jj1 {
    private final LinearLayout root;

    /** Close icon (headerIcon). */
    public final ImageView w;

    /** The sheet's container (container). */
    public final LinearLayout A;

    /** The variants (itemList). */
    public final RecyclerView z;

    private jj1(VariantPickerBinding binding) {
        this.root = binding.getRoot();
        this.w = binding.headerIcon;
        this.A = binding.container;
        this.z = binding.itemList;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /** inflate */
    public static jj1 y(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new jj1(VariantPickerBinding.inflate(inflater, parent, attachToParent));
    }
}
