package com.synevik.library;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.Items;

import java.util.List;

/**
 * The inventory's item list under its obfuscated name: hands on to InventoryItemAdapter (a final
 * class, so wrapped rather than extended). V(items) shows those items, W() clears them, X(text)
 * filters them by name or unit, f is the list shown.
 */
public class om3 extends RecyclerView.Adapter<InventoryItemAdapter.ItemViewHolder> {
    private final InventoryItemAdapter itemAdapter;
    /** The items shown (visibleItems). */
    public final List<Items> f;

    public om3(Context context, List<Items> items, boolean flag) {
        itemAdapter = new InventoryItemAdapter(context, items, flag);
        f = itemAdapter.getVisibleItems();
        // InventoryItemAdapter refreshes itself; the RecyclerView watches this adapter.
        itemAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
        itemAdapter.setParentAdapter(this);
    }

    /** addItem */
    public void T(Items item) {
        itemAdapter.addItem(item);
    }

    /** setItems */
    public void V(List<Items> items) {
        itemAdapter.setItems(items);
    }

    /** clearItems */
    public void W() {
        itemAdapter.clearItems();
    }

    /** filter */
    public void X(String text) {
        itemAdapter.filter(text);
    }

    @Override
    public InventoryItemAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return itemAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(InventoryItemAdapter.ItemViewHolder holder, int position) {
        itemAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return itemAdapter.getItemCount();
    }
}
