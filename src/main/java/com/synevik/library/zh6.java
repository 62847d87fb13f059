/*
 * Shows each ValueSettings in d as one horizontal row built in code, with no layout file: a name
 * that takes the spare width and an amount with the business currency in front. Callers fill d
 * with P, empty it with Q, and then notify the adapter themselves. getItemCount reads d directly,
 * so a change made without a notify leaves the list out of step with d.
 */
package com.synevik.library;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.ValueSettings;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The charge rows under an online order's cart (delivery, tax, packing): one row a charge, its
 * name and amount in the business currency (a percentage charge also shows its rate).
 */
public class zh6 extends RecyclerView.Adapter<zh6.ViewHolder> {
    private final Context context;
    /** The rows. */
    public final List<ValueSettings> d = new ArrayList<>();

    public zh6(Context context) {
        this.context = context;
    }

    /** Adds a row (the caller notifies). */
    public void P(ValueSettings row) {
        d.add(row);
    }

    /** Removes every row (the caller notifies). */
    public void Q() {
        d.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(parent.getContext());
        TextView value = new TextView(parent.getContext());
        // Width 0 with weight 1 lets the name take all the width the value does not need, which
        // pushes the amount to the right edge.
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(value);
        return new ViewHolder(row, name, value);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ValueSettings row = d.get(position);
        // A row with p set gets its a value added after the name as a percentage in parentheses;
        // any other row shows only its name.
        holder.name.setText(row.p ? row.name + " (" + row.a + "%)" : row.name);
        // The number pattern comes from LocalSave on every bind, while the US symbols keep the
        // decimal point a dot whatever the device locale is.
        holder.value.setText(LocalSave.getcurrency(context) + " "
                + new DecimalFormat(LocalSave.getNumberSystem(context), new DecimalFormatSymbols(Locale.US)).format(row.v));
    }

    @Override
    public int getItemCount() {
        return d.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView value;

        ViewHolder(LinearLayout row, TextView name, TextView value) {
            super(row);
            this.name = name;
            this.value = value;
        }
    }
}
