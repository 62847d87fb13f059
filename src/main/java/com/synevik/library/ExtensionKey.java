package com.synevik.library;

/**
 * The key of an extension in an ExtensionRegistry: the extended message type and the field number.
 */
public final class ExtensionKey {
    private final Object object;
    private final int number;

    public ExtensionKey(Object object, int number) {
        this.object = object;
        this.number = number;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.object) * 65535 + this.number;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ExtensionKey)) {
            return false;
        }
        ExtensionKey other = (ExtensionKey) obj;
        return this.object == other.object && this.number == other.number;
    }
}
