/*
 * Inflates the overview report layout and resolves each view its caller reads by id in one pass of
 * the constructor, exposing them as final public fields. Callers build it only through the two
 * inflate overloads, then take getRoot for the fragment and fill the fields. Because the lookups
 * happen once, a field stays bound to the view found at inflation and does not follow later
 * changes to the tree.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elnevia.cjbem.pos.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout fragment_over_view_report (the overview report v2 (OverViewReportFragment): cards of sales, profits, tables, tax, discount, top customer, category, payment mode and item, each with the earlier period's figure, and a stock list under expired / low / remaining tabs): the views its caller reads, found by id once when the
 * layout is inflated.
 */
public final class FragmentOverViewReportBinding {
    private final View rootView;
    /**
     * Fields are declared in runs of one View and two TextViews (G H F, j k i, D E C, m n l, f g
     * e, p q o, v w u, A B z), with s and t as a single View and TextView pair; the constructor
     * looks them up in the same order.
     */
    public final View G;
    public final TextView H;
    public final TextView F;
    public final View j;
    public final TextView k;
    public final TextView i;
    public final View D;
    public final TextView E;
    public final TextView C;
    public final View m;
    public final TextView n;
    public final TextView l;
    public final View f;
    public final TextView g;
    public final TextView e;
    public final View s;
    public final TextView t;
    public final View p;
    public final TextView q;
    public final TextView o;
    public final View v;
    public final TextView w;
    public final TextView u;
    public final View A;
    public final TextView B;
    public final TextView z;
    public final ProgressBar h;
    public final TabLayout d;
    public final RecyclerView c;

    private FragmentOverViewReportBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout lacks the id, so a renamed or removed id in
        // fragment_over_view_report shows up as a null field here, not as an error at inflation.
        this.G = rootView.findViewById(R.id.fragment_over_view_report_G);
        this.H = rootView.findViewById(R.id.fragment_over_view_report_H);
        this.F = rootView.findViewById(R.id.fragment_over_view_report_F);
        this.j = rootView.findViewById(R.id.fragment_over_view_report_j);
        this.k = rootView.findViewById(R.id.fragment_over_view_report_k);
        this.i = rootView.findViewById(R.id.fragment_over_view_report_i);
        this.D = rootView.findViewById(R.id.fragment_over_view_report_D);
        this.E = rootView.findViewById(R.id.fragment_over_view_report_E);
        this.C = rootView.findViewById(R.id.fragment_over_view_report_C);
        this.m = rootView.findViewById(R.id.fragment_over_view_report_m);
        this.n = rootView.findViewById(R.id.fragment_over_view_report_n);
        this.l = rootView.findViewById(R.id.fragment_over_view_report_l);
        this.f = rootView.findViewById(R.id.fragment_over_view_report_f);
        this.g = rootView.findViewById(R.id.fragment_over_view_report_g);
        this.e = rootView.findViewById(R.id.fragment_over_view_report_e);
        this.s = rootView.findViewById(R.id.fragment_over_view_report_s);
        this.t = rootView.findViewById(R.id.fragment_over_view_report_t);
        this.p = rootView.findViewById(R.id.fragment_over_view_report_p);
        this.q = rootView.findViewById(R.id.fragment_over_view_report_q);
        this.o = rootView.findViewById(R.id.fragment_over_view_report_o);
        this.v = rootView.findViewById(R.id.fragment_over_view_report_v);
        this.w = rootView.findViewById(R.id.fragment_over_view_report_w);
        this.u = rootView.findViewById(R.id.fragment_over_view_report_u);
        this.A = rootView.findViewById(R.id.fragment_over_view_report_A);
        this.B = rootView.findViewById(R.id.fragment_over_view_report_B);
        this.z = rootView.findViewById(R.id.fragment_over_view_report_z);
        this.h = rootView.findViewById(R.id.fragment_over_view_report_h);
        this.d = rootView.findViewById(R.id.fragment_over_view_report_d);
        this.c = rootView.findViewById(R.id.fragment_over_view_report_c);
    }

    /**
     * The cast requires the layout's root element to be a FrameLayout; any other root type throws
     * ClassCastException on the first getRoot call, not during inflation.
     */
    public FrameLayout getRoot() {
        return (FrameLayout) rootView;
    }

    /**
     * With no parent, the root's own layout_ attributes are dropped, since LayoutInflater builds
     * layout params only from a parent.
     */
    public static FragmentOverViewReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attach set to false lets the inflater build the root's layout params
     * from parent without adding it; addView then attaches it once, so a null parent with
     * attachToParent true throws NullPointerException.
     */
    public static FragmentOverViewReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_over_view_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentOverViewReportBinding(root);
    }
}
