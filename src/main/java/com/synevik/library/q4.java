package com.synevik.library;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout purchase_layout_a (the purchase form, AddPurchaseActivity): the views its code reaches by field; r4 finds them
 * in the inflated layout.
 */
public abstract class q4 extends ViewDataBinding {

    public Toolbar Y;

    public View H;

    public View R;

    public View V;

    public TextView W;

    public View M;

    public TextView I;

    public View N;

    public TextView J;

    public EditText O;

    public RecyclerView P;

    public View x;

    public View Z;

    public TextView T;

    public TextView c0;

    public EditText G;

    public Button w;

    public View B;

    public View C;

    public Button Q;

    protected q4(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
