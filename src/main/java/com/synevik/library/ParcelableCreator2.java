/*
 * Walks the SafeParcel fields of one object header and assigns each by its id. The code handles no
 * field 1, so an id of 1 is skipped like any other unknown id. The primary and secondary items are
 * nested parcelables, and each is read with DetailItem.CREATOR. Absent fields stay null and are
 * passed on that way to the constructor.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a ParcelableDetails back from a parcel: fields 2 to 6 the id, label, value, description
 * and url, 7 and 8 the primary and secondary items.
 */
public final class ParcelableCreator2 implements Parcelable.Creator<ParcelableDetails> {

    @Override
    public ParcelableDetails createFromParcel(Parcel parcel) {
        // end marks the position just past this object; data after it in the parcel is left for
        // the caller.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String id = null;
        String label = null;
        String value = null;
        String description = null;
        String url = null;
        DetailItem primary = null;
        DetailItem secondary = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    value = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    description = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    url = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    // The nested item carries its own size, so once it is read the parcel is
                    // positioned at the next field header.
                    primary = SafeParcelReader.createParcelable(parcel, header, DetailItem.CREATOR);
                    break;
                case 8:
                    secondary = SafeParcelReader.createParcelable(parcel, header, DetailItem.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped using their recorded size.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless reading ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableDetails(id, label, value, description, url, primary, secondary);
    }

    @Override
    public ParcelableDetails[] newArray(int size) {
        return new ParcelableDetails[size];
    }
}
