package com.synevik.library;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Kotlin's sortWith(list, comparator) for the report pages: sorts the list in place (stable). */
public final class ListSorter {
    private ListSorter() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> void sort(List<T> list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
