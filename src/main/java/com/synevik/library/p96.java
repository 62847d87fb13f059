package com.synevik.library;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.A2;
import com.eldevio.pos.common.model.A2Category;
import com.eldevio.pos.report.fragment.CategoryItemListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The top-category list of the report list (ReportListFragment): one row a category, with the
 * quantity of its items sold and their total; a tap opens the category's items. e holds the rows
 * shown, after the sort and tag filter last applied.
 */
public class p96 extends RecyclerView.Adapter<ReportRows.Holder> {

    public final Activity activity;
    public final View rootView;
    public final FragmentManager fragmentManager;
    public String sortBy;
    public List<Map.Entry<String, A2Category>> e = new ArrayList<>();

    public p96(Activity activity, List<Map.Entry<String, A2Category>> entries, String sortBy, View rootView,
               FragmentManager fragmentManager) {
        this.activity = activity;
        this.rootView = rootView;
        this.fragmentManager = fragmentManager;
        this.sortBy = sortBy;
        this.e = new ArrayList<>(entries);
    }

    /** Redraws the list. */
    public void u() {
        notifyDataSetChanged();
    }

    /** Shows the entries in their order, keeping only categories with an item of one of the tags. */
    public void P(List<Map.Entry<String, A2Category>> entries, String sortBy, List<String> tags) {
        this.sortBy = sortBy;
        e = new ArrayList<>();
        for (Map.Entry<String, A2Category> entry : entries) {
            if (tags == null || tags.isEmpty() || hasTag(entry.getValue(), tags)) {
                e.add(entry);
            }
        }
        u();
    }

    public static boolean hasTag(A2Category category, List<String> tags) {
        for (A2 item : category.getItems().values()) {
            if (qa6.hasTag(item, tags)) {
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
        A2Category category = e.get(position).getValue();
        holder.title.setText(category.getCategory() != null ? category.getCategory().getName() : e.get(position).getKey());
        holder.detail.setText(ReportRows.qty(category.getItemCount()));
        holder.value.setText(ReportRows.money(activity, category.getTotalValue()));
        holder.itemView.setOnClickListener(v -> openCategory(category));
    }

    public void openCategory(A2Category category) {
        if (fragmentManager == null) {
            return;
        }
        CategoryItemListFragment fragment = new CategoryItemListFragment();
        fragment.category = category;
        fragmentManager.beginTransaction()
                .addToBackStack("CategoryItemListFragment")
                .add(dt5.Q, fragment, "CategoryItemListFragment")
                .commit();
    }

    @Override
    public int getItemCount() {
        return e.size();
    }
}
