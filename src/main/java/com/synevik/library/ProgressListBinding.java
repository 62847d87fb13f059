/*
 * Binds a layout with a FrameLayout root and eight identified child views for a list screen.
 * Examples are a RecyclerView, a card with text, a progress bar and a message area with image,
 * text and button. The static table maps each view id to a slot. mapBindings fills the slots from
 * the inflated view, and the second constructor casts each slot and hands the views to
 * ContentBinding. The binding has no variables, so dirty flags only record whether a rebind is
 * pending.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ProgressListBinding extends ContentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 8 are the indexes the constructor reads from the bindings array; slot 0 is
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout root;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds7.recyclerView, 1);
        sViewsWithIds.put(ResourceIds7.cardView, 2);
        sViewsWithIds.put(ResourceIds7.cardText, 3);
        sViewsWithIds.put(ResourceIds7.progressBar, 4);
        sViewsWithIds.put(ResourceIds7.messageLayout, 5);
        sViewsWithIds.put(ResourceIds7.messageImage, 6);
        sViewsWithIds.put(ResourceIds7.messageText, 7);
        sViewsWithIds.put(ResourceIds7.actionButton, 8);
    }

    public ProgressListBinding(DataBindingComponent component, View view) {
        // Nine slots hold the root plus the eight mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    public ProgressListBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are passed to the superclass in its parameter order, not in slot order. Changing
        // the id table means updating these indexes and casts to match.
        super(component, view, 0, (AppCompatButton) bindings[8], (TextView) bindings[3], (CardView) bindings[2], (ImageView) bindings[6], (RelativeLayout) bindings[5], (TextView) bindings[7], (ProgressBar) bindings[4], (RecyclerView) bindings[1]);
        // Starts with all bits set; invalidateAll then sets the flags to 1 and asks for a rebind.
        this.mDirtyFlags = -1L;

        // The root's tag is cleared, and setRootTag then attaches this binding to the view.
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.root = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }
}
