package com.synevik.library;

/**
 * play-services' AbstractSafeParcelable under the name the parcelables here use: a Parcelable that
 * writes itself field by field with ParcelWriter (SafeParcelWriter) and describes no contents.
 */
public abstract class AbstractSafeParcelable extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
}
