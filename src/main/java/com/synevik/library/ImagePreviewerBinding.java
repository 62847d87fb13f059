/*
 * Binds the full-screen picture previewer layout to typed fields. inflate creates the layout's
 * views, adds them to a parent only when asked, and passes the root to bind. bind looks up each
 * required child in turn and either returns a binding holding all of them or throws naming the
 * first one it could not find. The root itself must be a FrameLayout, because bind casts it.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;
import com.synevik.library.utils.views.swipe_back.SwipeBackLayout;

/**
 * Binding for R.layout.hc_image_previewer: the dark background, the swipe-to-close layout with the
 * picture, and the back and share buttons of its top bar.
 */
public final class ImagePreviewerBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View background;
    public final SwipeBackLayout swipeLayout;
    public final PhotoView photoView;
    public final ImageView backButton;
    public final ImageView actionShare;

    private ImagePreviewerBinding(FrameLayout rootView, View background, SwipeBackLayout swipeLayout,
                                  PhotoView photoView, ImageView backButton, ImageView actionShare) {
        this.rootView = rootView;
        this.background = background;
        this.swipeLayout = swipeLayout;
        this.photoView = photoView;
        this.backButton = backButton;
        this.actionShare = actionShare;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ImagePreviewerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and never attaches, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    public static ImagePreviewerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view by hand afterwards, so the call
        // returns the layout's own root rather than the parent; parent must not be null when
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.hc_image_previewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImagePreviewerBinding bind(View rootView) {
        // id always holds the id being looked up, so a failed lookup reports that view; the checks
        // run background, swipe layout, photo, back, share and stop at the first missing one.
        int id = R.id.hc_preview_background;
        View background = ViewFinder.findChildViewById(rootView, id);
        if (background != null) {
            id = R.id.hc_preview_swipe_layout;
            SwipeBackLayout swipeLayout = ViewFinder.findChildViewById(rootView, id);
            if (swipeLayout != null) {
                id = R.id.hc_preview_photo;
                PhotoView photoView = ViewFinder.findChildViewById(rootView, id);
                if (photoView != null) {
                    id = R.id.hc_preview_back;
                    ImageView backButton = ViewFinder.findChildViewById(rootView, id);
                    if (backButton != null) {
                        id = R.id.hc_preview_share;
                        ImageView actionShare = ViewFinder.findChildViewById(rootView, id);
                        if (actionShare != null) {
                            return new ImagePreviewerBinding((FrameLayout) rootView, background, swipeLayout,
                                    photoView, backButton, actionShare);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if the photo view is absent, id
        // is still hc_preview_photo and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
