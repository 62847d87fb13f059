/*
 * Holds direct references to the views of the counter's cart, each found once by id when the
 * binding is built. inflate creates the view tree, attaches it if asked and wraps it; callers then
 * reach the views through the public final fields. No data variables are bound, so the binding
 * never reports pending work.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the counter's cart (layout fragment_billing_base): the sale's lines, charges and totals, or the saved sales when there is no sale.
 */
public class FragmentBillingBaseBinding extends ViewDataBinding {

    @NonNull
    public final View lEmpty;

    @NonNull
    public final View lSale;

    @NonNull
    public final View btnEmptyAction;

    @NonNull
    public final TextView tvEmptyTitle;

    @NonNull
    public final TextView tvListTitle;

    @NonNull
    public final TextView tvListEmpty;

    @NonNull
    public final RecyclerView rvSavedList;

    @NonNull
    public final RecyclerView rvItems;

    @NonNull
    public final RecyclerView rvCharges;

    @NonNull
    public final TextView tvSubtotal;

    @NonNull
    public final TextView tvItemCount;

    @NonNull
    public final View lRounding;

    @NonNull
    public final TextView tvRounding;

    @NonNull
    public final TextView tvRoundingLabel;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvClearSale;

    @NonNull
    public final View lChargeSelector;

    @NonNull
    public final TextView tvAddDiscount;

    @NonNull
    public final TextView tvAddTaxCharge;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final View btnSelectTable;

    @NonNull
    public final View lItemTotals;

    @NonNull
    public final View lSplit;

    @NonNull
    public final View lExtra;

    @NonNull
    public final View cRPrint;

    @NonNull
    public final RelativeLayout r1;

    /**
     * Field names do not follow the id names: btnSave is R.id.amend, btnEmptyAction is
     * R.id.l_openCounter and r1 is R.id.billing_print_container, so check the constructor before
     * searching the layout for a field's view.
     */
    public FragmentBillingBaseBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Lookups search the whole tree under root, so each id should appear only once in the
        // layout for its field to point at a known view.
        this.lEmpty = root.findViewById(com.elnevia.cjbem.pos.R.id.billing_empty_layout);
        this.lSale = root.findViewById(com.elnevia.cjbem.pos.R.id.billing_sale_layout);
        this.btnEmptyAction = root.findViewById(com.elnevia.cjbem.pos.R.id.l_openCounter);
        this.tvEmptyTitle = root.findViewById(com.elnevia.cjbem.pos.R.id.billing_empty_title);
        this.tvListTitle = root.findViewById(com.elnevia.cjbem.pos.R.id.billing_list_title);
        this.tvListEmpty = root.findViewById(com.elnevia.cjbem.pos.R.id.billing_list_empty);
        this.rvSavedList = root.findViewById(com.elnevia.cjbem.pos.R.id.billing_saved_list);
        this.rvItems = root.findViewById(com.elnevia.cjbem.pos.R.id.billing_items_list);
        this.rvCharges = root.findViewById(com.elnevia.cjbem.pos.R.id.billing_charges_list);
        this.tvSubtotal = root.findViewById(com.elnevia.cjbem.pos.R.id.billing_subtotal);
        this.tvItemCount = root.findViewById(com.elnevia.cjbem.pos.R.id.billing_item_count);
        this.lRounding = root.findViewById(com.elnevia.cjbem.pos.R.id.l_c_roundingSwitch);
        this.tvRounding = root.findViewById(com.elnevia.cjbem.pos.R.id.billing_rounding);
        this.tvRoundingLabel = root.findViewById(com.elnevia.cjbem.pos.R.id.billing_rounding_label);
        this.tvTotal = root.findViewById(com.elnevia.cjbem.pos.R.id.billing_total);
        this.tvClearSale = root.findViewById(com.elnevia.cjbem.pos.R.id.c_clearSale);
        this.lChargeSelector = root.findViewById(com.elnevia.cjbem.pos.R.id.l_chargeSelector);
        this.tvAddDiscount = root.findViewById(com.elnevia.cjbem.pos.R.id.c_addDiscount);
        this.tvAddTaxCharge = root.findViewById(com.elnevia.cjbem.pos.R.id.c_addTaxCharge);
        this.btnSave = root.findViewById(com.elnevia.cjbem.pos.R.id.amend);
        this.btnSelectTable = root.findViewById(com.elnevia.cjbem.pos.R.id.l_table);
        this.lItemTotals = root.findViewById(com.elnevia.cjbem.pos.R.id.l_itemTotals);
        this.lSplit = root.findViewById(com.elnevia.cjbem.pos.R.id.l_splitRecipt);
        this.lExtra = root.findViewById(com.elnevia.cjbem.pos.R.id.billing_extra);
        this.cRPrint = root.findViewById(com.elnevia.cjbem.pos.R.id.c_rPrint);
        this.r1 = root.findViewById(com.elnevia.cjbem.pos.R.id.billing_print_container);
    }

    /** Inflates layout fragment_billing_base and binds it. */
    @NonNull
    public static FragmentBillingBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply the root's layout params,
        // while the view is added to parent only afterwards and only when asked.
        View root = inflater.inflate(com.elnevia.cjbem.pos.R.layout.fragment_billing_base, parent, false);
        // A null parent together with attachToParent true is tolerated: the root is simply left
        // unattached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentBillingBaseBinding(null, root);
    }

    @Override
    public boolean hasPendingBindings() {
        // No variables are bound here, so there is never anything to flush; the views show
        // whatever callers set on the fields directly.
        return false;
    }
}
