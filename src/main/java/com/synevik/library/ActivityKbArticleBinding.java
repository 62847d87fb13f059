/*
 * Inflates the knowledge-base article layout unattached and checks that its toolbar and article
 * container exist before building the binding. It fails with the first missing view's resource
 * name.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/** Binding for R.layout.hckb_article_activity: the toolbar over the fragments' container. */
public final class ActivityKbArticleBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final KbToolbarView tbvToolbar;
    public final FrameLayout flKbArticle;

    private ActivityKbArticleBinding(LinearLayout rootView, KbToolbarView tbvToolbar, FrameLayout flKbArticle) {
        this.rootView = rootView;
        this.tbvToolbar = tbvToolbar;
        this.flKbArticle = flKbArticle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityKbArticleBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller must place getRoot() itself.
        View root = inflater.inflate(R.layout.hckb_article_activity, null, false);
        // id always holds the id last looked up, so the exception below names the view whose
        // lookup returned null.
        int id = R.id.tbvToolbar;
        KbToolbarView toolbar = ViewFinder.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.flKbArticle;
            FrameLayout container = ViewFinder.findChildViewById(root, id);
            if (container != null) {
                // The root must be a LinearLayout; any other root throws ClassCastException.
                return new ActivityKbArticleBinding((LinearLayout) root, toolbar, container);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
