package com.synevik.library;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding of layout order_setting_fragment (the storefront order settings page, OrderSettingFragment): the views its code reaches by field; the class
 * made for the layout finds them in the inflated layout.
 */
public abstract class OrderSettingFragmentBinding extends ViewDataBinding {

    /** Saves. */
    public View A;

    /** The appointment section. */
    public View B;

    /** Shown instead of the editor when the staff member may not change settings. */
    public View B0;

    /** The default week's timings. */
    public TextView D;

    /** Appointments on. */
    public CompoundButton E;

    /** The order options, shown while orders are on. */
    public View G0;

    /** The dine-in section. */
    public View J;

    /** The save bar, shown once anything is edited. */
    public View K;

    /** The packing charge section. */
    public View K0;

    /** The fixed charge's fields. */
    public View L0;

    /** The percentage charge's fields. */
    public View M0;

    /** The fixed packing charge. */
    public EditText N0;

    /** The packing charge percentage. */
    public EditText O0;

    /** The most packing charge. */
    public EditText P0;

    /** The least packing charge. */
    public EditText Q0;

    /** Shown while enquiries are on. */
    public View T;

    /** Hides the save bar. */
    public View U;

    /** Chooses a percentage packing charge. */
    public View W0;

    /** The label of W0. */
    public TextView X0;

    /** The delivery section. */
    public View Y;

    /** No delivery charge above a total. */
    public CompoundButton Z;

    /** Delivery charge on. */
    public CompoundButton a0;

    /** The dine spaces. */
    public RecyclerView b1;

    /** Delivery on. */
    public CompoundButton c0;

    /** The delivery slots. */
    public RecyclerView c1;

    /** Shows the delivery section. */
    public CompoundButton d0;

    /** The payment providers. */
    public RecyclerView d1;

    /** The editor. */
    public View e1;

    /** Dine-in on. */
    public CompoundButton g1;

    /** Orders when out of stock. */
    public CompoundButton h1;

    /** Packing charge on. */
    public CompoundButton i1;

    /** Pickup on. */
    public CompoundButton j1;

    /** The currency sign. */
    public EditText k0;

    /** Tax on. */
    public CompoundButton k1;

    /** The delivery charge. */
    public EditText l0;

    /** The total above which delivery is free. */
    public EditText m0;

    /** The message shown after an order. */
    public EditText n0;

    /** The tax percentage. */
    public EditText o0;

    /** Enquiries on. */
    public CompoundButton o1;

    /** The WhatsApp number. */
    public EditText p0;

    /** Orders on. */
    public CompoundButton q0;

    /** Chooses a fixed packing charge. */
    public View r0;

    /** The label of r0. */
    public TextView s0;

    /** The payment providers section; it takes its taps. */
    public View w;

    /** Adds a delivery slot. */
    public View x;

    /** Adds a payment provider. */
    public View y;

    /** Adds a dine space. */
    public View z;

    protected OrderSettingFragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
