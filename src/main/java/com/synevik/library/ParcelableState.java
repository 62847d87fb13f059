/*
 * Carries a count and an enabled flag through a Parcel in the safe-parcel format, with CREATOR
 * rebuilding instances on the reading side.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableState extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelableCreator3();
    public boolean enabled;
    public int count;

    public ParcelableState() {
    }

    public ParcelableState(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header reserves space for the object's length, which finishObjectHeader fills in
        // once fields 2 and 3 are written.
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 2, this.count);
        ParcelWriter.writeBoolean(parcel, 3, this.enabled);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
