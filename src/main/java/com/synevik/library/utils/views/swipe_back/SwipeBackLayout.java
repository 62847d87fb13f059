/*
 * Drags the first child with a ViewDragHelper: the touch overrides feed it events, the callback
 * keeps movement on one axis and reports progress, and a release settles the child either off
 * screen or back to rest. computeScroll drives that settle frame by frame and reports the exit
 * edge only after it ends.
 */
package com.synevik.library.utils.views.swipe_back;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Lets its first child be dragged away to close the screen: the listener hears the drag progress
 * (0 at rest, 1 when the child is a full height or width away) and, once a release passes a
 * quarter of the way or flings, that the child left through which edge. A shorter drag springs back.
 */
public class SwipeBackLayout extends FrameLayout {

    public enum DragEdge { LEFT, TOP, RIGHT, BOTTOM }

    public enum DragDirectMode { EDGE, VERTICAL, HORIZONTAL }

    public interface SwipeBackListener {
        /** fractionAnchor: the drag's progress; fractionScreen: the same share of the screen. */
        void onSwipeProgress(float fractionAnchor, float fractionScreen);

        void onSwipeBack(DragEdge dragEdge);
    }

    /**
     * A release closes once the child is more than this share of the axis length away, e.g. over
     * 500px on a 2000px-tall layout.
     */
    private static final float FINISH_FRACTION = 0.25f;

    private final ViewDragHelper dragHelper;
    private DragDirectMode dragDirectMode = DragDirectMode.EDGE;
    private SwipeBackListener listener;
    private View target;
    /**
     * Set on a closing release and read when settling stops, so onSwipeBack fires after the child
     * has left, not at release.
     */
    private DragEdge leavingEdge;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public void setDragDirectMode(DragDirectMode mode) {
        this.dragDirectMode = mode;
    }

    public void setOnSwipeBackListener(SwipeBackListener listener) {
        this.listener = listener;
    }

    private View target() {
        // The first child is looked up once and kept; with no children nothing can be dragged.
        if (target == null && getChildCount() > 0) {
            target = getChildAt(0);
        }
        return target;
    }

    private boolean vertical() {
        // EDGE counts as vertical here, so only HORIZONTAL drags sideways.
        return dragDirectMode != DragDirectMode.HORIZONTAL;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return target() != null && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (target() == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returns true so the rest of the gesture keeps arriving here.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (leavingEdge != null) {
            // Cleared before the call so the edge is reported once, even though computeScroll
            // keeps running on later frames.
            DragEdge edge = leavingEdge;
            leavingEdge = null;
            if (listener != null) {
                listener.onSwipeBack(edge);
            }
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == target();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Holds the child within one height up or down; the other axis stays at 0.
            return vertical() ? Math.max(-getHeight(), Math.min(getHeight(), top)) : 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return vertical() ? 0 : Math.max(-getWidth(), Math.min(getWidth(), left));
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return vertical() ? getHeight() : 0;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return vertical() ? 0 : getWidth();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            float size = vertical() ? getHeight() : getWidth();
            // A zero size would divide by zero, so progress is then 0; e.g. top 500 on a 2000px
            // layout gives 0.25, passed as both arguments.
            float progress = size == 0 ? 0f : Math.min(1f, Math.abs(vertical() ? top : left) / size);
            if (listener != null) {
                listener.onSwipeProgress(progress, progress);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int offset = vertical() ? releasedChild.getTop() : releasedChild.getLeft();
            float velocity = vertical() ? yvel : xvel;
            int size = vertical() ? getHeight() : getWidth();
            // A fast move counts as a fling only when it heads the same way as the offset, so
            // flicking back toward rest does not close.
            boolean fling = Math.abs(velocity) > dragHelper.getMinVelocity() * 8 && Math.signum(velocity) == Math.signum(offset);
            if (offset != 0 && (Math.abs(offset) > size * FINISH_FRACTION || fling)) {
                // Ends a full axis length away on the offset's side: a child at top 600 of 2000
                // settles at 2000 and reports BOTTOM.
                int end = offset > 0 ? size : -size;
                leavingEdge = vertical() ? (offset > 0 ? DragEdge.BOTTOM : DragEdge.TOP) : (offset > 0 ? DragEdge.RIGHT : DragEdge.LEFT);
                dragHelper.settleCapturedViewAt(vertical() ? 0 : end, vertical() ? end : 0);
            } else {
                dragHelper.settleCapturedViewAt(0, 0);
            }
            // Starts the frames in which computeScroll advances the settle.
            ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
        }
    }
}
