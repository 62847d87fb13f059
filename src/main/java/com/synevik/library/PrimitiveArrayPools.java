/*
 * Holds one lazily built array factory for each of the seven primitive types, plus a helper that
 * wraps an array so equals compares contents. Each getter creates its factory on the first call
 * and returns that same instance afterwards. Each factory's newArray(n) returns a fresh
 * default-valued array of length n.
 */
package com.synevik.library;

import java.lang.reflect.Array;

public final class PrimitiveArrayPools {
    /**
     * Null until the matching getter first runs, so read these fields through the getters.
     */
    public BooleanArrayPool booleanPool = null;
    public BytePool bytePool = null;
    public ShortArrayPool shortPool = null;
    public IntArrayPool intPool = null;
    public LongArrayPool longPool = null;
    public FloatArrayPool floatPool = null;
    public DoubleArrayPool doublePool = null;

    // Wraps an array in an object whose equals compares the array elements.
    public static Object wrapArray(final Object array) {
        // The length and class are captured once here; a non-array argument makes Array.getLength
        // throw IllegalArgumentException.
        final int length = Array.getLength(array);
        final Class<?> arrayClass = array.getClass();
        return new Object() {
            @Override
            public boolean equals(Object other) {
                // Comparing the wrapper with itself returns true without scanning the elements.
                if (other == this) {
                    return true;
                }
                // A candidate must pass ClassUtils.H against the captured class and have the same
                // length before any element is read, so the loop never indexes past either array.
                if (!ClassUtils.H(other, arrayClass) || Array.getLength(other) != length) {
                    return false;
                }
                for (int i = 0; i < length; i++) {
                    // Array.get boxes primitives, so int[]{1, 2} against int[]{1, 2} compares
                    // Integer 1 with 1 and 2 with 2 via equals and yields true.
                    Object element = Array.get(array, i);
                    Object otherElement = Array.get(other, i);
                    if (element != otherElement && element != null && !element.equals(otherElement)) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    public BooleanArrayPool getBooleanPool() {
        if (this.booleanPool == null) {
            this.booleanPool = new BooleanArrayPool();
        }
        return this.booleanPool;
    }

    public BytePool getBytePool() {
        if (this.bytePool == null) {
            this.bytePool = new BytePool();
        }
        return this.bytePool;
    }

    public DoubleArrayPool getDoublePool() {
        if (this.doublePool == null) {
            this.doublePool = new DoubleArrayPool();
        }
        return this.doublePool;
    }

    public FloatArrayPool getFloatPool() {
        if (this.floatPool == null) {
            this.floatPool = new FloatArrayPool();
        }
        return this.floatPool;
    }

    public IntArrayPool getIntPool() {
        if (this.intPool == null) {
            this.intPool = new IntArrayPool();
        }
        return this.intPool;
    }

    public LongArrayPool getLongPool() {
        if (this.longPool == null) {
            this.longPool = new LongArrayPool();
        }
        return this.longPool;
    }

    public ShortArrayPool getShortPool() {
        if (this.shortPool == null) {
            this.shortPool = new ShortArrayPool();
        }
        return this.shortPool;
    }

    /**
     * newArray throws NegativeArraySizeException for a negative length and returns an empty array
     * for zero; the other six factories behave the same for their types.
     */
    public static final class DoubleArrayPool extends PrimitiveArrayFactory<double[]> {
        @Override
        public final double[] newArray(int i) {
            return new double[i];
        }
    }

    public static final class FloatArrayPool extends PrimitiveArrayFactory<float[]> {
        @Override
        public final float[] newArray(int i) {
            return new float[i];
        }
    }

    public static final class LongArrayPool extends PrimitiveArrayFactory<long[]> {
        @Override
        public final long[] newArray(int i) {
            return new long[i];
        }
    }

    public static final class IntArrayPool extends PrimitiveArrayFactory<int[]> {
        @Override
        public final int[] newArray(int i) {
            return new int[i];
        }
    }

    public static final class ShortArrayPool extends PrimitiveArrayFactory<short[]> {
        @Override
        public final short[] newArray(int i) {
            return new short[i];
        }
    }

    public static final class BytePool extends PrimitiveArrayFactory<byte[]> {
        @Override
        public final byte[] newArray(int i) {
            return new byte[i];
        }
    }

    public static final class BooleanArrayPool extends PrimitiveArrayFactory<boolean[]> {
        @Override
        public final boolean[] newArray(int i) {
            return new boolean[i];
        }
    }
}
