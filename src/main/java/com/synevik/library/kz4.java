package com.synevik.library;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

/**
 * OnItemDragListener (BaseRecyclerViewAdapterHelper) under its short names: c(holder, position) a
 * drag starts, b(...) it moves, a(holder, position) it ends.
 */
public interface kz4 extends OnItemDragListener {
    void a(RecyclerView.ViewHolder viewHolder, int position);

    void b(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void c(RecyclerView.ViewHolder viewHolder, int position);

    @Override
    default void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
        c(viewHolder, position);
    }

    @Override
    default void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        b(source, from, target, to);
    }

    @Override
    default void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
        a(viewHolder, position);
    }
}
