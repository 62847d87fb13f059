/*
 * View binding for a LinearLayout row that holds an icon, three buttons and two text views.
 * inflate() inflates the row layout, attaches it to the parent if asked, and passes the result to
 * bind(). bind() looks up each child by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so a binding only exists once all six children were found.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

public final class ItemBinding2 implements ViewBinding {
    
    /**
     * Root of the inflated layout, returned by getRoot().
     */
    public final LinearLayout rootView;
    
    public final AppCompatImageView iconView;

    public final AppCompatButton firstButton;

    public final AppCompatButton secondButton;

    public final AppCompatButton thirdButton;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * Stores the views without checking them. Only bind() guarantees that none is null.
     */
    public ItemBinding2(
            LinearLayout rootView,
            AppCompatImageView iconView,
            AppCompatButton firstButton,
            AppCompatButton secondButton,
            AppCompatButton thirdButton,
            TextView titleView,
            TextView subtitleView
    ) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Inflates with no parent, so the root is not attached and no parent layout params are
     * applied.
     */
    public static ItemBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBinding2 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        
        // Inflation always passes false for attaching and adds the view manually afterwards.
        // parent must therefore be non-null whenever attachToParent is true.
        View view = inflater.inflate(  LayoutRes.x, parent, false);
        if (attachToParent){
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemBinding2 bind(View view) {
        
        // id always holds the last id looked up, so after a failed lookup it names the missing
        // view. If the first button is absent, id is still IdRes2.j0 when control reaches the
        // throw.
        int id;
        id = IdRes2.m;
        AppCompatImageView iconView = ViewFinder.findChildViewById(view, id);
        if (iconView != null) {
            id = IdRes2.j0;
            AppCompatButton firstButton = ViewFinder.findChildViewById(view, id);
            if (firstButton != null) {
                id = IdRes2.v0;
                AppCompatButton secondButton = ViewFinder.findChildViewById(view, id);
                if (secondButton != null) {
                    id = IdRes2.z0;
                    AppCompatButton thirdButton = ViewFinder.findChildViewById(view, id);
                    if (thirdButton != null) {
                        id = IdRes2.D0;
                        TextView titleView = ViewFinder.findChildViewById(view, id);
                        if (titleView != null) {
                            id = IdRes2.O0;
                            TextView subtitleView = ViewFinder.findChildViewById(view, id);
                            if (subtitleView != null) {
                                // Casts the root to LinearLayout, which throws ClassCastException
                                // if the layout's root is some other view type.
                                return new ItemBinding2(
                                        (LinearLayout) view,
                                        iconView,
                                        firstButton,
                                        secondButton,
                                        thirdButton,
                                        titleView,
                                        subtitleView
                                );
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the error
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
