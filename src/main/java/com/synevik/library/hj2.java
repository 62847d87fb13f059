package com.synevik.library;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The class the salescounter data binding mapper makes for layout fragment_fraction_select (root tagged
 * "layout/fragment_fraction_select_0"). No code in this build reaches a view of the layout through it, so it
 * binds just the root. Its screen, AddNonItemFragment (left out), casts it to gj2, not written yet: once
 * gj2 is written, this class extends it and fills its views.
 */
public class hj2 extends ViewDataBinding {

    private long mDirtyFlags = -1L;

    public hj2(sa1 bindingComponent, View root) {
        this(bindingComponent, root, s(bindingComponent, root, 1, null, null));
    }

    private hj2(sa1 bindingComponent, View root, Object[] views) {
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
