/*
 * Inflates fragment_more_features and, once, in the private constructor, looks up seven views by
 * id into final fields; both static inflate methods end in that constructor.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnevia.cjbem.pos.R;

/**
 * View binding of layout fragment_more_features (MoreFeaturesFragment): the views its caller reads, found
 * by id once when the layout is inflated.
 */
public final class FragmentMoreFeaturesBinding {
    private final View rootView;
    /**
     * b is the only Button, found by onb_more_continue.
     */
    public final android.widget.Button b;
    /**
     * d, i, h and g hold the images with ids onb_more_image_first, _second, _third and _seventh;
     * the letters don't follow the numbers in the ids.
     */
    public final android.widget.ImageView d;
    /**
     * e and f are LinearLayouts, for onb_more_content and onb_more_third_row.
     */
    public final android.widget.LinearLayout e;
    public final android.widget.LinearLayout f;
    public final android.widget.ImageView g;
    public final android.widget.ImageView h;
    public final android.widget.ImageView i;

    private FragmentMoreFeaturesBinding(View rootView) {
        this.rootView = rootView;
        this.b = rootView.findViewById(R.id.onb_more_continue);
        this.d = rootView.findViewById(R.id.onb_more_image_first);
        this.e = rootView.findViewById(R.id.onb_more_content);
        this.f = rootView.findViewById(R.id.onb_more_third_row);
        this.g = rootView.findViewById(R.id.onb_more_image_seventh);
        this.h = rootView.findViewById(R.id.onb_more_image_third);
        this.i = rootView.findViewById(R.id.onb_more_image_second);
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentMoreFeaturesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMoreFeaturesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws a NullPointerException at addView below.
        View root = inflater.inflate(R.layout.fragment_more_features, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentMoreFeaturesBinding(root);
    }
}
