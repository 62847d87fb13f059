/*
 * Lists one item's variants (getPrice_unit) as chips and keeps the item's selected variant in step
 * with the item's row in the picker. The constructor binds that row at once. A chip tap stores the
 * tapped variant as the item's selection, redraws every chip so only that one is marked, and
 * rebinds the row through the picker adapter. It then asks the host to open the variant's sheet,
 * so the context must be an AddPurchaseActivity.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.purchase.activity.AddPurchaseActivity;

import java.text.DecimalFormat;

/**
 * The variants of one item in the purchase form's item picker (PurchaseItemAdapter), as chips
 * under the item: the selected one is marked and its price, stock and quantity fill the item's
 * row; tapping a chip selects it and opens its quantity and cost sheet.
 */
public class PurchaseVariantAdapter extends RecyclerView.Adapter<PurchaseVariantAdapter.VariantViewHolder> {

    public final Context context;
    public final Items item;
    public final PurchaseItemAdapter itemAdapter;
    public final PurchaseItemAdapter.ItemViewHolder itemHolder;

    public PurchaseVariantAdapter(Context context, Items item, PurchaseItemAdapter itemAdapter,
                                  PurchaseItemAdapter.ItemViewHolder itemHolder) {
        this.context = context;
        this.item = item;
        this.itemAdapter = itemAdapter;
        this.itemHolder = itemHolder;
        // Binding here fills the row before any chip is drawn, using whatever selection the item
        // already holds.
        itemAdapter.bindPurchaseItem(itemHolder, item);
    }

    @Override
    public VariantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VariantViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.purchase_variant_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(VariantViewHolder holder, int position) {
        FirestoreVariant variant = item.getPrice_unit().get(position);
        // A chip shows the variant's unit text. When that text is null or empty, the chip shows
        // the price with the currency instead.
        String label = variant.getUnitString() != null && !variant.getUnitString().isEmpty()
                ? variant.getUnitString()
                : LocalSave.getcurrency(context) + new DecimalFormat(LocalSave.getNumberSystem(context),
                Common.getDecimalFormatSymbols()).format(variant.getPrice());
        holder.label.setText(label);
        // A chip is marked only when both ids exist and match, so a variant without an id is never
        // marked.
        holder.label.setSelected(item.getSelected_list() != null
                && variant.getId() != null && variant.getId().equals(item.getSelected_list().getId()));
        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time, not at bind time, because the list may have
            // changed since binding. NO_POSITION means the chip is leaving the list, so the tap is
            // dropped.
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            item.setSelected_list(item.getPrice_unit().get(at));
            // The whole list is refreshed because the chip marked before must be unmarked as well
            // as the new one marked.
            notifyDataSetChanged();
            itemAdapter.bindPurchaseItem(itemHolder, item);
            ((AddPurchaseActivity) context).showVariantDialog(item, context, (cn3) itemAdapter, item.getSelected_list());
        });
    }

    @Override
    public int getItemCount() {
        // Reads the item's variant list on every call, so the count follows any change to that
        // list.
        return item.getPrice_unit().size();
    }

    public static class VariantViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public VariantViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.purchase_variant_label);
        }
    }
}
