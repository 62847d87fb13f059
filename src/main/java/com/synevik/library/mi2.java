package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.elnevia.cjbem.pos.R;

/**
 * Binding of the add-network-printer screen (fragment_add_network_printer): c the content that slides in, d connect, e the printer's address.
 */
public final class mi2 implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout c;
    public final Button d;
    public final EditText e;

    private mi2(View root) {
        this.root = (LinearLayout) root;
        this.c = root.findViewById(R.id.network_printer_content);
        this.d = root.findViewById(R.id.network_printer_connect);
        this.e = root.findViewById(R.id.network_printer_host);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates the layout without a parent. */
    public static mi2 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static mi2 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new mi2(inflater.inflate(R.layout.fragment_add_network_printer, parent, attachToParent));
    }
}
