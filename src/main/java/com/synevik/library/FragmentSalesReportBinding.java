package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.elnevia.cjbem.pos.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout fragment_sales_report (the sales report v2 (SalesReportFragment): hourly / weekly / monthly tabs, a sort button, a bar chart and a list of the periods, and a loader shown until the report arrives): the views its caller reads, found by id once when the
 * layout is inflated.
 */
public final class FragmentSalesReportBinding {
    private final View rootView;
    public final TabLayout g;
    public final ImageView f;
    public final BarChart chart;
    public final ProgressBar d;
    public final RecyclerView recycler;

    private FragmentSalesReportBinding(View rootView) {
        this.rootView = rootView;
        this.g = rootView.findViewById(R.id.fragment_sales_report_g);
        this.f = rootView.findViewById(R.id.fragment_sales_report_f);
        this.chart = rootView.findViewById(R.id.fragment_sales_report_chart);
        this.d = rootView.findViewById(R.id.fragment_sales_report_d);
        this.recycler = rootView.findViewById(R.id.fragment_sales_report_recycler);
    }

    public FrameLayout getRoot() {
        return (FrameLayout) rootView;
    }

    public static FragmentSalesReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSalesReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sales_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSalesReportBinding(root);
    }
}
