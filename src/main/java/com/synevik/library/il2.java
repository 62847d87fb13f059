/*
 * Binds the purchase_layout_i view tree the same way: s(...) fills a five-slot array keyed by
 * SPARSE_VIEW_IDS, the private constructor casts slots 1 to 4 into the inherited fields, and p()
 * then flags the binding dirty. hasPendingBindings() and g() read and clear that flag under the
 * instance lock.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The binding class made for layout purchase_layout_i: maps the views of hl2 by id (index 0 is the root). */
public class il2 extends hl2 {

    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_view_u, 1);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_images_list, 2);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_view_s1, 3);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.purchase_view_a, 4);
    }

    private long mDirtyFlags = -1L;

    public il2(DataBindingComponent bindingComponent, View root) {
        // The count 5 covers slots 0 to 4: the root plus the four ids mapped above.
        this(bindingComponent, root, s(bindingComponent, root, 5, null, SPARSE_VIEW_IDS));
    }

    private il2(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.y = (View) views[1];
        // purchase_images_list maps to 2, so views[2] is the only slot cast to RecyclerView; the
        // other three are kept as plain View.
        this.A = (RecyclerView) views[2];
        this.B = (View) views[3];
        this.w = (View) views[4];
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
