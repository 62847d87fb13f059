/*
 * Shows a sold-by report as a pie chart and a list, and can export both as one PDF. The view model
 * is resolved lazily against the host activity's ViewModelStore. onCreateView stores the binding
 * in ui, then onViewCreated registers an observer that, for each report while the view is alive,
 * hides b, installs a fresh list adapter and redraws the chart. u0 exports only after that hiding
 * has happened: it turns the d view and the list into bitmaps and stitches them into a cached PDF,
 * whose callback opens a file dialog. Methods that read ui expect onCreateView to have run first.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.formatter.PercentFormatter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.synevik.library.bm2;
import com.synevik.library.cc6;
import com.synevik.library.dt5;
import com.synevik.library.g24;
import com.synevik.library.ga;
import com.synevik.library.h57;
import kotlin.collections.CollectionsKt;
import com.synevik.library.i57;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.np5;
import kotlin.jvm.internal.Reflection;
import com.synevik.library.rw5;
import com.github.mikephil.charting.data.PieData;
import com.synevik.library.su5;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.synevik.library.uw;
import com.synevik.library.vb6;
import com.synevik.library.FragmentSoldByReportBinding;
import com.synevik.library.xw;
import kotlin.Lazy;
import com.eldevio.pos.common.dialog.FileActionDialog;
import com.eldevio.pos.common.helper.BitmapUtil;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class SoldByReportFragment extends Hilt_SoldByReportFragment implements vb6 {
    /**
     * Holds newInstance; the fragment is built without an arguments Bundle.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Assigned in onCreateView and read by the observer, the chart and list code and the export in
     * u0.
     */
    public FragmentSoldByReportBinding ui;
    public final Lazy viewModel;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker be) {
            this();
        }

        public final SoldByReportFragment newInstance() {
            return new SoldByReportFragment();
        }
    }

    public SoldByReportFragment() {
        Fragment fragment = this;
        // The Lazy defers resolving the cc6 instance until getViewModel first calls getValue; its
        // store comes from the host activity through ActivityViewModelStoreProvider, not from this
        // fragment.
        this.viewModel = bm2.a(fragment, Reflection.getOrCreateKotlinClass(cc6.class), new ActivityViewModelStoreProvider(fragment), new ViewModelCreationExtrasProvider(null, fragment), new ViewModelFactoryProvider(fragment));
    }

    /**
     * Result callback of the PDF export in u0. It can run after the fragment has left its
     * activity, so the dialog opens only when the export succeeded and the fragment is still added
     * with a context; requireActivity would throw otherwise.
     */
    public static final void showFileActionDialog(SoldByReportFragment fragment, boolean success, File file) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (success && fragment.isAdded() && fragment.getContext() != null) {
            FileActionDialog.newInstance(file, fragment.requireActivity().getSupportFragmentManager());
        }
    }

    public final void observeViewModel() {
        // This is registered from onViewCreated, so ui is already bound when data arrives.
        // Tied to this view: a report that arrives after the view is destroyed is dropped rather
        // than written into its stale binding.
        final Lifecycle viewLifecycle = getViewLifecycleOwner().getLifecycle();
        // The check below uses the view lifecycle captured above, not the fragment's own, because
        // the view can be destroyed and recreated while the fragment lives on.
        getViewModel().S().g(new g24<i57.a>() {
            @Override
            public void a(i57.a data) {
                Intrinsics.checkNotNullParameter(data, "data");
                if (viewLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                // Reads ui through the static accessor getUi from inside the anonymous class.
                FragmentSoldByReportBinding binding = SoldByReportFragment.getUi(SoldByReportFragment.this);
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                    binding = null;
                }
                // Data has arrived: hide the b view, then fill list and chart
                binding.b.setVisibility(8);
                // A new adapter is installed and the chart rebuilt on each report, so each arrival
                // replaces both views' content instead of appending to it.
                SoldByReportFragment.callSetupRecycler(SoldByReportFragment.this, data);
                SoldByReportFragment.this.renderPieChart(data);
            }
        });
    }

    /**
     * Builds at most five slices. Rows 0 to 3 each get a slice labelled with the row's string and
     * its raw double, for example "Tea - 50.0". Rows from index 4 on are summed into one trailing
     * slice. With amounts 50, 30, 20, 10, 5 and 3 the chart gets 50, 30, 20, 10 and an extra slice
     * of 8.
     */
    public final void renderPieChart(i57.a data) {
        Intrinsics.checkNotNullParameter(data, "data");
        List<h57> items = data.a();
        FragmentSoldByReportBinding binding = this.ui;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            binding = null;
        }
        PieChart pieChart = binding.c;
        Intrinsics.checkNotNullExpressionValue(pieChart, "ui.pieChart");
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Kept as a float because PieEntry takes a float value; each amount is narrowed before it
        // is added.
        float othersTotal = 0.0f;
        int index = 0;
        // The first four rows get their own slice; all later rows are summed into one
        for (h57 row : items) {
            String name = row.b();
            double amount = row.a();
            if (index < 4) {
                entries.add(new PieEntry((float) amount, name + " - " + amount));
            } else {
                othersTotal += (float) amount;
                // The extra slice is added only while handling the last row, so it appears once
                // and only when there are five or more rows.
                if (index == items.size() - 1) {
                    String othersLabel = requireContext().getString(rw5.a);
                    xw.a formatter = xw.a;
                    Context requireContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // Unlike the per-row labels, this label passes the total and the context
                    // through xw.a.b instead of printing the raw number.
                    entries.add(new PieEntry(othersTotal, othersLabel + " - " + formatter.b(othersTotal, requireContext)));
                }
            }
            index++;
        }
        // An empty row list yields no entries, so d is hidden; the chart still receives an empty
        // data set below.
        if (entries.size() == 0) {
            FragmentSoldByReportBinding rootBinding = this.ui;
            if (rootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                rootBinding = null;
            }
            rootBinding.d.setVisibility(8);
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3.0f);
        dataSet.setSelectionShift(5.0f);
        // Nine colours for at most five slices. MPAndroidChart picks a slice colour by its index
        // modulo the list size, so only the first five are used here.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Integer.valueOf(Constant.getColor(getContext(), np5.h)));
        colors.add(Integer.valueOf(Constant.getColor(getContext(), np5.e)));
        colors.add(Integer.valueOf(Constant.getColor(getContext(), np5.f)));
        colors.add(Integer.valueOf(Constant.getColor(getContext(), np5.n)));
        colors.add(Integer.valueOf(Constant.getColor(getContext(), np5.l)));
        colors.add(Integer.valueOf(Constant.getColor(getContext(), np5.q)));
        colors.add(Integer.valueOf(Constant.getColor(getContext(), np5.m)));
        colors.add(Integer.valueOf(Constant.getColor(getContext(), np5.g)));
        colors.add(Integer.valueOf(Constant.getColor(getContext(), np5.o)));
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.0f);
        dataSet.setValueLinePart1Length(0.2f);
        Context context = getContext();
        int labelColor = np5.d;
        dataSet.setValueLineColor(Constant.getColor(context, labelColor));
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(false);
        pieData.setValueFormatter(new PercentFormatter(pieChart));
        pieData.setValueTextSize(10.0f);
        pieData.setValueTextColor(Constant.getColor(getContext(), labelColor));
        pieChart.setData(pieData);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawSliceText(true);
        // Clears any slice highlighted from a previous report before the redraw.
        pieChart.highlightValues(null);
        pieChart.getLegend().setEnabled(false);
        pieChart.setEntryLabelColor(Constant.getColor(getContext(), labelColor));
        pieChart.valuesToHighlight();
        // Forces the chart to redraw with the new data.
        pieChart.invalidate();
    }

    /**
     * Runs on every report and replaces the list's adapter with one over the report rows, laid out
     * with su5.M.
     */
    public final void setupRecycler(i57.a data) {
        FragmentSoldByReportBinding binding = this.ui;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            binding = null;
        }
        binding.e.setAdapter(new uw<h57, BaseViewHolder>(su5.M, data.a()) {
            {
                H0(new ga(0.0f, 1, null));
            }

            // Binds one row: the row's string goes into dt5.x1, and its double amount, passed with
            // the context through xw.a.b, goes into dt5.z.
            @Override
            public void c0(BaseViewHolder holder, h57 item) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item, "item");
                holder.setText(dt5.x1, item.b());
                int amountViewId = dt5.z;
                xw.a formatter = xw.a;
                double amount = item.a();
                // requireContext assumes rows are bound only while the fragment is attached.
                Context context = SoldByReportFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                holder.setText(amountViewId, formatter.b(amount, context));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentSoldByReportBinding binding = FragmentSoldByReportBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        // ui is assigned before the root is returned, so onViewCreated and the observer it
        // registers find the binding already set.
        this.ui = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            binding = null;
        }
        FrameLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "ui.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // getViewLifecycleOwner, used inside observeViewModel, is only available once onCreateView
        // has returned a view, which is why registration happens here and after super.
        observeViewModel();
    }

    @Override
    public void u0() {
        FragmentSoldByReportBinding binding = this.ui;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            binding = null;
        }
        // Export only once the data has been shown
        if (binding.b.getVisibility() == 8) {
            FragmentSoldByReportBinding chartBinding = this.ui;
            if (chartBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                chartBinding = null;
            }
            // Both captures read views as currently laid out; the d view goes into the list first
            // and the list second.
            Bitmap viewToBitmap = BitmapUtil.viewToBitmap(chartBinding.d);
            Intrinsics.checkNotNullExpressionValue(viewToBitmap, "viewToBitmap(ui.pieChartRoot)");
            FragmentSoldByReportBinding listBinding = this.ui;
            if (listBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                listBinding = null;
            }
            Bitmap viewToBitmap2 = BitmapUtil.viewToBitmap(listBinding.e);
            Intrinsics.checkNotNullExpressionValue(viewToBitmap2, "viewToBitmap(ui.recycler)");
            ArrayList bitmaps = CollectionsKt.arrayListOf(new Bitmap[]{viewToBitmap, viewToBitmap2});
            SoldByReportFragment soldByReportFragment = this;
            // A new unique cache file is created for each export. The callback goes through
            // showFileActionDialog, which guards against the fragment having been detached
            // meanwhile.
            BitmapUtil.stitchBitmapsToPDFFile(getContext(), bitmaps, FileUtil.createUniquePDFCacheFile(getContext()),
                    (success, file) -> showFileActionDialog(soldByReportFragment, success, file));
        }
    }

    /**
     * Static accessor the observer's anonymous class uses to read ui.
     */
    public static final FragmentSoldByReportBinding getUi(SoldByReportFragment fragment) {
        return fragment.ui;
    }

    /**
     * Static bridge the observer uses to call setupRecycler.
     */
    public static final void callSetupRecycler(SoldByReportFragment fragment, i57.a data) {
        fragment.setupRecycler(data);
    }

    /**
     * The first call resolves the view model through the Lazy built in the constructor; later
     * calls return that same instance.
     */
    public final cc6 getViewModel() {
        return (cc6) this.viewModel.getValue();
    }
}
