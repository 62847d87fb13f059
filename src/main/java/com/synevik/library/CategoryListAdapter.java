/*
 * Shows a list of category entries as check boxes and tracks which category ids are ticked. Each
 * entry string is split at its first double underscore into an id and a display name. The adapter
 * keeps its own copies of the entry and selection lists, and each box's change listener edits
 * selectedCategories directly, so callers read the current choice from that field.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The business's categories as a pick list with check boxes. Each entry is "id__name" (as
 * BannerAdapter builds them); the name is shown and selectedCategories holds the chosen ids.
 */
public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder> {

    public final Context context;
    /**
     * The constructor copies both lists so later ticking does not change the caller's lists; null
     * lists leave them empty.
     */
    public List<String> categories = new ArrayList<>();
    public List<String> selectedCategories = new ArrayList<>();

    public CategoryListAdapter(Context context, List<String> categories, List<String> selectedCategories) {
        this.context = context;
        if (categories != null) {
            this.categories.addAll(categories);
        }
        if (selectedCategories != null) {
            this.selectedCategories.addAll(selectedCategories);
        }
    }

    /**
     * Replaces the entries with a copy and redraws every row; passing null throws from the
     * ArrayList copy.
     */
    public void setCategories(List<String> categories) {
        this.categories = new ArrayList<>(categories);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole selection, dropping ticks made so far, and redraws so the boxes match.
     */
    public void setSelectedIds(List<String> ids) {
        selectedCategories = new ArrayList<>(ids);
        notifyDataSetChanged();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_check_row, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        String entry = categories.get(position);
        // The split uses the first double underscore: "c12__Drinks" gives id "c12" and name
        // "Drinks"; an entry without one uses the whole string as both id and name.
        int split = entry.indexOf("__");
        String id = split >= 0 ? entry.substring(0, split) : entry;
        String name = split >= 0 ? entry.substring(split + 2) : entry;
        // A recycled holder still carries the previous row's listener, so it is cleared before
        // setChecked or the old row's id would be added or removed.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setText(name);
        holder.check.setChecked(selectedCategories.contains(id));
        // The listener captures this row's id; adding checks for duplicates, and removing drops
        // one occurrence.
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                if (!selectedCategories.contains(id)) {
                    selectedCategories.add(id);
                }
            } else {
                selectedCategories.remove(id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox check;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.sf_check_row);
        }
    }
}
