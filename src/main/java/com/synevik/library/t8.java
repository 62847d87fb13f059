/*
 * Binds each PrePurchase in the list e to a row showing the item name with its variant's unit in
 * brackets, the quantity times the unit cost, and the line amount. Money is formatted with the
 * business's saved number pattern and currency symbol. The list passed to the constructor is kept,
 * not copied, and Q refills that same object in place before a full redraw. A tap asks the hosting
 * AddPurchaseActivity to reopen the variant sheet for that line's item and selected variant.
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
import com.eldevio.pos.common.model.PrePurchase;
import com.eldevio.pos.purchase.activity.AddPurchaseActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * The lines of the purchase form (AddPurchaseActivity): item and variant, quantity times cost and
 * the line's amount; tapping a line opens its quantity and cost sheet again.
 */
public class t8 extends RecyclerView.Adapter<t8.LineViewHolder> {

    /**
     * Read for the LocalSave lookups on every bind and cast to AddPurchaseActivity on a tap, so it
     * must be that activity and not an application context.
     */
    public final Context context;

    /** The lines shown. */
    public final List<PrePurchase> e;

    public t8(Context context, List<PrePurchase> lines) {
        this.context = context;
        this.e = lines;
    }

    /** Shows these lines instead. */
    public void Q(List<PrePurchase> lines) {
        // Because e is cleared before lines is read, lines must be a different object from e, or
        // the list ends up empty; e must also be mutable.
        e.clear();
        e.addAll(lines);
        // Redraws every row, since no finer change is reported.
        notifyDataSetChanged();
    }

    @Override
    public LineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false so the row is not attached here; the RecyclerView attaches it itself.
        return new LineViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.purchase_line_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LineViewHolder holder, int position) {
        PrePurchase line = e.get(position);
        // The suffix is added only when a variant is selected and has a unit string: item "Rice"
        // with unit "1kg" shows "Rice (1kg)", otherwise just "Rice".
        String variant = line.getSelected() != null && line.getSelected().getUnitString() != null
                ? " (" + line.getSelected().getUnitString() + ")" : "";
        holder.name.setText(line.getItems().getName() + variant);
        // The item's flag picks which of the line's two counts is the quantity: getF when it is
        // set, getS otherwise.
        double quantity = line.getItems().getF() ? line.getF() : line.getS();
        // Built on each bind from the saved pattern, so a pattern change shows on the next redraw.
        DecimalFormat money = new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols());
        String currency = LocalSave.getcurrency(context);
        // The quantity keeps up to three decimals with US symbols, whatever the money pattern is:
        // 2.5 at a cost of 40 shows "2.5 × " followed by the currency and the formatted 40.
        holder.quantity.setText(new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US)).format(quantity)
                + " × " + currency + money.format(line.getCost_price()));
        // Multiplies before formatting, so 2.5 × 40 is formatted once, as 100.
        holder.amount.setText(currency + money.format(quantity * line.getCost_price()));
        holder.itemView.setOnClickListener(view -> {
            // Reads the position at tap time, not the bound position, because rows can move
            // without being bound again; NO_POSITION means the row is leaving, and the tap is
            // dropped.
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                PrePurchase tapped = e.get(at);
                ((AddPurchaseActivity) context).showVariantDialog(tapped.getItems(), context, null, tapped.getSelected());
            }
        });
    }

    @Override
    public int getItemCount() {
        return e.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding does not search the view
     * tree again.
     */
    public static class LineViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView quantity;
        public final TextView amount;

        public LineViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.purchase_line_name);
            quantity = itemView.findViewById(R.id.purchase_line_quantity);
            amount = itemView.findViewById(R.id.purchase_line_amount);
        }
    }
}
