/*
 * Binds a loading-indicator card layout. inflate creates the view from layout jv5.n0 and hands it
 * to bind. bind looks up the title text and the indicator by id and wraps them with the root card.
 * A missing child makes bind throw an exception naming its resource.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiAppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synevik.library.utils.views.indicator.AVLoadingIndicatorView;

public final class LoadingIndicatorItemBinding implements ViewBinding {
    public final CardView root;
    public final EmojiAppCompatTextView title;
    public final AVLoadingIndicatorView loadingIndicator;
    public final CardView card;

    public LoadingIndicatorItemBinding(CardView root, EmojiAppCompatTextView title,
                                       AVLoadingIndicatorView loadingIndicator, CardView card) {
        this.root = root;
        this.title = title;
        this.loadingIndicator = loadingIndicator;
        this.card = card;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static LoadingIndicatorItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the view can be added explicitly; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(jv5.n0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoadingIndicatorItemBinding bind(View rootView) {
        // Leaving the block means a required child view is missing; id holds the one not found.
        int id;
        missingId:
        {
            // id is set before each lookup, so the exception names the first child that was not
            // found.
            id = ut5.c1;
            EmojiAppCompatTextView title = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = ut5.O1;
                AVLoadingIndicatorView loadingIndicator = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
                if (loadingIndicator != null) {
                    // The root view must itself be a CardView; it serves as both root and card.
                    CardView card = (CardView) rootView;
                    return new LoadingIndicatorItemBinding((CardView) rootView, title, loadingIndicator, card);
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
