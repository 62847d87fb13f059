package com.synevik.library;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * The class the salescounter data binding mapper makes for layout fragment_bottom_sheet_charge (root tagged
 * "layout/fragment_bottom_sheet_charge_0"): the binding vi2, which finds the views its screen reaches.
 */
public class wi2 extends vi2 {

    public wi2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
