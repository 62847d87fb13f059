/*
 * Inflates dialog_revenue_report_sort without a parent and passes its root, two buttons and two
 * tab rows, found by id, to the constructor. The constructor keeps them in final fields that the
 * dialog reads.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elnevia.cjbem.pos.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout dialog_revenue_report_sort (RevenueReportSortDialog): b cancel, c apply, d the second row of tabs,
 * e the first.
 */
public final class DialogRevenueReportSortBinding {
  private final LinearLayout rootView;

  public final Button b;

  public final Button c;

  public final TabLayout d;

  public final TabLayout e;

  private DialogRevenueReportSortBinding(LinearLayout rootView, Button b, Button c, TabLayout d, TabLayout e) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogRevenueReportSortBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is not attached anywhere. The cast below requires the
    // layout's top view to be a LinearLayout.
    View root = inflater.inflate(R.layout.dialog_revenue_report_sort, null, false);
    return new DialogRevenueReportSortBinding((LinearLayout) root,
        root.findViewById(R.id.revenue_sort_cancel),
        root.findViewById(R.id.revenue_sort_apply),
        root.findViewById(R.id.revenue_sort_second),
        root.findViewById(R.id.revenue_sort_first));
  }
}
