/*
 * Binds purchase_layout_h: the constructor fills two inherited view fields from a slot array keyed
 * by SPARSE_VIEW_IDS, and mDirtyFlags tracks whether a rebind is pending.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.elnevia.cjbem.pos.R;
import android.widget.ImageView;

/** The binding class made for layout purchase_layout_h: maps the views of lj2 by id (index 0 is the root). */
public class mj2 extends lj2 {

    /**
     * Maps each view id to its slot; slot 0 holds the root, so the ids start at 1.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(R.id.purchase_image_close, 1);
        SPARSE_VIEW_IDS.put(R.id.purchase_image_full, 2);
    }

    private long mDirtyFlags = -1L;

    public mj2(DataBindingComponent bindingComponent, View root) {
        // 3 is one past the highest slot, matching the reads up to views[2] below.
        this(bindingComponent, root, s(bindingComponent, root, 3, null, SPARSE_VIEW_IDS));
    }

    private mj2(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.w = (View) views[1];
        this.x = (ImageView) views[2];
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
        // True from construction until g() zeroes the flag; p() sets it again.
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
