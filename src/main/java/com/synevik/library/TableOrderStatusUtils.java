package com.synevik.library;

import com.eldevio.resto.core.model.CartQtyChangeEvent;
import com.eldevio.resto.core.model.KdsQtyChangeEvent;
import com.eldevio.resto.core.model.TableOrderItemStatus;

import java.util.HashMap;
import java.util.Map;

/** Each product's state in a table order from its events (see {@link TableOrderStatusHelper}). */
public final class TableOrderStatusUtils {

    private TableOrderStatusUtils() {
    }

    /** A missing POS event map counts as empty. */
    public static Map<String, TableOrderItemStatus> fromEvents(Map<String, CartQtyChangeEvent> posEvents,
            Map<String, KdsQtyChangeEvent> kdsEvents) {
        return TableOrderStatusHelper.getItemStatuses(posEvents == null ? new HashMap<>() : posEvents, kdsEvents);
    }
}
