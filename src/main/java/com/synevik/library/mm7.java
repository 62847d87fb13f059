package com.synevik.library;

import android.content.Context;

import com.eldevio.resto.core.model.Table;

import java.util.List;

/**
 * TableAdapter2 under the short names TableCounterActivity calls: the occupied grid (true) or the
 * free grid (false) of its table picker.
 */
public class mm7 extends TableAdapter2 {

    public mm7(Context context, boolean hideZeroCount) {
        super(context, hideZeroCount);
    }

    public void U() {
        clearTables();
    }

    public void Q(Table table) {
        addOccupiedTable(table);
    }

    public void R(Table table) {
        addFreeTable(table);
    }

    public void T() {
        sortTables();
    }

    public void V(String space) {
        filterBySpace(space);
    }

    /** RecyclerView.Adapter.notifyDataSetChanged under its short name. */
    public final void u() {
        notifyDataSetChanged();
    }

    /** The tables now shown. */
    public List<Table> getE() {
        return tables;
    }
}
