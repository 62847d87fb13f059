package com.synevik.library;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.model.Labels;
import com.eldevio.pos.purchase.fragment.AddEditSupplierFragment;

import java.util.List;

/**
 * The labels chosen for a supplier, shown as coloured tags on the supplier form; a tap on a tag
 * opens the form's label sheet (Q gives the form).
 */
public class cw3 extends RecyclerView.Adapter<cw3.LabelViewHolder> {

    public final List<Labels> labels;

    public final Object owner;

    public AddEditSupplierFragment fragment;

    public cw3(List<Labels> labels, Object owner) {
        this.labels = labels;
        this.owner = owner;
    }

    /** The supplier form that the tags belong to. */
    public void Q(AddEditSupplierFragment fragment) {
        this.fragment = fragment;
    }

    /** notifyDataSetChanged */
    public void u() {
        notifyDataSetChanged();
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_permission_tag, parent, false);
        return new LabelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, int position) {
        Labels label = labels.get(position);
        holder.tag.setText(label.getTitle());
        holder.tag.setTextColor(colour(label.getColour()));
        holder.itemView.setOnClickListener(view -> {
            if (fragment != null) {
                fragment.showTagSheet();
            }
        });
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    /** The label's colour name ("red", "blue", ...) as a colour; black for a name it doesn't know. */
    static int colour(String name) {
        try {
            return Color.parseColor(name);
        } catch (IllegalArgumentException | NullPointerException | StringIndexOutOfBoundsException e) {
            switch (name == null ? "" : name) {
                case "pink":
                    return 0xFFE91E63;
                case "orange":
                    return 0xFFFF9800;
                case "brown":
                    return 0xFF795548;
                case "indigo":
                    return 0xFF3F51B5;
                default:
                    return Color.BLACK;
            }
        }
    }

    public static class LabelViewHolder extends RecyclerView.ViewHolder {
        final TextView tag;

        LabelViewHolder(View itemView) {
            super(itemView);
            tag = itemView.findViewById(R.id.permission_tag);
        }
    }
}
