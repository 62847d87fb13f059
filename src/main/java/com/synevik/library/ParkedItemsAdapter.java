/*
 * Shows each SaleItem of the given list as a two-line row of the platform's simple_list_item_2
 * layout, with the title above the quantity. The adapter keeps the caller's list itself, not a
 * copy, so later changes to that list show only after a notify call.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.SaleItem;

import java.util.List;

/** The lines of a saved (parked) sale, shown when its row in the cart's list is opened. */
public final class ParkedItemsAdapter extends RecyclerView.Adapter<ParkedItemsAdapter.ViewHolder> {
    public final Context context;
    public final List<SaleItem> items;

    public ParkedItemsAdapter(Context context, List<SaleItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SaleItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // Turns the quantity into text first, because an int passed straight to setText would be
        // looked up as a string resource id.
        holder.detail.setText(String.valueOf(item.getQuantity()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView detail;

        public ViewHolder(View view) {
            super(view);
            // text1 and text2 are the two TextViews of simple_list_item_2, the layout inflated in
            // onCreateViewHolder.
            title = view.findViewById(android.R.id.text1);
            detail = view.findViewById(android.R.id.text2);
        }
    }
}
