/*
 * Inflates dialog_quantity_input and can add it to a parent. The private constructor looks up
 * seven views by id into final fields: two buttons and five texts for name, price, minus, plus and
 * quantity. getRoot gives the inflated root.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnevia.cjbem.pos.R;

/**
 * View binding of layout dialog_quantity_input (QuantityInputDialog): the views its caller reads, found
 * by id once when the layout is inflated.
 */
public final class DialogQuantityInputBinding {
    private final View rootView;
    public final android.widget.Button b;
    public final android.widget.Button c;
    public final android.widget.TextView d;
    public final android.widget.TextView e;
    public final android.widget.TextView f;
    public final android.widget.TextView g;
    public final android.widget.TextView h;

    private DialogQuantityInputBinding(View rootView) {
        this.rootView = rootView;
        this.b = rootView.findViewById(R.id.quantity_input_cancel);
        this.c = rootView.findViewById(R.id.quantity_input_confirm);
        this.d = rootView.findViewById(R.id.quantity_input_name);
        this.e = rootView.findViewById(R.id.quantity_input_price);
        this.f = rootView.findViewById(R.id.quantity_input_minus);
        this.g = rootView.findViewById(R.id.quantity_input_plus);
        this.h = rootView.findViewById(R.id.quantity_input_quantity);
    }

    public View getRoot() {
        return rootView;
    }

    public static DialogQuantityInputBinding inflate(LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static DialogQuantityInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a given parent supply layout parameters.
        // Adding the view to the parent is left to the explicit step below.
        View root = inflater.inflate(R.layout.dialog_quantity_input, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so the parent must then be non-null or
            // this throws NullPointerException.
            parent.addView(root);
        }
        return new DialogQuantityInputBinding(root);
    }
}
