/*
 * Shows a list of invoices as receipt rows in a RecyclerView, in one of two modes chosen by the
 * expanded flag. In compact mode a row shows the full date, and a tap logs an event and tells the
 * shared StateValue listener which receipt was chosen. In expanded mode a row shows only the time
 * and a non-open status, and a tap toggles that invoice's nested item list. The holder constructor
 * also reads expanded, so the flag must be set before any holders are created. Every list change
 * rebinds all rows.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.ZCustomCarRent;
import com.eldevio.pos.common.model.Invoice;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.receipt.fragment.TransactionsBaseFragment;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReceiptAdapter2 extends RecyclerView.Adapter<ReceiptAdapter2.ReceiptViewHolder> {

    public Context context;
    /**
     * The constructor and setInvoices store the caller's list by reference, so addInvoice,
     * addInvoices and clearInvoices change that same list.
     */
    public List<Invoice> invoices = new ArrayList<>();
    public TransactionsBaseFragment fragment;
    /**
     * Read both when binding and when holders are built; setExpanded does not notify, so a change
     * shows only on rows bound later.
     */
    public boolean expanded = false;
    /**
     * Passed to the listener with the selected receipt id, and picks which event name a
     * compact-mode tap logs.
     */
    public boolean archived;

    public ReceiptAdapter2(Context context, List<Invoice> invoices) {
        this.context = context;
        this.invoices = invoices;
    }

    @Override
    public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(SummaryLayouts.receiptItem, parent, false);
        return new ReceiptViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ReceiptViewHolder holder, final int position) {
        // The number pattern comes from LocalSave, and the total is prefixed by the currency text
        // and one space.
        DecimalFormat df = new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols());
        holder.totalText.setText(LocalSave.getcurrency(context) + " " + df.format(invoices.get(position).getTotal()));
        // Cleared first so a recycled holder does not keep a previous row's date when this invoice
        // has no getCAt value.
        holder.dateText.setText("");

        // Expanded rows show only the time; compact rows use day, short month, year and 12-hour
        // time with AM/PM, formatted in the US locale.
        if (expanded) {
            if (invoices.get(position).getCAt() != null)
                holder.dateText.setText(DateFormatter.formatTime(invoices.get(position).getCAt().toDate().getTime()));
        } else {
            if (invoices.get(position).getCAt() != null)
                holder.dateText.setText(new SimpleDateFormat("dd MMM yyyy - h:mm a", Locale.US).format(invoices.get(position).getCAt().toDate()));
        }

        // The expand icon is shown only for invoices whose getTs is null.
        if (invoices.get(position).getTs() == null)
            holder.expandIcon.setVisibility(View.VISIBLE);
        else
            holder.expandIcon.setVisibility(View.GONE);


        // The customer label falls back from name to number to email, and to the noCustomer string
        // when all three are null.
        if (invoices.get(position).getUserName() != null)
            holder.customerText.setText(invoices.get(position).getUserName());
        else if (invoices.get(position).getUserNumber() != null)
            holder.customerText.setText(invoices.get(position).getUserNumber());
        else if (invoices.get(position).getUserEmail() != null)
            holder.customerText.setText(invoices.get(position).getUserEmail());
        else
            holder.customerText.setText(SummaryStrings.noCustomer);

        // The table number is joined with " | ", so bill "12" at table "4" shows "12 | 4"; with no
        // bill the text is emptied.
        if (invoices.get(position).getBill() != null) {
            holder.billText.setText(invoices.get(position).getBill() + (invoices.get(position).getTableNumber() != null ? " | " + invoices.get(position).getTableNumber() : ""));
        } else
            holder.billText.setText("");

        // Status shows only in expanded mode, and never for "open" in any letter case.
        if (expanded && invoices.get(position).getStatus() != null && !invoices.get(position).getStatus().equalsIgnoreCase("open")) {
            holder.statusText.setText(invoices.get(position).getStatus());
            holder.statusText.setVisibility(View.VISIBLE);
        } else
            holder.statusText.setVisibility(View.GONE);

        // Comparisons call equalsIgnoreCase on the literal, so a null mode is safe and, like any
        // unlisted mode, falls back to the cash icon.
        if ("Cash".equalsIgnoreCase(invoices.get(position).getMode()))
            Glide.with(context).load(SummaryDrawables.cash).into(holder.modeIcon);
        else if ("Debit Card".equalsIgnoreCase(invoices.get(position).getMode()) || "Credit Card".equalsIgnoreCase(invoices.get(position).getMode()))
            Glide.with(context).load(SummaryDrawables.card).into(holder.modeIcon);
        else if ("UPI / BHIM".equalsIgnoreCase(invoices.get(position).getMode()))
            Glide.with(context).load(SummaryDrawables.upi).into(holder.modeIcon);
        else if ("Store Credit".equalsIgnoreCase(invoices.get(position).getMode()))
            Glide.with(context).load(SummaryDrawables.storeCredit).into(holder.modeIcon);
        else if ("Google Pay".equalsIgnoreCase(invoices.get(position).getMode()))
            Glide.with(context).load(SummaryDrawables.googlePay).into(holder.modeIcon);
        else
            Glide.with(context).load(SummaryDrawables.cash).into(holder.modeIcon);

        // Must come after the customer label is set because it appends to that text. When the mode
        // is null, the label chosen above is kept as it is.
        if (invoices.get(position).getMode() != null) {
            holder.customerText.setText(holder.customerText.getText() + " " + context.getString(SummaryStrings.paidWith) + " " + invoices.get(position).getMode());
        }

        // Only for a car-rent business: each custom field found is appended on its own line under
        // the customer label, and the plate line has no trailing newline.
        if (StateValue.businessValue != null && StateValue.businessValue.getZ_custom() != null && ZCustomCarRent.getType().equalsIgnoreCase(StateValue.businessValue.getZ_custom())) {
            if (invoices.get(position).getZ_custom() != null) {
                StringBuffer info = new StringBuffer();
                if (invoices.get(position).getZ_custom().containsKey("carBrandName"))
                    info.append("Mark : " + invoices.get(position).getZ_custom().get("carBrandName").toString() + "\n");
                if (invoices.get(position).getZ_custom().containsKey("sos"))
                    info.append("SOS : " + invoices.get(position).getZ_custom().get("sos").toString() + "\n");
                if (invoices.get(position).getZ_custom().containsKey("vin"))
                    info.append("VIN : " + invoices.get(position).getZ_custom().get("vin").toString() + "\n");
                if (invoices.get(position).getZ_custom().containsKey("plate"))
                    info.append("Plate : " + invoices.get(position).getZ_custom().get("plate").toString());

                holder.customerText.setText(holder.customerText.getText() + "\n" + info.toString());
            }
        }
        // The count comes from the size of getItems, so three items show "3 " followed by the
        // items string.
        holder.itemCountText.setText(invoices.get(position).getItems().size() + " " + context.getString(SummaryStrings.items));

        // Compact mode leaves visibility alone here and relies on the holder constructor having
        // hidden the list.
        if (expanded) {
            if (invoices.get(position).isExpand)
                holder.itemsList.setVisibility(View.VISIBLE);
            else
                holder.itemsList.setVisibility(View.GONE);
        }
        // A new nested adapter is set on every bind, even when the list is hidden.
        holder.itemsList.setAdapter(new ReceiptItemsAdapter(context, invoices.get(position).getItems()));

        // The handlers look up the position again at click time, so they act on the row's current
        // place after items move or are removed.
        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));

        holder.itemView.setOnLongClickListener(view -> onItemLongClick(holder, view));

    }

    private void onItemClick(ReceiptViewHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();

        // NO_POSITION means the row is being removed or not yet laid out, so the tap is ignored.
        if (position == RecyclerView.NO_POSITION) return;

        if (expanded) {
            invoices.get(position).isExpand = !invoices.get(position).isExpand;
            notifyItemChanged(position);
        } else {
            if (archived)
                Constant.addEventMultiple("archiveReceipt", "screen", "ReceiptAdapter", "view", "itemView", null, null);
            else
                Constant.addEventMultiple("todayReceipt", "screen", "ReceiptAdapter", "view", "itemView", null, null);
            if (StateValue.stateHomeBaseListener != null)
                StateValue.stateHomeBaseListener.onReceiptSelected(invoices.get(position).getOId(), archived);
        }

    }

    /**
     * Opens the receipt in either mode; it returns true to consume the long press, or false when
     * the row has no position.
     */
    private boolean onItemLongClick(ReceiptViewHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return false;
        if (StateValue.stateHomeBaseListener != null)
            StateValue.stateHomeBaseListener.onReceiptSelected(invoices.get(position).getOId(), archived);
        return true;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, not just the added one.
     */
    public void addInvoice(Invoice invoice) {
        invoices.add(invoice);
        notifyDataSetChanged();
    }

    public void addInvoices(List<Invoice> invoices) {
        this.invoices.addAll(invoices);
        notifyDataSetChanged();
    }

    public void clearInvoices() {
        this.invoices.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the stored reference, so later adds and clears act on this new list.
     */
    public void setInvoices(List<Invoice> invoices) {
        this.invoices = invoices;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

    /**
     * Does not notify; the new value applies to taps and binds that come after it.
     */
    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setFragment(TransactionsBaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Inner class, so the constructor can read the adapter's context and expanded flag.
     */
    public class ReceiptViewHolder extends RecyclerView.ViewHolder {
        public TextView totalText, dateText, customerText, billText, statusText, itemCountText;
        public ImageView modeIcon, expandIcon;
        public RecyclerView itemsList;

        public ReceiptViewHolder(final View itemView) {
            super(itemView);
            totalText = itemView.findViewById(SummaryIds.totalText);
            dateText = itemView.findViewById(SummaryIds.dateText);
            customerText = itemView.findViewById(SummaryIds.customerText);
            billText = itemView.findViewById(SummaryIds.billText);
            modeIcon = itemView.findViewById(SummaryIds.modeIcon);
            expandIcon = itemView.findViewById(SummaryIds.expandIcon);
            itemCountText = itemView.findViewById(SummaryIds.itemCountText);
            statusText = itemView.findViewById(SummaryIds.statusText);
            itemsList = itemView.findViewById(SummaryIds.itemsList);
            // Only expanded holders get a layout manager, dividers and nested scrolling turned
            // off; compact holders hide the list and set none of these.
            if (expanded) {
                itemsList.setVisibility(View.VISIBLE);
                final LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
                itemsList.setLayoutManager(layoutManager1);
                itemsList.setItemAnimator(new DefaultItemAnimator());
                DividerItemDecoration decoration = new DividerItemDecoration(context, layoutManager1.getOrientation());
                itemsList.addItemDecoration(decoration);
                itemsList.setNestedScrollingEnabled(false);
            } else
                itemsList.setVisibility(View.GONE);
        }
    }

}
