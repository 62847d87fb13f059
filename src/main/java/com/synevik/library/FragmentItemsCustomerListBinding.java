package com.synevik.library;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding of layout fragment_items_customer_list (the customer list page, CustomersListFragment): the views its code reaches by field; FragmentItemsCustomerListBindingImpl finds
 * them in the inflated layout.
 */
public abstract class FragmentItemsCustomerListBinding extends ViewDataBinding {

    public RecyclerView D;

    public View y;

    public View A;

    public View w;

    public View C;

    protected FragmentItemsCustomerListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
