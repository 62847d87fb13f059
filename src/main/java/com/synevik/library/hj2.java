/*
 * Binds fragment_fraction_select to gj2: the private constructor looks up each view by id, passes
 * it to gj2 and then marks the binding dirty. p, hasPendingBindings and g share a single dirty
 * flag guarded by the instance lock. With no bound variables, g only clears that flag.
 */
package com.synevik.library;

import android.view.View;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.elnevia.cjbem.pos.R;

/**
 * The class the salescounter data binding mapper makes for layout fragment_fraction_select (root tagged
 * "layout/fragment_fraction_select_0"), the non-item sale screen's layout: it binds the root and finds
 * gj2's views by id. Its screen, AddNonItemFragment, casts it to gj2.
 */
public class hj2 extends gj2 {

    /**
     * Starts with every bit set, so the binding counts as pending even before p runs; only 0 means
     * nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public hj2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, s(bindingComponent, root, 1, null, null));
    }

    private hj2(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The key array is indexed by what each key enters: 0 to 9 are the digits, 10 the dot and
        // 11 backspace, 12 entries in all. A missing id gives null, and a view of another type
        // fails the cast.
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.counter_non_item_amount),
                (TextView) root.findViewById(R.id.counter_non_item_currency),
                (TextView) root.findViewById(R.id.counter_show_input_dialog_action),
                (CompoundButton) root.findViewById(R.id.counter_non_item_flag),
                root.findViewById(R.id.counter_save_reset_cart_action_z),
                root.findViewById(R.id.counter_non_item_save_toggle),
                root.findViewById(R.id.counter_save_clicked_action),
                new View[] {
                        root.findViewById(R.id.counter_key_0), root.findViewById(R.id.counter_key_1),
                        root.findViewById(R.id.counter_key_2), root.findViewById(R.id.counter_key_3),
                        root.findViewById(R.id.counter_key_4), root.findViewById(R.id.counter_key_5),
                        root.findViewById(R.id.counter_key_6), root.findViewById(R.id.counter_key_7),
                        root.findViewById(R.id.counter_key_8), root.findViewById(R.id.counter_key_9),
                        root.findViewById(R.id.counter_key_dot), root.findViewById(R.id.counter_key_backspace)});
        ((View) views[0]).setTag(null);
        x(root);
        p();
    }

    @Override
    public void p() {
        synchronized (this) {
            // Set before v() so hasPendingBindings already reports true while v() runs.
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
