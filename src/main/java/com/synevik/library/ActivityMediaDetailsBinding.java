/*
 * Inflates the media details layout unattached, then looks up the toolbar, the attachment list and
 * the placeholder in turn, stopping at the first one missing. The three views found, with the root
 * cast to LinearLayout, make the binding. Otherwise a NullPointerException names the missing id.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.synevik.library.utils.views.placeholder.PlaceholderView;

/** Binding for R.layout.hc_activity_media_details: toolbar, the media grid and its placeholder. */
public final class ActivityMediaDetailsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar mediaDetailsToolbar;
    public final RecyclerView rvAttachmentList;
    public final PlaceholderView placeholder;

    private ActivityMediaDetailsBinding(LinearLayout rootView, Toolbar toolbar, RecyclerView list, PlaceholderView placeholder) {
        this.rootView = rootView;
        this.mediaDetailsToolbar = toolbar;
        this.rvAttachmentList = list;
        this.placeholder = placeholder;
    }

    /**
     * Typed as LinearLayout, so callers get the root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMediaDetailsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.hc_activity_media_details, null, false);
        // id is reassigned before each lookup, so if the list is missing the message gives
        // rv_attachment_list's resource name, not the toolbar's.
        int id = R.id.media_details_toolbar;
        Toolbar toolbar = ViewFinder.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.rv_attachment_list;
            RecyclerView list = ViewFinder.findChildViewById(root, id);
            if (list != null) {
                id = R.id.media_placeholder;
                PlaceholderView placeholder = ViewFinder.findChildViewById(root, id);
                if (placeholder != null) {
                    return new ActivityMediaDetailsBinding((LinearLayout) root, toolbar, list, placeholder);
                }
            }
        }
        // Reached only when a lookup returned null. The resource name comes from the root's own
        // Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
