/*
 * Builds the customer list page's data binding. The static table gives five view ids the slots 1
 * to 5, the public constructor passes that table and the slot count to s, and the private
 * constructor casts those slots into D, y, A, w and C. The dirty flag is set to 1 by p and cleared
 * to 0 by g, and hasPendingBindings reports any nonzero value.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;

/** The binding class made for layout fragment_items_customer_list: maps the views of FragmentItemsCustomerListBinding by id (index 0 is the root). */
public class FragmentItemsCustomerListBindingImpl extends FragmentItemsCustomerListBinding {

    /**
     * The slot order decides which field gets which view, not the field names: customer_view_d
     * goes to y and customer_view_e to w.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(R.id.customer_list_recycler, 1);
        SPARSE_VIEW_IDS.put(R.id.customer_view_d, 2);
        SPARSE_VIEW_IDS.put(R.id.customer_list_empty, 3);
        SPARSE_VIEW_IDS.put(R.id.customer_view_e, 4);
        SPARSE_VIEW_IDS.put(R.id.customer_list_progress, 5);
    }

    private long mDirtyFlags = -1L;

    public FragmentItemsCustomerListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 covers slots 0 to 5: the root plus the five mapped ids.
        this(bindingComponent, root, s(bindingComponent, root, 6, null, SPARSE_VIEW_IDS));
    }

    private FragmentItemsCustomerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.D = (RecyclerView) views[1];
        this.y = (View) views[2];
        this.A = (View) views[3];
        this.w = (View) views[4];
        this.C = (View) views[5];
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
