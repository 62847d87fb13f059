package com.synevik.library;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The class the resto.tm data binding mapper makes for layout activity_table_counter (root tagged
 * "layout/activity_table_counter_0"). No code in this build reaches a view of the layout through it, so it
 * binds the root and finds l7's two views (J, A) by id. Its screen, TableCounterActivity, casts it to l7.
 */
public class m7 extends l7 {

    private long mDirtyFlags = -1L;

    public m7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, s(bindingComponent, root, 1, null, null));
    }

    private m7(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0,
                root.findViewById(com.elnevia.cjbem.pos.R.id.tables_search_bar),
                root.findViewById(com.elnevia.cjbem.pos.R.id.tables_no_changes));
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
