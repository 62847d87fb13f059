/*
 * Turns a Firestore query result into the modifier list it shows and sends row taps to the
 * inventory screen. S empties e, refills it from the snapshot and redraws every row. Binding reads
 * e by position and joins the option names into one line. A tap looks up the row's current
 * position and opens the form only when the context is an InventoryMainActivity.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.com.inventory.activity.InventoryMainActivity;
import com.eldevio.pos.common.model.Modifier;

import com.google.firebase.firestore.QuerySnapshot;
import java.util.ArrayList;
import java.util.List;

/**
 * The modifiers tab's list (ModifierFragment): one row per modifier with its name and options; a
 * tap opens it in the add-modifier form. S(snapshot) shows the modifiers of a query result, e is
 * the list shown.
 */
public class bk4 extends RecyclerView.Adapter<bk4.ModifierRow> {
    /** The modifiers shown. */
    public final List<Modifier> e = new ArrayList<>();
    /**
     * Used only on tap; any other kind of context makes taps do nothing.
     */
    private final Context context;

    public bk4(Context context) {
        this.context = context;
    }

    /** Shows the modifiers of the query result. */
    public void S(QuerySnapshot snapshot) {
        // Clearing first means a null snapshot leaves an empty list rather than the old rows.
        e.clear();
        if (snapshot != null) {
            for (com.google.firebase.firestore.DocumentSnapshot document : snapshot.getDocuments()) {
                Modifier modifier = document.toObject(Modifier.class);
                // Documents that map to null are skipped, so the row count can be lower than the
                // document count.
                if (modifier != null) {
                    e.add(modifier);
                }
            }
        }
        // Redraws all rows, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public ModifierRow onCreateViewHolder(ViewGroup parent, int viewType) {
        // Platform two-line row: text1 gets the name, text2 the options.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ModifierRow(view);
    }

    @Override
    public void onBindViewHolder(ModifierRow holder, int position) {
        Modifier modifier = e.get(position);
        holder.name.setText(modifier.getName());
        StringBuilder options = new StringBuilder();
        if (modifier.getList() != null) {
            for (int i = 0; i < modifier.getList().size(); i++) {
                // A separator goes before every option but the first, so "Small" and "Large" give
                // "Small, Large"; a null option list gives empty text.
                if (i > 0) {
                    options.append(", ");
                }
                options.append(modifier.getList().get(i).getName());
            }
        }
        holder.options.setText(options.toString());
        holder.itemView.setOnClickListener(view -> {
            // Read at click time, not at bind, because rows can shift after binding; NO_POSITION
            // means the row is leaving the list.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && context instanceof InventoryMainActivity) {
                ((InventoryMainActivity) context).openAddModifier(e.get(pos).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return e.size();
    }

    public static class ModifierRow extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView options;

        ModifierRow(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            options = view.findViewById(android.R.id.text2);
        }
    }
}
