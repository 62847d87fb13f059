package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Data binding of layout custom_charge_tax (tu5.h; CustomChargeTaxBindingImpl is the class made for it in the
 * salescounter mapper): the sheet in which EditSaleActivity enters a discount, tax or charge,
 * typed or picked from the business's saved settings.
 */
public abstract class CustomChargeTaxBinding extends ViewDataBinding {

    /** Field of the value typed (around z); its hint names what is entered. */
    public TextInputLayout A;

    /** Link to the charge settings. */
    public TextView B;

    /** Shown when there is no saved setting to pick. */
    public View C;

    /** The saved settings. */
    public RecyclerView D;

    /** Add button. */
    public View F;

    /** Title. */
    public TextView G;

    /** Close button. */
    public View w;

    /** Percentage toggle (hidden for taxes). */
    public SwitchCompat x;

    /** Extra row, hidden in this screen. */
    public View y;

    /** The value typed. */
    public EditText z;

    protected CustomChargeTaxBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** inflate */
    public static CustomChargeTaxBinding y(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CustomChargeTaxBinding) ViewDataBinding.inflateInternal(inflater, tu5.h, root, attachToRoot,
                ta1.e());
    }
}
