/*
 * Shows the low-stock report as a list and exports it as a PDF. onCreateView inflates the binding
 * into ui, and onViewCreated then subscribes to the view model's L() stream. Each report hides
 * view b and rebuilds the recycler's adapter from its list. Each row fills its count from item.b()
 * at once and its name later, from a cache-only lookup through ItemNameBinder. u0 exports only
 * after b is gone: it snapshots the recycler into a PDF and opens FileActionDialog through
 * onPdfCreated.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.synevik.library.bm2;
import com.synevik.library.cc6;
import com.google.android.gms.tasks.Task;
import com.synevik.library.d64;
import com.synevik.library.dt5;
import com.synevik.library.e64;
import com.synevik.library.g24;
import com.synevik.library.ga;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import com.synevik.library.FragmentLowStocksReportBinding;
import com.synevik.library.su5;
import com.google.firebase.firestore.Source;
import com.synevik.library.uw;
import com.synevik.library.vb6;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import com.eldevio.pos.common.dialog.FileActionDialog;
import com.eldevio.pos.common.helper.BitmapUtil;
import com.eldevio.pos.common.helper.FileUtil;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;

import java.io.File;
import java.util.ArrayList;

public final class LowStocksReportFragment extends Hilt_LowStocksReportFragment implements vb6 {

   public static final LowStocksReportFragment.Companion Companion = new LowStocksReportFragment.Companion(null);
   /**
    * Created on the first getViewModel call by bm2.a from the three supplier objects, each of
    * which reads from the hosting activity, so it must not be read before the fragment is
    * attached.
    */
   public final Lazy viewModel$delegate;
   /**
    * Set in onCreateView. Every read goes through a null check that throws an
    * uninitialized-property exception, so it must not be used before the view exists.
    */
   public FragmentLowStocksReportBinding ui;

   public LowStocksReportFragment() {
      this.viewModel$delegate = bm2.a(
         this,
         Reflection.getOrCreateKotlinClass(cc6.class),
         new ViewModelStoreSupplier(this),
         new ViewModelCreationExtrasSupplier(null, this),
         new ViewModelFactorySupplier(this)
      );
   }

   public final cc6 getViewModel() {
      return (cc6)this.viewModel$delegate.getValue();
   }

   public final void observeLowStocks() {
      // Tied to this view: a report that arrives after the view is destroyed is dropped rather
      // than written into its stale binding.
      final Lifecycle viewLifecycle = getViewLifecycleOwner().getLifecycle();
      this.getViewModel().L().g(new g24<e64.a>() {
         @Override
         public void a(e64.a data) {
            Intrinsics.checkNotNullParameter(data, "data");
            if (viewLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
               return;
            }
            FragmentLowStocksReportBinding binding = ui;
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it is never reached; the same pattern repeats below.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("ui");
               binding = null;
            }

            // Hide the loading indicator once the report has arrived
            binding.b.setVisibility(8);
            showLowStockItems(data);
         }
      });
   }

   /**
    * Called on every report, so each arrival swaps in a new adapter over data.a() rather than
    * updating the old one.
    */
   public final void showLowStockItems(e64.a data) {
      int deadStockLayout = su5.M;
      ArrayList list = data.a();
      FragmentLowStocksReportBinding binding = this.ui;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ui");
         binding = null;
      }

      binding.c.setAdapter(new uw<d64, BaseViewHolder>(deadStockLayout, list) {
         {
            this.H0(new ga(0.0F, 1, null));
         }

         @Override
         public void c0(BaseViewHolder holder, d64 item) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(item, "item");
            // The count is written at bind time, while the name waits for the lookup below.
            holder.setText(dt5.z, String.valueOf(item.b()));
            // Look up the item's name from the local cache to label the row
            holder.itemView.setTag(dt5.z, item);
            // Source.CACHE keeps the read off the server. If the item is not cached, the task
            // fails and no listener here runs, so a recycled holder keeps its previous name text.
            Task itemTask = Reff.getBusinessItems(LocalSave.getSelectedBusinessId(LowStocksReportFragment.this.getActivity())).S(item.a()).m(Source.CACHE);
            Function1 binder = new ItemNameBinder(item, holder);
            // The label is set only when the lookup's result arrives, and only if the holder still
            // shows this item.
            itemTask.addOnSuccessListener(result -> {
               // Reference comparison with the tag set above: a holder rebound to another item
               // carries a different tag, so the late result is dropped.
               if (holder.itemView.getTag(dt5.z) == item) {
                  binder.invoke(result);
               }
            });
         }
      });
   }

   /**
    * PDF creation completes asynchronously, so the fragment may be detached by then. The dialog
    * opens only on success while the fragment is still added and has a context; otherwise nothing
    * is shown.
    */
   public static final void onPdfCreated(LowStocksReportFragment fragment, boolean success, File file) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      if (success && fragment.isAdded() && fragment.getContext() != null) {
         FileActionDialog.D1(file, fragment.requireActivity().getSupportFragmentManager());
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.ui = FragmentLowStocksReportBinding.inflate(inflater);
      FragmentLowStocksReportBinding binding = this.ui;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ui");
         binding = null;
      }

      FrameLayout root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "ui.root");
      return root;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Must follow onCreateView, since getViewLifecycleOwner throws before a view exists and the
      // callback reads ui.
      this.observeLowStocks();
   }

   // Exports the loaded list as a PDF; does nothing while still loading
   @Override
   public void u0() {
      FragmentLowStocksReportBinding binding = this.ui;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ui");
         binding = null;
      }

      // 8 is View.GONE, which only the report callback sets, so a still-visible b means no list
      // has loaded yet.
      if (binding.b.getVisibility() != 8) {
         return;
      }

      FragmentLowStocksReportBinding current = this.ui;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ui");
         current = null;
      }

      // Only what the recycler currently draws is captured, as a single bitmap.
      Bitmap bitmap = BitmapUtil.viewToBitmap(current.c);
      Intrinsics.checkNotNullExpressionValue(bitmap, "viewToBitmap(ui.recycler)");
      ArrayList list = CollectionsKt.arrayListOf(new Bitmap[]{bitmap});
      LowStocksReportFragment fragment = this;
      // Each export writes to a new unique cache file, and the callback routes through the static
      // onPdfCreated with this fragment.
      BitmapUtil.stitchBitmapsToPDFFile(this.getContext(), list, FileUtil.createUniquePDFCacheFile(this.getContext()),
              (success, file) -> onPdfCreated(fragment, success, file));
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      public final LowStocksReportFragment newInstance() {
         return new LowStocksReportFragment();
      }
   }
}
