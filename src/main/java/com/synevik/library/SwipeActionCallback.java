/*
 * Adapts RecyclerView's ItemTouchHelper gestures to a SwipeActionListener. It reports drag and
 * swipe starts, ends and moves, and lets the listener paint the area a swipe uncovers. Start
 * events set a boolean tag on the item view, and clearView reads those tags so onDragClear or
 * onSwipeClear fires only for a gesture that really began, then resets them. Items accepted by
 * isSpecialViewType get zero movement flags and are skipped by the callbacks that test it. The
 * listener may be null, and each call into it is guarded.
 */
package com.synevik.library;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeActionCallback extends ItemTouchHelper.Callback {

    /**
     * Fraction of the item's size it must be swiped before it counts as swiped; 0.1 means a tenth.
     */
    public float swipeThreshold = .1f;
    /**
     * Fraction of overlap with a target needed before a move is considered, returned from
     * getMoveThreshold.
     */
    public float moveThreshold = .7f;
    public int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    /**
     * Swipes go only toward END, while dragging is allowed in all four directions.
     */
    public int swipeFlags = ItemTouchHelper.END;

    public SwipeActionListener listener;

    public SwipeActionCallback(SwipeActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // The action state is tested first because viewHolder is null when selection returns to
        // idle, and isSpecialViewType would dereference it.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isSpecialViewType(viewHolder)) {
            if (listener != null) {
                listener.onSwipeStart(viewHolder);
            }
            viewHolder.itemView.setTag(ViewTags.SWIPE_TAG, true);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && !isSpecialViewType(viewHolder)) {
            if (listener != null) {
                listener.onDragStart(viewHolder);
            }
            viewHolder.itemView.setTag(ViewTags.DRAG_TAG, true);
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        if (!isSpecialViewType(viewHolder)) {
            if (listener != null) {
                listener.onSwiped(viewHolder);
            }
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (isSpecialViewType(viewHolder)) {
            return;
        }

        // The tag is null on a view where no drag started, so it is checked before being unboxed
        // to boolean.
        if (viewHolder.itemView.getTag(ViewTags.DRAG_TAG) != null && (boolean) viewHolder.itemView.getTag(ViewTags.DRAG_TAG)) {
            if (listener != null) {
                listener.onDragClear(viewHolder);
            }
            viewHolder.itemView.setTag(ViewTags.DRAG_TAG, false);
        }

        if (viewHolder.itemView.getTag(ViewTags.SWIPE_TAG) != null && (boolean) viewHolder.itemView.getTag(ViewTags.SWIPE_TAG)) {
            if (listener != null) {
                listener.onSwipeClear(viewHolder);
            }
            viewHolder.itemView.setTag(ViewTags.SWIPE_TAG, false);
        }
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (isSpecialViewType(viewHolder)) {
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        }

        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        if (listener != null) {
            return listener.isLongPressDragEnabled();
        }
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swiping needs a listener that enables it and does not currently lock it.
        return listener != null && listener.isSwipeEnabled() && !listener.isSwipeLocked();
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isSpecialViewType(viewHolder)) {
            View view = viewHolder.itemView;
            c.save();
            // Positive dX moves the item right, so the uncovered strip runs from the left edge to
            // left+dX; otherwise it runs from right+dX to the right edge. The canvas is translated
            // to that strip's top-left so the listener draws from local coordinates. Example: left
            // 0 and dX 120 clip x from 0 to 120.
            if (dX > 0) {
                c.clipRect(view.getLeft(), view.getTop(), view.getLeft() + dX, view.getBottom());
                c.translate(view.getLeft(), view.getTop());
            } else {
                c.clipRect(view.getRight() + dX, view.getTop(), view.getRight(), view.getBottom());
                c.translate(view.getRight() + dX, view.getTop());
            }

            if (listener != null) {
                listener.drawSwipe(c, viewHolder, dX, dY, isCurrentlyActive);
            }

            // Restoring undoes both the clip and the translation, so drawing of other items is not
            // affected.
            c.restore();
        }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // A move is accepted only between items of the same view type.
        return source.getItemViewType() == target.getItemViewType();
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        // ItemTouchHelper calls this only after onMove returned true, so the listener hears only
        // of moves between items of the same view type.
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        if (listener != null) {
            listener.onItemMove(viewHolder, target);
        }
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
        return current.getItemViewType() == target.getItemViewType();
    }

    // view types that can be neither dragged nor swiped
    public final boolean isSpecialViewType(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getItemViewType() == 268435729
                || viewHolder.getItemViewType() == 268436002
                || viewHolder.getItemViewType() == 268436275
                || viewHolder.getItemViewType() == 268436821;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    @Override
    public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        return moveThreshold;
    }
}
