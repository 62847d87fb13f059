/*
 * Fills the view fields of ActivityStoreFrontHomeBinding from an array of views matched to slots
 * by id, then marks the binding as needing a pass. SPARSE_VIEW_IDS pairs each layout id with an
 * array slot, the private constructor casts each slot to its field, and p(), hasPendingBindings()
 * and g() set, read and clear one dirty-flag word under the instance lock.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** The binding class made for layout activity_store_front_home: maps the views of ActivityStoreFrontHomeBinding by id (index 0 is the root). */
public class ActivityStoreFrontHomeBindingImpl extends ActivityStoreFrontHomeBinding {

    /**
     * Slot 0 belongs to the root, so the ids take slots 1 to 8; the count of 9 passed to s must
     * stay one above the highest slot, and a slot's type must match the cast in the constructor.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_home_toolbar, 1);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_home_title_bar, 2);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_home_help, 3);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_home_search_bar, 4);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_home_search_close, 5);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_home_search_text, 6);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_home_search_clear, 7);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_bottom_navigation, 8);
    }

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's call to p() narrows it to
     * 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityStoreFrontHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, s(bindingComponent, root, 9, null, SPARSE_VIEW_IDS));
    }

    private ActivityStoreFrontHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.L = (Toolbar) views[1];
        this.C = (View) views[2];
        this.A = (View) views[3];
        this.J = (View) views[4];
        this.x = (View) views[5];
        this.I = (EditText) views[6];
        this.H = (View) views[7];
        this.F = (BottomNavigationView) views[8];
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
            // True from construction until g() sets the flags to 0.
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
