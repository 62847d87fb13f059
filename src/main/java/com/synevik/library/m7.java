package com.synevik.library;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The class the resto.tm data binding mapper makes for layout activity_table_counter (root tagged
 * "layout/activity_table_counter_0"). No code in this build reaches a view of the layout through it, so it
 * binds just the root. Its screen, TableCounterActivity (left out), casts it to l7, not written yet: once
 * l7 is written, this class extends it and fills its views.
 */
public class m7 extends ViewDataBinding {

    private long mDirtyFlags = -1L;

    public m7(sa1 bindingComponent, View root) {
        this(bindingComponent, root, s(bindingComponent, root, 1, null, null));
    }

    private m7(sa1 bindingComponent, View root, Object[] views) {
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
