package com.synevik.library;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout purchase_layout_j (the purchase form's item picker, SelectItemButtomFragment): the views its code reaches by field; kl2 finds them
 * in the inflated layout.
 */
public abstract class jl2 extends ViewDataBinding {

    public EditText z;

    public View x;

    public View w;

    public RecyclerView y;

    protected jl2(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
