package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;

/**
 * Binding of the charge sheet (layout tu5.v, ChargeBaseFragment): one public final field per view
 * the sheet reaches, under the names the sheet calls, found once when the binding is made.
 */
public class vi2 extends ViewDataBinding {

    /** Split toggle (et5.B0): shows or hides the customer's details. */
    @NonNull
    public final ImageView C;

    /** Save the customer and take the payment (et5.V0). */
    @NonNull
    public final View E;

    /** Customer's phone number. */
    @NonNull
    public final AutoCompleteTextView G;

    /** Customer's phone code. */
    @NonNull
    public final EditText H;

    /** Customer's address. */
    @NonNull
    public final EditText I;

    /** Car brand (car rental). */
    @NonNull
    public final AutoCompleteTextView J;

    /** Customer's email. */
    @NonNull
    public final EditText K;

    /** Customer's name. */
    @NonNull
    public final AutoCompleteTextView L;

    /** Plate (car rental). */
    @NonNull
    public final EditText M;

    /** SOS (car rental). */
    @NonNull
    public final EditText N;

    /** VIN (car rental). */
    @NonNull
    public final EditText O;

    /** The customer's save action, shown with the details. */
    @NonNull
    public final View S;

    /** The customer's details. */
    @NonNull
    public final View V;

    /** Balance of a split payment (paid minus total). */
    @NonNull
    public final TextView w;

    /** Car brand logo (car rental). */
    @NonNull
    public final ImageView y;

    /** Balance row of a split payment. */
    @NonNull
    public final View z;

    /** Split payment panel. */
    @NonNull
    public final View c0;

    /** Total row of a split payment. */
    @NonNull
    public final View d0;

    /** Title: choose a payment mode, or split the payment. */
    @NonNull
    public final TextView e0;

    /** The payment modes, or the parts of a split payment. */
    @NonNull
    public final RecyclerView g0;

    /** Adds a part to the split (et5.Q4). */
    @NonNull
    public final View h0;

    /** Number of parts of the split. */
    @NonNull
    public final TextView i0;

    /** Removes the last part of the split (et5.S4). */
    @NonNull
    public final View j0;

    /** Total of a split payment. */
    @NonNull
    public final TextView l0;

    /** Count row of a split payment. */
    @NonNull
    public final View m0;

    /** Scan the VIN (car rental). */
    @NonNull
    public final View o0;

    /** Car rental panel. */
    @NonNull
    public final View p0;

    public vi2(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.C = root.findViewById(R.id.counter_toggle_split_visibility_action);
        this.E = root.findViewById(R.id.counter_customer_save);
        this.G = root.findViewById(R.id.charge_sheet_number_input);
        this.H = root.findViewById(R.id.charge_sheet_phone_code_input);
        this.I = root.findViewById(R.id.charge_sheet_address_input);
        this.J = root.findViewById(R.id.charge_sheet_car_brand);
        this.K = root.findViewById(R.id.charge_sheet_email_input);
        this.L = root.findViewById(R.id.charge_sheet_name_input);
        this.M = root.findViewById(R.id.charge_sheet_car_plate);
        this.N = root.findViewById(R.id.charge_sheet_car_sos);
        this.O = root.findViewById(R.id.charge_sheet_car_vin);
        this.S = root.findViewById(R.id.charge_sheet_customer_actions);
        this.V = root.findViewById(R.id.charge_sheet_customer_panel);
        this.w = root.findViewById(R.id.charge_sheet_balance);
        this.y = root.findViewById(R.id.charge_sheet_car_logo);
        this.z = root.findViewById(R.id.charge_sheet_balance_row);
        this.c0 = root.findViewById(R.id.charge_sheet_split_panel);
        this.d0 = root.findViewById(R.id.charge_sheet_split_total_row);
        this.e0 = root.findViewById(R.id.charge_sheet_title);
        this.g0 = root.findViewById(R.id.charge_sheet_payment_list);
        this.h0 = root.findViewById(R.id.counter_add_action);
        this.i0 = root.findViewById(R.id.charge_sheet_split_count);
        this.j0 = root.findViewById(R.id.counter_split_remove);
        this.l0 = root.findViewById(R.id.charge_sheet_split_total);
        this.m0 = root.findViewById(R.id.charge_sheet_split_count_row);
        this.o0 = root.findViewById(R.id.charge_sheet_car_scan_vin);
        this.p0 = root.findViewById(R.id.charge_sheet_car_panel);
    }

    /** Inflates the charge sheet's layout (tu5.v) and binds it. */
    @NonNull
    public static vi2 inflate(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new vi2(null, root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
