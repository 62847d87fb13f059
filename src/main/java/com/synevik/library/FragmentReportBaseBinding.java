package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.viewpager.widget.ViewPager;
import com.elnevia.cjbem.pos.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout fragment_report_base (the tabbed reports v2 (ReportBaseFragment): a filter and a refresh button, the report tabs and their pager, and a loader shown while the reports load): the views its caller reads, found by id once when the
 * layout is inflated.
 */
public final class FragmentReportBaseBinding {
    private final View rootView;
    public final View d;
    public final ImageView b;
    public final ImageView e;
    public final ProgressBar c;
    public final TabLayout f;
    public final ViewPager g;

    private FragmentReportBaseBinding(View rootView) {
        this.rootView = rootView;
        this.d = rootView;
        this.b = rootView.findViewById(R.id.fragment_report_base_b);
        this.e = rootView.findViewById(R.id.fragment_report_base_e);
        this.c = rootView.findViewById(R.id.fragment_report_base_c);
        this.f = rootView.findViewById(R.id.fragment_report_base_f);
        this.g = rootView.findViewById(R.id.fragment_report_base_g);
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentReportBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReportBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_report_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentReportBaseBinding(root);
    }
}
