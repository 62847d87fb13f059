/*
 * Carries a boolean, a string and two ints across a Parcel as safe-parcel ids 1 to 4. The fields
 * are set once in the constructor and written by writeToParcel, and CREATOR is the way back.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A parcelable flag value: a flag, a text and two ints, fields 1 to 4.
 * FlagValueCreator reads it back.
 */
public final class FlagValue extends AbstractSafeParcelable {

    public static final Parcelable.Creator<FlagValue> CREATOR = new FlagValueCreator();

    public final boolean flag;
    public final String text;
    public final int firstValue;
    public final int secondValue;

    public FlagValue(boolean flag, String text, int firstValue, int secondValue) {
        this.flag = flag;
        this.text = text;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position returned here lets finishObjectHeader fill in the length after the four
        // fields have been written.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, flag);
        // Only the text can be absent: with writeNull false, a null text writes no id 2 entry,
        // while the boolean and both ints are always written.
        SafeParcelWriter.writeString(dest, 2, text, false);
        SafeParcelWriter.writeInt(dest, 3, firstValue);
        SafeParcelWriter.writeInt(dest, 4, secondValue);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
