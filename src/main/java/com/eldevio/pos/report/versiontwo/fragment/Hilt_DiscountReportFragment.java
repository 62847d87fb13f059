/*
 * Base class that prepares dependency injection for DiscountReportFragment. On attach it builds a
 * ContextWrapper from the base context once, then injects the subclass once through the generated
 * injector reached via B() and a lazily created component manager. getContext and
 * onGetLayoutInflater hand out that wrapped context, and the default view model factory is passed
 * through of1.b.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.synevik.library.g38;
import com.synevik.library.ij2;
import com.synevik.library.jp2;
import com.synevik.library.of1;
import com.synevik.library.ud5;
import com.synevik.library.DiscountReportFragment_GeneratedInjector;
import com.synevik.library.zi2;
import com.eldevio.pos.common.base.BaseFragment;

public abstract class Hilt_DiscountReportFragment extends BaseFragment implements jp2 {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public volatile zi2 componentManager = null;
    public final Object componentManagerLock = new Object();
    public boolean baseContextPresent = false;

    public final void initComponentContext() {
        if (this.contextWrapper != null) {
            return;
        }
        this.contextWrapper = zi2.b(super.getContext(), this);
        this.baseContextPresent = ij2.a(super.getContext());
    }

    @Override // com.synevik.library.jp2
    public final Object B() {
        return getComponentManager().B();
    }

    public zi2 createComponentManager() {
        return new zi2(this);
    }

    public final zi2 getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach, with no base context and baseContextPresent false, this returns null as a
        // plain fragment would; otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.baseContextPresent) {
            return null;
        }
        initComponentContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto the context from zi2.c, so views inflated for this fragment
        // see that context instead of the activity's.
        return onGetLayoutInflater.cloneInContext(zi2.c(onGetLayoutInflater, this));
    }

    public void inject() {
        // Setting the flag first means the other onAttach overload, or any later attach, skips
        // injection.
        if (!this.injected) {
            this.injected = true;
            ((DiscountReportFragment_GeneratedInjector) B()).injectDiscountReportFragment((DiscountReportFragment) g38.a(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on a first attach, when no wrapper exists yet, or when zi2.d of the
        // existing wrapper is this same activity.
        ud5.c(contextWrapper == null || zi2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return of1.b(this, super.getDefaultViewModelProviderFactory());
    }
}
