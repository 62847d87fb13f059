/*
 * Describes a message payload as read-only accessors for its code, timing, type, bytes, key and
 * size, created through an abstract Builder whose setters return the builder so calls can be
 * chained.
 */
package com.synevik.library;

public abstract class MessagePayload {

    public abstract Integer getCode();

    public abstract long getTimestamp();

    public abstract long getDuration();

    public abstract PayloadType getPayloadType();

    public abstract byte[] getBytes();

    public abstract String getKey();

    public abstract long getSize();

    /**
     * Every builder comes from MessagePayloadImpl.BuilderImpl; ofKey and ofBytes start such a
     * builder with one field already set.
     */
    public static Builder newBuilder() {
        return new MessagePayloadImpl.BuilderImpl();
    }
    public static Builder ofKey(String key) {
        return newBuilder().setKey(key);
    }

    public static Builder ofBytes(byte[] bytes) {
        return newBuilder().setBytes(bytes);
    }

    public abstract static class Builder {
        public abstract MessagePayload build();

        public abstract Builder setCode(Integer code);

        public abstract Builder setTimestamp(long timestamp);

        public abstract Builder setDuration(long duration);

        public abstract Builder setPayloadType(PayloadType payloadType);

        public abstract Builder setBytes(byte[] bytes);

        public abstract Builder setKey(String key);

        public abstract Builder setSize(long size);
    }
}
