package com.synevik.library;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding of layout fragment_customer_due_list (the due list page, CustomerDueListFragment): the views its code reaches by field; FragmentCustomerDueListBindingImpl finds
 * them in the inflated layout.
 */
public abstract class FragmentCustomerDueListBinding extends ViewDataBinding {

    public RecyclerView z;

    public View x;

    public View y;

    protected FragmentCustomerDueListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
