package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Binding for R.layout.hc_fab_down, a merge layout that FabDownView inflates into itself: the
 * scroll-down button and its unread badge.
 */
public final class FabDownBinding implements ViewBinding {
    private final ViewGroup rootView;
    public final AppCompatImageView fab;
    public final TextView fabBatch;

    private FabDownBinding(ViewGroup rootView, AppCompatImageView fab, TextView fabBatch) {
        this.rootView = rootView;
        this.fab = fab;
        this.fabBatch = fabBatch;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** The layout is a merge: it always goes into {@code parent}, whatever attachToParent says. */
    public static FabDownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.hc_fab_down, parent);
        return bind(parent);
    }

    public static FabDownBinding bind(View rootView) {
        int id = R.id.hc_fab;
        AppCompatImageView fab = ViewFinder.findChildViewById(rootView, id);
        if (fab != null) {
            id = R.id.hc_fab_batch;
            TextView fabBatch = ViewFinder.findChildViewById(rootView, id);
            if (fabBatch != null) {
                return new FabDownBinding((ViewGroup) rootView, fab, fabBatch);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
