/*
 * Inflates fragment_mini_inventory and, once, in the private constructor, looks up seven views by
 * id into final fields; both static inflate methods end in that constructor.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnevia.cjbem.pos.R;

/**
 * View binding of layout fragment_mini_inventory (MiniInventoryFragment): the views its caller reads, found
 * by id once when the layout is inflated.
 */
public final class FragmentMiniInventoryBinding {
    private final View rootView;
    /**
     * b is the only Button, found by onb_inventory_confirm. d and e are LinearLayouts for
     * onb_inventory_content and onb_inventory_item, and the rest are TextViews.
     */
    public final android.widget.Button b;
    public final android.widget.LinearLayout d;
    public final android.widget.LinearLayout e;
    public final android.widget.TextView f;
    public final android.widget.TextView g;
    public final android.widget.TextView h;
    public final android.widget.TextView i;

    /**
     * A view whose class differs from its field's throws a ClassCastException here; a missing id
     * leaves its field null.
     */
    private FragmentMiniInventoryBinding(View rootView) {
        this.rootView = rootView;
        this.b = rootView.findViewById(R.id.onb_inventory_confirm);
        this.d = rootView.findViewById(R.id.onb_inventory_content);
        this.e = rootView.findViewById(R.id.onb_inventory_item);
        this.f = rootView.findViewById(R.id.onb_inventory_item_name);
        this.g = rootView.findViewById(R.id.onb_inventory_item_price);
        this.h = rootView.findViewById(R.id.onb_inventory_quantity);
        this.i = rootView.findViewById(R.id.onb_inventory_skip);
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentMiniInventoryBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build the root's layout params from.
        return inflate(inflater, null, false);
    }

    public static FragmentMiniInventoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mini_inventory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentMiniInventoryBinding(root);
    }
}
