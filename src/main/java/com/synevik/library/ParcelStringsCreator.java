/*
 * Rebuilds a ParcelStrings from a parcel in the SafeParcel field format. Validating the object
 * header gives the end position, and field headers are then read until that end: field ids 1 to 14
 * are read as strings into matching slots, and any other id is skipped. Fields absent from the
 * parcel stay null, and a repeated id keeps its last value. ensureAtEnd then checks the final read
 * position against end. newArray supplies typed arrays for the Parcelable machinery.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelStringsCreator
    implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(android.os.Parcel p)
    {
        int end = SafeParcelReader.validateObjectHeader(p);
            java.lang.String value1 = null;
            java.lang.String value2 = null;
            java.lang.String value3 = null;
            java.lang.String value4 = null;
            java.lang.String value5 = null;
            java.lang.String value6 = null;
            java.lang.String value7 = null;
            java.lang.String value8 = null;
            java.lang.String value9 = null;
            java.lang.String value10 = null;
            java.lang.String value11 = null;
            java.lang.String value12 = null;
            java.lang.String value13 = null;
            java.lang.String value14 = null;
        // Each pass reads one field header, which carries both the field id and the size used to
        // read or skip its payload.
        while (p.dataPosition() < end) {
            int field = SafeParcelReader.readHeader(p);
            switch (SafeParcelReader.getFieldId(field)) {
                case 1: value1 = SafeParcelReader.createString(p, field); break;
                case 2: value2 = SafeParcelReader.createString(p, field); break;
                case 3: value3 = SafeParcelReader.createString(p, field); break;
                case 4: value4 = SafeParcelReader.createString(p, field); break;
                case 5: value5 = SafeParcelReader.createString(p, field); break;
                case 6: value6 = SafeParcelReader.createString(p, field); break;
                case 7: value7 = SafeParcelReader.createString(p, field); break;
                case 8: value8 = SafeParcelReader.createString(p, field); break;
                case 9: value9 = SafeParcelReader.createString(p, field); break;
                case 10: value10 = SafeParcelReader.createString(p, field); break;
                case 11: value11 = SafeParcelReader.createString(p, field); break;
                case 12: value12 = SafeParcelReader.createString(p, field); break;
                case 13: value13 = SafeParcelReader.createString(p, field); break;
                case 14: value14 = SafeParcelReader.createString(p, field); break;
                // Skipping unknown ids lets a parcel that carries extra fields still be read.
                default: SafeParcelReader.skipUnknownField(p, field); break;
            }
        }
        SafeParcelReader.ensureAtEnd(p, end);
        // Values are passed in field-id order, so field n becomes the nth constructor argument.
        return new ParcelStrings(value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12, value13, value14);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new ParcelStrings[size];
    }

}
