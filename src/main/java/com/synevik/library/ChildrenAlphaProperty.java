/*
 * Exposes the opacity of a ViewGroup's children as a Float Property, keeping the last value as a
 * view tag so that get can return it.
 */
package com.synevik.library;

import android.util.Property;
import android.view.ViewGroup;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    public ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public Float get(ViewGroup viewGroup) {
        Float childrenAlpha = (Float) viewGroup.getTag(ResourceIds.CHILDREN_ALPHA_TAG);
        // If set has not run yet, this reports fully opaque (1.0).
        return childrenAlpha != null ? childrenAlpha : 1.0F;
    }

    @Override
    public void set(ViewGroup viewGroup, Float childrenAlpha) {
        // A null value throws in floatValue before anything is stored. Only children present at
        // this moment are changed.
        viewGroup.setTag(ResourceIds.CHILDREN_ALPHA_TAG, childrenAlpha.floatValue());
        int count = viewGroup.getChildCount();

        for (int i = 0; i < count; ++i) {
            viewGroup.getChildAt(i).setAlpha(childrenAlpha);
        }
    }
}
