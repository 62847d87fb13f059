package com.synevik.library;

import android.os.Parcelable;

/**
 * The size of an image, handed around as a Parcelable.
 */
public abstract class ImageSize implements Parcelable {
}
