/*
 * View binding for a layout whose FrameLayout root holds a placeholder view, a tab strip and a
 * view pager. inflate creates the layout and then delegates to bind, which looks up each child by
 * id and builds the binding. If any lookup fails, bind throws with the resource name of the id
 * that was missing.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.synevik.library.utils.views.placeholder.PlaceholderView;

public final class TabbedPlaceholderBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final PlaceholderView placeholderView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public TabbedPlaceholderBinding(FrameLayout rootView,
                                    PlaceholderView placeholderView,
                                    TabLayout tabLayout,
                                    ViewPager viewPager) {
        this.rootView = rootView;
        this.placeholderView = placeholderView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static TabbedPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching, then added by hand when asked, so the result from
        // inflate is the layout's own root and not the parent.
        View root = inflater.inflate(DocumentLayouts.tabbedPlaceholder, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabbedPlaceholderBinding bind(View rootView) {
        int id;
        // id always holds the id being looked up, so a break from this block leaves the missing
        // view's id in it for the error message.
        missingId:
        {
            id = ViewIds.placeholderView;
            PlaceholderView placeholderView = (PlaceholderView) ViewFinder.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = ViewIds.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ViewIds.viewPager;
            ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast, so a root that is not a FrameLayout throws ClassCastException even
            // when all three children are found.
            return new TabbedPlaceholderBinding((FrameLayout) rootView, placeholderView, tabLayout,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
