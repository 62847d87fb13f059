package com.synevik.library;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The class the storefront data binding mapper makes for layout fragment_layout (root tagged
 * "layout/fragment_layout_0"). No code in this build reaches a view of the layout through it, so it
 * binds just the root. Its screen, LayoutFragment (left out), casts it to pj2, not written yet: once
 * pj2 is written, this class extends it and fills its views.
 */
public class qj2 extends ViewDataBinding {

    private long mDirtyFlags = -1L;

    public qj2(sa1 bindingComponent, View root) {
        this(bindingComponent, root, s(bindingComponent, root, 1, null, null));
    }

    private qj2(sa1 bindingComponent, View root, Object[] views) {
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
