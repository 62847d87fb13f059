package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.elnevia.cjbem.pos.R;

/**
 * View binding of layout fragment_reports_order_management (the reports v2 order page (ReportsOrderManagementFragment): the list of reports to show, hide and reorder): the views its caller reads, found by id once when the
 * layout is inflated.
 */
public final class FragmentReportsOrderManagementBinding {
    private final View rootView;
    public final RecyclerView b;

    private FragmentReportsOrderManagementBinding(View rootView) {
        this.rootView = rootView;
        this.b = rootView.findViewById(R.id.fragment_reports_order_management_b);
    }

    public FrameLayout getRoot() {
        return (FrameLayout) rootView;
    }

    public static FragmentReportsOrderManagementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReportsOrderManagementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reports_order_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentReportsOrderManagementBinding(root);
    }
}
