/*
 * Shows the charge type strings in a RecyclerView using the platform's one-line item layout, and
 * reports a tapped type to the listener. Every tap first dismisses the dialog given at
 * construction, then calls the listener; with none set, a tap only closes the dialog. The list is
 * kept by reference, so its owner must notify the adapter after changing it.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The fee types offered by the cart's charge selector (delivery, package, service, other). A tap
 * closes the sheet and hands the type to the listener.
 */
public final class ChargeTypeAdapter extends RecyclerView.Adapter<ChargeTypeAdapter.ViewHolder> {
    public final Context context;
    public final List<String> chargeTypes;
    public final android.app.Dialog dialog;
    /**
     * Stays null until setListener is called, and can be replaced at any time.
     */
    public ChargeSelectionListener listener;

    public ChargeTypeAdapter(Context context, List<String> chargeTypes, android.app.Dialog dialog) {
        this.context = context;
        this.chargeTypes = chargeTypes;
        this.dialog = dialog;
    }

    public void setListener(ChargeSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_1 holds a single TextView with id text1, which ViewHolder looks up.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String chargeType = chargeTypes.get(position);
        holder.name.setText(chargeType);
        // The lambda captures the string bound to this position; rebinding the holder replaces the
        // click listener with one for the new type.
        holder.itemView.setOnClickListener(v -> {
            // The dialog is dismissed before the callback, so the listener sees the dialog already
            // closed.
            dialog.dismiss();
            if (listener != null) {
                listener.onChargeTypeSelected(chargeType);
            }
        });
    }

    @Override
    public int getItemCount() {
        return chargeTypes.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
        }
    }
}
