package com.synevik.library;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout fragment_search_customers (SearchCustomersFragment): the views its code
 * reaches by field; gl2 finds them in the inflated layout.
 */
public abstract class SearchCustomersBinding extends ViewDataBinding {

    public View backButton;

    public EditText searchEditText;

    public View searchButton;

    public TextView messageText;

    public LoadMoreRecyclerView recyclerView;

    protected SearchCustomersBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
