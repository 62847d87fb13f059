package com.synevik.library;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A least-recently-used cache of at most maxSize entries; the subclass hears about evicted entries.
 */
public class SizeLimitedCache<K, V> {

    private final LinkedHashMap<K, V> entries = new LinkedHashMap<>(100, 0.75f, true);
    private final long maxSize;

    public SizeLimitedCache(long maxSize) {
        this.maxSize = maxSize;
    }

    /** Told when an entry leaves the cache to make room. */
    protected void onEvicted(K key, V value) {
    }

    public synchronized V get(K key) {
        return entries.get(key);
    }

    public synchronized V put(K key, V value) {
        V old = entries.put(key, value);
        trimToSize(maxSize);
        return old;
    }

    public synchronized V remove(K key) {
        return entries.remove(key);
    }

    public synchronized void clearMemory() {
        trimToSize(0);
    }

    private void trimToSize(long size) {
        Iterator<Map.Entry<K, V>> iterator = entries.entrySet().iterator();
        while (entries.size() > size && iterator.hasNext()) {
            Map.Entry<K, V> last = iterator.next();
            iterator.remove();
            onEvicted(last.getKey(), last.getValue());
        }
    }
}
