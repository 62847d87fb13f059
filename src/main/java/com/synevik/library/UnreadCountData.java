package com.synevik.library;

/** How many chats of the user have messages not read yet (the "data" of HUnreadChatsCount). */
public final class UnreadCountData {

    @JsonField("count")
    private final int count;

    public UnreadCountData(int count) {
        this.count = count;
    }

    /** Bit 0 of the mask leaves count out: 0. */
    public UnreadCountData(int count, int mask, ConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : count);
    }

    public UnreadCountData() {
        this(0, 1, null);
    }

    public final int getCount() {
        return count;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof UnreadCountData && ((UnreadCountData) other).count == count;
    }

    @Override
    public int hashCode() {
        return count;
    }

    @Override
    public String toString() {
        return "UnreadCountData(count=" + count + ')';
    }
}
