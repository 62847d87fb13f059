package com.synevik.library;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout activity_customer_profile (the customer profile, CustomerProfileActivity): the views its code reaches by field; ActivityCustomerProfileBindingImpl finds them
 * in the inflated layout.
 */
public abstract class ActivityCustomerProfileBinding extends ViewDataBinding {

    public Toolbar q0;

    public TextView p0;

    public TextView C;

    public TextView D;

    public View n0;

    public View I;

    public View x;

    public View Z;

    public View w;

    public View a0;

    public TextView b0;

    public TextView e0;

    public View X;

    public TextView V;

    public View T;

    public TextView R;

    public View L;

    public View J;

    public TextView M;

    public TextView P;

    public View j0;

    public View k0;

    public TextView i0;

    public RecyclerView m0;

    public View h0;

    public RecyclerView l0;

    public View K;

    protected ActivityCustomerProfileBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
