/*
 * Names one field for an encoder and carries annotation properties such as a protobuf tag, by
 * wrapping a q52 value. A Builder starts from a name, collects properties through withProperty,
 * and build wraps the result. Name, property lookup, equality, hashing and text all come straight
 * from the wrapped value.
 */
package com.synevik.library;

import java.lang.annotation.Annotation;

/**
 * firebase-encoders' FieldDescriptor under its readable name; hands on to its obfuscated twin q52.
 * builder(name) and of(name) start one; withProperty adds a property (such as the protobuf tag).
 */
public final class FieldDescriptor {
    public final q52 descriptor;

    /**
     * This constructor is private, so a descriptor only comes from Builder.build.
     */
    private FieldDescriptor(q52 descriptor) {
        this.descriptor = descriptor;
    }

    public static Builder builder(String name) {
        return new Builder(q52.a(name));
    }

    /**
     * Identical to builder: each call starts a separate builder.
     */
    public static Builder of(String name) {
        return builder(name);
    }

    public String getName() {
        return this.descriptor.getName();
    }

    public <T extends Annotation> T getProperty(Class<T> type) {
        return this.descriptor.getProperty(type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldDescriptor && ((FieldDescriptor) o).descriptor.equals(this.descriptor);
    }

    @Override
    public int hashCode() {
        return this.descriptor.hashCode();
    }

    @Override
    public String toString() {
        return this.descriptor.toString();
    }

    public static final class Builder {
        private final q52.b builder;

        Builder(q52.b builder) {
            this.builder = builder;
        }

        /**
         * Returns this same builder so that calls can chain before build.
         */
        public Builder withProperty(Annotation property) {
            this.builder.b(property);
            return this;
        }

        public FieldDescriptor build() {
            return new FieldDescriptor(this.builder.a());
        }
    }
}
