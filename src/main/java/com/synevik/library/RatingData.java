/*
 * An immutable vote record whose fields are filled from the help API's JSON keys named in the
 * annotations. Equality and hash cover all four fields, createdAt included, and two null createdAt
 * values count as equal.
 */
package com.synevik.library;

/** An article vote as the help API answers it: its id, the article and the vote type. */
public final class RatingData {
    @JsonKey("id") private final int id;
    @JsonKey("article") private final int article;
    @JsonKey("type") private final int type;
    @JsonKey("createdAt") private final String createdAt;

    public RatingData(int id, int article, int type, String createdAt) {
        this.id = id;
        this.article = article;
        this.type = type;
        this.createdAt = createdAt;
    }

    /** Each bit set in mask leaves that argument out: 0 for the numbers, null for createdAt. */
    public RatingData(int id, int article, int type, String createdAt, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) gives id 0, the given article, type 0 and the given
        // createdAt.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : article, (mask & 4) != 0 ? 0 : type,
                (mask & 8) != 0 ? null : createdAt);
    }

    public RatingData() {
        // Mask 15 sets all four bits, so the arguments passed are ignored and the fields start at
        // 0, 0, 0 and null.
        this(0, 0, 0, null, 15, null);
    }

    public int getId() {
        return id;
    }

    public int getArticle() {
        return article;
    }

    public int getType() {
        return type;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RatingData)) return false;
        RatingData other = (RatingData) obj;
        return id == other.id && article == other.article && type == other.type
                && java.util.Objects.equals(createdAt, other.createdAt);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal records always hash alike.
        return java.util.Objects.hash(id, article, type, createdAt);
    }

    @Override
    public String toString() {
        return "RatingData(id=" + id + ", article=" + article + ", type=" + type + ", createdAt=" + createdAt + ")";
    }
}
