/*
 * Shows a business's categories as padded text rows in a RecyclerView: R replaces the rows with
 * the result of a Firestore query, each row is tinted with its category's colour, and a tap hands
 * that category to the editor activity and dismisses the sheet.
 */
package com.synevik.library;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.com.inventory.activity.ItemEditorActivity;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.model.Category;

import com.google.firebase.firestore.QuerySnapshot;
import java.util.ArrayList;
import java.util.List;

/**
 * The item editor's category picker grid (ItemEditorActivity.showCategoryPicker): R(snapshot)
 * shows the business's categories; tapping one sets it as the item's category and closes the
 * sheet.
 */
public class lj0 extends RecyclerView.Adapter<lj0.CategoryViewHolder> {

    private final ItemEditorActivity activity;
    private final BottomSheetDialog dialog;
    private final List<Category> categories = new ArrayList<>();

    public lj0(ItemEditorActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /** Shows the categories of the query result. */
    public void R(QuerySnapshot snapshot) {
        // Clearing first makes each query result replace the rows instead of adding to them; an
        // empty result leaves an empty grid.
        categories.clear();
        categories.addAll(snapshot.toObjects(Category.class));
        notifyDataSetChanged();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(activity);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 12 dp to pixels; at density 2.0 this gives 24 px of padding on every side.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return new CategoryViewHolder(row);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.text.setText(category.getName());
        holder.text.setTextColor(Constant.getColour(category.getColour(), activity));
        // The listener captures this position's category, so a recycled holder gets a new listener
        // on every bind.
        holder.text.setOnClickListener(v -> {
            activity.setCategory(category);
            dialog.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        CategoryViewHolder(TextView itemView) {
            super(itemView);
            // The row view is itself the TextView, so no lookup by id is needed.
            text = itemView;
        }
    }
}
