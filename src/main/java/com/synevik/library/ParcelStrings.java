/*
 * Carries fourteen strings and writes valueN as SafeParcel field N, from value1 as field 1 to
 * value14 as field 14, all inside one object header. A reader matches fields by these ids, not by
 * position, so renumbering a field changes which value it is read into.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A parcelable of fourteen strings, fields 1 to 14.
 * ParcelStringsCreator reads it back.
 */
public final class ParcelStrings extends AbstractSafeParcelable {

    /**
     * Parcelable requires a public static CREATOR; the platform looks it up by that name when it
     * rebuilds the object from a parcel.
     */
    public static final Parcelable.Creator<ParcelStrings> CREATOR = new ParcelStringsCreator();

    public final String value1;
    public final String value2;
    public final String value3;
    public final String value4;
    public final String value5;
    public final String value6;
    public final String value7;
    public final String value8;
    public final String value9;
    public final String value10;
    public final String value11;
    public final String value12;
    public final String value13;
    public final String value14;

    /**
     * Stores each argument as given, and null is accepted for any of them; a null value is then
     * left out when the object is written.
     */
    public ParcelStrings(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13, String value14) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
        this.value11 = value11;
        this.value12 = value12;
        this.value13 = value13;
        this.value14 = value14;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reserves the header and returns its position; finishObjectHeader at the end writes the
        // object's total length there, which lets a reader find where this object stops.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNull false, a null value writes nothing for its id, so for example a null
        // value5 means the parcel holds no field 5 at all.
        SafeParcelWriter.writeString(dest, 1, value1, false);
        SafeParcelWriter.writeString(dest, 2, value2, false);
        SafeParcelWriter.writeString(dest, 3, value3, false);
        SafeParcelWriter.writeString(dest, 4, value4, false);
        SafeParcelWriter.writeString(dest, 5, value5, false);
        SafeParcelWriter.writeString(dest, 6, value6, false);
        SafeParcelWriter.writeString(dest, 7, value7, false);
        SafeParcelWriter.writeString(dest, 8, value8, false);
        SafeParcelWriter.writeString(dest, 9, value9, false);
        SafeParcelWriter.writeString(dest, 10, value10, false);
        SafeParcelWriter.writeString(dest, 11, value11, false);
        SafeParcelWriter.writeString(dest, 12, value12, false);
        SafeParcelWriter.writeString(dest, 13, value13, false);
        SafeParcelWriter.writeString(dest, 14, value14, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
