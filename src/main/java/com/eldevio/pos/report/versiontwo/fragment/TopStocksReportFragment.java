/*
 * Shows a report as a list and a pie chart built from the same items, and exports both to a PDF.
 * Once the view exists, observeData subscribes to the view model's W() stream. Each report hides
 * view b and passes data.a() to renderRecycler and renderPieChart. u0 then treats a hidden b as
 * the sign that a report has arrived, snapshots the chart root d and the recycler e, and stitches
 * them into a cached PDF. The binding field, set in onCreateView, is the state every method reads.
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
import com.synevik.library.FragmentTopStocksReportBinding;
import com.synevik.library.bm2;
import com.synevik.library.cc6;
import com.synevik.library.g24;
import com.synevik.library.gv7;
import kotlin.collections.CollectionsKt;
import com.synevik.library.hv7;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.np5;
import kotlin.jvm.internal.Reflection;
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

import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public final class TopStocksReportFragment extends Hilt_TopStocksReportFragment implements vb6 {

  /**
   * Shared factory instance. The DefaultConstructorMarker argument is ignored, so passing null is fine.
   */
  public static final Factory factory = new Factory(null);

  /**
   * Set in onCreateView and read by every render and export method; a call that reads it before
   * onCreateView ends in throwUninitializedPropertyAccessException.
   */
  public FragmentTopStocksReportBinding binding;

  /**
   * Resolves the cc6 view model on first use from suppliers built around this fragment;
   * getViewModel casts its value.
   */
  public final Lazy viewModelLazy = bm2.a(this, Reflection.getOrCreateKotlinClass(cc6.class), new ViewModelStoreSupplier(this), new CreationExtrasSupplier(null, this), new ViewModelFactorySupplier(this));

  public static final class Factory {

    private Factory() {
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    public final TopStocksReportFragment create() {
      return new TopStocksReportFragment();
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    FragmentTopStocksReportBinding bl2Var = FragmentTopStocksReportBinding.inflate(inflater);
    Intrinsics.checkNotNullExpressionValue(bl2Var, "inflate(inflater)");
    binding = bl2Var;
    // binding was just given the result of inflate, which was checked as non-null, so this branch
    // cannot run here.
    if (bl2Var == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ui");
      bl2Var = null;
    }
    FrameLayout root = bl2Var.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "ui.root");
    return root;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    observeData();
  }

  public final cc6 getViewModel() {
    return (cc6) viewModelLazy.getValue();
  }

  public final void observeData() {
    // On every update the view b is hidden and both list and chart are rebuilt from the same data.
    // u0 relies on b being GONE to know that data has arrived.
    // Tied to this view: a report that arrives after the view is destroyed is dropped rather
    // than written into its stale binding.
    final Lifecycle viewLifecycle = getViewLifecycleOwner().getLifecycle();
    getViewModel().W().g(new g24<hv7.a>() {
      @Override
      public void a(hv7.a data) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (viewLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
          return;
        }
        FragmentTopStocksReportBinding bl2Var = binding;
        if (bl2Var == null) {
          Intrinsics.throwUninitializedPropertyAccessException("ui");
          bl2Var = null;
        }
        bl2Var.b.setVisibility(View.GONE);
        renderRecycler(data);
        renderPieChart(data);
      }
    });
  }

  /**
   * Builds at most five slices from data.a(): one for each of the first four items, and one slice
   * labelled with the rw5.a string that sums the rest. Each label is a name, " - " and a quantity
   * formatted by xw.a.b.
   */
  public final void renderPieChart(hv7.a data) {
    Intrinsics.checkNotNullParameter(data, "data");
    List<gv7> stockItems = data.a();
    FragmentTopStocksReportBinding bl2Var = binding;
    if (bl2Var == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ui");
      bl2Var = null;
    }
    PieChart pieChart = bl2Var.c;
    Intrinsics.checkNotNullExpressionValue(pieChart, "ui.pieChart");
    ArrayList<PieEntry> entries = new ArrayList<>();
    int index = 0;
    float othersTotal = 0.0f;
    for (gv7 item : stockItems) {
      String name = item.a();
      double qty = item.b();
      // Example: quantities 10, 8, 6, 4, 3, 2 give slices 10, 8, 6 and 4, then one slice of 3 + 2
      // = 5, added at index 5, the last one. With four or fewer items no summed slice is made.
      if (index < 4) {
        String label = name + " - " + xw.a.b(qty, requireContext());
        PieEntry pieEntry = new PieEntry((float) qty, label);
        entries.add(pieEntry);
      } else {
        // everything after the first four is summed into one slice
        othersTotal += (float) qty;
        // The summed slice is added only at the last item, so it holds every quantity from the
        // fifth item on; with exactly five items it holds just the fifth.
        if (index == stockItems.size() - 1) {
          String label = requireContext().getString(rw5.a) + " - " +
              xw.a.b(othersTotal, requireContext());
          PieEntry pieEntry = new PieEntry(othersTotal, label);
          entries.add(pieEntry);
        }
      }
      index++;
    }

    // Entries are empty only when data.a() is empty, because each of the first four items makes a
    // slice and any later item ends in the summed slice; in that case the chart root d is hidden.
    if (entries.size() == 0) {
      FragmentTopStocksReportBinding bl2Var2 = binding;
      if (bl2Var2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("ui");
        bl2Var2 = null;
      }
      bl2Var2.d.setVisibility(View.GONE);
    }

    PieDataSet dataSet = new PieDataSet(entries, "");
    dataSet.setSliceSpace(3f);
    dataSet.setSelectionShift(5f);

    // Nine colours are given, and MPAndroidChart assigns them to slices in order, so with at most
    // five slices only the first five are used.
    ArrayList<Integer> colors = new ArrayList<>();
    colors.add(Constant.getColor(getContext(), np5.h));
    colors.add(Constant.getColor(getContext(), np5.e));
    colors.add(Constant.getColor(getContext(), np5.f));
    colors.add(Constant.getColor(getContext(), np5.n));
    colors.add(Constant.getColor(getContext(), np5.l));
    colors.add(Constant.getColor(getContext(), np5.q));
    colors.add(Constant.getColor(getContext(), np5.m));
    colors.add(Constant.getColor(getContext(), np5.g));
    colors.add(Constant.getColor(getContext(), np5.o));
    dataSet.setColors(colors);
    dataSet.setValueLinePart1OffsetPercentage(80f);
    dataSet.setValueLinePart1Length(0.2f);
    dataSet.setValueLineColor(Constant.getColor(getContext(), np5.d));
    dataSet.setValueLinePart2Length(0.4f);
    dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
    PieData pieData = new PieData(dataSet);
    pieData.setDrawValues(false);
    pieData.setValueFormatter(new PercentFormatter(pieChart));
    pieData.setValueTextSize(10f);
    pieData.setValueTextColor(Constant.getColor(getContext(), np5.d));
    pieChart.setData(pieData);
    pieChart.getDescription().setEnabled(false);
    pieChart.setDrawSliceText(true);
    // Passing null clears any highlight left from an earlier report before invalidate redraws the
    // chart.
    pieChart.highlightValues(null);
    pieChart.getLegend().setEnabled(false);
    pieChart.setEntryLabelColor(Constant.getColor(getContext(), np5.d));
    pieChart.valuesToHighlight();
    pieChart.invalidate();
  }

  public final void renderRecycler(hv7.a data) {
    FragmentTopStocksReportBinding bl2Var = binding;
    if (bl2Var == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ui");
      bl2Var = null;
    }
    // A new adapter is built for each report, so the list shows exactly the latest items, in the
    // order data.a() gives them.
    bl2Var.e.setAdapter(new StockListAdapter(su5.M, data.a()));
  }

  @Override
  public void u0() {
    FragmentTopStocksReportBinding bl2Var = binding;
    if (bl2Var == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ui");
      bl2Var = null;
    }
    // Export runs only after a report has hidden b; before that, u0 does nothing.
    if (bl2Var.b.getVisibility() == View.GONE) {
      // The chart root is captured before the recycler, so the PDF stitches the two bitmaps in
      // that order.
      Bitmap bitmap1 = BitmapUtil.viewToBitmap(binding.d);
      Intrinsics.checkNotNullExpressionValue(bitmap1, "viewToBitmap(ui.pieChartRoot)");
      Bitmap bitmap2 = BitmapUtil.viewToBitmap(binding.e);
      Intrinsics.checkNotNullExpressionValue(bitmap2, "viewToBitmap(ui.recycler)");
      ArrayList bitmaps = CollectionsKt.arrayListOf(
              bitmap1,
              bitmap2
      );
      BitmapUtil.stitchBitmapsToPDFFile(
              getContext(),
              bitmaps,
              FileUtil.createUniquePDFCacheFile(getContext()),
              (shouldShare, file) -> {
                // The callback can run after the fragment is detached, so the dialog opens only
                // when shouldShare is true and there is still an activity to host it.
                if (shouldShare && isAdded() && getContext() != null) {
                  FileActionDialog.newInstance(file, requireActivity().getSupportFragmentManager());
                }
              }
      );
    }
  }
}
