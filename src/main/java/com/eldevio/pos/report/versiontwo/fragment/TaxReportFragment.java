/*
 * Shows a tax report as a bar chart above a list, with tabs that switch the report's grouping
 * mode. Once the view exists, setupTabs styles the chart, hooks the tabs and starts a load through
 * observeData. Each load shows the progress view d and asks the view model's report for a series;
 * when the series arrives, d is hidden and renderReport fills the chart and replaces the list
 * adapter. The binding ui is written in onCreateView and read by every other method, so none of
 * them may run before it. u0 exports the chart and list as a PDF, but only while d is hidden.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.synevik.library.bm2;
import com.synevik.library.cc6;
import com.github.mikephil.charting.highlight.Highlight;
import com.synevik.library.ep7;
import com.github.mikephil.charting.data.BarData;
import com.synevik.library.g24;
import com.github.mikephil.charting.data.BarDataSet;
import kotlin.collections.CollectionsKt;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import kotlin.jvm.internal.Intrinsics;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.synevik.library.np5;
import com.github.mikephil.charting.components.AxisBase;
import kotlin.jvm.internal.Reflection;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.synevik.library.su5;
import com.github.mikephil.charting.components.XAxis;
import com.synevik.library.vb6;
import com.github.mikephil.charting.data.Entry;
import kotlin.Lazy;
import com.synevik.library.FragmentTaxReportBinding;
import com.synevik.library.yo7;
import com.synevik.library.zo7;
import com.eldevio.pos.common.dialog.FileActionDialog;
import com.eldevio.pos.common.helper.BitmapUtil;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class TaxReportFragment extends Hilt_TaxReportFragment implements vb6 {

    /**
     * A static factory instance, so callers write TaxReportFragment.companion.newInstance(); the
     * marker constructor only forwards to the private one.
     */
    public static final Companion companion = new Companion(null);
    public FragmentTaxReportBinding ui;
    // View model shared with the hosting activity
    public final Lazy vm = bm2.a(this, Reflection.getOrCreateKotlinClass(cc6.class), new ActivityViewModelStoreProvider(this),
            new ViewModelCreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TaxReportFragment newInstance() {
            return new TaxReportFragment();
        }
    }

    /**
     * Must run after onCreateView has set ui. The chart is styled first, so the first render fills
     * an already configured chart.
     */
    public final void setupTabs() {
        setupChart();
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab reloads the data without changing the grouping mode.
                TaxReportFragment.this.observeData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0, or any position past 2, selects g.a; position 1 selects g.c;
                // position 2 selects g.b. The mode is set on the report before observeData, so the
                // next load uses it.
                zo7 report = getViewModel().T();
                FragmentTaxReportBinding currentBinding = ui;
                if (currentBinding == null) {
                    // Kotlin lateinit check: this throws if ui has not been set yet, so the null
                    // assignment after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                    currentBinding = null;
                }
                int position = currentBinding.f.getSelectedTabPosition();
                // Tab position selects the report grouping mode
                report.s(position != 0 ? position != 1 ? position != 2 ? zo7.g.a() : zo7.g.b() : zo7.g.c() : zo7.g.a());
                observeData();
            }
        };
        FragmentTaxReportBinding binding = ui;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            binding = null;
        }
        binding.f.addOnTabSelectedListener(tabListener);
        // Adding the listener does not fire it, so the first load comes from this explicit call,
        // using the report's current mode.
        observeData();
    }

    /**
     * Styling applied once per view: no description, legend, right axis or grid lines; a bottom
     * x-axis with labels tilted 15 degrees and 30 extra bottom offset for them; and a 500 ms eased
     * Y animation.
     */
    public final void setupChart() {
        FragmentTaxReportBinding binding = ui;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            binding = null;
        }
        BarChart barChart = binding.b;
        Intrinsics.checkNotNullExpressionValue(barChart, "ui.chart");
        barChart.getDescription().setEnabled(false);
        barChart.getXAxis().setDrawGridLines(false);
        barChart.setDrawBarShadow(false);
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.setDrawGridBackground(false);
        barChart.getAxisRight().setDrawGridLines(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.getAxisLeft().setEnabled(true);
        barChart.getXAxis().setDrawGridLines(false);
        barChart.animateY(500, Easing.EaseInOutQuad);
        barChart.getLegend().setEnabled(false);
        barChart.getAxisRight().setDrawLabels(false);
        barChart.getAxisLeft().setDrawLabels(true);
        barChart.setTouchEnabled(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.getXAxis().setEnabled(true);
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barChart.getXAxis().setLabelRotationAngle(-15f);
        barChart.setExtraBottomOffset(30f);
        barChart.setHighlightPerTapEnabled(true);
        barChart.setHighlightFullBarEnabled(true);
        barChart.invalidate();
    }

    /**
     * Builds one bar per bucket, in list order. Bar i gets x value i, which
     * IndexAxisValueFormatter uses to pick labels.get(i), so entries and labels must be appended
     * in step.
     */
    public final void bindChartData(zo7.b taxSeries) {
        FragmentTaxReportBinding binding = ui;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            binding = null;
        }
        BarChart barChart = binding.b;
        Intrinsics.checkNotNullExpressionValue(barChart, "ui.chart");
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        int i = 0;
        for (yo7 taxBucket : taxSeries.a()) {
            entries.add(new BarEntry(i, (float) taxBucket.d()));
            // The label is formatted from the bucket's b() together with the series' b() mode.
            labels.add(ep7.c(taxBucket.b(), taxSeries.b()));
            i++;
        }
        BarDataSet dataSet = new BarDataSet(entries, "DataSet");
        dataSet.setColor(Constant.getColor(getContext(), np5.c));
        dataSet.setDrawValues(true);
        ArrayList dataSets = new ArrayList();
        dataSets.add(dataSet);
        // setData replaces the chart's previous data, so reloads do not stack bars from earlier
        // modes.
        barChart.setData(new BarData(dataSets));
        barChart.setFitBars(true);
        AxisBase xAxis = barChart.getXAxis();
        Intrinsics.checkNotNullExpressionValue(xAxis, "chart.xAxis");
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        // Turns value labels on for every data set the chart now holds, which is only the one set
        // built above.
        Iterator<IBarDataSet> it = ((BarData) barChart.getData()).getDataSets().iterator();
        while (it.hasNext()) {
            IDataSet set = (IBarDataSet) it.next();
            set.setDrawValues(true);
        }
        barChart.invalidate();
        // The listener is replaced on each bind. A selected bar logs its entry and shows its y
        // value in a toast; a duration of 0 is Toast.LENGTH_SHORT.
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                Intrinsics.checkNotNullParameter(entry, "e");
                Intrinsics.checkNotNullParameter(highlight, "h");
                Log.d("LOG", entry.toString());
                Toast.makeText(TaxReportFragment.this.getContext(), String.valueOf(entry.getY()), 0).show();
            }

            @Override
            public void onNothingSelected() {
                Log.d("LOG", "onNothingSelected");
            }
        });
    }

    /**
     * The first call resolves the lazy activity-scoped view model; later calls return the same
     * instance.
     */
    public final cc6 getViewModel() {
        return (cc6) this.vm.getValue();
    }

    /**
     * Starts one load for the report's current mode. Each call registers a new callback through p,
     * and d stays visible until that callback runs.
     */
    public final void observeData() {
        FragmentTaxReportBinding binding = ui;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            binding = null;
        }
        // While d is visible, u0 returns without exporting, so an export cannot capture a screen
        // that is still loading.
        binding.d.setVisibility(View.VISIBLE);
        // Tied to this view: a report that arrives after the view is destroyed is dropped rather
        // than written into its stale binding.
        final Lifecycle viewLifecycle = getViewLifecycleOwner().getLifecycle();
        getViewModel().T().p(new g24<zo7.b>() {

            @Override
            public void a(zo7.b taxSeries) {
                Intrinsics.checkNotNullParameter(taxSeries, "data");
                if (viewLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                FragmentTaxReportBinding currentBinding = ui;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                    currentBinding = null;
                }
                // Hiding d marks the load as complete, which is the condition u0 checks before
                // exporting.
                currentBinding.d.setVisibility(View.GONE);
                renderReport(taxSeries);
            }
        });
    }

    /**
     * Fills the chart first, then the list. The list's percentages come from the adapter's own
     * total over this same series.
     */
    public final void renderReport(zo7.b taxSeries) {
        Log.d("REPORTV2", "TaxReportData>>> " + taxSeries.a().size());
        bindChartData(taxSeries);
        FragmentTaxReportBinding binding = ui;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            binding = null;
        }
        // A new adapter per render replaces the old one, so the list never mixes rows from two
        // modes.
        binding.e.setAdapter(new TaxReportAdapter(taxSeries, this, su5.Q, taxSeries.a()));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // ui is assigned here before anything else reads it; every other method relies on it being
        // set.
        FragmentTaxReportBinding binding = FragmentTaxReportBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        ui = binding;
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
        // setupTabs runs after super, so observeData can reach the view lifecycle owner, which
        // exists once onCreateView has returned a view.
        setupTabs();
    }

    // Renders the chart and the list into a PDF once loading has finished
    @Override
    public void u0() {
        FragmentTaxReportBinding binding = ui;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            binding = null;
        }
        // Exports only after a load has finished: observeData sets d visible and its callback sets
        // it GONE. A visible or INVISIBLE d also returns here.
        if (binding.d.getVisibility() != View.GONE) {
            return;
        }
        // The array order fixes the page order: the chart bitmap first, then the list.
        Bitmap[] bitmaps = new Bitmap[2];
        FragmentTaxReportBinding chartBinding = ui;
        if (chartBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            chartBinding = null;
        }
        Bitmap chartBitmap = BitmapUtil.viewToBitmap(chartBinding.b);
        Intrinsics.checkNotNullExpressionValue(chartBitmap, "viewToBitmap(ui.chart)");
        bitmaps[0] = chartBitmap;
        FragmentTaxReportBinding listBinding = ui;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            listBinding = null;
        }
        Bitmap listBitmap = BitmapUtil.viewToBitmap(listBinding.e);
        Intrinsics.checkNotNullExpressionValue(listBitmap, "viewToBitmap(ui.recycler)");
        bitmaps[1] = listBitmap;
        // The PDF is written to a fresh cache file from FileUtil, and the result arrives through
        // onPdfStitched.
        BitmapUtil.stitchBitmapsToPDFFile(getContext(), CollectionsKt.arrayListOf(bitmaps), FileUtil.createUniquePDFCacheFile(getContext()),
                (success, file) -> onPdfStitched(this, success, file));
    }

    /**
     * Static, so the callback receives the fragment explicitly as its first argument.
     */
    public static final void onPdfStitched(TaxReportFragment taxReportFragment, boolean success, File file) {
        Intrinsics.checkNotNullParameter(taxReportFragment, "this$0");
        // Opens the file dialog only when stitching succeeded and the fragment is still added with
        // a context; otherwise the result is dropped without notice.
        if (success && taxReportFragment.isAdded() && taxReportFragment.getContext() != null) {
            FileActionDialog.newInstance(file, taxReportFragment.requireActivity().getSupportFragmentManager());
        }
    }
}
