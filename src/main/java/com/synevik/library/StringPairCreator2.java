package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator2 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int capacity = SafeParcelReader.A(parcel);
    String first = null;
    String second = null;
    // Reads until the position reaches capacity. Field 1 fills first, field 2 fills second, and
    // other field numbers take the default branch. Absent fields stay null.
    while (parcel.dataPosition() < capacity) {
      int header = SafeParcelReader.s(parcel);
      switch (SafeParcelReader.k(header)) {
        case 1:
          first = SafeParcelReader.e(parcel, header);
          break;
        case 2:
          second = SafeParcelReader.e(parcel, header);
          break;
        default:
          SafeParcelReader.z(parcel, header);
      }
    }
    SafeParcelReader.j(parcel, capacity);
    return new StringPair(first, second);
  }

  @Override
  public final Object[] newArray(int size) {
    return new StringPair[size];
  }
}
