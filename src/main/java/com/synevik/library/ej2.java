/*
 * Holds the views of the fragment_add_escpos_printers layout, each looked up by id once when the
 * binding is built; the c methods inflate the layout and wrap its root.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.elnevia.cjbem.pos.R;

/**
 * Binding of the add-printer screen (fragment_add_escpos_printers): b Bluetooth, f USB, e network, d the content that slides in.
 */
public final class ej2 implements ViewBinding {
    public final LinearLayout root;
    public final TextView b;
    public final LinearLayout d;
    public final TextView e;
    public final TextView f;

    private ej2(View root) {
        // The root is cast to LinearLayout, so a layout with any other root type fails here with
        // ClassCastException.
        this.root = (LinearLayout) root;
        this.b = root.findViewById(R.id.add_printer_bluetooth);
        this.d = root.findViewById(R.id.add_printer_content);
        this.e = root.findViewById(R.id.add_printer_network);
        this.f = root.findViewById(R.id.add_printer_usb);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates the layout without a parent. */
    public static ej2 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static ej2 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the view is added to parent; c(inflater) passes a null
        // parent, so the root's XML layout parameters are not applied.
        return new ej2(inflater.inflate(R.layout.fragment_add_escpos_printers, parent, attachToParent));
    }
}
