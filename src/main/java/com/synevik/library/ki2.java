package com.synevik.library;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding of layout purchase_layout_e (add or edit a supplier, AddEditSupplierFragment): the views its code reaches by field; li2 finds
 * them in the inflated layout.
 */
public abstract class ki2 extends ViewDataBinding {

    public TextView Y;

    public View A;

    public View W;

    public View w;

    public View U;

    public EditText F;

    public RecyclerView T;

    public View B;

    public EditText H;

    public EditText N;

    public EditText C;

    public EditText K;

    public EditText x;

    public EditText Q;

    public EditText a0;

    protected ki2(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
