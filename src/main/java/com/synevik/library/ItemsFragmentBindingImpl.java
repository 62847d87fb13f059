/*
 * Builds the items_fragment binding. SPARSE_VIEW_IDS maps each child view id to a slot in an array
 * of ten views, with slot 0 the root. The public constructor fills that array through s, and the
 * private one casts the slots into the fields of ItemsFragmentBinding. It then clears the root's
 * tag and calls x with the root and then p. mDirtyFlags records whether a rebind is pending: p
 * sets it and calls v, g clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The binding class made for layout items_fragment: maps the views of ItemsFragmentBinding by id (index 0 is the root). */
public class ItemsFragmentBindingImpl extends ItemsFragmentBinding {

    /**
     * Keys are view ids and values are slots in the views array. For example, sfi_items maps to 5,
     * which the constructor casts to RecyclerView for D.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfi_filters, 1);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfi_filter_all, 2);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfi_filter_published, 3);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfi_filter_not_published, 4);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfi_items, 5);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfi_selection_bar, 6);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfi_selection_cancel, 7);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfi_selection_save, 8);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfi_add, 9);
    }

    /**
     * Starts at -1, all bits set, so a binding counts as pending from construction until g runs.
     */
    private long mDirtyFlags = -1L;

    public ItemsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the size of the views array: the root at slot 0 plus the nine ids above.
        this(bindingComponent, root, s(bindingComponent, root, 10, null, SPARSE_VIEW_IDS));
    }

    private ItemsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.B = (View) views[1];
        this.x = (CompoundButton) views[2];
        this.C = (CompoundButton) views[3];
        this.F = (CompoundButton) views[4];
        this.D = (RecyclerView) views[5];
        this.z = (View) views[6];
        this.A = (View) views[7];
        this.y = (View) views[8];
        this.w = (View) views[9];
        ((View) views[0]).setTag(null);
        x(root);
        p();
    }

    @Override
    public void p() {
        // The lock keeps this write and the reads in hasPendingBindings and g consistent across
        // threads.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // v is called after the lock is released.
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
