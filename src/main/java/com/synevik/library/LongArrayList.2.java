package com.synevik.library;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * An implementation of {@link LongList} backed by a long array.
 */
public final class LongArrayList extends ProtoListBase
        implements RandomAccess, LongList {

    /**
     * A shared empty instance made immutable so that no caller can add to it.
     */
    public static final LongArrayList EMPTY;

    static {
        EMPTY = new LongArrayList(new long[0], 0);
        EMPTY.makeImmutable();
    }

    /**
     * The backing store for the list.
     */
    public long[] array;

    /**
     * The size of the list distinct from the length of the array. That is, it is the number of
     * elements set in the list.
     */
    public int size;

    /**
     * Constructs a new mutable {@code LongArrayList} with default capacity and size.
     */
    public LongArrayList() {
        // The default capacity is 10 with no elements set.
        this(new long[10], 0);
    }

    /**
     * Constructs a new {@code LongArrayList} with the provided data.
     */
    public LongArrayList(long[] other, int size) {
        // The array is kept by reference, not copied. size must not exceed other.length.
        array = other;
        this.size = size;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();

        // Other bounds are not checked here; out-of-range indices fail inside arraycopy. For
        // example, size 5 with range [1,3) moves elements 3 and 4 to indices 1 and 2, leaving size
        // 3.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }

        System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        modCount++;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A list of another type falls back to the generic element-by-element comparison.
        if (!(o instanceof LongArrayList)) {
            return super.equals(o);
        }

        LongArrayList other = (LongArrayList) o;
        if (size != other.size) {
            return false;
        }

        final long[] arr = other.array;
        // Only the first size elements are compared, so spare capacity never affects equality.
        for (int i = 0; i < size; i++) {
            if (array[i] != arr[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Hashes only the first size elements, which keeps the result consistent with equals.
        for (int i = 0; i < size; i++) {
            result = (31 * result) + InternalUtil.hashLong(array[i]);
        }
        return result;
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int capacity) {
        // The copy must be able to hold every current element.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new LongArrayList(Arrays.copyOf(array, capacity), size);
    }

    @Override
    public final boolean add(Object element) {
        // A non-Long element throws ClassCastException, and null throws NullPointerException on
        // unboxing.
        addLong((Long) element);
        return true;
    }

    @Override
    public final void add(int index, Object element) {
        long longValue = (Long) element;

        ensureIsMutable();

        // index equal to size is allowed and appends the element.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }

        if (size < array.length) {
            // Shift everything over to make room
            System.arraycopy(array, index, array, index + 1, size - index);
        } else {
            // Resize to 1.5x the size
            long[] newArray = new long[((size * 3) / 2) + 1];

            // Copy the first part directly
            System.arraycopy(array, 0, newArray, 0, index);

            // Copy the rest shifted over by one to make room
            System.arraycopy(array, index, newArray, index + 1, size - index);
            array = newArray;
        }

        array[index] = longValue;
        size++;
        modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();

        InternalUtil.checkNotNull(collection);

        // We specialize when adding another LongArrayList to avoid boxing elements.
        if (!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }

        LongArrayList list = (LongArrayList) collection;
        if (list.size == 0) {
            return false;
        }

        // Comparing against the remaining headroom avoids int overflow in size + list.size.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            // We can't actually represent a list this large.
            throw new OutOfMemoryError();
        }

        int newSize = size + list.size;
        if (newSize > array.length) {
            // Grows to exactly newSize, leaving no spare capacity.
            array = Arrays.copyOf(array, newSize);
        }

        System.arraycopy(list.array, 0, array, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public final Object set(int index, Object element) {
        long longValue = (Long) element;
        ensureIsMutable();

        ensureIndexInRange(index);
        // Returns the previous value, boxed.
        long toReturn = array[index];
        array[index] = longValue;
        return toReturn;
    }

    @Override
    public final Object remove(int index) {
        ensureIsMutable();
        ensureIndexInRange(index);
        long value = array[index];
        // No shift is needed when the last element is removed.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
        size--;
        modCount++;
        return value;
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public final Object get(int index) {
        return getLong(index);
    }

    @Override
    public final int indexOf(Object element) {
        // Only Long matches, so an Integer argument is never found even when the values are equal.
        if (!(element instanceof Long)) {
            return -1;
        }
        long unboxedElement = (Long) element;
        int numElems = size();
        for (int i = 0; i < numElems; i++) {
            if (array[i] == unboxedElement) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int size() {
        return size;
    }

    public final long getLong(int index) {
        ensureIndexInRange(index);
        return array[index];
    }

    public final void addLong(long value) {
        ensureIsMutable();

        if (size == array.length) {
            // Resize to 1.5x the size
            long[] newArray = new long[((size * 3) / 2) + 1];

            // Copy the current underlying array
            System.arraycopy(array, 0, newArray, 0, size);
            array = newArray;
        }

        array[size++] = value;
    }

    /**
     * Ensures that the provided {@code index} is within the range of {@code [0, size)}. Throws an
     * {@link IndexOutOfBoundsException} if it is not.
     *
     * @param index the index to verify is in range
     */
    public final void ensureIndexInRange(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
    }

    public final String makeOutOfBoundsMessage(int index) {
        // Produces a message such as "Index:3, Size:2".
        return new StringBuilder(35)
                .append("Index:")
                .append(index)
                .append(", Size:")
                .append(size)
                .toString();
    }
}
