package com.synevik.library;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.storefront.SfOrder;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.receipt.fragment.TransactionsBaseFragment;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The storefront order list of the transactions tab and of the receipt manager, under the
 * obfuscated name its callers use (TransactionsBaseFragment, RecipeManagerActivity). Its twin
 * OrderAdapter (storefront part) does not compile yet, so this lists the orders on the receipt
 * row layout: total, customer, order number, time and status; a tap opens the order through the
 * home screen.
 */
public class n25 extends RecyclerView.Adapter<n25.OrderViewHolder> {

    public Activity activity;
    public TransactionsBaseFragment fragment;
    /** Keeps the caller's list itself, so its later changes show up here; null gives no orders. */
    public List<SfOrder> e = new ArrayList<>();
    public boolean enabled;
    /** Times of today relative to now (DateFormatter) instead of the full date. */
    public boolean compactDates;

    public n25(Activity activity, List<SfOrder> orders, TransactionsBaseFragment fragment) {
        this.activity = activity;
        if (orders != null) {
            this.e = orders;
        }
        this.fragment = fragment;
    }

    /** setEnabled */
    public void b0(boolean enabled) {
        this.enabled = enabled;
    }

    /** setFragment */
    public void c0(TransactionsBaseFragment fragment) {
        this.fragment = fragment;
    }

    /** setOrders: keeps the list given and redraws. */
    public void d0(List<SfOrder> orders) {
        this.e = orders;
        notifyDataSetChanged();
    }

    /** setCompactDates: takes effect on the next bind. */
    public void f0(boolean compactDates) {
        this.compactDates = compactDates;
    }

    /** getItemCount */
    public int k() {
        return getItemCount();
    }

    /** notifyDataSetChanged */
    public void u() {
        notifyDataSetChanged();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(SummaryLayouts.receiptItem, parent, false);
        return new OrderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        SfOrder order = e.get(position);
        if (order.getOrder() != null) {
            holder.totalText.setText(LocalSave.getcurrency(activity) + " "
                    + new DecimalFormat(LocalSave.getNumberSystem(activity), Common.getDecimalFormatSymbols())
                    .format(order.getOrder().getGrandTotal()));
            if (order.getOrder().getPersonalDetails() != null && order.getOrder().getPersonalDetails().getFullName() != null) {
                holder.customerText.setText(order.getOrder().getPersonalDetails().getFullName());
            } else {
                holder.customerText.setText("");
            }
        }
        if (order.getcAt() != null) {
            holder.dateText.setText(compactDates
                    ? DateFormatter.formatTime(order.getcAt().o().getTime())
                    : new SimpleDateFormat("dd MMM yyyy - h:mm a", Locale.US).format(order.getcAt().o()));
        } else {
            holder.dateText.setText("");
        }
        if (order.getBill() != null) {
            holder.billText.setText("#" + order.getBill().toUpperCase());
        } else {
            holder.billText.setText(order.getId() != null ? order.getId() : "");
        }
        holder.statusText.setText(order.getStatus() != null ? order.getStatus() : "pending");
        holder.statusText.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(view -> {
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION || StateValue.stateHomeBaseListener == null) {
                return;
            }
            StateValue.stateHomeBaseListener.G(e.get(at).getId(), true);
        });
    }

    @Override
    public int getItemCount() {
        return e.size();
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView totalText, dateText, customerText, billText, statusText;

        public OrderViewHolder(View v) {
            super(v);
            totalText = v.findViewById(SummaryIds.totalText);
            dateText = v.findViewById(SummaryIds.dateText);
            customerText = v.findViewById(SummaryIds.customerText);
            billText = v.findViewById(SummaryIds.billText);
            statusText = v.findViewById(SummaryIds.statusText);
        }
    }
}
