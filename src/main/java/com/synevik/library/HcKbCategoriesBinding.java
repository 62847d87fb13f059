/*
 * Wraps the inflated hckb_categories layout: inflate or bind looks up the recycler view, the
 * placeholder and the search field by id once and keeps them as fields, so callers use
 * binding.recyclerView and the rest instead of searching the view tree. A missing view fails at
 * bind time, with the id's resource name in the message.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.synevik.library.utils.views.search_view.SearchFieldView;

/** Binding for R.layout.hckb_categories: the list, its placeholder and the search field over it. */
public final class HcKbCategoriesBinding implements ViewBinding {
    public final FrameLayout content;
    public final RecyclerView recyclerView;
    public final KbPlaceholderView placeholder;
    public final SearchFieldView searchView;

    private HcKbCategoriesBinding(FrameLayout content, RecyclerView recyclerView, KbPlaceholderView placeholder, SearchFieldView searchView) {
        this.content = content;
        this.recyclerView = recyclerView;
        this.placeholder = placeholder;
        this.searchView = searchView;
    }

    @Override
    public FrameLayout getRoot() {
        // The FrameLayout root is the same view bind was given; callers add it to the screen or
        // return it as a fragment's view.
        return content;
    }

    public static HcKbCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand afterwards, so the returned root is
        // the layout's own view, not the parent, and bind searches from it; with attachToParent
        // true the parent must be non-null.
        View root = inflater.inflate(R.layout.hckb_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HcKbCategoriesBinding bind(View root) {
        // id always holds the id being looked up, so when a lookup fails the exception below names
        // that one, the first missing view in the order recycler, placeholder, search.
        int id = R.id.hckb_recycler;
        RecyclerView recyclerView = ViewFinder.findChildViewById(root, id);
        if (recyclerView != null) {
            id = R.id.hckb_placeholder;
            KbPlaceholderView placeholder = ViewFinder.findChildViewById(root, id);
            if (placeholder != null) {
                id = R.id.hckb_search;
                SearchFieldView searchView = ViewFinder.findChildViewById(root, id);
                if (searchView != null) {
                    // The cast throws ClassCastException if the layout's top view is not a
                    // FrameLayout.
                    return new HcKbCategoriesBinding((FrameLayout) root, recyclerView, placeholder, searchView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
