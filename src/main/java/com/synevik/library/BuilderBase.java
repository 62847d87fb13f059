package com.synevik.library;

import java.util.Arrays;

/**
 * The array behind an immutable collection's builder (Guava's ImmutableCollection.ArrayBasedBuilder):
 * elements are added to contents; once built, the array is shared with the built collection, so
 * the next add copies it first.
 */
public abstract class BuilderBase {
    public Object[] contents;
    public int size;
    public boolean built;

    public BuilderBase(int initialCapacity) {
        this.contents = new Object[initialCapacity];
        this.size = 0;
    }

    public final void addElement(Object element) {
        if (element == null) {
            throw new NullPointerException("at index " + this.size);
        }
        int needed = this.size + 1;
        if (this.contents.length < needed) {
            int newCapacity = this.contents.length + (this.contents.length >> 1) + 1;
            if (newCapacity < needed) {
                newCapacity = Integer.highestOneBit(needed - 1) << 1;
            }
            this.contents = Arrays.copyOf(this.contents, newCapacity);
            this.built = false;
        } else if (this.built) {
            this.contents = this.contents.clone();
            this.built = false;
        }
        this.contents[this.size++] = element;
    }
}
