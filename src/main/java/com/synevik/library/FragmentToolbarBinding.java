/*
 * Binds a layout made of a LinearLayout root holding a fragment container and an HCToolbarView,
 * exposing the root and the toolbar. inflate creates the view from DocumentLayouts.fragmentToolbar
 * and bind looks up both children, failing at once if either is absent.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.synevik.library.utils.views.toolbar.HCToolbarView;

public final class FragmentToolbarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final HCToolbarView toolbar;

    /**
     * The container view is only checked for presence in bind and is not kept as a field.
     */
    public FragmentToolbarBinding(LinearLayout linearLayout, FragmentContainerView fragmentContainerView, HCToolbarView hCToolbarView) {
        this.rootView = linearLayout;
        this.toolbar = hCToolbarView;
    }

    public static FragmentToolbarBinding bind(View view) {
        int i = HcResourceIds.fragmentContainer;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewFinder.findChildViewById(view, HcResourceIds.fragmentContainer);
        if (fragmentContainerView != null) {
            int i2 = HcResourceIds.toolbar;
            HCToolbarView hCToolbarView = (HCToolbarView) ViewFinder.findChildViewById(view, HcResourceIds.toolbar);
            if (hCToolbarView != null) {
                return new FragmentToolbarBinding((LinearLayout) view, fragmentContainerView, hCToolbarView);
            }
            // i tracks the ID being looked up, so the exception names the first missing view: the
            // container if it is absent, otherwise the toolbar.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentToolbarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated without attaching so bind runs on the layout itself; when z is true the view is
        // added by hand, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(DocumentLayouts.fragmentToolbar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
