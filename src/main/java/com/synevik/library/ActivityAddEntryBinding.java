/*
 * Binds a 56-slot view layout to the fields of DialogBinding. The root-based constructor collects
 * views into an array through ViewDataBinding.s, using the id-to-index table built in the static
 * block. The array constructor casts each slot to its widget type and hands the slots to the
 * superclass in its parameter order. Slot 0 is the NestedScrollView root, kept here as scrollView.
 * One long, mDirtyFlags, tracks pending work: the constructor sets it to -1, then p() replaces it
 * with 1 and calls v(), and g() clears it to 0. Apart from the constructor's first write, each
 * read and write happens under the instance lock, so hasPendingBindings sees a consistent value.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAddEntryBinding extends DialogBinding {

    public static final ViewDataBinding.i INCLUDES = null;

    /**
     * Maps each child view's resource id to its slot in the bound-view array; the slots run from 1
     * to 55, and slot 0 is left for the root scroll view.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS;

    /**
     * A nonzero value means work is pending; it is written outside a synchronized block only once,
     * in the constructor.
     */
    public long mDirtyFlags;

    public final NestedScrollView scrollView;

    public ActivityAddEntryBinding(DataBindingComponent bindingComponent, View root) {
        // The count 56 is the highest slot index read by the array constructor, 55, plus one.
        this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root, 56, INCLUDES, SPARSE_VIEW_IDS));
    }

    public ActivityAddEntryBinding(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // Each slot is cast to the type of the matching superclass parameter, so a layout whose
        // view at that index has another type throws ClassCastException here. The argument order
        // follows the superclass constructor and not the slot numbers: slot 49 comes first as a
        // LinearLayout, slot 41 second as a TextView.
        super(bindingComponent, view, 0, (LinearLayout) boundViews[49], (TextView) boundViews[41], (LinearLayout) boundViews[43], (CardView) boundViews[38], (ImageView) boundViews[11], (AppCompatButton) boundViews[44], (RelativeLayout) boundViews[8], (AppCompatButton) boundViews[48], (RelativeLayout) boundViews[50], (RelativeLayout) boundViews[53], (ImageView) boundViews[40], (TextView) boundViews[6], (TextView) boundViews[13], (TextView) boundViews[15], (RelativeLayout) boundViews[14], (ProgressBar) boundViews[16], (AppCompatButton) boundViews[47], (ImageView) boundViews[19], (ImageView) boundViews[23], (RelativeLayout) boundViews[22], (TextView) boundViews[21], (TextView) boundViews[20], (RelativeLayout) boundViews[18], (RelativeLayout) boundViews[17], (ImageView) boundViews[26], (ImageView) boundViews[30], (RelativeLayout) boundViews[29], (TextView) boundViews[28], (TextView) boundViews[27], (RelativeLayout) boundViews[25], (RelativeLayout) boundViews[24], (ImageView) boundViews[33], (ImageView) boundViews[37], (RelativeLayout) boundViews[36], (TextView) boundViews[35], (TextView) boundViews[34], (RelativeLayout) boundViews[32], (RelativeLayout) boundViews[31], (RelativeLayout) boundViews[3], (AppCompatButton) boundViews[7], (AppCompatButton) boundViews[46], (AppCompatButton) boundViews[45], (TextView) boundViews[12], (RelativeLayout) boundViews[9], (TextView) boundViews[52], (TextView) boundViews[55], (LinearLayout) boundViews[39], (RelativeLayout) boundViews[10], (TextView) boundViews[42], (CardView) boundViews[2], (EditText) boundViews[4], (EditText) boundViews[5], (RelativeLayout) boundViews[1], (TextView) boundViews[51], (TextView) boundViews[54]);
        // Starts with all bits set; p() below overwrites this with 1 before the constructor
        // returns.
        this.mDirtyFlags = -1L;
        this.scrollView = (NestedScrollView) boundViews[0];
        // The root's tag is cleared once the view is stored in scrollView.
        this.scrollView.setTag(null);
        x(view);
        p();
    }

    static {
        // Built once at class load, before either constructor can pass the table to
        // ViewDataBinding.s.
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_VIEW_IDS = sparseIntArray;
        sparseIntArray.put(ResourceIds2.resourceIdM4, 1);
        sparseIntArray.put(ResourceIds2.resourceIdJ4, 2);
        sparseIntArray.put(ResourceIds2.resourceIdI3, 3);
        sparseIntArray.put(ResourceIds2.resourceIdK4, 4);
        sparseIntArray.put(ResourceIds2.resourceIdL4, 5);
        sparseIntArray.put(ResourceIds2.resourceIdLowerI2, 6);
        sparseIntArray.put(ResourceIds2.resourceIdM3, 7);
        sparseIntArray.put(ResourceIds2.resourceIdC1, 8);
        sparseIntArray.put(ResourceIds2.resourceIdLowerL4, 9);
        sparseIntArray.put(ResourceIds2.resourceIdLowerY4, 10);
        sparseIntArray.put(ResourceIds2.resourceIdLowerG0, 11);
        sparseIntArray.put(ResourceIds2.resourceIdW3, 12);
        sparseIntArray.put(ResourceIds2.resourceIdLowerP2, 13);
        sparseIntArray.put(ResourceIds2.resourceIdP2, 14);
        sparseIntArray.put(ResourceIds2.resourceIdO2, 15);
        sparseIntArray.put(ResourceIds2.resourceIdZ2, 16);
        sparseIntArray.put(ResourceIds2.resourceIdLowerL3, 17);
        sparseIntArray.put(ResourceIds2.resourceIdLowerK3, 18);
        sparseIntArray.put(ResourceIds2.resourceIdLowerF3, 19);
        sparseIntArray.put(ResourceIds2.resourceIdLowerJ3, 20);
        sparseIntArray.put(ResourceIds2.resourceIdLowerI3, 21);
        sparseIntArray.put(ResourceIds2.resourceIdLowerH3, 22);
        sparseIntArray.put(ResourceIds2.resourceIdLowerG3, 23);
        sparseIntArray.put(ResourceIds2.resourceIdLowerS3, 24);
        sparseIntArray.put(ResourceIds2.resourceIdLowerR3, 25);
        sparseIntArray.put(ResourceIds2.resourceIdLowerM3, 26);
        sparseIntArray.put(ResourceIds2.resourceIdLowerQ3, 27);
        sparseIntArray.put(ResourceIds2.resourceIdLowerP3, 28);
        sparseIntArray.put(ResourceIds2.resourceIdLowerO3, 29);
        sparseIntArray.put(ResourceIds2.resourceIdLowerN3, 30);
        sparseIntArray.put(ResourceIds2.resourceIdLowerZ3, 31);
        sparseIntArray.put(ResourceIds2.resourceIdLowerY3, 32);
        sparseIntArray.put(ResourceIds2.resourceIdLowerT3, 33);
        sparseIntArray.put(ResourceIds2.resourceIdLowerX3, 34);
        sparseIntArray.put(ResourceIds2.resourceIdLowerW3, 35);
        sparseIntArray.put(ResourceIds2.resourceIdLowerV3, 36);
        sparseIntArray.put(ResourceIds2.resourceIdLowerU3, 37);
        sparseIntArray.put(ResourceIds2.resourceIdLowerA0, 38);
        sparseIntArray.put(ResourceIds2.resourceIdLowerX4, 39);
        sparseIntArray.put(ResourceIds2.resourceIdLowerE2, 40);
        sparseIntArray.put(ResourceIds2.resourceIdN, 41);
        sparseIntArray.put(ResourceIds2.resourceIdI4, 42);
        sparseIntArray.put(ResourceIds2.resourceIdP, 43);
        sparseIntArray.put(ResourceIds2.resourceIdLowerI0, 44);
        sparseIntArray.put(ResourceIds2.resourceIdR3, 45);
        sparseIntArray.put(ResourceIds2.resourceIdQ3, 46);
        sparseIntArray.put(ResourceIds2.resourceIdLowerD3, 47);
        sparseIntArray.put(ResourceIds2.resourceIdF1, 48);
        sparseIntArray.put(ResourceIds2.resourceIdM, 49);
        sparseIntArray.put(ResourceIds2.resourceIdLowerB2, 50);
        sparseIntArray.put(ResourceIds2.resourceIdP4, 51);
        sparseIntArray.put(ResourceIds2.resourceIdLowerP4, 52);
        sparseIntArray.put(ResourceIds2.resourceIdLowerC2, 53);
        sparseIntArray.put(ResourceIds2.resourceIdQ4, 54);
        sparseIntArray.put(ResourceIds2.resourceIdLowerQ4, 55);
    }

    /**
     * Clears the whole flag word at once; hasPendingBindings then reports false until p() runs
     * again.
     */
    @Override
    public void g() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * True from construction until g() runs, because p() leaves the flag at 1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Sets the flag to exactly 1, discarding any other bits, then calls v() only after the lock
     * has been released.
     */
    @Override
    public void p() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        v();
    }
}
