package com.synevik.library;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The class the salescounter data binding mapper makes for layout activity_bar_code_base (root tagged
 * "layout/activity_bar_code_base_0"): fills the fields of ActivityBarCodeBaseBinding with the layout's views tagged
 * "binding_N", N by field: 1 D, 2 E, 3 F, 4 H, 5 I, 6 w, 7 y, 8 z.
 */
public class ActivityBarCodeBaseBindingImpl extends ActivityBarCodeBaseBinding {

    private long mDirtyFlags = -1L;

    public ActivityBarCodeBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, s(bindingComponent, root, 9, null, null));
    }

    private ActivityBarCodeBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.D = (RecyclerView) views[1];
        this.E = (View) views[2];
        this.F = (SwitchCompat) views[3];
        this.H = (Toolbar) views[4];
        this.I = (ImageView) views[5];
        this.w = (View) views[6];
        this.y = (View) views[7];
        this.z = (View) views[8];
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
