package com.synevik.library;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * The status buttons of an order card under the obfuscated name OrderAdapter uses: its twin
 * {@link StatusAdapter} binds the buttons, and a press moves the order through
 * {@link OrderAdapter#updateStatus}.
 */
public class p97 extends StatusAdapter {

    public final OrderAdapter orderAdapter;
    public final OrderAdapter.OrderViewHolder orderHolder;

    public p97(Context context, List<String> statuses, OrderAdapter adapter, String currentStatus,
               OrderAdapter.OrderViewHolder holder) {
        super(context, statuses, null, currentStatus, null);
        this.orderAdapter = adapter;
        this.orderHolder = holder;
    }

    @Override
    public void onBindViewHolder(final ButtonViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderAdapter.updateStatus(orderHolder, statuses.get(holder.getAdapterPosition()));
            }
        };
        holder.statusButton.setOnClickListener(click);
        holder.rejectedButton.setOnClickListener(click);
    }
}
