/*
 * Shows each line of a sale as a row of two text views, the line's title above its quantity, in
 * the order of the list given to the constructor.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.SaleItem;

import java.util.ArrayList;
import java.util.List;

/** The sale's lines on the status screen (title and quantity); none when given no list. */
public final class w67 extends RecyclerView.Adapter<w67.ViewHolder> {
    public final Context context;
    public final List<SaleItem> items;

    public w67(Context context, List<SaleItem> items) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 rather than failing; a list
        // given is kept as is, not copied.
        this.items = items != null ? items : new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform's two-line layout supplies the text1 and text2 views the holder looks up.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SaleItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // String.valueOf turns the quantity into text; setText with a bare int would be read as a
        // resource id.
        holder.quantity.setText(String.valueOf(item.getQuantity()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView quantity;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            quantity = view.findViewById(android.R.id.text2);
        }
    }
}
