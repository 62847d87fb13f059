/*
 * Binds layout dialog_add_amount_customer by slot. The id table puts ten views into slots 1 to 10
 * of an eleven-slot array, with the root in slot 0. The private constructor casts each slot into
 * its field. mDirtyFlags records pending bindings: p sets it, g clears it and hasPendingBindings
 * reads it, each under the object's lock.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.databinding.DataBindingComponent;
import com.elnevia.cjbem.pos.R;

/** The binding class made for layout dialog_add_amount_customer: maps the views of DialogAddAmountCustomerBinding by id (index 0 is the root). */
public class DialogAddAmountCustomerBindingImpl extends DialogAddAmountCustomerBinding {

    /**
     * Id to slot. The slot numbers must match the indexes the private constructor reads. Adding a
     * view therefore needs a new id here, a count above 11 in the public constructor and a new
     * cast below.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(R.id.customer_sheet_title, 1);
        SPARSE_VIEW_IDS.put(R.id.customer_sheet_amount, 2);
        SPARSE_VIEW_IDS.put(R.id.customer_sheet_mode, 3);
        SPARSE_VIEW_IDS.put(R.id.customer_sheet_owed, 4);
        SPARSE_VIEW_IDS.put(R.id.customer_view_g1, 5);
        SPARSE_VIEW_IDS.put(R.id.customer_sheet_sms, 6);
        SPARSE_VIEW_IDS.put(R.id.customer_sheet_sms_switch, 7);
        SPARSE_VIEW_IDS.put(R.id.customer_dismiss_action, 8);
        SPARSE_VIEW_IDS.put(R.id.customer_submit_add_amount_action, 9);
        SPARSE_VIEW_IDS.put(R.id.customer_submit_return_amount_action, 10);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before p runs.
     */
    private long mDirtyFlags = -1L;

    public DialogAddAmountCustomerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, s(bindingComponent, root, 11, null, SPARSE_VIEW_IDS));
    }

    private DialogAddAmountCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        // Each cast expects the view under that id to have the field's type. A different widget at
        // that id throws ClassCastException here.
        this.N = (TextView) views[1];
        this.z = (EditText) views[2];
        this.L = (Spinner) views[3];
        this.C = (CheckBox) views[4];
        this.I = (View) views[5];
        this.G = (TextView) views[6];
        this.J = (SwitchCompat) views[7];
        this.y = (View) views[8];
        this.F = (View) views[9];
        this.E = (View) views[10];
        ((View) views[0]).setTag(null);
        x(root);
        p();
    }

    @Override
    public void p() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        v();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void g() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
