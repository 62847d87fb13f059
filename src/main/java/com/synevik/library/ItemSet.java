/*
 * Holds a set of items of type C backed by a HashSet, so addItems drops duplicates, and getItems
 * returns a read-only copy in no fixed order.
 */
package com.synevik.library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ItemSet<C> {
    public Set<C> items = new HashSet<>();

    @Override
    public abstract ItemSet<C> clone();

    public List<C> getItems() {
        return Collections.unmodifiableList(new ArrayList<>(this.items));
    }

    public void addItems(List<C> list) {
        this.items.addAll(list);
    }
}
