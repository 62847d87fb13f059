package com.synevik.library;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A hash set that keeps its elements packed in one array in insertion order (Guava's
 * CompactHashSet): removing an element moves the last one into its slot. Each change raises the
 * modification count by 32, which its iterators (AbstractHashIterator) check.
 */
public class CompactHashTable extends AbstractSet<Object> {
    private Object[] keys = new Object[4];
    private final Map<Object, Integer> indexOf = new HashMap<>();
    private int size;
    private int modCount;

    public static int getModCount(CompactHashTable table) {
        return table.modCount;
    }

    public static Object keyAt(CompactHashTable table, int index) {
        return table.keys[index];
    }

    /** The index of the first element, or -1 when empty. */
    public int firstIndex() {
        return this.size == 0 ? -1 : 0;
    }

    /** The index after the given one, or -1 after the last. */
    public int nextIndex(int index) {
        return index + 1 < this.size ? index + 1 : -1;
    }

    @Override
    public boolean add(Object key) {
        if (this.indexOf.containsKey(key)) {
            return false;
        }
        if (this.size == this.keys.length) {
            this.keys = Arrays.copyOf(this.keys, this.size * 2);
        }
        this.keys[this.size] = key;
        this.indexOf.put(key, this.size);
        this.size++;
        this.modCount += 32;
        return true;
    }

    @Override
    public boolean remove(Object key) {
        Integer index = this.indexOf.remove(key);
        if (index == null) {
            return false;
        }
        int last = this.size - 1;
        if (index != last) {
            Object moved = this.keys[last];
            this.keys[index] = moved;
            this.indexOf.put(moved, index);
        }
        this.keys[last] = null;
        this.size = last;
        this.modCount += 32;
        return true;
    }

    @Override
    public boolean contains(Object key) {
        return this.indexOf.containsKey(key);
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public Iterator<Object> iterator() {
        return new AbstractHashIterator(this, null) {
            @Override
            public Object getElementAt(int i) {
                return keyAt(CompactHashTable.this, i);
            }
        };
    }
}
