/*
 * Shows a growing list of printer entries in a RecyclerView, where each entry is a map keyed by
 * short strings. Callers append entries with addItem. onCreateViewHolder inflates one row and
 * caches its views in an ItemViewHolder. onBindViewHolder then fills the name, price and image
 * from that row's map, and sets a click that logs an event and opens the entry's link through the
 * stored context.
 */
package com.synevik.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.eldevio.pos.common.helper.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrinterAdapter extends RecyclerView.Adapter<PrinterAdapter.ItemViewHolder> {

    public Context context;
    /**
     * Rows are bound straight from this list by position, so getItemCount and onBindViewHolder
     * both read it.
     */
    public List<Map<String, Object>> items = new ArrayList<>();

    public PrinterAdapter (Context context) {
        this.context = context;
    }

    public void addItem(Map<String, Object> item) {
        items.add(item);
        // A full data-set notification rebinds every visible row, not only the appended one.
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.printerItem, parent, false);
        return new ItemViewHolder(itemView);
    }

    // Item keys: "n" name, "p" price, "i" image, "l" link opened on click
    @Override
    public void onBindViewHolder(PrinterAdapter.ItemViewHolder holder, int position) {
        Map<String, Object> item = items.get(position);
        // Any value type is accepted here, since it is shown through toString.
        if (item.get("n") != null) {
            holder.name.setText(item.get("n").toString());
        }
        if (item.get("p") != null) {
            holder.price.setText(item.get("p").toString());
        }
        // The "i" value is passed to Glide unconverted, so its runtime type decides how Glide
        // loads it.
        Glide.with(context).load(item.get("i")).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read when the click happens, from the map captured at bind time, and
                // the event is recorded before the view intent starts.
                if (item.get("l") != null) {
                    Constant.addEvent("buy", "printer", item.get("l").toString());
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.get("l").toString()));
                    PrinterAdapter.getContext(PrinterAdapter.this).startActivity(browserIntent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name, subtitle, price;
        public RelativeLayout container;
        public RelativeTimeTextView time;

        public ItemViewHolder(View view) {
            super(view);
            image = ((ImageView) view.findViewById(ViewIds.image));
            price = ((TextView) view.findViewById(ViewIds.price));
            name = ((TextView) view.findViewById(ViewIds.name));
            subtitle = ((TextView) view.findViewById(ViewIds.subtitle));
            container = (RelativeLayout) view.findViewById(ViewIds.container);
            time = ((RelativeTimeTextView) view.findViewById(ViewIds.time));
        }
    }

    /**
     * Static accessor for the adapter's context field, which the row click listener uses to start
     * the view intent.
     */
    public static Context getContext(PrinterAdapter adapter) {
        return adapter.context;
    }
}
