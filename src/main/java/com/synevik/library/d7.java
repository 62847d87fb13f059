/*
 * Holds direct references to the views of the sale status layout, each found by id once when the
 * binding is built, so the screen's code reaches them as fields instead of searching the view tree
 * each time. inflate creates the layout and wraps it, while the constructor alone can wrap a root
 * that was inflated elsewhere. No variables are bound, so nothing ever waits to be applied later.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldevio.pos.common.helper.SuccessLoadingView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the sale status screen (layout activity_status, StatusActivity): the amount due, the tendered cash and payment note, the pay button, then the completed sale's summary.
 */
public class d7 extends ViewDataBinding {

    /**
     * Fields typed as plain View expose only View's own methods, so a caller that needs more must
     * cast them.
     */
    @NonNull
    public final View y;

    @NonNull
    public final TextView w;

    @NonNull
    public final TextView y0;

    @NonNull
    public final View u0;

    @NonNull
    public final View D;

    @NonNull
    public final EditText A;

    @NonNull
    public final View c0;

    @NonNull
    public final TextView B;

    @NonNull
    public final EditText Y;

    @NonNull
    public final View n0;

    @NonNull
    public final View p0;

    /**
     * o0 is typed CompoundButton, so its checked state and change listener are reachable; the view
     * at status_sms_switch must be a CompoundButton subclass, or the assignment in the constructor
     * throws ClassCastException.
     */
    @NonNull
    public final CompoundButton o0;

    @NonNull
    public final TextView r0;

    @NonNull
    public final RecyclerView i0;

    @NonNull
    public final TextView h0;

    @NonNull
    public final View v0;

    @NonNull
    public final View w0;

    /**
     * x0 is the app's own SuccessLoadingView, so the view with id status_success must be of that
     * class, or the constructor's assignment fails with a ClassCastException.
     */
    @NonNull
    public final SuccessLoadingView x0;

    @NonNull
    public final View b0;

    @NonNull
    public final TextView A0;

    @NonNull
    public final TextView X;

    @NonNull
    public final TextView B0;

    @NonNull
    public final TextView Z;

    @NonNull
    public final TextView G;

    @NonNull
    public final View g0;

    @NonNull
    public final View F;

    public d7(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 is the count of observable local fields; with none, the binding registers no
        // field-change listeners.
        super(bindingComponent, root, 0);
        // Every id looked up here must exist in activity_status, because findViewById returns null
        // for an id it doesn't find.
        this.y = root.findViewById(com.elnevia.cjbem.pos.R.id.counter_status_back);
        this.w = root.findViewById(com.elnevia.cjbem.pos.R.id.status_amount_due);
        this.y0 = root.findViewById(com.elnevia.cjbem.pos.R.id.status_payment_mode);
        this.u0 = root.findViewById(com.elnevia.cjbem.pos.R.id.status_mode_row);
        this.D = root.findViewById(com.elnevia.cjbem.pos.R.id.status_cash_section);
        this.A = root.findViewById(com.elnevia.cjbem.pos.R.id.status_tendered);
        this.c0 = root.findViewById(com.elnevia.cjbem.pos.R.id.counter_note_clear);
        this.B = root.findViewById(com.elnevia.cjbem.pos.R.id.status_balance);
        this.Y = root.findViewById(com.elnevia.cjbem.pos.R.id.status_payment_note);
        this.n0 = root.findViewById(com.elnevia.cjbem.pos.R.id.status_sms_row);
        this.p0 = root.findViewById(com.elnevia.cjbem.pos.R.id.counter_status_toggle_row);
        this.o0 = root.findViewById(com.elnevia.cjbem.pos.R.id.status_sms_switch);
        this.r0 = root.findViewById(com.elnevia.cjbem.pos.R.id.status_sms_left);
        this.i0 = root.findViewById(com.elnevia.cjbem.pos.R.id.status_list);
        this.h0 = root.findViewById(com.elnevia.cjbem.pos.R.id.counter_status_expand);
        this.v0 = root.findViewById(com.elnevia.cjbem.pos.R.id.status_pay_section);
        this.w0 = root.findViewById(com.elnevia.cjbem.pos.R.id.status_done_section);
        this.x0 = root.findViewById(com.elnevia.cjbem.pos.R.id.status_success);
        this.b0 = root.findViewById(com.elnevia.cjbem.pos.R.id.status_saving);
        this.A0 = root.findViewById(com.elnevia.cjbem.pos.R.id.status_total_billed);
        this.X = root.findViewById(com.elnevia.cjbem.pos.R.id.status_done_mode);
        this.B0 = root.findViewById(com.elnevia.cjbem.pos.R.id.status_items_count);
        this.Z = root.findViewById(com.elnevia.cjbem.pos.R.id.status_bill);
        this.G = root.findViewById(com.elnevia.cjbem.pos.R.id.status_date);
        this.g0 = root.findViewById(com.elnevia.cjbem.pos.R.id.counter_save_reset_cart_action_L3);
        this.F = root.findViewById(com.elnevia.cjbem.pos.R.id.counter_save_reset_cart_action);
    }

    /** Inflates layout activity_status and binds it. */
    @NonNull
    public static d7 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // and the constructor needs that root to search for its views; the view is attached by
        // hand afterwards.
        View root = inflater.inflate(com.elnevia.cjbem.pos.R.layout.activity_status, parent, false);
        // A null parent skips the add, so asking to attach without a parent gives back a root that
        // isn't attached to anything.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // No DataBindingComponent is passed here, so the binding is built with a null component.
        return new d7(null, root);
    }

    @Override
    public boolean hasPendingBindings() {
        // With no bound variables no change is ever pending, so this always returns false.
        return false;
    }
}
