/*
 * Implements a map with Comparable keys. Its smallest keys, up to capacity, sit in a list searched
 * by binary search, and the rest go to a TreeMap created on demand. put, removeAt and remove keep
 * every list key below every overflow key. An insert into a full list pushes the list's largest
 * entry to overflow, and a removal from the list pulls overflow's smallest entry back. Lookups try
 * the list, then overflow. After makeImmutable, the mutators here throw
 * UnsupportedOperationException through checkMutable.
 */
package com.synevik.library;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SmallSortedMap extends AbstractMap {
    public final int capacity;
    /**
     * Created on the first entrySet call and reused afterwards.
     */
    public volatile EntrySetView entrySetView;
    public boolean immutable;
    public Map overflow;
    public Map overflowDescending;
    /**
     * Starts as the immutable empty list and becomes an ArrayList sized to capacity on the first
     * insert that lands in it.
     */
    public List sortedEntries;

    public SmallSortedMap(int capacity, ConstructorMarker marker) {
        this.capacity = capacity;
        this.sortedEntries = Collections.emptyList();
        this.overflow = Collections.emptyMap();
        this.overflowDescending = Collections.emptyMap();
    }

    public static Object accessRemoveAt(SmallSortedMap smallSortedMap, int i) {
        return smallSortedMap.removeAt(i);
    }

    public static List accessSortedEntries(SmallSortedMap smallSortedMap) {
        return smallSortedMap.sortedEntries;
    }

    public static Map accessOverflow(SmallSortedMap smallSortedMap) {
        return smallSortedMap.overflow;
    }

    public static void accessCheckMutable(SmallSortedMap smallSortedMap) {
        smallSortedMap.checkMutable();
    }

    /**
     * Removes the list entry at index i. If overflow has entries, it appends overflow's smallest
     * entry to the list, which keeps the list sorted because every overflow key exceeds every list
     * key.
     */
    public final Object removeAt(int i) {
        checkMutable();
        SmallSortedEntry smallSortedEntry = (SmallSortedEntry) this.sortedEntries.remove(i);
        if (!this.overflow.isEmpty()) {
            Iterator it = ensureOverflowMap().entrySet().iterator();
            Map.Entry<?, ?> next = (Map.Entry<?, ?>) it.next();
            this.sortedEntries.add(new SmallSortedEntry(this, (Comparable) next.getKey(), next.getValue()));
            it.remove();
        }
        return smallSortedEntry.getValue();
    }

    /**
     * Returns the key's list index, or -(insertion point + 1) when the key is absent. The last
     * entry is checked first so that ascending inserts skip the search: with 3 entries, a larger
     * key returns -2-2 = -4, meaning insertion at 3. An empty list returns -1, meaning insertion
     * at 0.
     */
    public final int binarySearch(Comparable comparable) {
        int size = this.sortedEntries.size() - 1;
        if (size >= 0) {
            int iCompareTo = comparable.compareTo(((SmallSortedEntry) this.sortedEntries.get(size)).getComparableKey());
            if (iCompareTo > 0) {
                return (-size) - 2;
            }
            if (iCompareTo == 0) {
                return size;
            }
        }
        int i = 0;
        while (i <= size) {
            int i2 = (i + size) / 2;
            int iCompareTo2 = comparable.compareTo(((SmallSortedEntry) this.sortedEntries.get(i2)).getComparableKey());
            if (iCompareTo2 < 0) {
                size = i2 - 1;
            } else {
                if (iCompareTo2 <= 0) {
                    return i2;
                }
                i = i2 + 1;
            }
        }
        return -(i + 1);
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final SortedMap ensureOverflowMap() {
        checkMutable();
        // Overflow starts as the immutable empty map and is swapped for a TreeMap, plus its
        // descending view, on first use; while the map is mutable, any non-empty overflow is that
        // TreeMap, so the cast holds.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflow = treeMap;
            this.overflowDescending = treeMap.descendingMap();
        }
        return (SortedMap) this.overflow;
    }

    public final Iterable overflowEntries() {
        return this.overflow.isEmpty() ? EmptyIterable.instance() : this.overflow.entrySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        if (!this.sortedEntries.isEmpty()) {
            this.sortedEntries.clear();
        }
        if (this.overflow.isEmpty()) {
            return;
        }
        this.overflow.clear();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        Comparable comparable = (Comparable) obj;
        // Keys must be Comparable; any other type throws ClassCastException.
        return binarySearch(comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySetView(this, null);
        }
        return this.entrySetView;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmallSortedMap)) {
            return super.equals(obj);
        }
        SmallSortedMap smallSortedMap = (SmallSortedMap) obj;
        int iSize = size();
        if (iSize != smallSortedMap.size()) {
            return false;
        }
        // With equal list counts, entries are compared position by position and then the overflow
        // maps are compared, skipped when there is no overflow; with unequal counts it falls back
        // to comparing entry sets.
        int iSortedEntryCount = sortedEntryCount();
        if (iSortedEntryCount != smallSortedMap.sortedEntryCount()) {
            return entrySet().equals(smallSortedMap.entrySet());
        }
        for (int i = 0; i < iSortedEntryCount; i++) {
            if (!getEntry(i).equals(smallSortedMap.getEntry(i))) {
                return false;
            }
        }
        return iSortedEntryCount == iSize || this.overflow.equals(smallSortedMap.overflow);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int iBinarySearch = binarySearch(comparable);
        return iBinarySearch >= 0 ? ((SmallSortedEntry) this.sortedEntries.get(iBinarySearch)).getValue() : this.overflow.get(comparable);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        int iHashCode = 0;
        for (int i = 0; i < sortedEntryCount(); i++) {
            iHashCode += ((SmallSortedEntry) this.sortedEntries.get(i)).hashCode();
        }
        // A Java Map's hash is the sum of its entries' hashes, so adding the overflow map's hash
        // gives the sum over all entries.
        return this.overflow.size() > 0 ? iHashCode + this.overflow.hashCode() : iHashCode;
    }

    public final Map.Entry getEntry(int i) {
        return (Map.Entry) this.sortedEntries.get(i);
    }

    public final boolean isImmutable() {
        return this.immutable;
    }

    public void makeImmutable() {
        if (this.immutable) {
            return;
        }
        // Wraps both overflow maps as unmodifiable; the list itself is left as is and is guarded
        // by checkMutable.
        this.overflow = this.overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.overflow);
        this.overflowDescending = this.overflowDescending.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.overflowDescending);
        this.immutable = true;
    }

    /**
     * Updates the value in place when the key is in the list. Otherwise a key whose insertion
     * point is at or past capacity goes straight to overflow, and a full list first evicts its
     * last entry to overflow. With capacity 2 and list [10, 30], put 20 moves 30 to overflow and
     * leaves [10, 20]; a later put 40 gets point 2 and goes to overflow.
     */
    public final Object put(Comparable comparable, Object obj) {
        checkMutable();
        int iBinarySearch = binarySearch(comparable);
        if (iBinarySearch >= 0) {
            return ((SmallSortedEntry) this.sortedEntries.get(iBinarySearch)).setValue(obj);
        }
        checkMutable();
        if (this.sortedEntries.isEmpty() && !(this.sortedEntries instanceof ArrayList)) {
            this.sortedEntries = new ArrayList(this.capacity);
        }
        int i = -(iBinarySearch + 1);
        if (i >= this.capacity) {
            return ensureOverflowMap().put(comparable, obj);
        }
        if (this.sortedEntries.size() == this.capacity) {
            SmallSortedEntry smallSortedEntry = (SmallSortedEntry) this.sortedEntries.remove(this.capacity - 1);
            ensureOverflowMap().put(smallSortedEntry.getComparableKey(), smallSortedEntry.getValue());
        }
        this.sortedEntries.add(i, new SmallSortedEntry(this, comparable, obj));
        // A new list entry returns null. Its key was absent from the list, and, since it sorts
        // below the list's last key or the list was not full, it was absent from overflow too.
        return null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object put(Object obj, Object obj2) {
        return put((Comparable) obj, obj2);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int iBinarySearch = binarySearch(comparable);
        if (iBinarySearch >= 0) {
            return removeAt(iBinarySearch);
        }
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(comparable);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return this.sortedEntries.size() + this.overflow.size();
    }

    public final int sortedEntryCount() {
        return this.sortedEntries.size();
    }
}
