/*
 * Immutable author record holding an avatar URL, a numeric id, a name and a site URL. It is mapped
 * from JSON keys through Gson annotations and passed between Android components as a Parcelable.
 * Equality and hashing cover all four fields, and the parcel is written and read in the same field
 * order.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Author implements Parcelable {
    @SerializedName("avatar_url")
    private final String avatarUrl;
    @SerializedName("id")
    private final int id;
    @SerializedName("name")
    private final String name;
    @SerializedName("site_url")
    private final String siteUrl;

    public Author() {
        // Mask 15 is binary 1111, so the masked constructor replaces every argument: avatarUrl
        // becomes "", id 0, name "" and siteUrl "".
        this(null, 0, null, null, 15, null);
    }

    public Author(String avatarUrl, int i, String name, String siteUrl) {
        // All three strings must be non-null and a null fails these checks. This is why the masked
        // constructor and CREATOR substitute "" for them.
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(siteUrl, "siteUrl");
        this.avatarUrl = avatarUrl;
        this.id = i;
        this.name = name;
        this.siteUrl = siteUrl;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Author) {
                Author author = (Author) obj;
                return Intrinsics.areEqual(this.avatarUrl, author.avatarUrl) && this.id == author.id && Intrinsics.areEqual(this.name, author.name) && Intrinsics.areEqual(this.siteUrl, author.siteUrl);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.avatarUrl;
        // Combines the fields with the usual multiplier of 31 in field order; a null string
        // contributes 0.
        int hashCode = ((((str != null ? str.hashCode() : 0) * 31) + this.id) * 31) + (this.name != null ? this.name.hashCode() : 0);
        String url = this.siteUrl;
        return (hashCode * 31) + (url != null ? url.hashCode() : 0);
    }

    public String toString() {
        return "Author(avatarUrl=" + this.avatarUrl + ", id=" + this.id + ", name=" + this.name + ", siteUrl=" + this.siteUrl + ")";
    }

    // Applies empty defaults for the arguments flagged in the mask
    public Author(String avatarUrl, int id, String name, String siteUrl, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : avatarUrl, (mask & 2) != 0 ? 0 : id, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? "" : siteUrl);
    }

    /** Read back in the order writeToParcel writes: avatarUrl, id, name, siteUrl. */
    public static final Parcelable.Creator<Author> CREATOR = new Parcelable.Creator<Author>() {
        @Override
        public Author createFromParcel(Parcel parcel) {
            String avatarUrl = parcel.readString();
            int id = parcel.readInt();
            String name = parcel.readString();
            String siteUrl = parcel.readString();
            // A null string read back from the parcel becomes "", so the non-null checks in the
            // constructor pass.
            return new Author(avatarUrl != null ? avatarUrl : "", id, name != null ? name : "",
                    siteUrl != null ? siteUrl : "");
        }

        @Override
        public Author[] newArray(int size) {
            return new Author[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(avatarUrl);
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(siteUrl);
    }
}
