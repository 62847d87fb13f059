/*
 * Holds the views of an inflated layout and a dirty-flag word for them. The constructor looks up
 * each view by id under root and stores it in a field it inherits, clears the root's tag, passes
 * root to x, then calls p. The only state is one long, mDirtyFlags, which is read and written only
 * inside synchronized(this). p sets it to 1 and then calls v, g sets it to 0, and
 * hasPendingBindings reports whether it is nonzero. So after g, hasPendingBindings stays false
 * until p runs again.
 */
package com.synevik.library;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.elnevia.cjbem.pos.R;

/**
 * The binding FragmentVariantEditBinding of layout fragment_variant_edit (root tagged "layout/fragment_variant_edit_0"),
 * made by the inventory DataBinderMapperImpl: finds each view by its id in the inflated layout.
 */
public class FragmentVariantEditBindingImpl extends FragmentVariantEditBinding {

    /**
     * Starts at -1, with all 64 bits set, so the state counts as pending from the moment the
     * object exists; afterwards it is only ever assigned 1 (by p) or 0 (by g), never combined bit
     * by bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * root must be the view inflated from fragment_variant_edit; findViewById searches root and
     * its descendants and returns null for an id it cannot find, so a field whose id is absent
     * from the layout ends up null with no error raised here.
     */
    public FragmentVariantEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        A = root.findViewById(R.id.variant_edit_cap_a);
        A0 = root.findViewById(R.id.variant_edit_cap_a0);
        B = root.findViewById(R.id.variant_edit_cap_b);
        B0 = root.findViewById(R.id.variant_edit_cap_b0);
        C = root.findViewById(R.id.variant_edit_cap_c);
        C0 = root.findViewById(R.id.variant_edit_cap_c0);
        D = root.findViewById(R.id.variant_edit_cap_d);
        D1 = root.findViewById(R.id.variant_edit_cap_d1);
        E = root.findViewById(R.id.variant_edit_cap_e);
        E1 = root.findViewById(R.id.variant_edit_cap_e1);
        F = root.findViewById(R.id.variant_edit_cap_f);
        F0 = root.findViewById(R.id.variant_edit_cap_f0);
        F1 = root.findViewById(R.id.variant_edit_cap_f1);
        G = root.findViewById(R.id.variant_edit_cap_g);
        G0 = root.findViewById(R.id.variant_edit_cap_g0);
        G1 = root.findViewById(R.id.variant_edit_cap_g1);
        H0 = root.findViewById(R.id.variant_edit_cap_h0);
        H1 = root.findViewById(R.id.variant_edit_cap_h1);
        I0 = root.findViewById(R.id.variant_edit_cap_i0);
        J0 = root.findViewById(R.id.variant_edit_cap_j0);
        J1 = root.findViewById(R.id.variant_edit_cap_j1);
        K = root.findViewById(R.id.variant_edit_cap_k);
        K0 = root.findViewById(R.id.variant_edit_cap_k0);
        K1 = root.findViewById(R.id.variant_edit_cap_k1);
        L0 = root.findViewById(R.id.variant_edit_cap_l0);
        L1 = root.findViewById(R.id.variant_edit_cap_l1);
        M = root.findViewById(R.id.variant_edit_cap_m);
        M0 = root.findViewById(R.id.variant_edit_cap_m0);
        N = root.findViewById(R.id.variant_edit_cap_n);
        O = root.findViewById(R.id.variant_edit_cap_o);
        P = root.findViewById(R.id.variant_edit_cap_p);
        P1 = root.findViewById(R.id.variant_edit_cap_p1);
        Q = root.findViewById(R.id.variant_edit_cap_q);
        Q0 = root.findViewById(R.id.variant_edit_cap_q0);
        Q1 = root.findViewById(R.id.variant_edit_cap_q1);
        R0 = root.findViewById(R.id.variant_edit_cap_r0);
        R1 = root.findViewById(R.id.variant_edit_cap_r1);
        S1 = root.findViewById(R.id.variant_edit_cap_s1);
        T0 = root.findViewById(R.id.variant_edit_cap_t0);
        T1 = root.findViewById(R.id.variant_edit_cap_t1);
        U1 = root.findViewById(R.id.variant_edit_cap_u1);
        V = root.findViewById(R.id.variant_edit_cap_v);
        V0 = root.findViewById(R.id.variant_edit_cap_v0);
        V1 = root.findViewById(R.id.variant_edit_cap_v1);
        W = root.findViewById(R.id.variant_edit_cap_w);
        W1 = root.findViewById(R.id.variant_edit_cap_w1);
        X = root.findViewById(R.id.variant_edit_cap_x);
        Y = root.findViewById(R.id.variant_edit_cap_y);
        Y0 = root.findViewById(R.id.variant_edit_cap_y0);
        Z0 = root.findViewById(R.id.variant_edit_cap_z0);
        Z1 = root.findViewById(R.id.variant_edit_cap_z1);
        // The lower-case fields take ids without the cap_ segment, so a capital field and a
        // lower-case one of the same letters, for example A0 (variant_edit_cap_a0) and a0
        // (variant_edit_a0), hold different views.
        a0 = root.findViewById(R.id.variant_edit_a0);
        a1 = root.findViewById(R.id.variant_edit_a1);
        a2 = root.findViewById(R.id.variant_edit_a2);
        b0 = root.findViewById(R.id.variant_edit_b0);
        b1 = root.findViewById(R.id.variant_edit_b1);
        b2 = root.findViewById(R.id.variant_edit_b2);
        c1 = root.findViewById(R.id.variant_edit_c1);
        c2 = root.findViewById(R.id.variant_edit_c2);
        d0 = root.findViewById(R.id.variant_edit_d0);
        d1 = root.findViewById(R.id.variant_edit_d1);
        d2 = root.findViewById(R.id.variant_edit_d2);
        e0 = root.findViewById(R.id.variant_edit_e0);
        e2 = root.findViewById(R.id.variant_edit_e2);
        f0 = root.findViewById(R.id.variant_edit_f0);
        f2 = root.findViewById(R.id.variant_edit_f2);
        g0 = root.findViewById(R.id.variant_edit_g0);
        g1 = root.findViewById(R.id.variant_edit_g1);
        g2 = root.findViewById(R.id.variant_edit_g2);
        h0 = root.findViewById(R.id.variant_edit_h0);
        h1 = root.findViewById(R.id.variant_edit_h1);
        i0 = root.findViewById(R.id.variant_edit_i0);
        i1 = root.findViewById(R.id.variant_edit_i1);
        i2 = root.findViewById(R.id.variant_edit_i2);
        j2 = root.findViewById(R.id.variant_edit_j2);
        k1 = root.findViewById(R.id.variant_edit_k1);
        l1 = root.findViewById(R.id.variant_edit_l1);
        l2 = root.findViewById(R.id.variant_edit_l2);
        m1 = root.findViewById(R.id.variant_edit_m1);
        n0 = root.findViewById(R.id.variant_edit_n0);
        n1 = root.findViewById(R.id.variant_edit_n1);
        n2 = root.findViewById(R.id.variant_edit_n2);
        o0 = root.findViewById(R.id.variant_edit_o0);
        o1 = root.findViewById(R.id.variant_edit_o1);
        p0 = root.findViewById(R.id.variant_edit_p0);
        p1 = root.findViewById(R.id.variant_edit_p1);
        p2 = root.findViewById(R.id.variant_edit_p2);
        q0 = root.findViewById(R.id.variant_edit_q0);
        r0 = root.findViewById(R.id.variant_edit_r0);
        s0 = root.findViewById(R.id.variant_edit_s0);
        u0 = root.findViewById(R.id.variant_edit_u0);
        u1 = root.findViewById(R.id.variant_edit_u1);
        v0 = root.findViewById(R.id.variant_edit_v0);
        v1 = root.findViewById(R.id.variant_edit_v1);
        w = root.findViewById(R.id.variant_edit_w);
        w1 = root.findViewById(R.id.variant_edit_w1);
        x = root.findViewById(R.id.variant_edit_x);
        x0 = root.findViewById(R.id.variant_edit_x0);
        x1 = root.findViewById(R.id.variant_edit_x1);
        y = root.findViewById(R.id.variant_edit_y);
        y0 = root.findViewById(R.id.variant_edit_y0);
        y1 = root.findViewById(R.id.variant_edit_y1);
        z0 = root.findViewById(R.id.variant_edit_z0);
        z1 = root.findViewById(R.id.variant_edit_z1);
        // The tag is cleared only after every lookup has run, so from here on root no longer
        // carries the layout tag noted on the class.
        root.setTag(null);
        x(root);
        // p is called last, after every field and the tag have been set, so whatever v does runs
        // after the lookups are finished.
        p();
    }

    /**
     * Overwrites the flags with 1 rather than adding a bit, so any other bits, including the
     * initial -1, are dropped. The lock is released before v is called, so v does not run holding
     * this object's monitor.
     */
    @Override
    public void p() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        v();
    }

    /**
     * True for any nonzero flags, for example -1 right after the field is initialised or 1 after
     * p. It reads under the same lock as p and g, so it sees their latest write.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Clears all flags under the lock; after this, hasPendingBindings returns false until the next
     * p.
     */
    @Override
    public void g() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
