/*
 * Supplies the CreationExtras used to build the fragment's view model. It returns the wrapped
 * supplier's result when that supplier yields one, and otherwise the hosting activity's defaults.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

public final class ViewModelCreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
   public final Function0 extrasSupplier;
   public final Fragment fragment;

   public ViewModelCreationExtrasSupplier(Function0 extrasSupplier, Fragment fragment) {
      super(0);
      this.extrasSupplier = extrasSupplier;
      this.fragment = fragment;
   }

   @Override
   public final CreationExtras invoke() {
      // A null supplier, as LowStocksReportFragment passes, or a null result both fall back to the
      // activity; requireActivity throws if the fragment is not attached.
      CreationExtras extras = this.extrasSupplier != null ? (CreationExtras)this.extrasSupplier.invoke() : null;
      if (extras != null) {
         return extras;
      } else {
         CreationExtras defaultExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
         Intrinsics.checkNotNullExpressionValue(defaultExtras, "requireActivity().defaultViewModelCreationExtras");
         return defaultExtras;
      }
   }
}
