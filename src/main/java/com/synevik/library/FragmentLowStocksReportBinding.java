package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.elnevia.cjbem.pos.R;

/**
 * View binding of layout fragment_low_stocks_report (the low stocks report v2 (LowStocksReportFragment): a list of the report's lines, and a loader shown until the report arrives): the views its caller reads, found by id once when the
 * layout is inflated.
 */
public final class FragmentLowStocksReportBinding {
    private final View rootView;
    public final ProgressBar b;
    public final RecyclerView c;

    private FragmentLowStocksReportBinding(View rootView) {
        this.rootView = rootView;
        this.b = rootView.findViewById(R.id.fragment_low_stocks_report_b);
        this.c = rootView.findViewById(R.id.fragment_low_stocks_report_c);
    }

    public FrameLayout getRoot() {
        return (FrameLayout) rootView;
    }

    public static FragmentLowStocksReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLowStocksReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_low_stocks_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentLowStocksReportBinding(root);
    }
}
