/*
 * Base dialog fragment that, once attached, wraps the host context with zi2 and injects itself
 * once as an EditItemIngredientDialog through the component returned by B(). getContext and both
 * onAttach overloads go through initContext, so the wrapper is built once and reused. The
 * component manager behind B() is created lazily and at most once.
 */
package com.eldevio.com.inventory.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.synevik.library.g38;
import com.synevik.library.ij2;
import com.synevik.library.jp2;
import com.synevik.library.of1;
import com.synevik.library.rs1;
import com.synevik.library.ud5;
import com.synevik.library.zi2;

public abstract class Hilt_EditItemIngredientDialog extends AppCompatDialogFragment implements jp2 {
   public ContextWrapper componentContext;
   public boolean componentContextInjected;
   /**
    * Volatile so the double-checked locking in componentManager() sees a fully built instance
    * without locking on every call.
    */
   public volatile zi2 componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Both onAttach overloads call inject, so this flag limits the injection to one run.
    */
   public boolean injected = false;

   public Hilt_EditItemIngredientDialog() {
   }

   @Override
   public Context getContext() {
      // With no super context and componentContextInjected still false there is nothing to wrap,
      // so null is returned without building the wrapper.
      if (super.getContext() == null && !this.componentContextInjected) {
         return null;
      } else {
         this.initContext();
         return this.componentContext;
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater onto the context that zi2.c builds, so views inflated here use it
      // instead of the host context.
      return inflater.cloneInContext(zi2.c(inflater, this));
   }

   public final zi2 componentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public zi2 createComponentManager() {
      return new zi2(this);
   }

   public final void initContext() {
      if (this.componentContext == null) {
         // Runs only while no wrapper exists, and componentContextInjected is computed from the
         // unwrapped super context.
         this.componentContext = zi2.b(super.getContext(), this);
         this.componentContextInjected = ij2.a(super.getContext());
      }

   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((rs1)this.B()).l((EditItemIngredientDialog) g38.a(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameContext;
      // sameContext is false only when a wrapper already exists and zi2.d of it is not this
      // activity; the result and the message go to ud5.c.
      if (wrapper != null && zi2.d(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      ud5.c(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }

   @Override
   public final Object B() {
      return this.componentManager().B();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return of1.b(this, super.getDefaultViewModelProviderFactory());
   }
}
