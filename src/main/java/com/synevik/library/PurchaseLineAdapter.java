/*
 * Shows each line of a purchase as a row: the item name with its variant in parentheses, the
 * quantity times the unit cost, and the line amount. Money is formatted with the app's saved
 * number pattern and currency. The constructor copies the given lines into the adapter's own list,
 * so later changes to the caller's list do not reach the adapter.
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
import com.eldevio.pos.common.model.Purchase;
import com.eldevio.pos.common.model.PurchaseItems;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The lines of a saved purchase in the purchase list's items sheet (PurchaseAdapter): item and
 * variant, quantity times cost, and the line's amount.
 */
public class PurchaseLineAdapter extends RecyclerView.Adapter<t8.LineViewHolder> {

    public final Context context;
    /**
     * Never null: a null list from the caller leaves it empty, and getItemCount then returns 0.
     */
    public final List<PurchaseItems> lines = new ArrayList<>();
    public final Purchase purchase;

    public PurchaseLineAdapter(Context context, List<PurchaseItems> lines, Purchase purchase) {
        this.context = context;
        if (lines != null) {
            this.lines.addAll(lines);
        }
        this.purchase = purchase;
    }

    @Override
    public t8.LineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new t8.LineViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.purchase_line_item, parent, false));
    }

    @Override
    public void onBindViewHolder(t8.LineViewHolder holder, int position) {
        PurchaseItems line = lines.get(position);
        String variant = line.getVn() != null && !line.getVn().isEmpty() ? " (" + line.getVn() + ")" : "";
        holder.name.setText((line.getIn() == null ? "" : line.getIn()) + variant);
        // getU picks which of the line's two quantities counts: getS when true, getF otherwise.
        // The amount below multiplies this same quantity by the cost getC.
        double quantity = line.getU() ? line.getS() : line.getF();
        DecimalFormat money = new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols());
        String currency = LocalSave.getcurrency(context);
        // The quantity prints with up to three decimals and US symbols, whatever the saved number
        // system is. For example, 2.5 prints "2.5" and 3.0 prints "3". With a cost of 40 the row
        // reads "2.5 × " followed by the currency and 40 in the saved pattern.
        holder.quantity.setText(new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US)).format(quantity)
                + " × " + currency + money.format(line.getC()));
        // For example, a quantity of 2.5 at a cost of 40 gives 100, which is then formatted with
        // the saved pattern and prefixed with the currency.
        holder.amount.setText(currency + money.format(quantity * line.getC()));
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }
}
