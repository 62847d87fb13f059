/*
 * Shows a list of label and amount pairs both as a pie chart and as a list, and can export both
 * views as one PDF. Once the view exists, observeData subscribes to the view model's stream. Each
 * delivered report hides ui.b, replaces the list adapter and redraws the chart from the same pair
 * list. u0 exports only after ui.b is gone: it captures the chart container and the list as
 * bitmaps, stitches them into a new cache PDF, and a callback opens a file dialog if the fragment
 * is still attached.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.formatter.PercentFormatter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.synevik.library.bm2;
import com.synevik.library.cc6;
import com.synevik.library.g24;
import com.synevik.library.g85;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import com.synevik.library.np5;
import kotlin.jvm.internal.Reflection;
import com.synevik.library.FragmentPaymentModesReportBinding;
import com.synevik.library.rw5;
import com.github.mikephil.charting.data.PieData;
import com.synevik.library.su5;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.synevik.library.vb6;
import com.synevik.library.xw;
import kotlin.Lazy;
import com.eldevio.pos.common.dialog.FileActionDialog;
import com.eldevio.pos.common.helper.BitmapUtil;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.FileUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public final class PaymentModesReportFragment extends Hilt_PaymentModesReportFragment implements vb6 {
    public static final Companion companion = new Companion(null);
    /**
     * Assigned in onCreateView and read by the report callback and by u0, so neither may run
     * before the view is inflated.
     */
    public FragmentPaymentModesReportBinding ui;

    /**
     * Built lazily; the view model is first resolved when getViewModel calls getValue, using the
     * store, extras and factory providers bound to this fragment.
     */
    public final Lazy viewModel = bm2.a(
            this,
            Reflection.getOrCreateKotlinClass(cc6.class),
            new ViewModelStoreProvider(this),
            new CreationExtrasProvider(null, this),
            new ViewModelFactoryProvider(this)
    );

    public final cc6 getViewModel() {
        return (cc6) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentPaymentModesReportBinding inflaterBinding = FragmentPaymentModesReportBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflaterBinding, "inflate(inflater)");
        this.ui = inflaterBinding;
        if (inflaterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            inflaterBinding = null;
        }
        FrameLayout root = inflaterBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "ui.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // getViewLifecycleOwner throws before a view exists, so subscribing has to wait until the
        // view is created rather than happen in onCreate.
        observeData();
    }

    public final void observeData() {
        // Tied to this view: a report that arrives after the view is destroyed is dropped rather
        // than written into its stale binding.
        final Lifecycle viewLifecycle = getViewLifecycleOwner().getLifecycle();
        getViewModel().N().g(new g24<g85.a>() {
            @Override
            public void a(g85.a data) {
                Intrinsics.checkNotNullParameter(data, "data");
                if (viewLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                // Hiding ui.b is the signal u0 checks before it will export, so this must happen
                // for every delivered report.
                ui.b.setVisibility(View.GONE);
                updateAdapter(data);
                updatePieChart(data);
            }
        });
    }

    public final void updatePieChart(g85.a data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Slices follow the list's own order, so whichever pairs come first get individual slices.
        List<Pair<String, Double>> sortedCategorySales = data.a();
        PieChart pieChart = ui.c;
        Intrinsics.checkNotNullExpressionValue(pieChart, "ui.pieChart");
        ArrayList<PieEntry> entries = new ArrayList();
        float f = 0.0f;
        int index = 0;
        // The first four modes get their own slice; the rest are summed into one last slice.
        for (Pair<String, Double> item : sortedCategorySales) {
            String catName = item.getFirst();
            double value = ((Number) item.getSecond()).doubleValue();
            String label;
            // With amounts 50, 30, 10, 5, 3 and 2, the first four get their own slices; 3 and 2
            // sum into f, giving one slice of 5 labelled with rw5.a. With exactly five pairs, the
            // fifth alone forms that slice; with four or fewer, there is no remainder slice.
            if (index < 4) {
                label = catName + " - " + xw.a.b(value, requireContext());
                entries.add(new PieEntry((float) value, label));
            } else {
                f += (float) value;
                // The remainder slice is added only on the last pair, after f has gathered every
                // amount from the fifth pair onward.
                if (index == sortedCategorySales.size() - 1) {
                    label = requireContext().getString(rw5.a) + " - " + xw.a.b((double) f, requireContext());
                    entries.add(new PieEntry(f, label));
                }
            }
            index++;
        }
        // An empty list hides the chart container but still hands an empty data set to the chart
        // below.
        if (entries.size() == 0) {
            ui.d.setVisibility(View.GONE);
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3.0f);
        dataSet.setSelectionShift(5.0f);
        // At most five entries can exist, so only the first five of these nine colours are ever
        // used.
        ArrayList<Integer> colors2 = new ArrayList();
        colors2.add(Constant.getColor(getContext(), np5.h));
        colors2.add(Constant.getColor(getContext(), np5.e));
        colors2.add(Constant.getColor(getContext(), np5.f));
        colors2.add(Constant.getColor(getContext(), np5.n));
        colors2.add(Constant.getColor(getContext(), np5.l));
        colors2.add(Constant.getColor(getContext(), np5.q));
        colors2.add(Constant.getColor(getContext(), np5.m));
        colors2.add(Constant.getColor(getContext(), np5.g));
        colors2.add(Constant.getColor(getContext(), np5.o));
        dataSet.setColors(colors2);
        // These value-line settings affect only drawn values, and value drawing is switched off
        // for this data just below.
        dataSet.setValueLinePart1OffsetPercentage(80.0f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLineColor(Constant.getColor(getContext(), np5.d));
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data2 = new PieData(dataSet);
        data2.setDrawValues(false);
        data2.setValueFormatter(new PercentFormatter(pieChart));
        data2.setValueTextSize(10.0f);
        data2.setValueTextColor(Constant.getColor(getContext(), np5.d));
        pieChart.setData(data2);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawSliceText(true);
        // Clears any highlight left over from the previous data set before the chart is redrawn.
        pieChart.highlightValues(null);
        pieChart.getLegend().setEnabled(false);
        pieChart.setEntryLabelColor(Constant.getColor(getContext(), np5.d));
        pieChart.valuesToHighlight();
        pieChart.invalidate();
    }

    /**
     * Each report gets a new adapter, and the list shows every pair individually instead of
     * grouping them like the chart does.
     */
    public final void updateAdapter(g85.a data) {
        ui.e.setAdapter(new PaymentModesAdapter(su5.M, data.a()));
    }

    // Exports the chart and the list as one PDF once loading has finished.
    @Override
    public void u0() {
        // 8 is View.GONE, so export is refused while ui.b is visible or invisible, that is, before
        // the first report has arrived.
        if (ui.b.getVisibility() != 8) {
            return;
        }
        // The chart container bitmap is put first and the list bitmap second in the list handed to
        // the stitcher.
        Bitmap[] bitmaps = new Bitmap[2];
        Bitmap viewToBitmap = BitmapUtil.viewToBitmap(ui.d);
        Intrinsics.checkNotNullExpressionValue(viewToBitmap, "viewToBitmap(ui.pieChartRoot)");
        bitmaps[0] = viewToBitmap;
        viewToBitmap = BitmapUtil.viewToBitmap(ui.e);
        Intrinsics.checkNotNullExpressionValue(viewToBitmap, "viewToBitmap(ui.recycler)");
        bitmaps[1] = viewToBitmap;
        ArrayList bitmapList = CollectionsKt.arrayListOf(bitmaps);
        PaymentModesReportFragment fragment = this;
        // The callback can fire after the fragment has left the screen, so it goes through
        // showExportedFile's attachment checks rather than touching the activity directly.
        BitmapUtil.stitchBitmapsToPDFFile(getContext(), bitmapList, FileUtil.createUniquePDFCacheFile(getContext()),
                (success, file) -> showExportedFile(fragment, success, file));
    }

    /**
     * Checking isAdded and the context first keeps requireActivity from throwing after detachment;
     * a failed export shows nothing.
     */
    public static final void showExportedFile(PaymentModesReportFragment fragment, boolean success, File file) {
        if (fragment.isAdded()) {
            if (success && fragment.getContext() != null) {
                FileActionDialog.show(file, fragment.requireActivity().getSupportFragmentManager());
            }
        }
    }

    /**
     * create returns a fresh fragment with no arguments, and the constructor that takes a marker
     * simply delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PaymentModesReportFragment create() {
            return new PaymentModesReportFragment();
        }
    }
}
