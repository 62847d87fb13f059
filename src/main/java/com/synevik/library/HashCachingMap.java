/*
 * Caches the result of the superclass's hashCode in a field, with 0 meaning not yet computed. Each
 * overridden mutator resets it to 0 before handing on to the superclass, so the next hashCode call
 * recomputes it.
 */
package com.synevik.library;

import androidx.collection.SimpleArrayMap;

/**
 * An array map that keeps its hash code until it changes.
 */
public final class HashCachingMap<K, V> extends SimpleMap<K, V> {

    private int hashCode;

    @Override
    public void clear() {
        hashCode = 0;
        super.clear();
    }

    @Override
    public V setValueAt(int index, V value) {
        hashCode = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public V put(K key, V value) {
        hashCode = 0;
        return super.put(key, value);
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> simpleArrayMap) {
        hashCode = 0;
        super.putAll(simpleArrayMap);
    }

    @Override
    public V removeAt(int index) {
        hashCode = 0;
        return super.removeAt(index);
    }

    @Override
    public int hashCode() {
        // A map whose real hash is 0 is recomputed on every call, since that value cannot be told
        // apart from not cached.
        if (hashCode == 0) {
            hashCode = super.hashCode();
        }
        return hashCode;
    }
}
