/*
 * Holds one chat picture for the previewer and carries it between screens as a Parcelable.
 * writeToParcel writes the URL, uri, sender name and time in that order, and the private Parcel
 * constructor reads them back in the same order, so any field added or moved must change in both
 * places together.
 */
package com.synevik.library;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of the chat that the previewer shows: a remote URL or a local uri, who sent it and
 * when (ms).
 */
public final class ImageModel implements Parcelable {

    private final String imageUrl;
    private final Uri uri;
    private final String senderName;
    private final long time;

    public ImageModel(String imageUrl, Uri uri, String senderName, long time) {
        this.imageUrl = imageUrl;
        this.uri = uri;
        this.senderName = senderName;
        this.time = time;
    }

    private ImageModel(Parcel in) {
        // Reads in write order; the Uri class loader lets readParcelable rebuild the Uri written
        // by writeParcelable.
        this(in.readString(), in.readParcelable(Uri.class.getClassLoader()), in.readString(), in.readLong());
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Uri getUri() {
        return uri;
    }

    public String getSenderName() {
        return senderName;
    }

    /**
     * A name of only spaces counts as no name, so "  " gives false, just like null or "".
     */
    public boolean hasSenderName() {
        return senderName != null && !senderName.trim().isEmpty();
    }

    public long getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeParcelable(uri, flags);
        dest.writeString(senderName);
        dest.writeLong(time);
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };
}
