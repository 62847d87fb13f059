/*
 * Binds the fragment_printer layout: the private constructor looks up each child view by its id
 * once, so screen code reads views through the final fields instead of searching the tree again.
 * Only the static c factories create an instance, and they always inflate that layout first. The
 * root view is cast to ScrollView, so the layout's top element must be one or construction throws
 * ClassCastException. An id missing from the layout leaves its field null instead of failing.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.elnevia.cjbem.pos.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the printer screen (fragment_printer): name, paper (t), receipt/KOT (u), text or image (v), characters per line (e), currency (i), font (l) and spacing (q) spinners, auto print (b), item spacing (p) and legacy (A) checks with their rows (c, s, B), save (k), test print (y), remove (x), back (g).
 */
public final class nk2 implements ViewBinding {
    public final ScrollView root;
    public final CheckBox A;
    public final LinearLayout B;
    public final CheckBox b;
    public final LinearLayout c;
    public final TabLayout e;
    public final LinearLayout f;
    public final ImageView g;
    public final LinearLayout h;
    public final EditText i;
    public final LinearLayout j;
    public final Button k;
    public final Spinner l;
    public final LinearLayout m;
    public final ImageView n;
    public final TextView o;
    public final CheckBox p;
    public final Spinner q;
    public final LinearLayout r;
    public final LinearLayout s;
    public final TabLayout t;
    public final TabLayout u;
    public final TabLayout v;
    public final TextView w;
    public final ImageView x;
    public final Button y;
    public final TextView z;

    /**
     * Each field is tied to its view only by the id on its line. If an id is renamed in the
     * layout, the matching line must change with it, since findViewById returns null for an id it
     * cannot find.
     */
    private nk2(View root) {
        this.root = (ScrollView) root;
        this.A = root.findViewById(R.id.printer_legacy_check);
        this.B = root.findViewById(R.id.printer_legacy_row);
        this.b = root.findViewById(R.id.printer_auto_print_check);
        this.c = root.findViewById(R.id.printer_auto_print_row);
        this.e = root.findViewById(R.id.printer_chars_tabs);
        this.f = root.findViewById(R.id.printer_chars_options);
        this.g = root.findViewById(R.id.printer_back);
        this.h = root.findViewById(R.id.printer_content);
        this.i = root.findViewById(R.id.printer_currency_input);
        this.j = root.findViewById(R.id.printer_text_options);
        this.k = root.findViewById(R.id.printer_save_button);
        this.l = root.findViewById(R.id.printer_font_spinner);
        this.m = root.findViewById(R.id.printer_font_options);
        this.n = root.findViewById(R.id.printer_connection_icon);
        this.o = root.findViewById(R.id.printer_currency_note);
        this.p = root.findViewById(R.id.printer_line_spacing_check);
        this.q = root.findViewById(R.id.printer_spacing_spinner);
        this.r = root.findViewById(R.id.printer_spacing_options);
        this.s = root.findViewById(R.id.printer_line_spacing_row);
        this.t = root.findViewById(R.id.printer_paper_tabs);
        this.u = root.findViewById(R.id.printer_print_tabs);
        this.v = root.findViewById(R.id.printer_format_tabs);
        this.w = root.findViewById(R.id.printer_format_label);
        this.x = root.findViewById(R.id.printer_remove);
        this.y = root.findViewById(R.id.printer_test_button);
        this.z = root.findViewById(R.id.printer_name_input);
    }

    @Override
    public ScrollView getRoot() {
        // Returns the inflated top view kept by the constructor, so callers attach or return the
        // whole screen through one reference.
        return root;
    }

    /** Inflates the layout without a parent. */
    public static nk2 c(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root gets no layout params from a
        // container, and the caller must add getRoot() to a parent itself.
        return c(inflater, null, false);
    }

    public static nk2 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing a parent lets the root take layout params from it, and attachToParent true also
        // adds the root to that parent during inflation.
        return new nk2(inflater.inflate(R.layout.fragment_printer, parent, attachToParent));
    }
}
