/*
 * Shows a profit report as a bar chart above a list, and can export both as one PDF. setupTabs
 * configures the chart, ties each tab to a grouping mode on the view model's report, and calls
 * observeData. observeData shows progress view d and registers a callback that hides d and passes
 * the report to showData, which redraws the chart and installs a new ProfitReportAdapter. The tab
 * listener calls observeData again after each mode change. u0 exports only while d is GONE.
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
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.synevik.library.bm2;
import com.synevik.library.cc6;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.BarData;
import com.synevik.library.g24;
import com.github.mikephil.charting.data.BarDataSet;
import kotlin.collections.CollectionsKt;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.ji5;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.synevik.library.mi5;
import com.synevik.library.np5;
import com.synevik.library.oi5;
import com.github.mikephil.charting.components.AxisBase;
import kotlin.jvm.internal.Reflection;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.synevik.library.FragmentProfitReportBinding;
import com.synevik.library.su5;
import com.github.mikephil.charting.components.XAxis;
import com.synevik.library.vb6;
import com.github.mikephil.charting.data.Entry;
import kotlin.Lazy;
import com.github.mikephil.charting.data.DataSet;
import com.eldevio.pos.common.dialog.FileActionDialog;
import com.eldevio.pos.common.helper.BitmapUtil;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.FileUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

@AndroidEntryPoint
public final class ProfitReportFragment extends Hilt_ProfitReportFragment implements vb6 {
    public static final ProfitReportFragment.Companion companion = new ProfitReportFragment.Companion(null);
    /**
     * Set in onCreateView; every reader throws if it is still null, so none of the methods here
     * may run before the view is created.
     */
    public FragmentProfitReportBinding binding;
    /**
     * All three providers resolve against requireActivity(), so cc6 is requested from the
     * activity's ViewModelStore with its factory and extras, the same class and store the
     * remaining stocks fragment uses.
     */
    public final Lazy viewModel = bm2.a(this, Reflection.getOrCreateKotlinClass(cc6.class), new ProfitReportViewModelStoreProvider(this),
            new ProfitReportCreationExtrasProvider(null, this), new ProfitReportFactoryProvider(this));

    public final cc6 getViewModel$features_report_debug() {
        return (cc6) this.viewModel.getValue();
    }

    /**
     * Called when PDF export finishes. The isAdded and getContext checks come first because the
     * export may finish after the fragment has left its activity, when requireActivity() would
     * throw.
     */
    public static final void openPdfDialog$lambda$0(ProfitReportFragment this$0, boolean ok, File file) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (ok && this$0.isAdded() && this$0.getContext() != null) {
            FileActionDialog.newInstance(file, this$0.requireActivity().getSupportFragmentManager());
        }
    }

    public final void setupTabs() {
        // The chart is configured before any data is observed, so the first renderChart draws into
        // a chart that is already set up.
        setupChart();
        FragmentProfitReportBinding profitReportBinding = this.binding;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // is never reached, and the binding is non-null past this block.
        if (profitReportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            profitReportBinding = null;
        }
        profitReportBinding.f.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The report is fetched fresh on each selection and its mode is set before
                // observeData asks for data again.
                oi5 report = getViewModel$features_report_debug().O();
                FragmentProfitReportBinding ui = ProfitReportFragment.this.binding;
                if (ui == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                    ui = null;
                }
                // Map the selected tab to the report's grouping mode
                int selectedTabPosition = ui.f.getSelectedTabPosition();
                // Position 0 gives oi5.g.a(), 1 gives c(), 2 gives b(), and any other position
                // falls back to a(); the adapter maps these same three modes to the mi5 formatters
                // a, d and b.
                report.s(selectedTabPosition != 0
                        ? selectedTabPosition != 1 ? selectedTabPosition != 2 ? oi5.g.a() : oi5.g.b() : oi5.g.c()
                        : oi5.g.a());
                observeData();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab keeps the current mode and only requests the data again.
                observeData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        // The first load uses whatever mode the report already holds, since no tab event has fired
        // yet.
        observeData();
    }

    public final void setupChart() {
        FragmentProfitReportBinding profitReportBinding = this.binding;
        if (profitReportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            profitReportBinding = null;
        }
        BarChart chart = profitReportBinding.b;
        Intrinsics.checkNotNullExpressionValue(chart, "ui.chart");
        // Description, legend, grid lines and the right axis are turned off; only the left axis
        // and the bottom x-axis keep their labels.
        chart.getDescription().setEnabled(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.setDrawBarShadow(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.setDrawGridBackground(false);
        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(true);
        chart.getXAxis().setDrawGridLines(false);
        chart.animateY(500, Easing.EaseInOutQuad);
        chart.getLegend().setEnabled(false);
        chart.getAxisRight().setDrawLabels(false);
        chart.getAxisLeft().setDrawLabels(true);
        chart.setTouchEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.getXAxis().setEnabled(true);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // X-axis labels are tilted by -15 degrees, and 30 extra units of bottom offset make room
        // for the tilted labels.
        chart.getXAxis().setLabelRotationAngle(-15.0f);
        chart.setExtraBottomOffset(30.0f);
        chart.setHighlightPerTapEnabled(true);
        chart.setHighlightFullBarEnabled(true);
        chart.invalidate();
    }

    public final void renderChart(oi5.b data) {
        FragmentProfitReportBinding profitReportBinding = this.binding;
        if (profitReportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            profitReportBinding = null;
        }
        BarChart chart = profitReportBinding.b;
        Intrinsics.checkNotNullExpressionValue(chart, "ui.chart");
        // pairs and labels are filled in the same loop, so bar i and label i describe the same
        // bucket.
        ArrayList<BarEntry> pairs = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        int i = 0;
        for (ji5 point : data.a()) {
            // Each bucket becomes a bar at x = its index and y = d(); three buckets with d() of
            // 10, 25.5 and 4 give bars at (0, 10), (1, 25.5) and (2, 4).
            pairs.add(new BarEntry((float) i, (float) point.d()));
            labels.add(mi5.c(point.b(), data.b()));
            i++;
        }
        DataSet<BarEntry> set = new BarDataSet(pairs, "DataSet");
        set.setColor(Constant.getColor(getContext(), np5.c));
        set.setDrawValues(true);
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(set);
        chart.setData(new BarData(dataSets));
        chart.setFitBars(true);
        AxisBase xAxis = chart.getXAxis();
        Intrinsics.checkNotNullExpressionValue(xAxis, "chart.xAxis");
        // IndexAxisValueFormatter picks a caption by the bar's x value, so the bar at x = 1 in the
        // example above is captioned labels[1].
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        // Show the value labels of every data set
        Iterator<IBarDataSet> iterator = ((BarData) chart.getData()).getDataSets().iterator();
        while (iterator.hasNext()) {
            IDataSet dataSet = (IBarDataSet) iterator.next();
            dataSet.setDrawValues(true);
        }
        chart.invalidate();
        // A new listener is set on each render; it logs the selected entry and shows its y value
        // in a short toast.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                Intrinsics.checkNotNullParameter(entry, "e");
                Intrinsics.checkNotNullParameter(highlight, "h");
                Log.d("LOG", entry.toString());
                Toast.makeText(ProfitReportFragment.this.getContext(), String.valueOf(entry.getY()), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {
                Log.d("LOG", "onNothingSelected");
            }
        });
    }

    public final void observeData() {
        FragmentProfitReportBinding profitReportBinding = this.binding;
        if (profitReportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            profitReportBinding = null;
        }
        // d stays visible until the callback below hides it, and u0 checks that state before
        // exporting.
        profitReportBinding.d.setVisibility(View.VISIBLE);
        // Tied to this view: a report that arrives after the view is destroyed is dropped rather
        // than written into its stale binding.
        final Lifecycle viewLifecycle = getViewLifecycleOwner().getLifecycle();
        // Each call passes a new callback to p; observeData runs at setup and again on every tab
        // selection or reselection.
        getViewModel$features_report_debug().O().p(new g24<oi5.b>() {
            @Override
            public void a(oi5.b data) {
                Intrinsics.checkNotNullParameter(data, "data");
                if (viewLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                FragmentProfitReportBinding ui = ProfitReportFragment.this.binding;
                if (ui == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                    ui = null;
                }
                ui.d.setVisibility(View.GONE);
                // d is hidden before rendering, so from this point u0 may export.
                ProfitReportFragment.this.showData(data);
            }
        });
    }

    public final void showData(oi5.b data) {
        renderChart(data);
        FragmentProfitReportBinding profitReportBinding = this.binding;
        if (profitReportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            profitReportBinding = null;
        }
        RecyclerView recyclerView = profitReportBinding.e;
        // A new adapter is built for each report, so its total is recomputed from this report's
        // buckets and never carried over from an earlier one.
        int layoutProfitList = su5.Q;
        ArrayList<ji5> buckets = data.a();
        ProfitReportAdapter profitReportAdapter = new ProfitReportAdapter(data, this, layoutProfitList, buckets);
        recyclerView.setAdapter(profitReportAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent container, and stored in binding before the root is returned
        // so later callbacks can reach it.
        FragmentProfitReportBinding profitReportBinding = FragmentProfitReportBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(profitReportBinding, "inflate(inflater)");
        this.binding = profitReportBinding;
        if (profitReportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            profitReportBinding = null;
        }
        FrameLayout root = profitReportBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "ui.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // setupTabs waits until the view exists because it, and the observeData it calls, read the
        // binding and the view lifecycle.
        setupTabs();
    }

    @Override
    public void u0() {
        FragmentProfitReportBinding profitReportBinding = this.binding;
        FragmentProfitReportBinding profitReportBinding2 = null;
        if (profitReportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            profitReportBinding = null;
        }
        // While d is visible the report is still loading, and the call does nothing.
        if (profitReportBinding.d.getVisibility() == View.GONE) {
            FragmentProfitReportBinding profitReportBinding3 = this.binding;
            if (profitReportBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                profitReportBinding3 = null;
            }
            // The chart is captured first and the list second, and they are passed to
            // stitchBitmapsToPDFFile in that order.
            Bitmap viewToBitmap = BitmapUtil.viewToBitmap(profitReportBinding3.b);
            Intrinsics.checkNotNullExpressionValue(viewToBitmap, "viewToBitmap(ui.chart)");
            FragmentProfitReportBinding profitReportBinding4 = this.binding;
            if (profitReportBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            } else {
                profitReportBinding2 = profitReportBinding4;
            }
            Bitmap viewToBitmap2 = BitmapUtil.viewToBitmap(profitReportBinding2.e);
            Intrinsics.checkNotNullExpressionValue(viewToBitmap2, "viewToBitmap(ui.recycler)");
            // The PDF is written to a new unique cache file, and the callback decides whether the
            // file dialog opens.
            BitmapUtil.stitchBitmapsToPDFFile(getContext(), CollectionsKt.arrayListOf(new Bitmap[]{viewToBitmap, viewToBitmap2}),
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
        public final ProfitReportFragment newInstance() {
            return new ProfitReportFragment();
        }
    }
}
