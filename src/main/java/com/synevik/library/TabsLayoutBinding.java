/*
 * Gives typed access to a tabs header layout: a LinearLayout root with two icons, two TabLayouts,
 * a title and a tab container. inflate creates the view from the layout resource, adds it to a
 * parent if asked, and passes it to bind. bind looks up each child by id and builds the binding.
 * It throws a NullPointerException naming the first view it cannot find.
 */
package com.synevik.library;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public final class TabsLayoutBinding implements RootViewBinding {
    public final LinearLayout rootView;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TabLayout primaryTabs;

    public final TabLayout secondaryTabs;

    public final TextView titleView;

    public final LinearLayout tabContainer;

    public TabsLayoutBinding(LinearLayout linearLayout, ImageView imageView,
                              ImageView imageView2, TabLayout tabLayout, TabLayout tabLayout2,
                              TextView textView, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.primaryTabs = tabLayout;
        this.secondaryTabs = tabLayout2;
        this.titleView = textView;
        this.tabContainer = linearLayout2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static TabsLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated without attaching, so the parent only supplies layout parameters; it is
     * added afterwards when the flag is true. Passing true with a null parent fails at addView.
     */
    public static TabsLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutResources.tabsLayout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Children are looked up in a fixed order, and the lookup stops at the first one that is
     * missing. resourceId always holds the id of the last lookup tried, so the error names the
     * missing view. The root itself must be a LinearLayout or the final cast fails.
     */
    public static TabsLayoutBinding bind(View view) {
        int resourceId;
        resourceId = AppResourceIds.leftIcon;
        ImageView leftIcon = (ImageView) ViewFinder.findChildViewById(view, resourceId);
        if (leftIcon != null) {
            resourceId = AppResourceIds.rightIcon;
            ImageView rightIcon = (ImageView) ViewFinder.findChildViewById(view, resourceId);
            if (rightIcon != null) {
                resourceId = AppResourceIds.primaryTabs;
                TabLayout primaryTabs = (TabLayout) ViewFinder.findChildViewById(view, resourceId);
                if (primaryTabs != null) {
                    resourceId = AppResourceIds.secondaryTabs;
                    TabLayout secondaryTabs = (TabLayout) ViewFinder.findChildViewById(view, resourceId);
                    if (secondaryTabs != null) {
                        resourceId = AppResourceIds.titleView;
                        TextView titleView = (TextView) ViewFinder.findChildViewById(view, resourceId);
                        if (titleView != null) {
                            resourceId = AppResourceIds.tabContainer;
                            LinearLayout tabContainer = (LinearLayout) ViewFinder.findChildViewById(view, resourceId);
                            if (tabContainer != null) {
                                return new TabsLayoutBinding((LinearLayout) view, leftIcon, rightIcon, primaryTabs, secondaryTabs, titleView, tabContainer);
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. getResourceName turns that id into its
        // resource name for the message.
        Resources res = view.getResources();
        String resourceName = res.getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
