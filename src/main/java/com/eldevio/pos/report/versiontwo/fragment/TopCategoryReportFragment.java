/*
 * Shows the top-category report: a pie chart and a list built from the same xu7.a data, and
 * exports both to a PDF. onCreateView stores the binding in ui, then onViewCreated subscribes
 * through observeSummary. Each report that arrives hides binding.b and rebinds the list and the
 * chart, so every method that reads ui needs onCreateView to have run first. u0 turns binding.d
 * and the list into bitmaps and stitches them into a PDF cache file, but only once binding.b is
 * hidden.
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

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.formatter.PercentFormatter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.synevik.library.bm2;
import com.synevik.library.cc6;
import com.synevik.library.g24;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.np5;
import kotlin.jvm.internal.Reflection;
import com.synevik.library.rw5;
import com.github.mikephil.charting.data.PieData;
import com.synevik.library.su5;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.synevik.library.vb6;
import com.synevik.library.wu7;
import com.synevik.library.xu7;
import com.synevik.library.xw;
import kotlin.Lazy;
import com.synevik.library.FragmentTopCategoryReportBinding;
import com.eldevio.pos.common.dialog.FileActionDialog;
import com.eldevio.pos.common.helper.BitmapUtil;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.FileUtil;

import java.util.ArrayList;
import java.util.List;

public final class TopCategoryReportFragment extends Hilt_TopCategoryReportFragment implements vb6 {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException through
     * the intrinsics checks used below.
     */
    public FragmentTopCategoryReportBinding ui;
    /**
     * Resolved lazily by bm2.a for cc6, with the store, extras and factory all taken from the host
     * activity by the three producers. The extras producer gets null, so it always uses the
     * activity's default extras.
     */
    public final Lazy viewModel = bm2.a(this, Reflection.getOrCreateKotlinClass(cc6.class), new CategoryViewModelStoreProducer(this),
            new CategoryCreationExtrasProducer(null, this), new CategoryFactoryProducer(this));

    public static final TopCategoryReportFragment.Companion Companion = new TopCategoryReportFragment.Companion((DefaultConstructorMarker)null);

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
        FragmentTopCategoryReportBinding binding = FragmentTopCategoryReportBinding.inflate(inflater);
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
        // Runs after onCreateView, so ui is already set when observeSummary's callback reads it.
        this.observeSummary();
    }

    public final void observeSummary() {
        // Tied to this view: a report that arrives after the view is destroyed is dropped rather
        // than written into its stale binding.
        final Lifecycle viewLifecycle = getViewLifecycleOwner().getLifecycle();
        // Registers a g24 on what U() returns; its a method receives each xu7.a report.
        this.getViewModel().U().g(new g24<xu7.a>() {
            @Override
            public void a(xu7.a data) {
                Intrinsics.checkNotNullParameter(data, "data");
                if (viewLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                FragmentTopCategoryReportBinding binding = TopCategoryReportFragment.this.ui;
                if (TopCategoryReportFragment.this.ui == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                    binding = null;
                }

                // 8 is View.GONE. Hiding b is also the condition u0 checks, so export only becomes
                // possible after a report has arrived.
                binding.b.setVisibility(8);
                // The list is bound before the chart. Both read data.a(), so rows and slices come
                // in the same order.
                TopCategoryReportFragment.this.bindRecycler(data);
                TopCategoryReportFragment.this.bindPieChart(data);
            }
        });
    }

    /**
     * Builds at most five slices from data.a() in list order and redraws the chart; the data set,
     * colors and chart settings are rebuilt on every call.
     */
    public final void bindPieChart(xu7.a data) {
        Intrinsics.checkNotNullParameter(data, "data");
        List<wu7> categories = data.a();
        FragmentTopCategoryReportBinding binding = this.ui;
        if (this.ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            binding = null;
        }

        PieChart chart = binding.c;
        Intrinsics.checkNotNullExpressionValue(chart, "ui.pieChart");
        List entries = (List)(new ArrayList());
        float otherSum = 0.0F;
        int idx = 0;

        // The first four categories get their own slice, the rest are summed into a single one
        List colors;
        // For sizes 10, 8, 5, 3, 2, 1, the first four become slices labelled "name - size", and
        // one more slice worth 3 (2 + 1) is added. With four or fewer categories, no summed slice
        // exists.
        for(colors = (List)categories; idx < colors.size(); ++idx) {
            wu7 category = (wu7)colors.get(idx);
            String nm = category.a();
            int sm = category.b().size();
            if (idx < 4) {
                nm = nm + " - " + sm;
                entries.add(new PieEntry((float)sm, nm));
            } else {
                otherSum += (float)sm;
                // The summed slice is added only at the final index, so it appears once, and only
                // when there are at least five categories.
                if (idx == colors.size() - 1) {
                    String otherLabel = this.requireContext().getString(rw5.a);
                    xw.a companion = xw.a;
                    // The label pairs the rw5.a string with what xw.a.b returns for otherSum,
                    // while the first four slices show their plain integer size.
                    String currency = otherLabel + " - " + companion.b(otherSum, this.requireContext());
                    entries.add(new PieEntry(otherSum, currency));
                }
            }
        }

        // With no categories, binding.d is set to View.GONE, and the empty data set is still
        // applied below.
        if (entries.size() == 0) {
            FragmentTopCategoryReportBinding rootBinding = this.ui;
            if (this.ui == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                rootBinding = null;
            }

            rootBinding.d.setVisibility(8);
        }

        // idx is reused to hold the np5.d color, which tints the value lines, the value text and
        // the entry labels.
        idx = np5.d;
        // The label is empty; the legend that would show it is disabled below.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3.0F);
        dataSet.setSelectionShift(5.0F);
        // Nine colors for at most five slices; slices take colors in list order, so five slices
        // use the first five.
        colors = (List)(new ArrayList());
        colors.add(Integer.valueOf(Constant.getColor(this.getContext(), np5.h)));
        colors.add(Integer.valueOf(Constant.getColor(this.getContext(), np5.e)));
        colors.add(Integer.valueOf(Constant.getColor(this.getContext(), np5.f)));
        colors.add(Integer.valueOf(Constant.getColor(this.getContext(), np5.n)));
        colors.add(Integer.valueOf(Constant.getColor(this.getContext(), np5.l)));
        colors.add(Integer.valueOf(Constant.getColor(this.getContext(), np5.q)));
        colors.add(Integer.valueOf(Constant.getColor(this.getContext(), np5.m)));
        colors.add(Integer.valueOf(Constant.getColor(this.getContext(), np5.g)));
        colors.add(Integer.valueOf(Constant.getColor(this.getContext(), np5.o)));
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.0F);
        dataSet.setValueLinePart1Length(0.2F);
        dataSet.setValueLineColor(Constant.getColor(this.getContext(), idx));
        dataSet.setValueLinePart2Length(0.4F);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(dataSet);
        // Values are not drawn; each slice instead shows its entry label, because setDrawSliceText
        // is on.
        pieData.setDrawValues(false);
        pieData.setValueFormatter(new PercentFormatter(chart));
        pieData.setValueTextSize(10.0F);
        pieData.setValueTextColor(Constant.getColor(this.getContext(), idx));
        chart.setData(pieData);
        chart.getDescription().setEnabled(false);
        chart.setDrawSliceText(true);
        // Passing null clears any slice highlighted from the previous data.
        chart.highlightValues(null);
        chart.getLegend().setEnabled(false);
        chart.setEntryLabelColor(Constant.getColor(this.getContext(), idx));
        chart.valuesToHighlight();
        // Forces a redraw so the new data shows at once.
        chart.invalidate();
    }

    /**
     * Replaces the adapter on every report rather than updating it. Unlike the chart, the list
     * keeps every category, with none merged into a sum.
     */
    public final void bindRecycler(xu7.a data) {
        FragmentTopCategoryReportBinding binding = this.ui;
        if (this.ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            binding = null;
        }

        RecyclerView recycler = binding.e;
        int layoutId = su5.M;
        recycler.setAdapter(new TopCategoryAdapter(layoutId, data.a()));
    }

    /**
     * Captures binding.d and then the recycler, in that order, as bitmaps and stitches them into a
     * new unique PDF file in the cache.
     */
    @Override
    public void u0() {
        FragmentTopCategoryReportBinding binding = this.ui;
        if (this.ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            binding = null;
        }

        // Nothing to export while the report is still loading
        if (binding.b.getVisibility() != 8) {
        } else {
            Object[] bitmaps = new Bitmap[2];
            binding = this.ui;
            if (this.ui == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                binding = null;
            }

            Bitmap bitmap = BitmapUtil.viewToBitmap((View)binding.d);
            Intrinsics.checkNotNullExpressionValue(bitmap, "viewToBitmap(ui.pieChartRoot)");
            bitmaps[0] = bitmap;
            binding = this.ui;
            if (this.ui == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                binding = null;
            }

            bitmap = BitmapUtil.viewToBitmap((View)binding.e);
            Intrinsics.checkNotNullExpressionValue(bitmap, "viewToBitmap(ui.recycler)");
            bitmaps[1] = bitmap;
            ArrayList bmps = CollectionsKt.arrayListOf((Object[])bitmaps);
            Context context = this.getContext();
            Context cacheContext = this.getContext();
            // The callback returns early unless its boolean is true and the fragment is still
            // added with a context, so it never opens FileActionDialog after the fragment has left
            // its activity.
            BitmapUtil.stitchBitmapsToPDFFile(context, bmps, FileUtil.createUniquePDFCacheFile(cacheContext), (error, file) -> {
                if (!error || !TopCategoryReportFragment.this.isAdded() || TopCategoryReportFragment.this.getContext() == null) {
                    return;
                }

                FileActionDialog.newInstance(file, TopCategoryReportFragment.this.requireActivity().getSupportFragmentManager());
            });
        }
    }

    public static final class Companion {
        /**
         * Takes no arguments; all displayed data comes from the report observed in observeSummary.
         */
        public final TopCategoryReportFragment newInstance() {
            return new TopCategoryReportFragment();
        }

        private Companion() {
        }

        /**
         * Used by the static Companion field initializer; the marker parameter only selects this
         * overload.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
