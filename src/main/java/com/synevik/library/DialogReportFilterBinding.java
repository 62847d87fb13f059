package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.elnevia.cjbem.pos.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout dialog_report_filter (the reports v2 filter sheet (ReportFilterDialog): the date range and the sales source as tabs, and an apply button): the views its caller reads, found by id once when the
 * layout is inflated.
 */
public final class DialogReportFilterBinding {
    private final View rootView;
    public final TabLayout c;
    public final TabLayout d;
    public final Button b;

    private DialogReportFilterBinding(View rootView) {
        this.rootView = rootView;
        this.c = rootView.findViewById(R.id.dialog_report_filter_c);
        this.d = rootView.findViewById(R.id.dialog_report_filter_d);
        this.b = rootView.findViewById(R.id.dialog_report_filter_b);
    }

    public View getRoot() {
        return rootView;
    }

    public static DialogReportFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogReportFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_report_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogReportFilterBinding(root);
    }
}
