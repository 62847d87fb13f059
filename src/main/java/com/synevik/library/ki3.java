package com.synevik.library;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

/**
 * The charge lines of a receipt (tax, discount, delivery ...) under the obfuscated name the
 * receipt screen uses: hands on to ItemSummaryAdapter.
 */
public class ki3 extends RecyclerView.Adapter<ItemSummaryAdapter.SummaryViewHolder> {

    private final ItemSummaryAdapter adapter;

    public ki3(Context context, List<? extends Map<String, ?>> charges) {
        adapter = new ItemSummaryAdapter(context, (List<Map<String, Object>>) (List<?>) charges);
    }

    @Override
    public ItemSummaryAdapter.SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemSummaryAdapter.SummaryViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }
}
