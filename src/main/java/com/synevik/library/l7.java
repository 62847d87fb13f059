package com.synevik.library;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_table_counter (TableCounterActivity): J opens the menu search, A is
 * the view shown while the cart has no pending change.
 */
public abstract class l7 extends ViewDataBinding {
    public final View J;
    public final View A;

    protected l7(Object bindingComponent, View root, int localFieldCount, View search, View noChanges) {
        super(bindingComponent, root, localFieldCount);
        this.J = search;
        this.A = noChanges;
    }
}
