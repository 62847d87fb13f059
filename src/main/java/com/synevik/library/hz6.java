package com.synevik.library;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The item shape picker under its obfuscated name: hands on to ShapeAdapter (a final class, so
 * wrapped rather than extended), telling the iz6 listener which shape was picked. T(colour) tints
 * the shapes with a colour by name, U(shape) marks the shape of that name as selected.
 */
public class hz6 extends RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder> {
    private final ShapeAdapter shapeAdapter;

    public hz6(Context context, iz6 listener) {
        shapeAdapter = new ShapeAdapter(context, listener::a);
        // ShapeAdapter refreshes itself; the RecyclerView watches this adapter.
        shapeAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    /** setColourByName */
    public void T(String color) {
        shapeAdapter.setColourByName(color);
    }

    /** selectByShape */
    public void U(String shape) {
        shapeAdapter.selectByShape(shape);
    }

    @Override
    public ShapeAdapter.ShapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return shapeAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ShapeAdapter.ShapeViewHolder holder, int position) {
        shapeAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return shapeAdapter.getItemCount();
    }
}
