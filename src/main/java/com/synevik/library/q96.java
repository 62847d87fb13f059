/*
 * Shows one category's items as report rows. The entries list holds item keys in display order; P
 * rebuilds it from a fresh list, dropping keys whose item carries none of the given tags, then
 * redraws. Binding looks each key up in the category's item, quantity and total maps.
 */
package com.synevik.library;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.A2;
import com.eldevio.pos.common.model.A2Category;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The items of one category (CategoryItemListFragment): one row an item key, with its quantity
 * sold and total, after the sort and tag filter last applied.
 */
public class q96 extends RecyclerView.Adapter<ReportRows.Holder> {

    public final A2Category category;
    public String sortKey = "qty";
    public List<Map.Entry<String, Double>> entries = new ArrayList<>();

    public q96(List<Map.Entry<String, Double>> entries, A2Category category) {
        this.category = category;
        // The constructor copies the given list, so later changes to the caller's list do not
        // reach the adapter until P is called.
        this.entries = new ArrayList<>(entries);
    }

    /** Shows the entries in their order, keeping only items with one of the tags if any are given. */
    public void P(List<Map.Entry<String, Double>> entries, String sortKey, List<String> tags) {
        this.sortKey = sortKey;
        this.entries = new ArrayList<>();
        for (Map.Entry<String, Double> entry : entries) {
            A2 item = category.getItems().get(entry.getKey());
            // Null or empty tags keep every entry; with tags, a key that has no item in the
            // category is dropped before hasTag is asked.
            if (tags == null || tags.isEmpty() || (item != null && qa6.hasTag(item, tags))) {
                this.entries.add(entry);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ReportRows.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ReportRows.create(parent.getContext());
    }

    @Override
    public void onBindViewHolder(ReportRows.Holder holder, int position) {
        String key = entries.get(position).getKey();
        A2 item = category.getItems().get(key);
        String name = key;
        // The title falls back to the raw key unless the item, its variant and the item name
        // exist; a variant name, when present, is appended after a space.
        if (item != null && item.getItemVariant() != null && item.getItemVariant().getItemName() != null) {
            name = item.getItemVariant().getItemName()
                    + (item.getItemVariant().getVName() != null ? " " + item.getItemVariant().getVName() : "");
        }
        holder.title.setText(name);
        Double qty = category.getItemQty().get(key);
        Double total = category.getItemTotalPrice().get(key);
        // A missing quantity or total shows as 0 instead of failing on unboxing.
        holder.detail.setText(ReportRows.qty(qty != null ? qty : 0));
        holder.value.setText(ReportRows.money(holder.itemView.getContext(), total != null ? total : 0));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
