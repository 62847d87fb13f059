package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;

/**
 * Binding of the single choice dialog layout (dialog_single_choice): {@link #d} is its title and
 * {@link #c} the list of choices.
 */
public class lj1 extends ViewDataBinding {

    public final RecyclerView c;
    public final TextView d;

    public lj1(View root) {
        super(null, root, 0);
        this.c = root.findViewById(R.id.single_choice_list);
        this.d = root.findViewById(R.id.single_choice_title);
    }

    /** Inflates the layout (without a parent) and binds it. */
    public static lj1 c(LayoutInflater inflater) {
        return new lj1(inflater.inflate(R.layout.dialog_single_choice, null, false));
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
