package com.synevik.library;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout activity_receipt_settings (ReceiptSettingActivity; ActivityReceiptSettingsBindingImpl is the class made
 * for the layout in the salescounter mapper): the views the screen reaches by field. The switches
 * are the receipt print options, the edit texts the business contact fields and receipt texts.
 */
public abstract class ActivityReceiptSettingsBinding extends ViewDataBinding {

    /** Amount-saved template row, shown while x0 is checked. */
    public View A;

    public SwitchCompat A0;

    /** Auto email switch. */
    public SwitchCompat B;

    public SwitchCompat B0;

    public SwitchCompat C0;

    /** Back button. */
    public View D;

    /** Cashier name switch. */
    public SwitchCompat D0;

    /** Business address. */
    public EditText E;

    public SwitchCompat E0;

    public SwitchCompat F0;

    public SwitchCompat G0;

    /** Show list price switch; c0 follows it. */
    public SwitchCompat H0;

    /** Business phone. */
    public EditText J;

    public SwitchCompat J0;

    public SwitchCompat K0;

    /** Business tax number. */
    public EditText L;

    public SwitchCompat L0;

    public SwitchCompat M0;

    /** Business website. */
    public EditText N;

    public SwitchCompat N0;

    /** WhatsApp. */
    public RadioButton Q0;

    /** WhatsApp Business. */
    public RadioButton R0;

    /** Last message (receipt footer). */
    public EditText Z;

    /** List price label row, shown while H0 is checked. */
    public View c0;

    /** List price label. */
    public EditText d0;

    /** Logo. */
    public ImageView e0;

    /** Text message template. */
    public EditText h0;

    /** Business name. */
    public EditText l0;

    /** Items in the order they were added. */
    public RadioButton n0;

    /** Items by name. */
    public RadioButton o0;

    /** Logo progress. */
    public View q0;

    /** Receipt title. */
    public EditText u0;

    /** Remove logo button. */
    public View v0;

    /** Save button. */
    public View w0;

    /** Show amount saved switch. */
    public SwitchCompat x0;

    public SwitchCompat y0;

    /** Amount-saved template. */
    public EditText z;

    public SwitchCompat z0;

    protected ActivityReceiptSettingsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
