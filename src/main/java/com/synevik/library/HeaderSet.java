package com.synevik.library;

import io.grpc.Metadata;

/**
 * gRPC's call headers (io.grpc.Metadata, a final class, so held here rather than extended) under
 * the names ApiHeaderProvider uses: STRING_MARSHALLER is Metadata.ASCII_STRING_MARSHALLER,
 * Key.create is Metadata.Key.of and put is Metadata.put.
 */
public final class HeaderSet {
    public static final Marshaller<String> STRING_MARSHALLER =
            new Marshaller<>(Metadata.ASCII_STRING_MARSHALLER);

    private final Metadata metadata = new Metadata();

    public <T> void put(Key<T> key, T value) {
        metadata.put(key.key, value);
    }

    /** The gRPC headers this set holds. */
    public Metadata metadata() {
        return metadata;
    }

    public static final class Marshaller<T> {
        final Metadata.AsciiMarshaller<T> marshaller;

        Marshaller(Metadata.AsciiMarshaller<T> marshaller) {
            this.marshaller = marshaller;
        }
    }

    public static final class Key<T> {
        final Metadata.Key<T> key;

        private Key(Metadata.Key<T> key) {
            this.key = key;
        }

        public static <T> Key<T> create(String name, Marshaller<T> marshaller) {
            return new Key<>(Metadata.Key.of(name, marshaller.marshaller));
        }
    }
}
