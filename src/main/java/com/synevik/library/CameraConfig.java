/*
 * Carries two strings, a package name and an app id, across a Parcel in the SafeParcelable format.
 * writeToParcel puts them under field ids 2 and 3 inside one object header. The CREATOR reads any
 * fields it finds in that object, keeping ids 2 and 3 and skipping the rest, so unknown fields are
 * passed over.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The app a measurement service call is for (play-services-measurement's AppMetadata), here its
 * package name and Google app id; other fields are skipped when read.
 */
public final class CameraConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CameraConfig> CREATOR = new Parcelable.Creator<CameraConfig>() {
        @Override
        public CameraConfig createFromParcel(Parcel parcel) {
            // Reads the object header and returns the parcel position where this object's data
            // ends, which bounds the loop below.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String packageName = null;
            String googleAppId = null;
            // Fields may arrive in any order; a field that never appears leaves its string null.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2:
                        packageName = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        googleAppId = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // Fails if reading did not stop exactly at the end position the header gave.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new CameraConfig(packageName, googleAppId);
        }

        @Override
        public CameraConfig[] newArray(int size) {
            return new CameraConfig[size];
        }
    };

    /**
     * Holds the package name, written and read as field id 2.
     */
    public final String a;
    public final String googleAppId;

    public CameraConfig(String packageName, String googleAppId) {
        this.a = packageName;
        this.googleAppId = googleAppId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNull false a null string is left out entirely, so the reader never meets id 2
        // and keeps null.
        SafeParcelWriter.writeString(dest, 2, this.a, false);
        SafeParcelWriter.writeString(dest, 3, this.googleAppId, false);
        // Writes the object's length back into the header reserved at start; this is the end
        // position the reader checks against.
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
