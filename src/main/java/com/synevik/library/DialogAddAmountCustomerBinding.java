package com.synevik.library;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout dialog_add_amount_customer (the customer profile's amount sheet): the views its code reaches by field; DialogAddAmountCustomerBindingImpl finds them
 * in the inflated layout.
 */
public abstract class DialogAddAmountCustomerBinding extends ViewDataBinding {

    public TextView N;

    public EditText z;

    public Spinner L;

    public CheckBox C;

    public View I;

    public TextView G;

    public SwitchCompat J;

    public View y;

    public View F;

    public View E;

    protected DialogAddAmountCustomerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
