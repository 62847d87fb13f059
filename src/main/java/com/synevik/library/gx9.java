package com.synevik.library;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * play-services-auth's parcel helpers under their obfuscated name (20.7.0's internal.auth-api.zbc):
 * ParcelUtils is their twin here. d writes an interface as its binder, c a parcelable after its
 * null flag.
 */
public final class gx9 {

    private gx9() {
    }

    public static void d(Parcel parcel, IInterface value) {
        ParcelUtils.writeInterface(parcel, value);
    }

    public static void c(Parcel parcel, Parcelable value) {
        ParcelUtils.writeParcelable(parcel, value);
    }
}
