/*
 * Shows the remaining stocks report as a list and can export it as a one-image PDF. observeData
 * registers a callback on the view model's P() report. While the view lives, that callback hides
 * progress view b and hands the report to showData, which installs a new RemainingStocksAdapter on
 * recycler c. u0 exports only while b is GONE, the state the callback sets when a report arrives.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.synevik.library.bm2;
import com.synevik.library.cc6;
import com.synevik.library.g24;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.m76;
import kotlin.jvm.internal.Reflection;
import com.synevik.library.p76;
import com.synevik.library.su5;
import com.synevik.library.FragmentStockListReportBinding;
import com.synevik.library.vb6;
import kotlin.Lazy;
import com.eldevio.pos.common.dialog.FileActionDialog;
import com.eldevio.pos.common.helper.BitmapUtil;
import com.eldevio.pos.common.helper.FileUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.util.ArrayList;

@AndroidEntryPoint
public final class RemainingStocksReportFragment extends Hilt_RemainingStocksReportFragment implements vb6 {
    public static final RemainingStocksReportFragment.Companion companion = new RemainingStocksReportFragment.Companion(null);
    /**
     * Set in onCreateView; every reader throws if it is still null, so the methods here need the
     * view to exist.
     */
    public FragmentStockListReportBinding binding;
    /**
     * The providers resolve store, extras and factory against requireActivity(), asking for the
     * same cc6 class in the activity's store as the profit report fragment does.
     */
    public final Lazy viewModel = bm2.a(this, Reflection.getOrCreateKotlinClass(cc6.class), new RemainingStocksViewModelStoreProvider(this),
            new RemainingStocksCreationExtrasProvider(null, this), new RemainingStocksFactoryProvider(this));

    public final cc6 getViewModel$features_report_debug() {
        return (cc6) this.viewModel.getValue();
    }

    /**
     * Runs when the PDF export completes; the isAdded and getContext checks guard
     * requireActivity(), which would throw once the fragment has left its activity.
     */
    public static final void openPdfDialog$lambda$0(RemainingStocksReportFragment this$0, boolean ok, File file) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (ok && this$0.isAdded() && this$0.getContext() != null) {
            FileActionDialog.newInstance(file, this$0.requireActivity().getSupportFragmentManager());
        }
    }

    public final void observeData() {
        // Tied to this view: a report that arrives after the view is destroyed is dropped rather
        // than written into its stale binding.
        final Lifecycle viewLifecycle = getViewLifecycleOwner().getLifecycle();
        // Unlike the profit report, nothing here makes b visible before waiting; the callback only
        // hides it when a report arrives.
        getViewModel$features_report_debug().P().g(new g24<p76.a>() {
            @Override
            public void a(p76.a data) {
                Intrinsics.checkNotNullParameter(data, "data");
                if (viewLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                FragmentStockListReportBinding ui = RemainingStocksReportFragment.this.binding;
                if (ui == null) {
                    // throwUninitializedPropertyAccessException always throws, so ui is non-null
                    // on the lines below.
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                    ui = null;
                }
                ui.b.setVisibility(View.GONE);
                RemainingStocksReportFragment.this.showData(data);
            }
        });
    }

    public final void showData(p76.a data) {
        FragmentStockListReportBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            binding2 = null;
        }
        RecyclerView recyclerView = binding2.c;
        int layoutRemainingStocksList = su5.M;
        ArrayList<m76> rows = data.a();
        // Each report gets a new adapter, which replaces the old one and is built from layout
        // su5.M and the report's a() rows.
        recyclerView.setAdapter(new RemainingStocksAdapter(layoutRemainingStocksList, rows));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent container, and stored before the root is returned so that
        // observeData's callback can reach it.
        FragmentStockListReportBinding inflate = FragmentStockListReportBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            inflate = null;
        }
        FrameLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "ui.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observation starts only once the view exists, because getViewLifecycleOwner() throws
        // before then.
        observeData();
    }

    @Override
    public void u0() {
        FragmentStockListReportBinding remainingStocksReportBinding = this.binding;
        FragmentStockListReportBinding remainingStocksReportBinding2 = null;
        if (remainingStocksReportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            remainingStocksReportBinding = null;
        }
        // While b is not GONE the call does nothing.
        if (remainingStocksReportBinding.b.getVisibility() == View.GONE) {
            FragmentStockListReportBinding remainingStocksReportBinding3 = this.binding;
            if (remainingStocksReportBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            } else {
                remainingStocksReportBinding2 = remainingStocksReportBinding3;
            }
            // Only the list is captured, so the PDF holds that single image, written to a new
            // unique cache file.
            Bitmap viewToBitmap = BitmapUtil.viewToBitmap(remainingStocksReportBinding2.c);
            Intrinsics.checkNotNullExpressionValue(viewToBitmap, "viewToBitmap(ui.recycler)");
            BitmapUtil.stitchBitmapsToPDFFile(getContext(), CollectionsKt.arrayListOf(new Bitmap[]{viewToBitmap}),
                    FileUtil.createUniquePDFCacheFile(getContext()),
                    (ok, file) -> openPdfDialog$lambda$0(this, ok, file));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a fragment with no arguments; its data comes from the view model held in the
         * activity's store.
         */
        public final RemainingStocksReportFragment newInstance() {
            return new RemainingStocksReportFragment();
        }
    }
}
