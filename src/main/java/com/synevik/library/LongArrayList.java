package com.synevik.library;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * Growable list of primitive longs. Only the first size slots of array hold elements; the rest is
 * spare capacity. Every mutator calls a() before changing anything.
 */
public final class LongArrayList extends z2a implements RandomAccess, l7a {

    public static final LongArrayList EMPTY_LIST = new LongArrayList(new long[0], 0);

    static {
        // Runs once at class load, before EMPTY_LIST can be reached.
        EMPTY_LIST.zzb();
    }

    /**
     * The backing array containing the elements.
     */
    public long[] array;

    /**
     * The size of the list distinct from the length of the array. That is, it is the number of
     * elements set in the list.
     */
    public int size;

    public LongArrayList() {
        this(new long[10], 0);
    }

    /**
     * The array is kept, not copied, and size must not exceed array.length.
     */
    public LongArrayList(long[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        a();

        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }

        // Shifts the tail left over the removed range. With size 5, range [1,3) moves elements 3
        // and 4 to slots 1 and 2, leaving size 3.
        System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
        size -= toIndex - fromIndex;
        modCount++;
    }

    /**
     * Returns a copy backed by an array of the given capacity.
     */
    @Override
    public final u5a k(int capacity) {
        // A capacity below size would drop elements, and extra capacity is zero-filled.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new LongArrayList(Arrays.copyOf(array, capacity), size);
    }

    @Override
    public final boolean addAll(Collection collection) {
        a();

        v5a.e(collection);

        // We specialize when adding another ArrayList to avoid reallocating the array twice if it's
        // excessively large.
        if (!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }

        LongArrayList list = (LongArrayList) collection;
        if (list.size == 0) {
            // An empty source changes nothing, so modCount stays put.
            return false;
        }

        // Written as a subtraction so the check itself cannot overflow int.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            // It's impossible to hold so many elements.
            throw new OutOfMemoryError();
        }

        int newSize = size + list.size;
        if (newSize > array.length) {
            // Grows to exactly the needed size, with no spare room.
            array = Arrays.copyOf(array, newSize);
        }

        System.arraycopy(list.array, 0, array, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < size; i++) {
            // Same 31-based fold as List.hashCode, over used slots only.
            result = (31 * result) + v5a.c(array[i]);
        }
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LongArrayList)) {
            return super.equals(o);
        }
        LongArrayList list = (LongArrayList) o;
        if (size != list.size) {
            return false;
        }

        final long[] arr = list.array;
        // Spare capacity past size is never compared.
        for (int i = 0; i < size; i++) {
            if (array[i] != arr[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * Like {@link #get} but optimized for primitive longs.
     */
    public final long getLong(int index) {
        ensureIndexInRange(index);
        return array[index];
    }

    @Override
    public final int indexOf(Object element) {
        // Only a Long matches. contains(1) boxes an Integer and returns false even when 1L is
        // present.
        if (!(element instanceof Long)) {
            return -1;
        }
        long unboxedElement = (Long) element;
        int numElems = size;
        for (int i = 0; i < numElems; i++) {
            if (array[i] == unboxedElement) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object get(int index) {
        return getLong(index);
    }

    /**
     * Like {@link #add(Object)} but optimized for primitive longs.
     */
    public final void addLong(long value) {
        a();
        // Growth is size*3/2+1: 10 becomes 16 and 0 becomes 1, so an empty array can still grow.
        if (size == array.length) {
            // Resize to 1.5x the size
            int length = ((size * 3) / 2) + 1;
            long[] newArray = new long[length];

            System.arraycopy(array, 0, newArray, 0, size);
            array = newArray;
        }

        array[size++] = value;
    }

    @Override
    public final Object set(int index, Object element) {
        // Unboxing comes first, so a null element throws NullPointerException and a non-Long
        // throws ClassCastException.
        long value = (Long) element;
        a();
        ensureIndexInRange(index);
        long previousValue = array[index];
        array[index] = value;
        return previousValue;
    }

    @Override
    public final void add(int index, Object element) {
        long value = (Long) element;
        a();
        // index == size is allowed and appends.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }

        if (size < array.length) {
            // Shift everything over one and place the new element in the correct spot.
            System.arraycopy(array, index, array, index + 1, size - index);
        } else {
            // Resize to 1.5x the size
            int length = ((size * 3) / 2) + 1;
            long[] newArray = new long[length];

            // Copy the first part directly.
            System.arraycopy(array, 0, newArray, 0, index);

            // Copy the rest shifted over by one to make room for the new element.
            System.arraycopy(array, index, newArray, index + 1, size - index);
            array = newArray;
        }

        array[index] = value;
        size++;
        modCount++;
    }

    @Override
    public final Object remove(int index) {
        a();
        ensureIndexInRange(index);
        long value = array[index];
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
        size--;
        modCount++;
        return value;
    }

    public final void ensureIndexInRange(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
    }

    public final String makeOutOfBoundsMessage(int index) {
        return "Index:" + index + ", Size:" + size;
    }

    @Override
    public final boolean add(Object value) {
        addLong((Long) value);
        return true;
    }
}
