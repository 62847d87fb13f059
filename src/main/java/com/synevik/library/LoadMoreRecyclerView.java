package com.synevik.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that asks its {@link OnRefreshListener} for more rows when it is scrolled down
 * to its end (the customer search results, SearchCustomersFragment).
 */
public class LoadMoreRecyclerView extends RecyclerView {

    public OnRefreshListener loadMoreListener;

    public LoadMoreRecyclerView(@NonNull Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets the listener asked for the next page. */
    public void l(OnRefreshListener listener) {
        loadMoreListener = listener;
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // only a scroll down that cannot go further asks for more
                if (dy > 0 && !recyclerView.canScrollVertically(1) && loadMoreListener != null) {
                    loadMoreListener.onRefresh();
                }
            }
        });
    }
}
