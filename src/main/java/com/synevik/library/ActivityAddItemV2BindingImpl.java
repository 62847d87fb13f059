/*
 * Looks up each view of the item editor layout by its resource id once, at construction, and
 * stores it in the matching field of ActivityAddItemV2Binding for the editor's code to use.
 * Nothing is bound from data: the fields are plain view references, so the class reports no
 * pending bindings.
 */
package com.synevik.library;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.elnevia.cjbem.pos.R;

/**
 * The binding ActivityAddItemV2Binding of layout activity_add_item_v2, made by the inventory DataBinderMapperImpl: finds
 * each view by its id in the inflated layout.
 */
public class ActivityAddItemV2BindingImpl extends ActivityAddItemV2Binding {

    /**
     * Every lookup uses the given root. A missing id leaves its field null, and a view whose class
     * doesn't match the field's type fails the implicit cast with a ClassCastException.
     */
    public ActivityAddItemV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        A = root.findViewById(R.id.item_editor_category_icon);
        B = root.findViewById(R.id.item_editor_category_row);
        C = root.findViewById(R.id.item_editor_category_image);
        D = root.findViewById(R.id.item_editor_category_image_box);
        F = root.findViewById(R.id.item_editor_delete);
        G = root.findViewById(R.id.item_editor_favourite);
        H = root.findViewById(R.id.item_editor_help);
        L = root.findViewById(R.id.inv_mode_simple_box);
        N = root.findViewById(R.id.item_editor_price_icon);
        P = root.findViewById(R.id.item_editor_price);
        T = root.findViewById(R.id.item_editor_variant_list);
        U = root.findViewById(R.id.item_editor_save);
        V = root.findViewById(R.id.item_editor_category_name);
        X = root.findViewById(R.id.item_editor_unit_type_icon);
        Z = root.findViewById(R.id.item_editor_unit_type_row);
        a0 = root.findViewById(R.id.item_editor_unit_name_row);
        c0 = root.findViewById(R.id.item_editor_unit_name_icon);
        d0 = root.findViewById(R.id.item_editor_unit_name);
        h0 = root.findViewById(R.id.item_editor_simple_image);
        i0 = root.findViewById(R.id.item_editor_mode_tabs);
        l0 = root.findViewById(R.id.item_editor_name_icon);
        n0 = root.findViewById(R.id.inventory_name_b5);
        w = root.findViewById(R.id.item_editor_add_variant);
        y = root.findViewById(R.id.inv_mode_variant_box);
        z = root.findViewById(R.id.item_editor_back);
        root.setTag(null);
        x(root);
    }

    /**
     * Always false: this binding keeps no dirty flags, since no field here is driven by a binding
     * expression.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
