package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.elnevia.cjbem.pos.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * View binding of layout fragment_payment_modes_report (the payment modes report v2 (PaymentModesReportFragment): a pie chart and a list of the report's lines, and a loader shown until the report arrives): the views its caller reads, found by id once when the
 * layout is inflated.
 */
public final class FragmentPaymentModesReportBinding {
    private final View rootView;
    public final ProgressBar b;
    public final FrameLayout d;
    public final PieChart c;
    public final RecyclerView e;

    private FragmentPaymentModesReportBinding(View rootView) {
        this.rootView = rootView;
        this.b = rootView.findViewById(R.id.fragment_payment_modes_report_b);
        this.d = rootView.findViewById(R.id.fragment_payment_modes_report_d);
        this.c = rootView.findViewById(R.id.fragment_payment_modes_report_c);
        this.e = rootView.findViewById(R.id.fragment_payment_modes_report_e);
    }

    public FrameLayout getRoot() {
        return (FrameLayout) rootView;
    }

    public static FragmentPaymentModesReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentModesReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payment_modes_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentPaymentModesReportBinding(root);
    }
}
