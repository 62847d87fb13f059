package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.elnevia.cjbem.pos.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout fragment_sales_count_report (the sales count report v2 (SalesCountReportFragment): hourly / weekly / monthly tabs, a bar chart and a list of the periods, and a loader shown until the report arrives): the views its caller reads, found by id once when the
 * layout is inflated.
 */
public final class FragmentSalesCountReportBinding {
    private final View rootView;
    public final TabLayout f;
    public final BarChart b;
    public final ProgressBar d;
    public final RecyclerView e;

    private FragmentSalesCountReportBinding(View rootView) {
        this.rootView = rootView;
        this.f = rootView.findViewById(R.id.fragment_sales_count_report_f);
        this.b = rootView.findViewById(R.id.fragment_sales_count_report_b);
        this.d = rootView.findViewById(R.id.fragment_sales_count_report_d);
        this.e = rootView.findViewById(R.id.fragment_sales_count_report_e);
    }

    public FrameLayout getRoot() {
        return (FrameLayout) rootView;
    }

    public static FragmentSalesCountReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSalesCountReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sales_count_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSalesCountReportBinding(root);
    }
}
