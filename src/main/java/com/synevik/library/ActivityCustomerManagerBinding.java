package com.synevik.library;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Data binding of layout activity_customer_manager (CustomerManagerActivity): the views its code
 * reaches by field; ActivityCustomerManagerBindingImpl finds them in the inflated layout.
 */
public abstract class ActivityCustomerManagerBinding extends ViewDataBinding {

    /** The add button. */
    public View w;

    /** The demo banner. */
    public View z;

    public Toolbar D;

    public ViewPager y;

    public TabLayout C;

    protected ActivityCustomerManagerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
