/*
 * Wraps the inflated hc_toolbar layout: inflate or bind finds the back, close and more buttons,
 * the agents area, the info and title texts, the outline and the unread counter by id, and keeps
 * them as fields for the toolbar view to set up. bind fails at once if any of the ten views is
 * absent, naming its resource.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.synevik.library.utils.views.toolbar.HCAgentsView;

/** Binding for R.layout.hc_toolbar, the help chat's toolbar that HCToolbarView inflates into itself. */
public final class HcToolbarBinding implements ViewBinding {
    /**
     * Kept private, unlike the child views; callers reach it through getRoot.
     */
    private final LinearLayout rootView;
    public final AppCompatImageButton actionBack;
    public final FrameLayout actionBackContainer;
    public final AppCompatImageButton actionClose;
    public final AppCompatImageButton actionMore;
    public final FrameLayout agentsContainer;
    public final HCAgentsView agentsView;
    public final AppCompatTextView infoText;
    public final View outline;
    public final AppCompatTextView toolbarTitle;
    public final TextView unread;

    private HcToolbarBinding(LinearLayout rootView, AppCompatImageButton actionBack, FrameLayout actionBackContainer,
            AppCompatImageButton actionClose, AppCompatImageButton actionMore, FrameLayout agentsContainer,
            HCAgentsView agentsView, AppCompatTextView infoText, View outline, AppCompatTextView toolbarTitle,
            TextView unread) {
        this.rootView = rootView;
        this.actionBack = actionBack;
        this.actionBackContainer = actionBackContainer;
        this.actionClose = actionClose;
        this.actionMore = actionMore;
        this.agentsContainer = agentsContainer;
        this.agentsView = agentsView;
        this.infoText = infoText;
        this.outline = outline;
        this.toolbarTitle = toolbarTitle;
        this.unread = unread;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, then adds the root by hand, so bind always gets the layout's own
     * LinearLayout root rather than the parent; parent may be null only when attachToParent is
     * false.
     */
    public static HcToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hc_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every view is required; the exception names the first id that is missing. */
    public static HcToolbarBinding bind(View rootView) {
        // The order of this array is the contract with the constructor call below: views[i] is
        // cast to the type of the i-th parameter, so adding or moving an id needs the same change
        // there, or a ClassCastException or a view in the wrong field follows.
        int[] ids = {R.id.hc_action_back, R.id.hc_action_back_container, R.id.hc_action_close, R.id.hc_action_more,
                R.id.hc_agents_container, R.id.hc_agents_view, R.id.hc_info_text, R.id.hc_outline,
                R.id.hc_toolbar_title, R.id.hc_unread};
        View[] views = new View[ids.length];
        // Stops at the first null, so the message carries the full resource name (package, type
        // and entry) of the first absent id in array order.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The root cast fails with ClassCastException if the layout's top view is not a
        // LinearLayout; outline stays a plain View and needs no cast.
        return new HcToolbarBinding((LinearLayout) rootView, (AppCompatImageButton) views[0], (FrameLayout) views[1],
                (AppCompatImageButton) views[2], (AppCompatImageButton) views[3], (FrameLayout) views[4],
                (HCAgentsView) views[5], (AppCompatTextView) views[6], views[7], (AppCompatTextView) views[8],
                (TextView) views[9]);
    }
}
