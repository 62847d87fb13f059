package com.synevik.library;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * firebase-encoders' @Protobuf: a field's protobuf tag, as a FieldDescriptor (q52) property. Made at
 * run time by the AtProtobuf builders (vya, g5a) through of(tag).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtobufField {

    int tag();

    /** The annotation value with the given tag. */
    final class Value implements ProtobufField {
        private final int tag;

        Value(int tag) {
            this.tag = tag;
        }

        @Override
        public int tag() {
            return this.tag;
        }

        @Override
        public Class<? extends Annotation> annotationType() {
            return ProtobufField.class;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ProtobufField && ((ProtobufField) o).tag() == this.tag;
        }

        @Override
        public int hashCode() {
            return (127 * "tag".hashCode()) ^ Integer.hashCode(this.tag);
        }

        @Override
        public String toString() {
            return "@ProtobufField(tag=" + this.tag + ")";
        }
    }
}
