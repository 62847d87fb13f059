/*
 * Two static helpers over maps, each rejecting a null receiver through
 * Intrinsics.checkNotNullParameter. asEntrySequence wraps the map's entry set as a Sequence
 * without copying it. toEntryList copies every entry into a list of Pairs, in the map's iteration
 * order.
 */
package com.synevik.library;

import kotlin.Pair;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public class MapEntriesKt extends w94 {
    /**
     * The receiver goes through the same Intrinsics.checkNotNullParameter check as toEntryList before its entry set is
     * wrapped.
     */
    public static final <K, V> Sequence<Map.Entry<K, V>> asEntrySequence(Map<? extends K, ? extends V> $this$asEntrySequence) {
        Intrinsics.checkNotNullParameter($this$asEntrySequence, "<this>");
        return CollectionsKt.asSequence(((Map) $this$asEntrySequence).entrySet());
    }

    // one-entry maps give a single-element list, larger maps an ArrayList of key-value pairs
    public static final <K, V> List<Pair<K, V>> toEntryList(Map<? extends K, ? extends V> $this$toEntryList) {
        Intrinsics.checkNotNullParameter($this$toEntryList, "<this>");
        // An empty map returns an empty list without creating an iterator. The iterator check
        // below also returns one if no entry turns up.
        if (((Map) $this$toEntryList).size() == 0) {
            return CollectionsKt.emptyList();
        }
        Iterator<? extends Map.Entry<? extends K, ? extends V>> it = ((Map) $this$toEntryList).entrySet().iterator();
        if (!it.hasNext()) {
            return CollectionsKt.emptyList();
        }
        Map.Entry<? extends K, ? extends V> entry = it.next();
        // A first entry was taken and nothing follows it, so a single-element list is returned.
        if (!it.hasNext()) {
            return CollectionsKt.listOf(new Pair(entry.getKey(), entry.getValue()));
        }
        // Sized to the map so the loop never has to grow it. The first entry is added before the
        // loop because it.next() already consumed it. Example: {a=1, b=2} becomes [(a, 1), (b,
        // 2)].
        List list = new ArrayList<>($this$toEntryList.size());
        List result = list;
        result.add(new Pair(entry.getKey(), entry.getValue()));
        do {
            Map.Entry entry2 = it.next();
            result.add(new Pair(entry2.getKey(), entry2.getValue()));
        } while (it.hasNext());
        return result;
    }
}
