/*
 * Wraps a single string so it can be written into an Android Parcel with the safe-parcel writer,
 * and CREATOR is set to a ParcelableStringCreator for reading instances back.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableString extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableString> CREATOR = new ParcelableStringCreator();
    public final String value;

    public ParcelableString(String str) {
        this.value = str;
    }


    @Override
    public final void writeToParcel(Parcel parcel, int i2) {
        // The position returned here lets finishObjectHeader record the object's length, so the
        // field write must come between the two calls.
        int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.value, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }
}
