package com.synevik.library;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.com.inventory.activity.ItemEditorActivity;
import com.eldevio.pos.common.model.FirestoreVariant;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The item editor's variant list (ItemEditorActivity, advanced mode): one row a variant, showing
 * its name (its unit, else the item's name) and price; a tap opens the variant in the editor's
 * variant sheet. Z(list) shows the item's variants (the same list objects, so the editor's
 * price edits reach them), h0() hands them back in shown order, u() redraws, and the lb8 set with
 * r0 is told when the variants change.
 */
public class ac8 extends RecyclerView.Adapter<ac8.VariantViewHolder> {

    private final Context context;
    private final List<FirestoreVariant> variants = new ArrayList<>();
    private lb8 listener;

    public ac8(Context context) {
        this.context = context;
    }

    /** Shows the given variants in their order. */
    public void Z(List<FirestoreVariant> list) {
        variants.clear();
        variants.addAll(list);
        notifyDataSetChanged();
        if (listener != null) {
            listener.a();
        }
    }

    /** The listener told when the variants change. */
    public void r0(lb8 listener) {
        this.listener = listener;
    }

    /** Redraws every row. */
    public void u() {
        notifyDataSetChanged();
    }

    /** The variants as shown. */
    public List<FirestoreVariant> h0() {
        return variants;
    }

    /** The rows' variants (the same list as h0). */
    public List<FirestoreVariant> g0() {
        return variants;
    }

    @Override
    public VariantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return new VariantViewHolder(row);
    }

    @Override
    public void onBindViewHolder(VariantViewHolder holder, int position) {
        FirestoreVariant variant = variants.get(position);
        String name = variant.getUnitString() != null && !variant.getUnitString().isEmpty()
                ? variant.getUnitString() : variant.getItemName();
        holder.text.setText(name + "  " + new DecimalFormat("0.00").format(variant.getPrice()));
        holder.itemView.setOnClickListener(view ->
                ((ItemEditorActivity) context).openVariantEditor(holder.getAdapterPosition(), ""));
    }

    @Override
    public int getItemCount() {
        return variants.size();
    }

    static class VariantViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        VariantViewHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
