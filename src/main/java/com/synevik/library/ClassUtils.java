package com.synevik.library;

/**
 * Class checks.
 */
public final class ClassUtils {

    private ClassUtils() {
    }

    /** Whether the object is an instance of the class (false for null). */
    public static boolean H(Object object, Class<?> cls) {
        return cls.isInstance(object);
    }
}
