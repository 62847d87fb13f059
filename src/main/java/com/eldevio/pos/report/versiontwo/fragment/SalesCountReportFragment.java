/*
 * Shows a count report as a bar chart with a list below it, and can export both as one PDF.
 * onViewCreated runs setupViews, which styles the chart, hooks tab changes and asks the view
 * model's report for data. Each time data arrives, the progress view is hidden and the chart and
 * list adapter are rebuilt. The selected tab picks the mode passed to report.s() before reloading.
 * u0() captures the chart and list as bitmaps once loading is done, stitches them into a cached
 * PDF and offers the file through FileActionDialog. All of this reads the binding set in
 * onCreateView, so it must run afterwards.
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
import com.synevik.library.bp6;
import com.synevik.library.cc6;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.BarData;
import com.synevik.library.g24;
import com.github.mikephil.charting.data.BarDataSet;
import kotlin.collections.CollectionsKt;
import com.github.mikephil.charting.data.BarEntry;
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
import com.synevik.library.vo6;
import com.github.mikephil.charting.data.Entry;
import com.synevik.library.FragmentSalesCountReportBinding;
import com.synevik.library.wo6;
import kotlin.Lazy;
import com.github.mikephil.charting.data.DataSet;
import com.eldevio.pos.common.dialog.FileActionDialog;
import com.eldevio.pos.common.helper.BitmapUtil;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.FileUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.util.ArrayList;

@AndroidEntryPoint
public final class SalesCountReportFragment extends Hilt_SalesCountReportFragment implements vb6 {

    /**
     * Shared instance used to create fragments through newInstance().
     */
    public static final Factory Factory = new Factory(null);

    /**
     * Completion callback of the PDF export. It can run after the fragment has left its activity,
     * so the dialog opens only when the export succeeded and the fragment is still added and has a
     * context; requireActivity() would throw otherwise.
     */
    public static final void showFileActionDialog(SalesCountReportFragment fragment, final boolean succes, File file) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (succes && fragment.isAdded() && fragment.getContext() != null) {
            FileActionDialog.newInstance(file, fragment.requireActivity().getSupportFragmentManager());
        }
    }

    public FragmentSalesCountReportBinding binding;
    /**
     * The three producers supply the store, the creation extras and the factory. Each reads from
     * the host activity through requireActivity(), so the delegate must not be resolved before the
     * fragment is attached. CreationExtrasProducer gets a null producer and so always uses the
     * activity's default extras.
     */
    public final Lazy viewModel$delegate = bm2.a(
            this,
            Reflection.getOrCreateKotlinClass(cc6.class),
            new ViewModelStoreProducer(this),
            new CreationExtrasProducer(null, this),
            new ViewModelFactoryProducer(this));

    public final void setupViews() {
        setupChart();

        FragmentSalesCountReportBinding ui = this.binding;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // never runs; every binding read in this class is guarded the same way.
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        ui.f.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabSelected(@org.jetbrains.annotations.Nullable TabLayout.Tab tab) {
                FragmentSalesCountReportBinding tabUi;
                wo6 report = SalesCountReportFragment.this.getViewModel().Q();
                tabUi = SalesCountReportFragment.this.binding;
                if (tabUi == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                    tabUi = null;
                }
                int selectedTabPosition = tabUi.f.getSelectedTabPosition();
                // Maps tab position to report mode: 0 gives g.a(), 1 gives g.c(), 2 gives g.b(),
                // and any other position falls back to g.a(). The mode is set before observeData
                // so that the reload uses it.
                report.s(selectedTabPosition != 0 ? selectedTabPosition != 1 ? selectedTabPosition != 2 ? wo6.g.a() : wo6.g.b() : wo6.g.c() : wo6.g.a());
                SalesCountReportFragment.this.observeData();
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabReselected(@org.jetbrains.annotations.Nullable TabLayout.Tab tab) {
                // Reselecting keeps the current mode and only loads again.
                SalesCountReportFragment.this.observeData();
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabUnselected(@org.jetbrains.annotations.Nullable TabLayout.Tab tab) {
            }
        });

        // Initial load, using whatever mode the report already holds.
        observeData();
    }

    public final void setupChart() {
        FragmentSalesCountReportBinding ui = this.binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        BarChart barChart = ui.b;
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
        // Bars grow in over 500 ms each time the chart is set up.
        barChart.animateY(500, Easing.EaseInOutQuad);
        barChart.getLegend().setEnabled(false);
        barChart.getAxisRight().setDrawLabels(false);
        barChart.getAxisLeft().setDrawLabels(true);
        barChart.setTouchEnabled(false);
        barChart.setDoubleTapToZoomEnabled(false);

        barChart.getXAxis().setEnabled(true);
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // X labels are tilted by -15 degrees, and 30 units of extra bottom offset are added below
        // the chart for them.
        barChart.getXAxis().setLabelRotationAngle(-15f);
        barChart.setExtraBottomOffset(30f);
        barChart.setHighlightPerTapEnabled(true);
        barChart.setHighlightFullBarEnabled(true);
        barChart.invalidate();
    }

    public final void bindChartData(wo6.b data) {
        FragmentSalesCountReportBinding ui = this.binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        BarChart barChart = ui.b;
        Intrinsics.checkNotNullExpressionValue(barChart, "ui.chart");
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        // X positions are the item indexes 0..n-1, and the IndexAxisValueFormatter below maps them
        // back to labels. For example, counts 5 and 3 give entries (0,5) and (1,3), labelled
        // labels[0] and labels[1].
        int i = 0;
        for (vo6 item : data.a()) {
            entries.add(new BarEntry(i, (float) item.d()));
            // Label text depends on both the item's b() and the report's mode.
            labels.add(bp6.c(item.b(), data.b()));
            i++;
        }
        DataSet<BarEntry> barDataSet = new BarDataSet(entries, "DataSet");
        barDataSet.setColor(Constant.getColor(getContext(), np5.c));
        barDataSet.setDrawValues(true);
        ArrayList dataSets = new ArrayList();
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);
        barChart.setData(barData);
        barChart.setFitBars(true);
        AxisBase xAxis = barChart.getXAxis();
        Intrinsics.checkNotNullExpressionValue(xAxis, "chart.xAxis");
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        for (IDataSet spec : ((BarData) barChart.getData()).getDataSets()) {
            spec.setDrawValues(true);
        }
        barChart.invalidate();
        // Replaces any earlier listener; a selected bar shows its Y value in a toast whose
        // duration 0 is Toast.LENGTH_SHORT.
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                Intrinsics.checkNotNullParameter(entry, "e");
                Intrinsics.checkNotNullParameter(highlight, "h");
                Log.d("LOG", entry.toString());
                Toast.makeText(SalesCountReportFragment.this.getContext(), String.valueOf(entry.getY()), 0).show();
            }

            @Override
            public void onNothingSelected() {
                Log.d("LOG", "onNothingSelected");
            }
        });
    }

    public final void observeData() {
        FragmentSalesCountReportBinding ui = this.binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        // 0 is View.VISIBLE: the progress view stays shown until data arrives.
        ui.d.setVisibility(0);
        // Tied to this view: a report that arrives after the view is destroyed is dropped rather
        // than written into its stale binding.
        final Lifecycle viewLifecycle = getViewLifecycleOwner().getLifecycle();
        getViewModel().Q().p(new g24<wo6.b>() {
            @Override
            public void a(wo6.b data) {
                FragmentSalesCountReportBinding currentUi;
                Intrinsics.checkNotNullParameter(data, "data");
                if (viewLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                currentUi = SalesCountReportFragment.this.binding;
                if (currentUi == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                    currentUi = null;
                }
                // 8 is View.GONE; u0() checks for this state to know that a report is on screen.
                currentUi.d.setVisibility(8);
                SalesCountReportFragment.this.showData(data);
            }
        });
    }

    public final void showData(wo6.b data) {
        FragmentSalesCountReportBinding ui;
        // Binds the chart first, then replaces the list's adapter with a fresh one whose
        // constructor computes its total from this data.
        bindChartData(data);
        FragmentSalesCountReportBinding currentUi = this.binding;
        if (currentUi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        } else {
            ui = currentUi;
        }
        RecyclerView recyclerView = ui.e;
        int layoutResId = su5.Q;
        ArrayList<vo6> items = data.a();
        recyclerView.setAdapter(new SalesCountAdapter(data, this, layoutResId, items));
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @org.jetbrains.annotations.Nullable ViewGroup container, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent container; the framework attaches the returned root view.
        FragmentSalesCountReportBinding inflated = FragmentSalesCountReportBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            inflated = null;
        }
        FrameLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "ui.root");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // setupViews needs the binding from onCreateView, which the fragment lifecycle calls
        // first.
        setupViews();
    }

    /**
     * Exports the chart and the list together as one PDF.
     */
    @Override
    public void u0() {
        FragmentSalesCountReportBinding ui = this.binding;
        FragmentSalesCountReportBinding recyclerUi = null;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        // Export goes ahead only once the progress view is GONE, meaning a report has been bound;
        // while data is loading it returns without doing anything.
        if (ui.d.getVisibility() != 8) {
            return;
        }
        Bitmap[] bitmaps = new Bitmap[2];
        FragmentSalesCountReportBinding chartUi = this.binding;
        if (chartUi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            chartUi = null;
        }
        Bitmap chartBitmap = BitmapUtil.viewToBitmap(chartUi.b);
        Intrinsics.checkNotNullExpressionValue(chartBitmap, "viewToBitmap(ui.chart)");
        // The chart goes in slot 0 and the list in slot 1, the order handed to
        // stitchBitmapsToPDFFile.
        bitmaps[0] = chartBitmap;
        FragmentSalesCountReportBinding currentUi = this.binding;
        if (currentUi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        } else {
            recyclerUi = currentUi;
        }
        Bitmap recyclerBitmap = BitmapUtil.viewToBitmap(recyclerUi.e);
        Intrinsics.checkNotNullExpressionValue(recyclerBitmap, "viewToBitmap(ui.recycler)");
        bitmaps[1] = recyclerBitmap;
        ArrayList bitmapList = CollectionsKt.arrayListOf(bitmaps);
        // A new unique cache file for each export; the callback receives the success flag and this
        // file.
        File file = FileUtil.createUniquePDFCacheFile(getContext());
        final SalesCountReportFragment fragment = this;
        BitmapUtil.stitchBitmapsToPDFFile(getContext(), bitmapList, file,
                (success, pdfFile) -> showFileActionDialog(fragment, success, pdfFile));
    }

    /**
     * Resolved through viewModel$delegate when first used.
     */
    public final cc6 getViewModel() {
        return (cc6) this.viewModel$delegate.getValue();
    }

    /**
     * The DefaultConstructorMarker argument is ignored; both constructors create the same empty factory.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns a new fragment with no arguments set.
         */
        public final SalesCountReportFragment newInstance() {
            return new SalesCountReportFragment();
        }
    }
}
