package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.LocalSave;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The items of one receipt, shown inside its row of the receipt list (ReceiptAdapter2): each line
 * gives the quantity and name of the item and its amount (unit price times quantity).
 */
public class ReceiptItemsAdapter extends RecyclerView.Adapter<ReceiptItemsAdapter.LineViewHolder> {

    public Context context;
    public List<Map<String, Object>> items = new ArrayList<>();

    /** A null list gives no lines. */
    public ReceiptItemsAdapter(Context context, List<Map<String, Object>> items) {
        this.context = context;
        if (items != null) {
            this.items = items;
        }
    }

    @Override
    public LineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(SummaryLayouts.item_summary, parent, false);
        return new LineViewHolder(v);
    }

    @Override
    public void onBindViewHolder(LineViewHolder holder, int position) {
        Map<String, Object> item = items.get(position);
        double quantity = quantity(item);
        String name = item.get("name") != null ? item.get("name").toString() : "";
        holder.labelText.setText(new DecimalFormat("#.##", Common.getDecimalFormatSymbols()).format(quantity) + " x " + name);
        DecimalFormat df = new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols());
        holder.amountText.setText(LocalSave.getcurrency(context) + df.format(Common.getPrice(item) * quantity));
    }

    /** The sold quantity: "f" for items sold by fraction ("ff" true), "q" otherwise. */
    public static double quantity(Map<String, Object> item) {
        Object value = Boolean.TRUE.equals(item.get("ff")) ? item.get("f") : item.get("q");
        if (value == null) {
            return 0;
        }
        return Double.parseDouble(value.toString());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class LineViewHolder extends RecyclerView.ViewHolder {
        public TextView labelText, amountText;

        public LineViewHolder(View v) {
            super(v);
            labelText = v.findViewById(SummaryIds.summary_label);
            amountText = v.findViewById(SummaryIds.summary_amount);
        }
    }
}
