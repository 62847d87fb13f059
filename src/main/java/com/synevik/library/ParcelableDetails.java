/*
 * Holds a detail record of five strings and two nested DetailItem values, and writes them to a
 * Parcel as one header-delimited block. Each field is written under its own numeric id, from 2 to
 * 8, and CREATOR must read them back under the same ids.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableDetails extends AbstractSafeParcelable {

    public String id;
    public String label;
    public String value;
    public String description;
    public String url;
    public DetailItem primary;
    public DetailItem secondary;

    public static final Parcelable.Creator<ParcelableDetails> CREATOR = new ParcelableCreator2();
    public ParcelableDetails() {
    }

    public ParcelableDetails(
            String id,
            String label,
            String value,
            String description,
            String url,
            DetailItem primary,
            DetailItem secondary
    ) {
        this.id = id;
        this.label = label;
        this.value = value;
        this.description = description;
        this.url = url;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header;
        // The value from beginHeader is passed back to finishHeader, so the two calls bracket
        // every field write.
        header = ParcelWriter.beginHeader(out);
        ParcelWriter.writeString(out, 2, this.id, false);
        ParcelWriter.writeString(out, 3, this.label, false);
        ParcelWriter.writeString(out, 4, this.value, false);
        ParcelWriter.writeString(out, 5, this.description, false);
        ParcelWriter.writeString(out, 6, this.url, false);
        ParcelWriter.writeParcelable(out, 7, this.primary, flags, false);
        ParcelWriter.writeParcelable(out, 8, this.secondary, flags, false);
        ParcelWriter.finishHeader(out, header);
    }
}
