/*
 * Fills the twenty-seven view fields of ActivityCustomerProfileBinding from a views array indexed
 * by the SPARSE_VIEW_IDS table, with slot 0 for the root, then sets the dirty flag through p().
 * The flag is shared state: p() raises it, g() clears it and hasPendingBindings() reports it, each
 * under the instance lock so calls from different threads see one value.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;


/** The binding class made for layout activity_customer_profile: maps the views of ActivityCustomerProfileBinding by id (index 0 is the root). */
public class ActivityCustomerProfileBindingImpl extends ActivityCustomerProfileBinding {

    /**
     * Static and shared by every instance. Each id's value is its array slot, and the
     * constructor's cast at that slot must agree with the view type in the layout.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_profile_toolbar, 1);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_profile_title, 2);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_profile_due_label, 3);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_profile_due, 4);
        // Slots 5 to 9 go to n0, I, x, Z and w in that order. The ids carry no hint of the field
        // names, so the slot number is the only link between them.
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_check_can_edit_customer_action_c, 5);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_check_can_edit_customer_action, 6);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_show_transaction_sheet_action, 7);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_view_x0, 8);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_view_F, 9);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_profile_details, 10);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_profile_name, 11);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_profile_number, 12);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_profile_created_row, 13);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_profile_created, 14);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_profile_visit_row, 15);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_profile_visit, 16);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_view_D, 17);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_profile_extra, 18);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_profile_email, 19);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_profile_gender, 20);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_toggle_section_visibility_action, 21);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_profile_section, 22);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_text_K0, 23);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_profile_invoices, 24);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_view_J0, 25);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_profile_dues, 26);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.customer_toggle_due_filter_action, 27);
    }

    /**
     * -1 at creation means every flag bit is set, so the binding reads as pending even before the
     * constructor calls p().
     */
    private long mDirtyFlags = -1L;

    public ActivityCustomerProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 28 is the root plus the 27 ids above. A smaller size would drop the last slots, and the
        // reads up to views[27] would go out of range.
        this(bindingComponent, root, s(bindingComponent, root, 28, null, SPARSE_VIEW_IDS));
    }

    private ActivityCustomerProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        // Each cast expects the layout view at that slot to match the field's type. A mismatch
        // throws ClassCastException here, when the binding is built.
        this.q0 = (Toolbar) views[1];
        this.p0 = (TextView) views[2];
        this.C = (TextView) views[3];
        this.D = (TextView) views[4];
        this.n0 = (View) views[5];
        this.I = (View) views[6];
        this.x = (View) views[7];
        this.Z = (View) views[8];
        this.w = (View) views[9];
        this.a0 = (View) views[10];
        this.b0 = (TextView) views[11];
        this.e0 = (TextView) views[12];
        this.X = (View) views[13];
        this.V = (TextView) views[14];
        this.T = (View) views[15];
        this.R = (TextView) views[16];
        this.L = (View) views[17];
        this.J = (View) views[18];
        this.M = (TextView) views[19];
        this.P = (TextView) views[20];
        this.j0 = (View) views[21];
        this.k0 = (View) views[22];
        this.i0 = (TextView) views[23];
        this.m0 = (RecyclerView) views[24];
        this.h0 = (View) views[25];
        this.l0 = (RecyclerView) views[26];
        this.K = (View) views[27];
        ((View) views[0]).setTag(null);
        x(root);
        p();
    }

    /**
     * Sets the flag to exactly 1, dropping any other bits, and calls v() outside the lock.
     */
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

    /**
     * Clears the flag, so hasPendingBindings() reads false until the next p().
     */
    @Override
    public void g() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
