/*
 * A single shared ImageSize value that survives parcelling: writeToParcel stores only the int 1,
 * and the creator reads and discards that int and returns INSTANCE, so every unparcelled copy is
 * the same object.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class OriginalSize extends ImageSize {

    public static final OriginalSize INSTANCE = new OriginalSize();

    public static final Parcelable.Creator<OriginalSize> CREATOR = new OriginalSizeCreator();

    /**
     * Private, so INSTANCE is the only object, and it passes null up to the ImageSize constructor.
     */
    private OriginalSize() {
        super(null);
    }

    @Override
    public String toString() {
        return "coil.size.OriginalSize";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }

    public static final class OriginalSizeCreator implements Parcelable.Creator<OriginalSize> {

        @Override
        public final OriginalSize createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.readInt();
            return OriginalSize.INSTANCE;
        }

        @Override
        public final OriginalSize[] newArray(int size) {
            return new OriginalSize[size];
        }
    }
}
