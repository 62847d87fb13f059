/*
 * RecyclerView adapter for editing a price or cost for each item variant. The priceType string
 * chosen at construction decides which value is shown and edited. allItems holds the full list
 * sorted by item name, and filteredItems is the visible subset rebuilt by filter and
 * showSelectedOnly. Each row's text watcher stores a typed value in an edited copy keyed by
 * variant id, so allItems keeps its original values. Edits survive filtering and view recycling
 * because they live in editedVariants, not in the views.
 */
package com.synevik.library;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.ItemVariant;
import com.eldevio.pos.common.ui.CurrencyEditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class VariantAdapter2 extends RecyclerView.Adapter<VariantAdapter2.VariantViewHolder> {

    public final Context context;
    public final String priceType;

    public VariantAdapter2(Context context, String priceType) {
        this.context = context;
        this.priceType = priceType;
    }

    /**
     * Positions passed to the adapter refer to this list, not to allItems.
     */
    public List<ItemVariant> filteredItems = new ArrayList<>();
    /**
     * Keyed by variant id; values are clones carrying the new value, never elements of allItems.
     */
    public Map<String, ItemVariant> editedVariants = new HashMap<>();
    public List<ItemVariant> allItems = new ArrayList<>();

    /**
     * Sorts the caller's list in place, then copies it into both lists; a variant with a null item
     * name makes the sort throw.
     */
    public void setItems(List<ItemVariant> items) {
        // Sort items A to Z based on product name
        Collections.sort(items, new Comparator<ItemVariant>() {
            @Override
            public int compare(ItemVariant variant1, ItemVariant variant2) {
                return variant1.getItemName().compareTo(variant2.getItemName());
            }
        });

        filteredItems.clear();
        allItems.clear();

        filteredItems.addAll(items);
        allItems.addAll(items);

        notifyDataSetChanged();
    }

    /**
     * Case-insensitive substring match on item name, or failing that on variant name, so each item
     * is added at most once. For example "red" matches a variant named "Red L" even when the item
     * name is "Shirt". An empty text restores every item, and null text throws.
     */
    public void filter(String text) {
        text = text.toLowerCase(); // Lowercase the filter text
        filteredItems.clear(); // Clear filteredItems before filtering

        if (text.length() == 0) {
            filteredItems.addAll(allItems);
        } else {
            for (ItemVariant item : allItems) {
                if (item != null) {
                    if (item.getItemName() != null && item.getItemName().toLowerCase().contains(text)) {
                        filteredItems.add(item);
                    } else if (item.getVName() != null && item.getVName().toLowerCase().contains(text)) {
                        filteredItems.add(item);
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * "price" and "cost" are compared ignoring case; any other type yields 0.
     */
    public final double getVariantValue(ItemVariant variant) {
        if (priceType.equalsIgnoreCase("price"))
            return variant.getPrice();
        else if (priceType.equalsIgnoreCase("cost"))
            return variant.getCost();
        return 0;
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public VariantAdapter2.VariantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceLayouts.variantPriceItem, parent, false);
        return new VariantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VariantViewHolder holder, int position) {

        // Item name in bold followed by the variant name; the two-argument fromHtml call needs API
        // 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            //for 24 api and more
            holder.nameText.setText(Html.fromHtml("<b>" + filteredItems.get(position).getItemName() + "</b> " + filteredItems.get(position).getVName(),Html.FROM_HTML_MODE_COMPACT));
        } else {
            //for below 24 api
            holder.nameText.setText(Html.fromHtml("<b>" + filteredItems.get(position).getItemName() + "</b> " + filteredItems.get(position).getVName()));
        }

        // The reference value uses the stored number pattern with US symbols, so the decimal
        // separator is always a dot.
        holder.valueText.setText(LocalSave.getcurrency(context) + new DecimalFormat(LocalSave.getNumberSystem(context), new DecimalFormatSymbols(Locale.US)).format(getVariantValue(filteredItems.get(position))));
        holder.priceInput.setHint(new DecimalFormat(LocalSave.getNumberSystem(context), new DecimalFormatSymbols(Locale.US)).format(getVariantValue(filteredItems.get(position))));

        // The previous bind's watcher is still attached at this point, so it also receives these
        // text changes before it is replaced below.
        if (!editedVariants.containsKey(filteredItems.get(position).getId())) {
            holder.priceInput.setBackgroundColor(Constant.getColor(context, R.color.on_surface));
            holder.priceInput.setText("");
        } else {
            // Restores the edited value for this variant, found by id, so a recycled row shows
            // what was typed before.
            holder.priceInput.setText(new DecimalFormat(LocalSave.getNumberSystem(context), new DecimalFormatSymbols(Locale.US)).format(getVariantValue(editedVariants.get(filteredItems.get(position).getId()))));
            holder.priceInput.setBackgroundColor(Constant.getColor(context, R.color.surface));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.priceInput.requestFocus();
            }
        });

        // A recycled holder still carries the watcher from its last bind; removing it first keeps
        // one watcher per field, each tied to the current row.
        if (holder.priceWatcher != null)
            holder.priceInput.removeTextChangedListener(holder.priceWatcher);
        holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A positive amount records an edit, while zero, negative or empty input clears
                // it.
                if (holder.priceInput.getNumericValue() > 0) {
                    try {
                        holder.stockText.setText(LocalSave.getcurrency(context) + new DecimalFormat(LocalSave.getNumberSystem(context), new DecimalFormatSymbols(Locale.US)).format(holder.priceInput.getNumericValue()));
                        // Above the reference value is coloured primary and below it error. An
                        // equal value leaves the previous colour.
                        if (getVariantValue(filteredItems.get(holder.getAdapterPosition())) < holder.priceInput.getNumericValue())
                            holder.stockText.setTextColor(Constant.getColor(context, R.color.primary));
                        else if (getVariantValue(filteredItems.get(holder.getAdapterPosition())) > holder.priceInput.getNumericValue())
                            holder.stockText.setTextColor(Constant.getColor(context, R.color.error));
                        holder.stockText.setVisibility(View.VISIBLE);
                        holder.removeButton.setVisibility(View.VISIBLE);
                        if (editedVariants.containsKey(filteredItems.get(holder.getAdapterPosition()).getId())) {
                            setVariantValue(editedVariants.get(filteredItems.get(holder.getAdapterPosition()).getId()), holder.priceInput.getNumericValue());
                        } else {
                            // The first edit clones the variant so allItems keeps its original
                            // value; later edits change that clone in place.
                            ItemVariant newItem = filteredItems.get(holder.getAdapterPosition()).clone();
                            setVariantValue(newItem, holder.priceInput.getNumericValue());
                            editedVariants.put(newItem.getId(), newItem);
                        }

                    } catch (Exception ex) {

                    }
                    holder.priceInput.setBackgroundColor(Constant.getColor(context, R.color.surface));
                } else {
                    // Guarded because get(-1) would throw when the row is no longer bound to a
                    // position.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                        editedVariants.remove(filteredItems.get(holder.getAdapterPosition()).getId());
                    holder.priceInput.setBackgroundColor(Constant.getColor(context, R.color.on_surface));
                    holder.stockText.setText("");
                    holder.stockText.setVisibility(View.GONE);
                    holder.removeButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.priceInput.addTextChangedListener(holder.priceWatcher);
    }

    /**
     * Unlike getVariantValue, any type other than "cost" writes the price rather than doing
     * nothing.
     */
    private void setVariantValue(ItemVariant variant, double value) {
        if (priceType.equalsIgnoreCase("cost"))
            variant.setCost(value);
        else
            variant.setPrice(value);
    }

    /**
     * When true, keeps only variants with an edit, in allItems order; this ignores the current
     * text filter.
     */
    public void showSelectedOnly(boolean isSelected) {
        filteredItems.clear();
        if (isSelected) {
            for (ItemVariant item : allItems) {
                if (editedVariants.containsKey(item.getId()))
                    filteredItems.add(item);
            }
        } else {
            filteredItems.addAll(allItems);
        }

        notifyDataSetChanged();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; priceWatcher lets the next
     * bind remove the watcher this one added.
     */
    public class VariantViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, valueText, stockText, removeButton;
        public CurrencyEditText priceInput;
        public TextWatcher priceWatcher;

        public VariantViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(ResourceIds5.nameText);
            valueText = itemView.findViewById(ResourceIds5.valueText);
            stockText = itemView.findViewById(ResourceIds5.stockText);
            priceInput = itemView.findViewById(ResourceIds5.priceInput);
            removeButton = itemView.findViewById(ResourceIds5.removeButton);
        }
    }
}
