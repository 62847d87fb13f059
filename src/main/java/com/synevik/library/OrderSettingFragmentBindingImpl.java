/*
 * Binds the order settings layout by view id. SPARSE_VIEW_IDS gives each of 47 ids a slot from 1
 * to 47, with slot 0 for the root. The public constructor passes that table and a size of 48 to s.
 * The private constructor then casts each slot of the returned array into the matching field.
 * Binding state is one flag word, mDirtyFlags: p() sets it and then calls v(), g() clears it, and
 * hasPendingBindings reports whether it is nonzero. All three lock on this.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The binding class made for layout order_setting_fragment: maps the views of OrderSettingFragmentBinding by id (index 0 is the root). */
public class OrderSettingFragmentBindingImpl extends OrderSettingFragmentBinding {

    /**
     * A slot number here must equal the views[n] index that the private constructor reads for the
     * same id. Otherwise a field gets the wrong view or its cast fails.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        // Numbering starts at 1 because slot 0 is the root; sfo_editor takes slot 1, which lands
        // in e1.
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_editor, 1);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_order_enabled, 2);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_order_options, 3);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_pickup, 4);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_no_stock, 5);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_delivery_section_switch, 6);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_delivery_section, 7);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_delivery_enabled, 8);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_delivery_charge_switch, 9);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_delivery_charge, 10);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_free_above_switch, 11);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_free_above, 12);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_delivery_slots, 13);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_add_delivery_slot, 14);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_dine_in, 15);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_dine_in_section, 16);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_dine_spaces, 17);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_add_dine_space, 18);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_packing, 19);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_packing_section, 20);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_packing_fixed, 21);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_packing_fixed_text, 22);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_packing_percentage, 23);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_packing_percentage_text, 24);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_packing_fixed_section, 25);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_packing_amount, 26);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_packing_percentage_section, 27);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_packing_percent, 28);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_packing_min, 29);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_packing_max, 30);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_enquiry, 31);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_enquiry_note, 32);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_appointments, 33);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_appointment_section, 34);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_appointment_timings, 35);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_tax_switch, 36);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_tax, 37);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_currency, 38);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_whatsapp, 39);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_message, 40);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_payment_section, 41);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_payment_providers, 42);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_add_payment_provider, 43);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_save_bar, 44);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_cancel, 45);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_save, 46);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfo_no_permission, 47);
    }

    /**
     * Any nonzero value means bindings are pending. p() sets it to 1 at the end of construction
     * and g() sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public OrderSettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 48 slots: slot 0 for the root plus the 47 ids numbered 1 to 47. The private constructor
        // reads up to views[47], so the array must hold at least 48 entries.
        this(bindingComponent, root, s(bindingComponent, root, 48, null, SPARSE_VIEW_IDS));
    }

    private OrderSettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        // Each field reads the slot the table gave its id: slot 1, sfo_editor, goes to e1, and
        // slot 2, sfo_order_enabled, goes to q0.
        this.e1 = (View) views[1];
        // The cast uses the field's declared class. If the layout puts a different kind of view
        // under the id, construction throws ClassCastException here.
        this.q0 = (CompoundButton) views[2];
        this.G0 = (View) views[3];
        this.j1 = (CompoundButton) views[4];
        this.h1 = (CompoundButton) views[5];
        this.d0 = (CompoundButton) views[6];
        this.Y = (View) views[7];
        this.c0 = (CompoundButton) views[8];
        this.a0 = (CompoundButton) views[9];
        this.l0 = (EditText) views[10];
        this.Z = (CompoundButton) views[11];
        this.m0 = (EditText) views[12];
        this.c1 = (RecyclerView) views[13];
        this.x = (View) views[14];
        this.g1 = (CompoundButton) views[15];
        this.J = (View) views[16];
        this.b1 = (RecyclerView) views[17];
        this.z = (View) views[18];
        this.i1 = (CompoundButton) views[19];
        this.K0 = (View) views[20];
        this.r0 = (View) views[21];
        this.s0 = (TextView) views[22];
        this.W0 = (View) views[23];
        this.X0 = (TextView) views[24];
        this.L0 = (View) views[25];
        this.N0 = (EditText) views[26];
        this.M0 = (View) views[27];
        this.O0 = (EditText) views[28];
        // Slot 29, sfo_packing_min, goes to Q0, and slot 30, sfo_packing_max, goes to P0.
        this.Q0 = (EditText) views[29];
        this.P0 = (EditText) views[30];
        this.o1 = (CompoundButton) views[31];
        this.T = (View) views[32];
        this.E = (CompoundButton) views[33];
        this.B = (View) views[34];
        this.D = (TextView) views[35];
        this.k1 = (CompoundButton) views[36];
        this.o0 = (EditText) views[37];
        this.k0 = (EditText) views[38];
        this.p0 = (EditText) views[39];
        this.n0 = (EditText) views[40];
        this.w = (View) views[41];
        this.d1 = (RecyclerView) views[42];
        this.y = (View) views[43];
        this.K = (View) views[44];
        this.U = (View) views[45];
        this.A = (View) views[46];
        // Slot 47, the last in the table, fills B0, so every slot from 1 to 47 is read exactly
        // once.
        this.B0 = (View) views[47];
        ((View) views[0]).setTag(null);
        x(root);
        // Runs after every field is assigned, leaving the flag at 1.
        p();
    }

    /**
     * The flag is set under the lock before v() is called, so hasPendingBindings already reports
     * true while v() runs.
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
        // Reads the flag under the same lock that p() and g() write it under.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void g() {
        // Clears every bit at once, so hasPendingBindings stays false until the next p().
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
