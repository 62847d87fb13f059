package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The class the salescounter data binding mapper makes for layout custom_charge_tax (root tagged
 * "layout/custom_charge_tax_0"): fills the fields of CustomChargeTaxBinding with the layout's views tagged
 * "binding_N", N by field: 1 A, 2 B, 3 C, 4 D, 5 F, 6 G, 7 w, 8 x, 9 y, 10 z.
 */
public class CustomChargeTaxBindingImpl extends CustomChargeTaxBinding {

    private long mDirtyFlags = -1L;

    public CustomChargeTaxBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, s(bindingComponent, root, 11, null, null));
    }

    private CustomChargeTaxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.A = (TextInputLayout) views[1];
        this.B = (TextView) views[2];
        this.C = (View) views[3];
        this.D = (RecyclerView) views[4];
        this.F = (View) views[5];
        this.G = (TextView) views[6];
        this.w = (View) views[7];
        this.x = (SwitchCompat) views[8];
        this.y = (View) views[9];
        this.z = (EditText) views[10];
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
