/*
 * Moves one user property through a Parcel in the safe-parcel format. CREATOR reads each field by
 * its id into locals and then builds the object, writeToParcel writes the same ids back, and
 * getValue returns whichever typed value is set.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A user property of the measurement service (play-services-measurement's UserAttributeParcel): its
 * name, when it was set, its value (a long, a string or a double) and where it came from.
 */
public final class ContactInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ContactInfo> CREATOR = new Parcelable.Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel parcel) {
            // The end position bounds the loop, so fields may come in any order. A field that is
            // absent keeps its default: null, or 0 for timestamp.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            long timestamp = 0L;
            Long longValue = null;
            String stringValue = null;
            String origin = null;
            Double doubleValue = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                // Ids match writeToParcel. Id 5 is never written, so, like any other id not
                // listed, it is skipped by its length instead of failing the read.
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2:
                        name = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        timestamp = SafeParcelReader.readLong(parcel, header);
                        break;
                    case 4:
                        longValue = SafeParcelReader.readLongObject(parcel, header);
                        break;
                    case 6:
                        stringValue = SafeParcelReader.createString(parcel, header);
                        break;
                    case 7:
                        origin = SafeParcelReader.createString(parcel, header);
                        break;
                    case 8:
                        doubleValue = SafeParcelReader.readDoubleObject(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // Throws if the reads stopped anywhere but the end, which catches a field read with
            // the wrong length.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ContactInfo(name, timestamp, longValue, stringValue, origin, doubleValue);
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };

    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final String stringValue;
    public final String origin;
    public final Double doubleValue;

    public ContactInfo(String name, long timestamp, Long longValue, String stringValue, String origin, Double doubleValue) {
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        this.stringValue = stringValue;
        this.origin = origin;
        this.doubleValue = doubleValue;
    }

    /** The value, whichever kind it is. */
    public Object getValue() {
        // The long is checked first, then the double, then the string. With longValue 5 and
        // stringValue "x" both set, the result is 5, and with none set it is null.
        if (this.longValue != null) {
            return this.longValue;
        }
        if (this.doubleValue != null) {
            return this.doubleValue;
        }
        return this.stringValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.name, false);
        SafeParcelWriter.writeLong(dest, 3, this.timestamp);
        // writeNull is false for every nullable field, so a null value is left out of the parcel
        // and reads back as null through the reader's defaults.
        SafeParcelWriter.writeLongObject(dest, 4, this.longValue, false);
        SafeParcelWriter.writeString(dest, 6, this.stringValue, false);
        SafeParcelWriter.writeString(dest, 7, this.origin, false);
        SafeParcelWriter.writeDoubleObject(dest, 8, this.doubleValue, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
