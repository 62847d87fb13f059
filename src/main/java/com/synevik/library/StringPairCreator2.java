/*
 * Rebuilds a StringPair from a parcel in the SafeParcel field layout, where field 1 is the first
 * string and field 2 the second.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator2 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int capacity = SafeParcelReader.validateObjectHeader(parcel);
    String first = null;
    String second = null;
    // Fields may come in any order and unknown ids are skipped; a field that never appears leaves
    // its string null.
    while (parcel.dataPosition() < capacity) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          first = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          second = SafeParcelReader.createString(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // Checks that reading stopped exactly at the object's end position.
    SafeParcelReader.ensureAtEnd(parcel, capacity);
    return new StringPair(first, second);
  }

  @Override
  public final Object[] newArray(int size) {
    return new StringPair[size];
  }
}
