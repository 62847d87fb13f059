package com.synevik.library;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What {@link SwipeActionCallback} reports each drag and swipe phase to, and asks whether dragging
 * and swiping are on.
 */
public interface SwipeActionListener {
    void onSwipeStart(RecyclerView.ViewHolder viewHolder);

    void onDragStart(RecyclerView.ViewHolder viewHolder);

    void onSwiped(RecyclerView.ViewHolder viewHolder);

    void onDragClear(RecyclerView.ViewHolder viewHolder);

    void onSwipeClear(RecyclerView.ViewHolder viewHolder);

    boolean isLongPressDragEnabled();

    boolean isSwipeEnabled();

    boolean isSwipeLocked();

    void drawSwipe(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);

    void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);
}
