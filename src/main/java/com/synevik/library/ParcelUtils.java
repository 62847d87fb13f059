package com.synevik.library;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * How play-services' binder proxies write call arguments: an interface as its binder (or null), and
 * a parcelable after a 1 (or a 0 for null).
 */
public final class ParcelUtils {

    private ParcelUtils() {
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** b: the short name of writeInterface. */
    public static void b(Parcel parcel, IInterface value) {
        writeInterface(parcel, value);
    }

    /** c: the short name of writeParcelable. */
    public static void c(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    /** Reads a parcelable written by writeParcelable, or null. */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
