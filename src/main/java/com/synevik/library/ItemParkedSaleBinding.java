/*
 * Holds the views of one parked-sale row, looked up by id in the inflated item_parked layout.
 * inflate creates the layout without attaching it, adds the root to the parent only when asked and
 * a parent exists, then builds the binding with no binding component. The constructor fills all
 * ten fields with findViewById, which returns null for an id the layout lacks. The binding has no
 * variables, so nothing is ever pending.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one saved (parked) sale in the cart's list (layout item_parked).
 */
public class ItemParkedSaleBinding extends ViewDataBinding {

    @NonNull
    public final TextView customerName;

    @NonNull
    public final TextView itemCount;

    @NonNull
    public final TextView totalAmount;

    @NonNull
    public final TextView parkedNote;

    @NonNull
    public final View notSynced;

    @NonNull
    public final com.github.curioustechizen.ago.RelativeTimeTextView createdTime;

    @NonNull
    public final View expandedView;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final View openButton;

    @NonNull
    public final View deleteButton;

    public ItemParkedSaleBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The trailing 0 tells ViewDataBinding how many observable fields this binding tracks:
        // none.
        super(bindingComponent, root, 0);
        this.customerName = root.findViewById(com.elnevia.cjbem.pos.R.id.parked_customer_name);
        this.itemCount = root.findViewById(com.elnevia.cjbem.pos.R.id.parked_item_count);
        this.totalAmount = root.findViewById(com.elnevia.cjbem.pos.R.id.parked_total);
        this.parkedNote = root.findViewById(com.elnevia.cjbem.pos.R.id.parked_note);
        this.notSynced = root.findViewById(com.elnevia.cjbem.pos.R.id.parked_not_synced);
        // A RelativeTimeTextView, which renders its time relative to now rather than as a fixed
        // date.
        this.createdTime = root.findViewById(com.elnevia.cjbem.pos.R.id.parked_created_time);
        this.expandedView = root.findViewById(com.elnevia.cjbem.pos.R.id.parked_expanded);
        this.itemsList = root.findViewById(com.elnevia.cjbem.pos.R.id.parked_items_list);
        this.openButton = root.findViewById(com.elnevia.cjbem.pos.R.id.parked_open);
        this.deleteButton = root.findViewById(com.elnevia.cjbem.pos.R.id.parked_delete);
    }

    /** Inflates layout item_parked and binds it. */
    @NonNull
    public static ItemParkedSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by hand below, so root
        // stays the inflated view rather than the parent.
        View root = inflater.inflate(com.elnevia.cjbem.pos.R.layout.item_parked, parent, false);
        // When attachToParent is true but the parent is null, the row is simply left unattached
        // instead of failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemParkedSaleBinding(null, root);
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: no variables are bound, so there is never work waiting.
        return false;
    }
}
