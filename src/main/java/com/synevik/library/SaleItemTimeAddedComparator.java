/*
 * Orders SaleItem objects by ascending time-added value through Kotlin's compareValues; the cart
 * view model uses it for its time_added sort.
 */
package com.synevik.library;

import kotlin.comparisons.ComparisonsKt;
import com.eldevio.pos.common.model.SaleItem;

import java.util.Comparator;

public final class SaleItemTimeAddedComparator<T> implements Comparator {

    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((SaleItem) left).getTimeAdded(), ((SaleItem) right).getTimeAdded());
    }
}
