package com.synevik.library;

import com.eldevio.pos.common.model.SaleItem;

import java.util.Comparator;

public final class SaleItemTimeAddedComparator<T> implements Comparator {

    @Override
    public final int compare(Object left, Object right) {
        return ts0.a(((SaleItem) left).getTimeAdded(), ((SaleItem) right).getTimeAdded());
    }
}
