package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.elnevia.cjbem.pos.R;

/**
 * View binding of layout fragment_stock_list_report (the expired and remaining stocks reports v2 (ExpiredStocksReportFragment, RemainingStocksReportFragment): a list of the report's lines, and a loader shown until the report arrives): the views its caller reads, found by id once when the
 * layout is inflated.
 */
public final class FragmentStockListReportBinding {
    private final View rootView;
    public final ProgressBar b;
    public final RecyclerView c;

    private FragmentStockListReportBinding(View rootView) {
        this.rootView = rootView;
        this.b = rootView.findViewById(R.id.fragment_stock_list_report_b);
        this.c = rootView.findViewById(R.id.fragment_stock_list_report_c);
    }

    public FrameLayout getRoot() {
        return (FrameLayout) rootView;
    }

    public static FragmentStockListReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStockListReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_stock_list_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentStockListReportBinding(root);
    }
}
