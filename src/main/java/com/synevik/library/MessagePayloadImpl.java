/*
 * Holds one payload value and compares by content: equals and hashCode cover every field, with the
 * byte array compared and hashed element by element. BuilderImpl gathers the fields in boxed or
 * nullable slots. Its build checks the three required longs before handing them to the private
 * constructor, which only build calls.
 */
package com.synevik.library;

import java.util.Arrays;
import java.util.Objects;

/**
 * The value class behind {@link MessagePayload}: immutable, built by {@link BuilderImpl}. The
 * timestamp, duration and size must be set; code, payload type, bytes and key may stay null.
 */
final class MessagePayloadImpl extends MessagePayload {
    /**
     * code is nullable; the three longs below cannot be null, since build refuses to create a
     * payload without them.
     */
    private final Integer code;
    private final long timestamp;
    private final long duration;
    private final PayloadType payloadType;
    private final byte[] bytes;
    private final String key;
    private final long size;

    private MessagePayloadImpl(Integer code, long timestamp, long duration, PayloadType payloadType, byte[] bytes, String key, long size) {
        this.code = code;
        this.timestamp = timestamp;
        this.duration = duration;
        this.payloadType = payloadType;
        this.bytes = bytes;
        this.key = key;
        this.size = size;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public PayloadType getPayloadType() {
        return payloadType;
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also rejects null and other MessagePayload subclasses, so only two
        // MessagePayloadImpl objects can be equal.
        if (!(o instanceof MessagePayloadImpl)) {
            return false;
        }
        MessagePayloadImpl other = (MessagePayloadImpl) o;
        // Arrays.equals compares contents: two separately made byte arrays {1, 2} make their
        // payloads equal, and two null arrays also count as equal.
        return Objects.equals(code, other.code) && timestamp == other.timestamp && duration == other.duration
                && Objects.equals(payloadType, other.payloadType) && Arrays.equals(bytes, other.bytes)
                && Objects.equals(key, other.key) && size == other.size;
    }

    @Override
    public int hashCode() {
        // Hashes the array's contents, matching equals; a null array hashes as 0.
        return Objects.hash(code, timestamp, duration, payloadType, Arrays.hashCode(bytes), key, size);
    }

    @Override
    public String toString() {
        // Arrays.toString prints each byte, and "null" for a missing array.
        return "MessagePayload{code=" + code + ", timestamp=" + timestamp + ", duration=" + duration
                + ", payloadType=" + payloadType + ", bytes=" + Arrays.toString(bytes) + ", key=" + key
                + ", size=" + size + "}";
    }

    static final class BuilderImpl extends MessagePayload.Builder {
        private Integer code;
        /**
         * Boxed, so that null can mean never set.
         */
        private Long timestamp;
        private Long duration;
        private PayloadType payloadType;
        private byte[] bytes;
        private String key;
        private Long size;

        @Override
        public MessagePayload build() {
            // Collects the names of all unset required fields so one exception lists them all:
            // with only timestamp set, the message is "Missing required properties: duration
            // size".
            String missing = "";
            if (timestamp == null) {
                missing += " timestamp";
            }
            if (duration == null) {
                missing += " duration";
            }
            if (size == null) {
                missing += " size";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The three longs unbox here, and the checks above are what keep this from throwing
            // NullPointerException.
            return new MessagePayloadImpl(code, timestamp, duration, payloadType, bytes, key, size);
        }

        @Override
        public MessagePayload.Builder setCode(Integer code) {
            this.code = code;
            return this;
        }

        @Override
        public MessagePayload.Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override
        public MessagePayload.Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        @Override
        public MessagePayload.Builder setPayloadType(PayloadType payloadType) {
            this.payloadType = payloadType;
            return this;
        }

        @Override
        public MessagePayload.Builder setBytes(byte[] bytes) {
            this.bytes = bytes;
            return this;
        }

        @Override
        public MessagePayload.Builder setKey(String key) {
            this.key = key;
            return this;
        }

        @Override
        public MessagePayload.Builder setSize(long size) {
            this.size = size;
            return this;
        }
    }
}
