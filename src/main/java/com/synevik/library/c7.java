package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The data binding made for layout activity_staff_sync_state (the common module mapper builds it
 * for a root tagged "layout/activity_staff_sync_state_0"): B is the toolbar, y the list of staff
 * devices, as in its view binding ActivityStaffSyncStateBinding.
 */
public class c7 extends ViewDataBinding {

    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.staff_sync_toolbar, 1);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.staff_sync_list, 2);
    }

    public final Toolbar B;

    public final RecyclerView y;

    private long mDirtyFlags = -1L;

    public c7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, s(bindingComponent, root, 3, null, SPARSE_VIEW_IDS));
    }

    private c7(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.B = (Toolbar) views[1];
        this.y = (RecyclerView) views[2];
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
