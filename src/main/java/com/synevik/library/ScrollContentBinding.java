/*
 * Binds a form screen rooted in a NestedScrollView. It has a header with icon and title, a card
 * holding three text inputs and two spinners each with a label and layout, four dividers and an
 * action button. The id table maps twenty-five view ids to slots 1 to 25. mapBindings fills the
 * slots, and the second constructor casts each slot and hands the views to
 * ScrollContentBaseBinding. With no binding variables, the dirty flags only record whether a
 * rebind is pending.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScrollContentBinding extends ScrollContentBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the root; the constructor reads the other slots by these numbers.
     */
    public static final SparseIntArray sViewsWithIds;
    public final NestedScrollView root;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(FormViewIds.topLayout, 1);
        sViewsWithIds.put(FormViewIds.bodyLayout, 2);
        sViewsWithIds.put(FormViewIds.topIcon, 3);
        sViewsWithIds.put(FormViewIds.topTitle, 4);
        sViewsWithIds.put(FormViewIds.formCard, 5);
        sViewsWithIds.put(FormViewIds.firstInputLayout, 6);
        sViewsWithIds.put(FormViewIds.firstInputLabel, 7);
        sViewsWithIds.put(FormViewIds.firstInput, 8);
        sViewsWithIds.put(FormViewIds.firstDivider, 9);
        sViewsWithIds.put(FormViewIds.secondInputLayout, 10);
        sViewsWithIds.put(FormViewIds.secondInputLabel, 11);
        sViewsWithIds.put(FormViewIds.secondInput, 12);
        sViewsWithIds.put(FormViewIds.secondDivider, 13);
        sViewsWithIds.put(FormViewIds.firstSpinnerLayout, 14);
        sViewsWithIds.put(FormViewIds.firstSpinnerLabel, 15);
        sViewsWithIds.put(FormViewIds.firstSpinner, 16);
        sViewsWithIds.put(FormViewIds.thirdDivider, 17);
        sViewsWithIds.put(FormViewIds.secondSpinnerLayout, 18);
        sViewsWithIds.put(FormViewIds.secondSpinnerLabel, 19);
        sViewsWithIds.put(FormViewIds.secondSpinner, 20);
        sViewsWithIds.put(FormViewIds.fourthDivider, 21);
        sViewsWithIds.put(FormViewIds.thirdInputLayout, 22);
        sViewsWithIds.put(FormViewIds.thirdInputLabel, 23);
        sViewsWithIds.put(FormViewIds.thirdInput, 24);
        sViewsWithIds.put(FormViewIds.actionButton, 25);
    }

    public ScrollContentBinding(DataBindingComponent component, View view) {
        // Twenty-six slots hold the root and the twenty-five mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 26, sIncludes, sViewsWithIds));
    }

    public ScrollContentBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, which differs from slot order. For
        // example, the action button is slot 25 but comes second. The dividers in slots 9, 13, 17
        // and 21 are cast only to View.
        super(component, view, 0, (ImageView) bindings[3], (AppCompatButton) bindings[25], (EditText) bindings[24], (TextView) bindings[23], (RelativeLayout) bindings[22], (EditText) bindings[8], (TextView) bindings[7], (RelativeLayout) bindings[6], (RelativeLayout) bindings[1], (TextView) bindings[4], (AppCompatSpinner) bindings[16], (TextView) bindings[15], (RelativeLayout) bindings[14], (EditText) bindings[12], (TextView) bindings[11], (RelativeLayout) bindings[10], (AppCompatSpinner) bindings[20], (TextView) bindings[19], (RelativeLayout) bindings[18], (RelativeLayout) bindings[2], (CardView) bindings[5], (View) bindings[9], (View) bindings[13], (View) bindings[17], (View) bindings[21]);
        // Starts with every bit set; invalidateAll then sets the flags to 1 and requests a rebind.
        this.mDirtyFlags = -1L;

        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.root = nestedScrollView;
        // Clearing the root's tag before setRootTag lets the binding be attached to the inflated
        // view.
        nestedScrollView.setTag(null);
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
