package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnevia.cjbem.pos.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout dialog_report_sort (ReportSortDialog of the tabbed reports): the views its
 * caller reads, found by id once when the layout is inflated.
 */
public final class DialogReportSortBinding {
    private final View rootView;
    /** Cancel button. */
    public final android.widget.Button b;
    /** Apply button. */
    public final android.widget.Button c;
    /** One tab per sort option, built by the dialog. */
    public final TabLayout d;
    /** Order: tab 0 keeps the option's order, tab 1 reverses it. */
    public final TabLayout e;

    private DialogReportSortBinding(View rootView) {
        this.rootView = rootView;
        this.b = rootView.findViewById(R.id.report_sort_cancel);
        this.c = rootView.findViewById(R.id.report_sort_apply);
        this.d = rootView.findViewById(R.id.report_sort_options);
        this.e = rootView.findViewById(R.id.report_sort_order);
    }

    public View getRoot() {
        return rootView;
    }

    public static DialogReportSortBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogReportSortBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_report_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogReportSortBinding(root);
    }
}
