package com.synevik.library;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding of layout fragment_items_customer_list (the customer list page, CustomersListFragment): the views its code reaches by field; oj2 finds
 * them in the inflated layout.
 */
public abstract class nj2 extends ViewDataBinding {

    public RecyclerView D;

    public View y;

    public View A;

    public View w;

    public View C;

    protected nj2(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
