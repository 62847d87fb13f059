package com.synevik.library;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding of the layout that the chat widget includes (ChatWidgetBinding holds it
 * as includedLayout); its concrete subclass finds the included views. No caller reads one of them,
 * so it declares none.
 */
public abstract class IncludedLayoutBinding extends ViewDataBinding {

    protected IncludedLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
