package com.synevik.library;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout fragment_add_customer (the add / edit customer form, AddCustomerFragment): the views its code reaches by field; FragmentAddCustomerBindingImpl finds
 * them in the inflated layout.
 */
public abstract class FragmentAddCustomerBinding extends ViewDataBinding {

    public View x;

    public View H;

    public View d0;

    public View y;

    public View z;

    public EditText L;

    public View D;

    public TextView O;

    public EditText N;

    public EditText J;

    public EditText K;

    public EditText I;

    public EditText M;

    public TextView A;

    public TextView w;

    public RadioButton Y;

    public View X;

    public RadioButton C;

    public View B;

    public View f0;

    protected FragmentAddCustomerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
