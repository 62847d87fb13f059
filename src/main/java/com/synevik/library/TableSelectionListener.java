package com.synevik.library;

/** Told the id of the table picked in a table grid shown in a bottom sheet (TableAdapter2). */
public interface TableSelectionListener {
    void onTableSelected(String id);
}
