/*
 * Bottom-sheet dialog fragment base for charge screens that wraps its context and injects itself
 * once on attach. A single zi2 component manager is created lazily under componentLock, and B()
 * delegates to it. injectFragment casts the result of B() to ChargeBaseFragment_GeneratedInjector
 * and hands over this fragment. Each onAttach overload calls injectContext, then injectFragment.
 * getContext, onGetLayoutInflater and the default ViewModel factory each pass through zi2 or of1
 * helpers.
 */
package com.eldevio.pos.salescounter.charge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.synevik.library.g38;
import com.synevik.library.ij2;
import com.synevik.library.jp2;
import com.synevik.library.of1;
import com.synevik.library.ud5;
import com.synevik.library.zi2;
import com.synevik.library.ChargeBaseFragment_GeneratedInjector;

public abstract class  Hilt_ChargeBaseFragment extends BottomSheetDialogFragment implements jp2 {
    /**
     * Volatile because getComponentManager reads it without holding componentLock.
     */
    public volatile zi2 componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Set by injectContext from ij2.a. It lets getContext keep returning the wrapper while the
     * base context is null.
     */
    public boolean contextFlag;
    /**
     * Flips to true on the first injectFragment call, so the second onAttach overload does not
     * inject again.
     */
    public boolean injected = false;

    @Override
    public final Object B() {
        return getComponentManager().B();
    }

    /**
     * Public here but idempotent: once contextWrapper is set, repeated calls leave both fields
     * unchanged.
     */
    public final void injectContext() {
        if (contextWrapper == null) {
            contextWrapper = zi2.b(super.getContext(), this);
            contextFlag = ij2.a(super.getContext());
        }
    }

    public zi2 createComponentManager() {
        return new zi2(this);
    }

    public final zi2 getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking: a thread that waited on the lock sees the manager the first
            // thread created and does not create a second one.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Gives null only if the base context is null and contextFlag is still false, as before
        // any attach; otherwise injectContext makes sure the wrapper exists before it is returned.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        injectContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        injectFragment();
    }

    public void injectFragment() {
        if (!injected) {
            // Flag is set before calling the injector, so re-entry during injection is a no-op.
            injected = true;
            ((ChargeBaseFragment_GeneratedInjector) B()).injectChargeBaseFragment((ChargeBaseFragment) g38.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflation for this bottom sheet uses the context built by zi2.c from the framework
        // inflater and this fragment.
        return result.cloneInContext(zi2.c(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If the fragment was attached before, zi2.d of the stored wrapper must be the same
        // activity; otherwise ud5.c is given false with the retained-fragment message.
        ud5.c(
                contextWrapper == null || zi2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectContext();
        injectFragment();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to of1.b along with this fragment, which supplies the
        // factory actually returned.
        return of1.b(this, super.getDefaultViewModelProviderFactory());
    }
}
