/*
 * Carries one measurement event across a Parcel in SafeParcelable form. writeToParcel writes the
 * four fields under ids 2 to 5 inside an object header, and CREATOR reads them back by the same
 * ids.
 */
package com.synevik.library;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * An event of the measurement service (play-services-measurement's EventParcel): its name,
 * parameters, origin and time.
 */
public final class MetricSnapshot extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MetricSnapshot> CREATOR = new Parcelable.Creator<MetricSnapshot>() {
        @Override
        public MetricSnapshot createFromParcel(Parcel parcel) {
            // Reads the object header and returns the position where this object's data ends.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            Bundle params = null;
            String origin = null;
            long timeMillis = 0L;
            // Fields are matched by id, so their order in the parcel does not matter; any absent
            // field keeps its default, null or 0.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2:
                        name = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        params = SafeParcelReader.createBundle(parcel, header);
                        break;
                    case 4:
                        origin = SafeParcelReader.createString(parcel, header);
                        break;
                    case 5:
                        timeMillis = SafeParcelReader.readLong(parcel, header);
                        break;
                    default:
                        // Unknown ids are skipped by their stored length, so a parcel carrying
                        // extra fields still reads.
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // Throws if reading stopped anywhere other than the object's end.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new MetricSnapshot(name, params, origin, timeMillis);
        }

        @Override
        public MetricSnapshot[] newArray(int size) {
            return new MetricSnapshot[size];
        }
    };

    public final String name;
    public final Bundle params;
    public final String origin;
    public final long eventTimeInMillis;

    public MetricSnapshot(String name, Bundle params, String origin, long eventTimeInMillis) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.eventTimeInMillis = eventTimeInMillis;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reserves the object's header; finishObjectHeader then writes its size once the fields
        // are in.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // With false, a null name, params or origin is left out rather than written, and the
        // reader then leaves that field null.
        SafeParcelWriter.writeString(dest, 2, this.name, false);
        SafeParcelWriter.writeBundle(dest, 3, this.params, false);
        SafeParcelWriter.writeString(dest, 4, this.origin, false);
        SafeParcelWriter.writeLong(dest, 5, this.eventTimeInMillis);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
