/*
 * Data binding for a supplier form layout: a static table maps each view id to a slot, the
 * constructor casts each slot into the matching field of ki2, and a dirty-flag word tracks whether
 * a rebind is pending; the class binds no data values itself.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.elnevia.cjbem.pos.R;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** The binding class made for layout purchase_layout_e: maps the views of ki2 by id (index 0 is the root). */
public class li2 extends ki2 {

    /**
     * Keys are view ids and values are indexes into the views array; index 0 is left for the root.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(R.id.purchase_supplier_title, 1);
        SPARSE_VIEW_IDS.put(R.id.purchase_view_m, 2);
        SPARSE_VIEW_IDS.put(R.id.purchase_view_l1, 3);
        SPARSE_VIEW_IDS.put(R.id.purchase_view_e, 4);
        SPARSE_VIEW_IDS.put(R.id.purchase_button_S0, 5);
        SPARSE_VIEW_IDS.put(R.id.purchase_supplier_phone_code, 6);
        SPARSE_VIEW_IDS.put(R.id.purchase_supplier_labels, 7);
        SPARSE_VIEW_IDS.put(R.id.purchase_supplier_delete, 8);
        SPARSE_VIEW_IDS.put(R.id.purchase_supplier_name, 9);
        SPARSE_VIEW_IDS.put(R.id.purchase_supplier_number, 10);
        SPARSE_VIEW_IDS.put(R.id.purchase_supplier_email, 11);
        SPARSE_VIEW_IDS.put(R.id.purchase_supplier_note, 12);
        SPARSE_VIEW_IDS.put(R.id.purchase_supplier_address, 13);
        SPARSE_VIEW_IDS.put(R.id.purchase_supplier_pincode, 14);
        SPARSE_VIEW_IDS.put(R.id.purchase_supplier_website, 15);
    }

    /**
     * Starts with every bit set (-1), so hasPendingBindings reports true until g clears it.
     */
    private long mDirtyFlags = -1L;

    public li2(DataBindingComponent bindingComponent, View root) {
        // 16 is one more than the highest index in the table (15), since slot 0 holds the root.
        this(bindingComponent, root, s(bindingComponent, root, 16, null, SPARSE_VIEW_IDS));
    }

    private li2(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        // Each cast must agree with the view's type in the layout; for example slot 6,
        // purchase_supplier_phone_code, must be an EditText or the cast throws ClassCastException.
        this.Y = (TextView) views[1];
        this.A = (View) views[2];
        this.W = (View) views[3];
        this.w = (View) views[4];
        this.U = (View) views[5];
        this.F = (EditText) views[6];
        this.T = (RecyclerView) views[7];
        this.B = (View) views[8];
        this.H = (EditText) views[9];
        this.N = (EditText) views[10];
        this.C = (EditText) views[11];
        this.K = (EditText) views[12];
        this.x = (EditText) views[13];
        this.Q = (EditText) views[14];
        this.a0 = (EditText) views[15];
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
        // Only clears the flags; nothing is written to the views.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
