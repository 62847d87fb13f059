/*
 * Lists tables as report rows: each entry pairs a table key with its bills, and binding a row
 * shows the key, how many bills it holds and their summed total formatted as money.
 */
package com.synevik.library;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.A1;

import java.util.List;
import java.util.Map;

/**
 * The top tables (TopTableFragment): one row a table, with its number of orders and their total.
 */
public class pa6 extends RecyclerView.Adapter<ReportRows.Holder> {

    public final List<Map.Entry<String, List<A1>>> tables;

    public pa6(List<Map.Entry<String, List<A1>>> tables) {
        this.tables = tables;
    }

    @Override
    public ReportRows.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ReportRows.create(parent.getContext());
    }

    @Override
    public void onBindViewHolder(ReportRows.Holder holder, int position) {
        Map.Entry<String, List<A1>> table = tables.get(position);
        // The total is summed again on each bind; bills of 12.5 and 7.5 show 20 as money, and the
        // count line shows 2.
        double total = 0;
        for (A1 bill : table.getValue()) {
            total += bill.getTotal();
        }
        holder.title.setText(table.getKey());
        holder.detail.setText(String.valueOf(table.getValue().size()));
        holder.value.setText(ReportRows.money(holder.itemView.getContext(), total));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return tables == null ? 0 : tables.size();
    }
}
