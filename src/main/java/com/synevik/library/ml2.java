/*
 * Binds purchase_layout_l: the constructor takes six view slots, the root at 0 and five ids from
 * SPARSE_VIEW_IDS, and casts each into a field inherited from ll2 (one EditText, one RecyclerView,
 * three plain Views); mDirtyFlags is nonzero while a rebind is pending.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The binding class made for layout purchase_layout_l: maps the views of ll2 by id (index 0 is the root). */
public class ml2 extends ll2 {

    /**
     * Slot numbers must stay in step with the casts in the private constructor; giving an id the
     * slot of another view type fails there with a ClassCastException.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_suppliers_search, 1);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_view_v, 2);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_view_u, 3);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_view_V0, 4);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_suppliers_list, 5);
    }

    /**
     * Starts at -1, which like any nonzero value reads as pending; construction ends in p(), which
     * sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ml2(DataBindingComponent bindingComponent, View root) {
        // 6 covers slots 0 to 5.
        this(bindingComponent, root, s(bindingComponent, root, 6, null, SPARSE_VIEW_IDS));
    }

    private ml2(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.A = (EditText) views[1];
        this.y = (View) views[2];
        this.x = (View) views[3];
        this.B = (View) views[4];
        this.z = (RecyclerView) views[5];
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
