/*
 * Shows a discount report as a bar chart plus a list, with tabs choosing which report type to
 * load, and can export both views as a PDF. The view model is shared with the host activity
 * through the three provider lambdas. onViewCreated calls setupTabs, which configures the chart,
 * wires up the tabs and starts the first load. Each load shows view d and asks the view model for
 * a report; when the report arrives, d is hidden and showList fills the chart and the list. The
 * visibility of d doubles as the ready flag that u0 checks before exporting.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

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
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.synevik.library.np5;
import com.synevik.library.FragmentDiscountReportBinding;
import com.github.mikephil.charting.components.AxisBase;
import kotlin.jvm.internal.Reflection;
import com.synevik.library.pk1;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.synevik.library.qk1;
import com.synevik.library.su5;
import com.github.mikephil.charting.components.XAxis;
import com.synevik.library.vb6;
import com.synevik.library.vk1;
import com.github.mikephil.charting.data.Entry;
import kotlin.Lazy;
import com.github.mikephil.charting.data.DataSet;
import com.eldevio.pos.common.dialog.FileActionDialog;
import com.eldevio.pos.common.helper.BitmapUtil;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.FileUtil;

import java.util.ArrayList;

public final class DiscountReportFragment extends Hilt_DiscountReportFragment implements vb6 {
    /**
     * Resolved lazily through bm2.a with the activity's store, creation extras and factory. Every
     * fragment of the same activity that asks for cc6 this way gets one shared instance, which
     * outlives this fragment's view.
     */
    public final Lazy viewModel = bm2.a(this,
            Reflection.getOrCreateKotlinClass(cc6.class),
            new ActivityStoreProvider(this),
            new ActivityCreationExtrasProvider(null, this),
            new ActivityFactoryProvider(this));

    public FragmentDiscountReportBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = FragmentDiscountReportBinding.inflate(inflater);
        return getBinding().getRoot();
    }

    public final void setupTabs() {
        // Chart settings are applied before the listener and the first load, so the first report
        // is drawn with them.
        setupChart();
        getBinding().f.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab reloads without changing the report type.
                observeData();
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 and any unexpected position select type qk1.g.a(), tab 1 selects qk1.g.c()
                // and tab 2 selects qk1.g.b(). The type is set on J() before observeData so the
                // request uses it.
                switch (getBinding().f.getSelectedTabPosition()) {
                    case 0:
                    default:
                        getViewModel().J().s(qk1.g.a());
                        break;
                    case 1:
                        getViewModel().J().s(qk1.g.c());
                        break;
                    case 2:
                        getViewModel().J().s(qk1.g.b());
                        break;
                }
                observeData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        // Loads the report for whatever type J() already holds, before any tab is touched.
        observeData();
    }

    public final void setupChart() {
        BarChart chart = getBinding().b;
        chart.getDescription().setEnabled(false);
        chart.getXAxis().setDrawGridLines(false);
        // disable drawing the bar shadow
        chart.setDrawBarShadow(false);
        chart.getAxisLeft().setDrawGridLines(false);
        // disable drawing the grid background
        chart.setDrawGridBackground(false);
        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(true);
        chart.getXAxis().setDrawGridLines(false);
        chart.animateY(500, Easing.EaseInOutQuad);
        chart.getLegend().setEnabled(false);
        chart.getAxisRight().setDrawLabels(false);
        chart.getAxisLeft().setDrawLabels(true);
        // disable touch interactions entirely
        chart.setTouchEnabled(false);
        // disable double tap to zoom
        chart.setDoubleTapToZoomEnabled(false);
        chart.getXAxis().setEnabled(true);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // Labels are tilted by -15 degrees; the extra bottom offset of 30 on the next line keeps
        // room for them.
        chart.getXAxis().setLabelRotationAngle(-15.0f);
        chart.setExtraBottomOffset(30f);
        chart.setHighlightPerTapEnabled(true);
        // Set highlight to full bar
        chart.setHighlightFullBarEnabled(true);

        // refresh the chart
        chart.invalidate();
    }

    public final void populateChart(qk1.b report) {
        BarChart chart = getBinding().b;
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        ArrayList<String> xLabelArray = new ArrayList<>();
        AxisBase xAxis = chart.getXAxis();

        // Create bar entries
        int index = 0;
        // Bars sit at x = 0, 1, 2 … in list order, and the label list is filled in the same order
        // so IndexAxisValueFormatter can map each x back to its label. For example, three items
        // give bars at 0, 1 and 2, labelled by vk1.c of each item's b() and the report type.
        for (pk1 item : report.a()) {
            barEntries.add(new BarEntry(index, (float) item.d()));
            xLabelArray.add(vk1.c(item.b(), report.b()));
            index++;
        }

        // Create a data set with the bar entries
        DataSet<BarEntry> set = new BarDataSet(barEntries, "DataSet");

        set.setColor(Constant.getColor(getContext(), np5.c));
        set.setDrawValues(true);
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(set);

        // Set the adapted data to the chart
        BarData chartData = new BarData(dataSets);
        // setData comes before setFitBars and the formatter so both apply to the new data before
        // invalidate redraws the chart.
        chart.setData(chartData);
        chart.setFitBars(true);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xLabelArray));

        // Show the value labels of every data set
        java.util.List<IBarDataSet> dataSetList = ((BarData) chart.getData()).getDataSets();
        for (IBarDataSet dataSet : dataSetList) {
            dataSet.setDrawValues(true);
        }

        // Refresh the chart to apply changes
        chart.invalidate();
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onNothingSelected() {
                Log.d("LOG", "onNothingSelected");
            }

            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                Intrinsics.checkNotNullParameter(entry, "e");
                Intrinsics.checkNotNullParameter(highlight, "h");
                Log.d("LOG", entry.toString());
                Toast.makeText(getContext(), String.valueOf(entry.getY()), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void observeData() {
        // Made visible for each load; u0 treats this as not ready until a report arrives.
        getBinding().d.setVisibility(View.VISIBLE);
        // Tied to this view: a report that arrives after the view is destroyed is dropped rather
        // than written into its stale binding.
        final Lifecycle viewLifecycle = getViewLifecycleOwner().getLifecycle();
        // The callback receives the report for the type set on J(). After the view-state check, it
        // hides d and rebuilds the chart and the list.
        getViewModel().J().p(new g24<qk1.b>() {
            @Override
            public void a(qk1.b data) {
                Intrinsics.checkNotNullParameter(data, "data");
                if (viewLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                getBinding().d.setVisibility(View.GONE);
                showList(data);
            }
        });
    }

    public final void showList(qk1.b data) {
        // The chart data and the list adapter are replaced on each call, so a new report never
        // mixes with the previous one.
        populateChart(data);
        // The adapter computes its total and percentages from this report's items alone.
        getBinding().e.setAdapter(new DiscountAdapter(data, this, su5.Q, data.a()));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupTabs();
    }

    @Override
    public void u0() {

        // Exports only once d is GONE, that is, after a report has been shown; while a load is
        // running the call does nothing.
        if (getBinding().d.getVisibility() != View.GONE) {
            return;
        }
        // The chart comes first and the list second, so they are stitched into the PDF in that
        // order.
        ArrayList<Bitmap> bitmaps = CollectionsKt.arrayListOf(
                BitmapUtil.viewToBitmap(getBinding().b),
                BitmapUtil.viewToBitmap(getBinding().e)
        );

        BitmapUtil.stitchBitmapsToPDFFile(getContext(), bitmaps,
                FileUtil.createUniquePDFCacheFile(getContext()),
                (state, file) -> {
                    // The callback can arrive after the export failed or after the fragment was
                    // detached. In either case no dialog is opened, since requireActivity would
                    // throw when detached.
                    if (!state || !isAdded() || getContext() == null) {
                        return;
                    }
                    FileActionDialog.newInstance(file, requireActivity().getSupportFragmentManager());
                });
    }

    /**
     * Returns null before onCreateView has run; callers assume the view exists.
     */
    private FragmentDiscountReportBinding getBinding() {
        return binding;
    }

    public final cc6 getViewModel() {
        return (cc6) viewModel.getValue();
    }

    public final static class Companion {
        private Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a fragment with no arguments.
         */
        public final DiscountReportFragment create() {
            return new DiscountReportFragment();
        }
    }

    public static final Companion Companion = new Companion(null);
}
