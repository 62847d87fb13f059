/*
 * Writes a ParcelableAsset and reads it back using SafeParcel field ids 2 to 6. The static
 * writeToParcel writes the fields inside one object header. createFromParcel walks the fields up
 * to that header's end, assigns each one by its id and then builds the asset from whatever it
 * found. A field that is absent stays null, or 0 for the length.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes a ParcelableAsset and reads it back: field 2 the name, 3 the data holder, 4 the file
 * descriptor (with the flags given, which say whether the descriptor is to be closed once written),
 * 5 the length, 6 the bytes.
 */
public final class ParcelableAssetCreator implements Parcelable.Creator<ParcelableAsset> {

    public static void writeToParcel(ParcelableAsset asset, Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, asset.getName(), false);
        SafeParcelWriter.writeParcelable(parcel, 3, asset.getDataHolder(), flags, false);
        SafeParcelWriter.writeParcelable(parcel, 4, asset.getParcelFileDescriptor(), flags, false);
        SafeParcelWriter.writeLong(parcel, 5, asset.getLength());
        SafeParcelWriter.writeByteArray(parcel, 6, asset.getBytes(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public ParcelableAsset createFromParcel(Parcel parcel) {
        // Checks the object header and returns the position just past this object; the loop stops
        // there, not at the parcel's end, because more data may follow.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        DataHolder dataHolder = null;
        ParcelFileDescriptor descriptor = null;
        long length = 0L;
        byte[] bytes = null;
        // Fields may arrive in any order; if an id repeats, the later value overwrites the earlier
        // one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    dataHolder = SafeParcelReader.createParcelable(parcel, header, DataHolder.CREATOR);
                    break;
                case 4:
                    descriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                case 5:
                    length = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped using their recorded size, so a parcel with extra
                    // fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless reading stopped exactly at end, so a wrong size is caught rather than
        // ignored.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableAsset(name, dataHolder, descriptor, length, bytes);
    }

    /**
     * Parcelable.Creator requires this method for typed arrays; the entries of the new array start
     * as null.
     */
    @Override
    public ParcelableAsset[] newArray(int size) {
        return new ParcelableAsset[size];
    }
}
