package com.synevik.library;

import com.eldevio.resto.core.model.CartQtyChangeEvent;
import com.eldevio.resto.core.model.KdsQtyChangeEvent;
import com.eldevio.resto.core.model.TableOrderItemStatus;

import java.util.Map;

/**
 * The table counter's short name (te6.a.a) for working out each product's state in a table order
 * from its events; hands on to {@link TableOrderStatusHelper}.
 */
public final class te6 {

    public static final te6 a = new te6();

    private te6() {
    }

    public Map<String, TableOrderItemStatus> a(Map<String, CartQtyChangeEvent> posEvents,
            Map<String, KdsQtyChangeEvent> kdsEvents) {
        return TableOrderStatusHelper.getItemStatuses(posEvents, kdsEvents);
    }
}
