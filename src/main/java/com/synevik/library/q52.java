package com.synevik.library;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * firebase-encoders' FieldDescriptor under its obfuscated name: a field's name and its properties
 * (annotations such as its protobuf tag), which an encoder reads when it writes the field.
 * a(name) = builder; b.b(annotation) = withProperty, b.a() = build.
 */
public final class q52 {
    private final String name;
    private final Map<Class<?>, Annotation> properties;

    private q52(String name, Map<Class<?>, Annotation> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static b a(String name) {
        return new b(name);
    }

    public String getName() {
        return this.name;
    }

    /** The property of the given annotation type, or null. */
    @SuppressWarnings("unchecked")
    public <T extends Annotation> T getProperty(Class<T> type) {
        return (T) this.properties.get(type);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof q52)) {
            return false;
        }
        q52 other = (q52) o;
        return this.name.equals(other.name) && this.properties.equals(other.properties);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode() * 1000003 ^ this.properties.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }

    /** FieldDescriptor.Builder */
    public static final class b {
        private final String name;
        private final Map<Class<?>, Annotation> properties = new HashMap<>();

        b(String name) {
            this.name = name;
        }

        /** withProperty */
        public b b(Annotation property) {
            this.properties.put(property.annotationType(), property);
            return this;
        }

        /** build */
        public q52 a() {
            return new q52(this.name, Collections.unmodifiableMap(new HashMap<>(this.properties)));
        }
    }
}
