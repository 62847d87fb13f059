package com.synevik.library;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding of layout fragment_customer_due_list (the due list page, CustomerDueListFragment): the views its code reaches by field; dj2 finds
 * them in the inflated layout.
 */
public abstract class cj2 extends ViewDataBinding {

    public RecyclerView z;

    public View x;

    public View y;

    protected cj2(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
