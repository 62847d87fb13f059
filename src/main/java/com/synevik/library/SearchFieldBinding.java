/*
 * Inflates or binds the search field layout, and checks that the text box and its three icons are
 * present before building the binding. bind looks up the required ids in order and stops at the
 * first missing one, so a binding is either complete or not made at all.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * Binding for R.layout.hc_search_field: the card of the search field (its root) with the text and
 * its left, right and clear icons.
 */
public final class SearchFieldBinding implements ViewBinding {
    public final CardView inputCard;
    public final EditText text;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final ImageView iconClear;

    private SearchFieldBinding(CardView inputCard, EditText text, ImageView iconLeft, ImageView iconRight,
                               ImageView iconClear) {
        this.inputCard = inputCard;
        this.text = text;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconClear = iconClear;
    }

    @Override
    public CardView getRoot() {
        return inputCard;
    }

    public static SearchFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hc_search_field, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchFieldBinding bind(View rootView) {
        // id is updated before each lookup so that, on failure, it still names the view that was
        // missing; for example, a missing right icon leaves id at hc_search_icon_right.
        int id = R.id.hc_search_text;
        EditText text = ViewFinder.findChildViewById(rootView, id);
        if (text != null) {
            id = R.id.hc_search_icon_left;
            ImageView iconLeft = ViewFinder.findChildViewById(rootView, id);
            if (iconLeft != null) {
                id = R.id.hc_search_icon_right;
                ImageView iconRight = ViewFinder.findChildViewById(rootView, id);
                if (iconRight != null) {
                    id = R.id.hc_search_icon_clear;
                    ImageView iconClear = ViewFinder.findChildViewById(rootView, id);
                    if (iconClear != null) {
                        // The root is cast to CardView, so a layout whose root is another view
                        // type fails here with a ClassCastException.
                        return new SearchFieldBinding((CardView) rootView, text, iconLeft, iconRight, iconClear);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName supplies the full
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
