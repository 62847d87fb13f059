package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnevia.cjbem.pos.R;

/**
 * Binding of the add-Bluetooth-printer screen (fragment_add_bluetooth_printer): c the content that slides in, d the list of
 * printers found, e scan again, f the Bluetooth settings.
 */
public final class hi2 implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout c;
    public final RecyclerView d;
    public final Button e;
    public final Button f;

    private hi2(View root) {
        this.root = (LinearLayout) root;
        this.c = root.findViewById(R.id.bluetooth_printer_content);
        this.d = root.findViewById(R.id.bluetooth_printer_list);
        this.e = root.findViewById(R.id.bluetooth_printer_rescan);
        this.f = root.findViewById(R.id.bluetooth_printer_settings);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates the layout without a parent. */
    public static hi2 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static hi2 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new hi2(inflater.inflate(R.layout.fragment_add_bluetooth_printer, parent, attachToParent));
    }
}
