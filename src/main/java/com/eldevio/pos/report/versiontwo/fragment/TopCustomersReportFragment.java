/*
 * Shows the top-customers report as a list of keys with their float values, fetching each row's
 * name by a separate lookup on every bind, and exports that list to a PDF. onCreateView stores the
 * binding in ui, then onViewCreated subscribes through observeSummary. Each report from V() hides
 * binding.b and replaces the list's adapter. u0 exports only once binding.b is hidden.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synevik.library.FragmentTopCustomersReportBinding;
import com.synevik.library.av7;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.synevik.library.bm2;
import com.synevik.library.cc6;
import com.google.android.gms.tasks.Task;
import com.synevik.library.dt5;
import com.synevik.library.g24;
import com.synevik.library.ga;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import com.synevik.library.su5;
import com.synevik.library.uw;
import com.synevik.library.vb6;
import kotlin.collections.MapsKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import com.eldevio.pos.common.dialog.FileActionDialog;
import com.eldevio.pos.common.helper.BitmapUtil;
import com.eldevio.pos.common.helper.FileUtil;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;

import java.util.ArrayList;
import java.util.List;

public final class TopCustomersReportFragment extends Hilt_TopCustomersReportFragment implements vb6 {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException through
     * the intrinsics checks below.
     */
    public FragmentTopCustomersReportBinding ui;
    /**
     * Resolved lazily by bm2.a for cc6, with the store, extras and factory all taken from the host
     * activity by the Customers producers. The extras producer gets null, so it falls back to the
     * activity's default extras.
     */
    public final Lazy viewModel = bm2.a(this, Reflection.getOrCreateKotlinClass(cc6.class), new CustomersViewModelStoreProducer(this),
            new CustomersCreationExtrasProducer(null, this), new CustomersFactoryProducer(this));
    public static final TopCustomersReportFragment.Companion Companion = new TopCustomersReportFragment.Companion((DefaultConstructorMarker)null);

    /**
     * Getting the value may run the producers, which call requireActivity(), so call this only
     * while the fragment is attached.
     */
    public final cc6 getViewModel() {
        return (cc6)this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without the container, so the root has no parent yet; the fragment framework
        // attaches the returned view.
        FragmentTopCustomersReportBinding binding = FragmentTopCustomersReportBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        this.ui = binding;
        if (this.ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }

        FrameLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "ui.root");
        return (View)root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so ui is set before the callback can read it.
        this.observeSummary();
    }

    public final void observeSummary() {
        // Tied to this view: a report that arrives after the view is destroyed is dropped rather
        // than written into its stale binding.
        final Lifecycle viewLifecycle = getViewLifecycleOwner().getLifecycle();
        // Reads V(), not the U() the category report uses; each av7.a received drives one
        // rebinding of the list.
        this.getViewModel().V().g(new g24<av7.a>() {
            @Override
            public void a(av7.a data) {
                Intrinsics.checkNotNullParameter(data, "data");
                if (viewLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                FragmentTopCustomersReportBinding binding = TopCustomersReportFragment.this.ui;
                if (TopCustomersReportFragment.this.ui == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                    binding = null;
                }

                // Hiding b (View.GONE) is the condition u0 checks, so export is possible only
                // after a report has arrived.
                binding.b.setVisibility(8);
                TopCustomersReportFragment.this.bindRecycler(data);
            }
        });
    }

    /**
     * Flattens data.a() into a mutable list of (key, value) pairs and sets a fresh anonymous uw
     * adapter over it, using layout su5.M.
     */
    public final void bindRecycler(final av7.a data) {
        FragmentTopCustomersReportBinding binding = this.ui;
        if (this.ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            binding = null;
        }

        RecyclerView recycler = binding.c;
        int layoutId = su5.M;
        // The pairs follow the map's iteration order; {c1=12.5, c2=3.0} becomes [(c1, 12.5), (c2,
        // 3.0)], and nothing here sorts them.
        List entries = CollectionsKt.toMutableList(MapsKt.toList(data.a()));
        recycler.setAdapter(new uw<Pair<String, Float>, BaseViewHolder>(layoutId, entries) {
            {
                H0(new ga(0.0F, 1, null));
            }

            @Override
            public void c0(BaseViewHolder holder, Pair<String, Float> item) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item, "item");
                // The float is printed as is, so 3 shows as "3.0" and 12.5 as "12.5", with no
                // rounding or currency.
                holder.setText(dt5.z, String.valueOf(((Number)item.getSecond()).floatValue()));
                // The customer's name is looked up separately and filled in once loaded
                Task task = Reff.getBusinessCustomers(LocalSave.getSelectedBusinessId(TopCustomersReportFragment.this.getActivity())).S(item.getFirst()).l();
                // Kept as a final local so the listener compares against this bind's key, not
                // whatever the holder shows later. Every bind, including a rebind of the same row,
                // starts a new lookup.
                final Object key = item.getFirst();
                holder.itemView.setTag(key);
                // The callback captures the holder, not the item. The name is written to that
                // holder only if it still shows the same customer when the lookup completes.
                Function1 callback = new CustomerNameBinder(holder);
                // Example: a holder bound to c1 is rebound to c2 before c1's lookup succeeds. Its
                // tag is now c2, so c1's result is dropped and only c2's result sets the name.
                // Objects.equals also copes with a null key.
                task.addOnSuccessListener(result -> {
                    if (java.util.Objects.equals(key, holder.itemView.getTag())) {
                        callback.invoke(result);
                    }
                });
            }
        });
    }

    /**
     * Captures only the recycler c as a single bitmap and stitches it into a new unique PDF file
     * in the cache.
     */
    @Override
    public void u0() {
        FragmentTopCustomersReportBinding binding = this.ui;
        if (this.ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            binding = null;
        }

        // Nothing to export while the report is still loading
        if (binding.b.getVisibility() != 8) {
        } else {
            Object[] bitmaps = new Bitmap[1];
            binding = this.ui;
            if (this.ui == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                binding = null;
            }

            Bitmap bitmap = BitmapUtil.viewToBitmap((View)binding.c);
            Intrinsics.checkNotNullExpressionValue(bitmap, "viewToBitmap(ui.recycler)");
            bitmaps[0] = bitmap;
            ArrayList bmps = CollectionsKt.arrayListOf((Object[])bitmaps);
            Context context = this.getContext();
            Context cacheContext = this.getContext();
            // The callback returns early unless its boolean is true and the fragment is still
            // added with a context; only then does it open FileActionDialog on the file.
            BitmapUtil.stitchBitmapsToPDFFile(context, bmps, FileUtil.createUniquePDFCacheFile(cacheContext), (error, file) -> {
                if (!error || !TopCustomersReportFragment.this.isAdded() || TopCustomersReportFragment.this.getContext() == null) {
                    return;
                }

                FileActionDialog.newInstance(file, TopCustomersReportFragment.this.requireActivity().getSupportFragmentManager());
            });
        }
    }

    public static final class Companion {
        /**
         * Takes no arguments; the list's content comes entirely from the report observed in
         * observeSummary.
         */
        public final TopCustomersReportFragment newInstance() {
            return new TopCustomersReportFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
