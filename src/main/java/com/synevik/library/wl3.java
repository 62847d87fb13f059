package com.synevik.library;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * The class the park data binding mapper makes for layout item_parked (root tagged
 * "layout/item_parked_0"): the binding ItemParkedSaleBinding, which finds the views its screen reaches.
 */
public class wl3 extends ItemParkedSaleBinding {

    public wl3(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
