package com.synevik.library;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The class the salescounter data binding mapper makes for layout dialog_select_units (root tagged
 * "layout/dialog_select_units_0"). No code in this build reaches a view of the layout through it, so it
 * binds just the root.
 */
public class kj1 extends ViewDataBinding {

    private long mDirtyFlags = -1L;

    public kj1(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, s(bindingComponent, root, 1, null, null));
    }

    private kj1(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        ((View) views[0]).setTag(null);
        x(root);
        p();
    }

    @Override
    public void p() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        v();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void g() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
