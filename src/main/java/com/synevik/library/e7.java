package com.synevik.library;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * The class the salescounter data binding mapper makes for layout activity_status (root tagged
 * "layout/activity_status_0"): the binding d7, which finds the views its screen reaches.
 */
public class e7 extends d7 {

    public e7(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
