/*
 * Gives AddNonItemFragment its dependency-injection plumbing. The host context is wrapped once
 * through zi2, and that wrapper is what getContext returns. A component manager is created lazily
 * under a lock. Injection happens at most once, on whichever onAttach runs first. The layout
 * inflater and the default ViewModel factory are also replaced with wrapped versions built from
 * the parent ones.
 */
package com.eldevio.pos.salescounter.addnonitem;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.synevik.library.g38;
import com.synevik.library.ij2;
import com.synevik.library.jp2;
import com.synevik.library.o8;
import com.synevik.library.of1;
import com.synevik.library.ud5;
import com.synevik.library.zi2;
import com.eldevio.pos.common.base.BaseFragment;

public abstract class Hilt_AddNonItemFragment extends BaseFragment implements jp2 {
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  public volatile zi2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Creates the wrapper only once and records contextFixEnabled at the same time. getContext and
   * both onAttach overloads rely on this.
   */
  private void initContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = zi2.b(super.getContext(), this);
      this.contextFixEnabled = ij2.a(super.getContext());
    }
  }

  @Override
  public final Object B() {
    return getComponentManager().B();
  }

  public zi2 createComponentManager() {
    return new zi2(this);
  }

  public final zi2 getComponentManager() {
    // Double-checked locking: the volatile field makes a published manager visible to other
    // threads, and the lock means only one is created.
    if (this.componentManager == null)
      synchronized (this.componentLock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager();
      }
    return this.componentManager;
  }

  public void inject() {
    // The flag stops the second onAttach overload from injecting again when both run.
    if (!this.injected) {
      this.injected = true;
      ((o8)B()).j((AddNonItemFragment)g38.a(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached, null is returned unless contextFixEnabled was set; otherwise the cached
    // wrapper is returned.
    if (super.getContext() == null && !this.contextFixEnabled)
      return null;
    initContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so that views inflated by this fragment use the context returned by
    // zi2.c.
    return inflater.cloneInContext(zi2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper context = this.contextWrapper;
    // The condition holds on a first attach, or when the existing wrapper resolves through zi2.d
    // to this same activity; the message covers the other case.
    ud5.c((context == null || zi2.d(context) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the parent's default factory through of1.b rather than replacing it.
    return of1.b(this, super.getDefaultViewModelProviderFactory());
  }
}
