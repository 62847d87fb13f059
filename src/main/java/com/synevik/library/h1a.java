/*
 * Carries seven strings through a Parcel in the safe-parcel format, each under its own field id
 * from 2 to 8; the fields are final and set once by the constructor, and writeToParcel is the
 * write path.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A parcelable of seven strings, fields 2 to 8.
 * StringsParcelCreator reads it back.
 */
public final class h1a extends AbstractSafeParcelable {

    /**
     * StringsParcelCreator reads the object back and has to map ids 2 to 8 to the same fields the
     * writer uses.
     */
    public static final Parcelable.Creator<h1a> CREATOR = new StringsParcelCreator();

    public final String value2;
    public final String value3;
    public final String value4;
    public final String value5;
    public final String value6;
    public final String value7;
    public final String value8;

    public h1a(String value2, String value3, String value4, String value5, String value6, String value7, String value8) {
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header's returned position is kept so that finishObjectHeader can write the object's
        // total size once all seven fields are in.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNull false, a null string writes nothing under its id rather than a null
        // marker.
        SafeParcelWriter.writeString(dest, 2, value2, false);
        SafeParcelWriter.writeString(dest, 3, value3, false);
        SafeParcelWriter.writeString(dest, 4, value4, false);
        SafeParcelWriter.writeString(dest, 5, value5, false);
        SafeParcelWriter.writeString(dest, 6, value6, false);
        SafeParcelWriter.writeString(dest, 7, value7, false);
        SafeParcelWriter.writeString(dest, 8, value8, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
