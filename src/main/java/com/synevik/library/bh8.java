/*
 * Lists a variant's recipe entries in the platform's two-line list row, with the ingredient name
 * above and the quantity below. The list e is public and is set or filled by the caller; nothing
 * here notifies the RecyclerView when it changes.
 */
package com.synevik.library;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.RecipeEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The recipe of a variant on its editor: one row an ingredient with the quantity used; e is the
 * list shown.
 */
public class bh8 extends RecyclerView.Adapter<bh8.RecipeRow> {
    private final Activity activity;
    public List<RecipeEntry> e = new ArrayList<>();

    public bh8(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecipeRow onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_2 provides the text1 and text2 views that RecipeRow looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new RecipeRow(view);
    }

    @Override
    public void onBindViewHolder(RecipeRow holder, int position) {
        RecipeEntry entry = e.get(position);
        holder.name.setText(entry.getIngredientName());
        // Shows the quantity in its plain Java text form, with no unit and no locale formatting.
        holder.qty.setText(String.valueOf(entry.getQty()));
    }

    @Override
    public int getItemCount() {
        // Because e is public, a caller may set it to null; the count is then 0, so no row is
        // bound.
        return e == null ? 0 : e.size();
    }

    public static class RecipeRow extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView qty;

        RecipeRow(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            qty = view.findViewById(android.R.id.text2);
        }
    }
}
