package com.synevik.library;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout purchase_layout_l (the purchase form's supplier picker, SelectSupplierButtomFragment): the views its code reaches by field; ml2 finds them
 * in the inflated layout.
 */
public abstract class ll2 extends ViewDataBinding {

    public EditText A;

    public View y;

    public View x;

    public View B;

    public RecyclerView z;

    protected ll2(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
