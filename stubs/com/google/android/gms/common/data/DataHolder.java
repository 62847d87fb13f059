// Stands in for play-services-base's DataHolder (play-services-base is not in the build): a block
// of result rows handed over a binder, here its status code, column names and metadata; a safe
// parcelable that is closed when no longer used.
package com.google.android.gms.common.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.io.Closeable;

public final class DataHolder extends AbstractSafeParcelable implements Closeable {
    public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
        @Override
        public DataHolder createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String[] columns = null;
            int statusCode = 0;
            Bundle metadata = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        columns = SafeParcelReader.createStringArray(parcel, header);
                        break;
                    case 3:
                        statusCode = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 4:
                        metadata = SafeParcelReader.createBundle(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new DataHolder(columns, statusCode, metadata);
        }

        @Override
        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };

    private final String[] columns;
    private final int statusCode;
    private final Bundle metadata;
    private boolean closed;

    public DataHolder(String[] columns, int statusCode, Bundle metadata) {
        this.columns = columns == null ? new String[0] : columns;
        this.statusCode = statusCode;
        this.metadata = metadata;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public Bundle getMetadata() {
        return this.metadata;
    }

    public synchronized boolean isClosed() {
        return this.closed;
    }

    @Override
    public synchronized void close() {
        this.closed = true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeStringArray(dest, 1, this.columns, false);
        SafeParcelWriter.writeInt(dest, 3, this.statusCode);
        SafeParcelWriter.writeBundle(dest, 4, this.metadata, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
