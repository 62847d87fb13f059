package com.synevik.library;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The class the salescounter data binding mapper makes for layout activity_receipt_settings (root tagged
 * "layout/activity_receipt_settings_0"): fills the fields of ActivityReceiptSettingsBinding with the layout's views tagged
 * "binding_N", N by field: 1 A, 2 A0, 3 B, 4 B0, 5 C0, 6 D, 7 D0, 8 E, 9 E0, 10 F0, 11 G0, 12 H0, 13 J, 14 J0, 15 K0, 16 L, 17 L0, 18 M0, 19 N, 20 N0, 21 Q0, 22 R0, 23 Z, 24 c0, 25 d0, 26 e0, 27 h0, 28 l0, 29 n0, 30 o0, 31 q0, 32 u0, 33 v0, 34 w0, 35 x0, 36 y0, 37 z, 38 z0.
 */
public class ActivityReceiptSettingsBindingImpl extends ActivityReceiptSettingsBinding {

    private long mDirtyFlags = -1L;

    public ActivityReceiptSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, s(bindingComponent, root, 39, null, null));
    }

    private ActivityReceiptSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.A = (View) views[1];
        this.A0 = (SwitchCompat) views[2];
        this.B = (SwitchCompat) views[3];
        this.B0 = (SwitchCompat) views[4];
        this.C0 = (SwitchCompat) views[5];
        this.D = (View) views[6];
        this.D0 = (SwitchCompat) views[7];
        this.E = (EditText) views[8];
        this.E0 = (SwitchCompat) views[9];
        this.F0 = (SwitchCompat) views[10];
        this.G0 = (SwitchCompat) views[11];
        this.H0 = (SwitchCompat) views[12];
        this.J = (EditText) views[13];
        this.J0 = (SwitchCompat) views[14];
        this.K0 = (SwitchCompat) views[15];
        this.L = (EditText) views[16];
        this.L0 = (SwitchCompat) views[17];
        this.M0 = (SwitchCompat) views[18];
        this.N = (EditText) views[19];
        this.N0 = (SwitchCompat) views[20];
        this.Q0 = (RadioButton) views[21];
        this.R0 = (RadioButton) views[22];
        this.Z = (EditText) views[23];
        this.c0 = (View) views[24];
        this.d0 = (EditText) views[25];
        this.e0 = (ImageView) views[26];
        this.h0 = (EditText) views[27];
        this.l0 = (EditText) views[28];
        this.n0 = (RadioButton) views[29];
        this.o0 = (RadioButton) views[30];
        this.q0 = (View) views[31];
        this.u0 = (EditText) views[32];
        this.v0 = (View) views[33];
        this.w0 = (View) views[34];
        this.x0 = (SwitchCompat) views[35];
        this.y0 = (SwitchCompat) views[36];
        this.z = (EditText) views[37];
        this.z0 = (SwitchCompat) views[38];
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
