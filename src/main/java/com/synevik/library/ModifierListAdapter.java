/*
 * Shows a read-only list of sale-item modifiers as two-line rows: the name prefixed with "+ " over
 * a price formatted by the LocaleUtil given at construction. setModifiers, or its twin
 * replaceModifiers, swaps in a copy of the list and rebinds every row. onBindViewHolder reads each
 * row's modifier from that copy by position.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.SaleItemModifier;

import java.util.ArrayList;
import java.util.List;

/** The modifiers of one cart line, each with its price, under the line. */
public final class ModifierListAdapter extends RecyclerView.Adapter<ModifierListAdapter.ViewHolder> {
    public final LocaleUtil localeUtil;
    /**
     * Starts empty, so getItemCount is 0 and no rows bind until setModifiers runs.
     */
    public List<SaleItemModifier> modifiers = new ArrayList<>();

    public ModifierListAdapter(LocaleUtil localeUtil) {
        this.localeUtil = localeUtil;
    }

    public void setModifiers(List<SaleItemModifier> modifiers) {
        // Copying means later changes to the caller's list don't reach the rows until the next
        // call.
        this.modifiers = new ArrayList<>(modifiers);
        notifyDataSetChanged();
    }

    public void replaceModifiers(List<SaleItemModifier> modifiers) {
        setModifiers(modifiers);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; this layout
        // supplies the text1 and text2 views the holder looks up.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SaleItemModifier modifier = modifiers.get(position);
        // A modifier named Cheese shows as "+ Cheese".
        holder.name.setText("+ " + modifier.getName());
        holder.price.setText(localeUtil.formatAmount(modifier.getPrice()));
    }

    @Override
    public int getItemCount() {
        return modifiers.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView price;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            price = view.findViewById(android.R.id.text2);
        }
    }
}
