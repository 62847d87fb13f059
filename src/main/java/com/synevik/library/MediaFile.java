package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture or video on the device, as the file picker lists it: its MediaStore id, title,
 * path, media type (1 image, 3 video), content URI and when it was added.
 */
public final class MediaFile implements Parcelable {

    private final int id;
    private final String name;
    private final String path;
    private final int mediaType;
    private final String uri;
    private long dateAdded;

    public MediaFile(int id, String name, String path, int mediaType, String uri) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.mediaType = mediaType;
        this.uri = uri;
    }

    private MediaFile(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readInt(), in.readString());
        this.dateAdded = in.readLong();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getUri() {
        return uri;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    /** When it was added, in seconds (MediaStore's DATE_ADDED), as the picker sorts by it. */
    public int getAddedTime() {
        return (int) dateAdded;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaFile && ((MediaFile) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeInt(mediaType);
        dest.writeString(uri);
        dest.writeLong(dateAdded);
    }

    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile(in);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };
}
