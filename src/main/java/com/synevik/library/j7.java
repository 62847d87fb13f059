package com.synevik.library;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding of layout purchase_layout_c (the suppliers screen, SuppliersActivity): the views its code reaches by field; k7 finds
 * them in the inflated layout.
 */
public abstract class j7 extends ViewDataBinding {

    public Toolbar D;

    public RecyclerView C;

    public View y;

    public View E;

    public ProgressBar A;

    protected j7(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
