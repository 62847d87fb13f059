package com.synevik.library;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.Modifier;

import com.google.firebase.firestore.QuerySnapshot;
import java.util.ArrayList;
import java.util.List;

/**
 * The modifier list of the variant editor: one check box a modifier of the business (R fills it
 * from a query result), Y ticks the variant's modifier ids, T gives the ids ticked, and the kk4
 * set with S is told on each change.
 */
public class nk4 extends RecyclerView.Adapter<nk4.ModifierRow> {
    private final Context context;
    public final List<Modifier> e = new ArrayList<>();
    public final List<String> f = new ArrayList<>();
    private kk4 listener;

    public nk4(Context context) {
        this.context = context;
    }

    public void S(kk4 listener) {
        this.listener = listener;
    }

    /** The ids of the modifiers ticked. */
    public List<String> T() {
        return new ArrayList<>(f);
    }

    /** Ticks the given modifier ids. */
    public void Y(ArrayList<String> selected) {
        f.clear();
        if (selected != null) {
            f.addAll(selected);
        }
        notifyDataSetChanged();
    }

    /** Shows the modifiers of the query result. */
    public void R(QuerySnapshot snapshot) {
        e.clear();
        if (snapshot != null) {
            for (com.google.firebase.firestore.DocumentSnapshot document : snapshot.getDocuments()) {
                Modifier modifier = document.toObject(Modifier.class);
                if (modifier != null) {
                    e.add(modifier);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ModifierRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModifierRow(new CheckBox(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ModifierRow holder, int position) {
        Modifier modifier = e.get(position);
        holder.box.setOnCheckedChangeListener(null);
        holder.box.setText(modifier.getName());
        holder.box.setChecked(f.contains(modifier.getId()));
        holder.box.setOnCheckedChangeListener((button, checked) -> {
            String id = modifier.getId();
            if (checked) {
                if (!f.contains(id)) {
                    f.add(id);
                }
            } else {
                f.remove(id);
            }
            if (listener != null) {
                listener.a();
            }
        });
    }

    @Override
    public int getItemCount() {
        return e.size();
    }

    public static class ModifierRow extends RecyclerView.ViewHolder {
        final CheckBox box;

        ModifierRow(CheckBox box) {
            super(box);
            this.box = box;
        }
    }
}
