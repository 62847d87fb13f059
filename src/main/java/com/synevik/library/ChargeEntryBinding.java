/*
 * Binds the charge entry sheet's views by looking each one up by id in the inflated root and
 * keeping them as final fields for the sheet's code to use. inflate builds the root detached, then
 * adds it to the parent only when asked and a parent exists, and the binding is made from that
 * same root either way. No variables are bound, so the binding never has pending work.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the sheet that adds a tax, discount or fee to the cart (layout charge_entry_sheet).
 */
public class ChargeEntryBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvExamples;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextInputLayout input1Layout;

    @NonNull
    public final EditText input1;

    @NonNull
    public final CheckBox cbPercentage;

    @NonNull
    public final View lExtra;

    @NonNull
    public final View btnSave;

    @NonNull
    public final View btnClose;

    public ChargeEntryBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The last argument is the count of observable local fields the base class tracks; zero,
        // since this binding observes none.
        super(bindingComponent, root, 0);
        // Each lookup searches the whole tree under root, so these ids must be unique within the
        // sheet's layout.
        this.tvTitle = root.findViewById(com.elnevia.cjbem.pos.R.id.charge_entry_title);
        this.tvExamples = root.findViewById(com.elnevia.cjbem.pos.R.id.charge_entry_examples);
        this.tvEmpty = root.findViewById(com.elnevia.cjbem.pos.R.id.charge_entry_empty);
        this.recyclerView = root.findViewById(com.elnevia.cjbem.pos.R.id.charge_entry_settings);
        this.input1Layout = root.findViewById(com.elnevia.cjbem.pos.R.id.charge_entry_value_layout);
        this.input1 = root.findViewById(com.elnevia.cjbem.pos.R.id.charge_entry_value);
        this.cbPercentage = root.findViewById(com.elnevia.cjbem.pos.R.id.charge_entry_percentage);
        this.lExtra = root.findViewById(com.elnevia.cjbem.pos.R.id.charge_entry_extra);
        this.btnSave = root.findViewById(com.elnevia.cjbem.pos.R.id.charge_entry_save);
        this.btnClose = root.findViewById(com.elnevia.cjbem.pos.R.id.charge_entry_close);
    }

    /** Inflates layout charge_entry_sheet and binds it. */
    @NonNull
    public static ChargeEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, while a non-null parent still supplies its layout params.
        View root = inflater.inflate(com.elnevia.cjbem.pos.R.layout.charge_entry_sheet, parent, false);
        // With a null parent the flag is ignored and the root stays detached, so the caller must
        // add it somewhere itself.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ChargeEntryBinding(null, root);
    }

    @Override
    public boolean hasPendingBindings() {
        // False because nothing is bound to data, so executing pending bindings has nothing to do.
        return false;
    }
}
