package com.synevik.library;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout purchase_layout_b (the purchase list, PurchaseActivity): the views its code
 * reaches by field; f6 finds them in the inflated layout.
 */
public abstract class e6 extends ViewDataBinding {

    public Toolbar E;

    public View z;

    public View B;

    public RecyclerView D;

    public View F;

    public View y;

    protected e6(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
