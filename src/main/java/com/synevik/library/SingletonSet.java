/*
 * An immutable set holding one non-null element fixed at construction. Its size is always 1, and
 * membership, hash code, iteration and copying all work from that single element.
 */
package com.synevik.library;

public final class SingletonSet<E> extends ImmutableSetBase<E> {
    public final transient E element;

    public SingletonSet(E element) {
        // contains and hashCode call methods on element directly, relying on this check.
        this.element = Preconditions.checkNotNull(element);
    }

    @Override
    public int copyIntoArray(Object[] dst, int offset) {
        // Writes at offset and returns the next free index, offset + 1, so dst must have room at
        // that position.
        dst[offset] = element;
        return offset + 1;
    }

    @Override
    public boolean contains(Object target) {
        return this.element.equals(target);
    }

    @Override
    public final int hashCode() {
        return element.hashCode();
    }

    @Override
    public boolean isPartial() {
        return false;
    }

    @Override
    public SetIterator<E> iterator() {
        return SingletonIterators.singletonIterator(element);
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public String toString() {
        String elementToString = element.toString();
        StringBuilder sb = new StringBuilder(String.valueOf(elementToString).length() + 2);
        sb.append('[');
        sb.append(elementToString);
        sb.append(']');
        return sb.toString();
    }
}
