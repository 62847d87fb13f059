package com.synevik.library;

/**
 * View tag keys that {@link SwipeActionCallback} marks a holder's view with while it is swiped or
 * dragged: the adapter library's own ids.
 */
public final class ViewTags {
    public static final int SWIPE_TAG = com.chad.library.R.id.BaseQuickAdapter_swiping_support;
    public static final int DRAG_TAG = com.chad.library.R.id.BaseQuickAdapter_dragging_support;

    private ViewTags() {
    }
}
