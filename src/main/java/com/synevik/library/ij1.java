/*
 * Binds the purchase_layout_d view tree: the public constructor gets a six-slot views array from
 * s(...) keyed by SPARSE_VIEW_IDS, the private one casts slots 1 to 5 into the inherited fields,
 * and p() then marks the binding dirty. The dirty flag is its only state, read and written under
 * the instance lock.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.elnevia.cjbem.pos.R;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;

/** The binding class made for layout purchase_layout_d: maps the views of hj1 by id (index 0 is the root). */
public class ij1 extends hj1 {

    /**
     * Maps a resource id to its slot in the views array; slot 0 is kept for the root, so the
     * mapped indices start at 1.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(R.id.purchase_tags_list, 1);
        SPARSE_VIEW_IDS.put(R.id.purchase_tags_colour, 2);
        SPARSE_VIEW_IDS.put(R.id.purchase_tags_close, 3);
        SPARSE_VIEW_IDS.put(R.id.purchase_tags_new, 4);
        SPARSE_VIEW_IDS.put(R.id.purchase_tags_title, 5);
    }

    /**
     * Starts at -1 (all bits set), so hasPendingBindings() is true even before the constructor's
     * p() call; p() sets it to 1 and g() clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ij1(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, s(bindingComponent, root, 6, null, SPARSE_VIEW_IDS));
    }

    private ij1(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.D = (RecyclerView) views[1];
        this.E = (Spinner) views[2];
        this.z = (View) views[3];
        this.G = (View) views[4];
        this.F = (EditText) views[5];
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
