/*
 * Parcelable result that carries a status code, a result code and an optional Intent. getStatus
 * maps a result code of 0 to success and any other code to canceled. writeToParcel writes the
 * three fields under ids 1, 2 and 3 inside an object header, and CREATOR is the Parcelable entry
 * point for recreating instances.
 */
package com.synevik.library;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class IntentStatusResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<IntentStatusResult> CREATOR = new IntentStatusResultCreator();

    public final int statusCode;
    public int resultCode;
    public Intent data;

    public IntentStatusResult(int statusCode, int resultCode, Intent data) {
        this.statusCode = statusCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public IntentStatusResult() {
        this(2, 0, null);
    }

    @Override
    public final Status getStatus() {
        // Only 0 counts as success; for example, a result code of -1 maps to RESULT_CANCELED.
        return this.resultCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 1, this.statusCode);
        ParcelWriter.writeInt(out, 2, this.resultCode);
        ParcelWriter.writeParcelable(out, 3, this.data, flags, false);
        ParcelWriter.finishObjectHeader(out, header);
    }
}
