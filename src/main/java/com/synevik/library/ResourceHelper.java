package com.synevik.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

/**
 * Reads a colour state list from a styled attribute, resolving theme references (Material's
 * MaterialResources).
 */
public final class ResourceHelper {

    private ResourceHelper() {
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
