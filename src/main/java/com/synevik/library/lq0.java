package com.synevik.library;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** kotlin.collections.CollectionsKt under its obfuscated name: t(list, comparator) is sortWith, in place. */
public final class lq0 {
    private lq0() {
    }

    /** sortWith */
    public static <T> void t(List<T> list, Comparator<? super T> comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
