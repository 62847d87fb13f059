/*
 * Follows the same binding pattern as ActivityAddEntryBinding, with six slots. The root
 * constructor gathers views through ViewDataBinding.s using the table below. The array constructor
 * casts slots 1 to 5 for ItemListBinding and keeps slot 0, the NestedScrollView root, as
 * scrollView. mDirtyFlags starts at -1; p() sets it to 1 and calls v(), g() resets it to 0, and
 * hasPendingBindings reports whether it is nonzero, all under the instance lock.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentCategoryBinding extends ItemListBinding {

    public static final ViewDataBinding.i INCLUDES = null;

    public static final SparseIntArray SPARSE_VIEW_IDS;

    public long mDirtyFlags;

    public final NestedScrollView scrollView;

    public FragmentCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 is one more than the highest slot index, 5.
        this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root, 6, INCLUDES, SPARSE_VIEW_IDS));
    }

    public FragmentCategoryBinding(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // The arguments follow the ItemListBinding parameter order, slots 3, 2, 4, 5 and then 1; a
        // type mismatch at any slot throws ClassCastException.
        super(bindingComponent, view, 0, (ImageView) boundViews[3], (TextView) boundViews[2], (AppCompatButton) boundViews[4], (RecyclerView) boundViews[5], (RelativeLayout) boundViews[1]);
        this.mDirtyFlags = -1L;
        this.scrollView = (NestedScrollView) boundViews[0];
        this.scrollView.setTag(null);
        x(view);
        p();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_VIEW_IDS = sparseIntArray;
        sparseIntArray.put(ViewIdsA.m5, 1);
        sparseIntArray.put(ViewIdsA.V2, 2);
        sparseIntArray.put(ViewIdsA.r0, 3);
        sparseIntArray.put(ViewIdsA.X2, 4);
        sparseIntArray.put(ViewIdsA.V3, 5);
    }

    @Override
    public void g() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void p() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        v();
    }
}
