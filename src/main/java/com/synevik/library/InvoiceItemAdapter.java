/*
 * Lists the lines of an invoice change in a RecyclerView, showing each sale item's title,
 * quantity, unit price, line amount and discounts. applyMemo turns a memo's removed and added
 * items into entries, and onBindViewHolder renders each entry. Removed entries get a minus sign, a
 * negative colour and a negative discount list. The currency symbol and number pattern are read
 * from LocalSave on each bind.
 */
package com.synevik.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.InvoiceMemo;
import com.eldevio.pos.common.model.SaleItem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class InvoiceItemAdapter extends RecyclerView.Adapter<InvoiceItemAdapter.ItemViewHolder> {

    public final Context context;
    public InvoiceMemo memo;

    /**
     * Backs getItemCount and onBindViewHolder, and adapter positions index straight into this
     * list.
     */
    public List<InvoiceEntry> entries;

    public InvoiceItemAdapter(final Context context) {
        super();

        this.context = context;
        memo = new InvoiceMemo();
        entries = new ArrayList<>();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        ItemBinding binding = ItemBinding.inflate(inflater, parent, false);

        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        InvoiceEntry entry = entries.get(position);

        holder.bind(entry);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final ItemBinding binding;

        /**
         * Captured once from the inflated view so that a recycled holder can return to the
         * original colours after it has shown a removed entry.
         */
        private final ColorStateList defaultAmountColors;

        public ItemViewHolder(final ItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            defaultAmountColors = binding.amountText.getTextColors();
        }

        public final void bind(final InvoiceEntry entry) {
            final RecyclerView recycler = binding.discountRecyclerView;

            final SaleItem saleItem = entry.getItem();

            binding.titleText.setText(saleItem.getTitle());

            // Uses US symbols so the decimal separator is always a dot; for example 2.5 shows as
            // 2.5, 3.0 as 3 and 1.256 as 1.26.
            final DecimalFormat localeFormat =
                    new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
            binding.quantityText.setText(localeFormat.format(saleItem.getQuantity()));

            binding.priceText.setText(
                LocalSave.getcurrency(context) +
                    new DecimalFormat(LocalSave.getNumberSystem(context),
                        new DecimalFormatSymbols(Locale.US)).format(saleItem.getItemSellingPrice()));

            binding.amountText.setText(
                ((entry.isRemoved()) ? "-" : "") +
                    LocalSave.getcurrency(context) +
                    new DecimalFormat(LocalSave.getNumberSystem(context),
                        new DecimalFormatSymbols(Locale.US)).format(saleItem.getItemAmount()));

            // Both branches set a colour, because a holder may have shown the other kind of entry
            // before.
            if (entry.isRemoved()) {
                binding.amountText.setTextColor(ColorResolver.getColor(context, AccentColorRes.negative_amount));
            } else {
                binding.amountText.setTextColor(defaultAmountColors);
            }

            // A new discount adapter is built on each bind and is told "negative" or "positive" to
            // match the entry.
            MessageDiscountAdapter adapter = new MessageDiscountAdapter(
                context,
                saleItem.getDiscounts(),
                entry.isRemoved() ? "negative" : "positive"
            );

            recycler.setAdapter(adapter);
        }
    }

    public final void applyMemo(final InvoiceMemo memo) {
        // Removed items are appended first and added items after them, below any entries already
        // listed. Existing entries are kept, so calling again with the same memo adds its items a
        // second time.
        for (SaleItem item : memo.getItemsRemoved()) {
            InvoiceEntry entry = new InvoiceEntry();
            entry.setItem(item);
            entry.setRemoved(true);
            entries.add(entry);
        }

        for (SaleItem item : memo.getItemsAdded()) {
            InvoiceEntry entry = new InvoiceEntry();
            entry.setItem(item);
            entry.setRemoved(false);
            entries.add(entry);
        }

        // Refreshes the whole list, since the number of inserted rows is not tracked.
        notifyDataSetChanged();
    }
}
