/*
 * Inflates dialog_single_input and can add it to a parent. The private constructor finds four
 * views by id: two buttons, an editable text and a hint text. getRoot gives the inflated root.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnevia.cjbem.pos.R;

/**
 * View binding of layout dialog_single_input (SingleInputDialog): the views its caller reads, found
 * by id once when the layout is inflated.
 */
public final class DialogSingleInputBinding {
    private final View rootView;
    public final android.widget.Button b;
    public final android.widget.Button c;
    public final android.widget.EditText d;
    public final android.widget.TextView e;

    private DialogSingleInputBinding(View rootView) {
        this.rootView = rootView;
        // Here b is the confirm button and c the cancel one, the reverse of the order used by the
        // other dialog bindings in this package.
        this.b = rootView.findViewById(R.id.single_input_confirm);
        this.c = rootView.findViewById(R.id.single_input_cancel);
        this.d = rootView.findViewById(R.id.single_input_text);
        this.e = rootView.findViewById(R.id.single_input_hint);
    }

    public View getRoot() {
        return rootView;
    }

    public static DialogSingleInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSingleInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_single_input, parent, false);
        // Runs only when attachToParent is true, which then needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogSingleInputBinding(root);
    }
}
