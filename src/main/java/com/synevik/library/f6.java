/*
 * Fills e6's view fields from the inflated purchase_layout_b. SPARSE_VIEW_IDS gives each of six
 * view ids a slot, and the private constructor casts each slot into its field. mDirtyFlags tracks
 * pending bindings: p marks it and g clears it.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The binding class made for layout purchase_layout_b: maps the views of e6 by id (index 0 is the root). */
public class f6 extends e6 {

    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_list_toolbar, 1);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_list_suppliers, 2);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_list_loading, 3);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_list, 4);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_list_empty, 5);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_list_add, 6);
    }

    private long mDirtyFlags = -1L;

    public f6(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids mapped above.
        this(bindingComponent, root, s(bindingComponent, root, 7, null, SPARSE_VIEW_IDS));
    }

    private f6(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        // Each cast assumes the view under that id has the given type; otherwise construction
        // fails with ClassCastException.
        this.E = (Toolbar) views[1];
        this.z = (View) views[2];
        this.B = (View) views[3];
        this.D = (RecyclerView) views[4];
        this.F = (View) views[5];
        this.y = (View) views[6];
        ((View) views[0]).setTag(null);
        x(root);
        p();
    }

    @Override
    public void p() {
        // Synchronizing keeps p, g and hasPendingBindings from seeing a half-written long, because
        // plain long writes are not guaranteed atomic in Java.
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
