/*
 * Gives PrinterFragment a component and a wrapped context. The zi2 manager is created lazily,
 * once. Either onAttach overload wraps the base context through zi2.b and then calls inject, which
 * passes the fragment to cg5.o only once. getContext and the layout inflater return the wrapped
 * forms, and the view-model factory is routed through of1.b.
 */
package com.eldevio.pos.printer.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.synevik.library.cg5;
import com.synevik.library.g38;
import com.synevik.library.ij2;
import com.synevik.library.jp2;
import com.synevik.library.of1;
import com.synevik.library.ud5;
import com.synevik.library.zi2;

public abstract class Hilt_PrinterFragment extends Fragment implements jp2 {
    public ContextWrapper contextWrapper;

    public boolean componentInjected;

    public volatile zi2 componentManager;

    public final Object componentLocked = new Object();
    public boolean injected = false;

    @Override
    public final Object B() {
        return getComponentManager().B();
    }

    /**
     * Double-checked locking. The volatile field makes the first check cheap, and the second check
     * inside the lock stops two threads from each creating a manager.
     */
    public final zi2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLocked) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public zi2 createComponentManager() {
        return new zi2(this);
    }

    public final void initContext() {
        if (contextWrapper == null) {
            // The wrapper is built only on the first call. componentInjected keeps the ij2.a
            // result for use by getContext.
            contextWrapper = zi2.b(super.getContext(), this);
            componentInjected = ij2.a(super.getContext());
        }
    }

    public void inject() {
        // Both onAttach overloads call this method, so the flag limits cg5.o to a single call.
        // g38.a(this) must yield a PrinterFragment.
        if (!injected) {
            injected = true;
            ((cg5) B())
                    .o((PrinterFragment) g38.a(this));
        }
    }

    @Override
    public Context getContext() {
        // The result is null only when there is no base context and componentInjected is false.
        // After detach with componentInjected true, the cached wrapper is still returned.
        if (super.getContext() == null && !componentInjected) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Returns a clone bound to the context from zi2.c and leaves the superclass inflater as it
        // was.
        return inflater.cloneInContext(zi2.c(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The condition holds on the first attach, when there is no wrapper yet, or when zi2.d of
        // the wrapper is this same activity. Otherwise ud5.c receives false with the message.
        ud5.c(wrapper == null || zi2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return of1.b(this, super.getDefaultViewModelProviderFactory());
    }
}
