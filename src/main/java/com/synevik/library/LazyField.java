/*
 * Holds a message and its serialized bytes in volatile fields, computing the bytes on first
 * request and caching them under double-checked locking on this object. setMessage fills only an
 * empty message field, and replaceMessage swaps the message and clears the cached bytes. equals
 * may call setMessage on whichever side has no message.
 */
package com.synevik.library;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzen;

public class LazyField {
    public static final ExtensionRegistry emptyRegistry = ExtensionRegistry.getEmptyRegistry();

    public volatile ProtoSchema lazyMessage;
    public volatile ByteString2 lazyBytes;

    /**
     * The unsynchronized read returns cached bytes without locking. The second check inside the
     * lock keeps two threads from both serializing. With no message, the result is
     * ByteString2.EMPTY.
     */
    public final ByteString2 getByteString() {
        ByteString2 computed;
        ByteString2 byteString2;
        if (this.lazyBytes != null) {
            return this.lazyBytes;
        }
        synchronized (this) {
            if (this.lazyBytes != null) {
                byteString2 = this.lazyBytes;
            } else {
                if (this.lazyMessage == null) {
                    computed = ByteString2.EMPTY;
                } else {
                    computed = this.lazyMessage.toByteString();
                }
                this.lazyBytes = computed;
                byteString2 = this.lazyBytes;
            }
            return byteString2;
        }
    }

    /**
     * Sets the message only when none is set, and also sets the bytes to EMPTY. From then on,
     * getByteString returns EMPTY until replaceMessage clears the cache.
     */
    public final void setMessage(ProtoSchema defaultInstance) {
        if (this.lazyMessage == null) {
            synchronized (this) {
                if (this.lazyMessage == null) {
                    try {
                        if (false) {
                            throw (zzen) null;
                        }
                        this.lazyMessage = defaultInstance;
                        this.lazyBytes = ByteString2.EMPTY;
                    } catch (zzen unused) {
                        this.lazyMessage = defaultInstance;
                        this.lazyBytes = ByteString2.EMPTY;
                    }
                }
            }
        }
    }

    /**
     * A constant value stays consistent with equals, which can compare either by bytes or by
     * message.
     */
    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyField)) {
            return false;
        }
        LazyField lazyField = (LazyField) obj;
        MessageOrBuilder x = this.lazyMessage;
        MessageOrBuilder y = lazyField.lazyMessage;
        if (x == null && y == null) {
            return getByteString().equals(lazyField.getByteString());
        }
        // When one side lacks a message, that side is given the present message's default
        // instance, and the two messages are then compared.
        if (x == null || y == null) {
            if (x != null) {
                lazyField.setMessage(x.getDefaultInstanceForType());
                return x.equals(lazyField.lazyMessage);
            }
            setMessage(y.getDefaultInstanceForType());
            return this.lazyMessage.equals(y);
        }
        return x.equals(y);
    }

    /**
     * Uses the length of the cached bytes first, then the message's own size. With neither, the
     * size is 0.
     */
    public final int getSerializedSize() {
        if (this.lazyBytes != null) {
            return ((LiteralBytes) this.lazyBytes).bytes.length;
        }
        if (this.lazyMessage != null) {
            return this.lazyMessage.getSerializedSize();
        }
        return 0;
    }

    /**
     * Returns the previous message, possibly null. Clearing the bytes makes the next getByteString
     * serialize the new message.
     */
    public final ProtoSchema replaceMessage(ProtoSchema defaultInstance) {
        ProtoSchema tmp = this.lazyMessage;
        this.lazyBytes = null;
        this.lazyMessage = defaultInstance;
        return tmp;
    }
}
