package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Rows of the stock value sheet (HomeStatsAdapter.showItemPriceSheet): one row a variant whose
 * stock is tracked and above zero, valued at its stock times the cost price ("costPrice") or the
 * selling price (anything else), as the home screen adds up its stock value totals. The rows are
 * sorted by value, highest first; emptyView shows when there are none.
 */
public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.PriceViewHolder> {

    public final Context context;
    public final TextView emptyView;
    public String priceType = "sellingPrice";

    /** Every variant added, before filter() keeps those with a stock value. */
    public List<Row> candidates = new ArrayList<>();
    /** The rows shown. */
    public List<Row> rows = new ArrayList<>();

    public PriceAdapter(Context context, TextView emptyView) {
        this.context = context;
        this.emptyView = emptyView;
    }

    public void addVariant(Items item, FirestoreVariant variant) {
        candidates.add(new Row(item, variant));
    }

    /** The variant's stock: its fraction stock when the item is sold in fractions. */
    public double stockOf(Row row) {
        return row.item.getF() ? row.variant.getF() : row.variant.getS();
    }

    public double valueOf(Row row) {
        double unitPrice;
        if (priceType.equalsIgnoreCase("costPrice"))
            unitPrice = row.variant.getCost() == null ? 0 : row.variant.getCost();
        else
            unitPrice = row.variant.getPrice();
        return unitPrice * stockOf(row);
    }

    public void sort() {
        Collections.sort(candidates, new Comparator<Row>() {
            @Override
            public int compare(Row a, Row b) {
                return Double.compare(valueOf(b), valueOf(a));
            }
        });
    }

    public void filter() {
        rows.clear();
        for (Row row : candidates) {
            if (row.variant.getU() && stockOf(row) > 0) {
                rows.add(row);
            }
        }
    }

    public void refresh() {
        if (emptyView != null)
            emptyView.setVisibility(rows.size() == 0 ? View.VISIBLE : View.GONE);
        notifyDataSetChanged();
    }

    @Override
    public PriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.price_sheet_row, parent, false);
        return new PriceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PriceViewHolder holder, int position) {
        Row row = rows.get(position);
        String mCurrency = LocalSave.getcurrency(context);
        DecimalFormat format = new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols());
        String name = row.item.getName();
        if (row.variant.getUnitString() != null && !row.variant.getUnitString().isEmpty())
            name = name + " " + row.variant.getUnitString();
        holder.nameView.setText(name);
        double unitPrice = stockOf(row) == 0 ? 0 : valueOf(row) / stockOf(row);
        holder.detailView.setText(new DecimalFormat("#.###").format(stockOf(row)) + " x " + mCurrency + format.format(unitPrice));
        holder.valueView.setText(mCurrency + format.format(valueOf(row)));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /** An item with one of its variants. */
    public static class Row {
        public final Items item;
        public final FirestoreVariant variant;

        public Row(Items item, FirestoreVariant variant) {
            this.item = item;
            this.variant = variant;
        }
    }

    public class PriceViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView detailView;
        public TextView valueView;

        public PriceViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.priceRowName);
            detailView = view.findViewById(R.id.priceRowDetail);
            valueView = view.findViewById(R.id.priceRowValue);
        }
    }
}
