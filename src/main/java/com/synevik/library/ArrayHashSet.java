/*
 * A read-only set backed by two arrays: elements keeps the members in iteration order for copying,
 * iteration and list views, while table is an open-addressing hash table that only contains reads.
 * Size, hash code and mask are fixed at construction.
 */
package com.synevik.library;

public final class ArrayHashSet<E> extends ImmutableSetBase<E> {
    public static final Object[] EMPTY_ARRAY;
    public static final ArrayHashSet<Object> EMPTY;
    public final transient Object[] elements;
    public final transient int hashCodeValue;
    public final transient Object[] table;
    /**
     * contains indexes table with hash & mask, so mask must keep every index inside table, for
     * example 7 for a table of length 8.
     */
    public final transient int mask;
    public final transient int size;

    public ArrayHashSet(final Object[] elements, final int hashCodeValue, final Object[] table, final int mask, final int size) {
        this.elements = elements;
        this.hashCodeValue = hashCodeValue;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    /**
     * Copies size elements into array starting at n and returns the next free index: size 3 and n
     * 2 fill slots 2 to 4 and return 5.
     */
    @Override
    public int copyIntoArray(final Object[] array, final int n) {
        System.arraycopy(this.elements, 0, array, n, this.size);
        return n + this.size;
    }

    // Open-addressing lookup with linear probing over the hash table.
    @Override
    public boolean contains(final Object o) {
        final Object[] table = this.table;
        // The length check keeps the zero-length table of EMPTY from ever being indexed.
        if (o == null || table.length == 0) {
            return false;
        }
        // Each probe is masked, so the search wraps around: hash 13 with mask 7 tries slots 5, 6,
        // 7, 0 and stops at the first empty slot.
        for (int n2 = HashMixer.mix(o); ; ++n2) {
            final Object o2 = table[n2 & this.mask];
            if (o2 == null) {
                break;
            }
            if (o2.equals(o)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object[] internalArray() {
        return this.elements;
    }

    @Override
    public int internalLength() {
        return this.size;
    }

    @Override
    public int internalArrayOffset() {
        return 0;
    }

    @Override
    public int hashCode() {
        return this.hashCodeValue;
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public ReadOnlyIterator<E> iterator() {
        return this.asList().iterator();
    }

    @Override
    public ReadOnlyList<E> asImmutableList() {
        return ReadOnlyList.fromArray(this.elements, this.size);
    }

    @Override
    public boolean isHashCodeFast() {
        return true;
    }

    @Override
    public int size() {
        return this.size;
    }

    static {
        EMPTY_ARRAY = new Object[0];
        EMPTY = new ArrayHashSet<>(ArrayHashSet.EMPTY_ARRAY, 0, ArrayHashSet.EMPTY_ARRAY, 0, 0);
    }
}
