/*
 * Binds the views of the purchase suppliers layout into j7's fields and tracks, with one dirty
 * flag, whether a binding pass is still pending. The public constructor gathers the views into a
 * six-slot array, and the private one casts each slot into its field and then calls p() to mark
 * the binding dirty. g() clears the mark and hasPendingBindings() reports it.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.elnevia.cjbem.pos.R;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/** The binding class made for layout purchase_layout_c: maps the views of j7 by id (index 0 is the root). */
public class k7 extends j7 {

    /**
     * Slot numbers must match the casts in the private constructor; for example
     * purchase_suppliers_loading goes to slot 5, which is cast to ProgressBar.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(R.id.purchase_suppliers_toolbar, 1);
        SPARSE_VIEW_IDS.put(R.id.purchase_suppliers_list, 2);
        SPARSE_VIEW_IDS.put(R.id.purchase_suppliers_add, 3);
        SPARSE_VIEW_IDS.put(R.id.purchase_suppliers_empty, 4);
        SPARSE_VIEW_IDS.put(R.id.purchase_suppliers_loading, 5);
    }

    /**
     * Starts nonzero, so a binding counts as pending until g() runs.
     */
    private long mDirtyFlags = -1L;

    public k7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, s(bindingComponent, root, 6, null, SPARSE_VIEW_IDS));
    }

    private k7(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.D = (Toolbar) views[1];
        this.C = (RecyclerView) views[2];
        this.y = (View) views[3];
        this.E = (View) views[4];
        this.A = (ProgressBar) views[5];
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
