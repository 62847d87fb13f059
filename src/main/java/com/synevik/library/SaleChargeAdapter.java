/*
 * Shows a sale's discounts, taxes and charges as two-line rows. submitSale flattens the sale
 * state's three lists into one row list, and onBindViewHolder picks each row's text and tap action
 * by its type. A tap hands only the row's id to SaleChargeListener, and the adapter's rows stay as
 * they are until submitSale is called again.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.model.SaleCharge;
import com.eldevio.pos.common.model.SaleDiscount;
import com.eldevio.pos.common.model.SaleTax;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart's sale-level discounts, taxes and charges with their amounts. Tapping a row takes it
 * off the sale through the listener.
 */
public final class SaleChargeAdapter extends RecyclerView.Adapter<SaleChargeAdapter.ViewHolder> {
    public final Context context;
    public final LocaleUtil localeUtil;
    public final SaleChargeListener listener;
    /**
     * Holds SaleDiscount, SaleTax and SaleCharge objects in that order; onBindViewHolder treats
     * any row that is neither a discount nor a tax as a charge.
     */
    public final List<Object> rows = new ArrayList<>();

    public SaleChargeAdapter(Context context, LocaleUtil localeUtil, SaleChargeListener listener) {
        this.context = context;
        this.localeUtil = localeUtil;
        this.listener = listener;
    }

    /** Shows the sale's discounts first, then its taxes, then its charges. */
    public void submitSale(Sale sale) {
        rows.clear();
        rows.addAll(sale.state.getDiscounts());
        rows.addAll(sale.state.getTaxes());
        rows.addAll(sale.state.getCharges());
        // A full redraw is used because the whole row list is rebuilt and every position may
        // shift.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform's two-line layout: text1 takes the label, text2 the amount.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof SaleDiscount) {
            SaleDiscount discount = (SaleDiscount) row;
            holder.name.setText(label(discount.getName(), discount.getValue(), discount.isPercentage()));
            // Discount amounts get a leading "- " before the formatted value, so an amount of 5
            // shows as minus five.
            holder.amount.setText("- " + localeUtil.formatAmount(discount.getAmount()));
            holder.itemView.setOnClickListener(v -> listener.onSaleDiscountSelected(discount.getId()));
        } else if (row instanceof SaleTax) {
            SaleTax tax = (SaleTax) row;
            // A tax is always labelled as a percentage, with its value in brackets.
            holder.name.setText(label(tax.getName(), tax.getValue(), true));
            holder.amount.setText(localeUtil.formatAmount(tax.getAmount()));
            holder.itemView.setOnClickListener(v -> listener.onTaxRemoved(tax.getId()));
        } else {
            SaleCharge charge = (SaleCharge) row;
            // A charge with an empty name is labelled by its charge id instead.
            String name = charge.getName().isEmpty() ? charge.getChargeId() : charge.getName();
            holder.name.setText(label(name, charge.getValue(), charge.isPercentage()));
            holder.amount.setText(localeUtil.formatAmount(charge.getAmount()));
            holder.itemView.setOnClickListener(v -> listener.onChargeRemoved(charge.getId()));
        }
    }

    /**
     * Only percentages get the value appended: name "VAT" with value 16 gives "VAT (" + formatted
     * 16 + "%)". Otherwise the bare name is returned.
     */
    private String label(String name, double value, boolean isPercentage) {
        if (isPercentage) {
            return name + " (" + localeUtil.formatAmount(value) + "%)";
        }
        return name;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView amount;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            amount = view.findViewById(android.R.id.text2);
        }
    }
}
