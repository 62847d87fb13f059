/*
 * Gives package code raw reads and writes of an object reference at a field offset, through the
 * sun.misc.Unsafe instance held in UNSAFE. That instance is loaded once, when the class
 * initializes.
 */
package com.synevik.library;

import java.lang.reflect.Field;

/**
 * Reads and writes an object field by its offset (protobuf's UnsafeUtil), through sun.misc.Unsafe.
 */
final class FieldMemory {
    private static final sun.misc.Unsafe UNSAFE = load();

    private FieldMemory() {
    }

    /**
     * Reads the private static theUnsafe field by reflection. If the field is missing or blocked,
     * class initialization fails and the class can't be used at all.
     */
    private static sun.misc.Unsafe load() {
        try {
            Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (sun.misc.Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no field access by offset on this platform", e);
        }
    }

    /**
     * No bounds or type check is made, so offset must be a field offset of target's own class.
     */
    static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
