/*
 * Carries an int and a string through a Parcel in safe-parcel form: writeToParcel opens a header,
 * writes the value under field id 1 and the label under id 2, then closes the header at the
 * position beginHeader returned. CREATOR rebuilds instances.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableValue extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableValue> CREATOR = new ParcelableCreator();
    public final int value;
    public final String label;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int beginHeader = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeInt(dest, 1, this.value);
        ParcelWriter.writeString(dest, 2, this.label, false);
        ParcelWriter.finishHeader(dest, beginHeader);
    }

    public ParcelableValue(int value, String label) {
        this.value = value;
        this.label = label;
    }
}
