/*
 * Builds the add / edit customer form's binding from a flat array of views. A static table gives
 * each view id a slot number, and the constructor casts each slot into the matching field of
 * FragmentAddCustomerBinding. A single dirty flag, read and written under the instance lock,
 * records whether bindings are pending; the public constructor gathers the array and hands it to
 * the private one, which fills the fields and then calls p() to mark the binding dirty.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.elnevia.cjbem.pos.R;

/** The binding class made for layout fragment_add_customer: maps the views of FragmentAddCustomerBinding by id (index 0 is the root). */
public class FragmentAddCustomerBindingImpl extends FragmentAddCustomerBinding {

    /**
     * Slot numbers run from 1 to 20 without gaps, and the constructor reads views[n] for the same
     * n, so renumbering an entry here means moving the matching cast below as well.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(R.id.customer_view_m, 1);
        SPARSE_VIEW_IDS.put(R.id.customer_form_fields, 2);
        SPARSE_VIEW_IDS.put(R.id.customer_view_V0, 3);
        SPARSE_VIEW_IDS.put(R.id.customer_view_x, 4);
        SPARSE_VIEW_IDS.put(R.id.customer_form_demo, 5);
        SPARSE_VIEW_IDS.put(R.id.customer_form_name, 6);
        SPARSE_VIEW_IDS.put(R.id.customer_view_K, 7);
        SPARSE_VIEW_IDS.put(R.id.customer_form_code, 8);
        SPARSE_VIEW_IDS.put(R.id.customer_form_number, 9);
        SPARSE_VIEW_IDS.put(R.id.customer_form_email, 10);
        SPARSE_VIEW_IDS.put(R.id.customer_form_gstin, 11);
        SPARSE_VIEW_IDS.put(R.id.customer_form_address, 12);
        SPARSE_VIEW_IDS.put(R.id.customer_form_note, 13);
        SPARSE_VIEW_IDS.put(R.id.customer_view_z, 14);
        SPARSE_VIEW_IDS.put(R.id.customer_view_h, 15);
        SPARSE_VIEW_IDS.put(R.id.customer_view_s0, 16);
        SPARSE_VIEW_IDS.put(R.id.customer_view_r0, 17);
        SPARSE_VIEW_IDS.put(R.id.customer_view_J, 18);
        SPARSE_VIEW_IDS.put(R.id.customer_view_I, 19);
        SPARSE_VIEW_IDS.put(R.id.customer_submit_return_amount_action, 20);
    }

    /**
     * Starts at -1, so hasPendingBindings is already true before p() runs; p() then sets it to 1
     * and g() clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddCustomerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is one more than the highest slot in SPARSE_VIEW_IDS, so it covers the root at 0 and
        // slots 1 to 20.
        this(bindingComponent, root, s(bindingComponent, root, 21, null, SPARSE_VIEW_IDS));
    }

    private FragmentAddCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        // Each cast must match the view's class in the layout, or building the binding throws
        // ClassCastException; for example, R.id.customer_form_name sits at slot 6 and views[6]
        // becomes the EditText L.
        this.x = (View) views[1];
        this.H = (View) views[2];
        this.d0 = (View) views[3];
        this.y = (View) views[4];
        this.z = (View) views[5];
        this.L = (EditText) views[6];
        this.D = (View) views[7];
        this.O = (TextView) views[8];
        this.N = (EditText) views[9];
        this.J = (EditText) views[10];
        this.K = (EditText) views[11];
        this.I = (EditText) views[12];
        this.M = (EditText) views[13];
        this.A = (TextView) views[14];
        this.w = (TextView) views[15];
        this.Y = (RadioButton) views[16];
        this.X = (View) views[17];
        this.C = (RadioButton) views[18];
        this.B = (View) views[19];
        this.f0 = (View) views[20];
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
