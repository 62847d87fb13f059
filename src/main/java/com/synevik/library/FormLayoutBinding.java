/*
 * Binds a form layout whose views are all located by id. The static table gives each view id a
 * slot from 1 to 77, and mapBindings fills a 78-slot array from the root view. The constructor
 * then casts each slot to its widget type and hands the views to FormBinding, keeping slot 0 as
 * the root RelativeLayout. No variables or observable fields are bound, so the only binding state
 * is one dirty-flag word. invalidateAll sets that word and executeBindings clears it, each while
 * holding the monitor of this.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Passes every mapped view to FormBinding through super and itself adds only the root view, the
 * slot table and the dirty-flag bookkeeping.
 */
public class FormLayoutBinding extends FormBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps a view id to its slot in the bindings array. The static block fills it at class
     * initialisation, before any constructor can read it.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    /**
     * Root view of the layout, taken from slot 0 of the mapped bindings.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Starts at -1, every bit set, so hasPendingBindings reports true before the first
     * executeBindings; 0 means nothing is pending.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps the views under view into the slot array, then delegates to the array constructor.
     */
    public FormLayoutBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // 78 is the slot count: one more than the highest index, 77, in VIEW_INDEX_MAP, so every
        // mapped view fits.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 78, INCLUDES, VIEW_INDEX_MAP));
    }

    /**
     * There is nothing to push into views, so a binding pass only clears the flags under the lock.
     * hasPendingBindings then returns false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * True while any dirty bit is set. Right after construction invalidateAll has left the flags
     * at 1, so this returns true until executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * requestRebind is called after the synchronized block ends, so the lock is not held while the
     * framework is asked for a new pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Receives the slot array from mapBindings. Each cast relies on the view in that slot having
     * the matching type; a mismatch throws ClassCastException during construction.
     */
    public FormLayoutBinding(DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // 0 observable local fields. Views go in the order FormBinding's constructor declares
        // them, not in slot order, so reordering either side silently swaps widgets of the same
        // type.
        super(bindingComponent, view, 0,
                (TextView) bindings[41], (View) bindings[42], (RelativeLayout) bindings[37],
                (EditText) bindings[40], (TextInputLayout) bindings[39], (SwitchMaterial) bindings[71],
                (TextView) bindings[70], (ImageView) bindings[2], (EditText) bindings[12],
                (CardView) bindings[11], (CardView) bindings[21], (CardView) bindings[22],
                (CardView) bindings[5], (EditText) bindings[9], (CardView) bindings[8],
                (EditText) bindings[15], (CardView) bindings[14], (EditText) bindings[18],
                (CardView) bindings[17], (View) bindings[45], (RelativeLayout) bindings[43],
                (CardView) bindings[68], (RelativeLayout) bindings[69], (RelativeLayout) bindings[46],
                (View) bindings[49], (LinearLayout) bindings[4], (TextInputLayout) bindings[51],
                (TextInputLayout) bindings[65], (TextInputLayout) bindings[6], (EditText) bindings[52],
                (View) bindings[53], (View) bindings[36], (RelativeLayout) bindings[33],
                (EditText) bindings[34], (AppCompatImageView) bindings[23], (View) bindings[24],
                (TextView) bindings[27], (EditText) bindings[66], (CardView) bindings[62],
                (TextView) bindings[64], (RelativeLayout) bindings[63], (EditText) bindings[7],
                (TextView) bindings[67], (RadioButton) bindings[61], (RadioButton) bindings[60],
                (RelativeLayout) bindings[54], (ProgressBar) bindings[77], (CardView) bindings[28],
                (TextView) bindings[30], (RelativeLayout) bindings[29], (EditText) bindings[20],
                (AppCompatButton) bindings[25], (TextView) bindings[3], (SwitchMaterial) bindings[38],
                (MaterialCheckBox) bindings[13], (MaterialCheckBox) bindings[26],
                (MaterialCheckBox) bindings[10], (MaterialCheckBox) bindings[16],
                (MaterialCheckBox) bindings[19], (SwitchMaterial) bindings[44],
                (SwitchMaterial) bindings[57], (SwitchMaterial) bindings[48],
                (SwitchMaterial) bindings[47], (SwitchMaterial) bindings[32],
                (LinearLayout) bindings[31], (SwitchMaterial) bindings[56],
                (SwitchMaterial) bindings[58], (SwitchMaterial) bindings[59],
                (SwitchMaterial) bindings[35], (SwitchMaterial) bindings[55],
                (RelativeLayout) bindings[50], (RelativeLayout) bindings[1],
                (RadioButton) bindings[75], (RadioButton) bindings[76],
                (CardView) bindings[72], (TextView) bindings[74], (RelativeLayout) bindings[73]);
        // Slot 0 is the root itself, which never appears in VIEW_INDEX_MAP.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag set for mapping, then setRootTag links this binding to view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Schedules the first binding pass for the new instance.
        this.invalidateAll();
    }

    static {
        // Each view id gets a distinct slot from 1 to 77. A new view needs the next free slot, a
        // raised count at mapBindings and a matching cast in the constructor.
        VIEW_INDEX_MAP.put(ViewIds.m5, 1);
        VIEW_INDEX_MAP.put(ViewIds.z, 2);
        VIEW_INDEX_MAP.put(ViewIds.e4, 3);
        VIEW_INDEX_MAP.put(ViewIds.c1, 4);
        VIEW_INDEX_MAP.put(ViewIds.L, 5);
        VIEW_INDEX_MAP.put(ViewIds.V1, 6);
        VIEW_INDEX_MAP.put(ViewIds.V2, 7);
        VIEW_INDEX_MAP.put(ViewIds.N, 8);
        VIEW_INDEX_MAP.put(ViewIds.M, 9);
        VIEW_INDEX_MAP.put(ViewIds.B4, 10);
        VIEW_INDEX_MAP.put(ViewIds.J, 11);
        VIEW_INDEX_MAP.put(ViewIds.I, 12);
        VIEW_INDEX_MAP.put(ViewIds.z4, 13);
        VIEW_INDEX_MAP.put(ViewIds.P, 14);
        VIEW_INDEX_MAP.put(ViewIds.O, 15);
        VIEW_INDEX_MAP.put(ViewIds.C4, 16);
        VIEW_INDEX_MAP.put(ViewIds.R, 17);
        VIEW_INDEX_MAP.put(ViewIds.Q, 18);
        VIEW_INDEX_MAP.put(ViewIds.D4, 19);
        VIEW_INDEX_MAP.put(ViewIds.P3, 20);
        VIEW_INDEX_MAP.put(ViewIds.K, 21);
        VIEW_INDEX_MAP.put(ViewIds.H, 22);
        VIEW_INDEX_MAP.put(ViewIds.F2, 23);
        VIEW_INDEX_MAP.put(ViewIds.G2, 24);
        VIEW_INDEX_MAP.put(ViewIds.X3, 25);
        VIEW_INDEX_MAP.put(ViewIds.A4, 26);
        VIEW_INDEX_MAP.put(ViewIds.H2, 27);
        VIEW_INDEX_MAP.put(ViewIds.M3, 28);
        VIEW_INDEX_MAP.put(ViewIds.O3, 29);
        VIEW_INDEX_MAP.put(ViewIds.N3, 30);
        VIEW_INDEX_MAP.put(ViewIds.u4, 31);
        VIEW_INDEX_MAP.put(ViewIds.t4, 32);
        VIEW_INDEX_MAP.put(ViewIds.C2, 33);
        VIEW_INDEX_MAP.put(ViewIds.B2, 34);
        VIEW_INDEX_MAP.put(ViewIds.y4, 35);
        VIEW_INDEX_MAP.put(ViewIds.A2, 36);
        VIEW_INDEX_MAP.put(ViewIds.s, 37);
        VIEW_INDEX_MAP.put(ViewIds.o4, 38);
        VIEW_INDEX_MAP.put(ViewIds.u, 39);
        VIEW_INDEX_MAP.put(ViewIds.t, 40);
        VIEW_INDEX_MAP.put(ViewIds.q, 41);
        VIEW_INDEX_MAP.put(ViewIds.r, 42);
        VIEW_INDEX_MAP.put(ViewIds.g0, 43);
        VIEW_INDEX_MAP.put(ViewIds.p4, 44);
        VIEW_INDEX_MAP.put(ViewIds.f0, 45);
        VIEW_INDEX_MAP.put(ViewIds.z0, 46);
        VIEW_INDEX_MAP.put(ViewIds.s4, 47);
        VIEW_INDEX_MAP.put(ViewIds.r4, 48);
        VIEW_INDEX_MAP.put(ViewIds.C0, 49);
        VIEW_INDEX_MAP.put(ViewIds.i5, 50);
        VIEW_INDEX_MAP.put(ViewIds.T1, 51);
        VIEW_INDEX_MAP.put(ViewIds.x2, 52);
        VIEW_INDEX_MAP.put(ViewIds.y2, 53);
        VIEW_INDEX_MAP.put(ViewIds.h3, 54);
        VIEW_INDEX_MAP.put(ViewIds.e5, 55);
        VIEW_INDEX_MAP.put(ViewIds.v4, 56);
        VIEW_INDEX_MAP.put(ViewIds.q4, 57);
        VIEW_INDEX_MAP.put(ViewIds.w4, 58);
        VIEW_INDEX_MAP.put(ViewIds.x4, 59);
        VIEW_INDEX_MAP.put(ViewIds.f3, 60);
        VIEW_INDEX_MAP.put(ViewIds.e3, 61);
        VIEW_INDEX_MAP.put(ViewIds.K2, 62);
        VIEW_INDEX_MAP.put(ViewIds.M2, 63);
        VIEW_INDEX_MAP.put(ViewIds.L2, 64);
        VIEW_INDEX_MAP.put(ViewIds.U1, 65);
        VIEW_INDEX_MAP.put(ViewIds.J2, 66);
        VIEW_INDEX_MAP.put(ViewIds.d3, 67);
        VIEW_INDEX_MAP.put(ViewIds.m0, 68);
        VIEW_INDEX_MAP.put(ViewIds.n0, 69);
        VIEW_INDEX_MAP.put(ViewIds.y, 70);
        VIEW_INDEX_MAP.put(ViewIds.x, 71);
        VIEW_INDEX_MAP.put(ViewIds.J5, 72);
        VIEW_INDEX_MAP.put(ViewIds.L5, 73);
        VIEW_INDEX_MAP.put(ViewIds.K5, 74);
        VIEW_INDEX_MAP.put(ViewIds.H5, 75);
        VIEW_INDEX_MAP.put(ViewIds.I5, 76);
        VIEW_INDEX_MAP.put(ViewIds.E3, 77);
    }
}
