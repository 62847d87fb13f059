/*
 * Data binding class for one purchase layout, filling the view fields it inherits from q4. The
 * static map SPARSE_VIEW_IDS gives each view id its slot in the Object array that the public
 * constructor gets from s. The private constructor then casts each slot to the view type of its q4
 * field. After construction, a dirty flag tracks whether a binding pass is pending: p sets it and
 * calls v, g clears it, and hasPendingBindings reports it.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The binding class made for layout purchase_layout_a: maps the views of q4 by id (index 0 is the root). */
public class r4 extends q4 {

    /**
     * Filled once in the static block before any instance exists. Each value is the array index
     * the private constructor reads for that id.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        // Indices run from 1 to 20 with no gaps, because index 0 is the root. Changing an index
        // here requires changing the matching cast in the private constructor.
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_form_toolbar, 1);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_form_loading, 2);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_form_fields, 3);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_form_supplier_row, 4);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_form_supplier, 5);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_form_created_row, 6);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_text_x0, 7);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_form_expected_row, 8);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_text_y0, 9);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_form_bill, 10);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_form_lines, 11);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_form_add_item, 12);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_form_totals, 13);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_form_subtotal, 14);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_form_total, 15);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_form_note, 16);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_form_images, 17);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_form_discard, 18);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_form_draft, 19);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_form_save, 20);
    }

    /**
     * Starts with every bit set. The constructor's call to p then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public r4(DataBindingComponent bindingComponent, View root) {
        // 21 is the root plus the 20 mapped ids, so the array read below has indices 0 to 20.
        this(bindingComponent, root, s(bindingComponent, root, 21, null, SPARSE_VIEW_IDS));
    }

    /**
     * Reached only through the public constructor, which builds the views array.
     */
    private r4(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        // Each cast must match the view type in the layout. A different type throws
        // ClassCastException while the binding is being built.
        this.Y = (Toolbar) views[1];
        this.H = (View) views[2];
        this.R = (View) views[3];
        this.V = (View) views[4];
        this.W = (TextView) views[5];
        this.M = (View) views[6];
        this.I = (TextView) views[7];
        this.N = (View) views[8];
        this.J = (TextView) views[9];
        this.O = (EditText) views[10];
        this.P = (RecyclerView) views[11];
        this.x = (View) views[12];
        this.Z = (View) views[13];
        this.T = (TextView) views[14];
        this.c0 = (TextView) views[15];
        this.G = (EditText) views[16];
        this.w = (Button) views[17];
        this.B = (View) views[18];
        this.C = (View) views[19];
        this.Q = (Button) views[20];
        ((View) views[0]).setTag(null);
        x(root);
        // Calling p here leaves a binding pass pending as soon as the binding exists.
        p();
    }

    @Override
    public void p() {
        // The lock keeps writes here and in g consistent with reads in hasPendingBindings across
        // threads.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        v();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until g clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void g() {
        synchronized (this) {
            // g only clears the flag and sets no view, so after it runs hasPendingBindings reports
            // false until the next call to p.
            mDirtyFlags = 0L;
        }
    }
}
