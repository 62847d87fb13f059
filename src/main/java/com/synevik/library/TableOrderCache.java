package com.synevik.library;

import com.eldevio.resto.core.model.TableOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * The open table orders of the selected business, by their table's oId. ModifierListLoader fills
 * it from the table-order listener under the name tableOrders; the tables screen (TableAdapter2)
 * reads it as orders: both names are the one map.
 */
public final class TableOrderCache {
    public static final Map<String, TableOrder> orders = new HashMap<>();
    public static final Map<String, TableOrder> tableOrders = orders;

    private TableOrderCache() {
    }
}
