package com.synevik.library;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A generated view binding (androidx.viewbinding's ViewBinding) under the name its bindings use:
 * getRoot gives the layout's root view.
 */
public interface RootViewBinding extends ViewBinding {

    @Override
    View getRoot();
}
