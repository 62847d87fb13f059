/*
 * Wraps an UnreadCountData value read from the JSON field "data"; equality, hash code and string
 * form all delegate to that value.
 */
package com.synevik.library;

public final class HUnreadChatsCount {

    @JsonField("data")
    private final UnreadCountData data;

    public HUnreadChatsCount() {
        this(null, 1, null);
    }

    public HUnreadChatsCount(UnreadCountData data) {
        NullChecks.checkParameterNotNull(data, "data");
        this.data = data;
    }

    /**
     * When bit 1 of mask is set, the given data is ignored and a fresh UnreadCountData(0, 1, null)
     * is used instead; the no-argument constructor passes mask 1, so it always gets this default.
     */
    public HUnreadChatsCount(UnreadCountData data, int mask, ConstructorMarker constructorMarker) {
        this((mask & 1) != 0 ? new UnreadCountData(0, 1, null) : data);
    }

    public final UnreadCountData getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HUnreadChatsCount)) {
            return false;
        }
        HUnreadChatsCount hUnreadChatsCount = (HUnreadChatsCount)other;
        if (!NullChecks.areEqual(this.data, hUnreadChatsCount.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        return "HUnreadChatsCount(data=" + this.data + ')';
    }

}
