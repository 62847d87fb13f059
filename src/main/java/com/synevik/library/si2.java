package com.synevik.library;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * The class the salescounter data binding mapper makes for layout fragment_billing_base (root tagged
 * "layout/fragment_billing_base_0"): the binding FragmentBillingBaseBinding, which finds the views its screen reaches.
 */
public class si2 extends FragmentBillingBaseBinding {

    public si2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
