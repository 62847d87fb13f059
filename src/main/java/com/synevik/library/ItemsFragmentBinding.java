package com.synevik.library;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding of layout items_fragment (the storefront items page, ItemsFragment): the views its code reaches by field; the class
 * made for the layout finds them in the inflated layout.
 */
public abstract class ItemsFragmentBinding extends ViewDataBinding {

    /** Drops the changes. */
    public View A;

    /** The filter row. */
    public View B;

    /** Shows the published variants. */
    public CompoundButton C;

    /** The items and their variants. */
    public RecyclerView D;

    /** Shows the variants not published. */
    public CompoundButton F;

    /** Adds an item or a category. */
    public View w;

    /** Shows all variants. */
    public CompoundButton x;

    /** Publishes the changes. */
    public View y;

    /** Shown while variants are changed. */
    public View z;

    protected ItemsFragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
