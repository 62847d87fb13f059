/*
 * Rebuilds a UserProfile from a parcel in the SafeParcel layout. The object header gives the end
 * position. Each field header inside it is then read and dispatched on its field id into a local
 * variable. Ids outside 2 to 12 are skipped, so parcels with extra fields still load. Any field
 * that never appears keeps its default (null, false or 0) when the constructor is called.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EntityParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the data position where this object's payload ends, and it bounds
        // the loop below.
        int validate = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        boolean isPlaying = false;
        ContactInfo contactInfo = null;
        MetricSnapshot artistGallery = null;
        MetricSnapshot albumList = null;
        MetricSnapshot playlistCatalog = null;
        String str2 = null;
        String str3 = null;
        long startTime = 0;
        long durationMillis = 0;
        long trackPosition = 0;
        // Each pass consumes exactly one field. A repeated id overwrites the earlier value, so the
        // last one wins.
        while (parcel.dataPosition() < validate) {
            int s = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(s)) {
                case 2:
                    str = SafeParcelReader.createString(parcel, s);
                    break;
                case 3:
                    str2 = SafeParcelReader.createString(parcel, s);
                    break;
                case 4:
                    contactInfo = SafeParcelReader.createParcelable(parcel, s, ContactInfo.CREATOR);
                    break;
                case 5:
                    startTime = SafeParcelReader.readLong(parcel, s);
                    break;
                case 6:
                    isPlaying = SafeParcelReader.readBoolean(parcel, s);
                    break;
                case 7:
                    str3 = SafeParcelReader.createString(parcel, s);
                    break;
                case 8:
                    artistGallery = SafeParcelReader.createParcelable(parcel, s, MetricSnapshot.CREATOR);
                    break;
                case 9:
                    durationMillis = SafeParcelReader.readLong(parcel, s);
                    break;
                case 10:
                    albumList = SafeParcelReader.createParcelable(parcel, s, MetricSnapshot.CREATOR);
                    break;
                case 11:
                    trackPosition = SafeParcelReader.readLong(parcel, s);
                    break;
                case 12:
                    playlistCatalog = SafeParcelReader.createParcelable(parcel, s, MetricSnapshot.CREATOR);
                    break;
                default:
                    // Unknown ids are stepped over using the size in their header, so the loop
                    // stays aligned on the next field.
                    SafeParcelReader.skipUnknownField(parcel, s);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position, so a field that ran past the
        // object's end is caught here.
        SafeParcelReader.ensureAtEnd(parcel, validate);
        // Arguments are passed in field-id order 2 through 12, not in the order of the local
        // declarations above.
        return new UserProfile(str, str2, contactInfo, startTime, isPlaying, str3, artistGallery, durationMillis, albumList, trackPosition, playlistCatalog);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array elements are typed as UserProfile, matching what createFromParcel returns.
        return new UserProfile[i];
    }
}
