/*
 * Immutable pair of rating data and message that compares, hashes and prints itself by both
 * fields.
 */
package com.synevik.library;

public final class RatingResponse {

    @JsonKey(value = "data") private final RatingData data;
    @JsonKey(value = "message") private final RatingMessage message;

    public final RatingData getData() {
        return this.data;
    }

    public RatingResponse(RatingData data, RatingMessage message) {
        super();
        this.data = data;
        this.message = message;
    }

    // Substitutes defaults for the arguments flagged in mask.
    public RatingResponse(RatingData data, RatingMessage message, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps the given data and nulls the message, while mask 3 replaces
        // both. The marker argument is ignored.
        this((mask & 1) != 0 ? new RatingData(0, 0, 0, null, 15, null) : data, (mask & 2) != 0 ? null : message);
    }

    public RatingResponse() {
        // Mask 3 sets both bits, giving default data and a null message.
        this(null, null, 3, null);
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RatingResponse)) return false;

        RatingResponse other = (RatingResponse) obj;

        if (!Intrinsics.areEqual(this.data, other.data)) return false;
        if (!Intrinsics.areEqual(this.message, other.message)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = data.hashCode();
        // Combines the two hashes with the usual multiplier of 31, and a null message contributes
        // 0.
        result = 31 * result + (message == null ? 0 : message.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "NRatingResponse(data=" + data + ", message=" + message + ")";
    }
}
