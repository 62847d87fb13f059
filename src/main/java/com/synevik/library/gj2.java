package com.synevik.library;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the non-item sale screen's layout (tu5.w; AddNonItemFragment): U is the amount typed
 * on the keypad, V its currency, S the optional name (a tap asks for it), y the flag whose row z
 * toggles, x goes back, w saves; B to J are the keys 1 to 9, A the key 0, L the dot and K the
 * backspace.
 */
public abstract class gj2 extends ViewDataBinding {
    public final TextView U;
    public final TextView V;
    public final TextView S;
    public final CompoundButton y;
    public final View x;
    public final View z;
    public final View w;
    public final View A;
    public final View B;
    public final View C;
    public final View D;
    public final View E;
    public final View F;
    public final View G;
    public final View H;
    public final View I;
    public final View J;
    public final View K;
    public final View L;

    protected gj2(Object bindingComponent, View root, int localFieldCount, TextView amount,
            TextView currency, TextView name, CompoundButton flag, View back, View flagRow, View save,
            View[] keys) {
        super(bindingComponent, root, localFieldCount);
        this.U = amount;
        this.V = currency;
        this.S = name;
        this.y = flag;
        this.x = back;
        this.z = flagRow;
        this.w = save;
        this.A = keys[0];
        this.B = keys[1];
        this.C = keys[2];
        this.D = keys[3];
        this.E = keys[4];
        this.F = keys[5];
        this.G = keys[6];
        this.H = keys[7];
        this.I = keys[8];
        this.J = keys[9];
        this.L = keys[10];
        this.K = keys[11];
    }
}
