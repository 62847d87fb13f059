/*
 * Finds the five views of the customer manager layout through an id-to-index table and stores them
 * in the binding's fields, then sets its dirty flag through p(). The flag is read by
 * hasPendingBindings() and cleared by g(), each under the instance lock.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.elnevia.cjbem.pos.R;
import com.google.android.material.tabs.TabLayout;

/** The binding class made for layout activity_customer_manager: maps the views of ActivityCustomerManagerBinding by id (index 0 is the root). */
public class ActivityCustomerManagerBindingImpl extends ActivityCustomerManagerBinding {

    /**
     * Maps each view id to its slot in the views array. Slot 0 is left for the root, so
     * customer_menu_add at 1 lands in w.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(R.id.customer_menu_add, 1);
        SPARSE_VIEW_IDS.put(R.id.customer_manager_demo, 2);
        SPARSE_VIEW_IDS.put(R.id.customer_manager_toolbar, 3);
        SPARSE_VIEW_IDS.put(R.id.customer_manager_pager, 4);
        SPARSE_VIEW_IDS.put(R.id.customer_manager_tabs, 5);
    }

    private long mDirtyFlags = -1L;

    public ActivityCustomerManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: the root plus the five ids in SPARSE_VIEW_IDS.
        this(bindingComponent, root, s(bindingComponent, root, 6, null, SPARSE_VIEW_IDS));
    }

    private ActivityCustomerManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.w = (View) views[1];
        this.z = (View) views[2];
        this.D = (Toolbar) views[3];
        this.y = (ViewPager) views[4];
        this.C = (TabLayout) views[5];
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

    /**
     * Starts at -1 from the field initializer, becomes 1 after the constructor's p(), and reads
     * true until g() sets it to 0.
     */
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
