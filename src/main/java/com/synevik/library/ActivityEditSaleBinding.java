package com.synevik.library;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding of layout activity_edit_sale (tu5.b; ActivityEditSaleBindingImpl is the class made for it in the
 * salescounter mapper): the views EditSaleActivity reaches by field.
 */
public abstract class ActivityEditSaleBinding extends ViewDataBinding {

    /** A button of the form; onClick tells them apart by id. */
    public View A;

    /** Total. */
    public TextView I;

    /** Customer phone number. */
    public EditText J;

    /** Customer phone code. */
    public EditText K;

    /** Customer address. */
    public EditText L;

    /** Customer email. */
    public EditText M;

    /** Customer name. */
    public EditText N;

    /** Saving progress. */
    public View W;

    /** The sale's items. */
    public RecyclerView Z;

    /** Rounding label. */
    public TextView a0;

    /** Rounding row. */
    public View b0;

    /** Rounding difference. */
    public TextView c0;

    /** Save button. */
    public View d0;

    /** Item search field, shown with the sales list. */
    public EditText e0;

    /** Search bar, shown with the sales list. */
    public View g0;

    /** Payment modes. */
    public Spinner h0;

    /** The sale's discounts, taxes and charges. */
    public RecyclerView i0;

    /** Subtotal. */
    public TextView m0;

    /** Save button label. */
    public TextView n0;

    /** The sale form, hidden while the sales list is shown. */
    public View p0;

    public Toolbar q0;

    /** Items and units count. */
    public TextView s0;

    /** A button of the form; onClick tells them apart by id. */
    public View x;

    /** A button of the form; onClick tells them apart by id. */
    public View y;

    /** A button of the form; onClick tells them apart by id. */
    public View z;

    protected ActivityEditSaleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
