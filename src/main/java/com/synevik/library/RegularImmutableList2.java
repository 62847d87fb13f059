package com.synevik.library;

/**
 * An ImmutableList over the first size elements of an array (Guava's RegularImmutableList); EMPTY is
 * the empty list. The array is not copied, so it must not change.
 */
public final class RegularImmutableList2 extends ImmutableList {
    public static final ImmutableList EMPTY = new RegularImmutableList2(new Object[0], 0);

    private final Object[] array;
    private final int size;

    public RegularImmutableList2(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + this.size);
        }
        return this.array[index];
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public int copyIntoArray(Object[] dst, int offset) {
        System.arraycopy(this.array, 0, dst, offset, this.size);
        return offset + this.size;
    }
}
