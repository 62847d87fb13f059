package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder (MediaStore bucket) of pictures or videos with the media found in it. Two items are the
 * same folder when their bucket ids are equal.
 */
public final class MediaItem implements Parcelable, MediaEntry {

    private String bucketId;
    private String bucketName;
    private long dateAdded;
    private final ArrayList<MediaFile> media = new ArrayList<>();

    public MediaItem() {
    }

    private MediaItem(Parcel in) {
        bucketId = in.readString();
        bucketName = in.readString();
        dateAdded = in.readLong();
        in.readTypedList(media, MediaFile.CREATOR);
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    /** The folder's name, as its title in the picker. */
    @Override
    public String getTitle() {
        return bucketName;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    /** Also dates the files added before, which have no date of their own yet. */
    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
        for (MediaFile file : media) {
            if (file.getDateAdded() == 0L) {
                file.setDateAdded(dateAdded);
            }
        }
    }

    public List<MediaFile> getMedia() {
        return media;
    }

    /** Adds a file of this folder; the folder's date stands as the file's until it has its own. */
    public void addMedia(int id, String name, String path, int mediaType, String uri) {
        MediaFile file = new MediaFile(id, name, path, mediaType, uri);
        file.setDateAdded(dateAdded);
        media.add(file);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MediaItem)) {
            return false;
        }
        String otherId = ((MediaItem) other).bucketId;
        return bucketId == null ? otherId == null : bucketId.equals(otherId);
    }

    @Override
    public int hashCode() {
        return bucketId == null ? 0 : bucketId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bucketId);
        dest.writeString(bucketName);
        dest.writeLong(dateAdded);
        dest.writeTypedList(media);
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
