package com.synevik.library;

/**
 * Asked for the next page by a {@link LoadMoreRecyclerView} once its list is scrolled to the end
 * (the customer search results).
 */
public interface OnRefreshListener {

    void onRefresh();
}
