/*
 * Map key that pairs an object class with a serialization class. Two keys are equal only when both
 * classes match, and hashCode hashes the same pair through Arrays.hashCode to stay consistent with
 * equals. toString joins the two simple class names into readable text.
 */
package com.synevik.library;

import java.util.Arrays;

public final class ClassPairKey {
    public final Class objectClass;
    public final Class serializationClass;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ClassPairKey)) {
            return false;
        }
        ClassPairKey other = (ClassPairKey) obj;
        return other.objectClass.equals(objectClass) && other.serializationClass.equals(serializationClass);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.objectClass, this.serializationClass});
    }

    @Override
    public final String toString() {
        return this.objectClass.getSimpleName() + " with serialization type: " + this.serializationClass.getSimpleName();
    }

    /**
     * The marker argument is not stored.
     */
    public ClassPairKey(Class objectClass, Class serializationClass, ClassPairKeyMarker marker) {
        this.objectClass = objectClass;
        this.serializationClass = serializationClass;
    }
}
