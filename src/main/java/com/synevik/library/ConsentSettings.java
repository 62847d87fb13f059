/*
 * Writes four values to a Parcel in the safe-parcel layout, framed by an object header so a reader
 * can find the object's end and skip fields it does not know.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable consent settings: an int (field 2) and three strings (fields 3 to 5).
 * ConsentSettingsCreator reads it back.
 */
public final class ConsentSettings extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ConsentSettings> CREATOR = new ConsentSettingsCreator();

    public final int version;
    public final String value3;
    public final String value4;
    public final String value5;

    public ConsentSettings(int version, String value3, String value4, String value5) {
        this.version = version;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header position is kept so finishObjectHeader can fill in the length once all fields
        // are written. Ids 2 to 5 must match the reader's, and because writeNull is false, a null
        // string writes no field at all.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, version);
        SafeParcelWriter.writeString(dest, 3, value3, false);
        SafeParcelWriter.writeString(dest, 4, value4, false);
        SafeParcelWriter.writeString(dest, 5, value5, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
