/*
 * Holds one article record and moves it across Android Parcels. The main constructor rejects a
 * null for each of its nine required strings and stores all twenty-four constructor fields. The
 * bitmask constructor swaps chosen arguments for defaults before calling it, and the no-argument
 * constructor uses that path with every bit set. writeToParcel and the Parcel constructor handle
 * the same fields in the same order, and CREATOR builds instances through the Parcel constructor,
 * so a field added or moved must change in both places at the same position.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class Article implements Parcelable {

    public int id;

    public String title;

    public String slug;

    public int displayOrder;

    public int versionNumber;

    public int viewCount;

    public int likesCount;

    public String preview;

    public int score;

    public String content;

    public String createdAt;

    public String description;

    /**
     * May be null, like iconUrl, coverUrl, language, region and audience: none of these six is
     * checked in the constructor, and the Parcel constructor keeps a null string as read.
     */
    public String thumbnailUrl;

    public String iconUrl;

    public String coverUrl;

    public String language;

    public String region;

    public String audience;

    public String previewKey;

    public boolean published;

    public String status;

    public String updatedAt;

    /**
     * Nullable; written with writeParcelable and read back with the Author class loader.
     */
    public Author author;

    /**
     * Nullable; writeValue records a type tag, so a null survives the parcel round trip and comes
     * back as null.
     */
    public Integer sortOrder;

    /** The user's vote on it (RatingData.type); null before any vote. */
    public Integer rating;

    /**
     * Fails fast on a null in any required string and stores the ints, the boolean and the
     * nullable fields as given. Every other constructor ends here, so the non-null rule for those
     * nine fields holds for every instance built this way.
     */
    public Article(final int id, final String title, final String slug, final int displayOrder, final int versionNumber, final int viewCount, final int likesCount, final String preview,
                   final int score, final String content, final String createdAt, final String description, final String thumbnailUrl, final String iconUrl,
                   final String coverUrl, final String language, final String region, final String audience, final String previewKey, final boolean published,
                   final String status, final String updatedAt, final Author author, final Integer sortOrder) {

        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(slug, "slug");
        Intrinsics.checkNotNullParameter(preview, "preview");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(previewKey, "previewKey");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");

        this.id = id;
        this.title = title;
        this.slug = slug;
        this.displayOrder = displayOrder;
        this.versionNumber = versionNumber;
        this.viewCount = viewCount;
        this.likesCount = likesCount;
        this.preview = preview;
        this.score = score;
        this.content = content;
        this.createdAt = createdAt;
        this.description = description;
        this.thumbnailUrl = thumbnailUrl;
        this.iconUrl = iconUrl;
        this.coverUrl = coverUrl;
        this.language = language;
        this.region = region;
        this.audience = audience;
        this.previewKey = previewKey;
        this.published = published;
        this.status = status;
        this.updatedAt = updatedAt;
        this.author = author;
        this.sortOrder = sortOrder;
    }

    // Each set bit in defaults replaces the matching argument with its default value.
    public Article(final int id, final String title, final String slug, final int displayOrder, final int versionNumber, final int viewCount, final int likesCount, final String preview,
                   final int score, final String content, final String createdAt, final String description, final String thumbnailUrl, final String iconUrl,
                   final String coverUrl, final String language, final String region, final String audience, final String previewKey, final boolean published,
                   final String status, final String updatedAt, final Author author, final Integer sortOrder, final int defaults,
                   final DefaultConstructorMarker marker) {
        // Bit n picks argument n, counting id as bit 0 through sortOrder as bit 23. For example,
        // defaults 0x6 (bits 1 and 2) gives title and slug the empty string and keeps every other
        // argument. Required strings default to "", ints to 0, published to false and nullable
        // references to null, so the defaults always pass the null checks. The marker argument is
        // not read.
        this((defaults & 1) != 0 ? 0 : id, (defaults & 2) != 0 ? "" : title, (defaults & 4) != 0 ? "" : slug,
                (defaults & 8) != 0 ? 0 : displayOrder, (defaults & 0x10) != 0 ? 0 : versionNumber,
                (defaults & 0x20) != 0 ? 0 : viewCount, (defaults & 0x40) != 0 ? 0 : likesCount,
                (defaults & 0x80) != 0 ? "" : preview, (defaults & 0x100) != 0 ? 0 : score,
                (defaults & 0x200) != 0 ? "" : content, (defaults & 0x400) != 0 ? "" : createdAt,
                (defaults & 0x800) != 0 ? "" : description, (defaults & 0x1000) != 0 ? null : thumbnailUrl,
                (defaults & 0x2000) != 0 ? null : iconUrl, (defaults & 0x4000) != 0 ? null : coverUrl,
                (defaults & 0x8000) != 0 ? null : language, (defaults & 0x10000) != 0 ? null : region,
                (defaults & 0x20000) != 0 ? null : audience, (defaults & 0x40000) != 0 ? "" : previewKey,
                (defaults & 0x80000) != 0 ? false : published, (defaults & 0x100000) != 0 ? "" : status,
                (defaults & 0x200000) != 0 ? "" : updatedAt, (defaults & 0x400000) != 0 ? null : author,
                (defaults & 0x800000) == 0 ? sortOrder : null);
    }

    public final int getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getContent() {
        return content;
    }

    public final String getDescription() {
        return description;
    }

    public final String getPreview() {
        return preview;
    }

    public final Integer getSortOrder() {
        return sortOrder;
    }

    public final void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final int getScore() {
        return score;
    }

    public final String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Turns a null read from the parcel into "" so the required-string checks in the main
     * constructor pass.
     */
    private static String orEmpty(final String value) {
        return value == null ? "" : value;
    }

    /**
     * readValue yields an Object; anything other than an Integer, null included, becomes null.
     */
    private static Integer asInteger(final Object value) {
        return value instanceof Integer ? (Integer) value : null;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, from id through author and
     * sortOrder. Required strings go through orEmpty, the six optional strings stay as read, and
     * published comes back true for any non-zero byte.
     */
    public Article(final Parcel parcel) {
        this(parcel.readInt(), orEmpty(parcel.readString()), orEmpty(parcel.readString()),
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                orEmpty(parcel.readString()), parcel.readInt(), orEmpty(parcel.readString()),
                orEmpty(parcel.readString()), orEmpty(parcel.readString()), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), orEmpty(parcel.readString()), parcel.readByte() != 0,
                orEmpty(parcel.readString()), orEmpty(parcel.readString()), (Author) parcel.readParcelable(Author.class.getClassLoader()),
                asInteger(parcel.readValue(Integer.class.getClassLoader())));
    }

    public Article() {
        // 0xffffff sets all 24 low bits, one per field, so every null or zero passed here is
        // replaced by its default and the null checks never see them.
        this(0, null, null, 0, 0, 0, 0, null, 0, null, null, null, null, null,
                null, null, null, null, null, false, null, null, null, null, 0xffffff,
                null);
    }

    @Override
    public int describeContents() {
        // No flag bits: the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // Each field goes out in the order the Parcel constructor reads it back; a mismatch would
        // shift every later value.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(slug);
        parcel.writeInt(displayOrder);
        parcel.writeInt(versionNumber);
        parcel.writeInt(viewCount);
        parcel.writeInt(likesCount);
        parcel.writeString(preview);
        parcel.writeInt(score);
        parcel.writeString(content);
        parcel.writeString(createdAt);
        parcel.writeString(description);
        parcel.writeString(thumbnailUrl);
        parcel.writeString(iconUrl);
        parcel.writeString(coverUrl);
        parcel.writeString(language);
        parcel.writeString(region);
        parcel.writeString(audience);
        parcel.writeString(previewKey);
        // One byte for the boolean, 1 or 0, matched by the != 0 test on read.
        parcel.writeByte((byte) (published ? 1 : 0));
        parcel.writeString(status);
        parcel.writeString(updatedAt);
        parcel.writeParcelable(author, flags);
        parcel.writeValue(sortOrder);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild Article objects from a Parcel.
     */
    public static final ArticleCreator CREATOR = new ArticleCreator(null);

    public static final class ArticleCreator implements Parcelable.Creator<Article> {

        private ArticleCreator() {
            super();
        }

        /**
         * The marker is ignored; this only exposes the private constructor so CREATOR can be
         * built.
         */
        public ArticleCreator(final DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public Article createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Delegates to the Parcel constructor, which consumes the values in write order.
            return new Article(parcel);
        }

        @Override
        public Article[] newArray(final int size) {
            // Returns an array of nulls of the requested size for the Parcelable framework to
            // fill.
            return new Article[size];
        }
    }
}
