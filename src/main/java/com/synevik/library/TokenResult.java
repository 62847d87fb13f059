/*
 * Immutable parcelable result holding a token string, a ResultStatus payload and a label.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenResult
    extends AbstractSafeParcelable {

  public final String token;
  public final ResultStatus payload;
  public final String label;

  public TokenResult(final String token, final ResultStatus payload, final String label) {
    this.token = token;
    this.payload = payload;
    this.label = label;
  }

  public ResultStatus getPayload() {
    return this.payload;
  }

  public String getToken() {
    return this.token;
  }

  public String getLabel() {
    return this.label;
  }

  public static final Parcelable.Creator<TokenResult> CREATOR = new TokenResultCreator();

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes token, payload and label as fields 1, 2 and 3 between the header calls; the start
    // value from beginObjectHeader must reach finishObjectHeader to close the object.
    int start = ParcelWriter.beginObjectHeader(parcel);
    ParcelWriter.writeString(parcel, 1, this.getToken(), false);
    ParcelWriter.writeParcelable(parcel, 2, this.getPayload(), flags, false);
    ParcelWriter.writeString(parcel, 3, this.getLabel(), false);
    ParcelWriter.finishObjectHeader(parcel, start);
  }
}
