/*
 * RecyclerView adapter that flattens an InvoiceMemo into ChargeItem rows and shows each row's
 * title and colored, formatted amount. setMemo stores the memo, rebuilds the whole row list and
 * then requests a full redraw. Rows are added in a fixed order: discounts, taxes of removed items,
 * taxes of added items, invoice tax changes, then charge changes. Titles come from string
 * resources chosen by tax or charge type codes, and an unknown code stops the rebuild with an
 * exception from the not-null checks. The inner view holder reads the adapter's context and
 * formatter when it binds a row.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.model.ChargeChangeEntry;
import com.eldevio.pos.common.model.DiscountChangeEntry;
import com.eldevio.pos.common.model.InvoiceMemo;
import com.eldevio.pos.common.model.SaleItem;
import com.eldevio.pos.common.model.SaleItemTax;
import com.eldevio.pos.common.model.TaxChangeEntry;

import java.util.ArrayList;
import java.util.List;

public final class ChargeAdapter extends RecyclerView.Adapter<ChargeAdapter.ChargeViewHolder> {
    public final Context context;
    /**
     * Formats every amount the view holder shows.
     */
    public final LocalizedMoneyFormatter localeUtil;

    /**
     * Starts as an empty InvoiceMemo, so the adapter can be built before setMemo is called.
     */
    public InvoiceMemo memo;
    /**
     * Row source for getItemCount and onBindViewHolder. rebuildItems replaces it as a whole rather
     * than editing it.
     */
    public List<ChargeItem> items;

    public ChargeAdapter(Context context, LocalizedMoneyFormatter localeUtil) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(localeUtil, "localeUtil");
        this.context = context;
        this.localeUtil = localeUtil;

        this.memo = new InvoiceMemo();
        this.items = new ArrayList();
    }

    /**
     * Maps a tax type code to a string resource id and returns null for any other code. A null
     * argument throws a NullPointerException, because Java's switch on a String dereferences it.
     */
    public final Integer getTaxTypeRes(String taxType) {
        switch (taxType) {
            case "tax": {
                return StringRes2.p0;
            }
            case "vat": {
                return StringRes2.q0;
            }
            case "gst": {
                return StringRes2.o0;
            }
        }
        return null;
    }

    /**
     * Maps a charge type code to its title resource and returns null for codes it does not know.
     * As with getTaxTypeRes, a null code throws.
     */
    public final Integer getChargeTypeRes(String chargeType) {
        switch (chargeType) {
            case "delivery": {
                return StringRes2.b;
            }
            case "packing": {
                return StringRes2.d;
            }
            case "service": {
                return StringRes2.e;
            }
            case "other": {
                return StringRes2.c;
            }
        }
        return null;
    }

    /**
     * The rows are rebuilt before notifyDataSetChanged, so the RecyclerView reads the new list
     * rather than the old one.
     */
    public final void setMemo(InvoiceMemo memo) {
        Intrinsics.checkNotNullParameter(memo, "memo");
        this.memo = memo;
        rebuildItems();
        notifyDataSetChanged();
    }

    public final void rebuildItems() {
        // Each call starts from an empty list, so rows from an earlier memo never carry over.
        this.items = new ArrayList();

        InvoiceMemo memo = this.memo;
        for (DiscountChangeEntry entry : memo.getDiscountChangeEntries()) {
            ChargeItem chargeItem = new ChargeItem();
            chargeItem.setId(entry.getId());
            chargeItem.setType("discount");
            chargeItem.setAmount(entry.getAmount());
            String string = context.getString(StringRes2.j);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.discount)");
            chargeItem.setTitle(string);
            this.items.add(chargeItem);
        }

        // Each tax on a removed item becomes its own row with the sign flipped. A tax of 1.50 on a
        // removed item gives an amount of -1.50, which bind shows in the negative color. Unlike
        // added-item rows, these rows do not record a tax type.
        for (SaleItem item : memo.getItemsRemoved()) {
            for (SaleItemTax tax : item.getTaxes()) {
                ChargeItem chargeItem = new ChargeItem();
                chargeItem.setId(tax.getId());
                chargeItem.setType("item_tax");
                chargeItem.setAmount(-1 * tax.getAmount());
                Integer typeRes = getTaxTypeRes(tax.getTaxType());
                // Throws if the tax type is not one of the three codes that getTaxTypeRes knows,
                // so a single unknown code aborts the whole rebuild.
                Intrinsics.checkNotNull(typeRes);
                // The title is the tax name, then " -", then the item title.
                chargeItem.setTitle(context.getString(typeRes) + " -" + item.getTitle());
                chargeItem.setTaxItem(true);
                this.items.add(chargeItem);
            }

        }

        // Taxes on added items keep their sign and also record the tax type.
        for (SaleItem item : memo.getItemsAdded()) {
            for (SaleItemTax tax : item.getTaxes()) {
                ChargeItem chargeItem = new ChargeItem();
                chargeItem.setId(tax.getId());
                chargeItem.setType("item_tax");
                chargeItem.setAmount(tax.getAmount());
                Integer typeRes = getTaxTypeRes(tax.getTaxType());
                Intrinsics.checkNotNull(typeRes);
                chargeItem.setTitle(context.getString(typeRes) + " -" + item.getTitle());
                chargeItem.setTaxItem(true);
                chargeItem.setTaxType(tax.getTaxType());
                this.items.add(chargeItem);
            }
        }

        // Invoice-level tax changes are titled with the tax name alone, without an item title.
        for (TaxChangeEntry entry : memo.getTaxChangeEntries()) {
            ChargeItem chargeItem = new ChargeItem();
            chargeItem.setId(entry.getId());
            chargeItem.setType("tax");
            chargeItem.setAmount(entry.getAmount());
            Integer typeRes = getTaxTypeRes(entry.getTaxType());
            Intrinsics.checkNotNull(typeRes);
            String string = context.getString(typeRes);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(getStr…omTaxType(tax.taxType)!!)");
            chargeItem.setTitle(string);
            chargeItem.setTaxItem(true);
            chargeItem.setTaxType(entry.getTaxType());
            this.items.add(chargeItem);
        }

        // The chargeId string is treated as a charge type code, and getChargeTitle resolves it to
        // a title.
        for (ChargeChangeEntry entry : memo.getChargeChangeEntries()) {
            ChargeItem chargeItem = new ChargeItem();
            chargeItem.setId(entry.getId());
            chargeItem.setType("charge");
            chargeItem.setChargeId(entry.getChargeId());
            chargeItem.setTitle(getChargeTitle(entry));
            chargeItem.setAmount(entry.getAmount());
            this.items.add(chargeItem);
        }
        System.out.println(this.items.size());
    }

    @Override
    public ChargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated without being attached to the parent, because the RecyclerView
        // attaches it itself.
        ChargeItemBinding binding = ChargeItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new ChargeViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        List<ChargeItem> list = this.items;
        Intrinsics.checkNotNull(list);
        return list.size();
    }

    @Override
    public void onBindViewHolder(ChargeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position indexes directly into items. It stays in range because getItemCount returns the
        // size of that same list.
        holder.bind(this.items.get(position));
    }

    /**
     * Uses the entry's chargeId as the type code. Any code other than delivery, packing, service
     * or other makes the not-null check throw.
     */
    public final String getChargeTitle(ChargeChangeEntry charge) {
        Intrinsics.checkNotNullParameter(charge, "charge");
        Integer typeRes = getChargeTypeRes(charge.getChargeId());
        Intrinsics.checkNotNull(typeRes);
        String string = context.getString(typeRes);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(getStr…eType(charge.chargeId)!!)");
        return string;
    }

    public final class ChargeViewHolder extends RecyclerView.ViewHolder {
        public final ChargeItemBinding binding;

        public ChargeViewHolder(ChargeItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Writes the row title, then the formatted amount and the color that matches its sign.
         */
        public final void bind(ChargeItem charge) {
            Intrinsics.checkNotNullParameter(charge, "charge");
            binding.x.setText(charge.getTitle());

            // Both colors are resolved on every bind from the adapter's context.
            int positive = Constant.getColor(context, AccentColorRes.d);
            int negative = Constant.getColor(context, AccentColorRes.f);

            int amountColor;

            // Discount amounts are negated for display. A stored discount of 5.00 shows as -5.00
            // in the negative color, and a stored -5.00 shows as 5.00 in the positive color.
            if (Intrinsics.areEqual(charge.getType(), "discount")) {
                double amount = -1 * charge.getAmount();
                // Zero is not above zero, so a zero amount takes the negative color.
                if (amount > 0) {
                    amountColor = positive;
                } else {
                    amountColor = negative;
                }
                binding.w.setText(LocalizedMoneyFormatter.formatMoney$default(localeUtil, amount, null, 2, null));
            } else {
                // Other row types keep their stored sign. Any amount at or below zero, including
                // zero, is shown in the negative color.
                if (charge.getAmount() > 0) {
                    amountColor = positive;
                } else {
                    amountColor = negative;
                }
                binding.w.setText(LocalizedMoneyFormatter.formatMoney$default(localeUtil, charge.getAmount(), null, 2, null));
            }

            binding.w.setTextColor(amountColor);
        }
    }
}
