package com.synevik.library;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding of layout purchase_layout_d (the supplier's labels sheet, AddEditSupplierFragment.showTagSheet): the views its code reaches by field; ij1 finds
 * them in the inflated layout.
 */
public abstract class hj1 extends ViewDataBinding {

    public RecyclerView D;

    public Spinner E;

    public View z;

    public View G;

    public EditText F;

    protected hj1(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
