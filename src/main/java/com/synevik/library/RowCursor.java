/*
 * Declares a cursor over rows of strings, with column names, reset and a map view of a row.
 */
package com.synevik.library;

import java.util.Map;

public interface RowCursor {
    boolean hasNext();

    String[] getRow();

    String[] getColumnNames();

    void reset();

    Map<String, Object> getRowMap();
}
