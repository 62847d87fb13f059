package com.eldevio.pos.common.model;

/**
 * Points at one invoice item by its index and sorts by the item's name, ignoring case; items
 * without a name come first.
 */
public class SortModel implements Comparable<SortModel> {

    public int index;
    public String name;

    public SortModel(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    @Override
    public int compareTo(SortModel other) {
        if (name == null) {
            return other.name == null ? 0 : -1;
        }
        if (other.name == null) {
            return 1;
        }
        return name.compareToIgnoreCase(other.name);
    }
}
