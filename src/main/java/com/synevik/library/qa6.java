/*
 * Adapter that lists A2 values as report rows in a RecyclerView. Q rebuilds the row list f from
 * map entries, keeping an entry only if no tags are given or the item's variant carries one of
 * them, and then refreshes the whole list. onBindViewHolder fills each row's title, amount and
 * quantity through the ReportRows helpers.
 */
package com.synevik.library;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.A2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The top-stocks list of the report list (ReportListFragment): one row an item sold, with its
 * quantity and total. f holds the rows shown, after the sort and tag filter last applied.
 */
public class qa6 extends RecyclerView.Adapter<ReportRows.Holder> {

    /**
     * Passed to ReportRows.money when an amount is formatted in onBindViewHolder.
     */
    public final Activity activity;
    public final View rootView;
    /**
     * Q records the sort key the caller used, but rows keep the order of the entries passed in.
     */
    public String sortBy;
    /**
     * Q replaces this list rather than changing it, so a list the caller obtained earlier keeps
     * the old rows.
     */
    public List<A2> f = new ArrayList<>();

    public qa6(Activity activity, List<Map.Entry<String, A2>> entries, String sortBy, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        // An empty tag list switches the filter off, so every entry is shown at first.
        Q(entries, sortBy, new ArrayList<>());
    }

    /** Shows the entries in their order, keeping only items with one of the tags if any are given. */
    public void Q(List<Map.Entry<String, A2>> entries, String sortBy, List<String> tags) {
        this.sortBy = sortBy;
        // A fresh list drops the rows of the previous call before the new entries are added.
        f = new ArrayList<>();
        for (Map.Entry<String, A2> entry : entries) {
            A2 item = entry.getValue();
            // A null or empty list means no filter. With tags ["drinks"], an item tagged
            // ["food","drinks"] is kept, and an item with no variant is dropped.
            if (tags == null || tags.isEmpty() || hasTag(item, tags)) {
                f.add(item);
            }
        }
        // The whole list may have changed, so the view is told to rebind everything.
        notifyDataSetChanged();
    }

    /**
     * Returns false when the item has no variant or the variant has no tags, and true on the first
     * tag found in the list.
     */
    public static boolean hasTag(A2 item, List<String> tags) {
        if (item.getItemVariant() == null || item.getItemVariant().getTags() == null) {
            return false;
        }
        for (String tag : item.getItemVariant().getTags()) {
            if (tags.contains(tag)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ReportRows.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ReportRows.create(parent.getContext());
    }

    @Override
    public void onBindViewHolder(ReportRows.Holder holder, int position) {
        A2 item = f.get(position);
        if (item.getItemVariant() != null) {
            // A missing name or variant name becomes empty, and trim removes the spare space: name
            // "Latte" with no variant name gives "Latte".
            String name = item.getItemVariant().getItemName() != null ? item.getItemVariant().getItemName() : "";
            String vName = item.getItemVariant().getVName() != null ? item.getItemVariant().getVName() : "";
            holder.title.setText((name + " " + vName).trim());
            // The amount is unit price times quantity, so price 3 and qty 4 give 12 before
            // formatting.
            holder.value.setText(ReportRows.money(activity, item.getItemVariant().getPrice() * item.getQty()));
        } else {
            // Rows without a variant show their own title, or "-" if there is none, and no amount.
            holder.title.setText(item.getNonItemTitle() != null ? item.getNonItemTitle() : "-");
            holder.value.setText("");
        }
        // The quantity is shown for both kinds of row.
        holder.detail.setText(ReportRows.qty(item.getQty()));
    }

    @Override
    public int getItemCount() {
        return f.size();
    }
}
