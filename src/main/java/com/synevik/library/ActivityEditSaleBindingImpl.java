package com.synevik.library;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The class the salescounter data binding mapper makes for layout activity_edit_sale (root tagged
 * "layout/activity_edit_sale_0"): fills the fields of ActivityEditSaleBinding with the layout's views tagged
 * "binding_N", N by field: 1 A, 2 I, 3 J, 4 K, 5 L, 6 M, 7 N, 8 W, 9 Z, 10 a0, 11 b0, 12 c0, 13 d0, 14 e0, 15 g0, 16 h0, 17 i0, 18 m0, 19 n0, 20 p0, 21 q0, 22 s0, 23 x, 24 y, 25 z.
 */
public class ActivityEditSaleBindingImpl extends ActivityEditSaleBinding {

    private long mDirtyFlags = -1L;

    public ActivityEditSaleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, s(bindingComponent, root, 26, null, null));
    }

    private ActivityEditSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.A = (View) views[1];
        this.I = (TextView) views[2];
        this.J = (EditText) views[3];
        this.K = (EditText) views[4];
        this.L = (EditText) views[5];
        this.M = (EditText) views[6];
        this.N = (EditText) views[7];
        this.W = (View) views[8];
        this.Z = (RecyclerView) views[9];
        this.a0 = (TextView) views[10];
        this.b0 = (View) views[11];
        this.c0 = (TextView) views[12];
        this.d0 = (View) views[13];
        this.e0 = (EditText) views[14];
        this.g0 = (View) views[15];
        this.h0 = (Spinner) views[16];
        this.i0 = (RecyclerView) views[17];
        this.m0 = (TextView) views[18];
        this.n0 = (TextView) views[19];
        this.p0 = (View) views[20];
        this.q0 = (Toolbar) views[21];
        this.s0 = (TextView) views[22];
        this.x = (View) views[23];
        this.y = (View) views[24];
        this.z = (View) views[25];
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
