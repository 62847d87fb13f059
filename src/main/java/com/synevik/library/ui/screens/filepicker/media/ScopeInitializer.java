/*
 * Builds the OwnerBundle used for view-model lookup from the wrapped component. The component is
 * always passed as the StoreOwner, and it is passed as the StateRegistryOwner only when it
 * implements that interface, otherwise null.
 */
package com.synevik.library.ui.screens.filepicker.media;

import android.content.ComponentCallbacks;

import com.synevik.library.ArityLambda;
import com.synevik.library.OwnerBundle;
import com.synevik.library.Producer;
import com.synevik.library.StateRegistryOwner;
import com.synevik.library.StoreOwner;

public final class ScopeInitializer extends ArityLambda<OwnerBundle> implements Producer<OwnerBundle> {
    public final ComponentCallbacks callbacks;

    public ScopeInitializer(ComponentCallbacks callbacks) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final OwnerBundle invoke() {
        OwnerBundle.Factory factory = OwnerBundle.FACTORY;
        ComponentCallbacks componentCallbacks = this.callbacks;
        // A component that is not a StoreOwner throws ClassCastException here.
        return factory.from((StoreOwner) componentCallbacks, componentCallbacks instanceof StateRegistryOwner ? (StateRegistryOwner) componentCallbacks : null);
    }
}
