package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.elnevia.cjbem.pos.R;

/**
 * Binding of the printer screen's frame (activity_printer): the add-printer or printer screen goes in it.
 */
public final class d6 implements ViewBinding {
    public final FrameLayout root;

    private d6(View root) {
        this.root = (FrameLayout) root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /** Inflates the layout without a parent. */
    public static d6 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static d6 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new d6(inflater.inflate(R.layout.activity_printer, parent, attachToParent));
    }
}
