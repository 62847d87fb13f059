/*
 * Wraps an ExpenseRequest so it can cross a Parcel, written as field 1 in the header-framed layout
 * produced by ParcelWriter.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableValue2 extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ParcelableValue2> CREATOR = new ParcelableValueCreator();

  public final ExpenseRequest value;

  public ParcelableValue2(ExpenseRequest value) {
    this.value = value;
  }

  public final ExpenseRequest getValue() {
    return this.value;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // beginHeader returns the position that endHeader needs to close the header around the single
    // field written between them.
    int position = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeParcelable(dest, 1, this.value, flags, false);
    ParcelWriter.endHeader(dest, position);
  }
}
