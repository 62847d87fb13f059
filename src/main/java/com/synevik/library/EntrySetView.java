/*
 * Size, lookup and changes are passed on to the SmallSortedMap. The iterator walks the map's
 * sorted entry list by index and then its overflow map. It reads both parts through
 * SmallSortedMap's static access methods on every call, so it sees changes the map makes to them.
 * Removal through the iterator first checks that the map is mutable.
 */
package com.synevik.library;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The live entry set of a {@link SmallSortedMap}: the sorted list's entries first, then the
 * overflow's. Adding puts into the map; removing goes through the map's own checks.
 */
public final class EntrySetView extends AbstractSet<Map.Entry> {
    private final SmallSortedMap map;

    public EntrySetView(SmallSortedMap map, ConstructorMarker marker) {
        this.map = map;
    }

    @Override
    public Iterator<Map.Entry> iterator() {
        return new EntryIterator();
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        // The entry's value is compared by identity and then by equals, so a null value matches
        // only a null stored value.
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        Object existing = map.get(entry.getKey());
        Object value = entry.getValue();
        return existing == value || (existing != null && existing.equals(value));
    }

    @Override
    public boolean add(Map.Entry entry) {
        // Returns false when an equal mapping is already present. Otherwise put replaces any
        // existing value: adding (k, v2) over (k, v1) returns true and leaves one entry. Keys must
        // be Comparable, or the cast throws ClassCastException.
        if (contains(entry)) {
            return false;
        }
        map.put((Comparable) entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public boolean remove(Object o) {
        // Key and value must both match: removing (k, v2) while k maps to v1 returns false and
        // leaves the map unchanged.
        if (!contains(o)) {
            return false;
        }
        map.remove(((Map.Entry) o).getKey());
        return true;
    }

    @Override
    public void clear() {
        map.clear();
    }

    private final class EntryIterator implements Iterator<Map.Entry> {
        /**
         * Index into the sorted list; -1 means next() has not yet been called. Once it passes the
         * list's end, elements come from the overflow iterator.
         */
        private int pos = -1;
        private boolean nextCalledBeforeRemove;
        private Iterator<Map.Entry> overflowIterator;

        @Override
        public boolean hasNext() {
            // With 3 sorted entries and pos at 2, the first test fails and the overflow is
            // checked; the isEmpty test avoids creating an overflow iterator when there is no
            // overflow.
            return pos + 1 < SmallSortedMap.accessSortedEntries(map).size()
                    || (!SmallSortedMap.accessOverflow(map).isEmpty() && overflowIterator().hasNext());
        }

        @Override
        public Map.Entry next() {
            nextCalledBeforeRemove = true;
            // pos keeps growing past the list size while overflow entries are returned, which is
            // how remove() tells which part the last element came from.
            if (++pos < SmallSortedMap.accessSortedEntries(map).size()) {
                return (Map.Entry) SmallSortedMap.accessSortedEntries(map).get(pos);
            }
            if (!SmallSortedMap.accessOverflow(map).isEmpty()) {
                return overflowIterator().next();
            }
            throw new NoSuchElementException();
        }

        @Override
        public void remove() {
            // Allows one remove per next(), as the Iterator contract requires; a second remove in
            // a row throws IllegalStateException.
            if (!nextCalledBeforeRemove) {
                throw new IllegalStateException("remove() was called before next()");
            }
            nextCalledBeforeRemove = false;
            // The mutability check runs before anything changes, so a read-only map is left
            // intact.
            SmallSortedMap.accessCheckMutable(map);
            if (pos < SmallSortedMap.accessSortedEntries(map).size()) {
                // The post-decrement steps pos back so the entry that shifts into the freed slot
                // comes next. For example, removing at pos 1 leaves pos at 0, and the following
                // next() reads index 1 again.
                SmallSortedMap.accessRemoveAt(map, pos--);
            } else {
                overflowIterator().remove();
            }
        }

        // Taken lazily: the overflow map may be replaced by a TreeMap after this iterator is made.
        @SuppressWarnings("unchecked")
        private Iterator<Map.Entry> overflowIterator() {
            if (overflowIterator == null) {
                overflowIterator = SmallSortedMap.accessOverflow(map).entrySet().iterator();
            }
            return overflowIterator;
        }
    }
}
