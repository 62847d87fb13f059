package com.synevik.library;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout purchase_layout_i (the purchase form's image sheet): the views its code reaches by field; il2 finds them
 * in the inflated layout.
 */
public abstract class hl2 extends ViewDataBinding {

    public View y;

    public RecyclerView A;

    public View B;

    public View w;

    protected hl2(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
