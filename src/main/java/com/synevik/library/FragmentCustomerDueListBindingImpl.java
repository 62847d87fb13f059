/*
 * Builds the due list page's data binding: a static table gives each view id a slot, the public
 * constructor passes that table and the slot count to s, and the private constructor casts slots 1
 * to 3 into z, x and y. A dirty flag kept under the instance lock is raised by p, cleared by g and
 * read by hasPendingBindings.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;

/** The binding class made for layout fragment_customer_due_list: maps the views of FragmentCustomerDueListBinding by id (index 0 is the root). */
public class FragmentCustomerDueListBindingImpl extends FragmentCustomerDueListBinding {

    /**
     * Key is a view id and value is the slot of views that the private constructor reads, so
     * customer_due_list_recycler lands in z.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(R.id.customer_due_list_recycler, 1);
        SPARSE_VIEW_IDS.put(R.id.customer_due_list_empty, 2);
        SPARSE_VIEW_IDS.put(R.id.customer_due_list_progress, 3);
    }

    private long mDirtyFlags = -1L;

    public FragmentCustomerDueListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 covers slots 0 to 3: the root plus the three mapped ids.
        this(bindingComponent, root, s(bindingComponent, root, 4, null, SPARSE_VIEW_IDS));
    }

    private FragmentCustomerDueListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.z = (RecyclerView) views[1];
        this.x = (View) views[2];
        this.y = (View) views[3];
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
