/*
 * Binds the category details layout, a FrameLayout holding a RecyclerView and a placeholder view.
 * inflate creates the layout and, if asked, adds it to the parent, then hands the root to bind.
 * bind looks up both required children by id and fails with the missing one's resource name if
 * either is absent.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Binding for R.layout.hckb_category_details: a category's list and its placeholder. */
public final class CategoryDetailsBinding implements ViewBinding {
    public final FrameLayout container;
    public final RecyclerView recycler;
    public final KbPlaceholderView placeholder;

    private CategoryDetailsBinding(FrameLayout container, RecyclerView recycler, KbPlaceholderView placeholder) {
        this.container = container;
        this.recycler = recycler;
        this.placeholder = placeholder;
    }

    @Override
    public FrameLayout getRoot() {
        return container;
    }

    public static CategoryDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching, then calling addView, still gives the root the parent's
        // layout params; attachToParent set to true needs a nonnull parent.
        View root = inflater.inflate(R.layout.hckb_category_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CategoryDetailsBinding bind(View root) {
        // id always holds the id currently being looked up, so the exception names whichever view
        // was missing; if the list is found but the placeholder is not, the message names the
        // placeholder's id.
        int id = R.id.hckb_details_recycler;
        RecyclerView recycler = ViewFinder.findChildViewById(root, id);
        if (recycler != null) {
            id = R.id.hckb_details_placeholder;
            KbPlaceholderView placeholder = ViewFinder.findChildViewById(root, id);
            if (placeholder != null) {
                // The cast takes for granted that the layout's root is a FrameLayout.
                return new CategoryDetailsBinding((FrameLayout) root, recycler, placeholder);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
