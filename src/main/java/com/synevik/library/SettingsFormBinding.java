/*
 * Concrete data binding for a settings form that has no bound variables. A static table maps 42
 * view ids to slots 1 to 42. The two-argument constructor has ViewDataBinding.mapBindings fill a
 * 43-slot array from the root, and the three-argument constructor passes those views to
 * FormDataBindingBase. A single dirty-flag word, guarded by this, marks when a rebind is pending;
 * executeBindings only clears it because no expressions are evaluated.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public class SettingsFormBinding extends FormDataBindingBase {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Maps each view id to its slot in the bindings array
    static {
        // Slot 0 has no entry here, and the constructor reads bindings[0] as the root
        // RelativeLayout; each slot number must match the index the constructor reads for that
        // view.
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.toolbarIcon, 2);
        sViewsWithIds.put(ViewIds.toolbarTitle, 3);
        sViewsWithIds.put(ViewIds.formScroll, 4);
        sViewsWithIds.put(ViewIds.formContent, 5);
        sViewsWithIds.put(ViewIds.topCard, 6);
        sViewsWithIds.put(ViewIds.topCardContent, 7);
        sViewsWithIds.put(ViewIds.topCardText, 8);
        sViewsWithIds.put(ViewIds.fieldsSection, 9);
        sViewsWithIds.put(ViewIds.firstInputLayout, 10);
        sViewsWithIds.put(ViewIds.firstInput, 11);
        sViewsWithIds.put(ViewIds.inputFrame, 12);
        sViewsWithIds.put(ViewIds.secondInputLayout, 13);
        sViewsWithIds.put(ViewIds.secondInput, 14);
        sViewsWithIds.put(ViewIds.thirdInputLayout, 15);
        sViewsWithIds.put(ViewIds.thirdInput, 16);
        sViewsWithIds.put(ViewIds.fourthInputLayout, 17);
        sViewsWithIds.put(ViewIds.fourthInput, 18);
        sViewsWithIds.put(ViewIds.optionsCard, 19);
        sViewsWithIds.put(ViewIds.optionsHeader, 20);
        sViewsWithIds.put(ViewIds.optionsTitle, 21);
        sViewsWithIds.put(ViewIds.optionsList, 22);
        sViewsWithIds.put(ViewIds.firstOptionRow, 23);
        sViewsWithIds.put(ViewIds.firstOption, 24);
        sViewsWithIds.put(ViewIds.secondOptionRow, 25);
        sViewsWithIds.put(ViewIds.secondOption, 26);
        sViewsWithIds.put(ViewIds.divider, 27);
        sViewsWithIds.put(ViewIds.firstNote, 28);
        sViewsWithIds.put(ViewIds.secondNote, 29);
        sViewsWithIds.put(ViewIds.thirdNote, 30);
        sViewsWithIds.put(ViewIds.fourthNote, 31);
        sViewsWithIds.put(ViewIds.extraCard, 32);
        sViewsWithIds.put(ViewIds.extraHeader, 33);
        sViewsWithIds.put(ViewIds.extraTitle, 34);
        sViewsWithIds.put(ViewIds.fifthInputLayout, 35);
        sViewsWithIds.put(ViewIds.fifthInput, 36);
        sViewsWithIds.put(ViewIds.sixthInputLayout, 37);
        sViewsWithIds.put(ViewIds.sixthInput, 38);
        sViewsWithIds.put(ViewIds.seventhInputLayout, 39);
        sViewsWithIds.put(ViewIds.seventhInput, 40);
        sViewsWithIds.put(ViewIds.secondaryButton, 41);
        sViewsWithIds.put(ViewIds.primaryButton, 42);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true even before invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1L;

    public SettingsFormBinding(DataBindingComponent bindingComponent, View root) {
        // The size 43 covers slots 0 to 42; a smaller count would leave bindings[42] out of range
        // in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    public SettingsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FormDataBindingBase's parameter order, not slot order: the first is
        // slot 31 (fourthNote), then slot 2 (toolbarIcon), then slot 42 (primaryButton). Each cast
        // must match the view's type in the layout, or ClassCastException is thrown.
        super(bindingComponent, root, 0
                , (TextView) bindings[31]
                , (ImageView) bindings[2]
                , (AppCompatButton) bindings[42]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[29]
                , (RelativeLayout) bindings[25]
                , (RadioButton) bindings[26]
                , (FrameLayout) bindings[12]
                , (CardView) bindings[19]
                , (TextView) bindings[21]
                , (RelativeLayout) bindings[20]
                , (ScrollView) bindings[4]
                , (EditText) bindings[38]
                , (EditText) bindings[18]
                , (EditText) bindings[36]
                , (EditText) bindings[16]
                , (EditText) bindings[40]
                , (EditText) bindings[14]
                , (EditText) bindings[11]
                , (TextInputLayout) bindings[37]
                , (TextInputLayout) bindings[17]
                , (TextInputLayout) bindings[35]
                , (TextInputLayout) bindings[15]
                , (TextInputLayout) bindings[39]
                , (TextInputLayout) bindings[13]
                , (TextInputLayout) bindings[10]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[23]
                , (RadioButton) bindings[24]
                , (LinearLayout) bindings[22]
                , (CardView) bindings[32]
                , (TextView) bindings[34]
                , (RelativeLayout) bindings[33]
                , (AppCompatButton) bindings[41]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[30]
                , (TextView) bindings[28]
                , (RelativeLayout) bindings[1]
                , (CardView) bindings[6]
                , (TextView) bindings[8]
                , (RelativeLayout) bindings[7]
                , (View) bindings[27]
                );
        // Clears the tag on the root layout now that mapBindings has read it; setRootTag then
        // records this binding on the root view.
        rootLayout.setTag(null);

        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Every read and write of mDirtyFlags holds this lock, so the three methods see one
        // another's changes across threads.
        synchronized(this) {
                // No variables are bound, so executing the bindings only marks the state clean.
                mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: both the initial -1 and the 1 set by
            // invalidateAll report pending work.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Called outside the synchronized block, so the lock is released before the rebind is
        // requested.
        requestRebind();
    }
}
