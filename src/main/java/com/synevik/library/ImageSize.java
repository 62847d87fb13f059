package com.synevik.library;

import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The size of an image, handed around as a Parcelable. Sealed in the Kotlin sense: the subclasses
 * reach it through the marker constructor.
 */
public abstract class ImageSize implements Parcelable {

    protected ImageSize(DefaultConstructorMarker marker) {
    }
}
