/*
 * Wraps one string so it can cross a Parcel in the safe-parcel layout: written as field 1 and read
 * back by the CREATOR.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A parcelable holding one string, field 1.
 * StringHolderCreator reads it back.
 */
public final class m32 extends AbstractSafeParcelable {

    public static final Parcelable.Creator<m32> CREATOR = new StringHolderCreator();

    public final String value;

    public m32(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // With false, a null value writes no field at all, so whatever reads it must treat field 1
        // as possibly absent.
        SafeParcelWriter.writeString(dest, 1, value, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
